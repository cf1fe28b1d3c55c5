/*
 * Schedules a one-off progress report for the moment playback reaches a given fraction of the
 * video. Each call cancels the runnable left by the previous call and posts a new one, so only the
 * latest target fires. The fragment holds that runnable and the remaining time between calls.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.ThreadUtils2

class InnerDramaPlayFragmentProgressCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : (Double) -> Unit {
    override fun invoke(p1: Double) {
        // Remaining milliseconds to the target: with p1 = 0.5, a 60000 ms video and position 10000
        // ms, this gives 30000 - 10000 = 20000.
        fragment.currentViewFinishEpisode =
            (p1 * view.videoDuration).toLong() - view.currentPosition
        fragment.currentViewFinishEpisode?.run {
            val dramaId = this / 1000
            if (fragment.viewDramaFinishRunnable != null) {
                ThreadUtils2.removeCallbacks(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                val dramaConfig = dramaItem.zpDrama
                // Nothing is reported when the item has no drama config, and failures go to an
                // empty handler.
                if (dramaConfig != null) {
                    DataCenter.getDataCenter().reportViewProgress(
                        dramaItem,
                        dramaConfig.dramaId,
                        dramaConfig.current,
                        2,
                        dramaConfig.dramaName,
                        dramaConfig.typeName,
                        3,
                        InnerDramaPlayFragmentUnlockSuccess(
                            dramaItem = dramaItem,
                            dramaConfig = dramaConfig,
                            fragment = fragment,
                            dramaId = dramaId,
                        ),
                        { _: String -> }
                    )
                }
            }
            ThreadUtils2.postDelayed(
                fragment.viewDramaFinishRunnable,
                this
            )
        }
    }
}
