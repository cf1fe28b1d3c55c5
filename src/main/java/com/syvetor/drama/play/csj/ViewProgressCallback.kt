/*
 * Turns reported watch progress into a delayed drama event: each call computes watched
 * milliseconds, cancels any pending finish runnable and schedules a new one that reports the event
 * with a PlayEventCallback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.ThreadUtils2

class ViewProgressCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Double) -> Unit {
    override fun invoke(dramaViewProgress: Double) {
        // Progress times duration times 1000, minus cumulativeViewsMiss: 0.5 of 60 with a miss of
        // 2000 gives 28000 ms and watchSeconds 28.
        fragment.currentViewFinishEpisode =
            (dramaViewProgress * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        val watchSeconds = fragment.currentViewFinishEpisode!! / 1000
        // Cancelling first keeps only one finish runnable pending in the fragment.
        if (null != fragment.viewDramaFinishRunnable) {
            ThreadUtils2.removeCallbacks(fragment.viewDramaFinishRunnable)
        }
        fragment.currentViewFinishEpisode?.run {
            fragment.viewDramaFinishRunnable = Runnable {
                dramaItem.dpDrama?.run {
                    DataCenter.instance.dramaEvent(
                        dramaItem,
                        dramaId.toString(),
                        this@ViewProgressCallback.current,
                        2,
                        title,
                        type,
                        1,
                        PlayEventCallback(
                            dramaItem,
                            this@ViewProgressCallback.current,
                            fragment,
                            watchSeconds
                        ),
                        IgnoreStringCallback
                    )
                }
            }
            // The delay is the computed watched value itself.
            ThreadUtils2.postDelayed(fragment.viewDramaFinishRunnable, this)
        }
    }
}
