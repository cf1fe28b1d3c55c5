/*
 * Relays the shown page's loaded, closed and error events to the wrapped adapter. Before each
 * relay it copies this listener's dramaController onto the adapter, so the adapter acts on the
 * current controller. Error and skip both queue a new preload on the main thread; closing does
 * not.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster

class AdStateCallback(
    private val adapter: CPOnSPage.DramaListenerAdapter,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : CPOnSPage.DramaListenerAdapter() {

    override fun onLoaded() {
        super.onLoaded()
        adapter.dramaController = dramaController
        adapter.onLoaded()
    }

    override fun onClosed() {
        super.onClosed()
        adapter.dramaController = dramaController
        adapter.onClosed()
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        adapter.dramaController = dramaController
        adapter.onError(p0)
        MainThreadPoster.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

    /**
     * Skip is not passed to the adapter; only the preload is queued.
     */
    override fun onSkipped() {
        super.onSkipped()
        MainThreadPoster.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

}
