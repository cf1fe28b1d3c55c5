/*
 * After an unlock, records the episode at current in the fragment's unlocked list, clears a lock
 * flag, reports a click and selects current; the integer argument is ignored.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

class EpisodeUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        // The flag cleared belongs to the episode at the cursor, not to current.
        dramaItem.cursor?.run {
            dramaItem.getEpisode(toInt())?.run {
                //解锁之后需要设置锁定为false
                locked = false
            }
        }
        DramaEventTracker.reportDramaClick(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onEpisodeSelected(current)
    }
}
