/*
 * On a true first argument, requests the next red-pocket info and, once it arrives, has the
 * presenter's view show the new-user red-pocket dialog; with no attached view nothing is shown.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

class RedPocketDialogFallbackCallback(private val presenter: DramaMainPresenter): TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(param1: Boolean, param2: Int) {
        if (!param1) return
        ComponentManager.getInstance().iMainService.getNextRedPocketInfo {
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }
}
