/*
 * Handles a click on the movie-ticket dialog. It records a tracking event first, then takes
 * exactly one path chosen by the type code and three shared flag holders, which are read at click
 * time in the order type 5, Test2, Test4. Depending on the path, it jumps to withdrawal, opens a
 * web page, posts DramaPlayEvent(1) on the default EventBus, or hands the two stored icon location
 * arrays to the success callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.BooleanIntCallback
import unnamed.DramaEventTracker
import unnamed.DramaPlayEvent
import unnamed.SensorsEventReporter
import unnamed.StringDecoder

class MovieTicketDialogClickHandler(private val dramaPlayActivity: DramaPlayActivity,private val isWithdrawGuideTest2:Ref.BooleanRef,
                                    private val isWithdrawGuideTest4:Ref.BooleanRef,private val isWithdrawGuideTest123:Ref.BooleanRef,private val successMovieTicketDramaDialogRunnable:BooleanIntCallback<IntArray,IntArray,Unit>,
                                    private val ivMoveTickectLocation:IntArray,private val ivRedPocketLocation:IntArray):(Int) -> Unit {
    override fun invoke(type: Int) {
        // This runs before the branch test, so every click is tracked whichever path follows.
        DramaEventTracker.trackEvent(dramaPlayActivity.dramaItem, dramaPlayActivity.moduleName,
            dramaPlayActivity.moduleOrder, dramaPlayActivity.searchKeywords,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (type == 5) {
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaPlayActivity.dramaItem)
            //引导提现
            ActivityUtils.getActivityByContext(dramaPlayActivity)?.let {
                DramaRouterPath.jumpToWithdrawDefault(it)
            }
            EventBus.getDefault().post(DramaPlayEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem)
            EventBus.getDefault().post(DramaPlayEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            SensorsEventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaPlayActivity.dramaItem)
            // The red-pocket value is read from DataCenter at click time, not when the handler is
            // built.
            var newUserRedPocket =
                DataCenter.get().newUserRedPocketValue
            // 命中任一用户分组时打开网页，否则刷新短剧
            if (UserUtil.isUserCode12(newUserRedPocket) ||
                UserUtil.isUserCode13(newUserRedPocket) ||
                UserUtil.isUserCode14(newUserRedPocket) ||
                UserUtil.isUserCode15(newUserRedPocket)
            ) {
                DramaCommonWebView.get().open(dramaPlayActivity)
            } else {
                EventBus.getDefault().post(DramaPlayEvent(1))
            }
        } else {
            if (isWithdrawGuideTest123.element) {
                SensorsEventReporter.reportEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaPlayActivity.dramaItem
                )
            }
            // Only this fallback path passes the location arrays on. These are the arrays given at
            // construction, and this class neither reads nor changes them.
            successMovieTicketDramaDialogRunnable.invoke(ivMoveTickectLocation,ivRedPocketLocation)
        }
    }
}
