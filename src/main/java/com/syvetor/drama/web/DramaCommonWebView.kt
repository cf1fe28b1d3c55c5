package com.syvetor.drama.web

import android.app.Activity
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

    companion object {
        private val holder = lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = holder.value
    }
}
