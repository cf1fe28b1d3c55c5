/*
 * Runs once the fast-ad config arrives and decides whether to show the already-loaded ad. It
 * compares the ad's price against the config's minimum and waits out whatever is left of the
 * presenter's timeout. It reports the decision through showAdCallback: true right before
 * adController.show(activity), or false when the price is too low. presenter.startTime and
 * timeoutMillis must be set before invoke, since the delay is derived from them.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.UserProfile
import unnamed.StringDecoder
import unnamed.ThreadUtils2

internal class NewUserInnerScreenAdLoadedCallback(
    private val adController: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((isShow: Boolean) -> Unit)?,
    private val activity: Activity
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfile.FastAdConfig?) {
        // A null config or a missing firstAdMinEcpm gives a threshold of 0.0, so any ad passes,
        // including one whose null price also counts as 0.0.
        val threshold = config?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (adController.adInfo.price ?: 0.0) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + threshold

        val currentTime = System.currentTimeMillis()
        // Time left before the timeout counted from the start time runs out
        val remainingTime =
            presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(presenter.startTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                TimeUtils.millis2String(currentTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A price equal to the threshold passes, so 1.5 against a minimum of 1.5 shows the ad.
        if ((adController.adInfo.price ?: 0.0) >= threshold) {
            // Example: with timeoutMillis 3000 and startTime 1000 ms ago, remainingTime is 2000
            // and the show waits 2000 ms. If 3500 ms have passed, remainingTime is -500 and the ad
            // shows at once.
            if (remainingTime > 0) {
                ThreadUtils2.runOnUiThreadDelayed(Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adParams.adId
                    // The callback hears true before show is called, so the caller learns of the
                    // ad before it appears.
                    showAdCallback?.invoke(true)
                    adController.show(activity)
                }, remainingTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adParams.adId
                showAdCallback?.invoke(true)
                adController.show(activity)
            }
        } else {
            // Below the threshold the ad is never shown, but the false answer still waits out the
            // timeout, so the caller is answered at the same moment either way.
            if (remainingTime > 0) {
                ThreadUtils2.runOnUiThreadDelayed(Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showAdCallback?.invoke(false)
                }, remainingTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
