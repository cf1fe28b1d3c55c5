/*
 * A NestedScrollView that reports scroll start on the first scroll change, and scroll stop once no
 * change has arrived for STOP_DELAY ms. Detaching reports a pending stop right away.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 能告知滚动开始与停止的滚动视图：滚动位置一段时间不再变化即视为停止。
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var onScrollStateListener: OnScrollStateListener? = null
    private var scrolling = false
    /**
     * Runs on the main thread through postDelayed. It clears the flag before notifying, so the
     * next scroll change reports a new start.
     */
    private val stopCheck = Runnable {
        scrolling = false
        onScrollStateListener?.onScrollStop()
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        onScrollStateListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the first change of a burst reports a start. Later changes just postpone the stop.
        if (!scrolling) {
            scrolling = true
            onScrollStateListener?.onScrollStart()
        }
        // Every change pushes the stop check back. For example, changes at 0, 50 and 120 ms
        // produce a stop at 220 ms.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        // A stop that is still pending is delivered at once, so a listener that saw a start also
        // sees a stop.
        if (scrolling) {
            stopCheck.run()
        }
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STOP_DELAY = 100L
    }
}
