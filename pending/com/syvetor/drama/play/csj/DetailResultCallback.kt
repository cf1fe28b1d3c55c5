/*
 * Handles arrival of episode details: signals play start, reports a view with the fragment's
 * module and search context, posts DramaPlayEvent(1) on the default EventBus, then passes the
 * episode to the locked or ready callback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaPlayEvent

class DetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
) : (DramaItem.EpisodeInfo?) -> Unit {

    override fun invoke(dramaEpisode: DramaItem.EpisodeInfo?) {
        fragment.dramaPlayCallBack?.onPlayStarted()
        DramaEventTracker.reportDramaView(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(DramaPlayEvent(1))
        // The fallback group moves the widget to the episode's index even when it is locked; the
        // other branch moves it only for unlocked episodes.
        if (UserGroupTestManager.instance.matchesFallbackGroup()) {
            // A null episode skips both callbacks and the index change.
            dramaEpisode?.run {
                fragment.gzDPWidget?.setCurrentDramaIndex(index)
                if (locked) {
                    fragment.dramaPlayCallBack?.onEpisodeLocked(this)
                } else {
                    fragment.dramaPlayCallBack?.onEpisodeReady()
                }
            }
        } else {
            dramaEpisode?.run {
                if (locked) fragment.dramaPlayCallBack?.onEpisodeLocked(this) else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(index)
                    fragment.dramaPlayCallBack?.onEpisodeReady()
                }
            }
        }
    }
}
