/*
 * Makes a ScrollView that shares vertical nested scrolls with an inner scrolling child. On upward
 * scrolls the outer view scrolls first. When it has no range left, the child takes over and the
 * tab layout gets its docked background. Downward scrolls the child cannot use scroll the outer
 * view back and clear that background. The list container and tab layout are found by id after
 * inflation, and onMeasure makes the container as tall as this view. Touch interception lets
 * vertical drags that start above the container move the outer view.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val scaledTouchSlop: Int
    private val tabOutLocation = IntArray(2)
    /**
     * Distance from the window top at which the list container counts as having reached the top.
     */
    private var mTopMargin: Int = DimenUtil.getDimen(R.dimen.gz_dp_88)
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var isTabOnTheTop: Boolean = false
    private var dramaTabLayoutHeight: Int = 0
    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Creates the helper on first access, so after this getter runs the field is never null.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * Example: container top at 300 and margin 88 gives 212. A top of 50 is clamped to 0.
     */
    private fun getTabCanScrollY(): Int = max(getTabTopToWindow() - mTopMargin, 0)

    // Top of the list container in window coordinates, fetched anew on every call
    private fun getTabTopToWindow(): Int {
        // Returns 0 when the container was not found. isTabScrolledTop therefore checks for null
        // separately.
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    //吸顶是否已经滑动到顶部
    private fun isTabScrolledTop(): Boolean = dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin

    //外层ScrollView滚动
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int{
        // The amount consumed is read from the change in scrollY because scrollBy stops at the
        // scroll range. For example, dy 30 with only 10 left consumes 10.
        val scrollYBefore = scrollY
        scrollBy(0, dy)
        val scrollYAfter = scrollY
        val dyConsumed = scrollYAfter - scrollYBefore
        // Adds to the existing value so that consumption already recorded in the array is kept.
        consumed?.let {
            it[1] += dyConsumed
        }
        return dyConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acts only on a change of state, so the background is not reset on every scroll step.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    //是否还能向下滑动
    private fun viewCanScrollDown(view: View) = view.canScrollVertically(-1)

    //是否还能向上滑动
    private fun viewCanScrollUp(view: View) = view.canScrollVertically(1)
    /**
     * Positive dy means the content moves toward its end.
     */
    private fun isScrollUp(dy: Int) = dy > 0
    private fun isScrollDown(dy: Int) = dy < 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views stay null if their ids are absent. Most of the scrolling logic then does
        // nothing.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        var res = false
        when (ev.actionMasked) {
            // Records the down point and starts a new gesture. The super call lets ScrollView set
            // up its own drag state, though its result is ignored.
            MotionEvent.ACTION_DOWN -> {
                mDownX = x
                mDownY = y
                isInSameEvent = false
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
               // The intercept decision is made once per gesture, on its first move event.
               if (!isInSameEvent) {
                   val yDown = y - mDownY
                   val xDown = x - mDownX
                   if (abs(yDown) > abs(xDown)) {
                       dramaTotalListLl?.apply {
                           val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                   this@HomeNestedScrollView.scrollY +
                                   StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                   StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top
                           // Adding scrollY converts touch y into content coordinates. For
                           // example, scrollY 100, y 150 and top 400 give 250 < 400, so the touch
                           // is above the container and this view intercepts.
                           if (this@HomeNestedScrollView.scrollY + y < top) {
                               res = true
                           }
                       }
                   }
                  isInSameEvent = true
               }
            }

            // ACTION_CANCEL is not handled, but the next ACTION_DOWN clears the flag anyway.
            MotionEvent.ACTION_UP-> {
                isInSameEvent = false
            }
        }
        return res
    }

    /**
     * Keeps the list container as tall as this view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            // Updates only when the height differs. Reassigning layoutParams requests another
            // layout, and updating every time would keep requesting one.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl ?: return
        //是否向上滑动，如果本级容器没有滚动到最大高度。就滚动掉这级容器，并且消费相应的dy
        if (isScrollUp(dy)) {
            // When the outer view consumed nothing, it is at its maximum scroll and the child
            // starts moving, so the tab is marked as docked. Downward pre-scrolls pass through
            // untouched.
            val dyConsumed = onNestedScrollInternal(dy, consumed)
            if (dyConsumed <= 0) {
                //内层开始滑动时候 设置吸顶状态
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        //是否向下滑动， 指的是上层滑动还没完全滑动出去到0，子view反向滑动了。 将父view向上滚动
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    /**
     * Returning false leaves flings entirely to the child. This view does not fling in response.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    /**
     * Accepts every nested scroll whatever its axes or type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        //child是ScrollView包含的父容器view， 如果上面有层级， 则上层view
        //target是实际发生滑动的view
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Unlike the overload above it, this overload moves nothing.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        //called when the current ChildView finishes scrolling
        //deliver current scrolling result and the distance to be scrolled if the current ChildView do not finish scrolling.
    }

}
