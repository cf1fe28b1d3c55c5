/*
 * Shows a dialog with a spinning image, filling its labels in onStart from progressRedpackBean.
 * The last entry of progress.amounts, formatted by DecimalUtils, becomes the "+amount" label and
 * the end of the give-up label. The formatted total goes into the bottom label. Each of the three
 * exits dismisses the dialog first: the bottom button then calls watchVideoRunnable, the close
 * icon calls closeRunnable, and the give-up text calls giveUpRunnable with the red pocket's window
 * bounds. The animator runs from onStart until onStop.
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
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 倍增打开hongbao
 */
class DoubleItRedEnvelopeViewDialog(context: Context) :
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

    var progressRedpackBean: ProgressRedpackBean? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    private var animator: ValueAnimator? = null

    /**
     * This is the same give_up view whose text init sets; onStart may overwrite that text.
     */
    private val tvGiveUup by lazy {
        findViewById<TextView?>(R.id.give_up)
    }

    // Receives the on-screen position of the red pocket, if it is present
    var giveUpRunnable: ((position: IntArray?) -> Unit)? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // One linear turn takes 10000 ms and repeats forever, so at fraction 0.5 the image is at
        // 180 degrees.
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

        tvGiveUup?.setOnClickListener {
            // Bounds are read before dismiss(), while the pocket view is still in the dialog. If
            // that view is missing, position is null.
            val position = ivRedPocket?.run {
                ViewBounds.getWindowBounds(this)
            }
            dismiss()
            giveUpRunnable?.invoke(position)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // If no bean is set, no label changes and only the animation starts.
        progressRedpackBean?.let { b ->
            b.progress.amounts?.let {
                if (it.isNullOrEmpty().not()) {
                    val formatDouble = DecimalUtils.formatDouble(it[it.size - 1].toDouble())
                    tvBalanceNum?.text = "+$formatDouble"
                    tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${formatDouble}"
                }
            }
            // This label is set whenever a bean exists, regardless of amounts.
            tvRedEnvelopeBottom?.text =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${DecimalUtils.formatDouble(b.total)}"

        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // This stops the endless animator while the dialog is hidden; start() in the next onStart
        // begins again from 0 degrees.
        animator?.cancel()
    }
}
