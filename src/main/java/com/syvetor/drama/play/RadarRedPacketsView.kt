/*
 * Runs a radar red-packet overlay on the drama player: a cirque view counts collected packets up
 * towards a cap, tapping spends them through host-supplied callbacks and reward dialogs, and a
 * RadarRedPacketsCenter scan can start a larger packet flow. setRadarData must be called first; it
 * clamps the counts, starts the cirque view and, on its first call only, wires the center's
 * listeners and schedules the scan. A tap goes through onRedPacketClick to startWatchVideo, while
 * a scan hit goes through the center's checkCallback to startWatchBigVideo, which plays
 * startRadarRedPacketAni and then credits the balance through showBalanceAdd. Pausing the radar
 * also posts a DramaPlayEvent on EventBus, so the player halts while a dialog is up. reset cancels
 * animations and handlers, stops the scan and drops most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.DecimalUtils
import unnamed.DimenUtil
import unnamed.DramaPlayEvent
import unnamed.ThreadUtils2
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * Starts INVISIBLE after inflating its layout; only setRadarData with a status-0 bean that has
 * non-null info makes it visible.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Receives currentCount and a continuation: a null result just resumes the radar, and a
     * non-null result becomes the award number in fanliSuccessDialog.
     */
    var startCallback: ((curIndex: Int, next: (String?) -> Unit) -> Unit)? = null
    var onClickCallback: (() -> Unit)? = null
    var onTipCallback: (() -> Unit)? = null
    var onSuccessCallback: ((String) -> Unit)? = null
    var onFullTipCallback: ((String) -> Unit)? = null
    var onRedPacketResult: ((String, String, Boolean) -> Unit)? = null
    var onFanliSuccessCallback: ((String, String, Boolean) -> Unit)? = null
    var onWatchCallback: (() -> Unit)? = null
    /**
     * Its continuation writes the supplied balance into balanceNumText; showBalanceNum invokes it
     * each time the cirque view adds a packet.
     */
    var onFanliClick: ((next: (String) -> Unit) -> Unit)? = null
    var onDoubleItCallback: (() -> Unit)? = null
    var onDoubleItResult: ((String, String, Boolean) -> Unit)? = null
    var onNumberChanged: ((String) -> Unit)? = null
    var onBalanceChange: ((String) -> Unit)? = null
    /**
     * Handed to RadarRedPacketsCenter.validCacheListener only on the first setRadarData call, so a
     * later reassignment does not reach the center.
     */
    var onValidCache: ((ValidCache) -> Unit)? = null
    var onStartWatchVideo: ((String, Boolean) -> Unit)? = null
    var onWatchVideoEnd: ((String, Boolean) -> Unit)? = null
    var onTipUpdate: ((String, Boolean) -> Unit)? = null
    /**
     * Asked on a tap for an AdController; its adInfo.price, divided by 1000, goes to
     * DataCenter.dealShowFanli before the video flow starts.
     */
    var radarDataCallback: ((callback: (AdController?) -> Unit) -> Unit)? = null
    /**
     * Stored on every setRadarData call, even when status is not 0; startWatchBigVideo and
     * showBalanceNum do nothing while it is null.
     */
    private var radarData: RadarRedpackBean? = null
    /**
     * totalCount is the cap and currentCount the packets in hand; the clamp in setRadarData and
     * the guards on increment and decrement keep 0 <= currentCount <= totalCount.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * Only reset sets this; once true, checkCallback ignores further scan hits.
     */
    private var isDestroyed = false
    /**
     * Makes the listener wiring and the delayed scan start happen once per view, however often
     * setRadarData runs.
     */
    private var hasStarted = false

    /**
     * Per-run views that startRadarRedPacketAni adds to aniLayer; they are kept so the next run
     * can detach them and so animator listeners reach the current instances.
     */
    private var bigRedPacketView: ImageView? = null
    private var lightImageView: ImageView? = null
    private var lottieView: LottieAnimationView? = null

    /**
     * Each set is cancelled before a replacement starts, so two runs never animate the same
     * properties at once; reset cancels all four.
     */
    private var tipAnimSet: AnimatorSet? = null
    private var balanceTipAnimSet: AnimatorSet? = null
    private var radarAnimSet: AnimatorSet? = null
    private var redPacketAnimSet: AnimatorSet? = null

    /**
     * Lazy so the lookup runs after init has inflated the layout; a missing id fails on first
     * access because the property type is non-null.
     */
    private val cirqueView: RadarRedPacketsCirqueView by lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }

    private val radarEnvelopeImage: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }

    private val circleText: TextView by lazy { findViewById<TextView>(R.id.tv_circle) }

    private val balanceNumText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }

    private val balanceAddText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    private val balanceNumLayout: View by lazy { findViewById<View>(R.id.ll_balance_num) }

    private val balanceAddTipLayout: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }

    private val aniLayer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_ani) }

    private val balanceNumIconView: View by lazy { findViewById<View>(R.id.iv_balance_num) }

    private val redPocketView: ImageView by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }

    private val fullTipIcon: View by lazy { findViewById<View>(R.id.iv_full_tip) }

    private val fullTipText: TextView by lazy { findViewById<TextView>(R.id.tv_full_tip) }

    private val centerAniLayout: View by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }

    private val balanceNumUnitText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }

    private val balanceUnitText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_unit) }

    /**
     * Views whose ViewPropertyAnimator fades may still be running; reset cancels and clears them,
     * and the set keeps repeated adds from duplicating entries.
     */
    private val fadingViews = LinkedHashSet<View>()

    /**
     * Downward start offset of the "+amount" tip, which animates back to zero so the tip rises
     * into place.
     */
    private val tipOffsetY = DimenUtil.getDimension(R.dimen.gz_dp_64)

    /**
     * Handler() binds to the looper of the thread that first touches the property; reset removes
     * all its pending messages.
     */
    private val noFullTipHandler by lazy { Handler() }

    private val balanceNumHandler by lazy { Handler() }

    /**
     * Each dialog is created on first use and then reused, so every flow reassigns its runnables
     * and fields before calling show.
     */
    private val doubleItDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }

    private val bigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(
            context
        )
    }

    private val fanliSuccessDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    /**
     * The layout is inflated into this view, which stays hidden until setRadarData; both the
     * full-tip icon and the radar envelope route taps to onRedPacketClick.
     */
    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        fullTipIcon.setOnClickListener { onRedPacketClick() }
        radarEnvelopeImage.setOnClickListener { onRedPacketClick() }
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length in pixels of the square light image that startRadarRedPacketAni centers in
     * aniLayer.
     */
    private val lightSize = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Counterpart of pauseRadar: restarts the cirque count and releases the player together.
     */
    private fun resumeRadar() {
        cirqueView.resume()
        // 1 lets the player go on
        EventBus.getDefault().post(DramaPlayEvent(1))
    }

    private fun pauseRadar() {
        cirqueView.pause()
        // 0 holds the player
        EventBus.getDefault().post(DramaPlayEvent(0))
    }

    /**
     * Passes currentCount to the host; with a number it fills and shows fanliSuccessDialog, whose
     * close runnable reports the end and resumes, while its go runnable starts the reward video.
     */
    private fun startWatchVideo() {
        startCallback?.invoke(currentCount) { number ->
            if (number == null) {
                resumeRadar()
            } else {
                // Set before show so both runnables and the dialog use this award number.
                fanliSuccessDialog.awardNumber = number
                fanliSuccessDialog.closeRunnable = {
                    onWatchVideoEnd?.invoke(number, false)
                    resumeRadar()
                }
                fanliSuccessDialog.goRunnable = {
                    onStartWatchVideo?.invoke(number, true)
                }
                // The host is told first, then the radar and the player pause, and only then does
                // the dialog appear.
                onWatchCallback?.invoke()
                pauseRadar()
                fanliSuccessDialog.show()
            }
        }
    }

    /**
     * Has the center play a reward video for cache at the bean's positionId and currentCount; a
     * null or empty addBalance calls next straight away, otherwise the big-packet animation and
     * dialog run first and next follows. With radarData null, nothing runs, not even next.
     */
    private fun startWatchBigVideo(
        cache: ValidCache, isFromFanli: Boolean, next: () -> Unit
    ) {
        radarData?.let {
            RadarRedPacketsCenter.getInstance()
                .startWatchBigVideo(ActivityUtils.getTopActivity(), cache, it.positionId, currentCount) { addBalance ->
                    if (addBalance.isNullOrEmpty()) {
                        next.invoke()
                    } else {
                        startRadarRedPacketAni(isFromFanli, { xy, error, success ->
                            bigViewDialog.addBalance = addBalance
                            // Confirming restores the packet's position and then credits
                            // addBalance, using the window position the dialog received, through
                            // doubleItSuccessRedEnvelopeViewDone.
                            bigViewDialog.goRunnable = {
                                success.invoke()
                                doubleItSuccessRedEnvelopeViewDone(xy, addBalance)
                            }
                            // Closing clears aniLayer and calls next without crediting anything.
                            bigViewDialog.closeRunnable = {
                                error.invoke()
                            }
                            bigViewDialog.xy(xy)
                            bigViewDialog.show()
                        }) {
                            next.invoke()
                        }
                    }
                }
        }
    }

    /**
     * Flies a big packet from redPocketView to the center of centerAniLayout, optionally with two
     * pop-and-shake bursts first, then switches to a Lottie burst and a spinning light, and
     * finally hands the end position to showBigDialog with error and success continuations, both
     * of which call next.
     */
    private fun startRadarRedPacketAni(
        isFromFanli: Boolean,
        showBigDialog: (xy: IntArray, error: () -> Unit, success: () -> Unit) -> Unit,
        next: () -> Unit
    ) {
        aniLayer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Stops any running move or light animation before new views replace their targets.
        radarAnimSet?.cancel()
        redPacketAnimSet?.cancel()
        redPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // The arrays are read here as x, y, width and height in window coordinates; width and
        // height size the flying packet.
        val startXY = ViewBounds.getWindowBounds(redPocketView)
        val endXY = ViewBounds.getWindowBounds(centerAniLayout)
        // If either bounds lookup returns null, nothing animates and neither showBigDialog nor
        // next is called.
        if (startXY != null && endXY != null) {
            val startX = startXY[0].toFloat()
            // Aligns centers rather than left edges: with start width 100, target x 300 and target
            // width 60, endX = 300 - 20 = 280, so both centers sit at 330.
            val endX = endXY[0] - (startXY[2] - endXY[2]) / 2f
            val startY = startXY[1].toFloat()
            val endY = endXY[1] - (startXY[3] - endXY[3]) / 2f
            bigRedPacketView?.let {
                // Views from a previous run are detached before new ones are added; any exception
                // from removal is ignored.
                try {
                    aniLayer.removeView(it)
                } catch (e: Exception) {
                }
            }
            lottieView?.let {
                try {
                    aniLayer.removeView(it)
                } catch (e: Exception) {
                }
            }
            lightImageView?.let {
                try {
                    aniLayer.removeView(it)
                } catch (e: Exception) {
                }
            }
            redPacketAnimSet?.cancel()
            val pocket = ImageView(context)
            pocket.scaleType = ImageView.ScaleType.FIT_XY
            pocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            // Placed through translation from aniLayer's default top-left origin, with the size of
            // redPocketView.
            aniLayer.addView(pocket, FrameLayout.LayoutParams(startXY[2], startXY[3]))
            pocket.translationX = startX
            pocket.translationY = startY
            val animators = ArrayList<Animator>()
            val delay: Long
            // Timeline: the first pop and shake run from 0 to 700 ms, the second from 850 to 1550
            // ms, and the move starts at 1700 ms.
            if (isFromFanli) {
                pocket.scaleX = 0f
                pocket.scaleY = 0f
                // Under a linear interpolator each of the three segments takes about 233 ms: grow
                // to full size, overshoot to 1.2, settle back to 1.
                val scaleIn = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                scaleIn.interpolator = LinearInterpolator()
                scaleIn.duration = 700
                scaleIn.addUpdateListener { animation ->
                    bigRedPacketView?.scaleX = animation.animatedValue as Float
                    bigRedPacketView?.scaleY = animation.animatedValue as Float
                }
                animators.add(scaleIn)
                val scaleIn2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                scaleIn2.interpolator = LinearInterpolator()
                scaleIn2.duration = 700
                scaleIn2.startDelay = 850
                scaleIn2.addUpdateListener { animation ->
                    bigRedPacketView?.scaleX = animation.animatedValue as Float
                    bigRedPacketView?.scaleY = animation.animatedValue as Float
                }
                animators.add(scaleIn2)
                // Rocks between -15 and 15 degrees; five segments of 140 ms each over 700 ms.
                val shake = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                shake.interpolator = LinearInterpolator()
                shake.duration = 700
                shake.addUpdateListener { animation ->
                    bigRedPacketView?.rotation = animation.animatedValue as Float
                }
                animators.add(shake)
                val shake2 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                shake2.interpolator = LinearInterpolator()
                shake2.duration = 700
                shake2.startDelay = 850
                shake2.addUpdateListener { animation ->
                    bigRedPacketView?.rotation = animation.animatedValue as Float
                }
                animators.add(shake2)
                // 850 ms offset plus 700 ms for the second burst leaves a 150 ms pause before the
                // move.
                delay = 1700
            } else {
                delay = 0
            }
            // Accelerating, so the packet speeds up into the center; the X and Y moves share
            // timing and end together.
            val moveX = ValueAnimator.ofFloat(startX, endX)
            moveX.interpolator = AccelerateInterpolator()
            moveX.duration = 500
            moveX.startDelay = delay
            moveX.addUpdateListener { animation ->
                bigRedPacketView?.translationX = animation.animatedValue as Float
            }
            animators.add(moveX)
            val moveY = ValueAnimator.ofFloat(startY, endY)
            moveY.interpolator = AccelerateInterpolator()
            moveY.duration = 500
            moveY.startDelay = delay
            moveY.addUpdateListener { animation ->
                bigRedPacketView?.translationY = animation.animatedValue as Float
            }
            // Hooked to the Y move because it ends with the X move; the packet is swapped for the
            // Lottie burst and the light set starts.
            moveY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    aniLayer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bigRedPacketView?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    // Stops the light set of an earlier run before this run's light set replaces
                    // it.
                    redPacketAnimSet?.cancel()
                    val lightSet = AnimatorSet()
                    val lightScale = ValueAnimator.ofFloat(0f, 1f)
                    lightScale.interpolator = LinearInterpolator()
                    lightScale.duration = 300
                    lightScale.addUpdateListener { animator ->
                        lightImageView?.scaleX = animator.animatedValue as Float
                        lightImageView?.scaleY = animator.animatedValue as Float
                    }
                    lightScale.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Fires once the light reaches full size; error clears aniLayer, while
                            // success shows the packet at the center again, sends it back to its
                            // start over 500 ms, and then calls next.
                            showBigDialog.invoke(endXY, {
                                aniLayer.removeAllViews()
                                next.invoke()
                            }, {
                                bigRedPacketView?.let { view ->
                                    view.visibility = View.VISIBLE
                                    view.translationX = endX
                                    view.translationY = endY
                                    view.animate().translationX(startX).translationY(startY).setDuration(500).start()
                                }
                                next.invoke()
                            })
                        }
                    })
                    val lightRotate = ValueAnimator.ofFloat(0f, 360f)
                    lightRotate.interpolator = LinearInterpolator()
                    // Turns 36 degrees per second without end; it stops only when redPacketAnimSet
                    // is cancelled by reset or by a later run.
                    lightRotate.repeatCount = ValueAnimator.INFINITE
                    lightRotate.duration = 10000
                    lightRotate.addUpdateListener { animator ->
                        lightImageView?.rotation = animator.animatedValue as Float
                    }
                    lightSet.playTogether(lightScale, lightRotate)
                    // The 800 ms delay lets the Lottie burst play before the light grows.
                    lightSet.startDelay = 800
                    lightSet.start()
                    redPacketAnimSet = lightSet
                }
            })
            animators.add(moveY)
            val animSet = AnimatorSet()
            animSet.playTogether(animators)
            animSet.start()
            radarAnimSet = animSet
            bigRedPacketView = pocket
            // Added after the packet so it draws above it; the Lottie view is added last, on top,
            // and stays invisible until the move ends.
            val light = ImageView(context)
            light.scaleX = 0f
            light.scaleY = 0f
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            val lightParams = FrameLayout.LayoutParams(lightSize, lightSize)
            lightParams.gravity = Gravity.CENTER
            aniLayer.addView(light, lightParams)
            lightImageView = light
            val lottie = LottieAnimationView(context)
            aniLayer.addView(
                lottie,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(info: RadarRedpackBean.Info) {
        radarData?.let {
            onFanliClick?.invoke { balance ->
                balanceNumText.text = balance
            }
            circleText.text = "${currentCount}/${totalCount}"
        }
    }

    /**
     * s1 is the new total, s2 the amount added, xy the window bounds the flying packets start
     * from, and addNumber the overshoot tension of their horizontal path.
     */
    private fun showBalanceAdd(s1: String, s2: String, xy: IntArray?, addNumber: Float) {
        balanceNumText.text = s1
        balanceAddText.text = "+" + s2
        fadingViews.add(balanceNumLayout)
        // The balance row fades in over 150 ms, holds, and fades out from 1150 to 1300 ms; the
        // previous set is cancelled so fades do not overlap.
        tipAnimSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        val animSet = AnimatorSet()
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.duration = 150
        alphaAnim.addUpdateListener { animation ->
            balanceNumLayout.alpha = animation.animatedValue as Float
        }
        val alphaAnim2 = ValueAnimator.ofFloat(1f, 0f)
        alphaAnim2.interpolator = LinearInterpolator()
        alphaAnim2.startDelay = 1150
        alphaAnim2.duration = 150
        alphaAnim2.addUpdateListener { animation ->
            balanceNumLayout.alpha = animation.animatedValue as Float
        }
        animSet.playTogether(alphaAnim, alphaAnim2)
        this.tipAnimSet = animSet
        animSet.start()
        balanceTipAnimSet?.cancel()
        // After a 400 ms delay the tip fades in for 100 ms, rises for 1000 ms and fades out for
        // 100 ms, ending at 1500 ms.
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = tipOffsetY
        val animSet2 = AnimatorSet()
        val alphaAnim3 = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim3.interpolator = LinearInterpolator()
        alphaAnim3.duration = 100
        alphaAnim3.addUpdateListener { animation ->
            balanceAddTipLayout.alpha = animation.animatedValue as Float
        }
        val translateY = ValueAnimator.ofFloat(tipOffsetY, 0f)
        translateY.interpolator = LinearInterpolator()
        translateY.duration = 1000
        translateY.addUpdateListener { animation ->
            balanceAddTipLayout.translationY = animation.animatedValue as Float
        }
        val alphaAnim4 = ValueAnimator.ofFloat(1f, 0f)
        alphaAnim4.interpolator = LinearInterpolator()
        alphaAnim4.duration = 100
        alphaAnim4.addUpdateListener { animation ->
            balanceAddTipLayout.alpha = animation.animatedValue as Float
        }
        animSet2.playSequentially(alphaAnim3, translateY, alphaAnim4)
        animSet2.startDelay = 400
        balanceTipAnimSet = animSet2

        animSet2.start()
        val endXY = ViewBounds.getWindowBounds(balanceNumIconView)
        aniLayer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Leftovers of the big-packet animation are cleared before the small packets fly.
        aniLayer.removeAllViews()
        if (xy != null && endXY != null) {
            // Three packets start 100 ms apart; each flight lasts 500 ms, so the last one lands at
            // 700 ms.
            spawnFlyingPocket(xy, endXY, addNumber, 0)
            spawnFlyingPocket(xy, endXY, addNumber, 100)
            spawnFlyingPocket(xy, endXY, addNumber, 200)
            val animSet3 = AnimatorSet()
            // 1 to 1.2 to 1, played twice at 100 ms each, from 500 to 700 ms, as the packets
            // arrive.
            val bounce = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            bounce.interpolator = LinearInterpolator()
            bounce.repeatCount = 1
            bounce.duration = 100
            bounce.addUpdateListener { animation ->
                balanceNumIconView.scaleX = animation.animatedValue as Float
                balanceNumIconView.scaleY = animation.animatedValue as Float
            }
            val alphaAnim5 = ValueAnimator.ofFloat(0f, 1f)
            alphaAnim5.interpolator = LinearInterpolator()
            alphaAnim5.duration = 200
            alphaAnim5.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    balanceNumText.text = s1
                    onSuccessCallback?.invoke(s2)
                }
            })
            // Shows s1 minus s2 times the fraction: with s1 "10.50", s2 "0.30" and fraction 0.5,
            // the result is 10.35; the end listener then sets s1 and reports s2 through
            // onSuccessCallback.
            alphaAnim5.addUpdateListener { animation ->
                var newS: String = DecimalUtils.subtractBig(
                    s1,
                    DecimalUtils.multiplyBig(s2, animation.animatedValue.toString()).toString()
                ).toString()
                // keep the rolling number as wide as the final balance
                val len = s1.length - newS.length
                // A shorter result such as "10.5" is padded to "10.50"; a longer one such as
                // "10.350" is cut to "10.35", and equal lengths pass through unchanged.
                if (len > 0) {
                    repeat(len) {
                        newS += "0"
                    }
                } else {
                    newS = newS.substring(0, s1.length)
                }
                balanceNumText.text = newS
            }
            animSet3.playTogether(bounce, alphaAnim5)
            animSet3.startDelay = 500
            animSet3.start()
        }
    }

    /**
     * Flies one small packet from startXY towards the center of endXY while it shrinks from full
     * size to zero over 500 ms, starting after delay.
     */
    private fun spawnFlyingPocket(startXY: IntArray, endXY: IntArray, addNumber: Float, delay: Long) {
        val pocket = ImageView(context)
        pocket.scaleType = ImageView.ScaleType.FIT_XY
        pocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        aniLayer.addView(pocket, FrameLayout.LayoutParams(startXY[2], startXY[3]))
        val startY = startXY[1].toFloat()
        //加0.5y
        val fixY = (startXY[3] - endXY[3]) / 2f
        val endY = endXY[1] - fixY
        val startX = startXY[0].toFloat()
        //加0.5x
        val fixX = (startXY[2] - endXY[2]) / 2f
        val endX = endXY[0] - fixX
        val animSet = AnimatorSet()
        pocket.translationY = startY
        pocket.translationX = startX
        val moveY = ValueAnimator.ofFloat(startY, endY)

        moveY.interpolator = LinearInterpolator()
        moveY.duration = 500
        moveY.addUpdateListener { animation ->
            pocket.translationY = animation.animatedValue as Float
        }

        val moveX = ValueAnimator.ofFloat(startX, endX)
        // Only the horizontal path overshoots endX and settles back; a larger addNumber swings
        // further, while the vertical path stays linear.
        moveX.interpolator = OvershootInterpolator(addNumber)

        moveX.duration = 500
        moveX.addUpdateListener { animation ->
            pocket.translationX = animation.animatedValue as Float
        }

        val scaleAnim = ValueAnimator.ofFloat(1f, 0f)
        scaleAnim.interpolator = LinearInterpolator()
        scaleAnim.duration = 500
        scaleAnim.addUpdateListener { animation ->
            pocket.scaleX = animation.animatedValue as Float
            pocket.scaleY = animation.animatedValue as Float
        }
        animSet.playTogether(moveY, moveX, scaleAnim)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animSet.startDelay = delay
        animSet.start()
    }

    /**
     * The center gets the first chance to show a queued packet; otherwise, with at least one
     * packet in hand, the host's ad decides whether the video flow starts or the radar resumes.
     * With zero packets and nothing queued, a tap does nothing.
     */
    private fun onRedPacketClick() {
        if (RadarRedPacketsCenter.getInstance().tryShowNext()) {
            alpha = 1f
            RadarRedPacketsCenter.getInstance().checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1f
            radarDataCallback?.invoke {
                // Both the ad and its price must be present; the price divided by 1000 is passed
                // as a string to dealShowFanli.
                if (it != null && it.adInfo.price != null) {
                    DataCenter.getDataCenter().dealShowFanli(
                        DecimalUtils.divideDouble(it.adInfo.price, 1000.0).toString()
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadar()
                }
            }
        }
    }

    /**
     * At the cap the host's onClickCallback is called instead; below it one packet is spent, the
     * counter updates and the cirque view resumes, which can later count the packet back up.
     */
    private fun onRedPacketUsed() {
        if (currentCount == totalCount) {
            onClickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "${currentCount}/${totalCount}"
            }
            cirqueView.resume()
        }
    }

    /**
     * Order: resume the radar and player, fetch the balance asynchronously and animate the credit,
     * spend a packet, then ask the center to check for the next scan hit.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(xy: IntArray, addBalance: String) {
        resumeRadar()
        DataCenter.getDataCenter().getBalanceInfo { data ->
            val total = DecimalUtils.formatString(DecimalUtils.addBig(data.balance.toString(), addBalance).toString())
            showBalanceAdd(total, addBalance, xy, 1.0f)
        }
        onRedPacketUsed()
        RadarRedPacketsCenter.getInstance().checkScanRedPacked()
    }

    /**
     * Unlike resumeRadar and pauseRadar, these two touch only the cirque view and post no player
     * event.
     */
    fun resume2() {
        cirqueView.resume()
    }

    fun pause2() {
        cirqueView.pause()
    }

    /**
     * After this, checkCallback ignores scans, and setRadarData cannot rewire the center because
     * hasStarted stays true.
     */
    fun reset() {
        isDestroyed = true
        fadingViews.forEach { it.animate()?.cancel() }
        fadingViews.clear()
        tipAnimSet?.cancel()
        balanceTipAnimSet?.cancel()
        aniLayer.removeAllViews()
        aniLayer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        RadarRedPacketsCenter.getInstance().stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceNumHandler.removeCallbacksAndMessages(null)
        startCallback = null
        onClickCallback = null
        radarDataCallback = null
        onFanliClick = null
        onNumberChanged = null
        onSuccessCallback = null
        onBalanceChange = null
        onWatchCallback = null
        onTipCallback = null
        onDoubleItCallback = null

        radarAnimSet?.cancel()

        redPacketAnimSet?.cancel()

    }

    @SuppressLint("")
    fun setRadarData(info: RadarRedpackBean?) {
        radarData = info
        if (info != null && info.status == 0) {
            info.info?.let { info1 ->
                visibility = View.VISIBLE
                totalCount = info1.maxCount
                currentCount = info1.currentCount
                // Clamp examples with maxCount 5: currentCount -2 becomes 0, and 7 becomes 5.
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > totalCount) {
                    currentCount = totalCount
                }
                circleText.text = "${currentCount}/${totalCount}"
                circleText.visibility = View.VISIBLE
                // At the cap the full tip replaces the counter; below it the tip is hidden and the
                // view dims to 0.6 after 15 s.
                if (currentCount >= totalCount) {
                    fullTipIcon.alpha = 1f
                    fullTipText.alpha = 1f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    circleText.visibility = View.INVISIBLE
                } else {
                    fullTipIcon.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipIcon.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    alpha = 1f
                    ThreadUtils2.postDelayed({
                        alpha = 0.6f
                    }, 15000L)
                }
                // The second argument counts the steps left minus one: total 5 and current 2 give
                // 2. Each callback adds one packet until the cap is reached.
                cirqueView.start(info1.config, totalCount - currentCount - 1) {
                    if (currentCount < totalCount) {
                        currentCount++
                        showBalanceNum(info1)
                        circleText.visibility = View.VISIBLE
                        // Reaching the cap brightens the view, schedules the same 15 s dim, and
                        // fades the full tip in over 300 ms; the icon is tracked so reset can
                        // cancel its fade.
                        if (currentCount == totalCount) {
                            alpha = 1f
                            ThreadUtils2.postDelayed({
                                alpha = 0.6f
                            }, 15000L)
                            circleText.visibility = View.INVISIBLE
                            fullTipIcon.alpha = 0f
                            fullTipText.alpha = 0f
                            fullTipIcon.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            fadingViews.add(fullTipIcon)
                            fullTipIcon.animate().setDuration(300).alpha(1f)
                                .start()
                            fullTipText.animate().setDuration(300).alpha(1f)
                                .start()
                        }
                    }
                }
                if (!hasStarted) {
                    // An empty scan list shows the small packet image; any hit switches to the big
                    // one, which startRadarRedPacketAni later resets.
                    RadarRedPacketsCenter.getInstance().scanListListener = { list ->
                        if (list.isEmpty()) {
                            redPocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            redPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    RadarRedPacketsCenter.getInstance().validCacheListener = onValidCache
                    // On a scan hit the radar and player pause, the item's ecpm is divided and
                    // passed to dealShowFanli, and the big-video flow follows with complete as its
                    // continuation.
                    RadarRedPacketsCenter.getInstance().checkCallback = { isFromFanli, itemData, complete ->
                        if (!isDestroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            cirqueView.pause()
                            EventBus.getDefault().post(DramaPlayEvent(0))
                            DataCenter.getDataCenter()
                                .dealShowFanli(
                                    DecimalUtils.divideStringDefault(
                                        itemData.ecpm.toString(),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    ).toString()
                                ) {
                                    startWatchBigVideo(
                                        itemData,
                                        isFromFanli,
                                        complete
                                    )
                                }
                        }
                    }
                    // The scan starts one second after the first successful setRadarData.
                    ThreadUtils2.postDelayed({
                        RadarRedPacketsCenter.getInstance().startScanRedPacked()
                    }, 1000L)
                    hasStarted = true
                }
            }
        }
    }

    /**
     * Runs the fanli-style animation and dialog with no reward video and no balance credit; when
     * it finishes, the small icon switches to the big packet image.
     */
    fun playTestAnimation() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { xy, error, success ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = {
                success.invoke()
            }
            bigViewDialog.closeRunnable = {
                error.invoke()
            }
            bigViewDialog.xy(xy)
            bigViewDialog.show()
        }) {
            redPocketView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }
}
