/*
 * Handles the strong-net reward action by either sending a result to the web view's ad manager or
 * opening playback of the first drama; both IntArray arguments are ignored. Afterwards it checks
 * the withdraw guide test group and reports a pop click only for that group.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView

import unnamed.DramaItem
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

internal class StrongNetRewardCallback(private val isCanWithdraw: Boolean,
                                       private val firstDrama: DramaItem,
                                       private val fragment: DramaMainFragment,
                                       private val typeName: String) : ((IntArray?, IntArray?) -> Unit){
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // With withdrawal possible, sends 1, 1 and the drama id instead of opening playback.
        if (isCanWithdraw) {
            DramaCommonWebView.adManager.sendResult(1,1,firstDrama.dramaId)
        } else {
            // Playback opens only while the fragment has a context; the source label is typeName
            // plus a decoded suffix.
            fragment.context?.let { context ->
                DramaPlayActivity.openDramaPlay(
                    firstDrama.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    context
                )
            }
        }
        // Runs after either branch; the report depends only on the group check passing true.
        UserUtil.isWithdrawGuideTestGroup{ isOptimizeGroup: Boolean ->
            if(isOptimizeGroup){
                SensorsEventReporter.reportPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    firstDrama
                )
            }
        }
    }
}
