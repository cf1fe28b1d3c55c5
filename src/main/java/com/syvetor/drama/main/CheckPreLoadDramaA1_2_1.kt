/*
 * Handles the result of DataCenter.checkNewUserRedPocket. LoaderController decides first: if it
 * allows the code, a shown red pocket triggers its load and nothing more happens. Otherwise the
 * code is matched against a fixed set of UserUtil checks. A true show then leads to a page load, a
 * CPOnSPage preload and a tab-switch ad preload 30 s later; a false show leads only to a
 * tab-switch preload after 3 s.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BooleanIntCallback
import unnamed.LoaderController
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class CheckPreLoadDramaA1_2_1(private val activity: Activity) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, code: Int) {
        // The allowed branch never schedules a tab-switch ad preload, even when show is false.
        if (LoaderController.instance.isAllowed(code)) {
            if (show) {
                StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                LoaderController.instance.load(activity, StringDecoder.joinText(byteArrayOf(), byteArrayOf()))
            }
        } else {
            if (UserUtil.isUserCode5(code) || UserUtil.isUserCode9(code) || UserUtil.isOtherUserCode(code)|| UserUtil.isUserCode12(code) || UserUtil.isUserCode13(code) || UserUtil.isUserCode14(code) || UserUtil.isUserCode15(code)
                || UserUtil.isUserCode6(code) || UserUtil.isUserCode8(code)) {
                // This is the same sequence CheckPreLoadDramaA1_1_6 runs for a red-pocket answer,
                // with the same 30 s and 3 s delays.
                if (show) {
                    StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                    StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                    StringDecoder.joinText(byteArrayOf(), byteArrayOf())
                    val pantherText = StringDecoder.joinText(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()

                    ACompareLoadCenter.getInstance().loadPage(StringDecoder.joinText(byteArrayOf(), byteArrayOf()), activity)
                    CPOnSPage.preload(activity, StatusTextProvider.getHintText())

                    ThreadUtils2.postDelayed(Runnable {
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 30000)
                } else {
                    ThreadUtils2.postDelayed(Runnable {
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            } else if (UserUtil.isUserCode7(code)) {
                ThreadUtils2.postDelayed(Runnable {
                    TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                }, 3000)
            }
        }
    }
}
