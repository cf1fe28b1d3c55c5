package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DebugFlags
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.EventReporter2
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

/**
 * 数据中心单例，缓存剧集等列表数据，并通过回调异步返回。
 */
class DataCenter private constructor() {

    companion object {
        // 懒加载单例
        private val dataCenterLazy = lazy { DataCenter() }

        fun getInstance(): DataCenter = resolveInstance()

        private fun resolveInstance(): DataCenter {
            return dataCenterLazy.value
        }
        
        private fun handleReceiveAward(center: DataCenter, function: (ReceiveAwardBean) -> Unit, function1: (String) -> Unit, obj: JSONObject?) {
            val s = obj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (s != null) {
                val parsed = JSON.parseObject(s, ReceiveAwardBean::class.java)
                center.saveDetailSettings(parsed.widthRatio, parsed.heightRatio, parsed.widthPx, parsed.heightPx)
                parsed.apply {
                    balance = center.balanceCode
                    center.fetchString(this.detailKey.toString()) { detailInfo ->
                        parsed.result = detailInfo
                        center.fetchString(this.widthRatio.toString(), receiveAward2Callback(parsed, function))
                    }
                }
                center.getUserMode { entry ->
                    if (center.needsRefresh(entry)) {
                        val webView = DramaCommonWebView.getInstance()
                        webView.refresh()
                    }
                }
            } else {
                ThreadUtils2.post {
                    invokeWithEmptyString(function1)
                }
            }
        }

        private val INNER_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        // 30 秒
        const val DEFAULT_TIMEOUT_MS = 30_000L
        
        // 30 分钟
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        
        private const val cacheTimeoutMillis = 600_000L // 10 分钟

        @JvmField
        val SHARED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 标志位
        const val FIRST_HEAT_TYPE = 0x1
        const val FLAG_TWO = 0x2

        const val MAX_LONG = Long.MAX_VALUE

        private fun deliverItemCopies(
            function: (List<DramaItem>) -> Unit,
            list: List<DramaItem>?
        ) {
            if (list == null) {
                function.invoke(mutableListOf())
                return
            }
            val copyList = ArrayList<DramaItem>()
            list.forEach { item ->
                copyList.add(DramaItem.copy(item))
            }
            function.invoke(copyList)
        }

        fun getSessionId(center: DataCenter): String? {
            return center.dataKey
        }

        private fun notifyEmpty(function: (List<DramaInfo>?) -> Unit) {
            function(null)
        }

        fun getPendingCount(center: DataCenter): Int {
            return center.cachedWithdrawGuide
        }
        
        private fun filterNewItems(function: (List<DramaItem>) -> Unit, center: DataCenter, l: Long, items: List<DramaItem>?) {
            if (items == null) {
                function(ArrayList())
                return
            }
            val cachedList = center.dramaList2
            if (cachedList != null && center.isWithinWindow(l, center.cacheTime)) {
                val excluded = ArrayList<String>()
                val config = center.cachedConfig
                if (config != null) {
                    val configList = config.dramaTypeConfigs
                    if (configList != null) {
                        for ((_, typeConfig) in configList.withIndex()) {
                            if (typeConfig != null) {
                                excluded.addAll(typeConfig.excludeIds)
                            }
                        }
                    }
                }
                val filtered = ArrayList<DramaItem>()
                cachedList.forEach { item ->
                    if (!excluded.contains(item.dramaId)) {
                        val copy = DramaItem.copy(item)
                        filtered.add(copy)
                    }
                }
                function(filtered)
            } else {
                center.cacheTime = SystemClock.elapsedRealtime()
                val copyList = ArrayList<DramaItem>()
                items.forEach { item ->
                    val copy = DramaItem.copy(item)
                    copyList.add(copy)
                }
                center.dramaList2 = items
                function(copyList)
            }
        }
    }

    private var recommendList: List<DramaInfo>? = null

    private fun copyDramaList(list: List<DramaInfo>): List<DramaInfo> {
        val snapshot = ArrayList<DramaInfo>()
        list.forEach { item ->
            snapshot.add(item)
        }
        return snapshot
    }

    private var dramaList: List<UserProfile.ViewDramaRecord>? = null

    private var recordList: List<UserProfile.WithdrawInfo>? = null
    private var categoryId: Int? = null

    private var dataKey: String? = null

    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var retryCount = 0

    private var cachedConfig: UserProfile.ConfigInfo? = null

    private var dramaList2: List<DramaItem>? = null

    private var lastReportMillis = 0L

    private var lastFetchTime = 0L

    private val fetching = AtomicBoolean()

    private val dramaListeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var cachedWithdrawGuide = 0

    private var cacheTime = 0L

    private var hasMore = false

    private var balanceCode = 0

    private fun saveRewardConfigs(list: List<UserProfile.ViewDramaRecord>?, array: JSONArray?) {
        if (list != null) {
            dramaList = list
            if (array != null) {
                val eventJson = JSONObject()
                eventJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cached = EventReporter2.getValue(eventJson)
                if (cached != null) {
                    try {
                        val cachedJson = JSONObject(cached)
                        cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        dispatchData(cachedJson)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    private fun requestDramaItemsByCSJ(l: Long, function: (List<DramaInfo>) -> Unit) {
        // 优先使用缓存；缓存在有效期内直接返回
        val cachedList = recommendList
        if (cachedList != null && isWithinWindow(l, lastFetchTime)) {
            ThreadUtils2.post {
                deliverCachedItems(function, this, cachedList)
            }
            return
        }
        
        if (fetching.compareAndSet(false, true)) {
            // 首次拉取：挂载回调，随后发起请求
            dramaListeners.add(function)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            requestDramaItems { dramaItemList ->
                ThreadUtils2.post {
                    setAllDramas(this, dramaItemList)
                    setLastSyncTime(this, SystemClock.elapsedRealtime())
                    ThreadUtils2.post {
                        val listeners = getListeners2(this)
                        for (listener in listeners) {
                            listener?.invoke(filterItems(this, dramaItemList))
                        }
                        getListeners2(this).clear()
                        getReady(this).set(false)
                    }
                }
            }
        } else {
            // 已有请求在进行：等待同一请求结果，避免并发重复拉取
            ThreadUtils2.post {
                subscribe2(this, function)
            }
        }
    }

    private fun reportEvent(obj: JSONObject, flag: Long) {

        if (DebugFlags.isDebug()) {
            // 调试模式下拼接参数描述
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val lastTimeLabel =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportMillis
            val paramObj = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (paramObj != null) {
                paramObj.toString()
            }
            val categoryLabel =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            val extraData =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 丢弃早于上次上报时间的事件
        if (flag != -1L) {
            if (flag < lastReportMillis) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 记录最近一次上报时间，用于过滤历史事件
        val obj2 = JSONObject()
        obj2.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        obj2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
        lastReportMillis = SystemClock.elapsedRealtime()
        EventReporter2.putValue(obj2)
    }
}
