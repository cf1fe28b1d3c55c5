package com.syvetor.drama.mine

import com.syvetor.web.view.QuanWebView

/** The mine page's web page has finished: those waiting on the mine tab go on. */
class MineWebCallback : QuanWebView.WebCallback {
    override fun onPageFinished(url: String?) {
        DramaMineFragment.onFragmentLoaded()
    }
}
