/*
 * Declares the account contract used by feature code. AccountSummary is a plain holder whose count
 * field carries the user number as a String.
 */
package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AuthCallback
import unnamed.AuthInfo
import unnamed.ConfigCallback3

/** 账号服务：当前账号的信息、授权登录与账号绑定。 */
interface IAccountService {
    fun getAccountInfo(): AccountSummary

    fun getUserId(): String?

    fun getDeviceVendorToken(): String?

    fun getUserInfo(callback: ConfigCallback3, fromCache: Boolean)

    fun authorize(context: Context, callback: AuthCallback)

    /**
     * On success the callback receives the server's JSONObject; on failure it receives a
     * VolleyError, including errors that AccountService wraps itself.
     */
    fun bindAccount(authInfo: AuthInfo, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit)
}

/** 账号信息：账号的用户序号。 */
class AccountSummary(val count: String)
