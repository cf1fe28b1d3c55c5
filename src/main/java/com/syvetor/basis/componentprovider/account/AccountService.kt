/*
 * Implements the account service on top of shared components. The user id, mustangUserNum and
 * access details come from ComponentManager's user service, and the OAID comes from its device id
 * provider. User info, one-key login and account binding are passed to UserSessionManager2 and
 * UserAccountApi.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.ConfigCallback3
import unnamed.UserAccountApi
import unnamed.UserSessionManager2

/** 账号服务：账号信息取自用户服务里登录的用户；授权走 UserSessionManager2，绑定走 UserAccountApi。 */
class AccountService : IAccountService {
    override fun getAccountInfo(): AccountSummary {
        val user = ComponentManager.getInstance().getUserService()?.userInfo
        // If there is no user service, no user info or no mustangUserNum, the summary holds "0"
        // instead of null.
        return AccountSummary(user?.mustangUserNum?.toString() ?: "0")
    }

    override fun getUserId(): String? = ComponentManager.getInstance().getUserService()?.userInfo?.userId

    // 设备厂商给的标识（OAID），还没取到时为空
    override fun getDeviceVendorToken(): String? = ComponentManager.getInstance().getDeviceIdProvider().getMdidInfo()?.oaid

    override fun getUserInfo(callback: ConfigCallback3, fromCache: Boolean) {
        val manager = UserSessionManager2.getInstance()
        // fromCache only allows use of the cache. If the manager has no cached config, the call
        // falls through to fetchConfig, so one of the two branches always answers the callback
        // here.
        val cached = if (fromCache) manager.config else null
        if (cached != null) callback.onSuccess(cached) else manager.fetchConfig(callback)
    }

    override fun authorize(context: Context, callback: AuthCallback) {
        UserSessionManager2.getInstance().loginOneKey(context, callback)
    }

    override fun bindAccount(authInfo: AuthInfo, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        // Exceptions thrown straight out of updateUserInfo are wrapped in a VolleyError. Callers
        // therefore see them through the same onError used for request failures.
        try {
            UserAccountApi.getInstance().updateUserInfo(authInfo, { response -> onSuccess(response) }, { error -> onError(error) })
        } catch (e: Exception) {
            onError(VolleyError(e))
        }
    }
}
