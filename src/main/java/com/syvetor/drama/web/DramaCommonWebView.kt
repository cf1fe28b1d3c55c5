package com.syvetor.drama.web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.AdManager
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
        adManager.reloadPage()
    }

    /** 主页面所在的界面：悬浮窗在它上面预备。 */
    fun attach(activity: Activity) {
        adManager.preload(activity)
    }

    /** 在界面上显示悬浮窗（悬浮网页）。 */
    fun show(activity: Activity) {
        adManager.show(activity)
    }

    /** 移除悬浮窗。 */
    fun hide() {
        adManager.hide()
    }

    /** 悬浮网页要接返回键时，返回键交给它。 */
    fun hasBackAction(): Boolean {
        return adManager.runScript()
    }

    /** 主页面切换了标签：把当前页面名告诉显示中的悬浮窗。 */
    fun refreshFloatWindow(activity: Activity, pageName: String) {
        adManager.onPageChange(activity, pageName)
    }

    companion object {
        private val holder = lazy { DramaCommonWebView() }

        @JvmStatic
        val adManager: AdManager by lazy { FloatWindow2() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = holder.value
    }
}
