/*
 * Starts two content SDKs behind one lazily created singleton and makes every gated content
 * request wait until they are up. initPangleContent waits for the app's init service and then
 * calls initDpSdk, which first runs initDjxSdk (token, DJX start, user fetch, login) and only
 * after that starts the DP SDK. Drama queries pass through checkDramaInit, and draw and news
 * widgets pass through ensureLoggedIn. When a gate fails, the public method reposts itself after
 * 200 ms until dramaInited or loggedIn lets it through. KS page and episode methods skip the gates
 * and call the KS loader directly.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.ConfigCallback
import unnamed.DPNewsFragmentFactory
import unnamed.DataListener
import unnamed.DebugFlags
import unnamed.DramaActivityTimeTracker
import unnamed.DramaDetailConfig
import unnamed.DramaDetailResult
import unnamed.DramaInfo
import unnamed.DrawWidgetFactory
import unnamed.KeyValueStore
import unnamed.PageNavigator2
import unnamed.RandomStringGenerator
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.ThreadUtils2
import unnamed.UserInfo2
import unnamed.UserPrefs
import unnamed.AppHelper2

/**
 * The private constructor plus the companion's lazy value keeps one shared instance, so the flags
 * below act as process-wide state.
 */
class PangleContentADHelper private constructor() {
    /**
     * Guards initDjxSdk against overlapping runs: while true, a second call fails at once instead
     * of starting the DJX SDK again.
     */
    var initializing = false

    private var appId: String? = null

    /**
     * Gate checked by checkDramaInit both before and after initDjxSdk. This class reads it but
     * never assigns it.
     */
    var dramaInited = false

    /**
     * Re-entry guard for initDpSdk. It is cleared on every exit path: DP start result, DJX failure
     * or an exception.
     */
    private var dpSdkInitializing = false

    /**
     * Holds the success value reported by DPSdk.start; ensureLoggedIn skips all start-up work once
     * it is true.
     */
    private var loggedIn = false

    val contentLoader: DPNewsFragmentFactory = DPNewsFragmentFactory()
    private var drawLoader: DrawWidgetFactory = DrawWidgetFactory()

    private var dramaLoader: DramaLoader = DramaLoader()

    private var dramaKsLoader: DramaKSLoader =
        DramaKSLoader()

    companion object {
        // SYNCHRONIZED lazy means concurrent first callers get the same instance. The JvmName
        // gives Java callers an accessor named instance() alongside getInstance().
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        fun getInstance() = instance
    }

