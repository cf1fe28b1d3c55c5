/*
 * Requests a drama's details from DataCenter and passes the result to the attached view, while
 * resume and pause do nothing.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

class InnerDramaPlayPresenter(
    var view: DramaDetailView?
) : BasePresenter {
    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        // After this, results that arrive later are dropped by the null check on view.
        view = null
    }

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getDataCenter().requestDramaDetailZP(
            dramaId
        ) { result ->
            view?.requestDramaDetailResult(
                result
            )
        }
    }
}
