package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CollectionFactory
import unnamed.DataListener
import unnamed.DateUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonStore
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.TaskRunner
import unnamed.UserProfile

class DataCenter {

    companion object {
        // ─── Constants ───────────────────────────────────────────────────────
        const val MAX_LONG = Long.MAX_VALUE
        const val DEFAULT_TIMEOUT_MS = 30000L
        const val FIRST_HEAT_TYPE = 1
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        // ─── 单例 ──────────────────────────────────────────────────────────────
        private val instance: DataCenter by lazy { DataCenter() }

        fun get(): DataCenter = instance

        private fun invokeWithMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithNotice(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithHint(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverBalance(function: ((MovieTicketBalanceBean) -> Unit)?, balance: MovieTicketBalanceBean) {
            function?.invoke(balance)
        }

        private fun deliverConfigResponse(function: (Any?) -> Unit, response: UserProfile.ConfigInfo.Response) {
            function(response.data)
        }

        private fun deliverDramaList(function: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            function(center.copyToArrayList(list))
        }

        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaInfo>>) {
            emitter.onNext(ArrayList())
        }

        private fun deliverDramaItem(function: (DramaItem) -> Unit, item: DramaItem) {
            function(item)
        }

        // 缓存可用且未在加载时直接回调，否则加入监听列表等待加载完成
        private fun deliverOrQueue(center: DataCenter, function: (List<DramaInfo>) -> Unit) {
            val cached = center.recommendList
            if (cached != null && !center.fetching.get() && center.isRecentlyFetched(Long.MAX_VALUE)) {
                TaskRunner.post { deliverFiltered(function, center, cached) }
                return
            }
            center.listeners.add(function)
        }
    }

    private var cachedBalance: UserProfile.BalanceInfo? = null
    private var cachedConfig: UserProfile.ConfigInfo? = null
    private var cachedSettings: DataListener? = null
    private var recordList: List<UserProfile.WithdrawInfo>? = null
    private var lotteryAndLevelWithdrawVersion = 0

    private var recommendList: List<DramaInfo>? = null
    private var retryCount = 0
    private val fetching = AtomicBoolean()
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    // ─── 工具函数 ────────────────────────────────────────────────────────
    private fun findAndMarkItem(targetId: String, recommendList: List<DramaItem>): DramaItem? {
        for (item in recommendList) {
            if (item.zpDrama.FLAG_ON == targetId) {
                val found = DramaItem.copy(item)

                // 使用 TreeSet 自动去重并排序
                val finalUnlockedSet = CollectionFactory.sortedSetOf<DramaItem.Episode>()

                // 1. 按总集数添加所有集数
                for (i in 0 until found.zpDrama.description) {
                    finalUnlockedSet.add(DramaItem.Episode.create(i + 1, true))
                }

                // 2. 解析解锁范围
                val unlockedEndEps = CollectionFactory.sortedSetOf<DramaItem.Episode>()
                found.unlockedEpisodeIds?.forEach { range ->
                    val parts = range.split(*emptyArray<String>())
                    try {
                        if (parts.isNotEmpty()) {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                for (i in start..end) {
                                    unlockedEndEps.add(DramaItem.Episode.create(i, false))
                                }
                            } else {
                                unlockedEndEps.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            }
                        }
                    } catch (ignored: Exception) {
                        // 无视解析失败的数据
                    }
                }

                // 3. 根据解锁索引，填充额外的解锁集数（TreeSet自动合并去重）
                val unlockIndex = found.unlockIndex
                if (unlockIndex >= 1) {
                    for (i in 1..unlockIndex) {
                        unlockedEndEps.add(DramaItem.Episode.create(i, false))
                    }
                }

                // 4. 直接用解锁的结果覆盖 finalUnlockedSet
                finalUnlockedSet.removeAll(unlockedEndEps)
                finalUnlockedSet.addAll(unlockedEndEps)


                // 5. 转为 List
                found.episodes = ArrayList(finalUnlockedSet)

                // 6. 标记已看完的集数
                found.finishedEpisodeIds?.forEach { range ->
                    val parts = range.split(*emptyArray<String>())
                    try {
                        if (parts.isNotEmpty()) {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                for (i in start..end) {
                                    found.episodes[i - 1].isFinished = true
                                }
                            } else {
                                found.episodes[parts[0].toInt() - 1].isFinished = true
                            }
                        }
                    } catch (ignored: Exception) {
                        // 无视解析失败的数据
                    }
                }

                applyUnlockRanges(found, true)
                return found
            }
        }
        return null
    }

    private fun saveArray(jsonArray: JSONArray?) {
        jsonArray?.let { array ->
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            JsonStore.read(request)?.let { cached ->
                try {
                    val fullJson = JSONObject(cached)
                    fullJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    updateCache(fullJson)
                } catch (ignored: Exception) {
                    // 无视保存错误
                }
            }
        }
    }

    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: MovieTicketBalanceBean, withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit) {
        loadIndexConfig(Long.MAX_VALUE) {
            getUserExpAndLevel(
                findCurrentMaxWithdrawInfoCallback(
                    withdrawInfo,
                    movieTicketBalanceBean
                )
            )
        }
    }

    fun isActive(): Boolean {
        return lotteryAndLevelWithdrawVersion == 2
    }

    fun containsMarker(loadEventJson: String?): Boolean {
        return loadEventJson?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /** 更新选中索引并写回缓存 */
    fun setSelectedIndex(index: Int) {
        cachedBalance?.userWithdrawInfo?.reachConfigAllWithdrawTimes = index
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val fullJson = JSONObject(JsonStore.read(request))
        val outer = fullJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (outer != null) {
            val inner = outer.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                try {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                outer.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                fullJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), outer)
                updateCache(fullJson)
            }
        }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        cachedConfig?.let { callback(it.viewFinishEpisodeRatio); return }
        refreshUserData { _ ->
            cachedConfig?.let { info -> callback(info.viewFinishEpisodeRatio) }
        }
    }

    fun fetchItemsDefault(
        function: (List<DramaItem>) -> Unit
    ) = requestDramaListHistory(30000, function)

    fun getDramaIndexByCache(): UserProfile? {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return JsonStore.read(request)?.let { json ->
            try {
                JSON.parseObject(json, UserProfile::class.java)?.apply {
                    // 缓存数据不是今天的，清零今日统计并刷新
                    if (!DateUtils.isSameDay(userStatisticalData.dataTime, System.currentTimeMillis())) {
                        userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        loadIndexConfig(Long.MIN_VALUE) { _ -> }
                    }
                }
            } catch (ignored: Exception) {
                null
            }
        }
    }
}
