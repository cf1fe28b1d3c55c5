/*
 * Shows the new-user red pocket dialog at once, then after 200 ms calls showRedPocketIfReady on
 * the presenter.
 */
package com.syvetor.drama.main

import unnamed.ThreadUtils2

/**
 * 新人红包广告延迟触发回调类
 */
class RedPocketDelayedTriggerCallback(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        // 延迟0.2秒后触发新人红包
        ThreadUtils2.postDelayed({
            presenter.showRedPocketIfReady()
        }, 200L)
    }
}
