/*
 * Draws the image clipped to a rounded rectangle.
 */
package com.syvetor.basis.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：按圆角矩形裁剪后再绘制。
 */
class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * The radius is 6dp converted to pixels once; for example, at density 3 it is 18 px.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val clipPath = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on every draw from the current size, so a resized view still clips
        // correctly. save and restore keep the clip from affecting later drawing.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
