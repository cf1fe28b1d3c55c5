package com.syvetor.drama.fuli

import com.syvetor.web.view.QuanWebView

/** 福利页网页加载完成后通知等待它的回调。 */
class AddFragmentWebCallback : QuanWebView.LoadCallback {
    override fun onLoadFinished(success: Boolean) {
        DramaFuliFragment.notifyFragmentLoadFinish()
    }
}
