/*
 * Shows a dialog with an endlessly spinning image and a "+amount" label taken from addBalance.
 * Back presses and outside touches do not close it. The bottom button dismisses it and then calls
 * watchVideoRunnable, and the close icon dismisses it and then calls closeRunnable. The rotation
 * animator is built in init, started in onStart and cancelled in onStop.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

/**
 * 倍增打开hongbao
 */
class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val tvBalanceNum by lazy {
        findViewById<TextView?>(R.id.tv_balance_num)
    }

    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView?>(R.id.tv_red_envelope_bottom)
    }

    private val ivRedPack by lazy {
        findViewById<View?>(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket by lazy {
        findViewById<View?>(R.id.iv_red_pocket)
    }

    var addBalance: String? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    private var animator: ValueAnimator? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The animation is linear and repeats forever, making one full turn every 10000 ms, so at
        // fraction 0.25 the image sits at 90 degrees. Multiplying animatedFraction by 360 gives
        // the same number as animatedValue for this 0–360 range.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000

            addUpdateListener { animator ->
                val animatedValue = animator.animatedFraction * 360
                ivRedPack?.rotation = animatedValue
            }
        }

        findViewById<View?>(R.id.red_envelope_bottom)?.apply {
            setOnClickListener {
                // The dialog is dismissed before the callback runs, so a null callback simply
                // closes it.
                dismiss()
                watchVideoRunnable?.invoke()
            }
        }
        findViewById<View?>(R.id.iv_close)?.apply {
            setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // addBalance is read on every start, so it must be set before show(). If it is null, both
        // labels keep their layout text; a value of "5" displays as "+5".
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+$it"
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // This stops the endless animator while the dialog is hidden. The next onStart calls
        // start() again, which begins from 0 degrees.
        animator?.cancel()
    }
}
