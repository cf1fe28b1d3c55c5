/*
 * A dsbridge DWebView that enables JavaScript and DOM storage in init, so each instance and each
 * subclass starts with both on.
 */
package com.syvetor.web.view

import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/**
 * 应用内网页的基础 WebView：带 JS 桥的 DWebView，开启脚本与本地存储。
 */
open class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DWebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
