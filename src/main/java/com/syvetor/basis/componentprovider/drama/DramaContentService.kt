/*
 * Implements the drama service by passing every call to one DramaLoader, created together with the
 * service. The Context arguments are not forwarded to the loader. loadDrawDetail builds the widget
 * synchronously and hands it to the callback before it returns. The other three calls give their
 * callback to the loader.
 */
package com.syvetor.basis.componentprovider.drama

import android.content.Context
import com.hh.pangle.loader.DramaLoader
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo

/** 短剧内容服务：交给穿山甲短剧加载器（DramaLoader）拉取剧与建详情页。 */
class DramaContentService : IDramaService {
    private val dramaLoader = DramaLoader()

    override fun requestDramaDetail(context: Context, ids: List<Long>, callback: (List<DramaInfo>?) -> Unit) {
        dramaLoader.requestDramaByIds(ids, callback)
    }

    override fun requestRecommendDramas(context: Context, page: Int, count: Int, callback: (List<DramaInfo>) -> Unit) {
        dramaLoader.requestAllDramaByRecommendRemote(page, count, callback)
    }

    override fun requestDramaList(context: Context, callback: (List<DramaInfo>) -> Unit) {
        dramaLoader.requestAllDrama(callback)
    }

    override fun loadDrawDetail(context: Context, category: DramaInfo, config: DramaDetailConfig, callback: (DramaDetailResult) -> Unit) {
        callback(dramaLoader.createDramaWidget(category, config))
    }
}
