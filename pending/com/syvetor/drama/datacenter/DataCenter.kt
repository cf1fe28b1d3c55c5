package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CenterResponse
import unnamed.DataListener
import unnamed.DramaInfo
import unnamed.DramaListItem
import unnamed.JsonUtils2
import unnamed.AppContext
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class DataCenter {
    companion object {
        private const val cacheTimeoutMillis = 10 * 60 * 1000L
        const val MIN_LONG = Long.MIN_VALUE
        const val FIRST_HEAT_TYPE = 1
        const val maxRetries = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val FLAG_TWO = 2
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val DEFAULT_TIMEOUT_MS = 30 * 1000L

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenterLazy = lazy { DataCenter() }
        fun getInstance(): DataCenter = dataCenterLazy.value

        private fun emitIndexConfigLoaded(center: DataCenter, l: Long, emitter: ObservableEmitter<Boolean>) {
            center.loadIndexConfig(l) { z ->
                MainThreadPoster.post { emitter.onNext(z) }
            }
        }

        private fun notifyCountListener(function: (Int) -> Unit, i: Int) {
            function(i)
        }

        private fun notifyTextCallback(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun applyMerge(il: (List<*>?, Boolean?, List<*>?) -> List<*>, list: List<*>?, bool: Boolean?, list2: List<*>?): List<*> {
            return il(list, bool, list2)
        }

        private fun emitDramaDetails(list: List<String>, emitter: ObservableEmitter<List<DramaListItem>>) {
            val ids = ArrayList<Long>()
            for (s in list) {
                try {
                    ids.add(s.toLong())
                } catch (e: Exception) {
                    // ids that are not numbers are skipped
                }
            }
            ComponentManager.getInstance().getDramaService()
                .requestDramaDetail(AppContext.getContext(), ids) { result: List<DramaListItem>? ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(result)
                    }
                }
        }

        private fun emitRecommendDramas(index: Int, emitter: ObservableEmitter<List<DramaListItem>>) {
            ComponentManager.getInstance().getDramaService()
                .requestRecommendDramas(AppContext.getContext(), index, Int.MAX_VALUE) { list: List<DramaListItem> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.post { emitter.onNext(list) }
                }
        }
    }

    private var memberInfo: CenterResponse.MemberInfo? = null
    private var lastQuery: String? = null
    private var retryCount = 0
    private var dramaList: List<CenterResponse.ViewDramaRecord>? = null
    private var cachedIndex: Int? = null
    private var currentDrama: DramaInfo? = null
    private var pageIndex = 0
    private var userStatistics: CenterResponse.UserStatistics? = null
    private var hasMore = false
    private var dramaInfoList: List<DramaInfo>? = null
    private var currentIndex = 0
    private var cachedCount: Int? = null
    private var cachedConfig: CenterResponse.ConfigInfo? = null
    private var dataKey: String? = null
    private var previousDrama: DramaInfo? = null
    private var accountBalance: CenterResponse.AccountBalance? = null
    private var cachedType: Int? = null
    private var recommendList: List<DramaListItem>? = null
    private var cachedFlag: Boolean? = null
    private var categoryId = 0
    private var extraInfo: CenterResponse.ExtraInfo? = null
    private var lastUpdateTime = 0L
    private var cachedSettings: DataListener? = null
    private var recordList: List<CenterResponse.WithdrawInfo>? = null
    private var lastVersion = 0
    private var balanceCode = 0

    init {
        val dataJson = JSONObject()
        dataJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        JsonUtils2.removeValue(dataJson)
    }

    private var lastSyncTime = -1L
    private val loading = AtomicBoolean(false)
    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastFetchTime: Long = -1L
    private val fetching: AtomicBoolean = AtomicBoolean(false)
    private val dramaListeners = CopyOnWriteArrayList<(List<DramaListItem>) -> Unit>()
    private var cacheTime: Long = -1L
    private var lastReportMillis: Long = -1L
    private var lastLoadTime: Long = -1L
    private var dramaCache = HashMap<Int, List<DramaInfo>>()
    private var loadingFlag = AtomicBoolean(false)
    private var countListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun requestIndexConfig(l: Long, function: (Boolean) -> Unit) {
        loadIndexConfig(l, function)
    }

    private fun updateSelectedEpisode(configId: Int) {
        if (configId != -1) {
            val balance = this.accountBalance
            if (balance != null) {
                val withdrawInfo = balance.userWithdrawInfo
                if (withdrawInfo != null) {
                    balance.userWithdrawInfo.configId = configId
                    // ── 内联配置匹配：命中则应用比例 ──
                    balance.withdrawBalanceRatioConfigs?.forEachIndexed { _, config ->
                        if (config != null && configId == config.configId) {
                            val info = balance.userWithdrawInfo
                            info.cashbackRatio = config.cashbackRatio
                            info.withdrawRatio = config.withdrawRatio
                        }
                    }

                    val dataJson0 = JSONObject()
                    dataJson0.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val infoExt = JsonUtils2.getValue(dataJson0)
                    if (infoExt != null) {
                        try {
                            val idExt = JSONObject(infoExt)
                            idExt.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                JSONObject(JSON.toJSONString(this.accountBalance))
                            )
                            pushToServer(idExt)
                        } catch (e: Exception) {
                            // malformed saved data is ignored
                        }
                    }
                }
            }
        }
    }

    private fun saveDetailSettings(
        newBalance: Double?,
        extraAmount: Double?,
        firstCount: Int?,
        secondCount: Int?
    ) {
        val dataJson0 = JSONObject()
        dataJson0.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        val dataJson = JsonUtils2.getValue(dataJson0)
        val rootJson = JSONObject(dataJson)
        val currentItemJson = rootJson.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        val balance = this.accountBalance
        if (balance != null) {
            if (newBalance != null) {
                balance.balance = newBalance
                currentItemJson?.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.balance
                )

                balance.showBalance = this.formatTicketPrice(balance, newBalance.toString())
                currentItemJson?.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), balance.showBalance
                )
            }

            if (firstCount != null && currentItemJson != null) {
                currentItemJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstCount
                )
            }
            if (secondCount != null && currentItemJson != null) {
                currentItemJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), secondCount
                )
            }
        }
        rootJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentItemJson
        )
        pushToServer(rootJson)
    }

    private fun isRecentlyFetched(interval: Long): Boolean {
        return lastFetchTime > 0L && SystemClock.elapsedRealtime() - lastFetchTime <= interval
    }

    private fun resolveLevel(decimal: BigDecimal): Int {
        if (decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return 2
        }
        if (decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return 3
        }
        return 4
    }

}
