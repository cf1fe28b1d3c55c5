/*
 * Builds the drama list into a category list with at most one entry, using the first category
 * config from the data center's cached config. The merge runs on the TaskExecutor pool. The caller
 * always hears back on the main thread, either with that one entry or with an empty list when no
 * usable config is cached. Elapsed time since startElapsedRealtime is recomputed at each exit.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadUtils2

class RequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaTypeItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(modelList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var useTime = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime))
        TaskExecutor.getInstance().execute(Runnable {
            var list = mutableListOf<DramaTypeItem>()
            val info = center.cachedConfig
            // A missing config or an empty config list still calls back, with an empty list, so
            // the caller gets a reply in both cases.
            if (info == null || info.dramaTypeConfigs.isNullOrEmpty()) {
                //配置没拿到
                ThreadUtils2.runOnMainThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    useTime =
                        (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime))
                    this.callback.invoke(list)
                }
                return@Runnable
            }

            // Only index 0 of dramaTypeConfigs is used. The emptiness check above ensures that
            // index exists.
            var dramaTypeConfig = info.dramaTypeConfigs[0]
            var itemBean = DramaTypeItem().apply {
                type = dramaTypeConfig.type
                typeName = dramaTypeConfig.typeName
                // The entry's records come from mergeDramaList, which receives the cache time, the
                // config's excluded IDs, its type and name, its special index configs and the
                // fetched models.
                records = center.mergeDramaList(
                    cacheTime,
                    dramaTypeConfig.excludeIds,
                    dramaTypeConfig.type,
                    dramaTypeConfig.typeName,
                    dramaTypeConfig.specialIdxConfigs,
                    modelList
                )
            }
            list.add(itemBean)
            //主线程返回
            ThreadUtils2.runOnMainThread {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                useTime = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime))
                this.callback.invoke(list)
            }
        })
    }
}
