/*
 * Ignores the error text and reports unlocking as finished for the config's current episode.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfile

class InnerDramaPlayFragmentVideoErrorCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaConfig: UserProfile.ConfigInfo.TopDramaConfig
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onUnlockFinish(dramaConfig.current)
    }
}
