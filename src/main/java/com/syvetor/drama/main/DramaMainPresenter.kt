/*
 * Presenter for the drama main screen that runs two ad flows and several startup checks, passing
 * results to a DramaMainView. The new-user red pocket flow builds one load request, starts it with
 * a limit argument of 8000, and opens it only once both the load result and the flow-finished flag
 * allow it, with both sides guarded by redPocketLock. The inner screen ad flow pairs a timer from
 * startNewUserInnerScreenAdTimer with the ad callbacks, using adLoading and adLoaded under lock so
 * that either the timeout path or the loaded/failed path acts. Other methods read the operate mode
 * or DataCenter data and hand the results to callback classes or the view.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.AppPrefs
import unnamed.BasePresenter
import unnamed.CodeMessage
import unnamed.DramaMainView
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * Implements BasePresenter with empty resume and pause; only destroy does any work, by dropping
 * the view reference.
 */
class DramaMainPresenter : BasePresenter {

    /**
     * Built once by loadNewUserRedPocket and reused on later calls; showRedPocketIfReady does
     * nothing while this is still null.
     */
    private var loader: ACompareLoadCenter.LoadRequest? = null

    /**
     * Holds the running timer so that cancelTimeout, or a new call to
     * startNewUserInnerScreenAdTimer, can dispose it.
     */
    private var timeoutDisposable: Disposable? = null
    var view: DramaMainView? = null

    /**
     * Cleared when the timer starts and set to true when the timer fires; once it is true, the ad
     * callbacks skip cancelling the timer and reporting a result.
     */
    private val adLoading: AtomicBoolean = AtomicBoolean(false)

    /**
     * 新用户内部插屏广告是否加载完成
     */
    private val adLoaded: AtomicBoolean = AtomicBoolean(false)

    /**
     * 新用户内部插屏广告加载回调锁
     */
    private val lock: Any = Any()

    //默认3秒
    var timeoutMillis = 3 * 1000L
    /**
     * Only read in onAdFailed to work out the remaining wait. While it is still 0, leftTime is
     * 3000 minus the current epoch millis, which is negative, so the failure is reported at once.
     */
    var startTime: Long = 0

    /**
     * Set to true once the red pocket load ends, either loaded or failed; dramaAdReady is true
     * only when it loaded, so the two together mean the load succeeded.
     */
    private val loadSuccess = AtomicBoolean()
    private val dramaAdReady = AtomicBoolean()
    /**
     * Marks that the showing side is ready, set by showRedPocketIfReady or by loadNewUserRedPocket
     * with timing = true.
     */
    private val flowFinished = AtomicBoolean()

    /**
     * Guards the three flags above so that the check-and-set here and in onAdLoaded cannot
     * interleave: whichever runs second opens the ad.
     */
    private var redPocketLock: Any = Any()

    init {
        adLoading.set(false)
        adLoaded.set(false)
        startTime = 0L
        loadSuccess.set(false)
        dramaAdReady.set(false)
        flowFinished.set(false)
    }

    /**
     * One half of the handshake with onAdLoaded. If the load already succeeded, the ad opens now;
     * otherwise flowFinished is recorded so that onAdLoaded opens it later.
     */
    fun showRedPocketIfReady() {
        if (loader == null) {
            return
        }
        synchronized(redPocketLock) {
            // After a failed load, loadSuccess is true but dramaAdReady is false, so nothing opens
            // here.
            if (loadSuccess.get() && dramaAdReady.get()) {
                view?.let { view ->
                    if (!view.newUserRedPocketDialogIsDismiss()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader?.states.toString()
                        // The ad is opened only while the red pocket dialog has not been
                        // dismissed.
                        ACompareLoadCenter.getInstance().open(loader!!)
                    }
                }
            }
            flowFinished.set(true)
        }
    }

