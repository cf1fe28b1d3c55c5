/*
 * Extends RecyclerView by overriding the nested-scroll dispatch, enable/query, start and
 * touch-interception hooks. Every override passes its arguments to the RecyclerView implementation
 * and returns that implementation's result unchanged, or returns nothing for the setter. Around
 * those calls several overrides build text from StringDecoder.decrypt output joined with the
 * arguments or the returned value. Scrolling therefore behaves as in a plain RecyclerView, and the
 * overrides share no state and need no call order beyond the framework's own.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * RecyclerView whose nested scrolling overrides build trace messages around the default behaviour.
 */
class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Public and decoded once per instance, during construction.
     */
    val TAG: String = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    /**
     * Pixel value that DimenUtil.toPixels derives from the gz_dp_84 dimension resource, evaluated
     * when the view is constructed.
     */
    private var minTop: Int = DimenUtil.toPixels(R.dimen.gz_dp_84)

    /**
     * The super result reports whether a nested-scrolling parent consumed the fling.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val dispatchNestedFling = super.dispatchNestedFling(velocityX, velocityY, consumed)
        return dispatchNestedFling
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val dispatchNestedPreFling = super.dispatchNestedPreFling(velocityX, velocityY)
        return dispatchNestedPreFling
    }

    /**
     * The text is built before super runs, so the consumed values added on the next line are the
     * ones the caller passed in, not those a parent writes during the dispatch.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        var s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dx + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dy + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + type
        // Callers may pass null for consumed, in which case the let adds nothing; otherwise index
        // 0 is the x part and index 1 the y part.
        consumed?.let { s += StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + consumed[0] + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + consumed[1] }
        // Super returns true when a parent consumed part of the pre-scroll, filling consumed and
        // offsetInWindow as it does so.
        val dispatchNestedPreScroll = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val result = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dispatchNestedPreScroll
        return dispatchNestedPreScroll
    }

    /**
     * This overload has no type argument; the text covers the four deltas but not offsetInWindow.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        var s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        val result = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    /**
     * In this overload, type separates touch scrolling from non-touch scrolling such as a fling,
     * as in ViewCompat's TYPE_TOUCH and TYPE_NON_TOUCH.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dxConsumed + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dyConsumed + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dyUnconsumed + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + type
        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val result = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val s = super.isNestedScrollingEnabled()
        val message = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + s
        return s
    }

    /**
     * RecyclerView decides interception first, and that decision is returned as-is so its own drag
     * detection is kept. A null event skips the when entirely. DOWN, UP and MOVE each pair the
     * decision with decoded text, while other actions such as CANCEL match no branch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val onInterceptTouchEvent = super.onInterceptTouchEvent(ev)
        ev?.let {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val mGroupFlags = onInterceptTouchEvent
                    val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + mGroupFlags
                }
                MotionEvent.ACTION_UP -> {
                    val mGroupFlags = onInterceptTouchEvent
                    val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + mGroupFlags
                }
                MotionEvent.ACTION_MOVE -> {
                    val mGroupFlags = onInterceptTouchEvent
                    val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + mGroupFlags
                }
            }
        }
        return onInterceptTouchEvent
    }

    /**
     * The text uses the requested value, because it is built before super applies it.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * Super runs first so the text can include whether a parent accepted the scroll; axes is a
     * bitmask of the horizontal and vertical scroll-axis flags.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        val s = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + type + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + startNestedScroll
        return startNestedScroll
    }
}
