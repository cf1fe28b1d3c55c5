/*
 * Serves as a Boolean callback that records a tracking event and then posts DramaPlayEvent(1) on
 * the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.StringDecoder

class MovieTicketRunnableCallbackHandler(private val dramaPlayActivity: DramaPlayActivity):(Boolean)->Unit {
    /**
     * The isCallBack argument is never read, so true and false lead to the same two steps.
     */
    override fun invoke(isCallBack: Boolean) {
        DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
            dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EventBus.getDefault().post(DramaPlayEvent(1))
    }
}
