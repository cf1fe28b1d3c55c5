/*
 * Gathers the usable ad caches for one position from four AdLoaderPool stores. A loader is kept
 * only if it is available, not expired and not yet shown.
 */
package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdLoaderPool

/** 从广告加载池（加载完成后存放加载器的各个缓存）里取广告位的可用缓存。 */
class SyhService : ISyhService {

    override fun getValidCaches(adPosition: String, count: Int): List<ValidCache> {
        // The sorted set orders entries by ValidCache.compareTo, highest ecpm first. It drops
        // entries that compare equal, so the same loader found in two stores counts once.
        val caches = sortedSetOf<ValidCache>()
        val stores = listOf(AdLoaderPool.getPoolFactory(), AdLoaderPool.getQueue(), AdLoaderPool.getStore(), AdLoaderPool.getRegistry())
        for (store in stores) {
            val entries = store.getLoaderEntries(adPosition, true) ?: continue
            for (entry in entries) {
                val loader = entry.loader
                if (loader.isAvailable && !loader.isExpired && !loader.isShown) {
                    caches.add(ValidCache(loader))
                }
            }
        }
        // take returns fewer items when fewer exist. For example, count 3 over ecpm values 9 and 5
        // gives [9, 5], and count 0 gives an empty list.
        return caches.take(count)
    }
}
