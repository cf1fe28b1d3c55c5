package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

/** The server took the episode's watch-progress event: the time watched goes to the analytics. */
class PlayEventCallback(
    private val dramaItem: DramaItem,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val watchSeconds: Long
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        DramaEventTracker.reportViewDuration(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            watchSeconds
        )
    }
}
