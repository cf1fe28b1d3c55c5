/*
 * A ScrollView that shares vertical drags with a nested scrolling child inside the list container.
 * On upward drags (dy > 0) the parent scrolls itself first and reports what it used. When it can
 * no longer move, the tab is treated as pinned and given a background. On downward drags the child
 * scrolls first, and any leftover is applied to the parent, which unpins the tab. onMeasure sizes
 * the list container to this view's own height, and touch interception is decided once per
 * gesture.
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

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 首页滑动父布局
 */
class HomeNestedScrollViewB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr),
    NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Used as the threshold by getTabCanScrollY and isTabScrolledTop.
     */
    private var mTopMargin: Int = 0//tab到达顶部时的y值

    private var dramaTabLayoutHeight: Int = 0
    private var dramaTabLayout: TabLayout? = null//剧集导航控件
    private var dramaTotalListLl: View? = null//剧集控件
    private var dramaTabLl: View? = null//剧集控件

    /**
     * Cached so the tab background is changed only when the state flips.
     */
    private var isTabOnTheTop: Boolean = false

    private var scaledTouchSlop: Int = 0

    init {
        mTopMargin = DimenUtil.dimenToPx(R.dimen.gz_dp_88)//设置tab到达顶部时的y间距
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this);
        }
        return mScrollingParentHelper
    }

    /**
     * With mTopMargin at 100 and the container top at 250, this returns 150. Once the top is at or
     * above the margin, it returns 0.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * getLocationInWindow writes into the shared tabOutLocation array, and index 1 holds the y
     * value. This returns 0 when the container was not found.
     */
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * scrollBy clamps to the scroll range, so the scrollY difference is the distance actually
     * moved. For example, with scrollY 500, a maximum of 520 and dy 40, it moves 20 and adds 20 to
     * consumed[1], leaving 20 for the child.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        scrollBy(0, dy)
        val scrollY2 = this.scrollY
        val dScrollY = scrollY2 - scrollY
        consumed?.let {
            it[1] += dScrollY
        }
        return dScrollY
    }

    /**
     * 设置tab是否到达顶部
     */
    private fun setTabOnTheTop(isTop: Boolean) {
        // Nothing happens when the state is unchanged, so repeated calls with the same value do no
        // work.
        if (isTabOnTheTop != isTop) {
            isTabOnTheTop = isTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * Direction -1 asks whether the target has content above, toward its start.
     */
    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    /**
     * Direction 1 asks whether the target has content below, toward its end.
     */
    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    /**
     * If an id is missing, its field stays null and the logic that depends on it is skipped.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById<View>(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById<TabLayout>(R.id.drama_tab_layout)
        dramaTabLl = findViewById<View>(R.id.drama_tab_ll)
    }

    /**
     * Set after the first MOVE of a gesture so later MOVEs skip the decision.
     */
    private var isInSameEvent: Boolean = false//是否同事件分发中

    private var mDownY: Int = 0//触摸的Y坐标
    private var mDownX: Int = 0//触摸的X坐标
    /**
     * DOWN and UP always return false. On the first MOVE, if the vertical distance is larger than
     * the horizontal one, the touch point is converted to content coordinates. For example,
     * scrollY 200 plus y 150 gives 350, which is below a list top of 400, so the ScrollView takes
     * the drag. Otherwise the child keeps the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.let {
            val x = it.x.toInt()
            val y = it.y.toInt()
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    //处理按下事件
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // The result is ignored, but the call lets ScrollView record the down state it
                    // needs for later dragging.
                    super.onInterceptTouchEvent(it)
                }
                MotionEvent.ACTION_MOVE -> {
                    //处理移动事件，每次事件序列只判断一次是否拦截
                    if (!isInSameEvent) {
                        val mDeltaY = y - mDownY
                        val mDeltaX = x - mDownX
                        if (abs(mDeltaY) > abs(mDeltaX)) {
                            dramaTotalListLl?.let { list ->
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.top
                                //触摸点位于剧集控件上方时由父布局拦截
                                if (scrollY + y < list.top) {
                                    intercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    //处理抬起事件
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    /**
     * The height is reassigned only when it differs, because setting layoutParams requests another
     * layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val lp = it.layoutParams
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                it.layoutParams = lp
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            // Records the tab bar height from the measure pass.
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val tabOutLocation = IntArray(2)
    /**
     * The parent scrolls first on upward drags. A return of 0 means the parent is at the end of
     * its range, so the tab is at the top.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        //向上滑动时父布局先消耗，父布局无法再滑动时tab已到达顶部
        if (isScrollUp(dy) && onNestedScrollInternal(dy, consumed) <= 0) {
            setTabOnTheTop(true)
        }
    }


    /**
     * This runs after the child has scrolled. Leftover downward distance is passed to the parent
     * only when the child is at its own top. The tab is unpinned even if the parent moved 0.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        //当前tab已经到达顶部且不可向下滑动时，NestedScrollParent会消耗Unconsumed值
        if (isScrollDown(dyUnconsumed) && viewCanScrollDown(target).not()) {
            //如果子不能滑动那么由父布局滑动
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }

    }

    /**
     * Returning false leaves flings to the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * This overload does nothing; the seven-argument one does the work.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }

    /**
     * Accepts every axis and input type, including non-touch scrolling.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * The helper records the accepted axes for this nested scroll.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * A negative dy means the finger moves down and the content moves toward its start.
     */
    private fun isScrollDown(dy: Int) = dy < 0

    private fun isScrollUp(dy: Int) = dy > 0


}
