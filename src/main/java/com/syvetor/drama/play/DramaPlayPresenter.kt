/*
 * Runs the ads, rewards and ticket unlocks around drama playback. The constructor builds five
 * AdController instances and one comparison load request. Each public call then picks a controller
 * from the user's group code and stored item counts, loads it, and reports the outcome in one of
 * three ways: through caller callbacks, through EventBus DramaPlayEvent posts on the main thread,
 * or through the host view. Ticket, balance and unlock requests go through DataCenter, whose
 * asynchronous replies are passed to handler objects or host methods. destroy detaches the host,
 * and host access here is null-safe, so late callbacks reach no view.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdPositions
import unnamed.AdRequest
import unnamed.AppPrefs
import unnamed.BasePresenter
import unnamed.BiCallback
import unnamed.CodeMessage
import unnamed.DramaItem
import unnamed.DramaPlayEvent
import unnamed.DramaPlayView2
import unnamed.DramaQuery
import unnamed.IIi1Ill
import unnamed.MovieTicketBalanceBean
import unnamed.ThreadUtils
import unnamed.UserBalanceStore

/**
 * host is mutable and nullable so destroy can drop the view. The ad controllers read
 * host?.activity only once, during construction, so a host without an activity at that moment
 * leaves them without one.
 */
class DramaPlayPresenter(var host: DramaPlayView2?) : BasePresenter {
    private var popupAd: AdController? = null
    /**
     * The user-group decision for the unlock-success ad, cached here. Null means it has not been
     * queried yet; after the first answer every later query reuses it.
     */
    private var needShowUnlockSuccessAd: Boolean? = null
    /**
     * These five controllers are created once in init and never reassigned elsewhere.
     * pickAdForUser and pickPreloadedAd choose among them on each call.
     */
    private var freeAd: AdController?
    private var lowThresholdAd: AdController?
    private var highThresholdAd: AdController?
    private var preloadAd: AdController?
    private var unlockAd: AdController?
    private lateinit var adLoader: ACompareLoadCenter.LoadRequest
    /**
     * Holds the ad id that refreshAdCache last issued. A later refresh resolving to the same id
     * does nothing.
     */
    private var lastLoadedAdId = ""
    /**
     * Dismisses any visible toast. It runs before ticket balance handling and is the success
     * action passed to dramaEvent.
     */
    private val cancelToastRunnable: () -> Unit = { ToastUtils.cancel() }
    /**
     * Same role as lastLoadedAdId, but for updateUnlockAdId.
     */
    private var lastUnlockAdId = ""

    /**
     * Only when the group decision is true does this build a one-off splash-position controller
     * and call showIfAllowed; that controller is not kept.
     */
    private fun preloadUnLockSuccessAd(activity: Activity) {
        queryNeedShowUnlockSuccess { showAd ->
            if (showAd) {
                val adRequest = AdRequest().apply {
                    this.activity = activity
                    adId = AdPositions.splashAdPosition()
                }
                AdController(adRequest).apply { showIfAllowed() }
            }
        }
    }

    /*结果未缓存时按用户分组查询一次并缓存*/
    private fun queryNeedShowUnlockSuccess(callback: (Boolean) -> Unit) {
        // Read once into a local, so the null check and the value handed to the callback come from
        // the same snapshot.
        val cache = needShowUnlockSuccessAd
        if (cache == null) {
            // Asynchronous. The cache stays null until the reply arrives, so calls made before
            // then each start their own query.
            DataCenter.getInstance().getWithdrawGuideTest { status ->
                needShowUnlockSuccessAd = UserUtil.isUserCode1005(status)
                // The field was assigned on the line above from a Boolean result, so the non-null
                // assertion holds here.
                callback.invoke(needShowUnlockSuccessAd!!)
            }
        } else {
            callback.invoke(cache)
        }
    }


    /**
     * The result goes to CheckAllWithdrawThresholdCallback, not back to the caller.
     */
    internal fun checkAllWithdrawThreshold(userMoney: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(userMoney, CheckAllWithdrawThresholdCallback)
    }

