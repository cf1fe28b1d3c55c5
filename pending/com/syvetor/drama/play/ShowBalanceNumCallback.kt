/*
 * Fades the red packets view to 60% opacity and asks it to show the balance increase. It passes
 * the formatted result of subtracting addBalance from showBalance, the added amount itself, the
 * anchor view's window bounds and 8.0f.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserProfile
import unnamed.ViewBounds

class ShowBalanceNumCallback(
    private  val this_ShowBalanceNumCallback: RadarRedPacketsView,
    private  val addBalance: String
) : (UserProfile.BalanceInfo) -> Unit {
    
    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        this_ShowBalanceNumCallback.alpha = 0.6f
        RadarRedPacketsView.showBalanceAddOf(this_ShowBalanceNumCallback,
            DecimalUtils.formatString(
                DecimalUtils.subtractBig(balanceInfo.showBalance, addBalance).toString()
            ), addBalance, ViewBounds.getWindowBounds(
                RadarRedPacketsView.getAnchorView(
                    this_ShowBalanceNumCallback
                )
            ), 8.0f)
    }
}
