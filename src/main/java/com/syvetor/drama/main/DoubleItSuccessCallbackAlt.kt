/*
 * Shows the double-it red envelope view for a received balance, passing the balance less the
 * packet price and the price, then times the new-user tip and hiding.
 */
package com.syvetor.drama.main

import android.view.View

import unnamed.UserProfile.BalanceInfo
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.ThreadUtils2

internal class DoubleItSuccessCallbackAlt(private val fragment: DramaMainFragment,
                                          private val redPackBean: ProgressRedpackBean,
                                          private val ivRedPocketPosition: IntArray) :((BalanceInfo) -> Unit) {
    override fun invoke(data: BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // subtractBig takes showBalance and the price as a string; its result is turned back into
        // text for the view.
        fragment.doubleItRedEnvelopeView?.div(
            DecimalUtils.subtractBig(
                data.showBalance,
                redPackBean.price.toString()
            ).toString(), redPackBean.price.toString(), ivRedPocketPosition, 1.0f
        )
        // The tip appears after 1000 ms while the view stays up until 3000 ms; with a null view
        // the tip still shows.
        ThreadUtils2.runOnMainThreadDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        ThreadUtils2.runOnMainThreadDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)

    }
}
