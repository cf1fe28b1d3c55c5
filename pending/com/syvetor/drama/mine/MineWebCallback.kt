package com.syvetor.drama.mine

import com.syvetor.web.view.QuanWebView

/** “我的”页网页加载完成后通知等待它的回调。 */
class MineWebCallback : QuanWebView.WebCallback {
    override fun onPageFinished(url: String?) {
        DramaMineFragment.onFragmentLoaded()
    }
}
