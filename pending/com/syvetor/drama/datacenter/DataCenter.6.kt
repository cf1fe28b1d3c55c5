package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.CenterResponse
import unnamed.ConfigResponse
import unnamed.DramaInfo
import unnamed.DramaListItem
import unnamed.JsonUtils2
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class DataCenter {

    private var totalTimes = 0
    private var dramaList: MutableList<CenterResponse.ViewDramaRecord>? = null
    private var categoryId: Int? = null
    private var pageIndex: Int? = null
    private var recommendList: List<DramaListItem>? = null
    private var hasMore: Boolean? = null
    private var remainingTimes = 0
    private var balanceInfo: CenterResponse.UserStatistics? = null
    private var recordList: List<CenterResponse.WithdrawInfo>? = null
    private var lastLoadTime = 0L
    private var lastRefreshTime = 0L

    companion object {
        const val FIRST_HEAT_TYPE = 1
        const val THIRD_HEAT_TYPE = 3
        const val DEFAULT_TIMEOUT_MS = Long.MAX_VALUE
        const val CACHE_VALID_MS = 30000L

        private val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        private fun deliverBalance(function: (CenterResponse.AccountBalance) -> Unit, balance: CenterResponse.AccountBalance) {
            function(balance)
        }

        private fun invokeCount(function: ((Int) -> Unit)?, count: Int) {
            function?.invoke(count)
        }

        private fun onEmptyListError(function: (Any?) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.post { dispatchEmptyList(function) }
        }

        // Applies the earned balance from the response and reports the resolved value on the main thread.
        private fun handleEarnReceive(center: DataCenter, callback: (String?) -> Unit, json: JSONObject) {
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.saveDetailSettings(balance, null, null, null)
                }
                center.getBalanceInfo { accountBalance ->
                    MainThreadPoster.post {
                        if (addBalance.isNaN()) {
                            callback(null)
                        } else {
                            callback(center.resolveValue(accountBalance, addBalance.toString()))
                        }
                    }
                }
            }
        }

        // Handles the drama detail response; on a missing payload the remaining times are decreased.
        private fun handleDramaDetail(
            center: DataCenter,
            type: Int,
            item: DramaInfo,
            function: ((Any?) -> Unit)?,
            function1: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            val data = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.saveRetryState(
                    data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                center.updateSelectedEpisode(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val statistics = JSON.parseObject(
                        data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        CenterResponse.UserStatistics::class.java
                    )
                    if (type == 2) {
                        val current = center.balanceInfo
                        if (current != null) {
                            if (current.version == statistics.version) {
                                MainThreadPoster.post { notifyStringCallback(function) }
                            } else {
                                MainThreadPoster.post { invokeCountOnChange(function1, count) }
                            }
                        }
                    } else {
                        MainThreadPoster.post { invokeCount(function1, count) }
                    }
                    center.saveUserStatistics(
                        statistics,
                        data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } catch (e: Exception) {
                }
                center.saveRewardConfigs(
                    JSON.parseArray(
                        data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        CenterResponse.ViewDramaRecord::class.java
                    ),
                    data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.setCurrentItemWithDefault(item)
            } else {
                MainThreadPoster.post { notifyDefault(function) }
                val remaining = center.remainingTimes - 1
                center.saveRetryState(if (remaining >= 0) remaining else 0, center.totalTimes)
            }
        }

        private fun onListError(function: (List<DramaInfo>) -> Unit, error: Throwable) {
            function(ArrayList())
        }

        private fun invokeCountOnChange(function: ((Int) -> Unit)?, count: Int) {
            function?.invoke(count)
        }

        private fun handleConfig(center: DataCenter, function: (ConfigResponse?) -> Unit, json: JSONObject?) {
            if (json != null) {
                val text = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val config = JSON.parseObject(text, ConfigResponse::class.java)
                    MainThreadPoster.post { deliverResult(function, config) }
                    return
                } catch (e: Exception) {
                }
            }
            MainThreadPoster.post { invokeWithNull2(function) }
        }
    }

    private fun isRecentlySynced(maxAgeMs: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return if (lastLoadTime > 0L && SystemClock.elapsedRealtime() - lastLoadTime <= maxAgeMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            true
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            false
        }
    }

    // Keeps the new statistics and writes the given JSON into the stored record.
    private fun saveUserStatistics(statistics: CenterResponse.UserStatistics?, json: JSONObject?) {
        if (statistics != null) {
            balanceInfo = statistics
            val query = JSONObject()
            query.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val saved = JsonUtils2.read(query)
            if (saved != null && json != null) {
                try {
                    val stored = JSONObject(saved)
                    stored.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
                    persistToStore(stored)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Replaces the cached record with the same id, then the matching entry of the stored array.
    private fun updateViewRecord(record: CenterResponse.ViewDramaRecord?, json: JSONObject?) {
        if (record != null) {
            val index = dramaList?.indexOfFirst { record.id == it.id } ?: -1
            if (index != -1) {
                dramaList?.set(index, record)
            }
            if (json != null) {
                val query = JSONObject()
                query.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val saved = JsonUtils2.read(query)
                if (saved != null) {
                    try {
                        val stored = JSONObject(saved)
                        val array = stored.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val position = if (array != null) {
                            var found = -1
                            for (k in 0 until array.length()) {
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(k).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    found = k
                                    break
                                }
                            }
                            found
                        } else {
                            -1
                        }
                        if (position != -1) {
                            array?.put(position, json)
                            stored.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            persistToStore(stored)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
