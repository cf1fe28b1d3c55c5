package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BiCallback
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.LocalConfig
import unnamed.ReceiveAwardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter {

    companion object {
        private const val TEN_MINUTES_MS = 600000L
        const val TIME_NONE = Long.MIN_VALUE
        const val TYPE_NORMAL = 1
        const val TYPE_ZP = 3
        const val TIME_FOREVER = Long.MAX_VALUE
        const val TYPE_MEMBER = 2
        private const val THIRTY_MINUTES_MS = 1800000L
        const val THIRTY_SECONDS_MS = 30000L

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter
    }

    private var cachedConfig: UserProfile.ConfigInfo? = null

    private var taskList: List<UserProfile.TaskInfo>? = null

    private var lastVersion: Int? = null

    private var dramaItems: List<DramaItem>? = null

    private var memberInfo: UserProfile.MemberInfo? = null

    private var balanceInfo: UserProfile.BalanceInfo? = null // 余额信息

    private var recordList: List<UserProfile.WithdrawInfo>? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var isRequestingLevel = AtomicBoolean()

    fun requestDramaZP(l: Long, successCallback: (List<DramaItem>) -> Unit) {
        loadIndexConfig(l) {
            val config = cachedConfig
            if (config != null) {
                val dramaList = config.dramaList
                if (dramaList != null) {
                    for (drama in dramaList) {
                        if (drama != null) {
                            val list = ArrayList<DramaItem>()
                            // 收集所有分组中被排除的剧集 id
                            val excludedIds = ArrayList<String>()
                            val groups = cachedConfig?.groups
                            if (groups != null) {
                                for (group in groups) {
                                    if (group != null) {
                                        excludedIds.addAll(group.excludedIds)
                                    }
                                }
                            }
                            if (!excludedIds.contains(drama.id.toString())) {
                                val item = DramaItem()
                                item.type = 3
                                item.drama = drama
                                item.info = drama.info
                                list.add(item)
                                setCurrentItem(item)
                                val currentConfig = cachedConfig
                                if (currentConfig != null) {
                                    val settings = currentConfig.settings
                                    if (settings != null) {
                                        // 优先使用与该剧匹配的设置，没有则使用默认值
                                        run settings@{
                                            val entries = settings.entries
                                            if (entries != null) {
                                                for (entry in entries) {
                                                    if (entry != null && drama.id.toString() == entry.dramaId.toString()) {
                                                        item.setting = entry.value
                                                        return@settings
                                                    }
                                                }
                                            }
                                            item.setting = currentConfig.settings.defaultValue
                                        }
                                    }
                                    val currentGroups = currentConfig.groups
                                    if (currentGroups != null) {
                                        for (group in currentGroups) {
                                            val entries = group.entries
                                            if (entries != null) {
                                                for (entry in entries) {
                                                    if (entry.dramaId == item.drama.id.toString()) {
                                                        item.tag = entry.tag
                                                        item.info = entry.info
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                successCallback(list)
                                return@loadIndexConfig
                            }
                        }
                    }
                }
            }
            successCallback(ArrayList())
        }
    }

    fun getCarouselDramas(callback: (List<UserProfile.ConfigInfo.RecommendDrama>?) -> Unit) {
        if (cachedConfig != null) {
            // DataCenter 已加载，直接获取数据
            callback(memberInfo?.carouselDramas)
            return
        }
        // DataCenter 未加载，先加载配置
        loadIndexConfig {
            // 加载完成后获取数据
            callback(memberInfo?.carouselDramas)
        }
    }

    //金币数
    fun dealShowBalance(coin: String, callback: (String) -> Unit) {
        getBalanceInfo { balanceInfo ->
            val balance = balanceInfo.balance
            val newBalance = balance + coin
            callback(newBalance)
        }
    }

    //添加余额
    fun getAddBalance(callback: BiCallback<String, String, Unit>) {
        getBalanceInfo { balanceInfo ->
            callback.invoke(balanceInfo.totalEarnedCoins, balanceInfo.balance)
        }
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val config = cachedConfig
        if (config != null) {
            callback(config.episodeBalanceAward)
            return
        }
        loadIndexConfig {
            val awardInfo = cachedConfig
            if (awardInfo != null) {
                callback(awardInfo.episodeBalanceAward)
            }
        }
    }

    /**
     * 检查内容是否包含特定标签
     * @param segment 需要检查的内容
     * @return 是否包含特定标签
     */
    fun containsTag(segment: String?): Boolean {
        return segment?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true // 判断内容是否包含解码后的标签
    }

    fun claimAward(defaultActionInfo: DramaItem,isUpgrade:Double?,rewardCallback: ((ReceiveAwardBean) -> Unit)?, errorCallback: ((String) -> Unit)?){
        DramaNetModel.dramaNetModel.postDoubleValue(isUpgrade, {
            receiveAward(rewardCallback, errorCallback, it)
        }
        ) {
            postNullResult(errorCallback, it)
        }
    }

    fun fetchLevel(callback: ((Int) -> Unit)?) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // 先读取本地已有的值，能解析则直接回调
        val cached = LocalConfig.query(request)
        if (cached != null && cached.isNotEmpty()) {
            if (callback == null) {
                return
            }
            try {
                callback(cached.toInt())
                return
            } catch (e: Exception) {
            }
        }
        if (isRequestingLevel.compareAndSet(false, true)) {
            DramaNetModel.dramaNetModel.requestLevel({ applyResponseLevel(it) }, { onRequestError(it) })
        } else {
            ThreadUtils2.runOnMainThread {
                addOrInvokeCallback(callback)
            }
        }
    }

    fun memberUserWhetherItWorks(dramaId: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 加载索引配置信息后判断会员是否有效
        loadIndexConfig(dramaId) {
            if (cachedConfig != null) {
                val userMemberInfo = memberInfo?.userMemberInfo
                if (userMemberInfo != null) {
                    val memberType = userMemberInfo.memberType
                    if (memberType == 20) {
                        // 会员类型为 20 时直接视为有效会员
                        hasMore = true
                        ThreadUtils2.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@loadIndexConfig
                    }
                    if (memberType == 0) {
                        // 非会员
                        ThreadUtils2.runOnMainThread {
                            callback?.invoke(false)
                        }
                        // 仅在 hasMore 为 true 时才刷新
                        if (hasMore) {
                            refreshIfExpired { }
                            hasMore = false
                        }
                        return@loadIndexConfig
                    }
                    // 比较服务器时间与会员到期时间
                    if (ServerClock.instance.currentTime() < userMemberInfo.expireTime) {
                        hasMore = true
                        ThreadUtils2.runOnMainThread {
                            callback?.invoke(true)
                        }
                        return@loadIndexConfig
                    }
                }
                ThreadUtils2.runOnMainThread {
                    callback?.invoke(false)
                }
            }
        }
    }
}
