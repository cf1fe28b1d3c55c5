package com.syvetor.basis.componentprovider.account

/** 账号服务：当前账号的信息。 */
interface IAccountService {
    fun getAccountInfo(): AccountSummary
}

/** 账号信息：账号的用户序号。 */
class AccountSummary(val count: String)
