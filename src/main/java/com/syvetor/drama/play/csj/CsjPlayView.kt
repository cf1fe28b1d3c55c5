/*
 * Container that decides, per gesture, whether to take touch events away from its children.
 * ACTION_DOWN records the start point and clears swipeIntercepted. Each ACTION_MOVE compares the
 * movement since the previous event and sets that flag, but still returns false. Only ACTION_UP
 * can intercept, using the total movement since DOWN together with the flag. The flag is shared
 * state between MOVE and UP. verticalThreshold starts at a quarter of the screen height and
 * becomes a quarter of this view's height on every layout.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import unnamed.StringDecoder
import kotlin.math.abs

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Position of the previous event, so MOVE deltas are per event rather than cumulative.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    /**
     * Scaled touch slop in pixels, set once in init.
     */
    private var touchSlop: Int

    /**
     * Gesture start point; UP measures total displacement from here.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f


    /**
     * Last MOVE classification; UP reads it only for a short, mostly vertical gesture.
     */
    private var swipeIntercepted = false

    private var verticalThreshold: Int = ScreenUtils.getScreenHeight() / 4

    /**
     * Runs on UP when the whole gesture stayed within the slop.
     */
    var tapAction: Runnable? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    // Mostly horizontal drags are intercepted; a tap within the touch slop runs tapAction.
    // The decoded debug messages below are built but never written out.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch, and neither does ACTION_CANCEL, so both return false.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared on each DOWN so the previous gesture's result cannot carry over.
                swipeIntercepted = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y

                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val deltaX = ev.x - lastX
                val deltaY = ev.y - lastY
                // Horizontal movement is halved before any comparison. For example, dx 30 and dy
                // 10 give absDeltaX 15 and absDeltaY 10.
                val absDeltaX = abs(deltaX) * 0.5f
                val absDeltaY = abs(deltaY) * 1f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY

                lastX = ev.x
                lastY = ev.y

                if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // Steep moves are left to the children. With absDeltaX 10, an absDeltaY of 60
                    // exceeds 50.
                    if (absDeltaY > 5 * absDeltaX) {
                        swipeIntercepted = false
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // With absDeltaX 10, an absDeltaY of 25 is below 30, so the move counts as
                        // a swipe.
                        if (absDeltaY < 3 * absDeltaX) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            swipeIntercepted = true
                        } else if (absDeltaY < absDeltaX) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            swipeIntercepted = true
                        } else if (absDeltaX < touchSlop) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            swipeIntercepted = false
                        } else if (absDeltaX > touchSlop * 1.5) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            swipeIntercepted = true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            swipeIntercepted = false
                        }
                    }
                } else {
                    // A per-event move inside the slop is still marked as intercepted.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    swipeIntercepted = true
                }
            }
            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // UP uses displacement from the DOWN point, with the same halving of the
                // horizontal part.
                val deltaX = ev.x - downX
                val deltaY = ev.y - downY
                val absDeltaX = abs(deltaX) * 0.5f
                val absDeltaY = abs(deltaY) * 1f

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deltaY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDeltaY
                return if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                    // A vertical gesture longer than verticalThreshold goes to the children. A
                    // shorter one follows the last MOVE result.
                    if (absDeltaY > absDeltaX) {
                        if (absDeltaY > verticalThreshold) {
                            false
                        } else {
                            if (swipeIntercepted) {
                                true
                            } else {
                                false
                            }
                        }
                    } else {
                        // A mostly horizontal gesture is always taken from the children.
                        true
                    }
                } else {
                    // A tap runs tapAction and returns true, so the children get ACTION_CANCEL
                    // instead of the up.
                    tapAction?.run()
                    true
                }
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A height of 1600 px gives a threshold of 400 px.
        verticalThreshold = height / 4
    }

}
