/*
 * Handles a red-pocket answer. When a red pocket is due, it loads a page through
 * ACompareLoadCenter and preloads CPOnSPage with the status hint text. It then defers the
 * tab-switch ad preload. With no red pocket it only defers that preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BooleanIntCallback
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class CheckPreLoadDramaA1_1_6(private val activity: Activity) : BooleanIntCallback<Boolean, Int, Unit> {
    override fun invoke(newRedPocket: Boolean, code: Int) {
        if (newRedPocket) {
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            StringDecoder.joinText(byteArrayOf(), byteArrayOf())
            val pantherText = StringDecoder.joinText(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()

            ACompareLoadCenter.getInstance().loadPage(StringDecoder.joinText(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.preload(activity, StatusTextProvider.getHintText())

            // A 30000 ms delay puts the tab-switch ad preload well after the page loads started
            // above; the no-red-pocket branch waits only 3000 ms.
            ThreadUtils2.postDelayed(Runnable {
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30000)
        } else {
            ThreadUtils2.postDelayed(Runnable {
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3000)
        }
    }
}
