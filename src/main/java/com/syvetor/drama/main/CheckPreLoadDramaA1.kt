/*
 * Turns a numeric style into a preload path. Style 1 passes DataCenter's withdraw-guide test
 * result to CheckPreLoadDramaA1_1. Style 4 passes the new-user red-pocket check to
 * CheckPreLoadDramaA1_2_1. Style 5 may schedule the tab-switch ad preload, and any other style
 * does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ThreadUtils2

class CheckPreLoadDramaA1(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(style: Int) {
        when(style) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuideTest(CheckPreLoadDramaA1_1(activity))
            }
            4 -> DataCenter.getInstance().checkNewUserRedPocket(CheckPreLoadDramaA1_2_1(activity))
            5 -> {
                val newUserGuideCoin = DataCenter.getInstance().getNewUserRedPocketValue()
                // The value is read synchronously; only when UserUtil.isUserCode2001 accepts it is
                // the preload posted, 3000 ms later.
                if (UserUtil.isUserCode2001(newUserGuideCoin)) {
                    ThreadUtils2.postDelayed(Runnable {
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }

    }
}
