package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.content.Context
import com.hh.pangle.loader.DramaKSLoader
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.DataListener

/** 快手短剧服务：交给快手内容 SDK 的加载器，剧列表页与一部剧的播放页。 */
class KsContentService : IThirdGGSdkService.DramaKSService {
    private val dramaKsLoader = DramaKSLoader()

    override fun createContentPage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: (DataListener?) -> Unit
    ): GZKsContentPage.PageHolder =
        dramaKsLoader.createTubePage(context, posId, freeEpisodeCount, unlockEpisodeCount, object : GZKsContentPage.PageInteractListener {
            override fun onTubeClick(drama: DataListener?) {
                listener(drama)
            }
        })

    // 播放页沿用剧列表页建好的场景与参数
    override fun loadContentPage(
        drama: DataListener?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder =
        dramaKsLoader.loadContentPageWithParams(drama, pageListener, videoListener, interactListener)

    override fun release() {
        dramaKsLoader.clearListeners()
    }

    override fun resumePlay() {
        dramaKsLoader.resumePlayer()
    }

    override fun pausePlay() {
        dramaKsLoader.pausePlayer()
    }
}
