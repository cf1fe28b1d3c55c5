/*
 * Receives the withdraw type from the presenter's red packet ad call. Without a type, it shows a
 * loading message and hides it one second later. With one, it hides loading, starts the video with
 * that type and reports a popup button click named by it. Both paths end by posting
 * DramaPlayEvent(0).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

internal class ProgressRedpackWatchCallback(
    private val dramaActivity: DramaPlayActivity,
    private val startWatchVideoFunction: (String?) -> Unit,
) : (String?) -> Unit {
    override fun invoke(withdrawType: String?) {
        if(withdrawType == null) {
            dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Removing every pending task on this handler makes repeated null results restart the
            // 1000 ms hide timer instead of stacking several hides.
            dramaActivity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            dramaActivity.loadingV2DialogNoADHandler.postDelayed({
                dramaActivity.hideLoading()
            }, 1000)
        } else {
            dramaActivity.hideLoading()
            // The video starts before the click report, and the report reuses the same type as its
            // button name.
            startWatchVideoFunction.invoke(withdrawType)
            DramaEventTracker.reportPopupButtonClick(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                withdrawType
            )
        }
        EventBus.getDefault().post(DramaPlayEvent(0))
    }
}
