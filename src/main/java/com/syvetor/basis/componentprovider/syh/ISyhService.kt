package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/** 广告缓存：查询广告位上可用的广告缓存。 */
interface ISyhService {

    /** 广告位 [adPosition] 上已加载、未展示、未过期的缓存，价格从高到低，至多 [count] 条。 */
    fun getValidCaches(adPosition: String, count: Int): List<ValidCache>
}
