/*
 * Passed by RedPocketFlowCallback to startNewUserInnerScreenAdTimer, it clears the loading view,
 * shows the new-user red pocket dialog and loads the red pocket with the status hint text. It then
 * opens two pages for the activity through ACompareLoadCenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.SensorsEventReporter
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * 新人红包广告失败回调类
 */
class RedPocketFailureCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    
    override fun invoke() {
        // 显示新人红包
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        // The third argument true is what the failure branch of RedPocketResultCallback also
        // passes, while its success branch leaves the default.
        presenter.loadNewUserRedPocket(
            activity,
            StatusTextProvider.getHintText(),
            true
        )
        
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Only the view calls use ?. and are skipped when presenter.view is null; both loadPage
        // calls run regardless, each with a page name from StringDecoder.
        ACompareLoadCenter.getInstance().loadPage(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            activity
        )
        ACompareLoadCenter.getInstance().loadPage(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            activity
        )
    }
}
