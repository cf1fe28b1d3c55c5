package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.ConfigResponse
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaMerger
import unnamed.EventReporter2
import unnamed.IdListResponse
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter {

    private val dramaListeners: CopyOnWriteArrayList<(List<DramaItem>) -> Unit> = CopyOnWriteArrayList()
    private var countListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private val loading = AtomicBoolean(false)
    private var isLoading = AtomicBoolean(false)

    private var dramaList: List<DramaItem>? = null
    private var allDramas: List<DramaInfo>? = null
    private var lastQuery: String? = null
    private var cachedSetting: Int? = null
    private var maxCount: Int? = null
    private var totalCount: Int = 0
    private var pageIndex: Int = 0
    private var categoryId: Int? = null
    private var hasMore: Boolean = false
    private var heatType: Int = 0
    private var currentIndex: Int = 0
    private var currentDrama: DramaInfo? = null
    private var profileEntries: List<UserProfile.Entry>? = null
    private var profileDetail: UserProfile.Detail? = null

    private var lastSyncTime: Long = 0L
    private var lastReportTime: Long = 0L

    companion object {
        const val MAX_LONG = Long.MAX_VALUE
        const val MIN_LONG = Long.MIN_VALUE
        const val DEFAULT_TIMEOUT_MS = 30 * 1000L
        @JvmField
        val EMPTY_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val singleton: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = singleton
        const val FLAG_TWO = 2
        const val FIRST_HEAT_TYPE = 1

        private fun onFailureText(callback: ((String) -> Unit)?, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { sendFailureText(callback) }
        }

        private fun deliverConfig(callback: (ConfigResponse?) -> Unit, response: ConfigResponse?) {
            callback(response)
        }

        // Queues the callback while a count request is running, otherwise starts a new request
        private fun queueCountCallback(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.isLoading.get()) {
                    center.countListeners.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        private fun failWithEmptyList(callback: (List<DramaInfo>) -> Unit, error: Throwable) {
            callback(ArrayList())
        }

        private fun postDramaList(callback: (List<DramaInfo>) -> Unit, list: List<DramaInfo>?) {
            ThreadUtils2.runOnUiThread { dispatchListOrEmpty(list, callback) }
        }

        private fun emitAllDramaList(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestAllDramaListByHeatType(timeout) { list ->
                ThreadUtils2.post { emitter.onNext(list) }
            }
        }

        private fun deliverFilteredItems(callback: (List<DramaItem>) -> Unit, center: DataCenter, list: List<DramaItem>) {
            callback(center.filterItems(list))
        }

        private fun parseIdLists(
            center: DataCenter,
            firstCallback: (List<String>) -> Unit,
            secondCallback: (List<String>) -> Unit,
            response: JSONObject?
        ) {
            val text = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (text != null) {
                val idList = JSON.parseObject(text, IdListResponse::class.java)
                if (idList != null) {
                    val firstIds = idList.firstIds
                    if (firstIds != null) {
                        firstCallback(firstIds)
                    }
                    val secondIds = idList.secondIds
                    if (secondIds != null) {
                        secondCallback(secondIds)
                    }
                }
            }
        }

        private fun notifyCountListeners(center: DataCenter, count: Int) {
            for (listener in center.countListeners) {
                listener(count)
            }
            center.countListeners.clear()
            center.isLoading.set(false)
        }

        private fun sendNullResult(callback: (Any?) -> Unit) {
            callback(null)
        }

        private fun sendFailureText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyCountListenersWithOne(center: DataCenter) {
            for (listener in center.countListeners) {
                listener(1)
            }
            center.countListeners.clear()
            center.isLoading.set(false)
        }

        private fun emitDramaListByRecommend(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.requestDramasByRecommend(timeout) { list ->
                ThreadUtils2.post { emitter.onNext(list) }
            }
        }

        // On error the stored count is lowered by one (not below zero) and reported again
        private fun onUpdateCountError(center: DataCenter, callback: ((String) -> Unit)?, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { invokeFailure(callback) }
            val count = center.totalCount - 1
            center.updateCounts(if (count < 0) 0 else count, center.pageIndex)
        }

        private fun onErrorText(callback: ((String) -> Unit)?, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { sendErrorText(callback) }
        }

        private fun postNullResult(callback: (Any?) -> Unit, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { sendNullResult(callback) }
        }

        private fun sendErrorText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun sendFallbackText(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun loadIndexConfig(timeout: Long = DEFAULT_TIMEOUT_MS, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigManager().queueConfigCallback(
            RequestIndexNeedConfigCallback(timeout, this, callback)
        )
    }

    @SuppressLint("CheckResult")
    private fun loadMergedDramas(timeout: Long, cacheMills: Long, callback: (List<DramaInfo>) -> Unit) {
        val center = this
        val allDramaObservable = Observable.create<List<DramaItem>> { emitter ->
            emitAllDramaList(center, timeout, emitter)
        }
        val recommendedObservable = Observable.create<Boolean> { emitter ->
            emitRecommendedDramas(center, timeout, emitter)
        }
        val heatTypeObservable = Observable.create<List<DramaInfo>> { emitter ->
            subscribeAllDramas(center, timeout, emitter)
        }
        val merger: DramaMerger = createMergeFunction(cacheMills)
        Observable.zip(
            allDramaObservable,
            recommendedObservable,
            heatTypeObservable,
            Function3<List<DramaItem>, Boolean, List<DramaInfo>, List<DramaInfo>> { list, flag, list1 ->
                mergeDramaLists(merger, list, flag, list1)
            }
        ).subscribeOn(Schedulers.io()).subscribe({ result ->
            deliverFiltered(callback, center, timeout, result)
        }, { error -> failWithEmptyList(callback, error) })
    }

    private fun updateCounts(total: Int, page: Int) {
        this.totalCount = total
        pageIndex = page
        val json = JSONObject()
        json.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val value = EventReporter2.getValue(json)
        if (value != null) {
            try {
                val valueJson = JSONObject(value)
                valueJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.totalCount)
                valueJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageIndex)
                reportEvent(valueJson)
            } catch (e: Exception) {
            }
        }
    }

    private fun findDramaByTitle(id: String, allList: List<DramaInfo>): DramaInfo? {
        for (item in allList) {
            if (item.getDramaId() == id) {
                return item
            }
        }
        return null
    }

    private fun loadIndexDramas(isFirstPage: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val center = this
        DramaNetModel.getInstance().requestIndexDramas(
            isFirstPage,
            { response -> parseDramaResponse(elapsedRealtime, center, callback, isFirstPage, response) },
            { error -> notifyFailure(callback, error) }
        )
    }
}