    /**
     * The result goes to CheckWithdrawThresholdCallback, not back to the caller.
     */
    internal fun checkWithdrawThreshold(userMoney: Double) {
        WithdrawUtil.isReachWithdrawThreshold(userMoney, CheckWithdrawThresholdCallback)
    }

    /**
     * True when the code matches any of the eleven group checks. showAOnPause uses this to skip
     * pause ads for these groups.
     */
    private fun isInSpecialUserGroup(userCode: Int): Boolean {
        return UserUtil.isUserCode1(userCode) || UserUtil.isUserCode2(userCode)
                || UserUtil.isUserCode3(userCode) || UserUtil.isUserCode4(userCode)
                || UserUtil.isUserCode9(userCode) || UserUtil.isUserCode13(userCode)
                || UserUtil.isUserCode11(userCode) || UserUtil.isUserCode12(userCode)
                || UserUtil.isUserCode10(userCode) || UserUtil.isUserCode14(userCode)
                || UserUtil.isUserCode15(userCode)
    }

    /**
     * The five controllers share the same activity and differ only in the ad id each receives from
     * IIi1Ill.li1llI1ll.
     */
    init {
        freeAd = AdController(AdRequest().apply {
            this.activity = host?.activity
            this.adId = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        })
        lowThresholdAd = AdController(AdRequest().apply {
            this.activity = host?.activity
            this.adId = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        })
        highThresholdAd = AdController(AdRequest().apply {
            this.activity = host?.activity
            this.adId = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        })
        preloadAd = AdController(AdRequest().apply {
            this.activity = host?.activity
            this.adId = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        })
        unlockAd = AdController(AdRequest().apply {
            this.activity = host?.activity
            this.adId = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        })

        // A comparison request scored per ad position. The splash position is always entered, with
        // ratio 1.0 and level 1.
        adLoader = ACompareLoadCenter.LoadRequest().apply {
            this.activity = host?.activity
            this.states = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Score>().apply {
                put(AdPositions.splashAdPosition(), ACompareLoadCenter.LoadRequest.Score().apply {
                    this.ratio = 1.0
                    this.level = 1
                })
                // The second position joins the comparison only when the user is outside groups 9
                // to 13. For those groups, splash competes alone.
                val userCode = DataCenter.getInstance().getNewUserRedPocketValue()
                if (!UserUtil.isUserCode9(userCode)
                    && !UserUtil.isUserCode10(userCode)
                    && !UserUtil.isUserCode11(userCode)
                    && !UserUtil.isUserCode12(userCode)
                    && !UserUtil.isUserCode13(userCode)
                ) {
                    put(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.Score().apply {
                        this.ratio = 1.0
                    })
                }
            }
        }
        // Loaded and showed both post DramaPlayEvent(0); closed and show-failed both post
        // DramaPlayEvent(1). Every post is moved to the main thread so subscribers can touch
        // views.
        adLoader.listener = object : AdListener3() {
            override fun onAdError(msg: String?) {
                super.onAdError(msg)
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + msg
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                ThreadUtils.runOnMainThread { EventBus.getDefault().post(DramaPlayEvent(0)) }
                // Opening happens only after a successful load, using the same request object, so
                // the loaded winner is what gets opened.
                ACompareLoadCenter.getInstance().open(adLoader)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                ThreadUtils.runOnMainThread { EventBus.getDefault().post(DramaPlayEvent(1)) }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + adLoader.states?.toString()
                ThreadUtils.runOnMainThread { EventBus.getDefault().post(DramaPlayEvent(0)) }
                // After the ad has shown, the unlock-success ad is prepared, but only while a host
                // and its activity are still attached.
                host?.activity?.let {
                    preloadUnLockSuccessAd(it)
                }
            }

            override fun onAdShowFailed(errorInfo: CodeMessage?) {
                super.onAdShowFailed(errorInfo)
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + errorInfo?.message
                ThreadUtils.runOnMainThread { EventBus.getDefault().post(DramaPlayEvent(1)) }
            }
        }
    }

