/*
 * Shows a full-screen overlay with two bottom panels. show must run first, because it stores the
 * host activity that bindContent and dismiss use for fragment loads and navigation bar colour.
 * bindContent slides the first panel up, and its button swaps to the second panel and starts a
 * countdown of one step per second on the main looper. The second panel's button works only once
 * that countdown reaches zero; it hides the overlay and runs the onDismiss callback. The close
 * buttons call dismiss, which slides out the visible panel and sets a black navigation bar.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups use !!, so they are safe only after the inflate in init, which runs
     * before any first access.
     */
    private val viewOne by lazy { findViewById<View>(R.id.view_one)!! }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title)!! }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title)!! }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button)!! }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close)!! }

    private val viewTwo by lazy { findViewById<View>(R.id.view_two)!! }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button)!! }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close)!! }

    /**
     * Set by show and run only from the countdown-gated second button, not when a close button
     * dismisses.
     */
    private var onDismiss: Runnable? = null
    private var adInfo: UserProfile.MemberInfo.MemberGoodsConfig? = null
    private var sourceId: String? = null
    /**
     * Stored by show; bindContent and dismiss read it null-safely, so calling bindContent before
     * show skips the second web fragment and the navigation bar tint.
     */
    private var activity: FragmentActivity? = null

    // 倒计时相关变量
    private var remainingSeconds = 3
    /**
     * Bound to the main looper so the decrement and the button text update run on the UI thread.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Makes the overlay consume touches instead of passing them to views underneath.
        isClickable = true

        oneVClose.setOnClickListener {
            dismiss()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // 切换到第二个界面并开启倒计时
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE

            SensorsTracker.trackPageLeave(adInfo, sourceId)

            // 开启3秒倒计时
            remainingSeconds = 3
            // The lowered alpha is only a visual cue; the remainingSeconds check in the click
            // listener is what blocks the tap.
            viewTwoButton.alpha = 0.5f // 倒计时期间按钮禁用样式
            // Starts the chain: the button shows 3, then 2 and 1 at one-second steps, and the 0
            // reached about three seconds later restores full alpha and stops posting.
            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Taps do nothing until the count is exactly zero; since remainingSeconds starts at 3,
            // the button stays inert before the first panel's button is pressed.
            if (remainingSeconds != 0) return@setOnClickListener
            // Hides at once, with no slide animation and no reset of the navigation bar colour.
            visibility = View.INVISIBLE
            onDismiss?.run()

            SensorsTracker.trackPageExit(adInfo, sourceId)
        }

        twoVClose.setOnClickListener {
            dismiss()
        }

        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Starts hidden; bindContent is what makes the overlay visible.
        visibility = View.INVISIBLE
    }

    /**
     * Each call either finishes at zero or shows the current number and schedules the next
     * decrement, which calls this again.
     */
    private fun updateCountdown() {
        if (remainingSeconds == 0) {
            // 倒计时归零，恢复按钮状态
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            // 倒计时状态：更新按钮文字并继续计时
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainingSeconds +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clearing pending callbacks stops a restarted countdown from running two chains that
            // would decrement twice per second.
            countdownHandler.removeCallbacksAndMessages(null) // 移除旧任务
            countdownHandler.postDelayed({
                remainingSeconds--
                updateCountdown()
            }, 1000L)
        }
    }

    /**
     * The result of navigation is cast to Fragment, so the route must resolve to a Fragment or
     * this throws.
     */
    fun show(activity: FragmentActivity, onDismiss: Runnable) {
        this.onDismiss = onDismiss
        this.activity = activity
        val fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildWebUrl())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()

    }

    /**
     * Loads the detail page for adInfo.commodityId into the second panel only when adInfo is
     * non-null and show has set the activity, then resets both panels.
     */
    fun bindContent(adInfo: UserProfile.MemberInfo.MemberGoodsConfig?, sourceId: String) {
        this.adInfo = adInfo
        this.sourceId = sourceId

        if (adInfo != null) {
            adInfo.let {
                val fragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            DramaRouterPath.buildDramaDetailPath(adInfo.commodityId)
                        )
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
                this.activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
            }
        }

        isVisible = true

        // Places the first panel 400dp below its resting spot so the animation to 0 slides it up;
        // the second panel's translation is reset because dismiss may have left it moved down.
        viewOne.translationY = DimenUtil.dpInt(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(context, R.color.color_ffffff)
            )
        }

        // Cancelling and clearing the listener keeps a still-running dismiss animation from hiding
        // the overlay just after it is shown again.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300L).start()

        SensorsTracker.trackPageEnter(adInfo, sourceId)
    }

    /**
     * Returns false when already hidden or when neither panel is visible, and true once a
     * slide-out has started; the overlay becomes invisible only when that animation ends.
     */
    fun dismiss(): Boolean {
        if (!isVisible) {
            return false
        }

        if (viewTwo.isVisible) {
            viewTwo.animate().cancel()
            viewTwo.animate().setListener(null)
            // Moves the second panel down by its own height, fully below its resting position.
            viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.INVISIBLE
                        activity?.let {
                            BarUtils.setNavBarColor(
                                it,
                                ContextCompat.getColor(context, R.color.color_000000)
                            )
                        }
                    }
                }).start()
            return true
        }

        if (viewOne.isVisible) {
            viewOne.animate().cancel()
            viewOne.animate().setListener(null)
            // Returns the first panel to the same 400dp offset that bindContent starts it from.
            viewOne.animate().translationY(DimenUtil.dpInt(R.dimen.gz_dp_400).toFloat()).setDuration(300L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = View.INVISIBLE
                        activity?.let {
                            BarUtils.setNavBarColor(
                                it,
                                ContextCompat.getColor(context, R.color.color_000000)
                            )
                        }
                    }
                }).start()
            return true
        }

        return false
    }
}
