package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppPrefs
import unnamed.CollectionFactory
import unnamed.DramaContent
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

/**
 * 剧集数据中心 - 统一管理剧集信息和章节数据
 */
class DataCenter {

    /** 短剧列表数据 */
    private var dramaList: List<UserProfile.ViewDramaRecord>? = null
    private var currentDrama2: DramaItem? = null
    private var balanceInfo: UserProfile.UserStatistics? = null
    private val fetching = AtomicBoolean()

    fun requestDramaDetailKS(dramaContent: DramaContent, callback: (DramaItem) -> Unit) {
        val dramaItem= DramaItem()
        dramaItem.sourceType = FLAG_TWO;
        dramaItem.ksDrama = dramaContent;
        val tubeData = dramaContent.tubeData
        if (tubeData == null) {
            ThreadUtils2.postToMain { callback(dramaItem) }
        } else {
            ensureLoaded { success ->
                dramaList?.forEachIndexed { _, item ->
                    if (item.dramaSourceType == FLAG_TWO && item.id == tubeData.dramaId.toString()) {
                        dramaItem.lastViewNo = item.lastViewNo
                        dramaItem.lastViewTime = item.lastViewTime
                        dramaItem.unlockedEpisodeIds = item.unLockEpisodes
                        dramaItem.finishedEpisodeIds = item.finishEpisodes
                        dramaItem.viewOrder = item.viewOrder
                        dramaItem.finishAwardNo = item.receiveFinishAwardNo
                        val dramaEpisodes = CollectionFactory.newTreeSet<DramaItem.Episode>()
                        (1..tubeData.episodeCount).forEach { i ->
                            dramaEpisodes.add(DramaItem.Episode.create(i, true))
                        }
                        val unLockEpisodes = CollectionFactory.newTreeSet<DramaItem.Episode>()
                        dramaItem.unlockedEpisodeIds?.forEach { seg ->
                            val parts: List<String> = seg.split(*arrayOf<String>())
                            if (parts.isEmpty()) return@forEach
                            try {
                                if (parts.size > 1) {
                                    val s = parts[0].toInt()
                                    val e = parts[1].toInt()
                                    (s..e).forEach { i -> unLockEpisodes.add(DramaItem.Episode.create(i, false)) }
                                } else {
                                    val i = parts[0].toInt()
                                    unLockEpisodes.add(DramaItem.Episode.create(i, false))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        (1..dramaItem.unlockIndex).forEach { i -> unLockEpisodes.add(DramaItem.Episode.create(i, false)) }
                        dramaEpisodes.removeAll(unLockEpisodes)//从超集里移除被解锁的部分
                        dramaEpisodes.addAll(unLockEpisodes)//再次添加那部分unlocked集合
                        dramaItem.episodes = ArrayList<DramaItem.Episode>().apply {
                            addAll(dramaEpisodes)
                        }
                        dramaItem.finishedEpisodeIds?.forEach { seg ->
                            val parts: List<String> = seg.split(*arrayOf<String>())
                            if (parts.isEmpty()) return@forEach
                            try {
                                if (parts.size > 1) {
                                    val s = parts[0].toInt()
                                    val e = parts[1].toInt()
                                    (s..e).forEach { i -> dramaItem.episodes[i - 1].finished = true }
                                } else {
                                    val i = parts[0].toInt()
                                    dramaItem.episodes[i - 1].finished = true
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        return@ensureLoaded
                    }
                }
            }
            ThreadUtils2.postToMain { callback(dramaItem) }
        }
    }


    /**
     * 请求下一次的可提现的钱的数量
     */
    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) {

        loadIndexConfig(-1L) {
            getUserExpAndLevel { exp, level ->
                withdrawInfoFun(nextWithdrawInfo(exp, level))
            }
        }
    }

    /**
     * 请求最新剧的ID
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {

        // 先尝试从内存获取
        val list = dramaList
        if (!list.isNullOrEmpty()) {
            val newestId = list[0].id
            if (newestId != null) {
                newestIDCallBack(newestId)
                return
            }
        }

        // 重新加载后获取
        ensureLoaded {
            val newList = dramaList
            val result = if (!newList.isNullOrEmpty()) newList[0].id else null
            newestIDCallBack(result)
        }
    }

    fun getCurrentDrama2(): DramaItem? {
        return currentDrama2
    }

    fun searchDrama(query: String, callback: (List<DramaItem>) -> Unit) {
        val dramas = ArrayList<DramaItem>()
        loadCached(CACHE_EXPIRE_MS) { list: List<UserProfile.ViewDramaRecord>? ->
            val lower = query.lowercase()
            list?.forEach { r ->
                if (r.id != null) {
                    if (r.name!!.lowercase().contains(lower)) {
                        val d = DramaItem.create(
                            r.name, r.id.toInt(), r.coverUrl, DramaContent.SOURCE_TYPE_DRAMA_LIST,
                        )
                        dramas.add(d)
                    }
                }
            }
            callback(dramas)
        }
    }

    fun requestHistoryIds(
        hasLink: (List<String>) -> Unit,
        error: (List<String>) -> Unit
    ) {
        val list = AppPrefs.getHistoryList()
        DramaNetModel.getInstance().postStringList(
            list,{response: JSONObject? -> dispatchIdLists(this, hasLink, error, response)},{ e: VolleyError ->
                logVolleyError(e)}
        )
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null) {
                isMemberUser { result -> callback(result) }
            } else {
                callback(false)
            }
        }
    }

    companion object {
        const val FLAG_TWO = 2

        const val FIRST_HEAT_TYPE = 1

        const val DEFAULT_TIMEOUT_MS: Long = 30_000L
        private const val CACHE_EXPIRE_MS: Long = 1_800_000L
        private const val cacheTimeoutMillis: Long = 600_000L

        @JvmField
        val EXPORTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val maxRetries: Int = 3
        const val MAX_LONG: Long = Long.MAX_VALUE

        private fun resolveInstance(): DataCenter {
            return getDataCenter().value
        }

        fun getInstance(): DataCenter {
            return resolveInstance()
        }
    }
}