    /**
     * popupAd is built lazily on the first call and reused afterwards, so the activity and frame
     * size captured then stay in effect for later calls. The listener is replaced on every call,
     * so only the latest caller gets callbacks.
     */
    private fun showAdWithTimeout(
        activity: Activity,
        listener: CPOnSPage.DramaListenerAdapter,
        timeout: Long
    ) {

        if (popupAd == null) {
            popupAd = AdController(
                AdRequest().apply {
                    this.activity = activity
                    this.adId = AdPositions.splashAdPosition()
                    this.view = FrameLayout(activity).apply {
                        left = 0
                        // Full screen width for the low group, 77% of it otherwise. On a
                        // 1080-pixel-wide screen that is 1080 or 831, since 831.6 is truncated by
                        // toInt.
                        right = if (UserGroupTestManager.getInstance().matchesLowGroup()) {
                            ScreenUtils.getScreenWidth()
                        } else {
                            (ScreenUtils.getScreenWidth() * 0.77).toInt()
                        }
                        top = 0
                        // Height is always 77% of the screen. A 2400-pixel-tall screen gives 1848.
                        bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                    }
                })
        }

        /*监听广告加载结果*/
        popupAd?.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                listener.onAdLoaded()
                // The ad is shown at once, right after the caller hears it has loaded. A load
                // error only reaches the caller and shows nothing.
                popupAd?.showWithTip(activity, AdPositions.splashAdPosition())
            }

