/*
 * Hands the presenter's preloaded ad eCPM to the given callback, replacing null with an empty
 * string.
 */
package com.syvetor.drama.play

class RadarRedpackLambda1(private val dramaActivity: DramaPlayActivity) : ((String) -> Unit) -> Unit {
    override fun invoke(callback: Function1<String, Unit>) {
        callback.invoke((dramaActivity.presenter as DramaPlayPresenter).getPreloadedAdEcpm().orEmpty())
    }
}
