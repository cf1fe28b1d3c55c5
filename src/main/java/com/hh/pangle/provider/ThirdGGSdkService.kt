/*
 * Implements the IThirdGGSdkService interface family as an ARouter-routed provider, forwarding
 * nearly every call to the singleton PangleContentADHelper.instance and passing the caller's
 * callbacks through unchanged. initSdk sets up that helper and ContentInitializer only when the
 * user feature flag allows it. The two fragment builders share buildContentConfig: each first
 * overwrites the channel list on the caller's ContentPosConfig, copies it into a ContentConfig,
 * sends a tracking event with it, then asks the helper for the widget. The class holds no state of
 * its own besides the constant component id.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdConfig6
import unnamed.AppConfig3
import unnamed.AppHelper2
import unnamed.ContentInitializer
import unnamed.ContentPosConfig
import unnamed.DataListener
import unnamed.DebugFlags
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.EventTracker2
import unnamed.FragmentOpener
import unnamed.PageNavigator2
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserPrefs

/**
 * Callers obtain this provider through ARouter by this path string, so renaming it breaks those
 * lookups.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {
    /**
     * A null contentPosConfig yields a ContentConfig whose position id, name, channels and session
     * are null, but prdId is always set from AppConfig3.PRD_ID. The channelIds copied here are the
     * ones the callers have just overwritten.
     */
    private fun buildContentConfig(contentPosConfig: ContentPosConfig?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = contentPosConfig?.contentPosId
        contentConfig.contentPosName = contentPosConfig?.contentPosName
        contentConfig.prdId = AppConfig3.PRD_ID
        contentConfig.channelIds = contentPosConfig?.channelIds
        contentConfig.setSessionId(contentPosConfig?.sessionId)
        return contentConfig
    }

    /**
     * The search text s goes to the helper's simple search with a fixed true flag and no paging;
     * searchContent below is the paged form.
     */
    override fun loadContentList(context: Context, s: String, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.searchDramaSimple(context, s, true, callback)
    }

    override fun loadContentAd(context: Context, offset: Long, limit: Long, callback: ((DataListener?) -> Unit)?) {
        PangleContentADHelper.instance.requestKsEpisode(context, offset, limit, callback)
    }

    override fun loadDrawList(context: Context, videoId: Long, callback: ((List<DataListener>) -> Unit)?) {
        PangleContentADHelper.instance.requestDramaRange(context, videoId, callback)
    }

    /**
     * A missing context or an unavailable feature makes this a silent no-op that this class never
     * retries. ContentInitializer receives the application from AppHelper2 rather than the passed
     * context.
     */
    override fun initSdk(context: Context?) {
        if (UserPrefs.getInstance().isFeatureAvailable) {
            if (context != null) {
                PangleContentADHelper.instance.initPangleContent(context)

                // The ad config is enabled only when DebugFlags reports a debug build.
                val adConfig = AdConfig6.builder()
                    .withEnabled(DebugFlags.isDebug())
                    .build()
                ContentInitializer.init(AppHelper2.getApplication(), adConfig)
            }
        }
    }

    /**
     * offset and limit select one page of episodes for the given videoId.
     */
    override fun loadPageList(context: Context, videoId: Long, offset: Int, limit: Int, callback: (List<DataListener>) -> Unit) {
        PangleContentADHelper.instance.requestKsEpisodesPage(context, videoId, offset, limit, callback)
    }

    override fun loadContentPage(
        loader: DataListener?,
        point0: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return PangleContentADHelper.instance.createKsPage(loader, point0, videoListener, interactListener)
    }

    /**
     * Reads the flag straight from DPUpdate with no local copy, so it reflects the latest
     * setPersonalRec call.
     */
    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun loadNewsList(context: Context, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, callback)
    }

    override fun loadNewsByIds(context: Context, videoIds: MutableList<Long>, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestDramasByIds(context, videoIds, callback)
    }

    override fun loadDrawDetail(
        context: Context,
        category: DramaInfo,
        config: DramaDetailConfig,
        callback: (DramaDetailResult) -> Unit
    ) {
        PangleContentADHelper.instance.createDramaDetail(context, category, config, callback)
    }

    override fun pausePlay() {
        PangleContentADHelper.instance.releaseKsCache()
    }


    override fun prefetchAd(context: Context?, videoId: Long) {
    }

    /**
     * Registers with the application that ComponentManager holds, so it does not depend on any
     * caller context.
     */
    override fun registerComponent() {
        ComponentManager.instance.register(ComponentManager.instance.getApplication(), componentId)
    }

    override fun configureDpFragment(fragment: Fragment, evenBus: Boolean, type: Int) {
        // The opener is built and launched in one step; evenBus and type are passed through
        // untouched.
        FragmentOpener.open(fragment, evenBus, type).launch()
    }

    override fun resumePlay() {
        PangleContentADHelper.instance.releaseKsLoader()
    }

    override fun createContentPage(context: Context?, videoId: Long, offset: Int, limit: Int, feedListener: GZKsContentPage.PageInteractListener): GZKsContentPage.PageHolder {
        return PangleContentADHelper.instance.createKsFeedPage(context, videoId, offset, limit, feedListener)
    }

    override fun buildDrawWidget(
        context: Context?,
        immersive: Boolean,
        theme: Int,
        navigator: PageNavigator2,
        listener: TwoArgCallback<in Fragment, in PageNavigator2.DrawWidgetEvent, Unit>?
    ) {
        // If either context or listener is null, no widget is built and no callback fires, so the
        // caller gets no signal.
        context?.let { ctx ->
            listener?.let {
                PangleContentADHelper.instance.buildDrawWidget(ctx, immersive, theme, navigator, it)
            }
        }
    }

    override fun loadDramaTabs(context: Context, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaByRecommendPage(context, offset, limit, callback)
    }

    /**
     * Returns before touching contentPosConfig when context or listener is null, so the listener
     * is never called.
     */
    override fun createContentFragment(context: Context?, contentPosConfig: ContentPosConfig?, listener: ((Fragment) -> Unit)?) {
        if (context == null) return
        if (listener == null) return

        // This mutates the caller's object. With a non-null config the resulting ContentConfig
        // always carries an empty channel list.
        contentPosConfig?.channelIds = arrayListOf()
        val contentConfig = buildContentConfig(contentPosConfig)

        // The event is sent before the widget request, carrying the same ContentConfig that the
        // widget builder receives.
        EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setContentConfig(contentConfig).send()

        PangleContentADHelper.instance.buildNewsTabsWidget(
            context,
            contentConfig,
            listener
        )
    }

    override fun loadNewsByIdList(
        context: Context,
        categoryId: Long,
        videoIds: MutableList<Long>,
        callback: ((List<DataListener>) -> Unit)?
    ) {
        // Loads the episodes named in videoIds within the given categoryId, unlike loadNewsByIds,
        // which takes only ids.
        PangleContentADHelper.instance.requestEpisodesByIds(context, categoryId, videoIds, callback)
    }

    override fun loadRecommendList(context: Context, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(context, callback)
    }

    override fun searchContent(context: Context, keyword: String, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.searchDrama(context, keyword, true, offset, limit, callback)
    }

    override fun loadCategory(context: Context, videoId: Long, callback: (DramaInfo?) -> Unit) {
        PangleContentADHelper.instance.requestDrama(context, videoId, callback)
    }

    /**
     * All of context, listener and channelId are required; if any is null the method returns
     * without calling the listener.
     */
    override fun loadNewsFragment(context: Context?, channelId: String?, contentPosConfig: ContentPosConfig?, listener: ((Fragment) -> Unit)?) {
        if (context == null) return
        if (listener == null) return
        if (channelId == null) return

        // The channel list becomes exactly that one channel, e.g. channelId "a" gives channelIds
        // ["a"]. The caller's config is changed in place, and channelId is also passed to the
        // helper separately.
        contentPosConfig?.channelIds = arrayListOf(channelId)
        val contentConfig = buildContentConfig(contentPosConfig)

        EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setContentConfig(contentConfig).send()

        PangleContentADHelper.instance.buildNewsOneTabWidget(
            context,
            channelId,
            contentConfig,
            listener
        )
    }

    /**
     * A fixed integer returned on every read, not taken from the SDK at runtime.
     */
    override val version: Int
        get() = 3020142

    /**
     * Decoded again on every read; nothing is cached.
     */
    override val name: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Clears the helper's KS cache.
     */
    override fun release() {
        PangleContentADHelper.instance.clearKsCache()
    }

    override fun loadVideoList(context: Context, offset: Int, limit: Int, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaPage(context, offset, limit, callback)
    }

    override fun setPersonalRec(personalRec: Boolean) {
        // Writes straight to DPUpdate; getPersonRec reads the same value back.
        DPUpdate.setPersonalRec(personalRec)
    }

    companion object {
        /**
         * Used only by registerComponent.
         */
        private const val componentId = 1000006
    }

    override fun init(context: Context?) {
    }
}
