/*
 * Shows the main fragment's new-user red pocket success dialog after a success on a strong
 * network. When invoked with a DramaItem and a string, it sets the dialog's dismiss and show
 * listeners from them. It then queues work on the main service that reports a pop event for the
 * test group, shows the dialog and posts a balance refresh.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class StrongNetRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean,
): (DramaItem, String) -> Unit {

    override operator fun invoke(ii1li1l: DramaItem, s: String) {
        fragment.newUserRedPocketSuccessDialog.dismissListener =
            StrongNetGoClickListener(ii1li1l)
        fragment.newUserRedPocketSuccessDialog.showListener =
            StrongNetRewardCallback(
                isCanWithdraw,
                ii1li1l,
                fragment,
                s,
            )

        val service = ComponentManager.Companion.getInstance().getMainService()
        // Both listeners are assigned before this queued block calls show(), so the show listener
        // is already in place.
        service.execute({
            UserUtil.isWithdrawGuideTestGroup { isTestGroup ->
                if (isTestGroup) {
                    SensorsEventReporter.reportPopEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ii1li1l)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // The balance refresh is posted on the main thread 300 ms after show() is called.
            ThreadUtils2.runOnMainThreadDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300L)
        })
    }
}
