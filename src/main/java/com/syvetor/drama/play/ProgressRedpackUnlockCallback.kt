/*
 * Given the function that starts the video, it shows the loading animation and asks the presenter
 * to play the red packet's ad with the fixed value -2. Loading goes to
 * ProgressRedpackLoadingCallback and the result to ProgressRedpackWatchCallback, which holds the
 * function.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

internal class ProgressRedpackUnlockCallback(
    private val dramaActivity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : ((String?) -> Unit) -> Unit {

    override fun invoke(startWatchVideoFunction: (String?) -> Unit) {
        dramaActivity.showLoadingWithAni()
        (dramaActivity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            progressRedpackBean.adId,
            -2,
            ProgressRedpackLoadingCallback(dramaActivity),
            ProgressRedpackWatchCallback(dramaActivity, startWatchVideoFunction)
        )
    }
}