    fun loadNewUserRedPocket(activity: Activity, dramaAId: String, timing: Boolean = false) {
        // The elvis result is discarded, so a request is built only when loader is null and later
        // calls reuse it. Its states map holds one entry for dramaAId with ratio 1.0 and level 1.
        loader ?: ACompareLoadCenter.LoadRequest().apply {
            this.activity = activity
            this.states = mutableMapOf(
                dramaAId to ACompareLoadCenter.LoadRequest.Score().apply {
                    this.ratio = 1.0
                    this.level = 1
                }
            )

            // Needed because the apply result is not stored anywhere else; without it, loader!!
            // below would throw.
            this@DramaMainPresenter.loader = this

            listener = object : AdListener3() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(redPocketLock) {
                        // If the flow already finished, the ad opens at once; otherwise the flags
                        // are recorded for showRedPocketIfReady to act on.
                        if (flowFinished.get()) {
                            view?.let { view ->
                                if (!view.newUserRedPocketDialogIsDismiss()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loader?.states.toString()
                                    ACompareLoadCenter.getInstance().open(loader!!)
                                }
                            }
                        }
                        loadSuccess.set(true)
                        dramaAdReady.set(true)
                    }
                }

                // Resumes the dialog timer that onAdPaused paused.
                override fun onAdClosed() {
                    super.onAdClosed()
                    view?.let {
                        it.resumeNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                    synchronized(redPocketLock) {
                        // Marks the load as ended but not ready, so neither showRedPocketIfReady
                        // nor a later check opens the ad; flowFinished is left unchanged.
                        loadSuccess.set(true)
                        dramaAdReady.set(false)
                    }
                }

                // Pauses the dialog's open timer, but only while the dialog has not been
                // dismissed.
                override fun onAdPaused() {
                    super.onAdPaused()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    view?.let { view ->
                        if (!view.newUserRedPocketDialogIsDismiss()) {
                            this@DramaMainPresenter.view?.let {
                                it.pauseNewUserRedPocketDialogOpenTimber()
                            }
                        }
                    }
                }

                // Changes no flags, so the red pocket flow stays waiting.
                override fun onAdError(error: CodeMessage?) {
                    super.onAdError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                }

            }
        }

