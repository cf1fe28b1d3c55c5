/*
 * Declares the content SDK service that a separate module supplies through ARouter. At the top
 * level it has identity properties, initialization, the personal recommendation switch and ad
 * prefetch. Nested contracts cover news fragments, the immersive draw feed, a drama family built
 * on DataListener items and GZKsContentPage pages, and another drama family built on DramaInfo
 * items. ContentSdkComponent calls registerComponent and then initSdk on this service during
 * start-up. In the nested contracts, results come back through callbacks, except that
 * loadContentPage and createContentPage return a PageHolder directly.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentPosConfig
import unnamed.DataListener
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.PageNavigator2
import unnamed.TwoArgCallback

/**
 * 广告内容 SDK 服务（穿山甲新闻/短剧、快手短剧），由 pangle 模块通过路由提供。
 */
interface IThirdGGSdkService : IProvider {
    val version: Int

    val name: String

    val tag: String

    fun initSdk(context: Context?)

    fun registerComponent()

    /**
     * getPersonRec and setPersonalRec read and write the personal recommendation setting as a
     * plain Boolean.
     */
    fun getPersonRec(): Boolean

    fun setPersonalRec(personalRec: Boolean)

    fun prefetchAd(context: Context?, videoId: Long)

    /** 穿山甲新闻：频道页与多频道页。 */
    interface NewsService {
        fun createContentFragment(context: Context?, contentPosConfig: ContentPosConfig?, listener: ((Fragment) -> Unit)?)

        fun loadNewsFragment(context: Context?, channelId: String?, contentPosConfig: ContentPosConfig?, listener: ((Fragment) -> Unit)?)

        fun configureDpFragment(fragment: Fragment, evenBus: Boolean, type: Int)
    }

    /** 穿山甲沉浸式视频流。 */
    interface DrawService {
        /**
         * The result comes through a callback with two arguments: the built Fragment and a
         * PageNavigator2.DrawWidgetEvent. The listener itself may be null.
         */
        fun buildDrawWidget(
            context: Context?,
            immersive: Boolean,
            theme: Int,
            navigator: PageNavigator2,
            listener: TwoArgCallback<in Fragment, in PageNavigator2.DrawWidgetEvent, Unit>?
        )
    }

    /** 快手短剧：剧列表页、剧播放页与剧集。 */
    interface DramaKSService {
        /**
         * Offsets and limits page through lists. This call and loadNewsByIdList use Long ids and
         * counts, while loadPageList takes Int offset and limit.
         */
        fun loadContentAd(context: Context, offset: Long, limit: Long, callback: ((DataListener?) -> Unit)?)

        fun loadDrawList(context: Context, videoId: Long, callback: ((List<DataListener>) -> Unit)?)

        fun loadPageList(context: Context, videoId: Long, offset: Int, limit: Int, callback: (List<DataListener>) -> Unit)

        fun loadNewsByIdList(context: Context, categoryId: Long, videoIds: MutableList<Long>, callback: ((List<DataListener>) -> Unit)?)

        /**
         * Attaches the page, video and interaction listeners (each may be null) to an existing
         * DataListener item. It returns the holder whose fragment the host puts on screen.
         */
        fun loadContentPage(
            loader: DataListener?,
            point0: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageHolder

        fun createContentPage(context: Context?, videoId: Long, offset: Int, limit: Int, feedListener: GZKsContentPage.PageInteractListener): GZKsContentPage.PageHolder

        fun pausePlay()

        fun resumePlay()

        fun release()
    }

    /** 穿山甲短剧：剧列表、搜索与剧详情页。 */
    interface DramaService {
        fun loadContentList(context: Context, s: String, callback: (List<DramaInfo>) -> Unit)

        fun loadNewsList(context: Context, callback: (List<DramaInfo>) -> Unit)

        fun loadNewsByIds(context: Context, videoIds: MutableList<Long>, callback: (List<DramaInfo>) -> Unit)

        fun loadDrawDetail(context: Context, category: DramaInfo, config: DramaDetailConfig, callback: (DramaDetailResult) -> Unit)

        fun loadDramaTabs(context: Context, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit)

        fun loadRecommendList(context: Context, callback: (List<DramaInfo>) -> Unit)

        fun searchContent(context: Context, keyword: String, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit)

        /**
         * The callback may receive null instead of a DramaInfo for the given video id.
         */
        fun loadCategory(context: Context, videoId: Long, callback: (DramaInfo?) -> Unit)

        fun loadVideoList(context: Context, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit)
    }
}
