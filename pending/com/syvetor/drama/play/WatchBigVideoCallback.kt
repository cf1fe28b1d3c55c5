/*
 * Handles the result of watching the big video. A null number means no award: an event with code
 * -1 is posted on the default EventBus, the close function runs and playback resumes. Otherwise
 * the fanli success dialog gets the number, plus close and go actions carrying it. Any
 * onDoubleItComplete listener then hears the cache id and active flag, playback is paused and the
 * dialog is shown.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayActivitySubscriber
import unnamed.StringDecoder

class WatchBigVideoCallback(
    private  val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private  val this_WatchBigVideoCallback: RadarRedPacketsView,
    private  val validCache: ValidCache,
    private  val active: Boolean
) : (String?) -> Unit {
    
    override fun invoke(number: String?) {
        if (number == null) {
            EventBus.getDefault()
                .post(DramaPlayActivitySubscriber().apply {
                code = -1
                message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun()
            // Resumes here because no dialog is shown on this path to follow the pause.
            RadarRedPacketsView.requestResume(this_WatchBigVideoCallback)
        } else {
            RadarRedPacketsView.getFanliSuccessDialogOf(this_WatchBigVideoCallback)
                .setAwardNumber(number)
            RadarRedPacketsView.getFanliSuccessDialogOf(this_WatchBigVideoCallback)
                .setCloseRunnable(
                    WatchBigVideoCloseAction(this_WatchBigVideoCallback,
                        validCache, active, showRadarRedPacketsDialogCloseFun, number))
            RadarRedPacketsView.getFanliSuccessDialogOf(this_WatchBigVideoCallback)
                .setGoRunnable(
                    WatchBigVideoGoAction(this_WatchBigVideoCallback,
                        validCache, active, showRadarRedPacketsDialogCloseFun, number))
            this_WatchBigVideoCallback.getOnDoubleItComplete()?.invoke("" + validCache.cacheId, active)
            RadarRedPacketsView.requestPause(this_WatchBigVideoCallback)
            RadarRedPacketsView.getFanliSuccessDialogOf(this_WatchBigVideoCallback).show()
        }
    }
}
