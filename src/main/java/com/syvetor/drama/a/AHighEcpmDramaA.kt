/*
 * Wraps one cacheable ad slot. The constructor builds a request for the given position, attaches a
 * listener and hands the request to an AdController, which then does the loading and showing. A
 * successful load passes this wrapper to onAdLoadedCallback. A failed load schedules another
 * loadAd. Showing an ad starts the next load at once.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdController
import unnamed.AdInfo2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AppHelper2

class AHighEcpmDramaA(
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
    private var adListener: AdListener3? = null
    private var loader: AdController
    /**
     * This handler is only used on failure, and because it posts to the main looper, retries run
     * on the UI thread.
     */
    private val checkEcpmHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        /**
         * At 60000 ms, a failed slot waits one minute before it loads again.
         */
        private const val TIMEOUT_MS = 60000L
    }

    init {
        val request = AdRequest()
        request.setContext(AppHelper2.getApplication())
        request.setPosition(position)
        request.setCacheable(true)
        request.setAdListener(object : AdListener3() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback.invoke(this@AHighEcpmDramaA)
            }

            override fun onAdFailed(code: String?) {
                super.onAdFailed(code)
                // retry loading after a delay when the ad failed to load
                checkEcpmHandler.postDelayed({
                    retryLoad(this@AHighEcpmDramaA)
                }, TIMEOUT_MS)
            }

            private fun retryLoad(dramaA: AHighEcpmDramaA) {
                dramaA.loadAd()
            }
        })
        // The loader is created only after the listener is attached, so AdController receives a
        // fully configured request.
        loader = AdController(request)
    }

    fun getAd(): AdInfo2? {
        return loader.adInfo
    }

    fun loadAd() {
        loader.loadWithDefaultTimeout()
    }

    fun show(activity: Activity) {
        loader.show(activity)
        // Loading again right after show refills the slot for the next show call.
        loader.loadWithDefaultTimeout()
    }

}
