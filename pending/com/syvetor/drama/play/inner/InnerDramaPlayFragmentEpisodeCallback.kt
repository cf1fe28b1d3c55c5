/*
 * Handles the choice made in the episode list: it closes the list, records the selection, resumes
 * playback when nothing was chosen, and otherwise plays or reports the chosen episode. Users in
 * the fallback test group get any chosen episode played before a locked one is reported, while
 * other users get locked episodes reported without being played.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem

class InnerDramaPlayFragmentEpisodeCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(p1: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onEpisodeListDismiss()
        DramaEventTracker.trackEpisodeSelect(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (p1 == null) {
            //未选中剧集，续播
            fragment.resumeVideo()
        }
        // Fallback group: the episode is played first and then reported as locked or playing, so a
        // locked one still starts.
        if (UserGroupTestManager.instance.matchesFallbackGroup()) {
            if (p1 != null) {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(p1.index)
                if (p1.locked) {
                    fragment.dramaPlayCallBack?.onEpisodeLocked(
                        p1
                    )
                } else {
                    fragment.dramaPlayCallBack?.onEpisodePlay()
                }
            }
        } else {
            p1?.run {
                if (p1.locked) {
                    //该剧集被锁定
                    fragment.dramaPlayCallBack?.onEpisodeLocked(
                        p1
                    )
                } else {
                    // Pending resume or pause messages are cleared before switching, so a queued
                    // one cannot act after the new episode starts.
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.playEpisode(p1.index)
                    fragment.dramaPlayCallBack?.onEpisodePlay()
                }
            }
        }
    }
}
