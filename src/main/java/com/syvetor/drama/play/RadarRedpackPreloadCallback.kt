/*
 * Shows an animated loading indicator, asks the presenter for a preloaded ad, and hands the result
 * to the given function.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

class RadarRedpackPreloadCallback(
    private val activity: DramaPlayActivity
) : ((AdController?) -> Unit) -> Unit {
    override fun invoke(function1: (AdController?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.loadPreloadedAd {
            // On null, a self-hiding loading message is shown and null is still passed on, so the
            // caller must handle a missing ad.
            if (it == null) {
                activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                function1(null)
            } else {
                // Loading is hidden before the controller is passed on.
                activity.hideLoading()
                function1(it)
            }
        }
    }
}
