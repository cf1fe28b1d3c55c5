/*
 * Builds the history list off the main thread by walking the data center's stored play-history
 * records in their stored order. Each record is looked up in the freshly returned list, and each
 * match receives that record's progress. Up to eight matches are delivered to the callback on the
 * main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.TaskExecutor
import unnamed.ThreadUtils2

/**
 * Description:请求历史列表回调，对返回的Drama列表信息进行过滤
 */
class RequestDramaListHistoryCallback(
    private val dataCenter: DataCenter, private val callback: (List<DramaItem>) -> Unit,
) : (List<DramaItem>) -> Unit {

    override fun invoke(dramaList: List<DramaItem>) {
        TaskExecutor.getInstance().execute {
            // 封装展示用的Drama列表对象
            val itemList = arrayListOf<DramaItem>()

            // 根据用户的播放历史记录封装Drama列表对象
            val history = dataCenter.dramaList
            // With no stored history, the callback still fires, with an empty list.
            if (history != null) {
                for (record in history) {
                    val id = dataCenter.findItemByCode(record.id, dramaList)
                    // Records with no matching item in the returned list are skipped and do not
                    // count toward the limit.
                    if (id != null) {
                        // 赋值用户看到了哪一集
                        id.currentEpisode = record.lastViewNo
                        // 记录看到了哪一集
                        id.lastViewNo = record.lastViewNo
                        // 记录看到的时间
                        id.lastViewTime = record.lastViewTime
                        // 已解锁的集数
                        id.unlockedEpisodeIds = record.unLockEpisodes
                        // 填充查看完的集数
                        id.finishedEpisodeIds = record.finishEpisodes
                        //记录看到了第几次
                        id.viewOrder = record.viewOrder
                        itemList.add(id)
                    }
                    // 最多取8个
                    if (itemList.size >= 8) break
                }
            }

            ThreadUtils2.runOnMainThread { callback.invoke(itemList) }
        }
    }
}
