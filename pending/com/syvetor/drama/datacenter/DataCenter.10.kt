package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataListener
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTypeItem
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadUtils2
import unnamed.UserProfile

// This excerpt of the DataCenter class covers the withdraw guide and listener access,
// the drama list and detail requests, and the drama event report.
// Members used here that are declared in other parts of the class:
// requestDramaDetailByIds(list: List<String>, emitter)
// deliverListAsync(function, list: List<DramaItem>)
// requestDramaDetail(center: DataCenter, cacheTime: Long, emitter)
// findRecords(center: DataCenter, cacheTime: Long, excludeIds: List<String>, type: Int, typeName: String, specialIdxConfigs, list: List<DramaItem>): List<DramaItem>
// findDrama(center: DataCenter, key: String, list: List<DramaItem>): DramaItem?
// onErrorCallback(function, error: Throwable)
// handleLoadResult(center: DataCenter, count: Int, dramaItem: DramaItem, onError, onCount, json: JSONObject)
// requestWithCache(..., cacheTime: Long, callback)
// getAwardInfo(center: DataCenter): UserProfile.ConfigInfo?
// createMergeFunction(cacheTime: Long)
// emitEmptyList(emitter)
// invokeMergeFunction(merge, list1, flag: Boolean, list2): List<DramaItem>
// requestDramaListWithExpiry(expiry: Long, function)
// requestWithExpiry(expiry: Long, function)
// retryPreviousPage(center: DataCenter, function, error)
class DataCenter {
    var currentDrama: DramaItem? = null

    var listener: DataListener?
        get() = cachedSettings
        set(value) {
            cachedSettings = value
        }

    fun getWithdrawGuideTest(onResult: (Int) -> Unit) {
        //有缓存，直接返回
        if (cachedWithdrawGuide > 0) {
            onResult(cachedWithdrawGuide)
            return
        }
        //有存储，使用存储的
        val keyJson = JSONObject()
        keyJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val storedValue = EventReporter2.getValue(keyJson)
        if (storedValue != null) {
            try {
                val profile = JSON.parseObject(storedValue, UserProfile::class.java)
                if (profile != null) {
                    cachedWithdrawGuide = profile.withdrawGuide
                    onResult(cachedWithdrawGuide)

                    //这里不用调下面接口了
                    return
                }
            } catch (e: Exception) {
            }
        }

        //发起请求获取数据信息
        requestWithExpiry {
            onResult(cachedWithdrawGuide)
        }
    }

    /**
     * 获取本地存储的提现引导状态
     */
    @Throws(JSONException::class)
    fun getStoredWithdrawGuide(): Int {
        if (OperateModeUtil.getInstance().isOperateMode5()) {
            val keyJson1 = JSONObject()
            keyJson1.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val storedValue = EventReporter2.getValue(keyJson1)
            if (storedValue != null && storedValue.isNotEmpty()) {
                try {
                    return storedValue.toInt()
                } catch (e: Exception) {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @SuppressLint("CheckResult")
    fun requestDramaDetailsAndCache(dramaIds: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fetchDramaDetails = Observable.create<List<DramaItem>> { emitter ->
            requestDramaDetailByIds(dramaIds, emitter)
        }
        val fetchDetailData = Observable.create<Boolean> { emitter ->
            requestDramaDetail(this, cacheTime, emitter)
        }
        val mergeResults = Observable.create<List<DramaItem>> { emitter ->
            emitEmptyList(emitter)
        }

        val mergeFunction = createMergeFunction(Long.MIN_VALUE);

        Observable.zip(
            fetchDramaDetails, fetchDetailData, mergeResults,
            Function3<List<DramaItem>, Boolean, List<DramaItem>, List<DramaItem>> { list1, flag, list2 ->
                invokeMergeFunction(mergeFunction, list1, flag, list2)
            }
        ).subscribeOn(Schedulers.io()).subscribe(
            { result -> deliverListAsync(callback, result) },
            { error -> onErrorCallback(callback, error) }
        )
    }

    fun requestNoExpiry(callback: ((Boolean) -> Unit)?) {
        requestWithExpiry(Long.MAX_VALUE, callback)
    }

    fun requestAllDramaListByHeatType(
        cacheTime: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        val startElapsedRealtime = android.os.SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestWithCache(cacheTime = cacheTime) { list ->
            // the type list is built off the main thread, the result is delivered on it
            TaskExecutor.getInstance().execute {
                val result = mutableListOf<DramaTypeItem>()
                getAwardInfo(this)?.dramaTypeConfigs?.forEachIndexed { _, config ->
                    if (config != null) {
                        val item = DramaTypeItem()
                        item.type = config.type
                        item.typeName = config.typeName
                        item.dramaItems = findRecords(
                            this, cacheTime, config.excludeIds, config.type,
                            config.typeName, config.specialIdxConfigs, list
                        )
                        result.add(item)
                    }
                }
                ThreadUtils2.post {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val endTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (android.os.SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback(result)
                }
            }
        }
    }

    fun requestDramaDetailZP(dramaIds: List<String>, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaListWithExpiry(Long.MIN_VALUE) { list ->
            val result = mutableListOf<DramaItem>()
            getAwardInfo(this)?.let {
                dramaIds.forEach { id ->
                    findDrama(this, id, list)?.let {
                        result.add(it)
                    }
                }
            }
            ThreadUtils2.post { successCallback(result) }
        }
    }

    fun dramaEvent(dramaItem: DramaItem, protagonist: String, episode: Int, event: Int, trueDramaId: String, debugInfo: String, subset: Int, onSuccess: ((Int) -> Unit)?, onError: ((String) -> Unit)?) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + protagonist +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event
        DramaNetModel.getInstance().reportEvent(protagonist, episode, event, trueDramaId, debugInfo, subset, { jsonObject ->
            handleLoadResult(this, event, dramaItem, onError, onSuccess, jsonObject)
        }, { error ->
            retryPreviousPage(this, onError, error)
        })
    }

    companion object {
        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        const val FLAG_TWO = 2
        const val maxRetries = 3
        const val FIRST_HEAT_TYPE = 1
        const val MAX_LONG = Long.MAX_VALUE
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        @JvmField
        val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EMPTY_TEXT: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var cachedWithdrawGuide = 0
    private var cachedSettings: DataListener? = null
    private val dramaListeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
}
