/*
 * Connects an ad's lifecycle callbacks to a NewUserTipView and sends the user on to watch the
 * drama once the ad ends. Closing, failing, or erroring before the ad starts each reset the view's
 * click state and call goToWatch. onAdStart records startTime and isStart, which onAdClosed and
 * onAdError later read. onAdShow hands display to the ad controller using the view's activity.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class ShowDramaListener(private val newUserTipView: NewUserTipView,
                        private val adSourceConcreteBean: AdController, private val position: Int) : AdListener3() {

    /**
     * Stays 0 until onAdStart sets it, and close reports subtract it from the current elapsed
     * time.
     */
    var startTime: Long = 0
    /**
     * Once this is true, onAdError no longer navigates, because the start path or onAdClosed
     * handles that.
     */
    var isStart = false

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        isStart = true
        // For positions matching any of the four user codes, the reset, navigation and duration
        // report are passed as a block to showToastThen.
        if (UserUtil.isUserCode1101(position)
                || UserUtil.isUserCode1102(position)
                || UserUtil.isUserCode1103(position)
                || UserUtil.isUserCode1104(position)
        ) {
            NewUserTipView.showToastThen(newUserTipView) {
                NewUserTipView.resetClickStateFrom(newUserTipView)
                newUserTipView.goToWatch()
                val adPlace = NewUserTipView.getDramaSession(newUserTipView)?.adParams?.adUnitId
                // The duration is now minus startTime: an ad started at 10000 ms and closed at
                // 25000 ms reports 15000.
                SensorsEventReporter.reportAdCloseWithTime(adPlace, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetClickStateFrom(newUserTipView)
        newUserTipView.goToWatch()
        val adPlace = NewUserTipView.getDramaSession(newUserTipView)?.adParams?.adUnitId
        SensorsEventReporter.reportAdCloseWithTime(adPlace, StringDecoder.decode(byteArrayOf(), byteArrayOf()), SystemClock.elapsedRealtime() - startTime)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        NewUserTipView.resetClickStateFrom(newUserTipView)
        newUserTipView.goToWatch()
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        // This only dismisses the view's close dialog if it has one, and does not navigate.
        val closeDialogView = NewUserTipView.getCloseDialogView(newUserTipView)
        closeDialogView?.dismiss()
    }

    override fun onAdError(errorMessage: CodeMessage?) {
        super.onAdError(errorMessage)
        if (!isStart) {
            NewUserTipView.resetClickStateFrom(newUserTipView)
            newUserTipView.goToWatch()
        }
    }

    override fun onAdShow() {
        super.onAdShow()
        NewUserTipView.resetClickStateFrom(newUserTipView)
        // Click state is reset before show receives the activity looked up from the view.
        adSourceConcreteBean.show(NewUserTipView.getActivityOf(newUserTipView))
    }
}