    /**
     * Either callback may be null when called from initPangleContent. The DP SDK is configured
     * here but started only inside the DJX onReady callback.
     */
    private fun initDpSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        // A call made while a start is in progress reports failure at once. Gated callers then
        // retry after 200 ms and eventually see loggedIn set.
        if (dpSdkInitializing) {
            errorCallback?.invoke()
            return
        }
        try {
            dpSdkInitializing = true
            val builder = DPSdkConfig.Builder()
                .debug(DebugFlags.isDebug()) // 调试

            // Resolved before the DJX step so both SDKs use the same app id, which resolveAppId
            // caches.
            val appIdValue = resolveAppId()

            // The DP SDK is only started once the DJX SDK initialisation has finished
            initDjxSdk(context, {
                // The application context is passed rather than the caller's context, so the SDK
                // does not hold onto an activity.
                DPSdk.init(context.applicationContext, appIdValue, builder.build())
                // The flag is cleared only in this result callback, not after initDjxSdk returns,
                // so the guard stays up for the whole asynchronous start.
                DPSdk.start { success, _ ->
                    loggedIn = success
                    if (success) {
                        successCallback?.invoke()
                    } else {
                        errorCallback?.invoke()
                    }
                    // Cleared after the callbacks run, so a retry triggered synchronously from
                    // errorCallback would still be refused by the guard.
                    dpSdkInitializing = false
                }
            }, {
                // A DJX failure is reported without the DP SDK being initialised or started.
                dpSdkInitializing = false
                errorCallback?.invoke()
            })

            // lifecycleRegistered starts true and is flipped here, so the activity time tracker is
            // registered at most once per process. This happens right after the DJX step is
            // launched, whatever its result.
            if (lifecycleRegistered) {
                lifecycleRegistered = false
                AppHelper2.getApplication().registerActivityLifecycleCallbacks(DramaActivityTimeTracker())
            }
        } catch (e: Exception) {
            dpSdkInitializing = false
            errorCallback?.invoke()
        }
    }

    /**
     * onReady means "continue to the next step", not "logged in". It also fires when no token is
     * available, which is why checkDramaInit rechecks dramaInited.
     */
    private fun initDjxSdk(context: Context, onReady: (() -> Unit)?, onFail: (() -> Unit)?) {
        // Overlapping calls fail immediately rather than queuing behind the running one.
        if (initializing) { onFail?.invoke(); return }
        try {
            initializing = true

            val appIdValue = resolveAppId()

            // The rest of the start-up is asynchronous and lives in this callback. The try/catch
            // around it only covers exceptions thrown before requestToken returns.
            KeyValueStore.getInstance().requestToken(object : BooleanCallback<String?> {
                override fun onResult(result: String?) {
                    var token = ""
                    // The token is read from one field of the JSON result. A missing field gives
                    // an empty string through optString.
                    if (!TextUtils.isEmpty(result) && result != null) {
                        token = JSONObject(result).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // Without a token, DJX start and login are skipped entirely. The flag is
                    // cleared and onReady lets the DP SDK start anyway.
                    if (TextUtils.isEmpty(token)) {
                        initializing = false
                        onReady?.invoke()
                        return
                    }
                    val config = DJXSdkConfig.Builder().debug(DebugFlags.isDebug()).build()
                    DJXSdk.init(context.applicationContext, appIdValue, config)

                    // The user profile is fetched only after a successful DJX start. A failed
                    // start clears the flag and reports onFail.
                    DJXSdk.start { success, _ ->
                        if (success) {
                            ComponentManager.getInstance().getConfigManager().getUser(object : ConfigCallback() {
                                override fun onSuccess(userInfo: UserInfo2?) {
                                    // The uid is read from the user service, not from the userInfo
                                    // argument, and falls back to an empty string when
                                    // unavailable.
                                    val uid =
                                        ComponentManager.getInstance().getUserService()?.userInfo?.userId ?: ""
                                    val noise = RandomStringGenerator.randomString()
                                    // Seconds, not milliseconds: a clock of 1_700_000_000_123 ms
                                    // becomes 1_700_000_000.
                                    val ts = System.currentTimeMillis() / 1000
                                    val otherParams = HashMap<String, String>()
                                    otherParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = uid
                                    // The sign string combines the token, a random noise string,
                                    // the timestamp and a one-entry map holding the uid, so each
                                    // login request is freshly signed.
                                    val signString = DJXSdk.service().getSignString(token, noise, ts, otherParams)

                                    // The login outcome is handed to UserLoginCallback with this
                                    // helper and both callbacks. This method does not clear
                                    // initializing on this path itself.
                                    DJXSdk.service().login(signString, UserLoginCallback(this@PangleContentADHelper, onReady, onFail))
                                }

                                override fun onError(errMsg: String?) {
                                    initializing = false
                                    onFail?.invoke()
                                }
                            })
                        } else {
                            initializing = false
                            onFail?.invoke()
                        }
                    }
                }
            })

        } catch (e: Exception) {
            initializing = false
            onFail?.invoke()
        }
    }

    /**
     * Used by the drama query methods. It fails fast in every case it cannot finish now and leaves
     * retrying to the caller.
     */
    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (dramaInited) {
            successCallback()
            return
        }
        // Before the init service is ready, start-up is only scheduled. The current call fails so
        // the caller's 200 ms retry loop keeps polling.
        if (!ComponentManager.getInstance().getInitService().isReady()) {
            initPangleContent(context)
            errorCallback()
            return
        }
        // initDjxSdk calls onReady even when it skipped login, so dramaInited is read again here
        // to decide between success and error.
        initDjxSdk(context, {
            if (dramaInited) {
                successCallback()
            } else {
                errorCallback()
            }
        }, errorCallback)
    }

    /**
     * Same shape as checkDramaInit, but gated on the DP start result and going through initDpSdk,
     * which also runs the DJX step first.
     */
    private fun ensureLoggedIn(context: Context, onReady: () -> Unit, onFail: () -> Unit) {
        if (loggedIn) {
            onReady()
            return
        }
        if (!ComponentManager.getInstance().getInitService().isReady()) {
            initPangleContent(context)
            onFail()
            return
        }
        initDpSdk(context, onReady, onFail)
    }

    /**
     * The result is computed once and cached in appId, so later config changes have no effect.
     * Both candidate ids come from StringDecoder.
     */
    private fun resolveAppId(): String {
        val injectedAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fallbackAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Later calls skip this block and return the cached value.
        if (appId == null) {
            appId = fallbackAppId
            // When the user feature is available, the injected id also needs a config switch to be
            // enabled. Otherwise a valid injected id alone is enough, and in every other case the
            // fallback stays.
            if (UserPrefs.getInstance().isFeatureAvailable()) {
                if (ComponentManager.getInstance().getConfigService().isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && StringValidator.isValid(injectedAppId)) {
                    appId = injectedAppId
                }
            } else {
                if (StringValidator.isValid(injectedAppId)) {
                    appId = injectedAppId
                }
            }
        }
        // appId was assigned in the block above when it was null, so the non-null assertion always
        // has a value to return.
        return appId!!
    }

    /**
     * Public entry point for warm-up: the DP and DJX start waits for the init service, and passing
     * null callbacks means nobody is told the outcome.
     */
    fun initPangleContent(context: Context) {
        ComponentManager.getInstance().getInitService().doWhenReady(context) {
            initDpSdk(context, null, null)
        }
    }

    /**
     * The KS methods below delegate straight to dramaKsLoader with no init gate, so they work
     * independently of the DP and DJX start-up state.
     */
    fun loadContentPageFor(activity: Context, adId: Long, adData: DataListener?, channelImpr: GZKsContentPage.PageListener?, dynamicClick: GZKsContentPage.VideoListener?, onDrawListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        return dramaKsLoader.loadContentPage(activity, adId, adData, channelImpr, dynamicClick, onDrawListener)
    }

    fun createKsPage(adData: DataListener?, channelImpr: GZKsContentPage.PageListener?, dynamicClick: GZKsContentPage.VideoListener?, onDrawListener: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        return dramaKsLoader.loadContentPageWithParams(adData, channelImpr, dynamicClick, onDrawListener)
    }

    fun createKsFeedPage(baseContext: Context?, adId: Long, width: Int, height: Int, kcpBridge: GZKsContentPage.PageInteractListener): GZKsContentPage.PageHolder {
        return dramaKsLoader.createTubePage(baseContext, adId, width, height, kcpBridge)
    }

    /**
     * Despite the names, this one calls pausePlayer on the KS loader, the next calls resumePlayer
     * and clearKsCache calls clearListeners.
     */
    fun releaseKsCache() { dramaKsLoader.pausePlayer() }

    fun releaseKsLoader() { dramaKsLoader.resumePlayer() }

    fun clearKsCache() { dramaKsLoader.clearListeners() }

    fun requestKsEpisodesPage(
        context: Context,
        dramaId: Long,
        page: Int,
        pageSize: Int,
        callBack: ((List<DataListener>) -> Unit)?,
    ) { dramaKsLoader.requestDramaRange(context, dramaId, page, pageSize, callBack) }

    /**
     * Drama queries share one pattern: run through checkDramaInit and, on failure, repost the
     * identical call. The retries have no count limit.
     */
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.searchDramaPaged(query, isFuzzy, page, count, callBack)
        }, {
            // For example, a search made before the init service is ready fails, schedules
            // start-up and reposts every 200 ms. It runs once dramaInited becomes true.
            ThreadUtils2.postDelayed({ searchDrama(context, query, isFuzzy, page, count, callBack) }, 200)
        })
    }

    fun searchDramaSimple(context: Context, query: String, isFuzzy: Boolean, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.searchDramaFirstPage(query, isFuzzy, callBack)
        }, {
            ThreadUtils2.postDelayed({ searchDramaSimple(context, query, isFuzzy, callBack) }, 200)
        })
    }

    fun requestKsEpisode(context: Context, dramaId: Long, id: Long, function: ((DataListener?) -> Unit)?) {
        dramaKsLoader.requestDrama(context, dramaId, id, function)
    }

    fun requestDramaRange(context: Context, dramaId: Long, function: ((List<DataListener>) -> Unit)?) {
        dramaKsLoader.loadAllDramas(context, dramaId, function)
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestDramaById(dramaId, callBack)
        }, {
            ThreadUtils2.postDelayed({ requestDrama(context, dramaId, callBack) }, 200)
        })
    }

    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDrama(callBack)
        }, {
            ThreadUtils2.postDelayed({ requestAllDrama(context, callBack) }, 200)
        })
    }

    fun requestAllDramaPage(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDramaRemote(page, count, callBack)
        }, {
            ThreadUtils2.postDelayed({ requestAllDramaPage(context, page, count, callBack) }, 200)
        })
    }

    /**
     * One-shot switch read and cleared by initDpSdk. It is initialised with the other properties,
     * before any method can run.
     */
    private var lifecycleRegistered = true

    fun requestAllDramaByRecommend(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDramaByRecommend2(callBack)
        }, {
            ThreadUtils2.postDelayed({ requestAllDramaByRecommend(context, callBack) }, 200)
        })
    }

    fun requestAllDramaByRecommendPage(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDramaByRecommendRemote(page, count, callBack)
        }, {
            ThreadUtils2.postDelayed({ requestAllDramaByRecommendPage(context, page, count, callBack) }, 200)
        })
    }

    fun requestDramasByIds(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestDramaByIds(dramaIds, callBack)
        }, {
            ThreadUtils2.postDelayed({ requestDramasByIds(context, dramaIds, callBack) }, 200)
        })
    }

    fun requestEpisodesByIds(context: Context, drama: Long, ids: List<Long>, callBack: ((List<DataListener>) -> Unit)?) {
        dramaKsLoader.requestDramaByIds(context, drama, ids, callBack)
    }

    /**
     * The widget is created synchronously once the gate passes, and its result goes to callBack on
     * that same call.
     */
    fun createDramaDetail(context: Context, gzdpDrama: DramaInfo, dramaDetailConfig: DramaDetailConfig, callBack: (DramaDetailResult) -> Unit) {
        checkDramaInit(context, {
            callBack(dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig))
        }, {
            ThreadUtils2.postDelayed({ createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack) }, 200)
        })
    }

    /**
     * Gated on the DP login instead of the drama flag. Every retry passes the same handler and
     * callback objects again.
     */
    fun buildDrawWidget(context: Context, enableRefresh: Boolean = true, progressBarStyle: Int, quizDrawWidgetHandler: PageNavigator2, callBack: (Fragment, PageNavigator2.DrawWidgetEvent) -> Unit) {
        ensureLoggedIn(context, {
            val adExpMetaInfo = drawLoader.loadDrawWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val widgetEvent = DrawWidgetBridge(adExpMetaInfo)
            val fragmentParam = Fragment()
            // When the loader returns no fragment, a blank Fragment is handed over instead, so
            // callBack always receives a non-null fragment.
            val targetFragment = adExpMetaInfo.fragment ?: fragmentParam
            callBack(targetFragment, widgetEvent)
        }, {
            ThreadUtils2.postDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200)
        })
    }

    /**
     * The caller's contentConfig is changed in place before the gate. Retries pass the same object
     * and reset the same three values.
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureLoggedIn(context, BuildNewsTabsCallback(callBack, this, contentConfig), {
            ThreadUtils2.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200)
        })
    }

    /**
     * Like buildNewsTabsWidget, but the single channelCategory is also passed on to the callback
     * that builds the fragment once logged in.
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.getPlatform()
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ensureLoggedIn(context, BuildNewsOneTabCallback(callBack, this, channelCategory, contentConfig), {
            ThreadUtils2.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200)
        })
    }
}
