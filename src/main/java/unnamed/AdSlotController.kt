/*
 * Wraps one ad unit, identified by request.adUnitId, around an AdManager3 and turns that manager's
 * callbacks into calls on the request's listener. AdSlotController builds the manager once in
 * init, passing it an AdSlotState and an AdListenerImpl. Load and show requests are queued through
 * ForegroundManager and, when they run, either report an error to the listener or hand off to the
 * manager. AdListenerImpl writes back into the controller's closed, adShowing and finished flags
 * through companion accessors. Those flags make the reward and close callbacks fire at most once
 * per display until resetFlags clears them.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * Needs request.adUnitId, listener, container, viewProvider and preload before construction,
 * because init reads all of them to build the manager.
 */
class AdSlotController(request: AdRequest) : AdLoader2(request) {
    /**
     * Assigned only in init, so it must not be touched before the constructor finishes; the
     * Runnable fields read it only when they run.
     */
    private val adController: AdManager3
    /**
     * Set once onRewardCallback has delivered onAdRewarded for the current display; cleared by
     * resetFlags.
     */
    private var closed = false
    /**
     * Set once onShowCallback has delivered onAdClosed for the current display; cleared by
     * resetFlags.
     */
    private var adShowing = false
    /**
     * True between onAdShowed and the next onAdClosed, telling onAdClosed that an AdEntry was
     * pushed and must be removed.
     */
    private var finished = false
    /**
     * Queues showWithCallback under the ad unit id, so the decision between error and refreshAd
     * runs only when ForegroundManager runs it.
     */
    override fun loadAd() {
        ForegroundManager.getInstance().postRunWhenReady(request.adUnitId, showWithCallback)
    }

    /**
     * Same queueing as loadAd, but the deferred work is showAdWithCallback, which ends in
     * adController.loadAd instead of refreshAd.
     */
    override fun showAd() {
        ForegroundManager.getInstance().postRunWhenReady(request.adUnitId, Runnable { showAdWithCallback() })
    }

