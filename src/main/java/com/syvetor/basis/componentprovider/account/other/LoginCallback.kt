/*
 * Callback contract for login flows; WEIXIN is the only style declared.
 */
package com.syvetor.basis.componentprovider.account.other

/** 登录流程的回调：开始以某种方式登录、登录失败。 */
interface LoginCallback {
    enum class LOGIN_STYLE {
        WEIXIN
    }

    fun li1llI1ll(style: LOGIN_STYLE)

    fun onError()
}