        // Marks the flow finished in advance so that onAdLoaded opens the ad as soon as it loads.
        // Each call to this method calls load again with the same loader.
        if (timing) {
            flowFinished.set(true)
        }
        //开始加载
        ACompareLoadCenter.getInstance().load(loader!!, 8000)
    }

    /**
     * @param adId 广告id
     */
    fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        adId: String,
        onResult: ((result: Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?
    ) {
        // A new AdRequest and AdController are built on every call, and the lock and flags are
        // shared with the timer from startNewUserInnerScreenAdTimer.
        val request = AdRequest()
        request.setActivity(activity)
        request.setAdId(adId)
        val controller = AdController(request)
        controller.setAdListener(object :
            AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(lock) {
                    // Acts only if the timer has not fired: it stops the timer and hands the
                    // controller to NewUserInnerScreenAdLoadedCallback. adLoaded is then set in
                    // every case, so a later timer firing skips timeoutCallback.
                    if (!adLoading.get()) {
                        //这里取消前面开启的定时器
                        cancelTimeout()
                        DataCenter.getDataCenter().getFastAdConfig(NewUserInnerScreenAdLoadedCallback(controller, this@DramaMainPresenter, onResult, activity))
                    }
                    adLoaded.set(true)
                }
            }

            // Closing the ad calls onTimeout, not onResult.
            override fun onAdClosed() {
                super.onAdClosed()
                onTimeout?.invoke()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                synchronized(lock) {
                    if (!adLoading.get()) {
                        cancelTimeout()
                        val endTime = System.currentTimeMillis()
                        // Delays the failure until timeoutMillis has passed since startTime. For
                        // example, with a start at 10,000 and a failure at 11,200, leftTime is
                        // 3000 − 1200 = 1800 ms, so onResult(false) runs 1800 ms later.
                        val leftTime = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(endTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + leftTime + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (leftTime > 0) {
                            //剩余等待时间结束后再回调失败
                            ThreadUtils2.runDelayed(Runnable {
                                onResult?.invoke(false)
                            }, leftTime)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            // Reports false directly, without the lock, the timer or the flags.
            override fun onAdError(error: CodeMessage?) {
                super.onAdError(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                onResult?.invoke(false)
            }
        })

        // The controller is passed to LoadInnerScreenAdFallback through the fast ad config fetch.
        DataCenter.getDataCenter().getFastAdConfig(
            LoadInnerScreenAdFallback(controller)
        )   //获取广告加载额外配置
    }

    /**
     * 开始插屏广告定时器
     */
    fun startNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) {
        // Resets adLoading so that the ad callbacks can act again; adLoaded is not reset here.
        adLoading.set(false)
        if (null != timeoutDisposable) {
            timeoutDisposable?.dispose()
        }
        DataCenter.getDataCenter().getFastAdConfig { config ->
            var configTime = 0.0
            if (config != null) {
                configTime =
                    config.firstAdTimeoutSec
            }
            // No timer starts when the config is null or firstAdTimeoutSec is 0 or less. toLong
            // truncates, so 2.7 gives a 2 s timer and 0.5 gives a 0 s timer that fires at once.
            if (configTime > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configTime + ""
                timeoutDisposable =
                    Observable.timer(configTime.toLong(), TimeUnit.SECONDS)
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe { //插屏广告超时
                            // Runs on the main thread. The timeout callback runs only if no
                            // loaded/failed callback came first, and adLoading is set so that any
                            // late callback skips its result handling.
                            synchronized(lock) {
                                if (!adLoaded.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    timeoutCallback?.invoke()
                                }
                                adLoading.set(true)
                            }
                        }
            }
        }
    }

    /**
     * The lottery and withdraw version result is turned into the boolean by
     * CheckNewUserTipCallback.
     */
    private fun checkNewUserTip(function: ((result: Boolean) -> Unit)?) {
        DataCenter.getDataCenter()
            .getLotteryAndLevelWithdrawVersion(CheckNewUserTipCallback(function))
    }

    /**
     * Fetches the source type first, then the operate mode, and hands both to RequestTabLambda.
     */
    fun requestTab() {
        DataCenter.getDataCenter().getDramaSourceType { sourceType ->
            OperateModeUtil.getInstance().getOperateMode(RequestTabLambda(this, sourceType))
        }
    }

    fun receiveAward(isHome: Boolean = false) {
        // The same isHome flag goes to both the success and the error callback.
        DataCenter.getDataCenter().fetchHomeData(ReceiveAwardSuccessCallback(isHome, this), ReceiveAwardErrorCallback(isHome, this))
    }

    //取消插屏广告定时器
    fun cancelTimeout() {
        // Only disposes; the reference and the flags are left as they are.
        timeoutDisposable?.dispose()
    }

    fun showNewUserTip() {
        checkNewUserTip {
            view?.showNewUserTip(it)
        }
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Later callbacks reach the view through ?., so they do nothing after this. The loader and the
     * timer are not released here.
     */
    override fun destroy() {
        view = null
    }

    fun needShowFloatWindow(function: (result: Boolean) -> Unit) {
        // The operate mode is turned into the boolean by NeedShowFloatWindowCallback.
        OperateModeUtil.getInstance().getOperateMode(NeedShowFloatWindowCallback(function))
    }

    fun showNewUserRedPocketDialog(isPush: Boolean) {
        view?.showNewUserRedPocketDialog(isPush)
    }

    /**
     * 显示界面后用户需要处理的操作
     */
    fun startMainFlow(activity: Activity) {
        // Branches on the operate mode: 1 loads the withdraw guide test, 3 shows the new user tip,
        // 4 checks the red pocket, 2 checks the daily flag, and 5 or any other value does nothing
        // further.
        OperateModeUtil.getInstance().getOperateMode { it ->
            when (it) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getDataCenter().getWithdrawGuideTest(MainFlowUserCodeHandler(this, activity))
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showNewUserTip()
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(RedPocketFlowCallback(this, activity))
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The no-expiry request runs only if the daily check has not been recorded
                    // today; otherwise the tip is shown directly.
                    if (!AppPrefs.isCheckedToday()) {
                        DataCenter.getDataCenter().requestNoExpiry(StartMainFlowNoExpiryCallback(this))
                    } else {
                        showNewUserTip()
                    }
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun checkShowFloatWindow() {
        // Only operate mode 4 leads to the new user guide check; every other mode does nothing.
        OperateModeUtil.getInstance().getOperateMode { it ->
            when (it) {
                4 -> {
                    UserUtil.needShowNewUserGuide(CheckShowFloatWindow1_1(this))
                }
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        // The activity is handed with the operate mode to CheckPreLoadDramaA1.
        OperateModeUtil.getInstance().getOperateMode(CheckPreLoadDramaA1(activity))
    }
}
