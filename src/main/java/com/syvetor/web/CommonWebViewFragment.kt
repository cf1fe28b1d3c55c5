/*
 * A fragment that inflates a layout holding a QuanWebView and loads the URL from its arguments. On
 * back it steps through the web history. onBackPressed returns true when the page went back and
 * false on the first page, leaving the press to the host.
 */
package com.syvetor.web

import android.os.Bundle
import android.view.View
import com.syvetor.basis.R
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.web.view.QuanWebView
import unnamed.StringDecoder

/**
 * 通用网页碎片：按参数里的地址加载页面，返回键先交给网页后退。
 */
open class CommonWebViewFragment : LayoutBaseFragment() {

    lateinit var mQuanWebView: QuanWebView

    override fun layoutResID(): Int = R.layout.gz_common_web_view_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mQuanWebView = view.findViewById<QuanWebView>(R.id.quan_web_view)!!
        val url = arguments?.getString(KEY_URL)
        // A missing argument gives null, which loadPage turns into an empty URL; history is not
        // cleared.
        mQuanWebView.loadPage(url, false)
    }

    override fun onBackPressed(): Boolean {
        val webView = mQuanWebView.getWebView()
        // Uses the inner BaseWebView's own back list.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    companion object {
        val KEY_URL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
