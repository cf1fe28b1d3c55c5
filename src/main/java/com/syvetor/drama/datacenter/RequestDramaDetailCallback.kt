/*
 * Handles a drama query result in one of two modes, chosen by the constructor. Single mode passes
 * the first drama, or null for a null or empty result, to its callback on the main thread. List
 * mode runs on the TaskExecutor pool. It looks up each requested ID in the result and rebuilds
 * each found drama's episode list with lock flags and finished marks. It then applies the data
 * center's unlock ranges and delivers the drama list on the main thread. Only the secondary
 * constructors are public, so exactly one of successCallback and listCallback is set.
 */
package com.syvetor.drama.datacenter

import unnamed.CollectionFactory
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.TaskExecutor
import unnamed.ThreadUtils2

/**
 * Description:请求Drama详情回调：取第一部，或按请求的 ID 列表对返回的Drama列表信息进行过滤
 */
class RequestDramaDetailCallback private constructor(
    private val successCallback: ((DramaItem?) -> Unit)?,
    private val dramaIds: List<String>?, // 请求的Drama ID列表
    private val dataCenter: DataCenter?,
    private val listCallback: ((List<DramaItem>) -> Unit)?
) : (List<DramaItem>?) -> Unit {

    constructor(successCallback: (DramaItem?) -> Unit) : this(successCallback, null, null, null)

    constructor(
        dramaIds: List<String>,
        dataCenter: DataCenter,
        successCallback: (List<DramaItem>) -> Unit,
    ) : this(null, dramaIds, dataCenter, successCallback)

    override fun invoke(modelList: List<DramaItem>?) {
        if (listCallback != null) {
            // The list constructor sets dramaIds and dataCenter together with listCallback, so
            // they are non-null here. A null result is treated as an empty list.
            filterDramas(dramaIds!!, dataCenter!!, listCallback, modelList ?: emptyList())
            return
        }
        ThreadUtils2.runOnMainThread {
            if (modelList == null || modelList.isEmpty()) {
                successCallback?.invoke(null)
            } else {
                successCallback?.invoke(modelList[0])
            }
        }
    }

    private fun filterDramas(dramaIds: List<String>, dataCenter: DataCenter, successCallback: (List<DramaItem>) -> Unit, dramaList: List<DramaItem>) {
        // The episodes field is set on the drama objects returned by findItemByCode, not on copies
        // made here.
        TaskExecutor.getInstance().execute {
            val list = arrayListOf<DramaItem>()
            // The output follows the order of dramaIds. IDs with no match, or whose match has no
            // dpDrama, are left out.
            for (id in dramaIds) {
                //找到对应Drama
                val drama = dataCenter.findItemByCode(id.toString(), dramaList)
                if (drama != null) {
                    // 将Drama的总集数进行分集
                    val dramaTemp = drama.dpDrama ?: continue

                    val tempEpisodes = CollectionFactory.newTreeSet<Episode>()

                    // Every episode from 1 to totalEpisodes is first created with the flag true,
                    // while unlocked entries below use false. A totalEpisodes of 0 or less gives
                    // an empty range.
                    for (i in 1..dramaTemp.totalEpisodes) {
                        tempEpisodes.add(Episode.create(i, true))
                    }
                    // 填充已解锁的数据
                    val tempLockList = CollectionFactory.newTreeSet<Episode>()

                    drama.unlockedEpisodeIds?.forEach {
                        val strings = it.split(*arrayOf<String>())
                        if (strings.isNotEmpty()) {
                            // Each entry is parsed with toInt. An entry that is not a number
                            // throws and is skipped by the empty catch, so the other entries are
                            // still applied.
                            try {
                                if (strings.size > 1) {
                                    var start = strings[0].toInt()
                                    val end = strings[1].toInt()
                                    while (start <= end) {
                                        tempLockList.add(Episode.create(start, false))
                                        start++
                                    }
                                } else {
                                    // An entry such as "3" adds episode 3 with the flag false.
                                    tempLockList.add(Episode.create(strings[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Episodes 1 through unlockIndex are also added as unlocked. An unlockIndex of
                    // 0 adds none.
                    for (i in 1..drama.unlockIndex) {
                        tempLockList.add(Episode.create(i, false))
                    }

                    // Removing first and then adding makes the unlocked entries replace the locked
                    // ones. Adding alone would keep the element already in the set.
                    tempEpisodes.removeAll(tempLockList)
                    tempEpisodes.addAll(tempLockList)

                    // 更新分集列表
                    drama.episodes = ArrayList<Episode>().apply { addAll(tempEpisodes) }
                    // 填充已看完的数据
                    drama.finishedEpisodeIds?.forEach {
                        val strings = it.split(*arrayOf<String>())
                        if (strings.isNotEmpty()) {
                            try {
                                if (strings.size > 1) {
                                    var start = strings[0].toInt()
                                    val end = strings[1].toInt()
                                    while (start <= end) {
                                        drama.episodes[start - 1].finished = true
                                        start++
                                    }
                                } else {
                                    // Finished marks are looked up by episode number minus one, so
                                    // episode 5 is episodes[4]. A number outside the list throws,
                                    // and the catch swallows it.
                                    drama.episodes[strings[0].toInt() - 1]
                                        .let { episode -> episode.finished = true }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // Unlock ranges are applied to the fully rebuilt drama before it is added to
                    // the output.
                    dataCenter.applyUnlockRanges(drama, true)

                    list.add(drama)
                }
            }
            // The list is delivered once on the main thread, even when no requested ID was found.
            ThreadUtils2.runOnMainThread {
                successCallback.invoke(list)
            }
        }
    }
}
