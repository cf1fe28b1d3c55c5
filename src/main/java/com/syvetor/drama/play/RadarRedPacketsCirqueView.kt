/*
 * Turns the image with two linear 0 to 360 degree animators: a main one that calls a callback on
 * each repeat, and a scan one that actually sets the view's rotation. start() creates both and
 * loops them forever, pause() and resume() act on both, and destory() cancels both. addCircle and
 * subCircle change only the main animator's repeat count, and after destory() its listener returns
 * before calling onRepeat.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * 雷达红包的旋转圆圈视图。
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var sweepAngle = 0.0f

    private var onlyRotation: ValueAnimator? = null

    /**
     * 扫描模式
     */
    private fun startScanMode(second: Int) {
        onlyRotation?.cancel()
        rotation = 0.0f
        visibility = VISIBLE
        // The scan animator drives rotation from animatedFraction, so each pass starts again from
        // 0 degrees.
        onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                val angle = it.animatedFraction * 360
                sweepAngle = angle
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // Integer arithmetic gives one sixth of the main period, for example second = 3 gives
            // 3000 / 6 = 500 ms, which is six turns per main cycle.
            duration = (second * 1000 / 6).toLong()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    init {
        this.scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * 增加一圈：重复次数加一并重新启动动画。
     */
    fun addCircle() {
        this.animator?.let {
            it.repeatCount += 1
            // start() restarts the main animator from 0 degrees with the new count.
            it.start()
        }
    }

    /**
     * 减少一圈，重复次数不小于0。
     */
    fun subCircle() {
        this.animator?.let {
            it.repeatCount -= 1
            // Subtracting from INFINITE (-1) gives -2, which is clamped to 0, so the animator
            // stops after its current pass.
            if (it.repeatCount < 0)
                it.repeatCount = 0
        }
    }

    /**
     * 开始动画：每 second 秒一圈，每次重复时回调 onRepeat，同时启动扫描旋转。
     *
     * @param second 每圈的秒数
     * @param totalCircle 总圈数（未使用）
     */
    fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    // onRepeat fires once per main cycle, that is every second seconds.
                    onRepeat()
                }

            })
            repeatCount = ValueAnimator.INFINITE
            // The view's visibility is meant here, since ValueAnimator has no such property.
            visibility = VISIBLE
            // The Long multiplication keeps large second values from overflowing Int.
            setDuration(second * 1000L).start()
        }
        startScanMode(second)
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    private var isDestory = false

}
