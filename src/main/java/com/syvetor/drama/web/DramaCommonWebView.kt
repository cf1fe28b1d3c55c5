package com.syvetor.drama.web

import android.webkit.WebView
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

    companion object {
        private val holder = lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = holder.value
    }
}
