/*
 * Draws a rounded-rectangle outline whose stroke is colored by a bitmap and split into two dashes
 * that travel around the border in a loop. On the first layout the view builds the outline path,
 * measures its perimeter, derives a dash pattern and starts a ValueAnimator. Each animator tick
 * replaces the paint's dash effect with a new phase and invalidates, so onDraw repaints the path.
 * The animator is cancelled on detach and started again on re-attach.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Stays null until the first onLayout; once it is set, later layouts do not rebuild the path.
     */
    private var path: Path? = null
    private var paint: Paint = Paint()
    /**
     * Perimeter of the outline in pixels; 0f means not yet computed, so the measuring and animator
     * setup in onLayout run once.
     */
    private var pathLength: Float = 0f

    /**
     * Four entries, on/off/on/off, whose sum equals pathLength, so one pattern spans exactly one
     * lap; phase updates are ignored while this is null.
     */
    private var dashIntervals: FloatArray? = null

    private var animator: ValueAnimator? = null

    private var cornerRadius: Int = DimenUtil.getDimenPx(R.dimen.gz_dp_20)


    /**
     * Declared before the init block so it is already set when init copies it into the paint; half
     * of it is the inset used by every path coordinate.
     */
    val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()

    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /**
     * Runs on each animator frame: the animated value, 0 to pathLength, becomes the dash phase and
     * shifts both dashes along the path; a new DashPathEffect is built because its phase is fixed
     * at construction.
     */
    private fun updateDashPhase(animator: ValueAnimator) {
        dashIntervals?.let {
            paint.pathEffect = DashPathEffect(it, animator.animatedValue as Float)
            invalidate()
        }
    }

    init {

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // With CLAMP on both axes the bitmap is drawn at its own size from the view's origin and
        // its edge pixels extend beyond it, so each part of the stroke takes the bitmap color
        // under it.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = bitmapShader
    }

    // Rounded rectangle inset by half the stroke width
    private fun buildPath(height: Int, width: Int) {
        path?.let { path ->
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    bottom
            // Starts just below the top-left corner and goes counterclockwise on screen: down the
            // left edge, along the bottom, up the right edge, along the top, and the last arc ends
            // on the start point.
            path.moveTo(strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            path.lineTo(strokeWidth / 2, height - cornerRadius - strokeWidth / 2)
            // Each arcTo sweeps -90 degrees inside a 2*cornerRadius square at one corner; each
            // straight line ends where the next arc begins.
            path.arcTo(
                RectF(
                    strokeWidth / 2,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2 + 2 * cornerRadius,
                    height - strokeWidth / 2
                ), 180f, -90f
            )
            path.lineTo(width - strokeWidth / 2 - cornerRadius, height - strokeWidth / 2)
            path.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    height - strokeWidth / 2 - 2 * cornerRadius,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2
                ), 90f, -90f
            )
            path.lineTo(width - strokeWidth / 2, strokeWidth / 2 + cornerRadius)
            path.arcTo(
                RectF(
                    width - strokeWidth / 2 - 2 * cornerRadius,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius
                ), 0f, -90f
            )
            path.lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)
            path.arcTo(
                RectF(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    strokeWidth / 2 + 2 * cornerRadius,
                    strokeWidth / 2 + 2 * cornerRadius
                ), 270f, -90f
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (path == null) {

            path = Path()
            buildPath(bottom - top, right - left)
        }

        if (pathLength == 0f) {

            // Straight edge lengths are the size minus the stroke inset on both sides and two
            // corner radii; for example height 200, width 400, stroke 18 and radius 60 give 62 and
            // 262.
            val rectHeight = bottom - top - strokeWidth - cornerRadius * 2

            val rectWidth = right - left - strokeWidth - cornerRadius * 2

            // The four quarter-circle corners add up to one full circle; with radius 60 this is
            // about 377.
            val arcLength =
                cornerRadius * (2 * Math.PI) // 总弧长 = 2 * pi * cornerRadius

            // With the numbers above: 124 + 524 + 377, about 1025.
            pathLength = (2 * rectHeight + 2 * rectWidth + arcLength).toFloat()
            dashIntervals = FloatArray(4)

            // Entries 0 and 2 are drawn and 1 and 3 are gaps. The height terms sum to
            // 2*rectHeight, the width terms to 2*rectWidth and the four arc quarters to arcLength,
            // so the pattern total equals pathLength and a restart at phase 0 shows no jump.
            dashIntervals!![0] =
                (3 * rectHeight / 4 + arcLength / 4 + 3 * rectWidth / 4).toFloat()
            dashIntervals!![1] =
                (rectWidth / 4 + arcLength / 4 + rectHeight / 2).toFloat()
            dashIntervals!![2] =
                (rectHeight / 2 + arcLength / 4 + rectWidth / 3).toFloat()
            dashIntervals!![3] =
                (2 * rectWidth / 3 + arcLength / 4 + rectHeight / 4).toFloat()
            beginDashAnimation()
        }

    }


    private fun beginDashAnimation() {
        if (animator == null) {

            // Moves the dash phase across one full perimeter in 3 seconds at constant speed,
            // restarting forever; created once and reused.
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.duration = 3000
            animator?.interpolator = LinearInterpolator()
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.addUpdateListener(::updateDashPhase)

        }
        animator?.start()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Does nothing before the first layout has created the animator; after a detach it starts
        // the cancelled animator again from phase 0.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite loop from posting frame updates while the view is off the window.
        cancelDashAnimation()
    }

    private fun cancelDashAnimation() {
        animator?.cancel()
    }
}
