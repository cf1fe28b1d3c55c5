/*
 * Declares where the current access token and the app id come from.
 */
package com.syvetor.basis.componentprovider.device

/** 应用信息：当前登录的访问令牌与应用 id。 */
interface IAppInfoProvider {
    fun getAccessToken(): String?

    fun getAppId(): String
}
