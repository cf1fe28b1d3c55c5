package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.ConfigResponse
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 数据中心 - 缓存配置、余额信息、观看记录及短剧详情
 * 提供数据拉取及业务逻辑计算
 */
class DataCenter {
    companion object {
        val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val FIRST_HEAT_TYPE = 1
        const val maxRetries = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val FLAG_TWO = 2
        // 30分钟
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        val instance: DataCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DataCenter()
        }
    }

    private var retryCount = 0

    // 短剧详情缓存
    var dramaCache = hashMapOf<Int, MutableList<DramaItem>>()

    private var dramaList: MutableList<UserProfile.ViewDramaRecord>? = null

    // 余额信息
    private var balanceInfo: UserProfile.BalanceInfo? = null

    // 配置信息本地缓存
    private var cachedConfig: UserProfile.ConfigInfo? = null

    /**
     * 根据等级编号获取经验区间
     * 优先使用缓存配置，若无缓存则请求配置后计算
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        // 优先使用缓存的配置计算
        if (cachedConfig != null) {
            val lvConfigs = cachedConfig?.lvConfigs
            lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                    return
                }
            }
        }

        // 无缓存则请求配置后计算
        requestConfig {
            val config = cachedConfig
            config?.lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                }
            }
        }
    }

    /**
     * 获取新人推荐短剧列表
     * 从本地缓存获取，若无缓存则请求配置后获取
     */
    fun getNewUserRecommend(callback: (List<UserProfile.ConfigInfo.RecommendDrama>) -> Unit) {
        // 从本地缓存获取
        val cached = cachedConfig
        if (cached != null) {
            callback(cached.recommendDramaConfigs)
            return
        }

        // 无缓存则请求配置后获取
        requestConfig {
            val config = cachedConfig
            if (config != null) {
                callback(config.recommendDramaConfigs)
            }
        }
    }

    // --------------- 推荐短剧相关逻辑 ---------------
    /**
     * 获取单个短剧详情（通过ID拉取）
     * 内部调用requestDramaDetailsByIds实现
     */
    fun requestDramaDetailZP(dramaId: String, callback: (DramaItem?) -> Unit) {
        val ids = arrayListOf<String>()
        ids.add(dramaId)
        requestDramaDetailsByIds(ids) { result ->
            callback(result.firstOrNull())
        }
    }

    /**
     * 获取短剧的观看序号
     * 优先级：短剧自身 > 观看记录 > 当前计数加一
     */
    fun resolveLevel(drama: DramaItem): Int {
        // 优先取剧本身
        if (drama.viewOrder > 0) {
            return drama.viewOrder
        }

        // 再从剧列表获取
        val records = dramaList
        if (records != null) {
            records.forEach {
                if (it.id == drama.dramaId && it.viewOrder > 0) {
                    drama.viewOrder = it.viewOrder
                    return it.viewOrder
                }
            }
        }

        // 最后取默认值
        return retryCount + 1
    }

    /**
     * 更新本地提现次数并同步到用户数据
     */
    fun reportLevel(level: Int) {
        // 更新本地缓存的提现次数
        val withdrawInfo = balanceInfo?.userWithdrawInfo
        withdrawInfo?.reachMinWithdrawTimes = level

        // 构造请求参数并获取用户数据
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val value = EventReporter2.getValue(jsonObject)

        // 修改嵌套对象中的字段
        val root = JSONObject(value)
        val outer = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (outer != null) {
            val inner = outer.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                try {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // 将修改后的对象放回去
                outer.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), outer)
                postUserData(root)
            }
        }
    }

    /**
     * 按提现比例换算金额并格式化
     */
    fun calculateSignature(balanceInfo: UserProfile.BalanceInfo, value: String): String {
        val userWithdrawInfo = balanceInfo.userWithdrawInfo
        return if (userWithdrawInfo == null) {
            DecimalUtils.formatString(value)
        } else {
            val sig = BigDecimal(userWithdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val sig2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sig
            val sig3 = DecimalUtils.multiply(value, sig, 4).toString()
            val value2 = DecimalUtils.formatString(sig3)
            val sig4 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sig3
            value2
        }
    }

    /**
     * 批量获取短剧详情（带缓存）
     * 内部调用requestDramaDetailsAndCache实现
     */
    fun requestDramaDetail(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaDetailsAndCache(
            dramaIds,
            -1
        ) { result ->
            // 按请求的ID顺序返回
            callback(dramaIds.mapNotNull { id -> result.firstOrNull { it.dramaId == id } })
        }
    }

    /**
     * 抽奖与等级提现版本校验
     * @param isLotteryAndLevelWithdraw 回调：是否为抽奖及等级提现版本，以及当前模式值
     */
    fun isLotteryAndLevelWithdrawVersion(isLotteryAndLevelWithdraw: BooleanIntCallback<Boolean, Int, Unit>) {
        Companion.instance.getUserMode {
            if (isLotteryMode(it)) {
                isLotteryAndLevelWithdraw.invoke(true, getMode())
            } else {
                isLotteryAndLevelWithdraw.invoke(false, getMode())
            }
        }
    }

    /**
     * 获取全局广告奖励券
     * 优先使用缓存配置，若无缓存则请求配置后获取
     */
    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        val cached = cachedConfig
        if (cached != null) {
            callback(cached.globalAdAwardTicket)
            return
        }

        requestConfig {
            val config = cachedConfig
            if (config != null) {
                callback(config.globalAdAwardTicket)
            }
        }
    }

    /**
     * 请求配置数据，成功与失败都交给回调处理
     */
    fun fetchDramaInfo(callback: (ConfigResponse?) -> Unit) {
        DramaNetModel.instance.requestConfigResponse({ response ->
            handleAdConfig(callback, response)
        }, { e ->
            handleError(callback, e)
        })
    }

    /**
     * 给用户添加经验值
     */
    fun addUserExp(exp: Long, callback: (Boolean) -> Unit) {
        getUserExpAndLevel { currentExp: Long, level: Int ->
            // 累加后超过当前等级上限时按下一等级更新
            getExpRangeForLv(level) { range ->
                if (currentExp + exp > range.second) {
                    reportLevel(level + 1)
                }
            }
        }
    }

}
