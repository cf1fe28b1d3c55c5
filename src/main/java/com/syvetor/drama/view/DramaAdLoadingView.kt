/*
 * Shows a touch-blocking overlay that spins an icon and fills a progress bar over four seconds
 * once attached to a window, then decides whether to run a rewarded ad load. Two seconds after
 * attachment it resolves the host Activity, fetches a guide value and then an ad config, and uses
 * the guide value to pick one of three outcomes: report false, report true without loading, or
 * open a LoadRequest weighting two ad sources. Every outcome reaches the host only through the
 * Boolean result callback, so that callback should be set before the delayed load runs. Detaching
 * cancels both animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener3
import unnamed.CodeMessage
import unnamed.MainThreadPoster
import unnamed.NumberSegmentParser
import unnamed.StringDecoder

/**
 * Inflates its layout into itself during construction, and looks up the three child views lazily
 * from that inflated root on first use.
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    
    companion object {
        /**
         * JvmField exposes the tag to Java callers as a plain static field instead of a companion
         * getter.
         */
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    
    /**
     * Each animator is built on first start and reused afterwards, so later starts replay the same
     * instance.
     */
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Receives false for a missing activity, an unmatched guide, an empty source id, or a load
     * failure or error, and true for code 1105 or a finished reward.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    
    // 结果是否已回调
    private var adShown = false

    
    /**
     * Length of the 0 to 100 progress fill, so at 4000 ms each percent takes 40 ms; it is read
     * only when the progress animator is first built.
     */
    private var durationMs: Long = 4000L // 4秒
    /**
     * These lazy lookups depend on rootView, which init assigns before the first access to any of
     * them.
     */
    private val lightIvLazy by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBarLazy by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descTvLazy by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }
    private fun getLightIv(): ImageView? = lightIvLazy
    private fun getProgressBar(): ProgressBar? = progressBarLazy
    private fun getDescTv(): TextView? = descTvLazy
    
    private var currentRotation = 0f
    /**
     * Holds what inflate returns with attachToRoot true, which is this view itself, so lookups
     * search the inflated children.
     */
    private lateinit var rootView: android.view.View
    
    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        
        // An empty listener makes the overlay clickable, so it consumes taps instead of letting
        // them reach the views beneath.
        rootView.setOnClickListener { }
        
        // 设置文案
        getDescTv()?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
    }
    
    /**
     * 设置结果回调
     * @param callback 参数为是否成功执行完成（true=成功，false=失败）
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        // Replaces any earlier callback; passing null silences all later results.
        resultCallback = callback
    }
    
    /**
     * 获取结果回调
     */
    fun getResultCallback(): ((Boolean) -> Unit)? {
        return resultCallback
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a re-attached view restarts both animations from the beginning.
        startAnimations()
        
        // 延迟2秒后加载并展示新客激励视频广告
        MainThreadPoster.postDelayed({
            // The activity is resolved when the delayed task runs, not at attach time.
            loadAndShowNewUserAd(getActivity())
        }, 2000L)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }
    
    /**
     * 获取当前Activity
     */
    private fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity; otherwise it falls back to a utility
        // lookup through the context.
        val activity = context as? Activity ?: ActivityUtils.getActivityByContext(context)
        return activity
    }
    
    /**
     * 加载并展示新客激励视频广告
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an activity no data is requested and false is reported at once.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            getResultCallback()?.invoke(false)
            return
        }
        // The guide arrives asynchronously; every later step runs inside this callback.
        DataCenter.getInstance().getWithdrawGuideTest { guide ->
            val userUtil = UserUtil
            // Ten guide codes may proceed, including 1105; any other guide reports false.
            if (!userUtil.isUserCode1001(guide) && !userUtil.isUserCode1002(guide) && !userUtil.isUserCode1107(guide)
                && !userUtil.isUserCode1105(guide) && !userUtil.isUserCode1003(guide) && !userUtil.isUserCode1004(guide)
                && !userUtil.isUserCode1005(guide) && !userUtil.isUserCode5(guide) && !userUtil.isUserCode6(guide)
                && !userUtil.isUserCode8(guide)
            ) {
                getResultCallback()?.invoke(false)
                return@getWithdrawGuideTest
            }
            // The config may be null, and it reaches the parser through the safe call.
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                var passAdSourceId = ""
                var userAdSourceId = ""
                var discount = 0.0
                // Codes 1002, 1107 and 1003 take the first pair of source ids, and every other
                // accepted code takes the second; both branches parse the discount the same way.
                if (userUtil.isUserCode1002(guide) || userUtil.isUserCode1107(guide) || userUtil.isUserCode1003(guide)) {
                    passAdSourceId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    userAdSourceId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    discount = NumberSegmentParser.parseSegmentToDouble(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                } else {
                    passAdSourceId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    userAdSourceId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    discount = NumberSegmentParser.parseSegmentToDouble(fastAdConfig?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + discount
                // Code 1105 reports success before the empty-id check and without loading any ad.
                if (userUtil.isUserCode1105(guide)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    getResultCallback()?.invoke(true)
                    return@getFastAdConfig
                }
                // Both source ids are needed to build the two-entry score map, so either one being
                // empty reports false.
                if (userAdSourceId.isEmpty() || passAdSourceId.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    getResultCallback()?.invoke(false)
                    return@getFastAdConfig
                }
                
                // 使用广告竞价执行类加载并展示广告
                val loadRequest = ACompareLoadCenter.LoadRequest()
                // 创建状态集合
                val states = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Score>()
                // The user source is weighted 1.0 and the pass source by the discount, so a
                // discount of 0.8 weights the pass source at 0.8. If both ids are equal, the
                // second put overwrites the first and leaves one entry with the discount ratio.
                states[userAdSourceId] = ACompareLoadCenter.LoadRequest.Score().apply { ratio = 1.0 }
                states[passAdSourceId] = ACompareLoadCenter.LoadRequest.Score().apply { ratio = discount }
                loadRequest.states = states
                loadRequest.activity = activity
                loadRequest.listener = object : AdListener3() {
                    // 关闭广告
                    override fun onAdClosed() {
                        super.onAdClosed()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The request is closed first and its loads cleared afterwards.
                        ACompareLoadCenter.getInstance().close(loadRequest)
                        ACompareLoadCenter.getInstance().clearLoads(loadRequest)
                    }
                    
                    // 展示广告
                    override fun onAdShowed() {
                        super.onAdShowed()
                    }
                    
                    // 加载广告失败
                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
                        // This method reports false without reading or setting adShown.
                        getResultCallback()?.invoke(false)
                    }
                    
                    // 流程结束，只回调一次成功
                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        // The animations stop here, before any result is reported.
                        cancelAnimators()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (!adShown) {
                            adShown = true
                            getResultCallback()?.invoke(true)
                        }
                    }
                    
                    // 出错，只回调一次失败
                    override fun onAdError(codeMessage: CodeMessage?) {
                        super.onAdError(codeMessage)
                        var message = codeMessage?.message
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                        if (!adShown) {
                            adShown = true
                            getResultCallback()?.invoke(false)
                        }
                    }
                }
                // 执行加载并展示广告
                ACompareLoadCenter.getInstance().open(loadRequest)
            }
        }
    }
    
    
    /**
     * 启动旋转动画（灯泡类图标）
     */
    private fun startRotation() {
        // Built once; later calls only call start again on the same animator.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 2000 // 2秒旋转一圈
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    currentRotation = animator.animatedValue as Float * 360f
                    getLightIv()?.let {
                        // The icon's rotation is written only when the value has changed.
                        if (it.rotation != currentRotation) {
                            it.rotation = currentRotation
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getLightIv()?.rotation +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRotation
                        }
                    }
                }
            }
        }
        rotateAnimator?.start()
    }
    
    /**
     * 启动进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // Counts from 0 to 100 linearly over durationMs without repeating, so 1000 ms into a
            // 4000 ms run the bar shows 25.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = durationMs
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Int
                    getProgressBar()?.let {
                        // The bar is updated only when the integer step has changed, since many
                        // frames map to the same percent.
                        if (progress != it.progress) {
                            it.progress = progress
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getProgressBar()?.progress +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
                        }
                    }
                }
            }
        }
        progressAnimator?.start()
    }
    
    /**
     * 启动所有动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        // 启动旋转动画
        startRotation()
        
        // 启动进度条动画
        startProgressAnimation()
    }

    /**
     * 取消所有动画
     */
    private fun cancelAnimators() {
        // Cancelling leaves both views at their last values; the next start replays each animator
        // from its beginning.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }
    
}
