/*
 * Declares three drama requests (by id list, by recommendation page and count, and for the whole
 * list) plus building a detail page. Every result arrives through a callback, and only the by-id
 * result may be null.
 */
package com.syvetor.basis.componentprovider.drama

import android.content.Context
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo

/** 短剧内容服务：从内容 SDK 拉取剧详情、推荐剧与全部剧，并建短剧详情页。 */
interface IDramaService {
    fun requestDramaDetail(context: Context, ids: List<Long>, callback: (List<DramaInfo>?) -> Unit)

    fun requestRecommendDramas(context: Context, page: Int, count: Int, callback: (List<DramaInfo>) -> Unit)

    fun requestDramaList(context: Context, callback: (List<DramaInfo>) -> Unit)

    fun loadDrawDetail(context: Context, category: DramaInfo, config: DramaDetailConfig, callback: (DramaDetailResult) -> Unit)
}
