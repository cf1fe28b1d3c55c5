/*
 * Handles a click on the web variant of the movie-ticket dialog. It picks one path from the type
 * code and three shared flag holders read at click time, checking type 5, then Test2, then Test4,
 * then the fallback. Each path records the same tracking event first. Type 5 also jumps to
 * withdrawal and posts DramaPlayEvent(1), the Test2 and Test4 paths open web content, and the
 * fallback hands the stored location arrays to the success callback. Unlike the plain click
 * handler, no path here checks the user group or posts an event outside type 5.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.BooleanIntCallback
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class MovieTicketDialogWebClickHandler(private val dramaPlayActivity: DramaPlayActivity,private val isWithdrawGuideTest2:Ref.BooleanRef,
                                       private val isWithdrawGuideTest4:Ref.BooleanRef,private val isWithdrawGuideTest123:Ref.BooleanRef,private val successMovieTicketDramaDialogRunnable:BooleanIntCallback<IntArray,IntArray,Unit>,
                                       private val ivMoveTickectLocation:IntArray,private val ivRedPocketLocation:IntArray) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 5) {
            // Each branch starts with this same tracking call, so any branch added later needs its
            // own copy to be tracked.
            DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaPlayActivity.dramaItem)
            //引导提现
            ActivityUtils.getActivityByContext(dramaPlayActivity)?.let {
                DramaRouterPath.jumpToWithdrawDefault(it)
            }
            EventBus.getDefault().post(DramaPlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem)
            // This opens a page keyed by the current drama id, instead of the generic web view
            // used on the Test4 path.
            DramaCommonWebView.get()
                .openPage(2, 1,dramaPlayActivity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem)
            // This opens the web view without the user-group check that the plain click handler
            // applies on this path.
            DramaCommonWebView.get().open(dramaPlayActivity)
        } else {
            DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (isWithdrawGuideTest123.element) {
                SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaPlayActivity.dramaItem)
            }
            // The callback is called even when the Test123 report above is skipped.
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation,ivRedPocketLocation)
        }
    }
}
