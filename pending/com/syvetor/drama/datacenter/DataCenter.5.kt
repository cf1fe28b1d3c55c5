package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppHelper2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.EventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter {

    private var lastUpdateTime: Long = 0
    private var lastVersion: Int? = null
    private var cachedSetting: Int? = null
    private var config: UserProfile.MemberInfo? = null
    private var lastQuery: String? = null
    private var balanceData: UserProfile.BalanceInfo? = null
    private var currentFilter: UserProfile.FastAdConfig? = null
    private var lotteryAndLevelWithdrawVersion = 0
    private var cachedConfig: UserProfile.ConfigInfo? = null
    private var cachedWithdrawGuide: Int = 1
    private var recordList: List<UserProfile.ViewDramaRecord>? = null
    private var currentIndex = 0
    private var recordList2: List<UserProfile.WithdrawInfo>? = null
    private var pageIndex = 0
    private var recommendList: List<DramaInfo>? = null
    private var currentDrama2: DramaItem? = null
    private var hasMore2: Boolean? = null
    private var balanceInfo: UserProfile.UserStatistics? = null
    private var balanceCode: Int = 0
    private var retryCount: Int = 0
    private var categoryId: Int? = null
    private var dataKey: String? = null
    private val availabilityListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var cacheTime: Long = 0
    private var lastReportMillis: Long = 0
    private var lastSyncTime: Long = 0
    private var lastFetchTime: Long = 0

    private val isLoading = AtomicBoolean()
    private val isFetching = AtomicBoolean()
    private var dramaCache = HashMap<Int, List<DramaItem>>()
    private var mLastLoadTime: Long = 0

    companion object {
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        private fun getDataCenter(): DataCenter = dataCenterLazy.value

        const val MIN_LONG = Long.MIN_VALUE
        private const val TEN_MINUTES_MS: Long = 10 * 60 * 1000L
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT_MS = 30_000L
        const val FIRST_HEAT_TYPE = 1
        const val MAX_LONG = 0x7fffffffffffffff
        const val FLAG_TWO = 2

        @JvmField
        val STRING_CONSTANT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val INTERNAL_STRING_CONSTANT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic fun getInstance(): DataCenter = getDataCenter()

        private fun requestDramaDetail(center: DataCenter, requestTime: Long,
                                       emitter: ObservableEmitter<Boolean>) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.loadIndexConfig(requestTime) { success ->
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                emitter.onNext(success)
            }
        }

        fun getConfig(center: DataCenter): UserProfile.MemberInfo? {
            return center.config
        }

        private fun logVolleyError(error: VolleyError) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            error.toString()
        }

        private fun parseDramaResponse(requestTime: Long, center: DataCenter,
                                       callback: (Boolean) -> Unit, doApply: Boolean, response: JSONObject?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (requestTime != -1L && center.lastReportMillis != -1L && requestTime < center.lastReportMillis) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                callback.invoke(true)
                return
            }
            val json = response?.optString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            if (json != null) {
                val profile = JSON.parseObject(json, UserProfile::class.java)
                if (profile != null) {
                    if (doApply) {
                        center.cachedConfig = profile.configInfo
                    }

                    if (center.categoryId == null) {
                        center.categoryId = profile.dramaSourceType
                    }

                    center.dataKey = profile.userMode
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.userMode)
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.realUserMode)
                    center.lastQuery = profile.realUserMode
                    center.lotteryAndLevelWithdrawVersion = profile.lotteryAndLevelWithdrawVersion
                    center.hasMore2 = profile.newUser
                    center.balanceData = profile.balanceInfo
                    center.currentIndex = profile.currMovieTicket
                    center.pageIndex = profile.totalMovieTicket
                    center.balanceInfo = profile.userStatisticalData
                    center.recordList = profile.viewDramaDetails
                    center.recordList2 = profile.withdrawInfos
                    center.retryCount = profile.viewOrder
                    center.config = profile.memberInfo
                    center.balanceCode = profile.userLevel
                    center.lastUpdateTime = profile.userExp
                    center.lastVersion = profile.firstUnlockAwardStatus
                    center.cachedSetting = profile.firstUnlockAwardEpisodeNo

                    // 设置新用户标识
                    val userUtil = UserUtil
                    if (userUtil.isNewUser == null) {
                        userUtil.isNewUser = profile.newUser
                    }

                    center.cachedWithdrawGuide = profile.withdrawGuide
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.withdrawGuide)
                    center.currentFilter = profile.fastAdConfig
                    EventReporter.getInstance().report(profile.currTime)
                    center.reportEvent(
                        JSONObject(json),
                        requestTime
                    )
                    ThreadUtils2.runTask(Runnable { requestIndex(center) }, true)

                    callback.invoke(true)
                    return
                }
            }
            callback.invoke(false)
        }

        fun getValue(
            center: DataCenter,
            balance: UserProfile.BalanceInfo,
            price: String
        ): String {
            return center.formatTicketPrice(balance, price)
        }

        /**
         * 请求展示数据
         */
        private fun requestDramaItems(callback: (List<DramaInfo>) -> Unit) {
            ComponentManager.getInstance().getDramaComponent().requestDramaList(
                AppHelper2.getApplication()
            ) { list: List<DramaInfo> ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ).plus(list.size)
                callback.invoke(list)
            }
        }

        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadUtils2.postOnMain {
                notifyCountListenersZero(center)
            }
        }
    }

    private fun mergeDramaList(
        now: Long,
        recommendList: List<String>,
        idxConfig: Int,
        cover: String?,
        dramaTypeConfig: List<UserProfile.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
        dramaType: List<DramaItem>
    ): List<DramaItem> {
        if (dramaCache.containsKey(idxConfig)) {
            dramaCache[idxConfig]?.let { list ->
                if (isWithinWindow(
                        now,
                        mLastLoadTime
                    )
                ) {
                    return list.filter { it.getDramaId() !in recommendList }
                        .map { DramaItem.copyOf(it) }
                }
            }
        }

        val filteredDrama = mutableListOf<DramaItem>()
        when (idxConfig) {
            0 -> {
                dramaType.forEach { item ->
                    item.gzType = idxConfig
                    if (item.getDramaId() !in recommendList) filteredDrama.add(DramaItem.copyOf(item))
                }
            }
            else -> {
                dramaType.forEach { item ->
                    item.gzType = idxConfig
                    if (item.cover == cover && item.getDramaId() !in recommendList) {
                        filteredDrama.add(DramaItem.copyOf(item))
                    }
                }
            }
        }

        val freeDrama = mutableListOf<DramaItem>()
        val dramaCover = mutableListOf<DramaItem>()
        val coverConfig = hashMapOf<Int, DramaItem>()

        filteredDrama.forEach { item ->
            if (item.sourceType == 3) freeDrama.add(item)
            else {
                dramaTypeConfig?.forEach { config ->
                    val config = config ?: return@forEach
                    if (config.id == item.getDramaId()) {
                        dramaCover.add(item)
                        coverConfig[config.idx] = item
                    }
                }
            }
        }
        // 从普通列表中移除特殊剧(封面~~)
        filteredDrama -= dramaCover
        filteredDrama -= freeDrama

        // 按照 idx 从小到大排序
        coverConfig.toSortedMap().forEach { (index, item) ->
            if (filteredDrama.size > index) {
                if (index > 0) {
                    filteredDrama.add(index - 1, item)
                }
            } else {
                filteredDrama.add(item)
            }
        }

        val homeFreeResult = freeDrama
        filteredDrama.addAll(0, homeFreeResult)
        dramaCache[idxConfig] = filteredDrama
        mLastLoadTime = SystemClock.elapsedRealtime()

        return filteredDrama.map { DramaItem.copyOf(it) }
    }

} // end DataCenter
