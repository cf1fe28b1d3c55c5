package com.syvetor.drama.web

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import com.syvetor.drama.constant.DramaRouterPath
import org.json.JSONObject
import unnamed.StringDecoder
import java.lang.ref.WeakReference

/**
 * 公共网页：持有当前打开的网页，余额等数据变化后刷新它。
 */
class DramaCommonWebView private constructor() {

    private var webViewRef: WeakReference<WebView>? = null

    fun setWebView(webView: WebView?) {
        webViewRef = if (webView == null) null else WeakReference(webView)
    }

    /** 在当前页面上打开公共网页（提现页），并把参数交给网页。 */
    fun openWebView(activity: Activity, params: JSONObject?) {
        val webView = webViewRef?.get() ?: WebView(activity).also {
            setWebView(it)
            it.loadUrl(DramaRouterPath.cashPagePath)
        }
        (webView.parent as? ViewGroup)?.removeView(webView)
        activity.addContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (params != null) {
            webView.evaluateJavascript(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params, null)
        }
    }

    /** 提前在持有的网页里载入地址。 */
    fun preload(url: String) {
        webViewRef?.get()?.loadUrl(url)
    }

    fun refresh() {
        webViewRef?.get()?.reload()
    }

    private var activityRef: WeakReference<Activity>? = null

    /** 记住主页面所在的界面，悬浮网页显示在它上面。 */
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /** 在界面上显示悬浮网页（透明底，网页自己画悬浮内容）。 */
    fun show(activity: Activity) {
        attach(activity)
        val webView = webViewRef?.get() ?: WebView(activity).also {
            setWebView(it)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.loadUrl(DramaRouterPath.cashPagePath)
        }
        if (webView.parent == null) {
            activity.addContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** 移除悬浮网页。 */
    fun hide() {
        val webView = webViewRef?.get() ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    /** 悬浮网页在显示且能后退时，返回键交给它。 */
    fun hasBackAction(): Boolean {
        val webView = webViewRef?.get() ?: return false
        if (webView.parent != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /** 主页面切换了标签：把当前页面名告诉显示中的悬浮网页。 */
    fun refreshFloatWindow(activity: Activity, pageName: String) {
        val webView = webViewRef?.get() ?: return
        if (webView.parent != null && activityRef?.get() === activity) {
            webView.evaluateJavascript(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName, null)
        }
    }

    companion object {
        private val holder = lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = holder.value
    }
}