            override fun onAdError(msg: String?) {
                super.onAdError(msg)
                listener.onAdError(msg)
            }
        })

        /*加载并展示广告*/
        popupAd?.loadWithTimeout(timeout)
    }

    /**
     * The threshold checks wait for the balance info callback but use givenAmount, not the fetched
     * balance. A null amount makes the whole callback a no-op.
     */
    fun receiveAward(item: DramaItem, index: Int, givenAmount: Double? = null) {
        DataCenter.getInstance().getBalanceInfo {
            givenAmount?.let { amount ->
                checkWithdrawThreshold(amount)
                checkAllWithdrawThreshold(amount)
            }
        }
    }

    override fun pause() {
    }

    /**
     * Clearing host is the only teardown. The controllers keep their listeners, and later
     * callbacks find host null.
     */
    override fun destroy() {
        host = null
    }

    override fun resume() {
    }

    /*刷新广告缓存*/
    fun refreshAdCache() {
        // pickAdForUser decides which controller's id is refreshed. A missing adParams or adId
        // only leaves this block, and the unlock-success preload below still runs.
        pickAdForUser()?.apply {
            val adId = adParams?.adId ?: return@apply
            if (lastLoadedAdId == adId) {
                // This bare return exits the whole method, so a repeat of the same id also skips
                // the unlock-success preload further down.
                return
            }
            // A fresh controller is built for the chosen id; the picked instance is not reused.
            // The id is recorded only after showIfAllowed has been called.
            AdController(AdRequest().apply {
                activity = host?.activity
                this.adId = adId
            }).apply {
                showIfAllowed()
            }
            lastLoadedAdId = adId
        }
        host?.activity?.let {
            preloadUnLockSuccessAd(it)
        }
    }

    /*预加载解锁广告*/
    fun loadPreloadedAd(call: ((AdController) -> Unit)) {
        // Replaces the picked controller's listener. The caller gets the controller on the main
        // thread once it loads; load errors are not passed on, so on failure call never runs.
        pickPreloadedAd()?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    ThreadUtils.runOnMainThread {
                        call(this@apply)
                    }
                }
            })
            loadWithDefaultTimeout()
        }
    }

    /**
     * Uses unlockAd once the stored count reaches 1 and preloadAd before that.
     */
    private fun pickPreloadedAd(): AdController? {
        return if (AppPrefs.getItemCount(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())) >= 1) {
            unlockAd
        } else {
            preloadAd
        }
    }

    /**
     * In the 1108 group, a first count below 1 gives freeAd. Otherwise a second count of 3 or more
     * gives highThresholdAd, and anything lower gives lowThresholdAd. Every other group skips
     * freeAd: a count of 3 or more gives highThresholdAd, else lowThresholdAd. For example, a 1108
     * user with counts 1 and 2 gets lowThresholdAd.
     */
    private fun pickAdForUser(): AdController? {
        val userInNewUserGroup = DataCenter.getInstance().getNewUserRedPocketValue()
        return if (UserUtil.isUserCode1108(userInNewUserGroup)) {
            if (AppPrefs.getItemCount(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())) >= 1) {
                if (AppPrefs.getItemCount(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())) >= 3) {
                    highThresholdAd
                } else {
                    lowThresholdAd
                }
            } else {
                freeAd
            }
        } else {
            if (AppPrefs.getItemCount(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())) >= 3) {
                highThresholdAd
            } else {
                lowThresholdAd
            }
        }
    }

    /**
     * Mirrors refreshAdCache for the unlock controller. Here the early returns leave only the
     * block, and lastUnlockAdId is updated only after a new id has been issued.
     */
    fun updateUnlockAdId() {
        pickPreloadedAd()?.apply {
            val adId = adParams?.adId ?: return@apply
            if (lastUnlockAdId == adId) {
                return@apply
            }
            AdController(AdRequest().apply {
                activity = host?.activity
                this.adId = adId
            }).apply {
                showIfAllowed()
            }
            lastUnlockAdId = adId
        }
    }


    /*解锁单集*/
    fun watchUnlockMovieSkitAd(
        from: String?,
        item: DramaItem,
        index: Int,
        episode: DramaItem.Episode,
        callback: ((Boolean) -> Unit)
    ) {
        // Users in the 1105 group skip the ad entirely. They get success and the ticket at once.
        val userInNewUserGroup = DataCenter.getInstance().getNewUserRedPocketValue()
        if (UserUtil.isUserCode1105(userInNewUserGroup)) {
            callback.invoke(true)
            addMovieTicket(item, index, episode.index)
            return
        }
        // The ticket is granted only when the ad closes, not when it loads or shows. A load error
        // reports false and grants nothing.
        pickAdForUser()?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows on the picked controller itself, passing the from value as the tip. A
                    // null from becomes an empty string.
                    this@apply.showWithTip(host?.activity, from.orEmpty())
                }

                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    callback.invoke(false)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    callback.invoke(true)
                    addMovieTicket(item, index, episode.index)
                }
            })
            loadWithDefaultTimeout()
        }
    }

    /*解锁单集*/
    fun watchUnlockMovieSkitAd(
        item: DramaItem,
        index: Int,
        episode: DramaItem.Episode,
        callback: ((Boolean) -> Unit)
    ) {
        // Passes a null from, so the ad is shown with an empty tip.
        watchUnlockMovieSkitAd(null, item, index, episode, callback)
    }

    /*看剧领现金红包广告*/
    fun watchRedEnvelopeAd(
        rewardType: Int,
        rewardCount: Int,
        onReward: () -> Unit,
        onFail: (String?) -> Unit
    ) {
        // Uses the unlock controller, or the preload controller before the stored count reaches 1.
        // Note that onReward fires as soon as the ad loads, before it is shown.
        pickPreloadedAd()?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    // Failure is reported only while a view is attached, so nothing is reported
                    // after destroy.
                    if (host != null) {
                        onFail.invoke(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onReward.invoke()
                    this@apply.showWithTip(host?.activity, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // On close, unlock info is requested with the reward type, the reward count
                    // and 1. When that reply arrives, onFail is invoked with null.
                    DataCenter.getInstance().requestUnlockInfo(rewardType, rewardCount, 1) {
                        onFail.invoke(null)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Once this ad is visible, the next unlock ad id is issued through
                    // updateUnlockAdId.
                    updateUnlockAdId()
                }
            })
            loadWithDefaultTimeout()
        }
    }

    /*添加电影票*/
    fun addMovieTicket(item: DramaItem, index: Int, count: Int) {
        // From watchUnlockMovieSkitAd, count is the episode's index. Any toast is cancelled before
        // AddMovieTicketBalanceHandler receives the fetched balance.
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().getBalanceInfo {
            cancelToastRunnable()
            AddMovieTicketBalanceHandler(item, count, this, index).invoke(it)
        }
    }

    /*按运营模式检查并展示暂停广告*/
    fun showAOnPause(activity: Activity) {
        // Modes 1, 4 and 5 run the same group-gated check; any other mode shows nothing.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { userCode ->
                        if (!isInSpecialUserGroup(userCode)) showOrPreloadAd(activity)
                    }
                }
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { userCode ->
                        if (!isInSpecialUserGroup(userCode)) showOrPreloadAd(activity)
                    }
                }
                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { userCode ->
                        if (!isInSpecialUserGroup(userCode)) showOrPreloadAd(activity)
                    }
                }
            }
        }
    }

    /*暂停播放时展示广告*/
    private fun showOrPreloadAd(activity: Activity) {
        /*调试开关打开时不下发广告*/
        if (DramaDebug.isDebugSwitchOn()) {
            // While the debug switch is on, no pause ad is shown or preloaded.
            return
        }

        /*仅当广告有效缓存时才展示，否则预加载*/
        val validCaches = ComponentManager.getInstance().getSyhService()
            .getValidCaches(AdPositions.pauseAdPosition(), 5)
        // With a valid cache for the pause position, the host shows the ad. Without one, a load is
        // started so a later pause can find a cache.
        if (validCaches.isNotEmpty()) {
            host?.showAOnPause(AdPositions.pauseAdPosition())
        } else {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /*暂停播放时预加载广告*/
    fun preloadAOnPause(activity: Activity) {
        // The mode value is ignored. Waiting for it only defers the pause-position load until the
        // mode is known.
        OperateModeUtil.getInstance().getOperateMode { _ ->
            AdController(AdRequest().apply {
                this.activity = activity
                adId = AdPositions.pauseAdPosition()
            }).showIfAllowed()
        }
    }


    /**
     * 以默认超时时间请求并展示广告
     * @param activity
     * @param listener
     */
    fun showAdWithDefaultTimeout(activity: Activity, listener: CPOnSPage.DramaListenerAdapter) {
        // The default timeout is 5000 ms.
        showAdWithTimeout(activity, listener, 5000L)
    }

    /**
     * Modes 1 and 5 start the splash-position ad directly, without regard to group. Mode 4 goes
     * through preloadUnLockSuccessAd, which is gated by group. Other modes do nothing.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { _ ->
                        AdController(AdRequest().apply {
                            this.activity = activity
                            adId = AdPositions.splashAdPosition()
                        }).showIfAllowed()
                    }
                }
                4 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { _ ->
                        preloadUnLockSuccessAd(activity)
                    }
                }
                5 -> {
                    DataCenter.getInstance().getWithdrawGuideTest { _ ->
                        AdController(AdRequest().apply {
                            this.activity = activity
                            adId = AdPositions.splashAdPosition()
                        }).showIfAllowed()
                    }
                }
            }
        }
    }

    /*取两个广告位的缓存价格，无缓存时触发预加载*/
    fun getCachedAdEcpm(
        activity: Activity,
        callback: BiCallback<in Double, in Double, Unit>
    ) {
        // While the debug switch is on, both prices are reported as 0.0 and no preload is
        // triggered.
        val isDebug = DramaDebug.isDebugSwitchOn()
        var interCache = 0.0
        if (isDebug) {
            callback.invoke(0.0, 0.0)
            return
        }
        val validCaches = ComponentManager.getInstance().getSyhService()
            .getValidCaches(AdPositions.splashAdPosition(), 5)
        val splashCache: Double
        if (validCaches.isNotEmpty()) {
            // Uses the first valid cache entry's ecpm as the splash price.
            splashCache = validCaches[0].ecpm
        } else {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val logMessage = AdPositions.splashAdPosition() + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            // With no splash cache, the splash price is 0.0 and a preload starts. That preload
            // cannot change the value already reported.
            preloadUnLockShowKPA(activity)
            splashCache = 0.0
        }
        // Resolves the second price from whichever ad pickAdForUser chooses. If it has no ad id,
        // the price stays 0.0.
        pickAdForUser()?.apply {
            val adId = adParams?.adId ?: return@apply
            val interValidCaches = ComponentManager.getInstance().getSyhService()
                .getValidCaches(adId, 6)
            if (interValidCaches.isNotEmpty()) {
                interCache = interValidCaches[0].ecpm
            } else {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val logMessage = adId + IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                // With no cache, refreshAdCache is triggered and the price stays 0.0. For example,
                // a splash ecpm of 8.0 with no cache for the second position reports (8.0, 0.0).
                refreshAdCache()
            }
        }
        // Both values are reported synchronously, reflecting only the caches present at the time
        // of the call.
        callback.invoke(splashCache, interCache)
    }

    fun loadAdForUser(call: ((AdController) -> Unit)) {
        // Unlike loadPreloadedAd, call runs on the listener's thread here. When the ad shows,
        // refreshAdCache issues the next id.
        pickAdForUser()?.apply {
            setAdListener(object : AdListener3() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    call(this@apply)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    refreshAdCache()
                }
            })
            loadWithDefaultTimeout()
        }
    }

    fun addMovieTicket1102(
        item: DramaItem,
        currentIndex: Int,
        episodeIndex: Int,
        adId: String?,
        where: String,
        givenAmount: Int,
        call: ((Boolean) -> Unit)
    ) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + where + ""
        // The query carries the drama id, the episode position, the episode count (0 when episodes
        // is null), the scene, the ad id as extra, and givenAmount as sourceType. The success and
        // failure handlers receive the presenter and currentIndex.
        DataCenter.getInstance().requestDramaDetail(
                item,
                DramaQuery().apply {
                    this.dramaId = item.dramaId
                    this.episodeIndex = episodeIndex
                    this.episodeCount = item.episodes?.size ?: 0
                    this.scene = where
                    this.extra = adId
                    this.sourceType = givenAmount
                },
                AddMovieTicket1102Success(item, episodeIndex, call, this, currentIndex),
                AddMovieTicket1102Failure(item, episodeIndex, call, this, currentIndex))
    }

    fun addMovieTicket1103(
        item: DramaItem,
        currentIndex: Int,
        episodeIndex: Int,
        adId: String?,
        where: String,
        givenAmount: Int,
        call: ((Boolean) -> Unit)
    ) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + where + ""
        // Builds the same query as addMovieTicket1102, but routes the results to the 1103 handler
        // objects.
        DataCenter.getInstance().requestDramaDetail(
                item,
                DramaQuery().apply {
                    this.dramaId = item.dramaId
                    this.episodeIndex = episodeIndex
                    this.episodeCount = item.episodes?.size ?: 0
                    this.scene = where
                    this.extra = adId
                    this.sourceType = givenAmount
                },
                AddMovieTicket1103Success(item, episodeIndex, call, this, currentIndex),
                AddMovieTicket1103Failure(item, episodeIndex, call, this, currentIndex))
    }


    fun addMovieTicketByOver(
        item: DramaItem,
        adParams: String,
        currentIndex: Int,
        adId: String,
        where: String,
        givenAmount: Int
    ) {
        // The 3 is passed as a fixed argument. A success cancels any toast, and a failure does
        // nothing.
        DataCenter.getInstance().dramaEvent(
                item,
                adParams.toString(),
                currentIndex,
                3,
                adId,
                where,
                givenAmount,
                { cancelToastRunnable() },
                { }
            )

    }

    /** 请求用户电影票余额 */
    fun requestUserMovieTicket(
        episode: DramaItem.Episode,
        action: MovieTicketBalanceBean?
    ) {
        // Two independent asynchronous steps: the unlock ad id is issued once the mode is known,
        // and separately the ticket balance is fetched.
        OperateModeUtil.getInstance()
            .getOperateMode { _ -> updateUnlockAdId() }
        DataCenter.getInstance().requestUserMovieTicket { movieTicket, _ ->
            if (movieTicket > 0) {
                host?.canUserMovieTicket(episode, action)
            } else {
                host?.canNotUserMovieTicket(episode)
            }
        }
    }

    /** 添加电影票 */
    fun addMovieTicket5(
        item: DramaItem,
        videoNum: Int,
        episodeIndex: Int,
        where: String,
        givenAmount: Int,
        call: ((Boolean) -> Unit)
    ) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + where + ""
        // No extra field is set here, unlike the 1102 and 1103 variants. videoNum goes to both
        // handlers in place of currentIndex.
        DataCenter.getInstance().requestDramaDetail(
                item,
                DramaQuery().apply {
                    this.dramaId = item.dramaId
                    this.episodeIndex = episodeIndex
                    this.episodeCount = item.episodes?.size ?: 0
                    this.scene = where
                    this.sourceType = givenAmount
                },
                AddMovieTicket5Success(item, episodeIndex, call, this, videoNum),
                AddMovieTicket5Callback(item, episodeIndex, call, this, videoNum))
    }

    fun showUnLockShowKPA6(
        activity: Activity,
        listener: CPOnSPage.DramaListenerAdapter
    ) {
        // If the config is null, nothing is shown and the listener is never called.
        DataCenter.getInstance().getFastAdConfig { configBean ->
            if (configBean != null) {
                if (configBean.interactionAdTimeoutSec > 0.0) {
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                            configBean.interactionAdTimeoutSec + ""
                    // The config timeout is in seconds and converted to milliseconds, so 2.5
                    // becomes 2500. A zero or negative value falls back to 5000 ms.
                    showAdWithTimeout(activity, listener, (configBean.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showAdWithTimeout(activity, listener, 5000L)
                }
            }
        }
    }

    /*添加电影票*/
    fun addMovieTicket(
        item: DramaItem,
        currentIndex: Int,
        episodeIndex: Int,
        where: String,
        givenAmount: Int,
        call: ((Boolean) -> Unit)
    ) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + where + ""
        // Builds the same query as addMovieTicket5, without extra, and passes currentIndex to the
        // generic success and failure handlers.
        DataCenter.getInstance().requestDramaDetail(
                item,
                DramaQuery().apply {
                    this.dramaId = item.dramaId
                    this.episodeIndex = episodeIndex
                    this.episodeCount = item.episodes?.size ?: 0
                    this.scene = where
                    this.sourceType = givenAmount
                },
                AddMovieTicketSuccess(item, episodeIndex, call, this, currentIndex),
                AddMovieTicketFailure(item, episodeIndex, call, this, currentIndex))
    }

    fun getPreloadedAdEcpm(): String? {
        // Reports the price only when the picked ad's info has a sourceType; otherwise it returns
        // null.
        pickPreloadedAd()?.apply {
            if (adInfo.sourceType != null) {
                return adInfo.price.toString()
            }
        }
        return null
    }

    /*判断是否需要展示解锁成功广告，需要时展示*/
    fun checkShowUnLockSuccessAd() {
        // Only when the group decision is true is the comparison request loaded. Its listener in
        // init then opens the request after loading.
        queryNeedShowUnlockSuccess { show ->
            if (show) {
                ACompareLoadCenter.getInstance().load(adLoader)
            }
        }
    }

    fun receiveAwardNewUser() {
        // The red-pocket-shown flag is reset and the cashback is stored (0.0 when null) before the
        // host is told. A failure is ignored.
        DataCenter.getInstance().fetchHomeData({ award ->
            UserUtil.setRedPocketShown(false)
            UserBalanceStore.saveUserUnused(award.cashback ?: 0.0)
            host?.receiveAwardNewUserSuccess(award)
        }, { })
    }


    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode != 4 && mode != 5) {
                val userCode = DataCenter.getInstance().getNewUserRedPocketValue()
                // Users in any of the seven listed 11xx groups are also skipped. Everyone else
                // fetches drama info, which is handled by QueryEarnProgressRedEnvelopeLambda.
                if (!UserUtil.isUserCode1105(userCode) &&
                    !UserUtil.isUserCode1102(userCode) &&
                    !UserUtil.isUserCode1103(userCode) &&
                    !UserUtil.isUserCode1107(userCode) &&
                    !UserUtil.isUserCode1106(userCode) &&
                    !UserUtil.isUserCode1108(userCode) &&
                    !UserUtil.isUserCode1104(userCode)
                ) {
                    DataCenter.getInstance()
                        .fetchDramaInfo(QueryEarnProgressRedEnvelopeLambda(this))
                }
            }
        }
    }

}
