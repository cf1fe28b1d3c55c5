package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter {

    companion object {
        const val MIN_LONG = Long.MIN_VALUE

        const val MAX_LONG = Long.MAX_VALUE

        private val instance: DataCenter
            get() = getDataCenter().value

        fun getInstance(): DataCenter {
            return instance
        }

        private fun subscribeAllDramas(
            instance: DataCenter, id: Long, emitter: ObservableEmitter<List<DramaItem>>
        ) {
            instance.fetchDramaList(id) { result ->
                ThreadUtils2.postTask {
                    emitter.onNext(result)
                }
            }
        }

        /**
         * 错误处理
         */
        private fun handleError(
            function: (List<DramaItem>) -> Unit,
            e: VolleyError
        ) {
            ThreadUtils2.runTask {
                notifyEmpty(function)
            }
        }
    }
    private var dataKey: String? = null
    private var cachedConfig: UserProfile.ConfigInfo? = null

    /**
     * 计算剧目显示价格
     */
    private fun computeDisplayPrice(balanceInfo: UserProfile.BalanceInfo, price: String): String {
        // 原始值
        var result = price

        dataKey?.let { key ->
            // 分支①
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                balanceInfo.userWithdrawInfo?.configId?.let { configId ->
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { ratioConfig ->
                        if (ratioConfig != null && ratioConfig.configId == configId) {
                            // 公式：cashbackRatio * 0.01
                            val divideVal = if (balanceInfo.userWithdrawInfo.cashbackRate != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRate).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(ratioConfig.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            // withdrawRatio * 0.01
                            val preWithDrawDivide = BigDecimal(ratioConfig.withdrawRatio).multiply(BigDecimal(0.01))
                            cachedConfig?.let { config ->
                                val aId = DecimalUtils.divideStringDefault(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // 价格不高于 aId 时取 aId
                                if (!DecimalUtils.isGreater(price, aId)) {
                                    result = aId
                                }
                            }
                            // 公式：result * divideVal + HALF_UP
                            val baseReward = BigDecimal(result).multiply(divideVal).setScale(4, RoundingMode.HALF_UP).toString()
                            var awardMoney = baseReward
                            // 封顶：maxBalanceAward
                            cachedConfig?.let { config ->
                                if (DecimalUtils.isGreater(awardMoney, config.maxBalanceAward)) {
                                    awardMoney = config.maxBalanceAward
                                }
                            }
                            // 最终：awardMoney / preWithDrawDivide + HALF_UP
                            val displayMoney = BigDecimal(awardMoney).divide(preWithDrawDivide, 4, RoundingMode.HALF_UP).toString()
                            return DecimalUtils.formatString(displayMoney)
                        }
                    }
                }
            }
            // 分支②
            else if (isValidDataKey(dataKey)) {
                // 公式：cashbackRate * 0.01
                val cachDividePreWithDrawAmount = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                // 公式：price * cachDividePreWithDrawAmount + HALF_UP
                val baseReward = BigDecimal(price).multiply(cachDividePreWithDrawAmount).setScale(4, RoundingMode.HALF_UP).toString()
                var awardMoney = baseReward
                // 取第一个广告次数不超过当前次数 + 1 的红包倍率
                balanceInfo.adTimesRedpackRateReverses?.firstOrNull { balanceInfo.adTimes + 1 >= it.adTimes }?.let { rateReverse ->
                    val num = BigDecimal(rateReverse.redpackRate)
                    awardMoney = BigDecimal(awardMoney).multiply(num).setScale(4, RoundingMode.HALF_UP).toString()
                    awardMoney = DecimalUtils.multiplyBig(awardMoney, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                }
                return DecimalUtils.formatString(awardMoney)
            }
        }
        // 最终兜底
        return DecimalUtils.formatString(result)
    }
}
