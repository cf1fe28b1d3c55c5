/*
 * Repeats WeakRedPocketSuccessAction1 step for step on a weak-network success view. It reports the
 * pop click and sets needShowNewUserTip. It then jumps to withdrawal, stops the countdown and
 * dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class WeakRedPocketSuccessAction2(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView,
): () -> Unit {

        override operator fun invoke() {
            SensorsEventReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            fragment.needShowNewUserTip = true
            DramaRouterPath.jumpToWithdraw(fragment.activity, true)
            view.stopCountdown()
            fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
        }
}
