package com.syvetor.drama.web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.syvetor.drama.constant.DramaRouterPath
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 公共网页：持有当前打开的网页，余额等数据变化后刷新它。
 */
class DramaCommonWebView private constructor() {

    private var webViewRef: WeakReference<WebView>? = null

    fun setWebView(webView: WebView?) {
        webViewRef = if (webView == null) null else WeakReference(webView)
    }

    fun refresh() {
        webViewRef?.get()?.reload()
    }

    // Opens the withdraw page over the activity; the params go to the page after its path.
    fun openWebView(activity: Activity, params: JSONObject?) {
        val webView = WebView(activity)
        setWebView(webView)
        activity.addContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(DramaRouterPath.withdrawPagePath + (params ?: ""))
    }

    companion object {
        private val holder = lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = holder.value
    }
}
