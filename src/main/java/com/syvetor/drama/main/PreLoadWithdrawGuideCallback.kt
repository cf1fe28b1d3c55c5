/*
 * Runs two independent steps when invoked. If initialization succeeded, it preloads CPOnSPage with
 * the current hint text and asks ACompareLoadCenter to load one page. Whatever the init result, it
 * schedules a tab-switch ad preload 30 seconds later when withdrawGuideTest matches any of four
 * user codes.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.StatusTextProvider
import unnamed.StringFogDecoder

/**
 * withdrawGuideTest is fixed at construction and is read only by the four UserUtil checks.
 */
class PreLoadWithdrawGuideCallback(
    private val activity: Activity,
    private val withdrawGuideTest: Int
) : (Boolean) -> Unit {

    override operator fun invoke(initSuccess: Boolean) {
        if (initSuccess) {
            val eventName = StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            val showPath = StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + StatusTextProvider.getHintText()

            // getHintText is called again here rather than reused from showPath, so the two values
            // can differ if the provider's text changes between calls.
            CPOnSPage.preload(activity, StatusTextProvider.getHintText())

            val eventName2 = StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            StringFogDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            // The page load is requested after the CPOnSPage preload has been started.
            ACompareLoadCenter.getInstance().loadPage(
                posCode = StringFogDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                activity = activity
            )
        }

        // This check sits outside the initSuccess branch, so a failed init still schedules the
        // preload when the code matches; the checks stop at the first true one, in the order
        // written.
        if (UserUtil.isUserCode1102(withdrawGuideTest)
            || UserUtil.isUserCode1103(withdrawGuideTest)
            || UserUtil.isUserCode1106(withdrawGuideTest)
            || UserUtil.isUserCode1104(withdrawGuideTest)
        ) {
            // 30 * 1000L is 30,000 ms, and the L suffix keeps the product a Long; the posted
            // lambda keeps a reference to activity until it runs.
            MainThreadPoster.postDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        }
    }
}
