/*
 * Declares a factory that turns one AdRequest into an AdLoader2.
 */
package com.syvetor.basis.componentprovider.ad

import unnamed.AdLoader2
import unnamed.AdRequest

/** 广告提供者：按一条广告请求建出它的广告加载器。 */
interface IAdProvider {
    fun createAdLoader(request: AdRequest): AdLoader2
}
