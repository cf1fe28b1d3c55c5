package com.syvetor.basis.componentprovider.user

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.ConfigCallback
import unnamed.UserInfo2

/** 用户就绪等待：用户服务取到登录用户后回调；用户服务还没初始化时回调失败。 */
class UserConfigManager : IConfigManager {
    override fun getUser(callback: ConfigCallback) {
        val userService = ComponentManager.getInstance().getUserService()
        if (userService == null) {
            callback.onError(null)
            return
        }
        userService.refreshUser({ user ->
            callback.onSuccess(UserInfo2().apply {
                userId = user?.userId
                time = user?.ctime ?: 0L
            })
        }, { error -> callback.onError(error?.message) })
    }
}
