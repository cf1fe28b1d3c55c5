/*
 * On a true first argument, waits for the next red-pocket info. It then shows the new-user loading
 * view, records the start time on the presenter and requests the new-user inner-screen ad with
 * result and delayed-trigger callbacks. Finally it starts the presenter's ad timer with a failure
 * callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class StartAdFlowCallback(private val presenter: DramaMainPresenter, private val activity: Activity): TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(param1: Boolean, param2: Int) {
        if (!param1) return
        ComponentManager.getInstance().iMainService.getNextRedPocketInfo {
            presenter.view?.showNewUserRedPocketLoadingView()
            presenter.startTime = System.currentTimeMillis()
            presenter.loadAndShowNewUserInnerScreenAd(
                activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                RedPocketResultCallback(presenter, activity),
                RedPocketDelayedTriggerCallback(presenter))
            presenter.startNewUserInnerScreenAdTimer(RedPocketFailureCallback(presenter, activity))
        }
    }
}
