package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DataListener

/** 第三方内容 SDK 服务。 */
interface IThirdGGSdkService {

    /** 快手短剧：剧列表页、一部剧的播放页与当前播放器。 */
    interface DramaKSService {
        fun createContentPage(
            context: Context?,
            posId: Long,
            freeEpisodeCount: Int,
            unlockEpisodeCount: Int,
            listener: (DataListener?) -> Unit
        ): GZKsContentPage.PageHolder

        fun loadContentPage(
            drama: DataListener?,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageHolder

        fun release()

        fun resumePlay()

        fun pausePlay()
    }
}
