/*
 * Draws a dimming layer over the whole view and cuts a rounded hole where the bound holder's
 * target view sits. A tap is passed to the listener as true when it lands inside that hole and
 * false anywhere else. The hole's position is computed again on each draw and on each tap, so it
 * follows the target's current place on screen.
 */
package com.syvetor.drama.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.DramaHolderEvent

/**
 * 新手引导的遮罩：盖住整个页面，只露出引导的那张短剧卡片；点卡片算"看更多"，点别处算关掉。
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Receives true when the released touch lies inside the target card, and false otherwise.
     */
    fun interface OnMaskClickListener {
        fun onMaskClick(lookMore: Boolean)
    }

    private var dramaHolder: DramaHolderEvent? = null
    private var maskClickListener: OnMaskClickListener? = null
    /**
     * Semi-transparent black, painted over the full view.
     */
    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    /**
     * CLEAR erases the pixels it covers, which turns that area of the mask fully transparent.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val targetRect = RectF()

    init {
        // The software layer gives the view its own buffer, so CLEAR removes only the mask's
        // pixels instead of leaving a black hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The mask stays hidden until show is called.
        visibility = GONE
    }

    fun setDramaHolder(holder: DramaHolderEvent) {
        dramaHolder = holder
    }

    fun setOnMaskClickListener(listener: OnMaskClickListener) {
        maskClickListener = listener
    }

    fun show() {
        visibility = VISIBLE
        invalidate()
    }

    // 卡片在本 View 里的位置；卡片还没布局时没有
    private fun updateTargetRect(): Boolean {
        // Returns false, and no hole is drawn, when there is no holder, no target, or the target
        // has no size yet.
        val target = dramaHolder?.targetView ?: return false
        if (target.width <= 0 || target.height <= 0) return false
        val targetPos = IntArray(2)
        val selfPos = IntArray(2)
        target.getLocationOnScreen(targetPos)
        getLocationOnScreen(selfPos)
        // Screen positions are subtracted to get view-local coordinates. For example, a target at
        // screen (40, 300) over this view at (0, 100) gives left 40 and top 200.
        val left = (targetPos[0] - selfPos[0]).toFloat()
        val top = (targetPos[1] - selfPos[1]).toFloat()
        targetRect.set(left, top, left + target.width, top + target.height)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        if (updateTargetRect()) {
            // A holder radius of 0 gives square corners.
            val radius = (dramaHolder?.radius ?: 0).toFloat()
            canvas.drawRoundRect(targetRect, radius, radius, clearPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Only ACTION_UP reports. lookMore is true only when the target could be located and
            // the release point falls inside its rectangle.
            maskClickListener?.onMaskClick(updateTargetRect() && targetRect.contains(event.x, event.y))
        }
        // Every touch is consumed, so nothing under the mask receives it while the mask is
        // visible.
        return true
    }
}
