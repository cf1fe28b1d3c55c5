/*
 * Handles the load stage of a page. On success it shows the page under the VIP label, with an
 * AdStateCallback that passes later events on. On failure it passes the error to the wrapped
 * adapter and queues a new preload on the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster
import unnamed.StatusTextProvider

class AdLoadCallback(
    private val activity: Activity,
    private val adapter: CPOnSPage.DramaListenerAdapter,
    private val presenter: DramaPlayPresenter,
) : CPOnSPage.DramaListenerAdapter() {

    override fun onLoaded() {
        super.onLoaded()
        CPOnSPage.showPage(activity, StatusTextProvider.getVipLabel(), AdStateCallback(adapter, presenter, activity))
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        // The adapter is given this listener's controller before it is told of the error, so its
        // onError sees the same controller.
        adapter.dramaController = dramaController
        adapter.onError(p0)
        MainThreadPoster.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

}
