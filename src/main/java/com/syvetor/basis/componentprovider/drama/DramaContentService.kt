package com.syvetor.basis.componentprovider.drama

import android.content.Context
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.hh.pangle.loader.DramaLoader
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo

/** 短剧内容服务：交给穿山甲短剧 SDK 拉取，结果转成 DramaInfo。 */
class DramaContentService : IDramaService {
    private val dramaLoader = DramaLoader()

    override fun requestDramaDetail(context: Context, ids: List<Long>, callback: (List<DramaInfo>?) -> Unit) {
        DJXSdk.service().requestDrama(ids, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama>?, map: Map<String, Any>?) {
                callback(list?.map { toDramaInfo(it) })
            }

            override fun onError(code: Int, msg: String?) {
                callback(null)
            }
        })
    }

    override fun requestRecommendDramas(context: Context, page: Int, count: Int, callback: (List<DramaInfo>) -> Unit) {
        DJXSdk.service().requestAllDramaByRecommend(page, count, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama>?, map: Map<String, Any>?) {
                callback(list?.map { toDramaInfo(it) } ?: emptyList())
            }

            override fun onError(code: Int, msg: String?) {
                callback(emptyList())
            }
        })
    }

    // 按页拉取全部剧，直到某一页为空
    override fun requestDramaList(context: Context, callback: (List<DramaInfo>) -> Unit) {
        requestPage(1, ArrayList(), callback)
    }

    private fun requestPage(page: Int, dramas: MutableList<DramaInfo>, callback: (List<DramaInfo>) -> Unit) {
        DJXSdk.service().requestAllDrama(page, PAGE_SIZE, true, object : IDJXService.IDJXDramaCallback {
            override fun onSuccess(list: List<DJXDrama>?, map: Map<String, Any>?) {
                if (list.isNullOrEmpty()) {
                    callback(dramas)
                } else {
                    list.mapTo(dramas) { toDramaInfo(it) }
                    requestPage(page + 1, dramas, callback)
                }
            }

            override fun onError(code: Int, msg: String?) {
                callback(dramas)
            }
        })
    }

    // 短剧详情页由穿山甲短剧 SDK 建好后交回
    override fun loadDrawDetail(context: Context, category: DramaInfo, config: DramaDetailConfig, callback: (DramaDetailResult) -> Unit) {
        callback(dramaLoader.createDramaWidget(category, config))
    }

    private fun toDramaInfo(drama: DJXDrama): DramaInfo {
        val info = DramaInfo()
        info.dramaId = drama.id.toString()
        info.title = drama.title
        info.coverImage = drama.coverImage
        info.status = drama.status
        info.totalEpisodes = drama.total
        info.currentEpisode = drama.index
        info.type = drama.type
        info.description = drama.desc
        info.scriptName = drama.scriptName
        info.scriptAuthor = drama.scriptAuthor
        info.csjDramaInfo = drama
        return info
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
