package com.syvetor.drama.fuli

import com.syvetor.web.view.QuanWebView

/** The welfare page's web page has loaded: those waiting on the welfare tab go on. */
class AddFragmentWebCallback : QuanWebView.LoadCallback {
    override fun onLoadFinished(success: Boolean) {
        DramaFuliFragment.notifyFragmentLoadFinish()
    }
}
