package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.web.DramaCommonWebView
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DataListener
import unnamed.DecimalUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonUtils2
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter private constructor() {
    private var pageIndex: Int = 0
    private var balanceCode: Int = 0
    private var retryCount: Int = 0
    private var config: UserProfile.MemberInfo? = null
    private var dataKey: String? = null
    private var currentDrama: DramaItem? = null
    private var categoryId: Int? = null
    private var currentIndex: Int = 0
    private var balanceInfo: UserProfile.UserStatistics? = null
    private var lastUpdateTime = 0L
    private var cachedBalance: DataListener? = null
    private var recordList: List<UserProfile.WithdrawInfo>? = null
    private var cachedWithdrawGuide: Int = 0
    private var lastSyncTime = 0L
    private lateinit var loadingFlag: AtomicBoolean
    private lateinit var countListeners: CopyOnWriteArrayList<(Int) -> Unit>

    private fun copyToArrayList(list: List<out DramaInfo>): List<DramaInfo> {
        val result: MutableList<DramaInfo> = ArrayList()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    private fun applyDiscountRate(value: Double) {
        if (value >= 0) {
            // 更新对应的配置
            val type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ratio = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jsonObject = JSONObject()
            jsonObject.put(type, ratio)
            val cacheInfo = JsonUtils2.query(jsonObject)
            val cacheObject = JSONObject(cacheInfo)
            val configValue = cacheObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (configValue != null) {
                val withdraw = configValue.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (withdraw != null) {
                    try {
                        withdraw.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    configValue.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdraw)
                    cacheObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), configValue)
                    updateConfig(cacheObject)
                }
            }
        }
    }

    private fun formatTicketPrice(bInfo: UserProfile.BalanceInfo, price: String): String {
        val dataKey = this.dataKey
        if (dataKey != null) {
            val value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (dataKey.contains(value)) {
                val configId = bInfo.userWithdrawInfo?.configId
                if (configId != null) {
                    val configLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                    val priceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                    val mConfigList = bInfo.withdrawBalanceRatioConfigs
                    if (mConfigList != null) {
                        for (mConfig in mConfigList) {
                            if (mConfig != null && mConfig.configId == configId) {
                                val configItemLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mConfig
                                // 获取对应的比例
                                val rate = BigDecimal(mConfig.withdrawRatio)
                                // 转换为百分比
                                val percent = BigDecimal(0.01)
                                // 计算最终的比例
                                val finalRate = rate.multiply(percent).toString()
                                val rateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalRate
                                val retValue = DecimalUtils.multiply(price, finalRate, 4).toString()
                                val afterPrice = DecimalUtils.format(retValue)
                                val afterPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + retValue
                                return afterPrice
                            }
                        }
                    }
                }
            }
        }
        return DecimalUtils.format(price)
    }

    private fun findItemByCode(code: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == code) {
                return DramaItem.copy(item)
            }
        }
        return null
    }

    companion object {
        const val LONG_MIN_VALUE = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val LONG_MAX_VALUE = Long.MAX_VALUE
        const val TYPE_TWO = 2
        private const val CACHE_EXPIRE_MS = (30 * 60 * 1000).toLong()
        const val DEFAULT_INTERVAL_MS = 30000L

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        private fun notifyFailure(function: (Boolean) -> Unit, e: VolleyError) {
            function(false)
        }

        private fun applyResponseLevel(dataCenter: DataCenter, response: JSONObject) {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val cacheObject = JSONObject()
                cacheObject.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                cacheObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
                JsonUtils2.save(cacheObject)
                ThreadUtils2.runInUIThread {
                    notifyCountListeners(dataCenter, count)
                }
            }
        }

        private fun parseTicketResponse(
            dataCenter2: DataCenter,
            dramaItem: DramaItem,
            responseCallback: (MovieTicketBalanceBean) -> Unit,
            errorHandler: (String) -> Unit,
            response: JSONObject?
        ) {
            val content = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (content != null) {
                val dataObject = JSONObject(content)
                val balResp = JSON.parseObject(content, MovieTicketBalanceBean::class.java)
                dataCenter2.saveDetailSettings(
                    balResp.balance, balResp.totalBalance, balResp.ticketCount, balResp.ticketLevel
                )
                dataCenter2.saveRetryState(balResp.freeCount, balResp.freeLimit)
                // 修改折扣ration
                if (dataObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val discount = dataObject.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                    // 更新下对应的折扣
                    dataCenter2.applyDiscountRate(discount)
                }
                val extraObj = dataObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveConfig(balResp.statistics, extraObj)
                val dramaArray = dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveArray(dramaArray)
                val withdrawArr = dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveRewardConfigs(balResp.rewardConfigs, withdrawArr)
                balResp.balanceCode = dataCenter2.balanceCode
                dataCenter2.updateCachedUserAndLevel(balResp.userId, balResp.level)
                dataCenter2.formatBalance("${balResp.ticketAmount}") {
                    balResp.ticketAmountText = it
                }
                dataCenter2.formatBalance("${balResp.balance}") {
                    balResp.balanceText = it
                }
                // 应用解锁范围
                dataCenter2.applyUnlockRanges(dramaItem, false)
                dataCenter2.getUserMode { userMode ->
                    // 判断当前是否需要同步
                    if (dataCenter2.needSync(userMode)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
                ThreadUtils2.runInUIThread {
                    notifyTicketBalance(responseCallback, balResp)
                }

            } else {
                ThreadUtils2.runInUIThread {
                    invokeEmptyTextCallbackSync(errorHandler)
                }
            }

        }

        private fun notifyEmpty2(errorHandler: ((String) -> Unit)?) {
            errorHandler?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyFailureAsync(errorHandler: ((String) -> Unit)?, e: VolleyError) {
            ThreadUtils2.runInUIThread {
                notifyEmpty2(errorHandler)
            }
        }
    }
}
