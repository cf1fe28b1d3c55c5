package com.syvetor.basis.componentprovider.account

import com.syvetor.basis.componentprovider.ComponentManager

/** 账号服务：账号信息取自用户服务里登录的用户。 */
class AccountService : IAccountService {
    override fun getAccountInfo(): AccountSummary {
        val user = ComponentManager.getInstance().getUserService()?.userInfo
        return AccountSummary(user?.mustangUserNum?.toString() ?: "0")
    }
}
