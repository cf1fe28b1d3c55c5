/*
 * Refreshes the bound balance view only when a non-null info object arrives.
 */
package com.syvetor.drama.play

import unnamed.AppConfig2

/** 授权取到账号信息后刷新余额条（头像随之更新）。 */
class RefreshUserInfoCallback(private val view: DramaBalanceView2) : Function1<AppConfig2?, Unit> {
    override fun invoke(info: AppConfig2?) {
        if (info != null) {
            view.refresh()
        }
    }
}
