/*
 * Draws a filled circle with a round-capped arc over it, and the arc's sweep grows from 0 to 360
 * degrees. playSweep creates a linear ValueAnimator. Each frame stores animatedFraction × 360 in
 * sweepAngle and invalidates, and onDraw then draws the arc clockwise from the top by that angle.
 * The center, radius and arc bounds are computed in onLayout, so drawing must follow layout. The
 * other public methods act on the animator last created by playSweep. The cancelled flag stops
 * onRepeat and onEnd from firing once cancelAnimation has run.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private var arcBounds: RectF? = null
    private var sweepAngle = 0f
    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    /**
     * The paint is created lazily on first use, normally the first onDraw after onLayout. The
     * SweepGradient takes centerX and centerY at that moment and keeps that center afterwards.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = SweepGradient(centerX, centerY, gradientColors, null).apply {
                val matrix = Matrix()
                matrix.setRotate(-90f, centerX, centerY) // 以中心点逆时针旋转 90 度，使渐变从顶部开始
                setLocalMatrix(matrix)
            }
        }
    }

    private var animator: ValueAnimator? = null


    fun playSweep(
        seconds: Int,
        repeatCount: Int,
        onRepeat: () -> Unit,
        onEnd: () -> Unit
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            // The sweep comes from the fraction of the current pass, so it restarts at 0 on every
            // repeat.
            addUpdateListener { basicTypeAnim ->
                sweepAngle =
                    basicTypeAnim.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    // The check matters because cancel() also triggers onAnimationEnd, and the
                    // flag keeps onEnd from reporting a cancel as a finish.
                    if (cancelled) {
                        return
                    }
                    onRepeat()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        return
                    }
                    onEnd()
                }
            })
            // Example: seconds = 5 and repeatCount = 2 give three 5000 ms passes, with onRepeat
            // firing twice and then onEnd once. A negative repeatCount does not mean infinite
            // here. It gives one 300 ms pass, because the animator keeps its default repeat count
            // of 0.
            var duration = (1000L * seconds)
            if (repeatCount < 0) {
                duration = 300L
            } else {
                this.repeatCount = repeatCount
            }
            setDuration(duration).start()
        }
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun addRepeat() {
        // Adds one more pass to a running animation. The animator checks repeatCount when each
        // pass ends.
        animator?.repeatCount = animator?.repeatCount!! + 1
    }


    /**
     * Calling start again restarts the current animator from a sweep of 0.
     */
    fun startAnimation() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }


    fun removeRepeat() {
        // Never goes below 0: a count of 3 becomes 2, and 0 stays 0.
        animator?.repeatCount = maxOf(0, animator?.repeatCount!! - 1)
    }

    private var cancelled = false

    /**
     * Cancel the animation.
     */
    fun cancelAnimation() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // Draw the circle background
            canvas.drawCircle(centerX, centerY, radius, circlePaint)

            // Draw the sweeping arc
            arcBounds?.let {
                canvas.drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // The radius is half the width, so on a non-square view the circle fits the width.
        radius = width / 2f

        // The bounds are inset by half the stroke so the stroke stays inside the view. For
        // example, width 100 with stroke 9 gives bounds from 4.5 to 95.5.
        arcBounds = RectF(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }
}
