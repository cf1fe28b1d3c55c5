/*
 * Declares a single call, refresh, which fetches the shared common configuration again.
 */
package com.syvetor.basis.componentprovider

/** 公共服务：重新拉取公共配置。 */
interface ICommonService {
    fun refresh()
}
