package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaEventTracker

class RadarRedpackCacheCallback(
    private val activity: DramaPlayActivity
) : (ValidCache) -> Unit {
    override fun invoke(cache: ValidCache) {
        // the radar's floating red packet now offers this cache: its type and price
        DramaEventTracker.reportFloatingRedpacket(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, cache.cacheType.toString(), cache.ecpm.toString()
        )
    }
}
