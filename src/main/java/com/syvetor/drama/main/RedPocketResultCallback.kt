/*
 * Handles the outcome of the new-user screen ad started in RedPocketFlowCallback. Both outcomes
 * dismiss the loading view, load the new-user red pocket with the status hint text, then open two
 * pages for the activity through ACompareLoadCenter. Failure also shows the red pocket dialog and
 * passes true as the third loadNewUserRedPocket argument. Success leaves that argument at its
 * default and shows no dialog here.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * 新人红包广告加载结果回调类
 */
class RedPocketResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // No dialog is shown on this path; the dialog call lives in the failure branch below
            // and in RedPocketDelayedTriggerCallback.
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // 第三个参数取默认值
            presenter.loadNewUserRedPocket(
                activity,
                StatusTextProvider.getHintText()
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
            // Both pages get the same activity and a name from StringDecoder; these calls run even
            // when presenter.view is null, since only the view calls are null-safe.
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
        } else {
            // 显示新人红包
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // This branch matches RedPocketFailureCallback step for step, so a failed load and the
            // timer path end in the same state; keep the two in step when changing either.
            presenter.view?.showNewUserRedPocketDialog(true)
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
}
