/*
 * Shows a success dialog whose content pops in from a supplied rectangle, pulses a go button, and
 * hands the red-packet view's window bounds to a caller callback on close or go. The caller sets
 * addBalance, the source rectangle via xy() and the two callbacks before the dialog starts.
 * onStart then fills the balance text and starts the scale animators, which onStop cancels. Close
 * plays a shrink before dismissing, while go dismisses at once; both measure the red-packet view
 * first so the callback gets its current bounds.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBounds

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context,R.style.drama_common_animation_dialog){

    /**
     * Neither entry nor exit gets an AnimationSet; the visible motion comes from the animators
     * started in onStart and the close handler.
     */
    override fun getInAnimation(): AnimationSet? = null
    override fun getOutAnimation(): AnimationSet? = null
    override fun getLayoutResource(): Int = com.syvetor.drama.R.layout.gz_drama_radar_red_packets_big_success_dialog

    /**
     * Kept so each onStart can cancel the previous run before starting a new one, and onStop can
     * stop both.
     */
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null

    /**
     * Both callbacks receive the red packet's window bounds captured at click time, or null if
     * that view was not found.
     */
    var closeRunnable: ((xy: IntArray?) -> Unit)? = null
    var goRunnable: ((xy: IntArray?) -> Unit)? = null

    private var ivRedPocketPosition : IntArray? = null

    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }

    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }


    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy { findViewById<TextView>(R.id.tv_balance_bottom_desc) }

    /**
     * Copied into tvBalanceNum during onStart only when non-null, so it must be set before the
     * dialog is shown.
     */
    var addBalance: String? = null

    override fun init() {
        super.init()

        // Back press and outside taps are disabled, so the dialog leaves only through the close or
        // go buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener {
                ivRedPocket?.let {
                    ivRedPocketPosition = ViewBounds.getWindowBounds(it)
                }
                // Shrink the whole dialog content before dismissing
                clRoot?.let {
                    // Scales to zero over 300 ms; the dismissal and callback wait for
                    // onAnimationEnd so the shrink is seen first.
                    it.animate().setDuration(300).scaleX(0f).scaleY(0f).setListener(object: AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()

                            // Clears the listener from this view's ViewPropertyAnimator so a later
                            // animate() on clRoot does not run this dismissal again.
                            it.animate().setListener(null)

                            closeRunnable?.invoke(ivRedPocketPosition)

                        }
                    }).start()
                }
            }
        }

        findViewById<View>(R.id.iv_go)?.apply {
            setOnClickListener {
                ivRedPocket?.let {
                    ivRedPocketPosition = ViewBounds.getWindowBounds(it)
                }
                // Go skips the shrink, dismisses at once, then calls goRunnable.
                dismissNoAnimation()
                goRunnable?.invoke(ivRedPocketPosition)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        addBalance?.let {
            tvBalanceNum?.text = it
        }

        clRoot?.let {
            // Starts at zero scale so the content never appears at full size before the pop-in
            // runs.
            it.scaleX = 0f
            it.scaleY = 0f

            // xy is read as x, y, width, height, and the pivot is the rectangle's centre: [100,
            // 200, 60, 40] gives pivot (130, 220), so the content grows out of that spot. An array
            // with fewer than four entries throws here.
            xy?.let {xy ->
                it.pivotX = xy[0].toFloat() + (Math.abs(xy[2].toFloat()) / 2)
                it.pivotY = xy[1].toFloat() + (Math.abs(xy[3].toFloat()) / 2)
            }
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                        ValueAnimator.ofFloat(0f,1.2f,1f).apply {
                            interpolator = LinearInterpolator()
                            duration = 300
                            addUpdateListener {
                                val value =  it.animatedValue as Float
                                clRoot?.let { view -> view.scaleX = value }
                                clRoot?.let { view -> view.scaleY = value }
                            }
                        }
                )
            }.also { it.start() }
        }


        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f,1.2f,1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value =  it.animatedValue as Float
                        ivGo?.let {view -> view.scaleX = value }
                        ivGo?.let {view -> view.scaleY = value }
                    }
                },
                ValueAnimator.ofFloat(1f,1.2f,1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val value =  it.animatedValue as Float
                        ivGo?.let {view -> view.scaleX = value }
                        ivGo?.let {view -> view.scaleY = value }
                    }
                }
            )
        }.also { it.start() }

    }

    override fun onStop() {
        super.onStop()

        // The ivGo pulse repeats forever, so it must be cancelled here or it keeps running after
        // the dialog stops.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    private var xy : IntArray? = null
    /**
     * Stores the source rectangle used for the pivot in onStart; without this call the pop-in
     * keeps the view's default pivot.
     */
    fun xy(
            it: IntArray) {
        this.xy = it
    }
}
