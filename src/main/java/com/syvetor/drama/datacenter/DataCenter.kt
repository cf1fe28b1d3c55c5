/*
 * Keeps one shared, in-memory copy of the user's drama profile (config, balances, ticket counts,
 * view records, withdraw settings) and the drama lists built from it, and answers callers through
 * callbacks. Most getters answer from a field when it is already set. Otherwise they call
 * loadIndexConfig and read the field again in its callback. Replies from DramaNetModel are parsed
 * by companion helpers, which update the fields, rewrite JSON records through EventReporter2 and
 * hand results to ThreadUtils2 or MainThreadPoster. Drama lists from several sources are fetched
 * side by side with RxJava zip, combined by a MergeFunction and cached with elapsed-realtime
 * stamps that isWithinWindow checks. Fetches that overlap are folded into one with AtomicBoolean
 * flags and CopyOnWriteArrayList queues; the request that finishes drains each queue and then
 * clears it.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppHelper2
import unnamed.AppPrefs
import unnamed.BiCallback
import unnamed.BooleanIntCallback
import unnamed.CollectionFactory
import unnamed.ConfigResponse
import unnamed.DataListener
import unnamed.DateUtils2
import unnamed.DebugFlags
import unnamed.DecimalUtils
import unnamed.DramaContent
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaQuery
import unnamed.DramaTypeItem
import unnamed.EventReporter2
import unnamed.IdListResponse
import unnamed.JsonUtils2
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.ReceiveAwardBean
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadUtils2
import unnamed.UserProfile

class DataCenter private constructor() {
    companion object {
        private const val cacheTimeoutMillis = 10 * 60 * 1000L
        const val MIN_LONG = Long.MIN_VALUE
        const val FIRST_HEAT_TYPE = 1
        const val maxRetries = 3
        const val MAX_LONG = Long.MAX_VALUE
        const val FLAG_TWO = 2
        /**
         * Thirty minutes, passed as the Long to loadIndexConfig by the statistics and ticket
         * requests and as the list window by searchDrama.
         */
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        /**
         * Default first argument of loadIndexConfig, 30 s, used whenever a caller passes only the
         * callback.
         */
        const val DEFAULT_TIMEOUT_MS = 30 * 1000L

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * lazy uses its default synchronized mode. The first caller on any thread builds the
         * single DataCenter, running the init block once, and every later call to getInstance,
         * instance, get, getDataCenter or resolveInstance returns that same object.
         */
        private val dataCenterLazy = lazy { DataCenter() }
        @JvmStatic
        fun getInstance(): DataCenter = dataCenterLazy.value

        val instance: DataCenter
            @JvmName("instance") get() = dataCenterLazy.value

        fun get(): DataCenter = dataCenterLazy.value

        fun getDataCenter(): DataCenter = dataCenterLazy.value

        /**
         * Bridges the callback-based loadIndexConfig into an RxJava emitter. The Boolean outcome
         * is handed to MainThreadPoster and emitted once, which is what a zip needs to pair it
         * with the other sources. l is passed through unchanged as loadIndexConfig's first
         * argument.
         */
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

        /**
         * Turns string ids into Longs for the drama service's detail request and emits one list
         * per answer, so a zip waiting on this source receives a value. Example: ["12", "ab", "7"]
         * requests ids [12, 7].
         */
        private fun emitDramaDetails(list: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
            val ids = ArrayList<Long>()
            for (s in list) {
                try {
                    // toLong throws NumberFormatException for text that is not a whole number. The
                    // catch drops that id and goes on, so one bad id does not cancel the request.
                    ids.add(s.toLong())
                } catch (e: Exception) {
                    // ids that are not numbers are skipped
                }
            }
            ComponentManager.getInstance().getDramaService()
                .requestDramaDetail(AppHelper2.getApplication(), ids) { result: List<DramaInfo>? ->
                    if (result == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // A null answer becomes an empty list rather than no emission, so the zip
                        // in requestDramaDetailsAndCache can still complete its merge.
                        emitter.onNext(ArrayList())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        emitter.onNext(result)
                    }
                }
        }

        /**
         * Asks the drama service for recommended dramas at the given index, with Int.MAX_VALUE as
         * the size argument, and emits the answer through MainThreadPoster.
         */
        private fun emitRecommendDramas(index: Int, emitter: ObservableEmitter<List<DramaInfo>>) {
            ComponentManager.getInstance().getDramaService()
                .requestRecommendDramas(AppHelper2.getApplication(), index, Int.MAX_VALUE) { list: List<DramaInfo> ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
                    MainThreadPoster.post { emitter.onNext(list) }
                }
        }
        @JvmField
        val EMPTY_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * The VolleyError is not inspected. Any failure turns into the same fixed failure text,
         * handed to ThreadUtils2.runOnUiThread.
         */
        private fun onFailureText(callback: ((String) -> Unit)?, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { sendFailureText(callback) }
        }

        private fun deliverConfig(callback: (ConfigResponse?) -> Unit, response: ConfigResponse?) {
            callback(response)
        }

        // Queues the callback while a count request is running, otherwise starts a new request
        private fun queueCountCallback(callback: ((Int) -> Unit)?, center: DataCenter) {
            // A null callback is dropped. While a level request is in flight (isLoading set by
            // requestCount), the callback waits in countListeners for notifyCountListeners.
            // Otherwise it starts a request of its own through requestCount.
            if (callback != null) {
                if (center.isLoading.get()) {
                    center.countListeners.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        /**
         * Error path of the zipped loads: the Throwable is discarded and the caller gets an empty
         * list, so callbacks see an empty result rather than no call.
         */
        private fun <T> failWithEmptyList(callback: (List<T>) -> Unit, error: Throwable) {
            callback(ArrayList())
        }

        /**
         * A null list is replaced by an empty one, and the callback always runs through
         * ThreadUtils2.runOnUiThread.
         */
        private fun postDramaList(callback: (List<DramaInfo>) -> Unit, list: List<DramaInfo>?) {
            ThreadUtils2.runOnUiThread { callback(list ?: ArrayList()) }
        }

        /**
         * Zip source for loadMergedDramas. It emits the top-drama items built by requestDramaZP,
         * with timeout passed on as that method's Long.
         */
        private fun emitAllDramaList(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.requestDramaZP(timeout) { list ->
                ThreadUtils2.post { emitter.onNext(list) }
            }
        }

        /**
         * Each item passes through DramaItem.copy, so the caller can change what it receives
         * without touching the list handed in.
         */
        private fun deliverFilteredItems(callback: (List<DramaItem>) -> Unit, center: DataCenter, list: List<DramaItem>) {
            callback(list.map { DramaItem.copy(it) })
        }

        /**
         * Reads one string field of the reply and parses it with fastjson into IdListResponse.
         * firstIds and secondIds are delivered independently, so a caller may get one callback,
         * both or none when the field, the parse result or a list is missing.
         */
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

        /**
         * Iterating a CopyOnWriteArrayList walks a snapshot, so listeners can be added from other
         * threads during the loop without a ConcurrentModificationException. Emptying the queue
         * and clearing isLoading afterwards lets the next queueCountCallback start a fresh
         * request.
         */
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

        /**
         * Same drain as notifyCountListeners, except that every listener receives 1.
         */
        private fun notifyCountListenersWithOne(center: DataCenter) {
            for (listener in center.countListeners) {
                listener(1)
            }
            center.countListeners.clear()
            center.isLoading.set(false)
        }

        /**
         * Zip source for loadMergedDramas. It emits the drama-service list from
         * requestDramaItemsByCSJ, where timeout is the freshness window for recommendList.
         */
        private fun emitDramaListByRecommend(center: DataCenter, timeout: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.requestDramaItemsByCSJ(timeout) { list ->
                ThreadUtils2.post { emitter.onNext(list) }
            }
        }

        // On error the stored count is lowered by one (not below zero) and reported again
        private fun onUpdateCountError(center: DataCenter, callback: ((String) -> Unit)?, error: VolleyError?) {
            ThreadUtils2.runOnUiThread { sendFailureText(callback) }
            // Example: 3 becomes 2, and 0 becomes -1 and then 0. updateCounts also rewrites both
            // counts into the EventReporter2 record, with pageIndex kept as it is.
            val count = center.currentIndex - 1
            center.updateCounts(if (count < 0) 0 else count, center.pageIndex)
        }

        /**
         * Fixed error text for the callback through runOnUiThread; the VolleyError itself is not
         * read.
         */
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

        private fun resolveInstance(): DataCenter {
            return dataCenterLazy.value
        }
        
        /**
         * Parses a ReceiveAwardBean from one string field of the reply. The four award values go
         * to saveDetailSettings and the bean takes the current balanceCode. Two chained
         * dealShowWithdrawBalance calls then format requestId (stored in result) and awardKey
         * before ReceiveAward2SuccessCallback gets the bean. An empty or missing field sends the
         * fixed failure text to function1 instead.
         */
        private fun handleReceiveAward(center: DataCenter, function: ((ReceiveAwardBean) -> Unit)?, function1: ((String) -> Unit)?, obj: JSONObject?) {
            val s = obj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (!s.isNullOrEmpty()) {
                val parsed = JSON.parseObject(s, ReceiveAwardBean::class.java)
                center.saveDetailSettings(parsed.awardKey, parsed.cashback, parsed.sceneType, parsed.scene)
                parsed.apply {
                    balanceCode = center.balanceCode
                    // The second formatting call sits inside the first one's callback, so result
                    // is already set when ReceiveAward2SuccessCallback sees the bean.
                    center.dealShowWithdrawBalance(this.requestId.toString()) { detailInfo ->
                        parsed.result = detailInfo
                        center.dealShowWithdrawBalance(this.awardKey.toString(), ReceiveAward2SuccessCallback(parsed, function))
                    }
                }
                // Separately from the formatting chain, the shared DramaCommonWebView is refreshed
                // when the user mode contains the marker that containsMarker tests for.
                center.getUserMode { entry ->
                    if (center.containsMarker(entry)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            } else {
                ThreadUtils2.post {
                    sendFailureText(function1)
                }
            }
        }

        private val INNER_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val SHARED_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * A null list becomes an empty mutable list. Otherwise every item is copied with
         * DramaItem.copy, so the list delivered is never the instance the merge produced.
         */
        private fun deliverItemCopies(
            function: (List<DramaItem>) -> Unit,
            list: List<DramaItem>?
        ) {
            if (list == null) {
                function.invoke(mutableListOf())
                return
            }
            val copyList = ArrayList<DramaItem>()
            list.forEach { item ->
                copyList.add(DramaItem.copy(item))
            }
            function.invoke(copyList)
        }

        fun getSessionId(center: DataCenter): String? {
            return center.dataKey
        }

        private fun notifyEmpty(function: (List<DramaInfo>?) -> Unit) {
            function(null)
        }

        fun getPendingCount(center: DataCenter): Int {
            return center.cachedWithdrawGuide
        }
        
        /**
         * Final step of loadMergedDramas. If a stored list (dramaList2) is younger than l ms, the
         * fresh items are ignored and the stored list is returned without any id listed in a type
         * config's excludeIds. Otherwise the fresh items are stored, cacheTime is stamped and
         * copies are returned. Example: with l = 30000 and cacheTime 10 s ago the stored list is
         * reused; with l = Long.MIN_VALUE it is always replaced.
         */
        private fun filterNewItems(function: (List<DramaItem>) -> Unit, center: DataCenter, l: Long, items: List<DramaItem>?) {
            // A null list returns an empty result before the cache is looked at, so even a fresh
            // stored list is not delivered in that case.
            if (items == null) {
                function(ArrayList())
                return
            }
            val cachedList = center.dramaList2
            if (cachedList != null && center.isWithinWindow(l, center.cacheTime)) {
                val excluded = ArrayList<String>()
                val config = center.cachedConfig
                if (config != null) {
                    val configList = config.dramaTypeConfigs
                    if (configList != null) {
                        for ((_, typeConfig) in configList.withIndex()) {
                            if (typeConfig != null) {
                                excluded.addAll(typeConfig.excludeIds)
                            }
                        }
                    }
                }
                val filtered = ArrayList<DramaItem>()
                cachedList.forEach { item ->
                    if (!excluded.contains(item.dramaId)) {
                        val copy = DramaItem.copy(item)
                        filtered.add(copy)
                    }
                }
                function(filtered)
            } else {
                // The stamp uses elapsedRealtime, the same clock isWithinWindow reads, so changes
                // to the wall clock do not move the window.
                center.cacheTime = SystemClock.elapsedRealtime()
                val copyList = ArrayList<DramaItem>()
                items.forEach { item ->
                    val copy = DramaItem.copy(item)
                    copyList.add(copy)
                }
                // The stored list keeps the original items while the caller gets copies, so later
                // edits by callers cannot leak into the cache.
                center.dramaList2 = items
                function(copyList)
            }
        }
        const val LONG_MIN_VALUE = Long.MIN_VALUE
        const val TYPE_ONE = 1
        const val LONG_MAX_VALUE = Long.MAX_VALUE
        const val TYPE_TWO = 2
        const val DEFAULT_INTERVAL_MS = 30000L

        private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * Any network error reports false; the error itself is not used.
         */
        private fun notifyFailure(function: (Boolean) -> Unit, e: VolleyError) {
            function(false)
        }

        /**
         * Reads an int from the data object (1 when the field is absent) and writes it into an
         * EventReporter2 record built from a fixed key pair. Then, through runInUIThread, it
         * passes the value to every queued count listener and clears isLoading.
         */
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
                EventReporter2.putValue(cacheObject)
                ThreadUtils2.runInUIThread {
                    notifyCountListeners(dataCenter, count)
                }
            }
        }

        /**
         * Handles the reply to requestDramaDetail(item, query, ...). The payload is parsed twice:
         * with fastjson into MovieTicketBalanceBean for typed values, and with org.json for raw
         * objects and arrays that go into EventReporter2 records unchanged. State is updated in a
         * fixed order: balances, ticket counts, optional discount, statistics, view records,
         * reward configs, user and level, then formatted texts and unlock ranges, before the bean
         * is delivered. An empty payload sends a fixed text to errorHandler.
         */
        private fun parseTicketResponse(
            dataCenter2: DataCenter,
            dramaItem: DramaItem,
            responseCallback: ((MovieTicketBalanceBean) -> Unit)?,
            errorHandler: ((String) -> Unit)?,
            response: JSONObject?
        ) {
            val content = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (!content.isNullOrEmpty()) {
                val dataObject = JSONObject(content)
                val balResp = JSON.parseObject(content, MovieTicketBalanceBean::class.java)
                dataCenter2.saveDetailSettings(
                    balResp.balance, balResp.totalBalance, balResp.ticketCount, balResp.ticketLevel
                )
                // Replaces currentIndex and pageIndex with the counts from the reply and writes
                // them into the record as well.
                dataCenter2.updateCounts(balResp.freeCount, balResp.freeLimit)
                // 修改折扣ration
                if (dataObject.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    // The -1.0 default never reaches the record, because applyDiscountRate ignores
                    // negative values.
                    val discount = dataObject.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                    // 更新下对应的折扣
                    dataCenter2.applyDiscountRate(discount)
                }
                val extraObj = dataObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveUserStatistics(balResp.statistics, extraObj)
                val dramaArray = dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveArray(dramaArray)
                val withdrawArr = dataObject.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                dataCenter2.saveRewardConfigs(balResp.rewardConfigs, withdrawArr)
                balResp.balanceCode = dataCenter2.balanceCode
                dataCenter2.updateCachedUserAndLevel(balResp.userId, balResp.level)
                // dealShowWithdrawBalance formats the amount through getBalanceInfo and
                // DealShowWithdrawBalanceCallback; the lambdas here only store the resulting text
                // on the bean.
                dataCenter2.dealShowWithdrawBalance("${balResp.ticketAmount}") {
                    balResp.ticketAmountText = it
                }
                dataCenter2.dealShowWithdrawBalance("${balResp.balance}") {
                    balResp.balanceText = it
                }
                // 应用解锁范围
                dataCenter2.applyUnlockRanges(dramaItem, false)
                dataCenter2.getUserMode { userMode ->
                    // 判断当前是否需要同步
                    if (dataCenter2.containsMarker(userMode)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
                ThreadUtils2.runInUIThread {
                    deliverBalance(responseCallback, balResp)
                }

            } else {
                ThreadUtils2.runInUIThread {
                    notifyEmpty2(errorHandler)
                }
            }

        }

        private fun notifyEmpty2(errorHandler: ((String) -> Unit)?) {
            errorHandler?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * The failure text goes out through runInUIThread; the VolleyError is not inspected.
         */
        private fun notifyFailureAsync(errorHandler: ((String) -> Unit)?, e: VolleyError) {
            ThreadUtils2.runInUIThread {
                notifyEmpty2(errorHandler)
            }
        }

        private const val TEN_MINUTES_MS: Long = 10 * 60 * 1000L

        @JvmField
        val STRING_CONSTANT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val INTERNAL_STRING_CONSTANT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getConfig(center: DataCenter): UserProfile.MemberInfo? {
            return center.config
        }

        private fun logVolleyError(error: VolleyError) {
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            error.toString()
        }

        /**
         * Applies an index reply to the in-memory fields. requestTime is the elapsedRealtime taken
         * when the request started, and lastReportMillis is when reportEvent last wrote the
         * record. A request started before that write is answered with true and nothing is
         * applied, so an older reply cannot overwrite newer local state. Example: request at 5000
         * ms and record written at 6200 ms, so the reply is discarded. A -1 on either side turns
         * the check off.
         */
        private fun parseDramaResponse(requestTime: Long, center: DataCenter,
                                       callback: (Boolean) -> Unit, doApply: Boolean, response: JSONObject?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (requestTime != -1L && center.lastReportMillis != -1L && requestTime < center.lastReportMillis) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // The callback gets true both for a discarded stale reply and for an applied one.
                callback.invoke(true)
                return
            }
            val json = response?.optString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            if (json != null) {
                val profile = JSON.parseObject(json, UserProfile::class.java)
                if (profile != null) {
                    // doApply comes from loadIndexDramas' isFirstPage, so only first-page replies
                    // replace cachedConfig.
                    if (doApply) {
                        center.cachedConfig = profile.configInfo
                    }

                    // categoryId is taken from the first reply that supplies it and kept after
                    // that; getDramaSourceType and requestDramaListHistory read it.
                    if (center.categoryId == null) {
                        center.categoryId = profile.dramaSourceType
                    }

                    // dataKey holds the user mode that containsMarker, formatTicketPrice and
                    // computeDisplayPrice test. lastQuery keeps the real user mode for
                    // getRealUserMode.
                    center.dataKey = profile.userMode
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.userMode)
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.realUserMode)
                    center.lastQuery = profile.realUserMode
                    center.lotteryAndLevelWithdrawVersion = profile.lotteryAndLevelWithdrawVersion
                    center.hasMore2 = profile.newUser
                    center.cachedBalanceInfo = profile.balanceInfo
                    center.currentIndex = profile.currMovieTicket
                    center.pageIndex = profile.totalMovieTicket
                    center.balanceInfo = profile.userStatisticalData
                    center.dramaList = profile.viewDramaDetails
                    center.recordList2 = profile.withdrawInfos
                    center.retryCount = profile.viewOrder
                    center.config = profile.memberInfo
                    center.balanceCode = profile.userLevel
                    center.lastUpdateTime = profile.userExp
                    center.lastVersion = profile.firstUnlockAwardStatus
                    center.cachedSetting = profile.firstUnlockAwardEpisodeNo

                    // 设置新用户标识
                    val userUtil = UserUtil
                    // The UserUtil new-user flag is written only while it is still null, so the
                    // first reply sets it and later replies leave it alone.
                    if (userUtil.getIsNewUser() == null) {
                        userUtil.setIsNewUser(profile.newUser)
                    }

                    center.cachedWithdrawGuide = profile.withdrawGuide
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).plus(profile.withdrawGuide)
                    center.currentFilter = profile.fastAdConfig
                    // Server time from the reply goes to ServerClock, which
                    // memberUserWhetherItWorks compares with the member expiry time.
                    ServerClock.setServerTime(profile.currTime)
                    // The whole reply is written through reportEvent with requestTime, which
                    // repeats the staleness check and stamps lastReportMillis.
                    center.reportEvent(
                        JSONObject(json),
                        requestTime
                    )
                    // requestIndex is handed to ThreadUtils2.runTask and may prefetch the
                    // drama-service list. The callback below does not wait for it.
                    ThreadUtils2.runTask(Runnable { center.requestIndex(center) }, true)

                    callback.invoke(true)
                    return
                }
            }
            // Reached when the field is missing or fastjson returns null; all fields keep their
            // previous values.
            callback.invoke(false)
        }

        fun getValue(
            center: DataCenter,
            balance: UserProfile.BalanceInfo,
            price: String
        ): String {
            return center.formatTicketPrice(balance, price)
        }

        /**
         * 请求展示数据
         */
        private fun requestDramaItems(callback: (List<DramaInfo>) -> Unit) {
            // Fetches the drama service's list for the application context and passes it unchanged
            // to the callback.
            ComponentManager.getInstance().getDramaService().requestDramaList(
                AppHelper2.getApplication()
            ) { list: List<DramaInfo> ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ).plus(list.size)
                callback.invoke(list)
            }
        }

        /**
         * On a level request error, every queued count listener receives 0 and isLoading is
         * cleared.
         */
        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadUtils2.post {
                notifyCountListeners(center, 0)
            }
        }
        const val THIRD_HEAT_TYPE = 3
        const val CACHE_VALID_MS = 30000L

        private val CACHE_KEY_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun deliverBalance(function: (UserProfile.BalanceInfo) -> Unit, balance: UserProfile.BalanceInfo) {
            function(balance)
        }

        private fun invokeCount(function: ((Int) -> Unit)?, count: Int) {
            function?.invoke(count)
        }

        /**
         * Error path that answers with an empty DramaItem list through MainThreadPoster; the
         * Throwable is not read.
         */
        private fun onEmptyListError(function: (Any?) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.post { function(ArrayList<DramaItem>()) }
        }

        // Applies the earned balance from the response and reports the resolved value on the main thread.
        private fun handleEarnReceive(center: DataCenter, callback: (String?) -> Unit, json: JSONObject) {
            val data = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                // optDouble without a default gives NaN when the field is missing. NaN later makes
                // the callback receive null instead of a formatted amount.
                val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // -1.0 marks a missing balance, and only a balance that is present is written
                // through saveDetailSettings.
                val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
                if (balance != -1.0) {
                    center.saveDetailSettings(balance, null, null, null)
                }
                // getBalanceInfo supplies the ratio configs that formatTicketPrice needs. The
                // added amount, for example 0.5 as "0.5", is formatted with them.
                center.getBalanceInfo { accountBalance ->
                    MainThreadPoster.post {
                        if (addBalance.isNaN()) {
                            callback(null)
                        } else {
                            callback(center.formatTicketPrice(accountBalance, addBalance.toString()))
                        }
                    }
                }
            }
        }

        // Handles the drama detail response; on a missing payload the remaining times are decreased.
        private fun handleDramaDetail(
            center: DataCenter,
            type: Int,
            item: DramaItem,
            function: ((String) -> Unit)?,
            function1: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            // function receives texts and function1 receives counts. dramaEvent passes its onError
            // and onSuccess in that order.
            val data = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                // count is read once and reused for every function1 call below; updateCounts gets
                // two further ints from the same data object.
                val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.updateCounts(
                    data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                    data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                )
                // -1 when the field is absent, which updateSelectedEpisode treats as "leave the
                // selection alone".
                center.updateSelectedEpisode(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
                try {
                    val statistics = JSON.parseObject(
                        data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserProfile.UserStatistics::class.java
                    )
                    // For event type 2 the answer depends on whether the statistics changed. The
                    // same dataTime as the stored statistics sends the fixed text to function, a
                    // different one sends count to function1, and no stored statistics sends
                    // nothing. Every other type always sends count.
                    if (type == 2) {
                        val current = center.balanceInfo
                        if (current != null) {
                            if (current.dataTime == statistics.dataTime) {
                                MainThreadPoster.post { invokeWithMessage(function) }
                            } else {
                                MainThreadPoster.post { invokeCountOnChange(function1, count) }
                            }
                        }
                    } else {
                        MainThreadPoster.post { invokeCount(function1, count) }
                    }
                    // Stored only after the comparison above, so the comparison always sees the
                    // previous statistics. A parse failure here is swallowed by the catch, and the
                    // steps after it still run.
                    center.saveUserStatistics(
                        statistics,
                        data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } catch (e: Exception) {
                }
                // fastjson.parseArray of the view-record string replaces dramaList through
                // saveRewardConfigs. applyUnlockRanges then rebuilds the item's episodes from the
                // new records.
                center.saveRewardConfigs(
                    JSON.parseArray(
                        data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        UserProfile.ViewDramaRecord::class.java
                    ),
                    data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                center.applyUnlockRanges(item, true)
            } else {
                // With no data object, a hint text is posted and currentIndex drops by one, not
                // below 0, as in onUpdateCountError.
                MainThreadPoster.post { invokeWithHint(function) }
                val remaining = center.currentIndex - 1
                center.updateCounts(if (remaining >= 0) remaining else 0, center.pageIndex)
            }
        }

        private fun onListError(function: (List<DramaInfo>) -> Unit, error: Throwable) {
            function(ArrayList())
        }

        private fun invokeCountOnChange(function: ((Int) -> Unit)?, count: Int) {
            function?.invoke(count)
        }

        /**
         * A null reply, or a fastjson parse that throws, delivers null. Otherwise the parsed
         * ConfigResponse is delivered, which may itself be null. Both paths go through
         * MainThreadPoster.
         */
        private fun handleConfig(center: DataCenter, function: (ConfigResponse?) -> Unit, json: JSONObject?) {
            if (json != null) {
                val text = json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val config = JSON.parseObject(text, ConfigResponse::class.java)
                    MainThreadPoster.post { deliverConfig(function, config) }
                    return
                } catch (e: Exception) {
                }
            }
            MainThreadPoster.post { deliverConfig(function, null) }
        }
        const val MODE_ONE = 1
        const val MODE_THREE = 3
        const val MODE_TWO = 2


        /**
         * Zip source for loadDramaList. It emits the top-drama items from requestDramaZP through
         * ThreadUtils2.post.
         */
        private fun subscribeAllDramas(
            instance: DataCenter, id: Long, emitter: ObservableEmitter<List<DramaItem>>
        ) {
            instance.requestDramaZP(id) { result ->
                ThreadUtils2.post {
                    emitter.onNext(result)
                }
            }
        }

        /**
         * 错误处理
         */
        private fun handleError(
            function: (ConfigResponse?) -> Unit,
            e: VolleyError
        ) {
            // Unlike the success path in handleConfig, the null answer here goes through
            // ThreadUtils2.runTask rather than MainThreadPoster.
            ThreadUtils2.runTask {
                function(null)
            }
        }


        private fun invokeWithMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithNotice(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithHint(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverBalance(function: ((MovieTicketBalanceBean) -> Unit)?, balance: MovieTicketBalanceBean) {
            function?.invoke(balance)
        }


        private fun deliverDramaList(function: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            function(center.copyToArrayList(list))
        }

        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaInfo>>) {
            emitter.onNext(ArrayList())
        }

        private fun deliverDramaItem(function: (DramaItem) -> Unit, item: DramaItem) {
            function(item)
        }

        // 缓存可用且未在加载时直接回调，否则加入监听列表等待加载完成
        private fun deliverOrQueue(center: DataCenter, function: (List<DramaInfo>) -> Unit) {
            // Called from requestDramaItemsByCSJ when another fetch holds the fetching flag. If
            // that fetch has finished (flag cleared, recommendList set and stamped), the stored
            // list is delivered; Long.MAX_VALUE lets any stamp count as recent. Otherwise the
            // callback joins dramaListeners and is served when the running fetch drains them.
            val cached = center.recommendList
            if (cached != null && !center.fetching.get() && center.isRecentlyFetched(Long.MAX_VALUE)) {
                ThreadUtils2.post { deliverDramaList(function, center, cached) }
                return
            }
            center.dramaListeners.add(function)
        }
        val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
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

        @JvmField
        val EXPORTED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Real user mode from the last applied reply; getRealUserMode returns it without loading when
     * it is set.
     */
    private var lastQuery: String? = null
    /**
     * Taken from the reply's viewOrder. resolveLevel(drama) returns it plus one when neither the
     * item nor a view record has an order.
     */
    private var retryCount = 0

    /** 短剧列表数据 */
    var dramaList: MutableList<UserProfile.ViewDramaRecord>? = null
    private var cachedIndex: Int? = null
    var currentDrama: DramaItem? = null
    /**
     * Total tickets, kept together with currentIndex (current tickets). Both come from replies,
     * updateCounts, or the stored profile read in requestUserMovieTicket.
     */
    internal var pageIndex = 0
    private var userStatistics: UserProfile.UserStatistics? = null
    private var hasMore = false
    private var dramaInfoList: List<DramaInfo>? = null
    internal var currentIndex = 0
    private var cachedCount: Int? = null
    /**
     * Config from a first-page reply. Many getters treat a non-null value as "profile loaded" and
     * skip loadIndexConfig.
     */
    internal var cachedConfig: UserProfile.ConfigInfo? = null
    /**
     * User mode string from the reply; getUserMode answers from it directly when it is set.
     */
    private var dataKey: String? = null
    private var previousDrama: DramaInfo? = null
    private var cachedType: Int? = null
    /**
     * Drama-service list stored by requestDramaItemsByCSJ and stamped by lastFetchTime.
     */
    private var recommendList: List<DramaInfo>? = null
    private var cachedFlag: Boolean? = null
    private var categoryId: Int? = null
    private var extraInfo: JSONObject? = null
    private var lastUpdateTime = 0L
    private var cachedSettings: DataListener? = null
    private var recordList: List<UserProfile.WithdrawInfo>? = null
    private var lastVersion: Int? = null
    /**
     * User level, set from replies, stored-profile reads and updateCachedUserAndLevel, and copied
     * onto award and ticket beans.
     */
    private var balanceCode = 0

    /**
     * Runs once, when the lazy singleton is first built. It passes a one-pair JSON object to
     * EventReporter2.removeValue before any field is used.
     */
    init {
        val dataJson = JSONObject()
        dataJson.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventReporter2.removeValue(dataJson)
    }

    private var lastSyncTime = -1L
    internal val loading = AtomicBoolean(false)
    internal val pendingCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * elapsedRealtime of the last drama-service list. -1 means never fetched, which isWithinWindow
     * treats as not recent.
     */
    private var lastFetchTime: Long = -1L
    /**
     * Set by the first requestDramaItemsByCSJ caller through compareAndSet and cleared after
     * dramaListeners are drained, so only one list request runs at a time.
     */
    private val fetching: AtomicBoolean = AtomicBoolean(false)
    private val dramaListeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    /**
     * elapsedRealtime when filterNewItems last stored dramaList2; -1 until then.
     */
    private var cacheTime: Long = -1L
    /**
     * elapsedRealtime of the last record write by reportEvent. Index replies for requests started
     * earlier are discarded.
     */
    private var lastReportMillis: Long = -1L
    internal var lastLoadTime: Long = -1L

    // 短剧详情缓存
    var dramaCache = hashMapOf<Int, MutableList<DramaItem>>()
    private var loadingFlag = AtomicBoolean(false)
    /**
     * Count callbacks waiting on a level request, drained and cleared by notifyCountListeners or
     * notifyCountListenersWithOne.
     */
    private var countListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private fun requestIndexConfig(l: Long, function: (Boolean) -> Unit) {
        loadIndexConfig(l, function)
    }

    /**
     * configId -1 means no change. Otherwise the user's withdraw info takes the configId and
     * copies cashbackRatio and withdrawRatio from the ratio config with that id; a later duplicate
     * overwrites an earlier one. The whole cachedBalanceInfo is then serialized with fastjson into
     * the stored record. Nothing happens when the balance or its withdraw info is missing.
     */
    private fun updateSelectedEpisode(configId: Int) {
        if (configId != -1) {
            val balance = this.cachedBalanceInfo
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
                    val infoExt = EventReporter2.getValue(dataJson0)
                    if (infoExt != null) {
                        try {
                            val idExt = JSONObject(infoExt)
                            idExt.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                JSONObject(JSON.toJSONString(this.cachedBalanceInfo))
                            )
                            EventReporter2.putValue(idExt)
                        } catch (e: Exception) {
                            // malformed saved data is ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes up to four values into cachedBalanceInfo and into a nested object of a stored record,
     * where null means "leave unchanged". A non-null newBalance sets balance and showBalance,
     * which is formatted by formatTicketPrice with the current ratio configs. firstCount and
     * secondCount are written only when given and when the nested object exists. Callers pass
     * award, ticket or balance values in these slots. The record is written back even when nothing
     * changed.
     */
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

        val dataJson = EventReporter2.getValue(dataJson0)
        val rootJson = JSONObject(dataJson)
        val currentItemJson = rootJson.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        val balance = this.cachedBalanceInfo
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
        EventReporter2.putValue(rootJson)
    }

    /**
     * True only when a fetch has happened (stamp above 0) and at most interval ms have passed on
     * the elapsed-realtime clock. Example: stamp 10000, now 25000, interval 30000 gives 15000 ≤
     * 30000, so true.
     */
    private fun isRecentlyFetched(interval: Long): Boolean {
        return lastFetchTime > 0L && SystemClock.elapsedRealtime() - lastFetchTime <= interval
    }

    /**
     * The thresholds are tested in order, so a value at or above the first returns 2 even if it
     * also passes the second. A value below both returns 4.
     */
    private fun resolveLevel(decimal: BigDecimal): Int {
        if (decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return 2
        }
        if (decimal >= BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return 3
        }
        return 4
    }
    /**
     * Set by requestCount and cleared when count listeners are drained; queueCountCallback uses it
     * to join a request that is running.
     */
    private var isLoading = AtomicBoolean(false)
    private var allDramas: List<DramaInfo>? = null
    private var cachedSetting: Int? = null
    private var maxCount: Int? = null
    private var heatType: Int = 0
    private var lastReportTime: Long = 0L

    /**
     * The Long and the callback are handed, together with this instance, to
     * RequestIndexConfigCallback for the config manager's getUser call. Callers pass values such
     * as Long.MAX_VALUE, Long.MIN_VALUE, -1, 1000, 30 s, 30 min and, in memberUserWhetherItWorks,
     * a drama id.
     */
    private fun loadIndexConfig(timeout: Long = DEFAULT_TIMEOUT_MS, callback: (Boolean) -> Unit) {
        ComponentManager.getInstance().getConfigManager().getUser(
            RequestIndexConfigCallback(timeout, this, callback)
        )
    }

    /**
     * Loads three sources side by side and merges them: top-drama items (requestDramaZP), the
     * config-loaded flag (requestAllDramaList) and the drama-service list
     * (requestDramaItemsByCSJ). zip waits for one value from each, and each source emits once per
     * answer, so one merged list comes out. That list passes through filterNewItems with timeout
     * as the cache window, and an error gives an empty list.
     */
    @SuppressLint("CheckResult")
    private fun loadMergedDramas(timeout: Long, cacheMills: Long, callback: (List<DramaItem>) -> Unit) {
        val center = this
        val allDramaObservable = Observable.create<List<DramaItem>> { emitter ->
            emitAllDramaList(center, timeout, emitter)
        }
        val recommendedObservable = Observable.create<Boolean> { emitter ->
            center.requestAllDramaList(center, timeout, emitter)
        }
        val heatTypeObservable = Observable.create<List<DramaInfo>> { emitter ->
            emitDramaListByRecommend(center, timeout, emitter)
        }
        // The merger reads cachedConfig at merge time, which is after requestAllDramaList's load
        // has reported, because zip merges only once all three sources have emitted.
        val merger: MergeFunction = createMergeFunction(cacheMills)
        // The lambda reorders the arguments: merge takes the drama-service infos first and the
        // top-drama items last, and puts those items ahead of the wrapped infos.
        Observable.zip(
            allDramaObservable,
            recommendedObservable,
            heatTypeObservable,
            Function3<List<DramaItem>, Boolean, List<DramaInfo>, List<DramaItem>> { list, flag, list1 ->
                merger.merge(list1, flag, list)
            }
        ).subscribeOn(Schedulers.io()).subscribe({ result ->
            filterNewItems(callback, center, timeout, result)
        }, { error -> failWithEmptyList(callback, error) })
    }

    /**
     * Sets both counters and, when a record exists, writes them into it through reportEvent with
     * -1. That skips the staleness check but stamps lastReportMillis, so an index reply requested
     * before this call will be discarded.
     */
    private fun updateCounts(total: Int, page: Int) {
        currentIndex = total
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
                valueJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex)
                valueJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageIndex)
                reportEvent(valueJson, -1L)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Linear search that returns the first info whose dramaId equals id, as the object itself
     * rather than a copy.
     */
    private fun findDramaByTitle(id: String, allList: List<DramaInfo>): DramaInfo? {
        for (item in allList) {
            if (item.dramaId == id) {
                return item
            }
        }
        return null
    }

    /**
     * The start time is taken before the request, so parseDramaResponse can tell whether a local
     * write happened while the request was in flight. isFirstPage also decides whether the reply
     * replaces cachedConfig.
     */
    internal fun loadIndexDramas(isFirstPage: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val center = this
        DramaNetModel.instance.requestIndexDramas(
            isFirstPage,
            { response -> parseDramaResponse(elapsedRealtime, center, callback, isFirstPage, response) },
            { error -> notifyFailure(callback, error) }
        )
    }

    /**
     * Shallow copy: a new list that holds the same DramaInfo objects.
     */
    private fun copyDramaList(list: List<DramaInfo>): List<DramaInfo> {
        val snapshot = ArrayList<DramaInfo>()
        list.forEach { item ->
            snapshot.add(item)
        }
        return snapshot
    }

    /**
     * Merged list from the last rebuild in filterNewItems, reused while cacheTime is within the
     * caller's window.
     */
    private var dramaList2: List<DramaItem>? = null

    /**
     * Withdraw guide from replies or the stored profile. getWithdrawGuideTest treats 0 as unknown.
     */
    private var cachedWithdrawGuide = 0

    /**
     * A non-null list replaces dramaList with a mutable copy. The raw array is written into the
     * record only when the list, the array and the record are all present; a record org.json
     * cannot parse is left as it is.
     */
    private fun saveRewardConfigs(list: List<UserProfile.ViewDramaRecord>?, array: JSONArray?) {
        if (list != null) {
            dramaList = list.toMutableList()
            if (array != null) {
                val eventJson = JSONObject()
                eventJson.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cached = EventReporter2.getValue(eventJson)
                if (cached != null) {
                    try {
                        val cachedJson = JSONObject(cached)
                        cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        EventReporter2.putValue(cachedJson)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Serves the drama-service list with one request at a time. A stored list younger than l ms is
     * delivered directly. Otherwise the caller that wins compareAndSet on fetching registers
     * itself and sends the request, and every other caller is posted to deliverOrQueue. Example: l
     * = Long.MAX_VALUE reuses any stored list, and l = -1 always requests.
     */
    private fun requestDramaItemsByCSJ(l: Long, function: (List<DramaInfo>) -> Unit) {
        // 优先使用缓存；缓存在有效期内直接返回
        val cachedList = recommendList
        if (cachedList != null && isWithinWindow(l, lastFetchTime)) {
            ThreadUtils2.post {
                deliverDramaList(function, this, cachedList)
            }
            return
        }
        
        if (fetching.compareAndSet(false, true)) {
            // 首次拉取：挂载回调，随后发起请求
            dramaListeners.add(function)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The list and its stamp are set before fetching is cleared, so any caller that sees
            // fetching false also finds recommendList already holding this list.
            requestDramaItems { dramaItemList ->
                ThreadUtils2.post {
                    recommendList = dramaItemList
                    lastFetchTime = SystemClock.elapsedRealtime()
                    ThreadUtils2.post {
                        val listeners = dramaListeners
                        for (listener in listeners) {
                            // Each listener gets its own ArrayList, while the DramaInfo objects
                            // inside are shared.
                            listener.invoke(copyToArrayList(dramaItemList))
                        }
                        dramaListeners.clear()
                        fetching.set(false)
                    }
                }
            }
        } else {
            // 已有请求在进行：等待同一请求结果，避免并发重复拉取
            ThreadUtils2.post {
                deliverOrQueue(this, function)
            }
        }
    }

    /**
     * Writes obj into a stored record, wrapped under a key, unless flag (a request start time) is
     * older than the previous write; -1 skips the check. Example: with lastReportMillis 6200, flag
     * 5000 is dropped and flag -1 is written. Each write moves lastReportMillis to now, which is
     * what makes earlier index requests still in flight count as stale.
     */
    private fun reportEvent(obj: JSONObject, flag: Long) {

        if (DebugFlags.isDebug()) {
            // 调试模式下拼接参数描述
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val lastTimeLabel =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportMillis
            val paramObj = obj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (paramObj != null) {
                paramObj.toString()
            }
            val categoryLabel =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            val extraData =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj.optString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 丢弃早于上次上报时间的事件
        if (flag != -1L) {
            if (flag < lastReportMillis) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 记录最近一次上报时间，用于过滤历史事件
        val obj2 = JSONObject()
        obj2.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        obj2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
        lastReportMillis = SystemClock.elapsedRealtime()
        EventReporter2.putValue(obj2)
    }
    private var config: UserProfile.MemberInfo? = null
    private var balanceInfo: UserProfile.UserStatistics? = null
    private var cachedBalance: DataListener? = null

    /**
     * Shallow copy, so every receiver gets a distinct list instance.
     */
    private fun copyToArrayList(list: List<out DramaInfo>): List<DramaInfo> {
        val result: MutableList<DramaInfo> = ArrayList()
        for (item in list) {
            result.add(item)
        }
        return result
    }

    /**
     * Negative values, including the caller's -1.0 default, are ignored. The value is placed two
     * objects deep in a stored record, and if either nested object is missing the record is not
     * rewritten.
     */
    private fun applyDiscountRate(value: Double) {
        if (value >= 0) {
            // 更新对应的配置
            val type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ratio = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jsonObject = JSONObject()
            jsonObject.put(type, ratio)
            val cacheInfo = EventReporter2.getValue(jsonObject)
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
                    EventReporter2.putValue(cacheObject)
                }
            }
        }
    }

    /**
     * Converts a price into display units. Only when dataKey contains the marker and the user's
     * configId matches a ratio config is the price multiplied by withdrawRatio × 0.01, with 4 as
     * the scale argument, and then formatted. Every other case just formats the price. Example:
     * withdrawRatio 50 and price "2" give a rate of about 0.5 and "1.0000" before formatString.
     */
    internal fun formatTicketPrice(bInfo: UserProfile.BalanceInfo, price: String): String {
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
                                // BigDecimal(0.01) takes the exact binary value of the double, so
                                // finalRate is a long decimal string close to ratio / 100. The
                                // scale argument of 4 to multiplyString is what bounds the
                                // product.
                                val retValue = DecimalUtils.multiplyString(price, finalRate, 4)
                                val afterPrice = DecimalUtils.formatString(retValue)
                                val afterPriceLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + retValue
                                return afterPrice
                            }
                        }
                    }
                }
            }
        }
        return DecimalUtils.formatString(price)
    }

    /**
     * Returns a copy of the first item whose dramaId equals code, so callers cannot change the
     * merged list through it; null when nothing matches.
     */
    internal fun findItemByCode(code: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.dramaId == code) {
                return DramaItem.copy(item)
            }
        }
        return null
    }
    /**
     * Fast-ad config from the last applied reply, returned by getFastAdConfig.
     */
    private var currentFilter: UserProfile.FastAdConfig? = null
    /**
     * Version from the reply. getLotteryAndLevelWithdrawVersion treats 0 as not yet known, and
     * isActive tests for 2.
     */
    private var lotteryAndLevelWithdrawVersion = 0
    private var recordList2: List<UserProfile.WithdrawInfo>? = null

    fun getRecordList(): List<UserProfile.WithdrawInfo>? = recordList2
    var currentDrama2: DramaItem? = null
    /**
     * New-user flag from the reply or the stored profile. Null means unknown, which makes
     * isNewUser wait for a load.
     */
    private var hasMore2: Boolean? = null
    private val availabilityListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val isFetching = AtomicBoolean()
    /**
     * elapsedRealtime of the last mergeDramaList rebuild, shared by every dramaCache key.
     */
    private var mLastLoadTime: Long = 0

    /**
     * Builds the list for one drama type. As requestAllDramaListByHeatType calls it, now is the
     * cache window in ms, recommendList the ids to leave out, idxConfig the type, cover the type
     * name to match, dramaTypeConfig the pinned positions and dramaType the full merged list.
     */
    internal fun mergeDramaList(
        now: Long,
        recommendList: List<String>,
        idxConfig: Int,
        cover: String?,
        dramaTypeConfig: List<UserProfile.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
        dramaType: List<DramaItem>
    ): List<DramaItem> {
        // A cached list counts as fresh while mLastLoadTime is within now ms. It is then returned
        // without the excluded ids, as copies, and dramaType is not looked at.
        if (dramaCache.containsKey(idxConfig)) {
            dramaCache[idxConfig]?.let { list ->
                if (isWithinWindow(
                        now,
                        mLastLoadTime
                    )
                ) {
                    return list.filter { it.getDramaId() !in recommendList }
                        .map { DramaItem.copy(it) }
                }
            }
        }

        val filteredDrama = mutableListOf<DramaItem>()
        // Type 0 takes every item that is not excluded; any other type also needs item.cover to
        // equal cover. gzType is written on the input items themselves, before the copies are
        // made.
        when (idxConfig) {
            0 -> {
                dramaType.forEach { item ->
                    item.gzType = idxConfig
                    if (item.getDramaId() !in recommendList) filteredDrama.add(DramaItem.copy(item))
                }
            }
            else -> {
                dramaType.forEach { item ->
                    item.gzType = idxConfig
                    if (item.cover == cover && item.getDramaId() !in recommendList) {
                        filteredDrama.add(DramaItem.copy(item))
                    }
                }
            }
        }

        val freeDrama = mutableListOf<DramaItem>()
        val dramaCover = mutableListOf<DramaItem>()
        val coverConfig = hashMapOf<Int, DramaItem>()

        // sourceType 3 items are set aside to go first. Other items whose id appears in a
        // special-idx config are pulled out to be pinned at that config's idx. When two configs
        // share an idx, coverConfig keeps only the later item.
        filteredDrama.forEach { item ->
            if (item.sourceType == 3) freeDrama.add(item)
            else {
                dramaTypeConfig?.forEach { config ->
                    val config = config ?: return@forEach
                    if (config.id == item.getDramaId()) {
                        dramaCover.add(item)
                        coverConfig[config.idx] = item
                    }
                }
            }
        }
        // 从普通列表中移除特殊剧(封面~~)
        filteredDrama -= dramaCover
        // minusAssign removes by equals, so both the pinned and the free items leave the ordinary
        // list before they are inserted again.
        filteredDrama -= freeDrama

        // 按照 idx 从小到大排序
        coverConfig.toSortedMap().forEach { (index, item) ->
            if (filteredDrama.size > index) {
                // Pinned positions are applied in ascending idx and counted from 1. Idx n goes to
                // index n - 1 while the list is longer than n; otherwise the item is appended.
                // Example: [A,B,C,D,E] with X at idx 2 and Y at idx 10 gives [A,X,B,C,D,E] and
                // then [A,X,B,C,D,E,Y].
                if (index > 0) {
                    filteredDrama.add(index - 1, item)
                }
            } else {
                filteredDrama.add(item)
            }
        }

        val homeFreeResult = freeDrama
        // The free items are prepended in their original order ahead of everything else, so pinned
        // items end up freeDrama.size places later than their idx.
        filteredDrama.addAll(0, homeFreeResult)
        // The cache keeps this instance and callers get copies, so edits by callers never change
        // the cached list.
        dramaCache[idxConfig] = filteredDrama
        mLastLoadTime = SystemClock.elapsedRealtime()

        return filteredDrama.map { DramaItem.copy(it) }
    }

    private var lastRefreshTime = 0L

    /**
     * Same test as isWithinWindow, on lastLoadTime: true only when a load stamp exists and is at
     * most maxAgeMs old.
     */
    internal fun isRecentlySynced(maxAgeMs: Long): Boolean {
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
    private fun saveUserStatistics(statistics: UserProfile.UserStatistics?, json: JSONObject?) {
        // A null statistics object changes nothing. The JSON is written only when both it and the
        // stored record exist; a record org.json cannot parse is left untouched.
        if (statistics != null) {
            balanceInfo = statistics
            val query = JSONObject()
            query.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val saved = EventReporter2.getValue(query)
            if (saved != null && json != null) {
                try {
                    val stored = JSONObject(saved)
                    stored.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
                    EventReporter2.putValue(stored)
                } catch (e: Exception) {
                }
            }
        }
    }

    // Replaces the cached record with the same id, then the matching entry of the stored array.
    private fun updateViewRecord(record: UserProfile.ViewDramaRecord?, json: JSONObject?) {
        // Cached records are matched by id, and stored array elements by one string field of the
        // JSON; a side with no match is left as it is. The record is rewritten only when an array
        // element was replaced.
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
                val saved = EventReporter2.getValue(query)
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
                            EventReporter2.putValue(stored)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Zip source that emits whether loadIndexConfig succeeded, through ThreadUtils2.runOnMain.
     * timeoutMs is passed through as the Long.
     */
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

    /**
     * Adapter from the zip lambda to MergeFunction.merge; it keeps merge's argument order.
     */
    private fun zipDramaLists(
        mergeFunction: DataCenter.MergeFunction,
        sourceIds: List<DramaInfo>,
        success: Boolean,
        cachedItems: List<DramaItem>
    ): List<DramaItem> {
        return mergeFunction.merge(sourceIds, success, cachedItems)
    }

    /**
     * Award reply for claimAward. It works like handleReceiveAward, but also stores the user id
     * and level through updateCachedUserAndLevel and calls the callback directly once both texts
     * are formatted. An empty payload sends false to failCallback.
     */
    private fun handleReceiveAwardResponse(
        center: DataCenter,
        callback: ((ReceiveAwardBean) -> Unit)?,
        failCallback: ((Boolean) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (!data.isNullOrEmpty()) {
            val config = JSON.parseObject(data, ReceiveAwardBean::class.java)
            center.saveDetailSettings(config.awardKey, config.cashback, config.sceneType, config.scene)
            config.balanceCode = center.balanceCode
            center.updateCachedUserAndLevel(config.userId, config.userLevel)
            center.dealShowWithdrawBalance(config.requestId.toString()) { signature ->
                config.result = signature
                center.dealShowWithdrawBalance(config.awardKey.toString()) { callback?.invoke(config) }
            }
            center.getUserMode { userMode ->
                if (center.containsMarker(userMode)) {
                    DramaCommonWebView.getInstance().refresh()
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
        // Example: timestamp 40000, now 65000, window 30000 gives 25000 ≤ 30000, so fresh. Elapsed
        // time is never negative, so a negative window (-1, Long.MIN_VALUE) always means stale,
        // and Long.MAX_VALUE means fresh whenever a stamp exists.
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= windowMs
    }

    /**
     * When OperateModeUtil's isModeFive accepts the real mode, the drama-service list is
     * prefetched with an unlimited window and the answer is discarded. The call only fills
     * recommendList for later readers.
     */
    private fun requestIndex(center: DataCenter) {
        OperateModeUtil.getInstance().getRealOperateMode { mode ->
            if (OperateModeUtil.getInstance().isModeFive(mode)) {
                center.requestDramaItemsByCSJ(Long.MAX_VALUE) { }
            }
        }
    }

    private fun zipAllDramaLists(
        mergeFunction: DataCenter.MergeFunction,
        sourceIds: List<DramaInfo>,
        success: Boolean,
        cachedItems: List<DramaItem>
    ): List<DramaItem> {
        return mergeFunction.merge(sourceIds, success, cachedItems)
    }

    private fun invokeWithNull(callback: (String?) -> Unit) {
        callback(null)
    }

    /**
     * Builds the merge used by the zipped loads. When the config load failed, it returns an empty
     * list, dropping the other two sources as well. On success, every drama-service info whose id
     * is not excluded by a type config is wrapped in a new DramaItem and given view data, an
     * unlock index and heat values. The targetItems that were already built are placed in front.
     */
    private fun createMergeFunction(startTime: Long): DataCenter.MergeFunction {
        return object : MergeFunction() {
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
                            // Copies the matching view record, if there is one, into the new item.
                            applyUnlockRanges(d, true)
                            // 本地存解锁配置
                            val innerConfig = cachedConfig
                            if (innerConfig != null) {
                                val epConfig =
                                    innerConfig.unlockEpisodeConfigInfo
                                var found = false
                                // A special unlock config with the same id sets unlockIndex;
                                // without one, the global episode count applies. With no unlock
                                // config info at all, unlockIndex keeps its default.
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
                                        // The break ends only the inner loop, so a later type
                                        // group with the same id overrides heatType and heatNum
                                        // from an earlier group.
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

    /**
     * 计算剧目显示价格
     */
    internal fun computeDisplayPrice(balanceInfo: UserProfile.BalanceInfo, price: String): String {
        // 原始值
        var result = price

        // Two formulas, chosen by the user mode in dataKey. Branch one needs a ratio config
        // matching the user's configId: the price, raised to a floor derived from minEcpm, times
        // the cashback ratio, capped at maxBalanceAward, then divided by the withdraw ratio.
        // Branch two scales the price by cashbackRate and by the first matching red-pack rate. A
        // null dataKey, neither branch, or no matching ratio config returns the formatted price.
        dataKey?.let { key ->
            // 分支①
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // The return inside forEach leaves computeDisplayPrice itself, so the first
                // matching ratio config decides. Example: cashback 30, withdraw 50, result "10"
                // and a cap above 3 give 10 × 0.3 = 3.0000, then 3.0000 / 0.5 = 6.0000.
                balanceInfo.userWithdrawInfo?.configId?.let { configId ->
                    balanceInfo.withdrawBalanceRatioConfigs?.forEach { ratioConfig ->
                        if (ratioConfig != null && ratioConfig.configId == configId) {
                            // 公式：cashbackRatio * 0.01
                            val divideVal = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                // Double.MIN_VALUE in the user's own cashbackRatio selects the
                                // ratio config's value instead. Any other user value, including 0,
                                // is used as it is.
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(ratioConfig.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            // withdrawRatio * 0.01
                            val preWithDrawDivide = BigDecimal(ratioConfig.withdrawRatio).multiply(BigDecimal(0.01))
                            cachedConfig?.let { config ->
                                val aId = DecimalUtils.divideStringDefault(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // 价格不高于 aId 时取 aId
                                if (!DecimalUtils.isGreater(price, aId)) {
                                    // A price not above aId is replaced by aId, so the reward is
                                    // computed from at least that floor.
                                    result = aId
                                }
                            }
                            // 公式：result * divideVal + HALF_UP
                            val baseReward = BigDecimal(result).multiply(divideVal).setScale(4, RoundingMode.HALF_UP).toString()
                            var awardMoney = baseReward
                            // 封顶：maxBalanceAward
                            cachedConfig?.let { config ->
                                if (DecimalUtils.isGreater(awardMoney, config.maxBalanceAward)) {
                                    // The cap applies to the reward before the division by the
                                    // withdraw ratio, so the displayed value can be larger than
                                    // maxBalanceAward.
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
            else if (containsMarker(dataKey)) {
                // 公式：cashbackRate * 0.01
                val cachDividePreWithDrawAmount = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                // 公式：price * cachDividePreWithDrawAmount + HALF_UP
                val baseReward = BigDecimal(price).multiply(cachDividePreWithDrawAmount).setScale(4, RoundingMode.HALF_UP).toString()
                // Example: cashbackRate 40 and price "5" give 2.0000. With adTimes 2 and entries
                // whose adTimes are 10, 3 and 1, the first entry with adTimes ≤ 3 is the second
                // one, so its redpackRate multiplies the reward before the final multiplyBig. List
                // order decides which entry is used.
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
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    // ─── 工具函数 ────────────────────────────────────────────────────────
    private fun findAndMarkItem(targetId: String, recommendList: List<DramaItem>): DramaItem? {
        // Builds a copy of the matching zp drama with a full episode list. All maxEpisodeNo
        // episodes are created with true; the unlocked ones (listed ranges plus 1..unlockIndex)
        // are created with false and replace their counterparts; finished entries are then
        // flagged. The replacement works only if DramaItem.Episode equality and ordering follow
        // the episode number. Returns null when nothing matches.
        for (item in recommendList) {
            if (item.zpDrama.dramaId == targetId) {
                val found = DramaItem.copy(item)

                // 使用 TreeSet 自动去重并排序
                val finalUnlockedSet = CollectionFactory.sortedSetOf<DramaItem.Episode>()

                // 1. 按总集数添加所有集数
                for (i in 0 until found.zpDrama.maxEpisodeNo) {
                    finalUnlockedSet.add(DramaItem.Episode.create(i + 1, true))
                }

                // 2. 解析解锁范围
                val unlockedEndEps = CollectionFactory.sortedSetOf<DramaItem.Episode>()
                found.unlockedEpisodeIds?.forEach { range ->
                    val parts = range.split(*emptyArray<String>())
                    // Two or more parts are an inclusive range start..end, and one part is a
                    // single episode. A part that is not an int throws, and the catch skips the
                    // whole entry.
                    try {
                        if (parts.isNotEmpty()) {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                for (i in start..end) {
                                    unlockedEndEps.add(DramaItem.Episode.create(i, false))
                                }
                            } else {
                                unlockedEndEps.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            }
                        }
                    } catch (ignored: Exception) {
                        // 无视解析失败的数据
                    }
                }

                // 3. 根据解锁索引，填充额外的解锁集数（TreeSet自动合并去重）
                val unlockIndex = found.unlockIndex
                if (unlockIndex >= 1) {
                    for (i in 1..unlockIndex) {
                        unlockedEndEps.add(DramaItem.Episode.create(i, false))
                    }
                }

                // 4. 直接用解锁的结果覆盖 finalUnlockedSet
                finalUnlockedSet.removeAll(unlockedEndEps)
                // Removing before adding matters: a set's add leaves an element that is already
                // present, so without removeAll the true versions would stay.
                finalUnlockedSet.addAll(unlockedEndEps)


                // 5. 转为 List
                found.episodes = ArrayList(finalUnlockedSet)

                // 6. 标记已看完的集数
                found.finishedEpisodeIds?.forEach { range ->
                    val parts = range.split(*emptyArray<String>())
                    try {
                        if (parts.isNotEmpty()) {
                            if (parts.size > 1) {
                                val start = parts[0].toInt()
                                val end = parts[1].toInt()
                                for (i in start..end) {
                                    // Finished numbers index the list by position (number - 1). An
                                    // index outside the list throws, and the catch skips the rest
                                    // of that entry.
                                    found.episodes[i - 1].finished = true
                                }
                            } else {
                                found.episodes[parts[0].toInt() - 1].finished = true
                            }
                        }
                    } catch (ignored: Exception) {
                        // 无视解析失败的数据
                    }
                }

                // applyUnlockRanges then copies view-record data and, when a record matches,
                // rebuilds the episode list from it.
                applyUnlockRanges(found, true)
                return found
            }
        }
        return null
    }

    /**
     * Writes the array into the stored record under one key. Nothing happens when the array or the
     * record is missing, and a record org.json cannot parse is left untouched.
     */
    private fun saveArray(jsonArray: JSONArray?) {
        jsonArray?.let { array ->
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventReporter2.getValue(request)?.let { cached ->
                try {
                    val fullJson = JSONObject(cached)
                    fullJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                    EventReporter2.putValue(fullJson)
                } catch (ignored: Exception) {
                    // 无视保存错误
                }
            }
        }
    }

    /**
     * Loads the index with Long.MAX_VALUE, reads exp and level, and lets
     * FindCurrentMaxWithdrawInfoCallback work out the withdraw info from them and the given bean.
     */
    fun findCurrentMaxWithdrawInfo(movieTicketBalanceBean: MovieTicketBalanceBean, withdrawInfo: (UserProfile.WithdrawInfo?) -> Unit) {
        loadIndexConfig(Long.MAX_VALUE) {
            getUserExpAndLevel(
                FindCurrentMaxWithdrawInfoCallback(
                    this,
                    withdrawInfo,
                    movieTicketBalanceBean
                )
            )
        }
    }

    fun isActive(): Boolean {
        return lotteryAndLevelWithdrawVersion == 2
    }

    /**
     * False for null; otherwise whether the text contains a fixed marker. The award, ticket,
     * version and price paths apply it to the user mode.
     */
    fun containsMarker(loadEventJson: String?): Boolean {
        return loadEventJson?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /** 更新选中索引并写回缓存 */
    fun setSelectedIndex(index: Int) {
        // Sets the in-memory withdraw field, then the same value two objects deep in the stored
        // record. Missing nested objects leave the record unchanged.
        cachedBalanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = index
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val fullJson = JSONObject(EventReporter2.getValue(request))
        val outer = fullJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (outer != null) {
            val inner = outer.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (inner != null) {
                try {
                    inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                outer.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inner)
                fullJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), outer)
                EventReporter2.putValue(fullJson)
            }
        }
    }

    /**
     * Answers at once when cachedConfig is set. Otherwise it answers after a load, and not at all
     * if the load leaves cachedConfig null.
     */
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        cachedConfig?.let { callback(it.viewFinishEpisodeRatio); return }
        loadIndexConfig { _ ->
            cachedConfig?.let { info -> callback(info.viewFinishEpisodeRatio) }
        }
    }

    /**
     * 30000 ms is passed on through requestDramaListHistory as the window for the merged-list
     * cache.
     */
    fun fetchItemsDefault(
        function: (List<DramaItem>) -> Unit
    ) = requestDramaListHistory(30000, function)

    /**
     * Reads the stored profile as UserProfile, giving null when it is missing or cannot be parsed.
     * When its statistics are not from today by DateUtils2.isSameDay on dataTime, the three today
     * counters of the returned object are zeroed. A refresh is then started through
     * loadIndexConfig(Long.MIN_VALUE), and this method does not wait for it.
     */
    fun getDramaIndexByCache(): UserProfile? {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        return EventReporter2.getValue(request)?.let { json ->
            try {
                JSON.parseObject(json, UserProfile::class.java)?.apply {
                    // 缓存数据不是今天的，清零今日统计并刷新
                    if (!DateUtils2.isSameDay(userStatisticalData.dataTime, System.currentTimeMillis())) {
                        userStatisticalData?.apply {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        loadIndexConfig(Long.MIN_VALUE) { _ -> }
                    }
                }
            } catch (ignored: Exception) {
                null
            }
        }
    }

    var listener: DataListener?
        get() = cachedSettings
        set(value) {
            cachedSettings = value
        }

    /**
     * Looks in three places: a positive cached value, then the withdrawGuide of the stored profile
     * (cached for next time), then a load. A cached 0 counts as unknown, so a guide of 0 always
     * goes on to the stored profile.
     */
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
        loadIndexConfig {
            onResult(cachedWithdrawGuide)
        }
    }

    /**
     * 获取本地存储的提现引导状态
     */
    @Throws(JSONException::class)
    fun getStoredWithdrawGuide(): Int {
        // Outside operate mode 5 the answer is 0. In mode 5 the stored string is parsed as an int,
        // and a missing, empty or non-numeric value gives 0.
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

    /**
     * Zips three sources: details for the ids, the config-loaded flag with cacheTime passed
     * through, and an empty list in place of own items. The merge wraps each info that is not
     * excluded into an item, or gives an empty list when the config load failed. The result, or an
     * empty list on error, is posted to the callback.
     */
    @SuppressLint("CheckResult")
    fun requestDramaDetailsAndCache(dramaIds: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fetchDramaDetails = Observable.create<List<DramaInfo>> { emitter ->
            emitDramaDetails(dramaIds, emitter)
        }
        val fetchDetailData = Observable.create<Boolean> { emitter ->
            requestAllDramaList(this, cacheTime, emitter)
        }
        val mergeResults = Observable.create<List<DramaItem>> { emitter ->
            emitter.onNext(ArrayList())
        }

        val mergeFunction = createMergeFunction(Long.MIN_VALUE);

        Observable.zip(
            fetchDramaDetails, fetchDetailData, mergeResults,
            Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> { list1, flag, list2 ->
                zipDramaLists(mergeFunction, list1, flag, list2)
            }
        ).subscribeOn(Schedulers.io()).subscribe(
            { result -> ThreadUtils2.post { callback(result) } },
            { error -> ThreadUtils2.post { failWithEmptyList(callback, error) } }
        )
    }

    /**
     * Long.MAX_VALUE is passed as the Long, and the Boolean outcome is forwarded to the nullable
     * callback.
     */
    fun requestNoExpiry(callback: ((Boolean) -> Unit)?) {
        loadIndexConfig(Long.MAX_VALUE) { callback?.invoke(it) }
    }

    /**
     * Builds one DramaTypeItem per type config from the merged list. The list comes from
     * requestDramaListWithExpiry with cacheTime, and cacheTime is also mergeDramaList's freshness
     * window. The per-type work runs on TaskExecutor and the result is posted through
     * ThreadUtils2.post; without cachedConfig the result is empty.
     */
    fun requestAllDramaListByHeatType(
        cacheTime: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        val startElapsedRealtime = android.os.SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime
        requestDramaListWithExpiry(cacheTime) { list ->
            // the type list is built off the main thread, the result is delivered on it
            TaskExecutor.getInstance().execute {
                val result = mutableListOf<DramaTypeItem>()
                cachedConfig?.dramaTypeConfigs?.forEachIndexed { _, config ->
                    if (config != null) {
                        val item = DramaTypeItem()
                        item.type = config.type
                        item.typeName = config.typeName
                        // config.typeName is passed as the cover to match for non-zero types, and
                        // excludeIds as the ids to leave out.
                        item.dramaItems = mergeDramaList(
                            cacheTime, config.excludeIds, config.type,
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

    /**
     * Long.MIN_VALUE makes filterNewItems treat its stored merged list as stale, so the list is
     * rebuilt. Each requested id that is found adds a copy, in the order of dramaIds; without
     * cachedConfig the result is empty.
     */
    fun requestDramaDetailZP(dramaIds: List<String>, successCallback: (List<DramaItem>) -> Unit) {
        requestDramaListWithExpiry(Long.MIN_VALUE) { list ->
            val result = mutableListOf<DramaItem>()
            cachedConfig?.let {
                dramaIds.forEach { id ->
                    findItemByCode(id, list)?.let {
                        result.add(it)
                    }
                }
            }
            ThreadUtils2.post { successCallback(result) }
        }
    }

    /**
     * Sends a drama event. The reply goes to handleDramaDetail with onError as its text callback
     * and onSuccess as its count callback, and a network error lowers currentIndex by one through
     * onUpdateCountError.
     */
    fun dramaEvent(dramaItem: DramaItem, protagonist: String, episode: Int, event: Int, trueDramaId: String, debugInfo: String, subset: Int, onSuccess: ((Int) -> Unit)?, onError: ((String) -> Unit)?) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + protagonist +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event
        DramaNetModel.instance.reportEvent(protagonist, episode, event, trueDramaId, debugInfo, subset, { jsonObject ->
            handleDramaDetail(this, event, dramaItem, onError, onSuccess, jsonObject)
        }, { error ->
            onUpdateCountError(this, onError, error)
        })
    }


    /**
     * Copies view-record data into drama from the first record with the same source type and id,
     * and rebuilds its episode list. Type 1 compares drama.dramaId and type 3 compares
     * zpDrama.dramaId; other types never match. updateViewNo also moves the drama's current
     * episode to the record's last viewed one. Nothing happens without dramaList or a matching
     * record.
     */
    fun applyUnlockRanges(drama: DramaItem, updateViewNo: Boolean) {
        if (this.dramaList == null) return
        for (record in this.dramaList!!) {
            if (drama.sourceType != record.dramaSourceType) continue

            var unlockedIndex = 0
            var shouldApply = false
            if (drama.sourceType == 1) {
                if (drama.dramaId == record.id) {
                    if (updateViewNo) {
                        drama.dpDrama.currentEpisode = record.lastViewNo
                    }
                    unlockedIndex = drama.unlockIndex
                    shouldApply = true
                }
            } else if (drama.sourceType == 3) {
                if (drama.zpDrama.dramaId == record.id) {
                    if (updateViewNo) {
                        drama.zpDrama.current = record.lastViewNo
                    }
                    unlockedIndex = drama.unlockIndex
                    shouldApply = true
                }
            }

            if (shouldApply) {
                drama.lastViewNo = record.lastViewNo
                drama.lastViewTime = record.lastViewTime
                drama.unlockedEpisodeIds = record.unLockEpisodes
                drama.finishedEpisodeIds = record.finishEpisodes
                drama.viewOrder = record.viewOrder
                drama.finishAwardNo = record.receiveFinishAwardNo

                // The episode list covers 1..unlockIndex plus every listed unlocked number or
                // range, all created with false once the replacement below has run. Example:
                // unlockIndex 3 and unlocked ["5"] give episodes 1, 2, 3 and 5.
                val sortedEpisodes: MutableSet<DramaItem.Episode> = java.util.TreeSet()
                var i = 0
                while (i < unlockedIndex) {
                    sortedEpisodes.add(DramaItem.Episode.create(i + 1, true))
                    i++
                }

                val unlockedEpisodeSet: MutableSet<DramaItem.Episode> = java.util.TreeSet()
                if (drama.unlockedEpisodeIds != null) {
                    for (episodeStr in drama.unlockedEpisodeIds) {
                        val parts = episodeStr.split(*arrayOf<String>())
                        if (parts.size == 0) continue

                        try {
                            if (parts.size > 1) {
                                val startEp = parts[0].toInt()
                                val endEp = parts[1].toInt()
                                for (`ep` in startEp..endEp) {
                                    unlockedEpisodeSet.add(DramaItem.Episode.create(`ep`, false))
                                }
                            } else {
                                unlockedEpisodeSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }

                i = 1
                while (i <= drama.unlockIndex) {
                    unlockedEpisodeSet.add(DramaItem.Episode.create(i, false))
                    i++
                }

                // removeAll comes before addAll so the false versions replace the true ones,
                // because a set's add keeps an element already present.
                sortedEpisodes.removeAll(unlockedEpisodeSet)
                sortedEpisodes.addAll(unlockedEpisodeSet)

                val episodes: MutableList<DramaItem.Episode> = ArrayList()
                episodes.addAll(sortedEpisodes)
                drama.episodes = episodes

                if (drama.finishedEpisodeIds != null) {
                    for (finishStr in drama.finishedEpisodeIds) {
                        val parts = finishStr.split(*arrayOf<String>())
                        if (parts.size == 0) continue

                        try {
                            if (parts.size > 1) {
                                val startEp = parts[0].toInt()
                                val endEp = parts[1].toInt()
                                for (`ep` in startEp..endEp) {
                                    drama.episodes[`ep` - 1].finished = true
                                }
                            } else {
                                // Finished numbers index the list by position (number - 1).
                                // Entries that are out of range or not numbers are caught and
                                // skipped.
                                drama.episodes[parts[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Forwards to requestDramaSearch with no query string; the callback gets the formatted added
     * balance.
     */
    fun requestUnlockInfo(
            mode: Int,
            type: Int,
            flag: Int,
            callback: (String) -> Unit
    ) {
        this.requestDramaSearch(mode, type, flag, null, callback)
    }

    /**
     * Answers with globalUnlockEpisode from the cached config, or after a load, and with 0 when
     * the load leaves no unlock config. Every answer is posted through ThreadUtils2.post.
     */
    fun queryUnlockEpisodeConfig(callback: (Int) -> Unit) {
        val configInfo = this.cachedConfig
        if (configInfo != null) {
            val config = configInfo.unlockEpisodeConfigInfo
            if (config != null) {
                ThreadUtils2.post { callback(config.globalUnlockEpisode) }
                return
            }
        }

        this.loadIndexConfig {
            val configInfo = this.cachedConfig
            if (configInfo != null) {
                val config = configInfo.unlockEpisodeConfigInfo
                if (config != null) {
                    ThreadUtils2.post { callback(config.globalUnlockEpisode) }
                    return@loadIndexConfig
                }
            }

            ThreadUtils2.post { callback(0) }
        }
    }


    /**
     * Single-id wrapper. The list request orders results by id, so firstOrNull is the item for id,
     * or null.
     */
    fun requestDramaDetail(
            id: String,
            callback: (DramaItem?) -> Unit
    ) {
        val idList: MutableList<String> = ArrayList()
        idList.add(id)
        this.requestDramaDetail(idList) { dramas -> callback(dramas.firstOrNull()) }
    }


    /**
     * Answers from lastQuery when set; otherwise after a load, with whatever lastQuery then holds,
     * null included.
     */
    fun getRealUserMode(callback: (String?) -> Unit) {
        if (this.lastQuery != null) {
            callback(this.lastQuery)
            return
        }
        this.loadIndexConfig {
            val query = this.lastQuery
            if (query != null) {
                callback(query)
            } else {
                callback(null)
            }
        }
    }


    /**
     * Passes the 30-minute value to the load. The callback is skipped when no statistics are
     * present afterwards.
     */
    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        this.loadIndexConfig(CACHE_EXPIRE_MS) {
            ThreadUtils2.post(Runnable {
                val stats = this@DataCenter.balanceInfo
                if (stats != null) callback(stats)
            })
        }
    }

    /**
     * No callback when the load leaves cachedConfig null.
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        this.loadIndexConfig(MAX_LONG) {
            val configInfo = this@DataCenter.cachedConfig
            if (configInfo != null) {
                callback(configInfo.minEcpm)
            }
        }
    }


    /**
     * cachedConfig is the "loaded" test, but the goods list comes from config (member info), which
     * can be null even when cachedConfig is set. The callback then gets null.
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoodsConfig>?) -> Unit) {
        if (this.cachedConfig != null) {
            callback(this.config?.memberGoodsConfigs)
            return
        }
        this.loadIndexConfig { callback(this.config?.memberGoodsConfigs) }
    }

    /**
     * Prefers the stored profile: its exp and level are cached in lastUpdateTime and balanceCode
     * and returned without a request. A record that is absent or cannot be parsed falls back to a
     * load, after which the fields are returned as they stand.
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val response = EventReporter2.getValue(params)
        if (response != null) {
            try {
                val profile = JSON.parseObject(response, UserProfile::class.java)
                if (profile != null) {
                    this.lastUpdateTime = profile.userExp
                    this.balanceCode = profile.userLevel
                    callback(profile.userExp, profile.userLevel)
                    return
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        this.loadIndexConfig { callback(this.lastUpdateTime, this.balanceCode) }
    }

    fun setDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    /**
     * 根据等级编号获取经验区间
     * 优先使用缓存配置，若无缓存则请求配置后计算
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        // 优先使用缓存的配置计算
        if (cachedConfig != null) {
            // The first cached entry with this level answers and returns. If none matches, the
            // method goes on to load the index even when a config is cached. After the load, every
            // entry with that level answers, and none does if nothing matches.
            val lvConfigs = cachedConfig?.lvConfigs
            lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                    return
                }
            }
        }

        // 无缓存则请求配置后计算
        loadIndexConfig {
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
        // After a load, the callback is skipped when cachedConfig is still null.
        if (cached != null) {
            callback(cached.recommendDramaConfigs)
            return
        }

        // 无缓存则请求配置后获取
        loadIndexConfig {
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
        requestDramaDetail(ids) { result ->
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
                // A matching record's order is also written back to drama.viewOrder, so the next
                // call answers from the first check. With no order anywhere and retryCount 4, the
                // answer is 5.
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
        val withdrawInfo = cachedBalanceInfo?.userWithdrawInfo
        // The in-memory field is updated even when the stored record is not rewritten. Nested
        // objects missing from the record leave it as it is.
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
                EventReporter2.putValue(root)
            }
        }
    }

    /**
     * 按提现比例换算金额并格式化
     */
    fun calculateSignature(balanceInfo: UserProfile.BalanceInfo, value: String): String {
        // Without withdraw info the value is only formatted. Example: withdrawRatio 80 and value
        // "10" give about 0.8 × 10 = "8.0000" with scale 4, which is then formatted.
        val userWithdrawInfo = balanceInfo.userWithdrawInfo
        return if (userWithdrawInfo == null) {
            DecimalUtils.formatString(value)
        } else {
            val sig = BigDecimal(userWithdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
            val sig2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sig
            val sig3 = DecimalUtils.multiplyString(value, sig, 4)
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
        // -1 makes filterNewItems rebuild the merged list. The mapping keeps the caller's id
        // order, drops ids that were not found, and gives the same item again for a repeated id.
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
        // Always answers. The Boolean is whether the user mode contains the marker, and the Int is
        // the version as currently cached, 0 if no reply has set it.
        Companion.instance.getUserMode {
            if (containsMarker(it)) {
                isLotteryAndLevelWithdraw.invoke(true, lotteryAndLevelWithdrawVersion)
            } else {
                isLotteryAndLevelWithdraw.invoke(false, lotteryAndLevelWithdrawVersion)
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

        loadIndexConfig {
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
        // Success and failure both end in the one callback. A missing or unparsable reply and a
        // network error all give null.
        DramaNetModel.instance.requestConfigResponse({ response ->
            handleConfig(this, callback, response)
        }, { e ->
            handleError(callback, e)
        })
    }

    /**
     * 给用户添加经验值
     */
    fun addUserExp(exp: Long, callback: (Boolean) -> Unit) {
        // Example: exp 950 at level 3, whose range ends at 1000, plus 100 gives 1050 > 1000, so
        // reportLevel(4) runs. If the config has no entry for that level, getExpRangeForLv never
        // answers and nothing is reported.
        getUserExpAndLevel { currentExp: Long, level: Int ->
            // 累加后超过当前等级上限时按下一等级更新
            getExpRangeForLv(level) { range ->
                if (currentExp + exp > range.second) {
                    reportLevel(level + 1)
                }
            }
        }
    }


    private var dramaItems: List<DramaItem>? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    /**
     * Guards fetchLevel so that only one caller there starts a level request; callers that arrive
     * while it is set go to queueCountCallback.
     */
    private var isRequestingLevel = AtomicBoolean()

    /**
     * After the load, walks topDramaConfigs and delivers a one-item list for the first non-null
     * top drama whose id no type config excludes. With no such drama, or no config, the list is
     * empty. The item gets view-record data, an unlock index (special or global) and heat values,
     * as in createMergeFunction's merge.
     */
    fun requestDramaZP(l: Long, successCallback: (List<DramaItem>) -> Unit) {
        loadIndexConfig(l) {
            val config = cachedConfig
            if (config != null) {
                val dramaList = config.topDramaConfigs
                if (dramaList != null) {
                    for (drama in dramaList) {
                        if (drama != null) {
                            val list = ArrayList<DramaItem>()
                            // 收集所有分组中被排除的剧集 id
                            val excludedIds = ArrayList<String>()
                            val groups = cachedConfig?.dramaTypeConfigs
                            if (groups != null) {
                                for (group in groups) {
                                    if (group != null) {
                                        excludedIds.addAll(group.excludeIds)
                                    }
                                }
                            }
                            if (!excludedIds.contains(drama.dramaId.toString())) {
                                val item = DramaItem()
                                item.sourceType = 3
                                item.zpDrama = drama
                                list.add(item)
                                applyUnlockRanges(item, true)
                                val currentConfig = cachedConfig
                                if (currentConfig != null) {
                                    val settings = currentConfig.unlockEpisodeConfigInfo
                                    if (settings != null) {
                                        // 优先使用与该剧匹配的设置，没有则使用默认值
                                        run settings@{
                                            val entries = settings.specialUnlockConfigs
                                            if (entries != null) {
                                                for (entry in entries) {
                                                    if (entry != null && drama.dramaId.toString() == entry.id.toString()) {
                                                        item.unlockIndex = entry.idx
                                                        return@settings
                                                    }
                                                }
                                            }
                                            item.unlockIndex = currentConfig.unlockEpisodeConfigInfo.globalUnlockEpisode
                                        }
                                    }
                                    val currentGroups = currentConfig.dramaTypeConfigs
                                    if (currentGroups != null) {
                                        for (group in currentGroups) {
                                            val entries = group.specialIdxConfigs
                                            if (entries != null) {
                                                for (entry in entries) {
                                                    if (entry.id == item.zpDrama.dramaId.toString()) {
                                                        item.heatType = entry.heatType
                                                        item.heatNum = entry.heatNum
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                successCallback(list)
                                // Returning here ends the lambda, so later top dramas are not
                                // turned into items.
                                return@loadIndexConfig
                            }
                        }
                    }
                }
            }
            successCallback(ArrayList())
        }
    }

    /**
     * cachedConfig is the "loaded" test, but the carousel list comes from config and is null when
     * member info is absent.
     */
    fun getCarouselDramas(callback: (List<UserProfile.ConfigInfo.RecommendDrama>?) -> Unit) {
        if (cachedConfig != null) {
            // DataCenter 已加载，直接获取数据
            callback(config?.carouselDramas)
            return
        }
        // DataCenter 未加载，先加载配置
        loadIndexConfig {
            // 加载完成后获取数据
            callback(config?.carouselDramas)
        }
    }

    //金币数
    fun dealShowBalance(coin: String, callback: (String) -> Unit) {
        // Adds coin to the current balance with DecimalUtils.addAndFormat; for example, balance
        // 12.5 and coin "0.3" give 12.8 in formatted form.
        getBalanceInfo { balanceInfo ->
            val balance = balanceInfo.balance
            val newBalance = DecimalUtils.addAndFormat(balance.toString(), coin)
            callback(newBalance)
        }
    }

    //添加余额
    fun getAddBalance(callback: BiCallback<String, String, Unit>) {
        // The callback gets totalBalance first and balance second, both as Double text.
        getBalanceInfo { balanceInfo ->
            callback.invoke(balanceInfo.totalBalance.toString(), balanceInfo.balance.toString())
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
        // isUpgrade is sent as it is. The reply goes to handleReceiveAwardResponse with no failure
        // callback, and a network error sends the fixed text to errorCallback.
        DramaNetModel.instance.postDoubleValue(isUpgrade, {
            handleReceiveAwardResponse(this, rewardCallback, null, it)
        }
        ) {
            onErrorText(errorCallback, it)
        }
    }

    /**
     * A stored value that parses as an int answers at once. A null callback with a stored value
     * returns early, and a value that is not an int falls through to the request.
     */
    fun fetchLevel(callback: ((Int) -> Unit)?) {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // 先读取本地已有的值，能解析则直接回调
        val cached = EventReporter2.getValue(request)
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
        // compareAndSet lets only one caller start the request here. The others are sent through
        // queueCountCallback on the main thread, where they join a running count request or start
        // their own.
        if (isRequestingLevel.compareAndSet(false, true)) {
            DramaNetModel.instance.requestLevel({ applyResponseLevel(this, it) }, { onRequestError(this, it) })
        } else {
            ThreadUtils2.runOnMainThread {
                queueCountCallback(callback, this)
            }
        }
    }

    /**
     * dramaId is passed as loadIndexConfig's Long. memberType 20 counts as an active member and 0
     * as none; any other type is active while server time is before expireTime. A change from
     * member to non-member (hasMore true on a 0 answer) triggers refreshIfExpired once. No
     * callback runs if cachedConfig is still null after the load.
     */
    fun memberUserWhetherItWorks(dramaId: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 加载索引配置信息后判断会员是否有效
        loadIndexConfig(dramaId) {
            if (cachedConfig != null) {
                val userMemberInfo = config?.userMemberInfo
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
                    if (ServerClock.getServerTime() < userMemberInfo.expireTime) {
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
    private var cachedBalanceInfo: UserProfile.BalanceInfo? = null

    /**
     * Answers from dataKey when set; otherwise after a load, with null if the reply left it unset.
     */
    fun getUserMode(callback: (String?) -> Unit) {
        val cached = dataKey
        if (cached != null) {
            callback(cached)
        } else {
            loadIndexConfig { _: Boolean ->
                val sessionId = getSessionId(this) ?: return@loadIndexConfig callback(null)
                callback(sessionId)
            }
        }
    }

    /**
     * Source type 2 gets an empty list. Other types get the merged list, passed through
     * RequestDramaListHistoryCallback.
     */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType { source ->
            if (source == 2) {
                // Source type 2 has no history: deliver an empty list
                ThreadUtils2.post { callback(ArrayList()) }
            } else {
                requestDramaListWithExpiry(cacheTime, RequestDramaListHistoryCallback(this, callback))
            }
        }
    }

    /**
     * fallback and callback are handed to DealShowWithdrawBalanceCallback, which receives the
     * balance info from getBalanceInfo.
     */
    fun dealShowWithdrawBalance(fallback: String, callback: (String) -> Unit) {

        getBalanceInfo(DealShowWithdrawBalanceCallback(fallback, callback, this))
    }

    fun requestDramaDetail(item: DramaItem, query: DramaQuery, successCallback: ((MovieTicketBalanceBean) -> Unit)?, failCallback: ((String) -> Unit)?) {
        // The query is tagged with the item's source type before it is submitted, and
        // parseTicketResponse applies the reply.
        query.sourceType = item.sourceType
        DramaNetModel.instance.submitEntry(query, { json ->
            parseTicketResponse(this, item, successCallback, failCallback, json)
        }, { error ->
            notifyFailureAsync(failCallback, error)
        })
    }

    fun getWithdrawBalanceInfo(): UserProfile.MemberInfo.UserMemberInfo? {
        return config?.userMemberInfo
    }

    fun dealShowFanli(fallback: String, callback: (String) -> Unit) {

        getBalanceInfo(DealShowFanliCallback(fallback, callback, this))
    }

    /**
     * Answers from currentFilter when set; otherwise after a load, with null if the reply left it
     * unset.
     */
    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        val cached = currentFilter
        if (cached != null) {
            callback(cached)
        } else {
            loadIndexConfig { _: Boolean ->
                val index = currentFilter ?: return@loadIndexConfig callback(null as UserProfile.FastAdConfig?)
                callback(index)
            }
        }
    }

    fun getCoinCount(): Int = currentIndex

    /**
     * Seeds currentIndex and pageIndex from the stored profile, if it can be read, before the
     * 30-minute load, so the counts reflect that profile while the load is running.
     */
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
        loadIndexConfig(CACHE_EXPIRE_MS, UserMovieTicketCallback(callback, this))
    }

    fun getCurrentBalanceCouldWithDrawInfo(callback: (UserProfile.WithdrawInfo?) -> Unit) {
        loadIndexConfig { _: Boolean ->
            getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoCallback(this, callback))
        }
    }

    /**
     * Answers from categoryId, or after a load, with 1 when the load leaves it unset. Every answer
     * is posted through ThreadUtils2.post.
     */
    fun getDramaSourceType(callback: (Int) -> Unit) {
        val cached = categoryId
        if (cached != null) {
            ThreadUtils2.post { callback(cached) }
        } else {
            loadIndexConfig { _: Boolean ->
                val setting = categoryId
                if (setting != null) {
                    ThreadUtils2.post { callback(setting) }
                } else {
                    ThreadUtils2.post { callback(1) }
                }
            }
        }
    }

    /**
     * The stored profile, when it parses, overwrites hasMore2 on every call. If the flag is still
     * null afterwards, the answer waits for a load and is skipped when the load leaves the flag
     * null.
     */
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
            loadIndexConfig { loaded: Boolean ->
                val mode = hasMore2 ?: return@loadIndexConfig
                callback(mode)
            }
        }
    }

    /**
     * handleReceiveAward applies the reply, and a network error sends the fixed failure text to
     * failCallback.
     */
    fun fetchHomeData(successCallback: ((ReceiveAwardBean) -> Unit)?, failCallback: ((String) -> Unit)?) {
        DramaNetModel.instance.fetchSecondary({ json ->
            handleReceiveAward(this, successCallback, failCallback, json)
        }, { error ->
            notifyFailureAsync(failCallback, error)
        })
    }

    /**
     * The stored profile's balance info replaces cachedBalanceInfo on every call when it can be
     * read, so it wins over values set in memory since then. showBalance is recomputed with
     * formatTicketPrice before the info is posted. After a load that leaves no balance info,
     * nothing is delivered.
     */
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
            ThreadUtils2.post { deliverBalance(callback, info) }
        } else {
            loadIndexConfig { loaded: Boolean ->
                val setting = cachedBalanceInfo ?: return@loadIndexConfig
                setting.showBalance = formatTicketPrice(setting, setting.balance.toString())
                ThreadUtils2.post { callback(setting) }
            }
        }
    }

    /**
     * 加载剧列表
     */
    @SuppressLint("CheckResult")
    fun loadDramaList(
        categoryId: Int,
        flag: List<String>,
        skipCacheStartTime: Long,
        callback: (List<DramaItem>) -> Unit
    ) {
        // Zips the recommended list at categoryId, the config flag and the top-drama items, with
        // the MergeFunction passed straight to zip as its Function3. skipCacheStartTime is the
        // Long for both the config load and requestDramaZP. The merged list reaches the callback
        // as copies, and an error as an empty list.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        Observable.zip(
            Observable.create<List<DramaInfo>> { emitter -> emitRecommendDramas(categoryId, emitter) },
            Observable.create<Boolean> { emitter -> requestAllDramaList(this, skipCacheStartTime, emitter) },
            Observable.create<List<DramaItem>> { emitter -> subscribeAllDramas(this, skipCacheStartTime, emitter) },
            createMergeFunction(skipCacheStartTime)
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                deliverItemCopies(callback, result)
            }, { throwable ->
                failWithEmptyList(callback, throwable) }
            )
    }


    /**
     * 判断字符串是否包含指定标记
     */
    fun containsMarker2(userMode: String?): Boolean {
        return userMode?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false
    }

    /**
     * 请求所有第一热度的剧列表
     */
    fun requestAllDramaListByFirstHeatType(
        longArg: Long,
        callback: (List<DramaTypeItem>) -> Unit
    ) {
        // MAX_LONG as loadMergedDramas' timeout lets filterNewItems reuse any stored merged list.
        // longArg goes to the merge builder and to RequestAllDramaListByFirstHeatTypeCallback.
        val timestamp = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timestamp
        loadMergedDramas(MAX_LONG, longArg, RequestAllDramaListByFirstHeatTypeCallback(timestamp, this, longArg, callback))
    }

    /**
     * 请求剧搜索
     */
    fun requestDramaSearch(
        dramaId: Int,
        skipCount: Int,
        limit: Int,
        query: String?,
        callback: (String) -> Unit
    ) {
        // handleEarnReceive applies the reply; a null formatted amount skips the callback.
        DramaNetModel.instance.reportStats(dramaId, skipCount, limit, query, { response ->
            handleEarnReceive(this, { it?.let(callback) }, response)
        }, { error ->
            onErrorText(callback, error)
        })
    }


    /**
     *  是否是抽奖和分级提现
     */
    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        instance.getUserMode { result ->
            if (containsMarker(result)) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 新用户红包值
     */
    fun getNewUserRedPocketValue(): Int {
        return cachedWithdrawGuide
    }

    /**
     * 刷新过期配置
     */
    fun refreshIfExpired(callback: ((Boolean) -> Unit)? = null) {
        // 1000 ms is passed as the Long to loadIndexConfig, and the outcome is forwarded to the
        // optional callback.
        loadIndexConfig(1000L) { callback?.invoke(it) }
    }

    /**
     * 更新缓存数据
     */
    fun updateCachedUserAndLevel(version: Long?, primaryLevel: Int?) {
        // Only non-null arguments change the fields and the record; with both null, nothing is
        // read or written.
        if (version == null && primaryLevel == null) return

        version?.let { lastUpdateTime = it }
        primaryLevel?.let { balanceCode = it }

        val jsonStr = EventReporter2.getValue(
            JSONObject().also {
                it.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
        if (jsonStr != null) {
            try {
                val config = JSONObject(jsonStr)
                version?.let { config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                primaryLevel?.let { config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                EventReporter2.putValue(config)
            } catch (e: Exception) {
            }
        }
    }


    /**
     *  是否是会员
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (this.cachedConfig != null) {
            // Counts as a member when config holds member info once the profile is known.
            callback.invoke(this.config != null)
        } else {
            loadIndexConfig { callback.invoke(this.config != null) }
        }
    }

    /**
     *  当前剩余余额是否可提现
     */
    fun checkCurrentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        // Answers false outside lottery mode or when no withdraw info applies. Otherwise
        // CurrentBalanceCouldWithDrawCallback compares that info with the balance info.
        isLotteryAndLevelWithdraw { flag ->
            if (flag) {
                getCurrentBalanceCouldWithDrawInfo { info -> if (info == null) callback.invoke(false) else getBalanceInfo(CurrentBalanceCouldWithDrawCallback(info, callback)) }
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 获取抽奖和分级提现版本
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        // 0 is treated as not loaded, so a version of 0 always leads to a load.
        val version = this.lotteryAndLevelWithdrawVersion
        if (version != 0) {
            callback.invoke(version)
        } else {
            loadIndexConfig { callback.invoke(this.lotteryAndLevelWithdrawVersion) }
        }
    }

    /**
     * 检查新用户红包
     */
    fun checkNewUserRedPocket(callback: BooleanIntCallback<Boolean, Int, Unit>) {
        // The stored profile, when it can be read, refreshes lastVersion and cachedWithdrawGuide.
        // lastVersion 1 means true and any other value false. If it is still null, the answer
        // comes after a load and is skipped when the load leaves it null.
        val cachedVersion = EventReporter2.getValue(
            JSONObject().also {
                it.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
        if (cachedVersion != null) {
            try {
                val profile = JSON.parseObject(cachedVersion, UserProfile::class.java)
                if (profile != null) {
                    this.lastVersion = profile.firstUnlockAwardStatus
                    this.cachedWithdrawGuide = profile.withdrawGuide
                }
            } catch (e: Exception) {
            }
        }
        val lastVerCode = this.lastVersion ?: run {
            loadIndexConfig { hasRedPocket ->
                val configVersion = lastVersion
                if (configVersion != null) {
                    when {
                        configVersion == 1 -> callback.invoke(true, cachedWithdrawGuide)
                        else -> callback.invoke(false, cachedWithdrawGuide)
                    }
                }
            }
            return
        }
        if (lastVerCode == 1) {
            callback.invoke(true, this.cachedWithdrawGuide)
        } else {
            callback.invoke(false, this.cachedWithdrawGuide)
        }
    }

    /**
     * Builds a source-type-2 item for the content. Without detail info it is posted as it is.
     * Otherwise, after a load, the first source-2 record with the same id supplies view data, and
     * the episode list is built as in applyUnlockRanges, starting from all totalEpisodes created
     * with true.
     */
    fun requestDramaDetailKS(dramaContent: DramaContent, callback: (DramaItem) -> Unit) {
        val dramaItem= DramaItem()
        dramaItem.sourceType = FLAG_TWO;
        dramaItem.ksDrama = dramaContent;
        val tubeData = dramaContent.detailInfo
        if (tubeData == null) {
            ThreadUtils2.postToMain { callback(dramaItem) }
        } else {
            loadIndexConfig { success ->
                dramaList?.forEachIndexed { _, item ->
                    if (item.dramaSourceType == FLAG_TWO && item.id == tubeData.dramaId.toString()) {
                        dramaItem.lastViewNo = item.lastViewNo
                        dramaItem.lastViewTime = item.lastViewTime
                        dramaItem.unlockedEpisodeIds = item.unLockEpisodes
                        dramaItem.finishedEpisodeIds = item.finishEpisodes
                        dramaItem.viewOrder = item.viewOrder
                        dramaItem.finishAwardNo = item.receiveFinishAwardNo
                        val dramaEpisodes = CollectionFactory.newTreeSet<DramaItem.Episode>()
                        (1..tubeData.totalEpisodes).forEach { i ->
                            dramaEpisodes.add(DramaItem.Episode.create(i, true))
                        }
                        val unLockEpisodes = CollectionFactory.newTreeSet<DramaItem.Episode>()
                        dramaItem.unlockedEpisodeIds?.forEach { seg ->
                            val parts: List<String> = seg.split(*arrayOf<String>())
                            if (parts.isEmpty()) return@forEach
                            try {
                                if (parts.size > 1) {
                                    val s = parts[0].toInt()
                                    val e = parts[1].toInt()
                                    (s..e).forEach { i -> unLockEpisodes.add(DramaItem.Episode.create(i, false)) }
                                } else {
                                    val i = parts[0].toInt()
                                    unLockEpisodes.add(DramaItem.Episode.create(i, false))
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        (1..dramaItem.unlockIndex).forEach { i -> unLockEpisodes.add(DramaItem.Episode.create(i, false)) }
                        dramaEpisodes.removeAll(unLockEpisodes)//从超集里移除被解锁的部分
                        dramaEpisodes.addAll(unLockEpisodes)//再次添加那部分unlocked集合
                        dramaItem.episodes = ArrayList<DramaItem.Episode>().apply {
                            addAll(dramaEpisodes)
                        }
                        dramaItem.finishedEpisodeIds?.forEach { seg ->
                            val parts: List<String> = seg.split(*arrayOf<String>())
                            if (parts.isEmpty()) return@forEach
                            try {
                                if (parts.size > 1) {
                                    val s = parts[0].toInt()
                                    val e = parts[1].toInt()
                                    (s..e).forEach { i -> dramaItem.episodes[i - 1].finished = true }
                                } else {
                                    val i = parts[0].toInt()
                                    dramaItem.episodes[i - 1].finished = true
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                        return@loadIndexConfig
                    }
                }
            }
            ThreadUtils2.postToMain { callback(dramaItem) }
        }
    }


    /**
     * 请求下一次的可提现的钱的数量
     */
    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit) {

        // -1 is passed as the Long to loadIndexConfig before exp and level are read for
        // NextBalanceCouldWithDrawInfoCallback.
        loadIndexConfig(-1L) {
            getUserExpAndLevel { exp, level ->
                NextBalanceCouldWithDrawInfoCallback(this, withdrawInfoFun).invoke(exp, level)
            }
        }
    }

    /**
     * 请求最新剧的ID
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: (String?) -> Unit) {

        // 先尝试从内存获取
        val list = dramaList
        // The first record in dramaList is treated as the newest. A null id falls through to a
        // load, which answers with the first id at that point, or null.
        if (!list.isNullOrEmpty()) {
            val newestId = list[0].id
            if (newestId != null) {
                newestIDCallBack(newestId)
                return
            }
        }

        // 重新加载后获取
        loadIndexConfig {
            val newList = dramaList
            val result = if (!newList.isNullOrEmpty()) newList[0].id else null
            newestIDCallBack(result)
        }
    }


    fun searchDrama(query: String, callback: (List<DramaItem>) -> Unit) {
        val dramas = ArrayList<DramaItem>()
        // The list is loaded with a 30-minute window and handed, together with query and an empty
        // result list, to DramaSearchCallback.
        requestDramaListWithExpiry(CACHE_EXPIRE_MS, DramaSearchCallback(query, dramas, callback))
    }

    fun requestHistoryIds(
        hasLink: (List<String>) -> Unit,
        error: (List<String>) -> Unit
    ) {
        // Posts the locally kept history list. parseIdLists splits the reply into two id lists,
        // and a network error is passed to logVolleyError.
        val list = AppPrefs.getHistoryList()
        DramaNetModel.instance.postStringList(
            list,{response: JSONObject? -> parseIdLists(this, hasLink, error, response)},{ e: VolleyError ->
                logVolleyError(e)}
        )
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        // With no user mode, the answer is whether the user is a member; with any user mode, it is
        // false.
        getUserMode { mode ->
            if (mode == null) {
                isMemberUser { result -> callback(result) }
            } else {
                callback(false)
            }
        }
    }

    /** Merges the drama lists that load side by side (content SDK dramas, the config, own dramas) into one list. */
    abstract class MergeFunction : Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
        /**
         * zip calls apply, which forwards to merge, so callers must keep the order: drama-service
         * infos, config flag, own items.
         */
        abstract fun merge(sourceIds: List<DramaInfo>, success: Boolean, targetItems: List<DramaItem>): List<DramaItem>

        override fun apply(sourceIds: List<DramaInfo>, success: Boolean, targetItems: List<DramaItem>): List<DramaItem> =
            merge(sourceIds, success, targetItems)
    }

    // Starts a level request whose answer goes to the queued count listeners
    private fun requestCount(callback: (Int) -> Unit) {
        // The callback is queued before isLoading is set and the request is sent, so the drain in
        // applyResponseLevel or onRequestError reaches it.
        countListeners.add(callback)
        isLoading.set(true)
        DramaNetModel.instance.requestLevel({ applyResponseLevel(this, it) }, { onRequestError(this, it) })
    }

    // The drama list of all sources, merged, kept for the given time
    fun requestDramaListWithExpiry(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        // The same value serves as the filterNewItems window and as the Long for the loads. -1 or
        // Long.MIN_VALUE forces a rebuild, and Long.MAX_VALUE reuses any stored list.
        loadMergedDramas(cacheTime, cacheTime, callback)
    }

    // Number of decimal places the value is written with
    fun getDecimalPlaces(decimal: BigDecimal): Int {
        // scale() is negative for values such as 1E+3, which counts as 0 places here; 1.250 gives
        // 3.
        return decimal.scale().coerceAtLeast(0)
    }
}
