package com.syvetor.basis.componentprovider.user

import unnamed.ConfigCallback

/** 用户就绪等待：取到登录用户后回调。 */
interface IConfigManager {
    fun getUser(callback: ConfigCallback)
}
