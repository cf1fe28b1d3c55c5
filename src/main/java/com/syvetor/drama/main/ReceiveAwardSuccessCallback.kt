/*
 * On a successful award, it clears the red-pocket-shown flag and reports the bean's trackInfo as a
 * main-service task. It then either hands the data to the view or, when quiet, posts a
 * BalanceRefreshEvent after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.ReceiveAwardBean
import unnamed.SensorsEventReporter
import unnamed.ThreadUtils2

class ReceiveAwardSuccessCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(data: ReceiveAwardBean) {
        UserUtil.setRedPocketShown(false)
        ComponentManager.instance.getMainService().runTask {
            SensorsEventReporter.report(data.trackInfo)
        }
        if (!quiet) {
            presenter.view?.receiveAward(true, data)
        } else {
            // In quiet mode the view is not updated, so this event is the only signal that the
            // balance changed.
            ThreadUtils2.runDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300)
        }
    }
}
