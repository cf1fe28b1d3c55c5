package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.BooleanIntCallback
import unnamed.DramaItem
import unnamed.DramaQuery
import unnamed.EventReporter2
import unnamed.MovieTicketBalanceBean
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

// Caches user data such as balance, movie tickets and drama settings, and passes it to callbacks.
class DataCenter private constructor() {

    private var cachedSetting: Int? = null
    private var currentIndex = 0
    private var dataKey: String? = null
    var currentDrama2: DramaItem? = null
    private var pageIndex = 0
    private var balanceInfo: UserProfile.UserStatistics? = null
    private var cachedBalanceInfo: UserProfile.BalanceInfo? = null
    private var config: UserProfile.MemberConfig? = null
    private var categoryId: Int? = null
    private var hasMore2: Boolean? = null
    private var currentFilter: UserProfile.FastAdConfig? = null
    private val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun getUserMode(callback: (String?) -> Unit) {
        val cached = dataKey
        if (cached != null) {
            callback(cached)
        } else {
            runCached { _: Boolean ->
                val sessionId = getSessionId(this) ?: return@runCached callback(null)
                callback(sessionId)
            }
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType { source ->
            if (source == 2) {
                // Source type 2 has no history: deliver an empty list
                ThreadUtils2.post { callback(ArrayList()) }
            } else {
                requestRange(this, Long.MAX_VALUE, cacheTime, RangeCallback(this, callback))
            }
        }
    }

    fun dealShowWithdrawBalance(fallback: String, callback: (String) -> Unit) {

        getBalanceInfo(ShowWithdrawBalanceCallback(fallback, callback, this))
    }

    fun requestDramaDetail(item: DramaItem, query: DramaQuery, successCallback: ((MovieTicketBalanceBean) -> Unit)?, failCallback: ((String) -> Unit)?) {
        query.sourceType = item.sourceType
        DramaNetModel.getDramaNetModel().submitEntry(query, { json ->
            parseTicketResponse(this, item, successCallback, failCallback, json)
        }, { error ->
            failWithNull(failCallback, error)
        })
    }

    fun getWithdrawBalanceInfo(): UserProfile.MemberConfig.UserMemberInfo? {
        return config?.userMemberInfo
    }

    fun dealShowFanli(fallback: String, callback: (String) -> Unit) {

        getBalanceInfo(ShowFanliCallback(fallback, callback, this))
    }

    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        val cached = currentFilter
        if (cached != null) {
            callback(cached)
        } else {
            runCached { _: Boolean ->
                val index = getDramaIndex(this) ?: return@runCached callback(null as UserProfile.FastAdConfig?)
                callback(index)
            }
        }
    }

    fun requestUserMovieTicket(callback: BooleanIntCallback<Int, Int, Unit>) {
        val paramsJson = JSONObject()
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Use the locally stored profile first, if there is one
        val cached = EventReporter2.getValue(paramsJson)
        if (cached != null) {
            try {
                val data = com.alibaba.fastjson.JSON.parseObject(cached, UserProfile::class.java)
                if (data != null) {
                    currentIndex = data.currMovieTicket
                    pageIndex = data.totalMovieTicket
                }
            } catch (_: Exception) {}
        }
        subscribeBoolean(CACHE_EXPIRE_MS, UserTicketCallback(callback, this))
    }

    fun getCurrentBalanceCouldWithDrawInfo(callback: (UserProfile.WithdrawInfo) -> Unit) {
        runCached { _: Boolean ->
            getUserExpAndLevel(WithdrawBalanceCallback(this, callback))
        }
    }

    fun getDramaSourceType(callback: (Int) -> Unit) {
        val cached = categoryId
        if (cached != null) {
            ThreadUtils2.post { notifyInt(callback, cached) }
        } else {
            runCached { _: Boolean ->
                val setting = getMaxCount(this)
                if (setting != null) {
                    ThreadUtils2.post { callback(setting) }
                } else {
                    ThreadUtils2.post { callback(1) }
                }
            }
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        val paramsJson = JSONObject()
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = EventReporter2.getValue(paramsJson)
        if (cached != null) {
            try {
                val data = com.alibaba.fastjson.JSON.parseObject(cached, UserProfile::class.java)
                if (data != null) {
                    hasMore2 = data.newUser
                }
            } catch (_: Exception) {}
        }
        val hasMore = hasMore2
        if (hasMore != null) {
            callback(hasMore)
        } else {
            runCached { loaded: Boolean ->
                val mode = getHasMore2(this) ?: return@runCached
                callback(mode)
            }
        }
    }

    fun fetchHomeData(successCallback: ((ReceiveAwardBean) -> Unit)?, failCallback: ((String) -> Unit)?) {
        DramaNetModel.getDramaNetModel().fetchSecondary({ json ->
            handleReceiveAward(this, successCallback, failCallback, json)
        }, { error ->
            notifyFailureAsync(failCallback, error)
        })
    }

    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) {
        val paramsJson = JSONObject()
        paramsJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = EventReporter2.getValue(paramsJson)
        if (cached != null) {
            try {
                val data = com.alibaba.fastjson.JSON.parseObject(cached, UserProfile::class.java)
                if (data != null) {
                    cachedBalanceInfo = data.balanceInfo
                }
            } catch (_: Exception) {}
        }
        val info = cachedBalanceInfo
        if (info != null) {
            info.showBalance = formatTicketPrice(info, info.balance.toString())
            ThreadUtils2.post { invokeWithSession(callback, info) }
        } else {
            refreshCached { loaded: Boolean ->
                val setting = getCachedConfig(this) ?: return@refreshCached
                setting.showBalance = resolveValue(this, setting, setting.balance.toString())
                ThreadUtils2.post { callback(setting) }
            }
        }
    }

    companion object {
        val instance: DataCenter by lazy { DataCenter() }
        private val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_LONG = Long.MAX_VALUE
        const val FLAG_TWO = 2
        const val MIN_LONG = Long.MIN_VALUE
        const val FIRST_HEAT_TYPE = 1
        const val maxRetries = 3
        private const val CACHE_EXPIRE_MS = 1_800_000L
        const val DEFAULT_TIMEOUT_MS = 30_000L
    }
}
