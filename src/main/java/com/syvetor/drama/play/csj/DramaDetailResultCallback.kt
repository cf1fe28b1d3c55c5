/*
 * Callback that passes a drama detail result to the presenter's listener, or drops it when none is
 * set.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaDetailResult

class DramaDetailResultCallback(private val presenter: CSJDramaPlayPresenter) :
    (DramaDetailResult) -> Unit {
    override fun invoke(p1: DramaDetailResult) {
        presenter.listener?.requestDramaDetailResultDpWidget(p1)
    }
}
