/*
 * Shows a new-user red-pocket success overlay whose go and close taps are forwarded to listeners
 * set by the caller. It inflates its layout into itself, fills the labels, and exposes
 * setBalanceNum for the amount. When attached to a window it starts a looping Lottie animation
 * and, from a background executor, reads the ad config to start a per-second countdown on the main
 * thread. The countdown invokes onGoListener when it reaches zero. hide() stops the timer and
 * animation and removes the view from its parent.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These lazy lookups read rootView, so they are first touched only after init assigns it.
     */
    private val animationView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val ivGo by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val ivClose by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }
    private val tvBalanceNumDesc by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }

    /**
     * 自动领取倒计时tv
     */
    private val autoCloseTimeTv by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }
    private val activity: Activity?
        get() {
            if (context is Activity) {
                return context as Activity
            }
            return ActivityUtils.getActivityByContext(context)
        }

    private lateinit var rootView: View
    var onGoListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null
    private var timerDisposable: Disposable? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    init {
        // With attachToRoot set to true, inflate returns the parent, so rootView is this view
        // itself and findViewById on either finds the same children.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());

        // Consume clicks on the background so they don't reach views below
        rootView.setOnClickListener {
        }
        ivGo?.setOnClickListener {
            onGoListener?.invoke()
        }
        ivClose?.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * 开始播放动画
     */
    fun startLottieAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        //开始动画
        animationView?.playAnimation()
    }

    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        timerDisposable?.dispose()
        // The looping animation from startLottieAnimation is cancelled together with the timer, so
        // hide() stops both.
        animationView?.cancelAnimation()
    }

    fun setBalanceNum(num: String) {
        this.tvBalanceNum?.text = num
    }

    /**
     * Removing the view from its parent detaches it. Adding it back would run onAttachedToWindow
     * again and restart the animation and countdown.
     */
    fun hide() {
        stopCountdown()
        visibility = View.GONE
        parent?.let {
            if (it is ViewGroup) {
                it.removeView(this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLottieAnimation()
        // The config request and timer setup run off the calling thread. The text updates come
        // back on the main thread through observeOn.
        ComponentManager.getInstance().getExecutor().execute {
            startCloseTimer()
        }
    }

    @SuppressLint("")
    private fun startCloseTimer() {
        // When the config is null or redPacketAutoOpenSec is zero or less, no countdown starts and
        // the label keeps its initial text.
        DataCenter.instance.getFastAdConfig {
            it?.let { config ->
                val redPacketAutoOpenSec = config.redPacketAutoOpenSec
                if (redPacketAutoOpenSec > 0) {
                    // Any earlier timer is disposed first, so a repeated attach does not leave two
                    // countdowns running.
                    timerDisposable?.dispose()
                    timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // interval emits 0, 1, 2 and so on, one per second, starting at once,
                            // so the label shows the remaining count. For example, with 3 seconds
                            // it shows 3, 2, 1 and then 0.
                            autoCloseTimeTv?.text =
                                "${DecimalUtils.formatDecimal(redPacketAutoOpenSec - it)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                            // On the tick equal to redPacketAutoOpenSec the timer disposes itself
                            // and acts as if go was tapped, firing onGoListener exactly once.
                            if (it >= redPacketAutoOpenSec) {
                                timerDisposable?.dispose()
                                onGoListener?.invoke()
                            }
                        }
                }
            }
        }
    }

}
