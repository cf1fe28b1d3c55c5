package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.DramaCache
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter {
    companion object {
        private const val cacheTimeoutMillis = 10 * 60 * 1000L  // 10分钟
        const val MIN_LONG = Long.MIN_VALUE
        const val MODE_ONE = 1
        const val MODE_THREE = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val MODE_TWO = 2
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L  // 30分钟
        const val DEFAULT_TIMEOUT_MS = 30000L

        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }
    }

    // 缓存的 ConfigInfo（用于读取 excludeIds）
    private var cachedConfig: UserProfile.ConfigInfo? = null
    private var balanceCode = 0
    private var userStatistics: UserProfile.UserStatistics? = null
    private var dramaList2: List<DramaItem>? = null
    private var categoryId: Int? = null
    private var hasMore2: Boolean? = null
    private var currentIndex = 0
    // 当前配置（fastAdConfig 类型配置）
    private var currentFilter: UserProfile.FastAdConfig? = null
    // 状态管理
    private var lastUpdateTime = 0L
    private var lastSyncTime: Long = 0
    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private fun requestAllDramaList(center: DataCenter, timeoutMs: Long, emitter: ObservableEmitter<Boolean>) {
        center.loadIndexConfig(timeoutMs, { success ->
            ThreadUtils2.runOnMain { emitter.onNext(success) }
        })
    }

    private fun invokeWithText(callback: ((String) -> Unit)?) {
        if (callback != null) {
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun dispatchListOrEmpty(
        items: List<DramaItem>?,
        callback: (List<DramaItem>) -> Unit
    ) {
        if (items == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(ArrayList<DramaItem>())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback(items)
        }
    }

    private fun zipDramaLists(
        mergeFunction: DataCenter.MergeFunction,
        sourceIds: List<DramaInfo>,
        success: Boolean,
        cachedItems: List<DramaItem>
    ): List<DramaItem> {
        return mergeFunction.invoke(sourceIds, success, cachedItems)
    }

    private fun handleReceiveAwardResponse(
        center: DataCenter,
        callback: ((ReceiveAwardBean) -> Unit)?,
        failCallback: ((Boolean) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val config = JSON.parseObject(data, ReceiveAwardBean::class.java)
            center.saveDetailSettings(config.awardKey, config.cashback, config.sceneType, config.scene)
            config.balanceCode = center.balanceCode
            center.updateCachedUserAndLevel(config.userId, config.userLevel)
            center.fetchSignature(config.requestId.toString()) { signature ->
                config.signature = signature
                center.fetchSignature(config.awardKey.toString()) { callback?.invoke(config) }
            }
            center.getUserMode { userMode ->
                if (center.isWebUrl(userMode)) {
                    DramaCommonWebView.getInstance().reload()
                }
            }
        } else {
            ThreadUtils2.post { failCallback?.invoke(false) }
        }
    }

    private fun dispatchEmptyList(callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList<DramaItem>())
    }

    // 时间戳有效且距今不超过 windowMs
    private fun isWithinWindow(windowMs: Long, timestamp: Long): Boolean {
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= windowMs
    }

    private fun requestIndex(center: DataCenter) {
        OperateModeUtil.getInstance().fetchRealOperateMode { mode ->
            if (OperateModeUtil.getInstance().isModeFive(mode)) {
                center.requestDramaList { }
            }
        }
    }

    private fun zipAllDramaLists(
        mergeFunction: DataCenter.MergeFunction,
        sourceIds: List<DramaInfo>,
        success: Boolean,
        cachedItems: List<DramaItem>
    ): List<DramaItem> {
        return mergeFunction.invoke(sourceIds, success, cachedItems)
    }

    private fun invokeWithNull(callback: (String?) -> Unit) {
        callback(null)
    }

    private fun createMergeFunction(startTime: Long): DataCenter.MergeFunction {
        return object : DramaCache {
            override fun merge(
                sourceIds: List<DramaInfo>,
                success: Boolean,
                targetItems: List<DramaItem>
            ): List<DramaItem> {
                if (success) {
                    // 获取需要排除的 ID 列表
                    val excludeIds = ArrayList<String>()
                    val config = cachedConfig
                    if (config != null) {
                        val dramaTypeConfigs =
                            config.dramaTypeConfigs
                        if (dramaTypeConfigs != null) {
                            for (dc in dramaTypeConfigs) {
                                if (dc != null) excludeIds.addAll(dc.excludeIds)
                            }
                        }
                    }
                    val results = ArrayList<DramaItem>()
                    for (rawId in sourceIds) {
                        val idStr = rawId.dramaId.toString()
                        if (!excludeIds.contains(idStr)) {
                            val d = DramaItem()
                            d.dpDrama = rawId
                            results.add(d)
                            setCurrentItemWithDefault(d)
                            // 本地存解锁配置
                            val innerConfig = cachedConfig
                            if (innerConfig != null) {
                                val epConfig =
                                    innerConfig.unlockEpisodeConfigInfo
                                var found = false
                                if (epConfig != null) {
                                    val cfgList =
                                        epConfig.specialUnlockConfigs
                                    if (cfgList != null) {
                                        for (sc in cfgList) {
                                            if (sc != null) {
                                                val cfgId = rawId.dramaId.toString()
                                                val scId = sc.id
                                                if (cfgId == scId.toString()) {
                                                    d.unlockIndex = sc.idx
                                                    found = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    if (!found) {
                                        d.unlockIndex = epConfig.globalUnlockEpisode
                                    }
                                }
                                // 重点分集idx存储
                                run {
                                    val dramaTypeConfigs =
                                        innerConfig.dramaTypeConfigs
                                    if (dramaTypeConfigs != null) {
                                        for (i in dramaTypeConfigs) {
                                            val specialIdxConfigs =
                                                i.specialIdxConfigs
                                            if (specialIdxConfigs != null) {
                                                for (c in specialIdxConfigs) {
                                                    val cfgId = c.id
                                                    val dramaId = d.dramaId
                                                    if (cfgId == dramaId) {
                                                        d.heatType = c.heatType
                                                        d.heatNum = c.heatNum
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 将已有数据放在前面
                    results.addAll(0, targetItems)
                    return results
                } else {
                    return ArrayList()
                }
            }
        }
    }
}
