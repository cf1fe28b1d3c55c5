/*
 * Shows a progress-ring red-envelope widget over drama playback. start() loads a
 * ProgressRedpackBean, plays the ring sweep and steps currentCount toward targetCount, awarding an
 * amount per step through showBalanceNum and div. Once the count is full, a click opens
 * DoubleItRedEnvelopeViewDialog; the give-up path and the video-reward path (through
 * DoubleItSuccessRedEnvelopeViewDialog) both end in div. div fades in the balance, slides a
 * +amount tip, flies three red-pocket images to the balance icon and counts the number up. The
 * host wires behaviour through the public callback fields and calls release() to stop animators
 * and timers and drop most of those callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewBounds

/**
 * Starts INVISIBLE and becomes visible only through start() with a usable bean, or through test().
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Optional host hooks; the typed ones receive the current redpackBean, and release() sets all
     * but startWatchVideoAction back to null.
     */
    var onWatchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onSuccessCallback: (() -> Unit)? = null
    var onGiveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onFullTipCallback: (() -> Unit)? = null
    var onDoubleCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onStartCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * Kept so a new div() call can cancel the previous balance fade and +amount slide before
     * restarting them.
     */
    private var tipAnimator: AnimatorSet? = null
    private var redPocketAnimator: AnimatorSet? = null
    var onBalanceAnimEnd: (() -> Unit)? = null
    /**
     * Receives a completion callback; the host passes back the added amount, and a null amount
     * makes startWatchVideo skip the success dialog.
     */
    var startWatchVideoAction: (((String?) -> Unit) -> Unit)? = null
    /**
     * Fed the result of requestUnlockInfo after each step in showBalanceNum.
     */
    var balanceProvider: ((String?) -> Unit)? = null
    private var redpackBean: ProgressRedpackBean? = null
    /**
     * Views whose ViewPropertyAnimator release() cancels; only release() empties the set, and a
     * set ignores repeats, so it never holds more than the few fixed views added to it.
     */
    private val animatingViews = mutableSetOf<View>()
    /**
     * Starting downward offset of the +amount tip, which slides up to 0 in div().
     */
    private val slideDistance = DimenUtil.getDimension(R.dimen.gz_dp_64).toFloat()
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tvNoFullTip: TextView by lazy { findViewById(R.id.tv_no_full_tip) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val llBalanceNum: View by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }
    private val ivRedPocket: View by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow: View by lazy { findViewById(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip: View by lazy { findViewById(R.id.iv_full_tip) }
    private val ivFullTipBg: View by lazy { findViewById(R.id.iv_full_tip_bg) }
    private val tvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    /**
     * Built lazily with the no-argument Handler constructor, so each binds to the looper of the
     * thread that first uses it; the first times the not-full hint, the second is only cleared in
     * release().
     */
    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }
    /**
     * Step counters from the bean's balance; currentCount == targetCount is the full state, which
     * decides what a click does.
     */
    private var targetCount = 0
    private var currentCount = 0

    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // Stays hidden until start() accepts a bean.
        visibility = View.INVISIBLE
        // The full-tip badge and the ring both route to the same click logic.
        ivFullTip.setOnClickListener { clickDoubleView() }
        doubleItRedEnvelopeCirqueView.setOnClickListener { clickDoubleView() }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Shows the view and plays a fixed sweep whose step callback only reveals the count text and
     * whose completion does nothing; no counters change.
     */
    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.playSweep(
            3,
            1000,
            { tvCircle.visibility = VISIBLE },
            {

            })
    }

    fun pauseCirque() = doubleItRedEnvelopeCirqueView.pauseAnimation()
    fun resumeCirque() = doubleItRedEnvelopeCirqueView.resumeAnimation()

    /**
     * Stops running animations and the pending hint timer, removes leftover flight images and
     * clears the host hooks so they are not called later.
     */
    fun release() {
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        tipAnimator?.cancel()
        redPocketAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onDoubleCallback = null
        onWatchVideoCallback = null
        onStartCallback = null
        onCloseCallback = null
        onGiveUpCallback = null
        onFullTipCallback = null
        onBalanceAnimEnd = null
        onSuccessCallback = null
        balanceProvider = null
    }

    private fun clickDoubleView() {
        // Full count: configure and open the double-it dialog; its runnables are reassigned on
        // each click so they capture the current redpackBean.
        if (currentCount == targetCount) {
            alpha = 1.0f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            // Event code 0 is posted on opening; code 1 is posted on close, on give-up, and for
            // the video path only once the success dialog is closed or confirmed.
            EventBus.getDefault().post(DramaPlayEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(DramaPlayEvent(1))
                onDoubleCallback?.invoke(redpackBean)
            }
            // div is given balance minus addBalance as its starting figure, so the count-up ends
            // at the fetched balance: balance 10.5 with addBalance 2 shows 8.5, then +2.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(DramaPlayEvent(1))
                onGiveUpCallback?.invoke(redpackBean)
                redpackBean?.let {
                    DataCenter.getDataCenter().requestUnlockInfo(it.dramaId, -1, 0) { addBalance ->
                        if (addBalance != null) {
                            DataCenter.getDataCenter().getBalanceInfo { balanceInfo ->
                                div(DecimalUtils.subtractBig(balanceInfo.balance.toString(), addBalance.toString()).toString(),
                                    addBalance, ivRedPocketPosition, 1.0f)
                            }
                        }
                    }
                }
            }
            // Posts no event itself; code 1 follows when the success dialog finishes.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onWatchVideoCallback?.invoke(redpackBean)
                startWatchVideo()
            }
            onStartCallback?.invoke(redpackBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            // Not full: restore full opacity and fade in the hint and its arrow; clearing the
            // handler first makes repeated clicks restart the 3-second hide timer instead of
            // stacking timers.
            alpha = 1.0f
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            // Cancelling before resetting alpha stops a running fade-out from overwriting the new
            // fade-in.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed({ hideBalanceTips() }, 3000)
        }
    }

    /**
     * 触发看视频
     */
    private fun startWatchVideo() {
        // Does nothing if no action is set; the callback may run later, after the video.
        startWatchVideoAction?.invoke { addBalance ->
            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
                EventBus.getDefault().post(DramaPlayEvent(1))
                DataCenter.getDataCenter().getBalanceInfo { balanceInfo ->
                    div(DecimalUtils.subtractBig(balanceInfo.balance.toString(), addBalance).toString(),
                        addBalance, ivRedPocketPosition, 1.0f)
                }
                onFullTipCallback?.invoke()
            }
            if (addBalance != null) {
                doubleItSuccessRedEnvelopeViewDialog.setProgressRedpackBean(redpackBean)
                doubleItSuccessRedEnvelopeViewDialog.setCloseRunnable {
                    doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                doubleItSuccessRedEnvelopeViewDialog.setGoRunnable {
                    doubleItSuccessRedEnvelopeViewDone(it, addBalance)
                }
                onSuccessCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * 隐藏提示
     */
    private fun hideBalanceTips() {
        // Only alpha is animated, so the hint stays VISIBLE at zero opacity while the whole widget
        // dims to 0.6.
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        setAlpha(.6f)
    }

    /**
     * Called on each sweep step and once at completion; a null progress only refreshes the texts.
     */
    private fun showBalanceNum(progress: ProgressRedpackBean.Balance?) {
        if (progress != null) {
            // currentCount was incremented before this call, so index currentCount - 1 is the step
            // just reached: from 2 to 3 it reads amountList[2]. At full count this branch is
            // skipped, so no flight runs, though the unlock request below still fires.
            if (currentCount < targetCount) {
                DataCenter.getDataCenter().getBalanceInfo { balanceInfo ->
                    setAlpha(.6f)
                    DataCenter.getDataCenter().dealShowBalance(progress.amountList[currentCount - 1].toString()) {
                        // Passes overshoot tension 8.0 for the horizontal flight, far stronger
                        // than the 1.0 used after the dialogs.
                        div(balanceInfo.balance.toString(), it, ViewBounds.getWindowBounds(ivRedPocket), 8.0f)
                    }
                }
            }
            redpackBean?.let {
                // Sends the current step count and forwards whatever comes back to
                // balanceProvider.
                DataCenter.getDataCenter().requestUnlockInfo(it.dramaId, currentCount, 0) {
                    balanceProvider?.invoke(it)
                }
            }
        }
        // Refreshes the count text and the hint built around the remaining steps, targetCount -
        // currentCount.
        tvCircle.text = "$currentCount/$targetCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (targetCount - currentCount) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 显示
     */
    fun start(redpackBean: ProgressRedpackBean?) {
        // The ring and pocket icon are shown before validation, so an invalid bean leaves them
        // visible while this view's own visibility is unchanged.
        this.redpackBean = redpackBean
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        val balanceInfo = redpackBean?.balance
        // Only status 0 with balance data starts the flow.
        if (redpackBean == null || redpackBean.status != 0 || balanceInfo == null) {
            return
        }
        visibility = View.VISIBLE
        targetCount = balanceInfo.targetCount
        currentCount = balanceInfo.currentCount
        tvCircle.text = "${currentCount}/${targetCount}"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (targetCount - currentCount) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCircle.visibility = VISIBLE
        // Full-tip parts start transparent and hidden; the sweep completion reveals them.
        ivFullTip.alpha = 0.0f
        ivFullTipBg.alpha = 0.0f
        tvFullTip.alpha = 0.0f
        ivFullTip.visibility = View.INVISIBLE
        ivFullTipBg.visibility = View.INVISIBLE
        tvFullTip.visibility = View.INVISIBLE
        // The second argument is the remaining steps minus one (target 5, current 2 passes 2); the
        // first lambda runs per step, the second on completion.
        doubleItRedEnvelopeCirqueView.playSweep(balanceInfo.heatType, targetCount - currentCount - 1,
            {
                currentCount++
                showBalanceNum(balanceInfo)
                tvCircle.visibility = View.VISIBLE
            },
            {
                // If the steps fell short, completion forces the count to full so the texts and
                // the unlock request catch up.
                if (currentCount != targetCount) {
                    currentCount = targetCount
                    showBalanceNum(balanceInfo)
                }
                alpha = 1.0f
                // The full state holds at full opacity for 15 seconds, then dims to 0.6.
                ThreadUtils2.postDelayed({ setAlpha(.6f) }, 15000L)
                tvCircle.visibility = View.INVISIBLE
                tvNoFullTip.visibility = View.INVISIBLE
                ivFullTip.alpha = 0.0f
                ivFullTipBg.alpha = 0.0f
                tvFullTip.alpha = 0.0f
                ivFullTip.visibility = View.VISIBLE
                ivFullTipBg.visibility = VISIBLE
                tvFullTip.visibility = VISIBLE
                animatingViews.add(ivFullTip)
                // Fades the badge, its background and its text in together over 300 ms.
                ivFullTip.animate().setDuration(300).alpha(1.0f).start()
                tvFullTip.animate().setDuration(300).alpha(1.0f).start()
                ivFullTipBg.animate().setDuration(300).alpha(1.0f).start()
            })
    }

    /**
     * 更新
     */
    fun div(showBalanceNum: String,
            balanceAdd: String, pos: IntArray?, percentage: Float) {
        // showBalanceNum is the starting balance and balanceAdd the increment; pos is read as
        // left, top, width, height by the flight code.
        tvBalanceNum.text = showBalanceNum
        tvBalanceAdd.text = "+$balanceAdd"
        animatingViews.add(llBalanceNum)
        // Both fades start at time 0 in playTogether and the second waits 1150 ms, so the panel
        // fades in over 0–150 ms, holds, then fades out over 1150–1300 ms.
        tipAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        tipAnimator = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                },

                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener {
                        llBalanceNum.alpha = it.animatedValue as Float
                    }
                }
            )
            start()
        }

        // After a 400 ms delay the tip fades in for 100 ms, slides up from slideDistance for 1000
        // ms, then fades out for 100 ms, ending about 1600 ms after the call.
        redPocketAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = slideDistance
        redPocketAnimator =
            AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener {
                            llBalanceAddTip.alpha = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(slideDistance, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener {
                            llBalanceAddTip.translationY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener {
                            llBalanceAddTip.alpha = it.animatedValue as Float
                        }
                    },
                )
                startDelay = 400
                start()
            }

        val targetBounds = ViewBounds.getWindowBounds(ivBalanceNum)
        // Clears images from any earlier call; without pos or target bounds the flights and the
        // count-up are skipped, so the number stays at showBalanceNum and onBalanceAnimEnd is not
        // called.
        flAni.removeAllViews()
        if (pos == null || targetBounds == null) {
            return
        }
        // Three pockets launch 100 ms apart.
        spawnRedPocketFlight(pos, targetBounds, percentage, 0L)
        spawnRedPocketFlight(pos, targetBounds, percentage, 100L)
        spawnRedPocketFlight(pos, targetBounds, percentage, 200L)
        // 红包动画结束后,红包数字动画开始
        AnimatorSet().apply {
            // Starts at 500 ms while the last flight (200–700 ms) is still running; the icon
            // pulses 1 to 1.2 to 1 twice (repeatCount 1) over 200 ms.
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener {
                        ivBalanceNum.scaleX = it.animatedValue as Float
                        ivBalanceNum.scaleY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // onBalanceAnimEnd fires when the count-up ends, about 700 ms after div is
                    // called.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onBalanceAnimEnd?.let { it() }
                        }
                    })
                    addUpdateListener {
                        var currentAmount: String? = null
                        // A failed multiply leaves currentAmount null and skips that frame.
                        try {
                            currentAmount = DecimalUtils.multiplyBig(balanceAdd,
                                it.animatedValue.toString()).toString()
                        } catch (e: Exception) {
                        }
                        if (currentAmount != null) {
                            var add = DecimalUtils.addAndFormat(showBalanceNum, currentAmount)
                            // 保持与原余额相同的位数
                            val l = showBalanceNum.length - add.length
                            // Pads with zeros or cuts to the original length: start "8.50" with
                            // result "9.5" shows "9.50"; a longer result such as "10.50" is cut to
                            // "10.5".
                            if (l > 0) {
                                for (i in 0 until l) {
                                    add += "0"
                                }
                            } else {
                                add = add.substring(0, showBalanceNum.length)
                            }
                            tvBalanceNum.text = add
                        }
                    }
                }
            )
            startDelay = 500
            start()
        }
    }

    private fun spawnRedPocketFlight(
        pos: IntArray,
        targetBounds: IntArray,
        percentage: Float,
        delay: Long,
    ) {
        // Each image is sized like the source pocket and stays in flAni after finishing until the
        // next div() or release() clears it.
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(
                this, FrameLayout.LayoutParams(pos[2], pos[3])
            )
            // Window coordinates are applied directly as translations inside flAni.
            val startY = pos[1].toFloat()
            // The end point centres the source-sized image over the target: target top 500, target
            // height 60 and source height 100 give endY 480, so both centres sit at 530.
            val endY =
                targetBounds[1] - (pos[3] - targetBounds[3]) / 2.0f
            val startX = pos[0].toFloat()
            val endX =
                targetBounds[0] - (pos[2] - targetBounds[2]) / 2.0f

            AnimatorSet().apply {
                translationY = startY
                translationX = startX
                playTogether(
                    ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            translationY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(startX, endX).apply {
                        // Vertical motion is linear while horizontal overshoots with tension
                        // percentage, which curves the path; the image shrinks to zero around its
                        // centre.
                        interpolator = OvershootInterpolator(percentage)
                        duration = 500
                        addUpdateListener {
                            translationX = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            scaleX = it.animatedValue as Float
                            scaleY = it.animatedValue as Float
                        }
                    }
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                })
                startDelay = delay
                start()
            }
        }
    }
}
