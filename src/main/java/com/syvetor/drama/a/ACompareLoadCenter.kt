/*
 * Loads several ad positions at once for one request, tracks how each one ends, and, once none is
 * still loading, picks the one whose price times its ratio is highest. load creates one
 * AdController per entry of LoadRequest.states, registers it as a LoadEntry in pendingLoads under
 * that request, and starts loading. Every loaded or failed callback goes to updateLoadState, which
 * marks the entry and, when no entry is left at state 1, reports one aggregate result on the UI
 * thread. open asks findBestEntry for the winner and shows it; close and clearLoads release the
 * entries, so load must come before open.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.CodeMessage
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 同时加载多个广告位，按价格乘以系数比较，展示最优的一个
 */
class ACompareLoadCenter private constructor() {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance() = instance

        /**
         * Built on first access through getInstance; Kotlin's default lazy mode is synchronized,
         * so concurrent first calls still share one instance.
         */
        private val instanceHolder = lazy { ACompareLoadCenter() }
        @get:JvmName("instanceValue")
        private val instance by instanceHolder

        /**
         * 回调出去
         */
        private fun notifyError(request: LoadRequest) {
            // Used by updateLoadState when every position has finished but none holds a usable
            // price.
            request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyFailed(request: LoadRequest) {
            // Used by load only when states is a non-null but empty map.
            request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifySuccess(request: LoadRequest) {
            // Used by updateLoadState when loading has finished and findBestEntry finds a priced
            // entry.
            request.listener?.onAdLoaded()
        }

        /**
         * 没有可展示的广告
         */
        private fun notifyLoadFailed(request: LoadRequest) {
            val listener = request.listener

            // Used by open when nothing can be shown; it reports through onAdShowFailed with code
            // -1 rather than onAdFailed, so listeners see it as a show failure.
            listener?.onAdShowFailed(CodeMessage(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }

    }

    /**
     * 加载请求
     */
    open class LoadRequest {
        /**
         * 广告位 -> 等级和系数
         */
        var states: Map<String, Score>? = null

        /**
         * Passed to every position's AdRequest and later to controller.show in open.
         */
        var activity: Activity? = null

        /**
         * Receives the show, click and reward events of every position controller, plus the single
         * aggregate load result.
         */
        var listener: AdListener3? = null

        /**
         * 分数
         */
        open class Score {
            /**
             * Compared with STATE_ACTIVE in open: 1 routes to CPOnSPage, while any other value,
             * including the default -1, shows through the entry's controller.
             */
            var level: Int = -1
            /**
             * Multiplies the bid price in findBestEntry; the default 1.0 leaves the price
             * unchanged.
             */
            var ratio = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio + ")"
            }

            companion object {
                const val STATE_ACTIVE = 1
            }
        }
    }

    /**
     * 关闭该请求下各广告位的广告
     */
    fun close(request: LoadRequest) {
        // Closes every controller registered for the request but keeps the entries in
        // pendingLoads. An unknown request does nothing.
        pendingLoads[request]?.forEach { it.request?.close() }
    }

    fun clearLoads(request: LoadRequest) {
        // After this, findBestEntry returns null for the request and updateLoadState ignores its
        // late callbacks, because its containsKey check fails.
        pendingLoads.remove(request)
    }

    /**
     * 同时加载多个广告位
     */
    fun load(request: LoadRequest, timeout: Long? = null) {
        // Only an empty map fails at once; null states skip both this check and the loop below, so
        // the listener gets no callback at all.
        if (request.states != null && request.states!!.isEmpty()) {
            ThreadUtils2.runInUIThread {
                notifyFailed(request)
            }
            // 没有配置广告位
            return
        }
        request.states?.forEach { (key: String, score) ->
            val ratio = score.ratio
            val aRequest = AdRequest().apply {
                setActivity(request.activity)
                setAdPosition(key)
            }
            val controller = AdController(aRequest).apply {
                // Display events go straight to request.listener, but loaded and failed go through
                // updateLoadState, so the caller gets one result for all positions instead of one
                // per position.
                setAdListener(object : AdListener3() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        request.listener?.onAdClicked()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        request.listener?.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ratio"

                        // this@apply is the controller, which updateLoadState compares against
                        // each entry's request to find this position's entry.
                        updateLoadState(key, request, this@apply)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        request.listener?.onAdClosed()
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ratio"

                        // A failure takes the same path. Whether it ends in state 2 or 3 depends
                        // only on the price text the controller then reports.
                        updateLoadState(key, request, this@apply)
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        request.listener?.onVideoFinish()
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        request.listener?.onRewardFinish()
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        request.listener?.onSkippedVideo()
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        request.listener?.onStimulateSuccess()
                    }

                    override fun onAdExposed() {
                        super.onAdExposed()
                        request.listener?.onAdExposed()
                    }

                    override fun onAdShowFailed(errorInfo: CodeMessage?) {
                        super.onAdShowFailed(errorInfo)
                        request.listener?.onAdShowFailed(errorInfo)
                    }
                })
            }

            // All positions of one request share one list; the first key creates it. A request
            // loaded again keeps its earlier entries until clearLoads. Example: states with keys A
            // and B leaves two entries, both at state 1.
            val requests: CopyOnWriteArrayList<LoadEntry>? =
                if (pendingLoads.containsKey(request)) {
                    pendingLoads[request]
                } else {
                    CopyOnWriteArrayList()
                }
            requests?.apply {
                add(LoadEntry().apply {
                    // The entry is added at state 1 before its load starts, so its own callback
                    // can find it and the other positions count it as still pending.
                    this.state = 1
                    this.request = controller
                    this.key = key
                    this.score = score
                })

                pendingLoads[request] = this
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key"
            // Only a positive timeout is passed on; null, zero or negative values use the default
            // timeout.
            if (timeout != null && timeout > 0) {
                controller.loadWithTimeout(timeout)
            } else {
                controller.loadWithDefaultTimeout()
            }
        }
    }

    /**
     * 展示最优的广告位，没有可展示的就回调失败
     */
    fun open(request: LoadRequest) {
        // Only entries at state 2 that still report a price text can win.
        val entry = findBestEntry(request, true)
        if (entry != null) {
            val score = entry.score
            if (score != null) {
                val controller = entry.request
                // For level 1 the key and listener are handed to CPOnSPage using the top activity,
                // and the entry's controller is not shown. Without a top activity or key, control
                // falls through to the failure callback.
                if (score.level == LoadRequest.Score.STATE_ACTIVE) {
                    ActivityUtils.getTopActivity()?.apply {
                        val key = entry.key
                        if (key != null) {
                            CPOnSPage.start(ActivityUtils.getTopActivity(), key, request.listener)
                            return
                        }
                    }
                } else if (controller != null) {
                    // Any other level shows the position through its own loaded controller in the
                    // request's activity.
                    controller.show(request.activity)
                    return
                }
            }
        }
        // Reached when there is no winner, no score, no top activity or key for level 1, or no
        // controller.
        ThreadUtils2.runInUIThread {
            notifyLoadFailed(request)
        }
    }

    /**
     * 更新缓冲池里面的状态
     */
    private fun updateLoadState(key: String, request: LoadRequest, controller: AdController) {
        // Callbacks for requests that were cleared or never loaded change nothing.
        if (pendingLoads.containsKey(request)) {
            val requests = pendingLoads[request]
            val adInfo = controller.getAdInfo()
            // TextUtils.isEmpty is true for both null and empty text, so either one marks the
            // position as finished without a price.
            val hasBidPrice = if (TextUtils.isEmpty(adInfo.getPriceText())) {
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key"
                false
            } else {
                val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adInfo.getPrice()}"
                true
            }

            if (requests != null) {
                var isSuccess = true
                // Marks the calling controller's entry 2 or 3. Any other entry still at 1 means
                // loading is not over. Example: A priced gives A=2 with B and C at 1, so nothing
                // is reported. B without a price gives B=3 with C at 1, so still nothing. C priced
                // gives C=2, and findBestEntry then compares A and C.
                requests.forEachIndexed { _, entry ->
                    if (controller == entry.request) {
                        if (hasBidPrice) {
                            entry.state = 2
                        } else {
                            entry.state = 3
                        }
                    } else {
                        if (entry.state == 1) {
                            isSuccess = false
                        }
                    }
                }

                // Every callback that arrives once no entry is at 1 reports again, so a repeated
                // callback yields a repeated notification.
                if (isSuccess) {
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.states}"
                    if (findBestEntry(request, false) != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ThreadUtils2.runInUIThread {
                            notifySuccess(request)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ThreadUtils2.runInUIThread {
                            notifyError(request)
                        }
                    }
                } else {
                    // 还有广告位在加载中
                    val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.states}"
                }
            }
        }
    }

    /**
     * Independent of pendingLoads: it builds a single controller for posCode, sets no listener,
     * and calls showIfAllowed.
     */
    fun loadPage(posCode: String, activity: Activity) {
        AdController(AdRequest().apply {
            setActivity(activity)
            setAdPosition(posCode)
        }).showIfAllowed()
    }

    /**
     * 每个请求对应的各广告位加载项
     */
    private val pendingLoads = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>>()

    /**
     * 在已出价的加载项里选出价格乘以系数最高的一个
     */
    private fun findBestEntry(request: LoadRequest, fastFound: Boolean = false): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fastFound) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val statesMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${request.states}"

        var findBestEntry: LoadEntry? = null
        // Null when the request was never loaded or has been cleared, which makes the method
        // return null.
        val requests: CopyOnWriteArrayList<LoadEntry>? = if (pendingLoads.containsKey(request)) {
            pendingLoads[request]
        } else {
            null
        }
        requests?.forEachIndexed { _, entry ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adRequest = entry.request
            // States 0, 1 and 3 never compete. The price text is checked again here, so an entry
            // that has lost its price is skipped.
            if (entry.state == 2) {
                val adInfo = adRequest?.getAdInfo()
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getPriceText())) {
                    val entryMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adInfo.getPrice()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.score?.ratio}」"
                    // The first priced entry in list order becomes the provisional best.
                    if (findBestEntry == null) {
                        val firstMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adInfo.getPrice()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.score?.ratio}」"
                        findBestEntry = entry
                    } else {
                        val bestInfo = findBestEntry?.request?.getAdInfo()
                        val curPrice: Double? = bestInfo?.getPrice()
                        val newPrice: Double? = adInfo.getPrice()
                        // 任一价格缺失时不比较
                        if (curPrice != null && newPrice != null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // A missing score counts as ratio 1.0, the same as the Score default.
                            val ratio: Double = findBestEntry?.score?.ratio ?: 1.0
                            // The current best's weighted value is recomputed on every comparison
                            // rather than stored.
                            val multiplyDouble = DecimalUtils.multiplyDouble(curPrice, ratio)
                            val currentMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${bestInfo?.getPrice()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.score?.ratio}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$multiplyDouble」"

                            val newRatio: Double = entry.score?.ratio ?: 1.0
                            val newPMD = DecimalUtils.multiplyDouble(newPrice, newRatio)
                            val newMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adInfo.getPrice()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.score?.ratio}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$newPMD」"

                            // Strictly greater, so a tie keeps the earlier entry in list order.
                            // Example: A at price 10 with ratio 1.2 gives 12, and B at price 11
                            // with ratio 1.0 gives 11, so A stays best.
                            if (newPMD > multiplyDouble) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val winnerMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$newPrice${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${entry.score?.ratio}」"
                                // 设置最新的
                                findBestEntry = entry
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val winnerMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$curPrice${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.score?.ratio}」"
                            }
                        }
                    }
                }
            }
        }

        if (findBestEntry == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val winnerMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.key}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${findBestEntry?.request?.getAdInfo()?.getPrice()}」"
        }

        if (fastFound) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Null when no entry is at state 2 with a price; open and updateLoadState treat that as
        // failure.
        return findBestEntry
    }


    /**
     * Holds one position's progress inside a request's list in pendingLoads.
     */
    open class LoadEntry {
        /**
         * 0 初始 1 加载中 2 加载结束且有价格 3 加载结束但没有价格
         */
        var state = 0

        /**
         * Used for show and close, and as the identity that updateLoadState matches callbacks
         * against.
         */
        var request: AdController? = null
        /**
         * The position key from states, which CPOnSPage receives for level 1.
         */
        var key: String? = null
        /**
         * The same Score object from request.states, so its level and ratio drive open and
         * findBestEntry.
         */
        var score: LoadRequest.Score? = null
    }
}
