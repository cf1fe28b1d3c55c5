/*
 * Fetches balance info from DataCenter and passes it to whichever view the fragment attached;
 * destroy clears that view.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter:BasePresenter {

    var view: DramaKSHomeView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view= null
    }

    fun requestBalanceInfo(){
        DataCenter.getInstance().getBalanceInfo {
            // If destroy has run, view is null and the result is ignored.
            view?.balanceInfoCallback(it)
        }
    }
}
