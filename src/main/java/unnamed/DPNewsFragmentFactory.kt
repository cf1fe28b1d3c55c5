/*
 * Builds news feed fragments through the DPSdk factory and wraps the SDK's news and ad callbacks
 * so that most of them pass through to a delegate while also sending tracking events tagged with a
 * ContentConfig. Both creation methods attach a NewsListenerWrapper. Only the single-channel
 * method attaches an AdListenerWrapper; the tabs method passes a bare IDPAdListener. Each creation
 * sends one event once the fragment has been obtained. During an ad-show callback,
 * AdListenerWrapper briefly changes the sourceId on the shared config object and then restores it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * 新闻Fragment创建工厂
 */
class DPNewsFragmentFactory {

    /**
     * 创建tabs模式的Fragment
     */
    fun createNewsTabsFragment(config: ContentConfig): Fragment {
        // The delegate passed in is an empty IDPNewsListener, so this listener only adds the
        // wrapper's tracking. Ads get a plain IDPAdListener, so ad shows from tabs fragments send
        // no event from this class.
        val fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(NewsListenerWrapper(config, object : IDPNewsListener() {}))
                .adListener(object : IDPAdListener() {})
        ).fragment
        // This runs only after the SDK call returns. If createNewsTabs throws, no creation event
        // is sent.
        EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()
        return fragment
    }

    /**
     * 创建单频道模式的Fragment
     */
    fun createOneTabFragment(categoryId: String, config: ContentConfig): Fragment {
        // In single-channel mode, categoryId chooses the channel and the refresh animation is
        // turned on. Both listeners are wrapped, so ad-show events are tracked here, unlike the
        // tabs variant.
        val fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(categoryId)
                .showRefreshAnim(true)
                .listener(
                    NewsListenerWrapper(
                        config,
                        object : IDPNewsListener() {}
                    )
                )
                .adListener(
                    AdListenerWrapper(
                        config,
                        object : IDPAdListener() {}
                    )
                )
        ).fragment
        // This is the same creation event as in the tabs method, again sent only after the
        // fragment exists.
        EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setContentConfig(config)
            .send()
        return fragment
    }

    /**
     * Wraps an IDPNewsListener. Each callback is forwarded to the delegate, except share, which is
     * handled here. Refresh finish and item click also send events that carry config.
     */
    class NewsListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * This flag belongs to each wrapper instance and is never set back to true. A new fragment
         * needs a new wrapper for its first load to be reported.
         */
        private var initialRefreshPending = true

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            // Only the first onDPRefreshFinish of this wrapper sends the event. Every later finish
            // just forwards to the delegate.
            if (initialRefreshPending) {
                initialRefreshPending = false
                EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContentConfig(config)
                    .send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPNewsItemClick(data: Map<String, Any>?) {
            // The click event is sent, and DramaActivityTimeTracker is given the config, before
            // the delegate sees the click.
            EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContentConfig(config)
                .send()
            DramaActivityTimeTracker.setContentConfig(config)
            delegate.onDPNewsItemClick(data)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsDetailEnter(detailData: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(detailData)
        }

        override fun onDPNewsDetailExit(detailData: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(detailData)
        }

        override fun onDPNewsDetailExitOnce(detailData: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(detailData)
        }

        override fun onDPVideoContinue(detailData: Map<String, Any>?) {
            delegate.onDPVideoContinue(detailData)
        }

        override fun onDPVideoPlay(detailData: Map<String, Any>?) {
            delegate.onDPVideoPlay(detailData)
        }

        override fun onDPVideoPause(detailData: Map<String, Any>?) {
            delegate.onDPVideoPause(detailData)
        }

        override fun onDPVideoOver(detailData: Map<String, Any>?) {
            delegate.onDPVideoOver(detailData)
        }

        override fun onDPNewsLike(newsData: Map<String, Any>?, item: IDPNativeData?) {
            delegate.onDPNewsLike(newsData, item)
        }

        override fun onDPNewsFavor(newsData: Map<String, Any>?, item: IDPNativeData?) {
            delegate.onDPNewsFavor(newsData, item)
        }

        override fun onDPNewsScrollTop(newsData: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(newsData)
        }

        override fun onDPRelatedNewsClick(newsData: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(newsData)
        }

        override fun onDPNewsOtherA(newsData: Map<String, Any>?) {
            delegate.onDPNewsOtherA(newsData)
        }

        override fun onDPNewsOtherE(newsData: Map<String, Any>?) {
            delegate.onDPNewsOtherE(newsData)
        }

        override fun onDPNewsOtherB(newsData: Map<String, Any>?) {
            delegate.onDPNewsOtherB(newsData)
        }

        override fun onDPNewsOtherC(newsData: Map<String, Any>?) {
            delegate.onDPNewsOtherC(newsData)
        }

        override fun onDPNewsOtherD(newsData: Map<String, Any>?) {
            delegate.onDPNewsOtherD(newsData)
        }

        /**
         * The delegate's filter result is returned unchanged, including null.
         */
        override fun onDPNewsFilter(newsData: List<Map<String, Any>>?): List<Long>? {
            return delegate.onDPNewsFilter(newsData)
        }

        override fun onDPStickView(context: Context, container: ViewGroup?): View? {
            return delegate.onDPStickView(context, container)
        }

        override fun onDPNewsVideoDetailOrientation(detailData: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(detailData)
        }

        /**
         * The delegate is never consulted here. The method returns true whether data is null, a
         * key is missing, or a cast fails, because any exception from the lookup or from shareText
         * is caught.
         */
        override fun onDPNewsClickShare(data: Map<String, Any>?): Boolean {
            // 实现分享逻辑
            try {
                if (data != null) {
                    // Two values are read from data. The value stored under the first decoded key
                    // becomes the second argument to shareText, and the value under the second key
                    // becomes the first argument. A non-String value throws, and the catch block
                    // absorbs it.
                    val sharedValue = data[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper2.shareText(
                        data[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                        sharedValue as String?
                    )
                }
            } catch (e: Exception) {
            }
            return true
        }
    }

    /**
     * Wraps an IDPAdListener. Each callback calls super first and then the delegate, except
     * onDPAdRequest, which calls only super. onDPAdShow also sends a tracking event.
     */
    class AdListenerWrapper(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {
        override fun onDPAdRequest(adConfig: Map<String, Any>?) {
            super.onDPAdRequest(adConfig)
            if (adConfig != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig
            }
        }

        override fun onDPAdRequestSuccess(adConfig: Map<String, Any>?) {
            super.onDPAdRequestSuccess(adConfig)
            delegate.onDPAdRequestSuccess(adConfig)
            if (adConfig != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig
            }
        }

        override fun onDPAdRequestFail(
            code: Int,
            msg: String?,
            adConfig: Map<String, Any>?
        ) {
            // The order is super, then delegate, then the local message built from adConfig, code
            // and msg. The local step only runs when adConfig is non-null.
            super.onDPAdRequestFail(code, msg, adConfig)
            delegate.onDPAdRequestFail(code, msg, adConfig)
            if (adConfig != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdFillFail(adConfig: Map<String, Any>?) {
            super.onDPAdFillFail(adConfig)
            delegate.onDPAdFillFail(adConfig)
            if (adConfig != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig
            }
        }

        /**
         * The show event is sent with config, but sourceId is temporarily replaced by the ad's id
         * when it is present. For example, if sourceId is "a" and adConfig holds the String "b"
         * under the decoded key, the event is sent with "b" and sourceId is then set back to "a".
         */
        override fun onDPAdShow(adConfig: Map<String, Any>?) {
            super.onDPAdShow(adConfig)
            delegate.onDPAdShow(adConfig)
            val event = EventTracker2.createEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val oldConfig: ContentConfig = config
            val oldSourceId = oldConfig.sourceId
            if (adConfig != null) {
                val id = adConfig[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                // Only a String id replaces sourceId. A null adConfig, a missing key or a
                // non-String value leaves the original sourceId in the event.
                if (id is String) {
                    oldConfig.sourceId = id
                }
            }
            event.setContentConfig(oldConfig).send()
            // The previous value is put back, so the shared config object keeps its original
            // sourceId after the callback.
            oldConfig.sourceId = oldSourceId
        }

        override fun onDPAdClicked(adConfig: Map<String, Any>?) {
            super.onDPAdClicked(adConfig)
            delegate.onDPAdClicked(adConfig)
        }

        override fun onDPAdPlayStart(adConfig: Map<String, Any>?) {
            super.onDPAdPlayStart(adConfig)
            delegate.onDPAdPlayStart(adConfig)
        }

        override fun onDPAdPlayPause(adConfig: Map<String, Any>?) {
            super.onDPAdPlayPause(adConfig)
            delegate.onDPAdPlayPause(adConfig)
        }

        override fun onDPAdPlayContinue(adConfig: Map<String, Any>?) {
            super.onDPAdPlayContinue(adConfig)
            delegate.onDPAdPlayContinue(adConfig)
        }

        override fun onDPAdPlayComplete(adConfig: Map<String, Any>?) {
            super.onDPAdPlayComplete(adConfig)
            delegate.onDPAdPlayComplete(adConfig)
        }
    }
}
