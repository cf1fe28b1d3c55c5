/*
 * Finishes an unlock: it records the episode at the config's current index as unlocked, clears the
 * lock flag on the episode at the item's cursor, tracks the success and tells the play callback
 * unlocking finished. The Int argument is ignored.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.UserProfile

class InnerDramaPlayFragmentUnlockCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val dramaConfig: UserProfile.ConfigInfo.TopDramaConfig
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(dramaConfig.current))
        // Nothing is unlocked when the cursor is null or no episode matches it.
        dramaItem.cursor?.run {
            val episode = dramaItem.getEpisode(this)
            episode?.run {
                locked = false
            }
        }
        DramaEventTracker.trackUnlockSuccess(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onUnlockFinish(dramaConfig.current)
    }
}