    /**
     * Rebuilds the slot state from the request argument rather than the constructor's request, so
     * a different container or view provider can be used for this display.
     */
    override fun attachAd(activity: Activity?, request: AdRequest) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this.request.adUnitId +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Drops the foreground flag only when the current ad reports REWARD_VIDEO; for other types
        // this call has no effect.
        disableRewardFlag()
        val adState = AdSlotState()
        // A null container leaves whatever default AdSlotState holds.
        if (request.container != null) {
            adState.container = request.container
        }
        val provider = request.viewProvider
        if (provider != null) {
            adState.listener = AdSlotState.CreateViewListener { pos, ctx, vg, state ->
                    AdViewCreator(
                        ctx, vg, provider
                    ).create()
                }
        }
        // Any Throwable raised while reading preload leaves ready at its default and does not stop
        // the display.
        try {
            adState.ready = request.preload
        } catch (t: Throwable) {
            // ignore
        }
        // Re-arms the once-only reward and close callbacks before a new display begins.
        resetFlags()
        adController.showAd(activity, adState)
    }

    override fun pauseAd() {
        adController.stop()
    }

    override fun resumeAd() {
        adController.destroy()
    }

    override fun show() {
        adController.resume()
    }

    /**
     * Builds a fresh AdInfo2 on every read, so copies taken earlier do not see later changes. With
     * no loader, only the fields from the manager's own adInfo are filled.
     */
    override val adInfo: AdInfo2
        get() {
            val adInfo2 = AdInfo2()
            val loader = adController.adLoader
            if (loader != null) {
                val decision = loader.adSource
                adInfo2.adKey = decision?.adKey
                adInfo2.priority = loader.priority
                adInfo2.adType = loader.adType
                val cfg = loader.configItem
                adInfo2.loaderClassName = cfg?.adName
                val idCfg = loader.configItem
                adInfo2.adId = idCfg?.adId
                val positionCfg = loader.configItem
                adInfo2.positionId = positionCfg?.adPositionID
                adInfo2.isReady = loader.isLoaded
                // Price stays at its default unless the loader reports an eCPM.
                if (loader.hasEcpm()) adInfo2.price = loader.ecpm
            }
            val internalInfo = adController.adInfo
            if (internalInfo != null) {
                adInfo2.errorCode = internalInfo.code
                val sourceType = internalInfo.adSourceType
                if (sourceType != null) {
                    // Maps each AdSourceType value onto the AInfoAdSourceType value of the same
                    // name; for example REWARD_VIDEO maps to AInfoAdSourceType.REWARD_VIDEO, which
                    // is the only type the reward-flag helpers act on.
                    adInfo2.adSourceType = when (sourceType) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                }
            }
            return adInfo2
        }

    /**
     * Reports false when the manager has no loader yet, as well as when the loader's isReady is
     * null.
     */
    override val isReady: Boolean
        get() {
            val loader = adController.adLoader
            return loader?.isReady
                ?: false
        }

    /**
     * Clears the reward foreground flag and re-arms the once-only callbacks before handing the
     * activity to the manager.
     */
    override fun onResume(activity: Activity?) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this.request.adUnitId +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        resetFlags()
        adController.attachActivity(activity)
    }

    /**
     * Runs the same reset as onResume, then passes the activity to loadWithActivity.
     */
    override fun onPause(activity: Activity?) {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this.request.adUnitId +
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        resetFlags()
        adController.loadWithActivity(activity)
    }

    override fun release() {
        adController.pause()
    }

    /**
     * Reads adInfo, which rebuilds the whole AdInfo2, just to check the source type; only
     * REWARD_VIDEO sets the foreground flag.
     */
    private fun enableRewardFlag() {
        val adSourceType = adInfo.adSourceType
        if (adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ForegroundManager.getInstance().setForeground(true)
        }
    }

    private fun disableRewardFlag() {
        val adSourceType = adInfo.adSourceType
        if (adSourceType == AInfoAdSourceType.REWARD_VIDEO) {
            ForegroundManager.getInstance().setForeground(false)
        }
    }

    private fun resetFlags() {
        closed = false
        adShowing = false
    }

    /**
     * Declared before init, but it reads adController only when run, after construction has
     * finished.
     */
    private val showWithCallback =
        Runnable {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
            // The first branch is taken only when a main business service exists and canShowPage
            // returns true; a missing service falls through to the frequency check.
            if (ComponentManager.instance.getMainBusinessService()?.canShowPage(this@AdSlotController.request.adUnitId) == true) {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val closedMessage =
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
                ThreadUtils.post { notifyAdReady(this@AdSlotController) }
            } else {
                // When checkFrequency is true, the listener gets an error posted through
                // ThreadUtils and no refresh happens.
                if (RuleCache.getInstance().checkFrequency(this@AdSlotController.request.adUnitId)) {
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                    val limitMessage =
                        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
                    ThreadUtils.post { notifyAdLoaded(this@AdSlotController) }
                } else {
                    // Reached only when the page cannot be shown and checkFrequency is false.
                    adController.refreshAd()
                }
            }
        }

    /**
     * Same three-way decision as showWithCallback, but the final branch calls adController.loadAd.
     */
    private fun showAdWithCallback() {
        IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
        val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
        if (ComponentManager.instance.getMainBusinessService()?.canShowPage(this.request.adUnitId) == true) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val closedMessage =
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
            ThreadUtils.post { notifyAdShownCallback(this@AdSlotController) }
        } else {
            if (RuleCache.getInstance().checkFrequency(request.adUnitId)) {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                val limitMessage =
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + this@AdSlotController.request.adUnitId
                ThreadUtils.post { notifyAdError(this@AdSlotController) }
            } else {
                adController.loadAd()
            }
        }
    }

    /**
     * Receives every AdManager3 event for one controller and forwards it to request.listener,
     * skipping the call when the listener is null.
     */
    private class AdListenerImpl internal constructor(
        private val request: AdRequest,
        controller: AdSlotController
    ) : AdListener4 {
        private val controller: AdSlotController
        /**
         * The entry pushed onto AdStackManager by the latest onAdShowed, kept so onAdClosed can
         * remove that same object.
         */
        private var entry: AdEntry? = null
        /**
         * Any ad data event is reported to the listener as a reward.
         */
        override fun onAdData(data: AdDataInfo?) {
            request.listener?.onAdRewarded()
        }

        /**
         * Pushes a stack entry tagged with request.extra and marks the display finished. It raises
         * the reward flag, notifies the listener and bumps the show count for this ad unit.
         */
        override fun onAdShowed() {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            entry = AdEntry.create(controller.adInfo)
            if (entry != null) {
                entry!!.tag = request.extra
            }
            AdStackManager.getInstance().push(entry)
            AdSlotController.setFinished(controller, true)
            AdSlotController.triggerEnableReward(controller)
            request.listener?.onAdDisplayed()
            ShowCounter.getInstance().increment(request.adUnitId)
            // Auto-shown reward and full-screen video ads get a Dialog on the top activity so that
            // the back key can be caught.
            if (request.isAutoShow) {
                val adSourceType = controller.adInfo.adSourceType
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null) {
                        try {
                            val dialog = Dialog(topActivity)
                            // Android calls this listener for both the key-down and the key-up
                            // event, so one back press runs the body twice; the closed and
                            // adShowing guards keep the reward and close callbacks to one each.
                            dialog.setOnKeyListener(
                                DialogInterface.OnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        try {
                                            topActivity.finish()
                                        } catch (ignored: Exception) {
                                            // ignored
                                        }
                                        // isBackKeyHandling is true only while the two callbacks
                                        // below run, letting the listener tell back-key closes
                                        // apart from normal ones.
                                        request.isBackKeyHandling = true
                                        this.onRewardCallback()
                                        this.onShowCallback()
                                        request.isBackKeyHandling = false
                                    }
                                    // Returning false leaves the key event unconsumed, so the
                                    // dialog still handles back itself.
                                    false
                                })
                            dialog.show()
                        } catch (e: Exception) {
                            // ignored
                        }
                    }
                }
            }
        }

        override fun onAdStatus(statusInfo: StatusInfo?) {}
        override fun onAdError(statusInfo: StatusInfo?) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) +
                    (if (statusInfo == null) "" else IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + statusInfo)
            // Builds a CodeMessage from the status, forwarding its message and code to onAdFailed.
            if (request.listener != null) {
                val codeMessage = CodeMessage()
                codeMessage.message = statusInfo?.message
                codeMessage.code = statusInfo?.code!!
                request.listener!!.onAdFailed(codeMessage)
            }
        }

        override fun onAdExposure() {
            request.listener?.onAdStart()
        }

        override fun onAdResume() {
            request.listener?.onAdResumed()
        }

        override fun onVideoFinish() {
            request.listener?.onVideoFinish()
        }

        override fun onAdLoaded() {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            // Clears the ad unit's active key in ForegroundManager once loading ends; onAdFailed
            // does the same.
            ForegroundManager.getInstance().postRemoveActiveKey(request.adUnitId)
            if (request.listener != null) {
                request.listener!!.onAdReady()
            }
        }

        override fun onAdClicked() {
            request.listener?.onAdClicked()
        }

        /**
         * The stack entry is removed only if onAdShowed ran since the last close, so a close
         * without a show leaves AdStackManager alone.
         */
        override fun onAdClosed() {
            if (AdSlotController.getFinished(controller)) {
                if (entry != null) {
                    AdStackManager.getInstance().remove(entry)
                }
                AdSlotController.setFinished(controller, false)
            }
            AdSlotController.triggerDisableReward(controller)
            if (request.listener != null) {
                request.listener!!.onAdClosed()
            }
        }

        override fun onAdDismiss() {
            AdSlotController.triggerDisableReward(controller)
        }

        /**
         * Reward completion reaches the listener as onAdRewarded, the same call onAdData makes.
         */
        override fun onRewardFinish() {
            if (request.listener != null) {
                request.listener!!.onAdRewarded()
            }
        }

        override fun onAdFailed(msg: String?) {
            IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            val message = IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + request.adUnitId +
                    IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
            ForegroundManager.getInstance().postRemoveActiveKey(request.adUnitId)
            if (request.listener != null) {
                request.listener!!.onAdError(msg)
            }
        }

        /**
         * Delivers onAdClosed only on the first call after resetFlags; later calls do nothing
         * until the flags are reset.
         */
        private fun onShowCallback() {
            if (!AdSlotController.getAdShowing(controller)) {
                request.listener?.onAdClosed()
                AdSlotController.setAdShowing(controller, true)
            }
        }

        /**
         * Delivers onAdRewarded only on the first call after resetFlags, using the closed flag as
         * the guard.
         */
        private fun onRewardCallback() {
            if (!AdSlotController.getClosed(controller)) {
                request.listener?.onAdRewarded()
                AdSlotController.setClosed(controller, true)
            }
        }

        init {
            this.controller = controller
        }
    }

    companion object {
        /**
         * All four notify helpers report to the listener through onAdError, each passing the
         * string returned by li1llI1ll.
         */
        private fun notifyAdReady(controller: AdSlotController) {
            controller.request.listener?.onAdError(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdLoaded(controller: AdSlotController) {
            controller.request.listener?.onAdError(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdShownCallback(controller: AdSlotController) {
            controller.request.listener?.onAdError(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdError(controller: AdSlotController) {
            controller.request.listener?.onAdError(IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Let AdListenerImpl drive the outer instance's private reward-flag helpers through a
         * controller reference.
         */
        private fun triggerEnableReward(controller: AdSlotController) {
            controller.enableRewardFlag()
        }

        private fun triggerDisableReward(controller: AdSlotController) {
            controller.disableRewardFlag()
        }

        /**
         * Accessor pairs through which AdListenerImpl reads and writes the controller's private
         * display flags.
         */
        private fun getAdShowing(controller: AdSlotController): Boolean {
            return controller.adShowing
        }

        private fun setAdShowing(controller: AdSlotController, value: Boolean) {
            controller.adShowing = value
        }

        private fun getClosed(controller: AdSlotController): Boolean {
            return controller.closed
        }

        private fun setClosed(controller: AdSlotController, value: Boolean) {
            controller.closed = value
        }

        private fun getFinished(controller: AdSlotController): Boolean {
            return controller.finished
        }

        private fun setFinished(controller: AdSlotController, value: Boolean) {
            controller.finished = value
        }
    }

    init {
        // The CacheKey is derived only from the ad unit id, so controllers built for the same unit
        // share the same key value.
        val adKey = CacheKey(request.adUnitId)
        val adState = AdSlotState()
        if (request.container != null) {
            adState.container = request.container
        }
        val provider = request.viewProvider
        if (provider != null) {
            adState.listener = AdSlotState.CreateViewListener { pos, ctx, vg, state ->
                    AdViewCreator(
                        ctx, vg, provider
                    ).create()
                }
        }
        try {
            adState.ready = request.preload
        } catch (t: Throwable) {
            // ignore
        }
        // The listener receives this controller before construction ends, so it must not call back
        // into the controller until a later load or show.
        adController = AdManager3(
            request.context,
            adKey,
            adState,
            AdListenerImpl(request, this)
        )
    }
}
