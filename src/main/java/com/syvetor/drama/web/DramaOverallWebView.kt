/*
 * A FrameLayout hosting a QuanWebView page that only passes touches through inside rectangles the
 * page reports. init inflates the layout and registers a listener through which the page replaces
 * touchAreas and sets backPressEnabled, then loads the page. On each down event,
 * dispatchTouchEvent calls checkTouchArea to decide touchEnabled, and that decision governs the
 * rest of the gesture. The host can read or override the back-press flag and ask for a reload when
 * the wrapped view needs one.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.BooleanCallback
import unnamed.DebugFlags
import unnamed.DensityUtil
import unnamed.StringDecoder
import unnamed.TouchAreaListener

class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var webView: QuanWebView? = null
    /**
     * Rectangles in dp (x, y, w, h), replaced wholesale on each updateTouchAreas call.
     */
    private var touchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Decided per down event and reused for the move and up events that follow.
     */
    private var touchEnabled = false
    private var backPressEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val innerWebView: QuanWebView = findViewById(R.id.quan_web_view)
        innerWebView.enablePullToRefresh(false)
        innerWebView.setListeners(DramaWebInterface(), object : TouchAreaListener {
            override fun updateTouchAreas(areas: List<DisableTouchAreaBean>) {
                touchAreas = areas
            }

            override fun enableOnBackPressed(enabled: Boolean) {
                backPressEnabled = enabled
            }
        })
        innerWebView.setLoadingEnabled(false)
        innerWebView.setErrorPageEnabled(false)
        // The view is passed in explicitly because the webView field is only assigned on the next
        // line.
        loadUrl(innerWebView)
        webView = innerWebView
    }

    // Touches are only let through when the down event lands inside one of the areas reported by the page.
    private fun checkTouchArea(x: Float, y: Float) {
        // With no areas reported yet, this returns without touching touchEnabled, so the previous
        // decision stands (false before any areas arrive).
        val areas = touchAreas ?: return
        // Reset first, so a down outside every area blocks the gesture.
        touchEnabled = false
        for (a in areas) {
            val left = DensityUtil.dpToPx(a.x)
            val right = left + DensityUtil.dpToPx(a.w)
            val top = DensityUtil.dpToPx(a.y)
            val bottom = top + DensityUtil.dpToPx(a.h)
            val areaInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
            // Bounds are strict, so an edge is a miss: with x=10, w=100 dp at scale 2 the area
            // spans 20 to 220 px, so rawX 20 misses and 21 hits.
            if (x > left && x < right && y > top && y < bottom) {
                val hitInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                touchEnabled = true
                break
            }
        }
    }

    private fun loadUrl(webView: QuanWebView?) {
        // In debug mode, a non-empty float window URL overrides the cash page path.
        if (DebugFlags.isDebugMode()) {
            val floatWindowUrl = DramaDebug.getFloatWindowUrl()
            if (floatWindowUrl.isNotEmpty()) {
                webView?.loadPage(floatWindowUrl, true)
                return
            }
        }
        webView?.loadPage(DramaRouterPath.cashPagePath, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared with the areas without subtracting this view's
        // position.
        val x = ev.rawX
        val y = ev.rawY
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> checkTouchArea(x, y)
        }
        // Returning false on the down means this view gets no more events of that gesture, so it
        // can reach views behind it.
        return if (touchEnabled) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    fun isBackPressEnabled(): Boolean {
        return backPressEnabled
    }

    fun setRefreshCallback(callback: BooleanCallback<Boolean>) {
        webView?.setRefreshCallback(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    fun refreshPage() {
        webView?.let {
            // Reloads only when the wrapped view asks for it, using the same debug-override choice
            // as init.
            if (it.needsReload()) {
                loadUrl(it)
            }
        }
    }

    /**
     * The page listener writes the same flag, so whichever call comes last wins.
     */
    fun setBackPressEnabled(enabled: Boolean) {
        backPressEnabled = enabled
    }

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
