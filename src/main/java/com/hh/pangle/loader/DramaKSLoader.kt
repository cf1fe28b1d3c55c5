/*
 * Adapts the KsAdSDK tube API for the rest of the app. It requests drama lists through a
 * KsTubePage, turns each KSTubeChannelData into a DataListener and each KsContentPage.ContentItem
 * into a DramaContent, and loads per-drama KsContentPages whose SDK callbacks are forwarded to the
 * caller's GZKsContentPage listeners. There are two page sources. getOrCreateTubePage caches one
 * page, with zero free and unlock episodes, for list requests and loadContentPage. createTubePage
 * caches a scene and param that loadContentPageWithParams reuses, so createTubePage must run first
 * on that path. The listener fields are shared by every content page loaded here, and
 * clearListeners releases them.
 */
package com.hh.pangle.loader

import android.content.Context

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.DataListener
import unnamed.DeviceInfoBuilder
import unnamed.DramaContent
import unnamed.StringDecoder

internal class DramaKSLoader {

    companion object {

        /**
         * Copies the channel fields one by one and keeps the original channelData, because the
         * content-page loaders hand it back to loadTubeContentPage; null input gives null.
         */
        fun toDramaInfo(channelData: KSTubeChannelData?): DataListener? {
            if (channelData == null) return null
            val info = DataListener()
            info.authorId = channelData.authorId
            info.authorName = channelData.authorName
            info.tubeId = channelData.tubeId
            info.tubeName = channelData.tubeName
            info.totalEpisodeCount = channelData.totalEpisodeCount
            info.playCount = channelData.playCount
            info.coverUrl = channelData.coverUrl
            info.isFinished = channelData.isFinished
            info.freeEpisodeCount = channelData.freeEpisodeCount
            info.unlockEpisodeCount = channelData.unlockEpisodeCount
            info.channelData = channelData
            return info
        }

        /**
         * Returns null when the item or its tubeData is null, so forwarded listeners must accept a
         * null DramaContent.
         */
        fun toDramaContent(item: KsContentPage.ContentItem?): DramaContent? {
            if (item == null) return null
            val tubeData = item.tubeData ?: return null

            val content = DramaContent()
            content.id = item.id
            content.position = item.position
            content.videoDuration = item.videoDuration

            val info = DramaContent.DramaDetailInfo()
            info.authorId = tubeData.authorId
            info.authorName = tubeData.authorName
            info.tubeId = tubeData.tubeId
            info.tubeName = tubeData.tubeName
            info.episodeNumber = tubeData.episodeNumber
            info.totalEpisodeCount = tubeData.totalEpisodeCount
            info.playCount = tubeData.playCount
            info.coverUrl = tubeData.coverUrl
            info.isFinished = tubeData.isFinished
            info.isLocked = tubeData.isLocked
            info.freeEpisodeCount = tubeData.freeEpisodeCount
            info.unlockEpisodeCount = tubeData.unlockEpisodeCount

            content.detailInfo = info
            content.rawItem = item
            return content
        }
    }

    /**
     * Cached by getOrCreateTubePage; once set, the posId of later calls is ignored.
     */
    private var tubePage: KsTubePage? = null
    /**
     * These three fields are overwritten by every content-page load, and the SDK listeners read
     * them when a callback fires, so callbacks from an earlier page reach the most recently
     * registered listeners.
     */
    private var contentPageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    /**
     * Both fields are built only on the first createTubePage call, and loadContentPageWithParams
     * reuses them.
     */
    private var tubeParam: KSTubeParam? = null
    private var scene: KsScene? = null

