/*
 * With a true flag it asks the presenter for the new-user tip. Otherwise it opens the in-app
 * purchase page through the presenter's view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 运营模式2：免过期（会员）用户直接看新用户提示，其余用户先去内购页，内购页关闭后再提示。
 */
class StartMainFlowNoExpiryCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(noExpiry: Boolean) {
        if (noExpiry) {
            presenter.showNewUserTip()
        } else {
            // The new-user argument is true only when getIsNewUser returns true. When the view is
            // null, nothing happens.
            presenter.view?.goToInnerBuyPage(UserUtil.getIsNewUser() == true)
        }
    }
}
