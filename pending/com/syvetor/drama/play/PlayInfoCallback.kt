/*
 * Turns an ad load result into a single callback: the controller on success and null on error.
 * After an error it also asks the presenter, on the main thread, to refresh its ad cache.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdLoadListener
import unnamed.MainThreadPoster

class PlayInfoCallback(
    private val callback: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val controller: AdController,
) : AdLoadListener() {
    override fun onLoaded() {
        super.onLoaded()
        callback.invoke(controller)
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        callback.invoke(null)
        MainThreadPoster.post {
            presenter.refreshAdCache()
        }
    }
}