    /**
     * Maps a tube request result to a DataListener list. Errors and a null tubeList both yield an
     * empty list, so callers cannot tell a failure from no data; fetchAllDramaPages treats either
     * as the end of paging.
     */
    class TubeListCallback(private val callBack: ((List<DataListener>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack?.invoke(ArrayList())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            if (tubeResult.tubeList != null) {
                // mapNotNull drops null channel entries, so the list can be shorter than what the
                // SDK returned.
                callBack?.invoke(tubeResult.tubeList.mapNotNull {
                    toDramaInfo(it)
                })
            } else {
                callBack?.invoke(ArrayList())
            }
        }
    }

    /**
     * Behaves like TubeListCallback: the same conversion, and an empty list on error or null
     * tubeList; requestDramaByIds uses it for ID lookups.
     */
    class TubeListSilentCallback(private val callBack: ((List<DataListener>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack?.invoke(ArrayList())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            if (tubeResult.tubeList != null) {
                callBack?.invoke(tubeResult.tubeList.mapNotNull {
                    toDramaInfo(it)
                })
            } else {
                callBack?.invoke(ArrayList())
            }
        }
    }

    /**
     * 按剧 ID 请求单部剧信息，无结果时回调 null
     */
    fun requestDrama(
        context: Context,
        posId: Long,
        id: Long,
        callBack: ((DataListener?) -> Unit)?
    ) {
        // Wraps the single ID so the list-based ID request can be reused.
        val dramaIds = ArrayList<Long>()
        dramaIds.add(id)
        requestDramaByIds(context,posId,dramaIds) {
            // Takes the first match or null; for example, an unknown ID gives an empty list and
            // therefore null.
            callBack?.invoke(if (it.isNotEmpty()) it[0] else null)
        }
    }

    /**
     * Lazily creates the shared page. If loadTubePage returns null, the field stays null and the
     * next call tries again.
     */
    private fun getOrCreateTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val tubeScene = KsScene.Builder(posId).build()
            // Fixes free and unlock episode counts at zero, hides the title bar, disables the
            // unlock tip and auto-opening the play page, and uses the device identifier as the
            // user ID.
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                tubeScene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoBuilder.getDeviceIdentifier(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Loads a new tube page on every call but reuses the scene and param cached on the first call,
     * so later posId and episode counts have no effect.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        pageInteractListener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.PageHolder {
        // The free and unlock counts given on this first call stay in force for every later page
        // and content page built from tubeParam.
        if(tubeParam == null){
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoBuilder.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) scene = KsScene.Builder(posId).build()
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The adapter receives this loader as well as the caller's listener; a null page yields a
        // holder wrapping null.
        page?.setPageInteractListener(PageInteractAdapter(pageInteractListener,this))
        return TubePageHolder(page)
    }

    /**
     * 使用 createTubePage 保存的场景和参数加载剧的 ContentPage
     */
    fun loadContentPageWithParams(
        channelInfo: DataListener?,
        pageListener: GZKsContentPage.PageListener?,
        listener: GZKsContentPage.VideoListener?,
        contentInteractListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageHolder {
        // The fields are set before loading so they are in place when the SDK starts sending
        // callbacks.
        contentPageListener = pageListener
        videoListener = listener
        interactListener = contentInteractListener
        // Depends on scene and tubeParam having been set by an earlier createTubePage call.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)

        // 获取图剧ContentPage
        val contentPage = page?.loadTubeContentPage(channelInfo?.channelData)
        // When no content page is available, callers get a holder around null rather than null
        // itself.
        contentPage ?: return ContentPageHolder(null)
        // Each page event converts the SDK item with toDramaContent before forwarding it; if no
        // listener is set, the event is dropped.
        contentPage.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageEnter(toDramaContent(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageLeave(toDramaContent(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPagePause(toDramaContent(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageResume(toDramaContent(contentItem))
            }
        })

        // The video events are forwarded the same way; the error event also passes videoType and
        // errorCode through unchanged.
        contentPage.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayCompleted(toDramaContent(contentItem))
            }

            override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, videoType: Int, errorCode: Int) {
                videoListener?.onVideoPlayError(toDramaContent(contentItem),videoType,errorCode)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayPaused(toDramaContent(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayResume(toDramaContent(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayStart(toDramaContent(contentItem))
            }
        })
        return ContentPageHolder(contentPage)
    }

    /**
     * Works like loadContentPageWithParams but takes its content page from the shared page of
     * getOrCreateTubePage, with zero free and unlock episodes.
     */
    fun loadContentPage(
        context: Context,
        posId: Long,
        channelInfo: DataListener?,
        pageListener: GZKsContentPage.PageListener?,
        listener: GZKsContentPage.VideoListener?,
        contentInteractListener: GZKsContentPage.InteractListener?,
    ): GZKsContentPage.PageHolder {
        // The first call's posId decides the page, and later posIds are ignored.
        val page = getOrCreateTubePage(context, posId)
        contentPageListener = pageListener
        videoListener = listener
        interactListener = contentInteractListener

        // 获取图剧ContentPage
        val contentPage = page?.loadTubeContentPage(channelInfo?.channelData)
        contentPage ?: return ContentPageHolder(null)
        contentPage.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageEnter(toDramaContent(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageLeave(toDramaContent(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPagePause(toDramaContent(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPageResume(toDramaContent(contentItem))
            }
        })

        contentPage.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayCompleted(toDramaContent(contentItem))
            }

            override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, videoType: Int, errorCode: Int) {
                videoListener?.onVideoPlayError(toDramaContent(contentItem),videoType,errorCode)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayPaused(toDramaContent(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayResume(toDramaContent(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayStart(toDramaContent(contentItem))
            }
        })
        return ContentPageHolder(contentPage)
    }

    /**
     * After this runs, callbacks from pages already loaded do nothing, because every forwarder
     * uses safe calls on these fields.
     */
    fun clearListeners(){
        contentPageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * 分页获取剧列表
     *
     */
    fun requestDramaRange(
        context: Context,
        posId: Long,
        pageNum: Int,
        pageSize: Int,
        callBack: ((List<DataListener>) -> Unit)?
    ) {
        // If no page could be created, the request is not made and the callback is never invoked.
        val page = getOrCreateTubePage(context,posId)
        page?.requestTube(pageNum, pageSize, TubeListCallback(callBack))
    }

    /**
     * Walks the pages one after another through the callbacks, recursing from inside each one. For
     * example, pages 1 and 2 return 30 and 12 items and page 3 returns none, so the callback gets
     * 42 items. An error on a page also ends the walk, with the items gathered so far.
     */
    private fun fetchAllDramaPages(
        context: Context,
        posId: Long,
        currentPage: Int,
        allDramas: MutableList<DataListener>,
        callBack: ((List<DataListener>) -> Unit)?
    ) {
        // Requests 30 dramas per page.
        requestDramaRange(context,posId, currentPage, 30) { dramas ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                callBack?.invoke(allDramas)
            } else {
                // The same list is passed down each step, so every page's results build up in it.
                allDramas.addAll(dramas)
                fetchAllDramaPages(context,posId, currentPage + 1, allDramas, callBack)
            }
        }
    }

    fun loadAllDramas(
        context: Context,
        posId: Long,
        callBack: ((List<DataListener>) -> Unit)?
    ) {
        // Paging starts at page 1 with a fresh list.
        fetchAllDramaPages(context,posId, 1, ArrayList(), callBack)
    }

    /**
     * 按剧 ID 列表获取剧信息
     *
     */
    fun requestDramaByIds(
        context: Context,
        posId: Long,
        ids: List<Long>,
        callBack: ((List<DataListener>) -> Unit)?
    ) {
        // As with requestDramaRange, a null page means the callback never fires.
        val page = getOrCreateTubePage(context, posId)
        page?.requestTube(ids, TubeListSilentCallback(callBack))
    }

    /**
     * Acts on the SDK's current player, not on a page held by this loader.
     */
    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }
}
