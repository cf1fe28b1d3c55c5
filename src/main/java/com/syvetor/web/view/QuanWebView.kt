/*
 * Wraps one BaseWebView and a centred progress bar in a frame, and tracks the result of each
 * main-frame load through its own WebViewClient. A load start clears the failure flag and shows
 * the spinner if allowed. A main-frame error sets the flag. When the page finishes, the spinner is
 * hidden and the web view is hidden if the load failed and the error page is enabled. The load,
 * web and refresh callbacks are then told the result, in that order. Touch-area and back-key
 * reports from the bridge object are passed on to a host listener.
 */
package com.syvetor.web.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.syvetor.drama.web.DisableTouchAreaBean
import unnamed.BooleanCallback
import unnamed.InjectJSContainer
import unnamed.TouchAreaListener
import unnamed.WebInterface

/**
 * 通用网页控件：包着一个 BaseWebView，加载页面，显示加载中，把加载结果交给回调。
 */
class QuanWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), InjectJSContainer, TouchAreaListener {

    interface LoadCallback {
        fun onLoadFinished(success: Boolean)
    }

    interface WebCallback {
        fun onPageFinished(url: String?)
    }

    /**
     * A val built with the frame, so getWebView returns the same instance for the control's whole
     * life.
     */
    private val webView = BaseWebView(context)
    private val loadingView = ProgressBar(context)
    private var loadingEnabled = true
    private var errorPageEnabled = true
    private var pullToRefreshEnabled = true
    /**
     * Reset in each onPageStarted and set only by main-frame errors; read at page finish and by
     * needsReload.
     */
    private var loadFailed = false
    private var loadCallback: LoadCallback? = null
    private var webCallback: WebCallback? = null
    private var refreshCallback: BooleanCallback<Boolean>? = null
    private var touchAreaListener: TouchAreaListener? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        loadingView.visibility = View.GONE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadFailed = false
                loadingView.visibility = if (loadingEnabled) View.VISIBLE else View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors of sub-resources such as images leave the page counted as loaded; a null
                // request is treated as the main frame.
                if (request == null || request.isForMainFrame) {
                    loadFailed = true
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingView.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the view's layout space. A failed load with
                // errorPageEnabled true hides it; with false, the failed page stays visible.
                webView.visibility = if (loadFailed && errorPageEnabled) View.INVISIBLE else View.VISIBLE
                loadCallback?.onLoadFinished(!loadFailed)
                webCallback?.onPageFinished(url)
                // All three callbacks get the same result, taken from the flag at finish time.
                refreshCallback?.onResult(!loadFailed)
            }
        }
    }

    fun enablePullToRefresh(enabled: Boolean) {
        pullToRefreshEnabled = enabled
    }

    fun setListeners(jsObject: Any?, listener: TouchAreaListener?) {
        // A JS object that is also a WebInterface gets the web view and this container first, so
        // it can report through updateTouchAreas and enableOnBackPressed; it is then added under a
        // null namespace.
        if (jsObject != null) {
            (jsObject as? WebInterface)?.onCreate(webView, this)
            webView.addJavascriptObject(jsObject, null)
        }
        // Set even when jsObject is null, so passing a null listener stops the forwarding.
        touchAreaListener = listener
    }

    // 网页经 JS 对象报来的可点区域与返回键开关，转给宿主
    override fun updateTouchAreas(areas: List<DisableTouchAreaBean>) {
        touchAreaListener?.updateTouchAreas(areas)
    }

    override fun enableOnBackPressed(enabled: Boolean) {
        touchAreaListener?.enableOnBackPressed(enabled)
    }

    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    fun setErrorPageEnabled(enabled: Boolean) {
        errorPageEnabled = enabled
    }

    fun loadPage(url: String?, clearHistory: Boolean) {
        // With clearHistory true, the back list is cleared before the new load starts.
        if (clearHistory) {
            webView.clearHistory()
        }
        // A null URL is loaded as the empty string.
        webView.loadUrl(url ?: "")
    }

    fun setLoadCallback(callback: LoadCallback?) {
        loadCallback = callback
    }

    fun setWebCallback(callback: WebCallback?) {
        webCallback = callback
    }

    fun setRefreshCallback(callback: BooleanCallback<Boolean>?) {
        refreshCallback = callback
    }

    fun getWebView(): BaseWebView = webView

    /** 上次加载失败或还没有页面时需要重新加载。 */
    fun needsReload(): Boolean = loadFailed || webView.url.isNullOrEmpty()
}
