/*
 * Coordinates loading and showing ads for one ad position, with behaviour chosen by bits in
 * stateFlags. The mode-setting methods clear those bits, set their own and call loadAd, which
 * either reuses a loader picked from the shared pools or requests a position config; that config
 * reaches FailureListener.onConfigLoaded, which builds an AdCallback chain through requestAd and
 * posts a timeout on mainHandler. Showing goes through showAd, which picks a loader with
 * chooseBestLoader, and requestAd(String) reports each display once per session key using the
 * RequestRecord entries in adCache. releaseResources sets busy, after which loads and shows are
 * ignored.
 */
package unnamed;
import android.os.Looper;
import java.util.Collections;
import java.util.ArrayList;
import android.widget.Toast;
import com.blankj.utilcode.util.ToastUtils;
import android.text.TextUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdLoadController - 广告位加载控制器
 *
 * 从预缓存、实时加载和缓存队列三处的加载器中择优，并处理加载结果与资源释放。
 */
public class AdLoadController {
    public static long DEFAULT_TIMEOUT_MS = 5000;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
        new byte[]{});

    /**
     * Nulled by releaseResources; recreate falls back to the application context when it finds
     * this field empty, and the ReportConfig and Toast calls receive whatever is stored here.
     */
    private Context context;
    /**
     * Copied from adParams.getKey(); getSlotId exposes it so onConfigLoaded can hand it to
     * AdRequestCache in pending-display mode and put it in log lines.
     */
    private final String adSlotId;
    /**
     * Key for every PositionCache lookup, closed-position check and report in this class. The
     * constructor sets it to the position mapped from a product name when AdConfigManager knows
     * adParams' name as a product, otherwise to the name itself.
     */
    private final String positionKey;
    /**
     * Name under which loaded loaders are pooled and this controller's LoaderStore is created and
     * saved. loadAd and selectBestLoader set it to the position id; onConfigLoaded uses the
     * position type as text in modes 64 and 1024.
     */
    public String adPosName;
    /**
     * Caller-supplied slot state: its getReady disables the pre-cache in selectBestLoader, its
     * getFailed feeds ReportConfig.withEnabled and its JSON goes into reports. releaseResources
     * drops it, and showAdWithReporter replaces it only with a non-null value.
     */
    private AdSlotState adRequester;
    /**
     * Listener group built once by createLoadTask around the caller's listener and the listeners
     * list; every success or failure of this controller is reported through it. releaseResources
     * clears its delegate.
     */
    private AdListenerGroup adListener2;
    /**
     * Bound to the main Looper. onConfigLoaded posts the load timeout here and cancelPending
     * removes every callback, so clearing this handler also cancels that timeout.
     */
    private final Handler mainHandler;

    /**
     * Construction parameters; requestAd passes them on as the chain's listener argument and
     * recreate reuses them for the new controller.
     */
    private CacheKey adParams;

    private volatile boolean active;
    /**
     * Set to true by cancelPending after the first load result. Nothing in this class sets it
     * back, so afterwards unregisterTask skips AdRequestCache.failAll and loadAndShow fails at
     * once when no config is cached.
     */
    private boolean destroyed;

    /**
     * Holds the position type from the config, not a count of attempts. getCount, getPriorityText
     * and getRetryCountText return it as text for pool keys; getStatus returns it as an int.
     */
    private int retryCount;
    private static final int FLAG_8 = 1 << 3;

    /**
     * Set to true in onAdClosed and back to false whenever requestAd replaces the chain. In debug
     * builds it decides whether replacing a chain that still holds a finished loader raises the
     * error log and toast.
     */
    private boolean isInitialized;
    /**
     * Callback installed by loadAndShow when no config was cached yet;
     * FailureListener.onConfigLoaded forwards each loaded config to it.
     */
    private ConfigCallback4 callback;

    // 按会话 key 保存的加载条目
    private final Map<String, RequestRecord> adCache = new ConcurrentHashMap<>();
    /**
     * True once showAd has handed a loader to the display path; loadAd resets it. While true,
     * getCurrentLoader falls back to chooseBestLoader when the chain's top loader is missing or
     * expired.
     */
    private boolean adShown = false;
    /**
     * Holder set by setReporter; handleAdResponse replays its item, success or failure, as a
     * config result instead of requesting one.
     */
    private PoolItemHolder reporter;

    private static final int FLAG_2048 = 1 << 11;
    private static final int FLAG_BIT_1 = 1 << 0;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_BIT_512 = 1 << 9;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_1024 = 1 << 10;

    /**
     * Loader last given to the display path by showAd. applyConfig binds it to the current chain,
     * and requestAd(String) reports it instead of the chain's loader when its source tag matches
     * and its eCPM is higher.
     */
    private AdLoader cachedLoader = null;

    /**
     * Loader passed to setLoader. loadAd's bit-32 branch and onConfigLoaded's bit-8 branch rebuild
     * the chain from it; the static getLoader returns this field, not getCurrentLoader.
     */
    private AdLoader currentLoader;
    /**
     * Allows only one full load at a time: loadAd flips it from false to true and gives up if it
     * was already true. cancelPending and unregisterTask clear it, and handleLoadTimeout
     * dispatches a 500 status only while it is still set.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Session key of the current attempt, set by loadAd. It is the name argument for createLoader
     * in chooseBestLoader, the fallback tag when showing without a chain, and the source tag in
     * request reports.
     */
    private String sourceTag;
    private long loadStartTime;
    /**
     * Bit set selecting the controller's mode: 1 full load, 2, 4, 8 preset loader, 16, 32 rebuild
     * from loader, 64 high-eCPM item, 128 preload probe, 256 pending display, 512, 1024 pool
     * holder, 2048. It is zero until a mode-setting method runs, and loadAndShow and showAd do
     * nothing while it is zero.
     */
    private int stateFlags = 0;

    /**
     * Per-position request manager, created in the constructor with positionKey; load results,
     * timeouts, strategies and display records are all routed through it.
     */
    private final AdRequestManager cacheManager;

    // 释放时置为 true
    private final AtomicBoolean busy = new AtomicBoolean();

    /**
     * Position type name from the config; getRequestCount returns it as the key of the pre-cache
     * pool.
     */
    private String adPositionTypeName;
    /**
     * Created lazily by appendLog or getLog and only grown while DebugFlags.isDebug() is true.
     */
    private StringBuilder logBuilder;
    /**
     * Built in the constructor as a fixed prefix plus positionKey; setCurrentTag can replace it.
     */
    private String logTag;
    /**
     * Set to true by requestWithLoader on this controller and on the loader's own controller;
     * isEnabled returns it.
     */
    private boolean bidPending;

    /**
     * Item supplied by configure. notifyResult replays it as the config result, and
     * getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String sessionTag;
    private long loadFinishTime;
    private long cacheTime;
    private long lastShowTime;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param adParams 广告位参数
     */
    public AdLoadController(Context context, @NonNull CacheKey adParams) {
        // Chains to the full constructor with no slot state and no listener.
        this(context, adParams, null, null);
    }

    /**
     * 处理广告响应
     */
    private void handleAdResponse() {
        long l = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},
            new byte[]{}));

        PoolItemHolder reporter = this.reporter;
        if (reporter != null && reporter.getItem() != null) {
            // Fetched here because loadAd returns for bit 1024 before it assigns sourceTag, so the
            // session key of this attempt is read fresh.
            String key = EventReporter5.getSessionKey();
            // 记录条目时间戳
            getOrCreateEntry(key).setTimestamp(SystemClock.uptimeMillis());
            if (this.reporter.getItem().isSuccess()) {
                new FailureListener(this, key).onSuccess(this.reporter.getItem());
            } else {
                new FailureListener(this, key).onResult(-1, this.reporter.getItem().errorMsg);
            }
        } else {
            AdListenerGroup adListener2 = this.adListener2;
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            }
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that FailureListener.onConfigLoaded uses to label the session after a chain
     * has been built.
     */
    public static void invokeReportTrackState(AdLoadController controller, String traceNote) {
        long l = System.currentTimeMillis();
        controller.reportTrackState(traceNote);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从预缓存、实时加载和缓存队列中选择一个广告加载器
     *
     * @return 广告加载器，没有可用的时返回 null
     */
    private AdLoader selectBestLoader(PositionConfigBean positionConfig, boolean preCaching) {
        long l = System.currentTimeMillis();
        String positionId = getPositionId();
        String requestCount = getRequestCount();
        String count = getCount();

        // getCallback() here is the AdSlotState, not the ConfigCallback4; a ready slot state skips
        // the pre-cache pool entirely.
        boolean isBidding = getCallback() != null && getCallback().getReady();

        // 预缓存
        AdLoader cachedLoader;
        // The pre-cache pool is only consulted when AdPositionCache accepts this config for
        // positionKey; the peek is not consuming, and an empty pool triggers prepareLoad so a
        // later call can find one.
        if (!isBidding && AdPositionCache.getInstance().checkPositionConfig(positionKey, positionConfig)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getPoolFactory().peekLoader(requestCount, false);

            if (cachedLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceInfo());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPositionCache.getInstance().prepareLoad(requestCount);
            }
        } else {
            if (isBidding) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            cachedLoader = null;
        }

        // 查找实时加载的广告
        AdLoader currentLoader1 = AdLoaderPool.getStore()
            .getLoader(count, getPositionKey(), getRequestId(), false);
        // Checked separately from the realtime lookup; it takes part in the rule below that can
        // discard a realtime-only winner.
        boolean anyLoader = AdLoaderPool.getStore().isCached(positionId, count);
        if (currentLoader1 != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1.getSourceInfo());
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1.getEcpm());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从缓存队列中查找匹配的广告
        AdLoader findLoader;
        // The cache queue is only searched when the position config enables caching.
        if (positionConfig.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            findLoader = AdLoaderPool.getQueue().getLoader(positionId);
            if (findLoader != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + findLoader.getSourceInfo());
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + findLoader.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            findLoader = null;
        }

        // 在缓存队列、预缓存和实时加载器中择优
        AdLoader bestLoader = pickBetterLoader(findLoader, pickBetterLoader(cachedLoader, currentLoader1));
        // When neither the pre-cache nor the queue produced a loader and the store reports nothing
        // cached for this position, the result is dropped even if the realtime lookup returned
        // one.
        if (cachedLoader == null && findLoader == null && !anyLoader) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // 未选中预缓存广告时，记录其自身与胜出者的 eCPM
            if (cachedLoader != null && bestLoader != cachedLoader) {
                cachedLoader.getStatistics().setSelfEcpm(cachedLoader.getEcpm());
                double ecpm = bestLoader.getEcpm();
                cachedLoader.getStatistics().setWinnerEcpm(ecpm);
            }
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceInfo());
            // With preCaching true the caller only probes for availability, as loadAd and
            // onConfigLoaded do in mode 128, so the winner stays unused and can still be shown
            // later.
            if (!preCaching) {
                bestLoader.markUsed();
            }
            if (bestLoader.isCached()) {
                adPosName = requestCount;
            }
            if (bestLoader.isBidding()) {
                adPosName = count;
            }
            adPosName = positionId;

            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189927603L) {
                System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927603L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 释放处理
     */
    private void releaseResources() {
        long l = System.currentTimeMillis();
        Logger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        busy.set(true);
        AdListenerGroup adListener2 = this.adListener2;
        if (adListener2 != null) {
            adListener2.setDelegate(null);
        }

        // getCurrentLoader may fall back to chooseBestLoader when an ad was shown, so the loader
        // recycled here can come from the pools rather than the chain.
        AdLoader currentLoader1 = getCurrentLoader();
        if (currentLoader1 != null) {
            // The loader is recycled only when AdRequestCache still lets this controller request
            // and the loader has already been used; otherwise the release is only logged.
            if (!AdRequestCache.getInstance().canRequest(this)) {
                Logger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (currentLoader1.isUsed()) {
                Logger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1);
                releaseLoader(currentLoader1);
            }
        }
        // Dropping these lets the Activity context and slot state be collected; recreate copes
        // with the missing context.
        context = null;
        adRequester = null;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns the tag and returns the same value, so the call can be used inside an expression.
     */
    public static String setSourceTag(AdLoadController controller, String sourceTag) {
        long l = System.currentTimeMillis();
        controller.sourceTag = sourceTag;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceTag;
    }

    public static String getSlotId(AdLoadController controller) {
        long l = System.currentTimeMillis();
        String string = controller.adSlotId;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 设置重试次数
     *
     * @param retryCount 重试次数
     */
    public static int setRetryCount(AdLoadController controller, int retryCount) {
        long l = System.currentTimeMillis();
        controller.retryCount = retryCount;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * 交给请求管理器处理后，若仍在加载则分发 500 状态
     *
     * @param currentLoader 当前的Loader
     */
    private void handleLoadTimeout(AdLoader currentLoader) {
        long l = System.currentTimeMillis();
        cacheManager.processResponse(this);
        if (loadingFlag.get()) {
            dispatchLoad(new StatusInfo(500,StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdClosed so requestAd knows the previous ad was closed before its chain is
     * replaced.
     */
    public static boolean setInitialized(AdLoadController controller, boolean initialized) {
        long l = System.currentTimeMillis();
        controller.isInitialized = initialized;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    public static String getSessionTag(AdLoadController controller) {
        long l = System.currentTimeMillis();
        String string = controller.sessionTag;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Exposes the handler so onConfigLoaded can cancel old timeouts and post a new one.
     */
    public static Handler getMainHandler(AdLoadController controller) {
        long l = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    private static final int MAX_RETRIES = 8;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Head of the linked AdCallback chain that loads and shows this position's ads. requestAd,
     * requestWithLoader and loadFromLoader replace it; getCurrentLoader, isChainReady and
     * getChainLength walk it through getNext.
     */
    private AdCallback adChain;
    /**
     * The argument is not read. When a shown loader and a chain both exist, the loader is made
     * part of that chain and takes its position name from its own config; otherwise only a log
     * line is written.
     */
    private void applyConfig(PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cachedLoader != null && adChain != null) {
            cachedLoader.setOwner(adChain);
            if (cachedLoader.getPositionConfig() != null) {
                cachedLoader.setPositionName(cachedLoader.getPositionConfig().getAdPosName());
            }else{
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    /**
     * Returns sdkChosen when chosen is null or has a strictly lower eCPM, and chosen in every
     * other case, including when sdkChosen is null. Example: chosen 4.0, sdkChosen 4.0 returns
     * chosen; chosen 3.0, sdkChosen 4.0 returns sdkChosen.
     */
    private AdLoader pickBetterLoader(AdLoader chosen, AdLoader sdkChosen) {
        long currentTimeMillis = System.currentTimeMillis();
        if (sdkChosen != null) {
            if (chosen == null || chosen.getEcpm() < sdkChosen.getEcpm()) {

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927603L) {

                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return sdkChosen;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927603L) {

                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return chosen;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927603L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return chosen;

    }

    /**
     * Static bridge from FailureListener.onConfigLoaded to the private requestAd that builds the
     * chain for the session key.
     */
    public static void cacheConfig(AdLoadController controller, String positionKey, PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.requestAd(positionKey, config);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    /**
     * Called through runPendingTask on the first load success or failure: removing all handler
     * messages cancels the timeout from onConfigLoaded, loadingFlag is released for the next load,
     * and destroyed is set.
     */
    private void cancelPending() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        destroyed = true;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    /**
     * Target of showAdWithReporter, already on the main thread. It records the request and reports
     * the pair under the chain's placement id before the chain shows, and does nothing after
     * release or when no chain exists.
     */
    private void showAd(Activity activity, int viewId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isBusy() && adChain != null) {
            cacheManager.recordRequest(this, positionKey, adChain.getPlacementId());
            EventReporter5.reportStringPair(positionKey, adChain.getPlacementId());
            adChain.showAd(activity, viewId);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    /**
     * Returns the loader stored by setLoader, which is not necessarily the chain's current loader.
     */
    public static AdLoader getLoader(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return loader;

    }

    /**
     * The selector's first result competes with two loaders from this controller's LoaderStore
     * looked up with adPosName, sourceTag and type 0 or 1. Between the store loaders, type 1 keeps
     * ties; the store winner replaces the selector's pick unless the selector's pick has a
     * strictly higher eCPM. Example: selector 4.0, type 0 6.0, type 1 6.0 gives the type 1 loader.
     */
    private AdLoader chooseBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        AdLoader[] bestLoaders = AdLoaderSelector.selectBestLoaders(positionKey, this, null, true, false);
        // A null or empty selector result leaves only the store loaders, and without adPosName the
        // method returns null.
        if (bestLoaders != null && bestLoaders.length > 0) {
            loader = bestLoaders[0];
        } else {
            loader = null;
        }
        
        if (loader != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
        }
        
        String adPosName = getAdPosName();
        if (adPosName != null) {
            AdLoader loader2 = createLoader(adPosName, sourceTag, 0);
            if (loader2 != null) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
            }
            
            AdLoader loader3 = createLoader(adPosName, sourceTag, 1);
            if (loader3 != null) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
            }
            
            // Keeps the type 1 loader unless it is missing or the type 0 loader beats it strictly.
            if (loader3 == null || loader2 != null && loader2.getEcpm() > loader3.getEcpm()) {
                loader3 = loader2;
            }
            
            // Ties go to the store loader because only a strictly higher eCPM keeps the selector's
            // pick.
            if (loader3 != null && (loader == null || !(loader.getEcpm() > loader3.getEcpm()))) {
                loader = loader3;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927604L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                        return loader;

    }

    /**
     * May be called from any thread; the status is always handled on the main thread by
     * cacheResult.
     */
    private void dispatchLoad(final StatusInfo param) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> cacheResult(param));
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927603L) {

                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

    }

    private static final int BUFFER_SIZE = 256;

    private static final int FLAG_BIT_1024 = 1024;

    private static final int FLAG_BIT_4 = 4;

    /**
     * Used as the bit value 64 that isAutoRefresh tests, which configure sets.
     */
    private static final int DEFAULT_TIMEOUT = 64;

    public static long loadTimeoutMillis = 5000L;

    /**
     * VAdPosId from the latest config. getRequestId returns it as stored, while getPositionId
     * falls back to positionKey when it is empty.
     */
    private String positionId;

    /**
     * Same value as adSlotId; used as the description in ReportConfig requests.
     */
    private final String slotId;


    /**
     * Item given to setCallback; getEcpm returns its weight, and requestAd(String) copies its
     * category, label, weight, name and sequence into reports in mode 4.
     */
    private Item adListener;

    /**
     * Uptime in ms when loadAd reached the real load; requestAd subtracts it to pass the elapsed
     * time to the chain builder.
     */
    private long createTime;

    /**
     * Time given to configure; reports in mode 64 use it as their delay value.
     */
    private long createdAt;

    /**
     * Start time given to configure; notifyResult stamps the session entry with it.
     */
    private long cacheTimeout;

    /**
     * Loads an ad for this position: checks SDK state and blocked positions, tries cached
     * and preloaded loaders, and otherwise starts a fresh request.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Without an initialised SDK the listener is told to fail and nothing else happens.
        if (!AppSdk.isInitialized()) {
            AdListenerGroup listener = this.adListener2;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loads stop for good once the controller has been released.
        if (isBusy()) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new attempt forgets the previous show, so getCurrentLoader stops falling back to
        // pooled loaders until showAd runs again.
        this.active = false;
        this.adShown = false;
        AdConfig7 sourceConfigs = PositionCache.getSourceConfigs();
        // A position named in the config's closed-position list fails at once; an empty or absent
        // list blocks nothing.
        List<String> blockedKeys = sourceConfigs != null ? sourceConfigs.closePositionList : null;
        if (blockedKeys != null && blockedKeys.size() > 0) {
            if (blockedKeys.contains(positionKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.warn(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdListenerGroup listener = this.adListener2;
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The request manager is reset before any mode branch runs, so no state from the previous
        // attempt survives.
        this.cacheManager.reset();
        // Mode 64 requests nothing: a worker thread calls dispatchResult, which replays the item
        // from configure on the main thread.
        if (isAutoRefresh()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor2.getShared().execute(() -> dispatchResult());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Mode 1024 likewise replays the holder given to setReporter through scheduleLoad and
        // handleAdResponse.
        if (isBit1024Set()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor2.getShared().execute(() -> scheduleLoad());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.createTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfig = PositionCache.getPositionConfig(positionKey);
        // With no cached config the strategy type is 0, which only affects the label and the
        // ReportConfig count.
        int bidStrategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ReportConfig.modeLabel(bidStrategyType));
        String sessionKey = EventReporter5.getSessionKey();
        // The session key becomes the source tag, which chooseBestLoader and the reports of this
        // attempt then use.
        this.sourceTag = sessionKey;
        // Only mode 1, set by reloadAll, takes this full path of launch report, request cache,
        // loader reuse and pooled loaders before requesting a config.
        if (isLoadComplete()) {
            Document launchEvent = new Document();
            launchEvent.setPositionId(positionKey);
            launchEvent.setSessionKey(sessionKey);
            EventReporter5.reportLaunch(launchEvent);
            if (positionConfig != null) {
                this.positionId = positionConfig.getVAdPosId();
                this.retryCount = positionConfig.getAdPositionType();
                this.adPositionTypeName = positionConfig.getAdPositionTypeName();
                cacheManager.bindConfig(positionConfig, sessionKey);
                this.adPosName = getPositionId();
                // A non-empty position id lets AdRequestCache take over the request; when it
                // accepts, this controller stops and waits.
                if (!TextUtils.isEmpty(positionId)) {
                    if (AdRequestCache.getInstance().requestAd(positionId, this)) {
                        Logger.verboseChunked(logTag, positionKey + " " + positionId
                                + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927603L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    Logger.verboseChunked(logTag,
                            positionKey + " " + positionId + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }
            // This compare-and-set admits one load at a time; it stays true until a load result,
            // the timeout or handleLoadTimeout ends it.
            if (!loadingFlag.compareAndSet(false, true)) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // isChainReady is true when there is no chain or every link is exhausted. When a link
            // is still active, an idle current loader that clears the eCPM floor and has not
            // expired is reported as loaded again instead of loading anew.
            if (!isChainReady()) {
                AdLoader cachedLoader = getCurrentLoader();
                if (cachedLoader != null && !cachedLoader.isLoading()) {
                    if (!shouldSkipByEcpm(positionConfig, cachedLoader) && !LoaderEntry.checkExpired(cachedLoader)) {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdListenerGroup listener = this.adListener2;
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927603L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
            }
            // getCallback() is the slot state here; its ad id is handed to the request manager
            // before pooled loaders are tried.
            String adId = getCallback() != null ? getCallback().getAdId() : null;
            cacheManager.finishWithId(adId);
            if (positionConfig != null) {
                this.positionId = positionConfig.getVAdPosId();
                this.retryCount = positionConfig.getAdPositionType();
                this.adPositionTypeName = positionConfig.getAdPositionTypeName();
                // preCaching is false, so the winner is marked used and becomes the base of a new
                // chain through requestWithLoader.
                AdLoader bestLoader = selectBestLoader(positionConfig, false);
                if (bestLoader != null && !shouldSkipByEcpm(positionConfig, bestLoader)) {
                    requestWithLoader(positionConfig, bestLoader, sessionKey);
                    // Outside strategy mode one, a config request still follows; this builder sets
                    // no origin, unlike the final request below, which routes its reply to a
                    // FailureListener.
                    if (!ReportConfig.isModeOne(bidStrategyType)) {
                        ReportConfig reportConfig = ReportConfig.newBuilder()
                                .withDescription(slotId)
                                .withName(positionKey)
                                .withTitle(sessionKey)
                                .withWeight(getEcpm())
                                .withLevel(getStateCode())
                                .withCount(bidStrategyType)
                                .build();
                        AdPositionConfigManager.getInstance(context).loadPositionConfig(reportConfig);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927603L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Mode 32, set by applyStateBit32 and restartLoading, rebuilds the chain from the loader
        // given to setLoader and returns even when there is none, without notifying the listener.
        if (hasFlag32() && positionConfig != null) {
            this.positionId = positionConfig.getVAdPosId();
            this.retryCount = positionConfig.getAdPositionType();
            this.adPositionTypeName = positionConfig.getAdPositionTypeName();
            this.adPosName = getPositionId();
            AdLoader loader = currentLoader;
            if (loader != null) {
                loadFromLoader(positionConfig, loader);
                Logger.verboseChunked(logTag, positionKey + " " + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Mode 128 only probes: selectBestLoader with preCaching true leaves the loader unused,
        // and the listener hears onAdLoaded without any chain being built.
        if (hasFlag128() && positionConfig != null) {
            this.positionId = positionConfig.getVAdPosId();
            AdLoader preloadedLoader = selectBestLoader(positionConfig, true);
            if (preloadedLoader != null && !shouldSkipByEcpm(positionConfig, preloadedLoader)) {
                Logger.debugChunked(logTag, positionKey + " " + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cacheManager.applyPreloadStrategy(positionConfig);
                AdListenerGroup listener = this.adListener2;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Stamping the entry before the request lets onConfigLoaded read the stamp back and put it
        // in the full report.
        getOrCreateEntry(sessionKey).setTimestamp(SystemClock.uptimeMillis());
        // The FailureListener set as origin receives the loaded config for this session key, which
        // drives the rest of the load in onConfigLoaded.
        ReportConfig.ReportConfigBuilder builder = ReportConfig.newBuilder()
                .withDescription(slotId)
                .withName(positionKey)
                .withTitle(sessionKey)
                .withWeight(getEcpm())
                .withLevel(getStateCode())
                .withCount(bidStrategyType)
                .withOrigin(new FailureListener(this, sessionKey));
        AdSlotState slotState = adRequester;
        // Appending is enabled only when slot state exists and reports a failure.
        boolean shouldAppend = slotState != null && slotState.getFailed();
        ReportConfig config = builder.withEnabled(shouldAppend).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(config);
        long finalElapsed = System.currentTimeMillis() - startTime;
        if (finalElapsed > 1716189927603L) {
            System.out.println(finalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String adPositionName;

    /**
     * Handed to the listener group in createLoadTask; as a copy-on-write list it can be iterated
     * while addListener appends.
     */
    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private long startRequestAdTime;
    private String cacheAdTagEvent;
    private static final int FLAG_BIT_16 = 1 << 4;
    /**
     * Same bit as hasFlag2048; setCallback sets it.
     */
    private static final int FLAG_BIDDING = 1 << 11;

    /**
     * Builds a chain on top of an already loaded loader. Settings2 carries this controller, the
     * position, listener, context, slot state, strategy id, position type and the reason as title;
     * order is 0 for load mode 0 and 1 otherwise. The chain's onStop is called last, as
     * loadFromLoader and onConfigLoaded also do after building a chain.
     */
    private void requestWithLoader(PositionConfigBean positionConfigBean, AdLoader adLoader, String reason) {
        long startForRequestWithLoader = System.currentTimeMillis();
        Settings2 settings2 = new Settings2();
        settings2.setSource(this);
        settings2.setLabel(positionKey);
        settings2.setBadge(adListener2);
        settings2.setContext(context);
        settings2.setSettings(adRequester);
        settings2.setSummary(positionConfigBean.getStgId());
        settings2.setRank(positionConfigBean.getAdPositionType());
        settings2.setTitle(reason);
        settings2.setOrder(adLoader.getLoadMode() == 0 ? 0 : 1);
        // The loader's own controller may be another instance; it is marked bid-pending, and in
        // mode 64 the loader's statistics take this config's module and position values.
        AdLoadController controller = adLoader.getController();
        if (controller != null) {
            controller.bidPending = true;
            if (controller.hasFlag4() || controller.isAutoRefresh()) {
                if (controller.isAutoRefresh()) {
                    adLoader.getStatistics().setAuthor(positionConfigBean.getModuleId());
                    adLoader.getStatistics().setSummary(positionConfigBean.getModuleName());
                    adLoader.getStatistics().setAdPosName(positionConfigBean.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(positionConfigBean.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
                }
            } else {
                // For controllers in neither mode 4 nor 64, the statistics prefix depends on
                // whether the config came from the local cache.
                if (positionConfigBean.isLocalCacheConfig()) {
                    adLoader.getStatistics().setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatistics().setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
        adChain = ChainedAdLoader.create(settings2, adLoader);
        bidPending = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceInfo().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getStateName());
        // The preload strategy is applied because this chain starts from a pooled loader;
        // loadFromLoader applies the auto strategy instead.
        this.cacheManager.applyPreloadStrategy(positionConfigBean);
        adChain.onStop();
        long elapsed = System.currentTimeMillis() - startForRequestWithLoader;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs on a worker thread from loadAd; notifyResult itself must run on the main thread.
     */
    private void dispatchResult() {
        long startForDispatchResult = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> notifyResult());
        long elapsed = System.currentTimeMillis() - startForDispatchResult;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Variant of requestWithLoader for the loader given to setLoader: the title is the loader's
     * fail reason, no bid-pending mark or statistics tagging is applied, and the auto strategy is
     * used.
     */
    private void loadFromLoader(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startForLoadFromLoader = System.currentTimeMillis();
        Settings2 settings2 = new Settings2();
        settings2.setSource(this);
        settings2.setLabel(positionKey);
        settings2.setBadge(adListener2);
        settings2.setContext(context);
        settings2.setSettings(adRequester);
        settings2.setSummary(positionConfigBean.getStgId());
        settings2.setRank(positionConfigBean.getAdPositionType());
        settings2.setOrder(adLoader.getLoadMode() == 0 ? 0 : 1);
        settings2.setTitle(adLoader.getFailReason());
        adChain = ChainedAdLoader.create(settings2, adLoader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceInfo().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getStateName());
        this.cacheManager.applyAutoStrategy(positionConfigBean);
        adChain.onStop();
        long elapsed = System.currentTimeMillis() - startForLoadFromLoader;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs on a worker thread from loadAd; handleAdResponse itself must run on the main thread.
     */
    private void scheduleLoad() {
        long startForScheduleLoad = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> handleAdResponse());
        long elapsed = System.currentTimeMillis() - startForScheduleLoad;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String setPositionId(AdLoadController controller, String positionId) {
        long startForSetPositionId = System.currentTimeMillis();
        controller.positionId = positionId;
        long elapsed = System.currentTimeMillis() - startForSetPositionId;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    /**
     * Returns the ConfigCallback4 from loadAndShow, unlike the instance getCallback(), which
     * returns the slot state.
     */
    public static ConfigCallback4 getCallback(AdLoadController controller) {
        long startForGetCallback = System.currentTimeMillis();
        ConfigCallback4 callback = controller.callback;
        long elapsed = System.currentTimeMillis() - startForGetCallback;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdRequestManager getCacheManager(AdLoadController controller) {
        long startForGetCacheManager = System.currentTimeMillis();
        AdRequestManager cacheManager = controller.cacheManager;
        long elapsed = System.currentTimeMillis() - startForGetCacheManager;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cacheManager;
    }

    /**
     * Sorts the chain's links into those with fewer than two loaders and those with more, stopping
     * once both kinds have been seen. The label depends only on whether a multi-loader link exists
     * and whether the head is an AdLoadController2, and it becomes the session entry's name for
     * getEntryLabel and the display report.
     */
    private void reportTrackState(String sessionKey) {
        long startForReportTrackState = System.currentTimeMillis();
        boolean isAggregation = adChain instanceof AdLoadController2;
        boolean hasSingle = false;
        boolean hasChained = false;
        AdCallback chain = adChain;
        // Walk the chain until both a single-loader and a multi-loader link have been seen
        while (chain != null && (!hasSingle || !hasChained)) {
            if (chain.getLoaderCount() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else {
                if (!hasChained) {
                    hasChained = true;
                }
            }
            chain = chain.getNext();
        }
        String stage;
        if (hasChained) {
            stage = isAggregation ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            stage = isAggregation ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        getOrCreateEntry(sessionKey).setName(stage);
        long elapsed = System.currentTimeMillis() - startForReportTrackState;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Mode 64 counterpart of handleAdResponse: the item from configure is replayed through a
     * FailureListener, and the session entry is stamped with the start time given to configure
     * instead of the current uptime.
     */
    private void notifyResult() {
        long startForNotifyResult = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem prev = highEcpmItem;
        if (prev != null) {
            String sessionKey = EventReporter5.getSessionKey();
            getOrCreateEntry(sessionKey).setTimestamp(cacheTimeout);
            if (prev.isSuccess()) {
                new FailureListener(this, sessionKey).onSuccess(prev);
            } else {
                new FailureListener(this, sessionKey).onResult(-1, prev.errorMsg);
            }
        } else {
            AdListenerGroup adListener2 = this.adListener2;
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startForNotifyResult;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isDestroyed(AdLoadController controller) {
        long startForIsDestroyed = System.currentTimeMillis();
        boolean destroyed = controller.destroyed;
        long elapsed = System.currentTimeMillis() - startForIsDestroyed;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return destroyed;
    }

    public static String getPositionKey(AdLoadController controller) {
        long startForGetPositionKey = System.currentTimeMillis();
        String positionKey = controller.positionKey;
        long elapsed = System.currentTimeMillis() - startForGetPositionKey;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionKey;
    }

    /**
     * Static bridge for onConfigLoaded's bit-8 branch to rebuild the chain from the preset loader.
     */
    public static void requestAd(AdLoadController controller, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startForRequestAd = System.currentTimeMillis();
        controller.loadFromLoader(positionConfigBean, adLoader);
        long elapsed = System.currentTimeMillis() - startForRequestAd;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called by the listener group on every load result so the timeout is cancelled and
     * loadingFlag released.
     */
    public static void runPendingTask(AdLoadController controller) {
        long startForRunPendingTask = System.currentTimeMillis();
        controller.cancelPending();
        long elapsed = System.currentTimeMillis() - startForRunPendingTask;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 重置加载标记，未销毁时从请求缓存中移除当前控制器。
     */
    private void unregisterTask() {
        // Runs when the timeout posted by onConfigLoaded fires.
        long startForUnregisterTask = System.currentTimeMillis();
        loadingFlag.compareAndSet(true, false);
        if (!destroyed) {
            AdRequestCache.getInstance().failAll(this);
        }
        long elapsed = System.currentTimeMillis() - startForUnregisterTask;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static bridge for onConfigLoaded's pending-display branch to start a chain from a pooled
     * loader.
     */
    public static void startLoad(AdLoadController controller, PositionConfigBean positionConfigBean, AdLoader adLoader, String reason) {
        long startForStartLoad = System.currentTimeMillis();
        controller.requestWithLoader(positionConfigBean, adLoader, reason);
        long elapsed = System.currentTimeMillis() - startForStartLoad;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * @param positionConfigBean 本次拉取广告的广告位，为空时按广告位key查找
     * @param adHttpCode         请求返回码
     */
    private void reportAdRequest(PositionConfigBean positionConfigBean, int adHttpCode) {
        // The slot state supplies the ad id and JSON first; the position config, cached when none
        // is given, then overwrites the ad id and position id with its own values.
        long startForReportAdRequest = System.currentTimeMillis();
        Document document = new Document();
        AdSlotState adSlotState = this.adRequester;
        if (adSlotState != null) {
            document.setAdId(adSlotState.getAdId());
            document.setPositionId(positionKey);
            document.setSubtitle2(adRequester.getAdId());
            document.setPayload(adRequester.getJson());
        }
        if (positionConfigBean == null) {
            positionConfigBean = PositionCache.getPositionConfig(positionKey);
        }

        if (positionConfigBean != null) {
            document.setSlotCode(positionConfigBean.getCpAdPosId());
            document.setAdId(positionConfigBean.getVAdPosId());
            document.setAdType(positionConfigBean.getVadPosName());
            document.setPositionId(positionConfigBean.getAdPosName());
            document.setAdPositionType(positionConfigBean.getAdPositionType());
            document.setTargetUrl(positionConfigBean.getAdPositionTypeName());

            document.setGroup(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // showAd passes its showDepth here, so this field carries that number.
            document.setSummary3(String.valueOf(adHttpCode)); // 请求code码

            document.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
            document.setStrategyId(positionConfigBean.getStgId());
            document.setReference(positionConfigBean.getStgName());
            document.setGenre(positionConfigBean.getCrowdId());

            document.setAuthor(positionConfigBean.getModuleId());
            document.setSummary(positionConfigBean.getModuleName());

            document.setPriority(positionConfigBean.getEcpmLimit());

            document.setSourceTag(sourceTag);

        }

        // Sent as event 701 together with the request manager's current AdSession.
        EventReporter5.reportEvent(document, getConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startForReportAdRequest;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Main-thread end of dispatchLoad: the status is paired with the loader current at the time it
     * is handled.
     */
    private void cacheResult(StatusInfo statusInfo) {
        long startForCacheResult = System.currentTimeMillis();
        cacheManager.onLoaderResult(this, getCurrentLoader(), statusInfo);
        long elapsed = System.currentTimeMillis() - startForCacheResult;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * ORs in the bits. Example: stateFlags 2 with flags 512 gives 514.
     */
    private void addFlags(int flags) {
        long startForAddFlags = System.currentTimeMillis();
        stateFlags = flags | stateFlags;
        long elapsed = System.currentTimeMillis() - startForAddFlags;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Page count by mode: bit 4 gives 3, bit 64 gives 4; with bit 2 or 16, bit 256 gives 1, bit
     * 512 or 2048 gives 2, anything else 0; without those bits 0. Example: applyStateBit512 sets
     * 514, giving 2.
     */
    private void fillReportState(Document metrics, AdSession requestConfig) {
        long startForFillReportState = System.currentTimeMillis();
        metrics.setUserAgent(requestConfig.getUserAgent());
        if (hasFlag4()) {
            metrics.setPageCount(3);
        } else if (isAutoRefresh()) {
            metrics.setPageCount(4);
        } else if (hasFlag2() || hasFlag16()) {
            if (isPendingDisplay()) {
                metrics.setPageCount(1);
            } else if (hasFlag512()) {
                metrics.setPageCount(2);
            } else if (hasFlag2048()) {
                metrics.setPageCount(2);
            } else {
                metrics.setPageCount(0);
            }
        } else {
            metrics.setPageCount(0);
        }
        long elapsed = System.currentTimeMillis() - startForFillReportState;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    // 处理来自加载器的广告响应
    public static void handleLoadResult(AdLoadController controller, StatusInfo statusInfo) {
        long startForHandleLoadResult = System.currentTimeMillis();
        controller.dispatchLoad(statusInfo);
        long elapsed = System.currentTimeMillis() - startForHandleLoadResult;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 返回广告源链
    public static AdCallback getAdChain(AdLoadController controller) {
        long startForGetAdChain = System.currentTimeMillis();
        AdCallback adChain = controller.adChain;
        long elapsed = System.currentTimeMillis() - startForGetAdChain;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adChain;
    }
    /**
     * When true, showAd passes the current loader straight to the display path; onConfigLoaded
     * sets it to false after each new chain.
     */
    private boolean showCached;
    /**
     * Per-controller LoaderStore, created on first use by getOrCreateCache.
     */
    private LoaderStore cache;
    private int adPositionType;

    /**
     * Static bridge used by the ConfigCallback4 in loadAndShow to show once a config is available.
     */
    public static void showAdTimed(AdLoadController controller, Activity activity, int showDepth, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showAd(activity, showDepth, positionConfig);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getAdRequester(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adRequester = controller.adRequester;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequester;
    }

    /**
     * Assigns the value and returns it; onConfigLoaded uses it to switch off direct showing.
     */
    public static boolean setShowCached(AdLoadController controller, boolean showCached) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.showCached = showCached;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCached;
    }

    /**
     * Static bridge from FailureListener.onConfigLoaded to the private selectBestLoader.
     */
    public static AdLoader selectBestLoader(AdLoadController controller, PositionConfigBean positionConfig, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = controller.selectBestLoader(positionConfig, flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Discards the current loader chain and builds a new one for the given position.
    private void requestAd(String requestId, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing happens when the config has neither an ad config nor a bid strategy; the
        // existing chain is then left as it is.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdCallback adChain = this.adChain;
        if (adChain != null) {
            // In debug builds, replacing a chain whose finished loader was never closed logs two
            // errors and shows a toast before the chain is released.
            if (AppSdk.isDebugMode()) {
                AdLoader currentLoader = getCurrentLoader();
                if (currentLoader != null && !currentLoader.isLoading() && !isInitialized) {
                    Logger.error(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Logger.error(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The old chain is always released before a new one is built, and the closed marker
            // starts over for the new chain.
            isInitialized = false;
            this.adChain.release();
        }
        long elapsedSinceInit = SystemClock.uptimeMillis() - createTime;
        // Bidding is enabled whenever any of bits 2, 4, 16, 64 or 1024 is set.
        boolean flag = hasFlag2() || hasFlag4() || hasFlag16() || isAutoRefresh() || isBit1024Set();
        AdLoaderManager.LoadParams loadParams = new AdLoaderManager.LoadParams();
        loadParams.adSlotName = requestId;
        // configKey is the product name from the constructor, or null when the position was named
        // directly.
        loadParams.requestId = this.configKey;
        loadParams.useBidding = flag;
        loadParams.context = context;
        loadParams.adContext = this;
        loadParams.positionConfig = positionConfig;
        loadParams.adListener = adParams;
        // Milliseconds since loadAd reached the real load; it reflects the last createTime, which
        // loadAd's early-return modes do not update.
        loadParams.requestTime = elapsedSinceInit;
        this.adChain = AdLoaderManager.buildAdChain(loadParams);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCreatedAt(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = controller.createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }

    /**
     * Builds a fresh controller for the same parameters and slot state after clearing the slot
     * state's JSON. The new controller's listener group starts without a direct listener and with
     * an empty list, so listeners added to the old one do not carry over.
     */
    public static AdLoadController recreate(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppSdk.getAppContext();
        }
        AdSlotState adRequester = controller.adRequester;
        if (adRequester != null) {
            adRequester.clearJson();
        }
        AdLoadController newController = new AdLoadController(context, controller.adParams, controller.adRequester);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }

    public static String getLogTag(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Shows after a config is known. With showCached set, the current loader is marked shown and
     * the display goes through the chain via showAd2. Otherwise the best loader is taken from
     * chooseBestLoader, and if none is idle and above the eCPM floor, a request event is reported
     * and the listener gets a 701 error.
     */
    private void showAd(Activity activity, int showDepth, PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionKey)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.adChain != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(showCached)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        // A released controller, no mode bits or a null config ends the call without any callback
        // to the listener.
        if (!isBusy() && stateFlags != 0 && positionConfig != null) {
            AdLoader currentLoader = getCurrentLoader();
            if (showCached && currentLoader != null) {
                adShown = true;
                cachedLoader = currentLoader;
                showAd2(activity, showDepth);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            positionId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            AdLoader bestLoader = chooseBestLoader();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader);
            if (bestLoader != null && !bestLoader.isLoading() && !shouldSkipByEcpm(positionConfig, bestLoader)) {
                Logger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.liilli1iI()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.isCached()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.ilIlI11i()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.getStatus()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestLoader.isUsed()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
                // A pooled loader is first passed through its I1ii call with the activity, this
                // controller, slot state, source tag and listener group; the loader it returns is
                // shown and joined to the current chain, and a null return leads to the failure
                // path.
                if (bestLoader.isCached()) {
                    bestLoader = bestLoader.I1ii(activity, this, adRequester, sourceTag, adListener2);
                    if (bestLoader != null) {
                        AdCallback adChain = this.adChain;
                        if (adChain != null) {
                            bestLoader.setOwner(adChain);
                        }
                    }
                }
                if (bestLoader != null) {
                    cacheManager.recordRequest(this, positionKey, sourceTag);
                    adShown = true;
                    cachedLoader = bestLoader;
                    AdCallback adChain = this.adChain;
                    String tag;
                    // The chain's source key is preferred as the reporting tag; without a chain
                    // the session source tag is used.
                    if (adChain != null) {
                        tag = adChain.sourceKey;
                    } else {
                        tag = getSourceTag();
                    }
                    EventReporter5.reportStringPair(positionKey, tag);
                    bestLoader.show(activity, showDepth);
                    // Only an entry already marked running by requestAd(String) leads to
                    // applyConfig here.
                    RequestRecord config = getOrCreateEntry(tag);
                    if (config != null && config.isRunning()) {
                        applyConfig(positionConfig);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716189927604L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            reportAdRequest(positionConfig, showDepth);
            if (adListener2 != null) {
                StatusInfo error = new StatusInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adListener2.onAdErrorDetail(error);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927604L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only if every bit of flag is set. Example: stateFlags 514 gives true for 512 and false
     * for 256; a flag of 0 is always true.
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null loader is ignored; otherwise the loader is recycled.
     */
    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927604L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.getOwner();
        loader.recycle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode-setting methods call this before adding their own bits, so modes from earlier calls
     * never combine; resetPending16 is the one method that adds a bit without it.
     */
    private void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static AdListenerGroup getAdListener(AdLoadController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListenerGroup adListener = controller.adListener2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

  private static final int FLAG_BIT_8 = 8;
  private static final int FLAG_BIT_2048 = 2048;
  private static final int FLAG_BIT_2 = 2;
  private static final int FLAG_BIT_32 = 32;

  // 清除指定的状态位
  private void clearFlags(int flag) {
    long _lt = System.currentTimeMillis();
    try {
      stateFlags = ~flag & stateFlags;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Called by the delayed timeout runnable posted in onConfigLoaded.
   */
  public static void callHandlePendingState(AdLoadController controller) {
    long _lt = System.currentTimeMillis();
    try {
      controller.unregisterTask();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Returns positionId as stored, possibly null or empty, unlike getPositionId.
   */
  public String getRequestId() {
    long _lt = System.currentTimeMillis();
    try {
    
      return positionId;
    
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  public String getPositionKey() {
    long _lt = System.currentTimeMillis();
    try {
      return positionKey;

    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Position type as text; selectBestLoader(boolean, boolean) uses it as the registry key.
   */
  public String getPriorityText() {
    long _lt = System.currentTimeMillis();
    try {
      return String.valueOf(retryCount);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Bit 1, set by reloadAll, enables the full load path and the position reports in the listener
   * group.
   */
  public boolean isLoadComplete() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(FLAG_BIT_1);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Bit 256, set by applyStateBit256.
   */
  public boolean isPendingDisplay() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(256);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Bit 64, set by configure; it also chooses the registry as this controller's LoaderStore and
   * the pool factory when loaded ads are pooled.
   */
  public boolean isAutoRefresh() {
    long _lt = System.currentTimeMillis();
    try {
      return hasFlag(DEFAULT_TIMEOUT);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Mode 8: the loader is stored before loadAd so that onConfigLoaded can rebuild the chain from
   * it.
   */
  public void setLoader(AdLoader source) {
    long _lt = System.currentTimeMillis();
    try {
      resetState();
      addFlags(FLAG_BIT_8);
      currentLoader = source;
      loadAd();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * False when there is no chain; otherwise the chain head decides whether node is its first
   * loader.
   */
  public boolean offerLoader(AdLoader node) {
    long _lt = System.currentTimeMillis();
    try {
      AdCallback chain = adChain;
      return chain != null && chain.isFirstLoader(node);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  // 获取日志标签
  public String getLogTag() {
    long _lt = System.currentTimeMillis();
    try {
      return logTag;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927602L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * An empty chain counts as ready; a single link that is not exhausted makes the whole chain not
   * ready.
   */
  public boolean isChainReady() {
    long _lt = System.currentTimeMillis();
    try {
      AdCallback node = adChain;
      if (node == null) {
        return true;
      }
      while (node != null) {
        if (!node.isExhausted()) {
          return false;
        }
        node = node.getNext();
      }
      return true;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Null when there is no current loader.
   */
  public AdBaseController getAdData() {
    long _lt = System.currentTimeMillis();
    try {
      AdBaseController cache = null;
      AdLoader loader = getCurrentLoader();
      if (loader != null)
        cache = loader.getAdSource();
      return cache;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Mode 2048: the item is stored before loadAd, so getEcpm already returns its weight in the
   * reports of this load.
   */
  public void setCallback(Item positionConfigCallback) {
    long _lt = System.currentTimeMillis();
    try {
      resetState();
      addFlags(FLAG_BIDDING);
      adListener = positionConfigCallback;
      loadAd();
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }


  /**
   * Ignored after release or before any mode-setting method has run. With a cached config the ad
   * is shown at once. Otherwise a ConfigCallback4 is installed that shows with the config it
   * receives and turns an error result into a StatusInfo for the listener group; onConfigLoaded
   * forwards loaded configs to it. The int argument is passed on as the show depth.
   */
  public void loadAndShow(final Activity activity, final int adRequester) {
    long _lt = System.currentTimeMillis();
    try {
      if (isBusy() || stateFlags == 0) {
        return;
      }
      PositionConfigBean cfg = PositionCache.getPositionConfig(positionKey);
      if (cfg == null) {
        // Replaces any callback from an earlier call, so only the latest pending show receives the
        // config.
        callback = new ConfigCallback4() {
          @Override
          public void notifyPositionFailed(PositionConfigBean cfg) {
            long _lt = System.currentTimeMillis();
            try {
              AdLoadController.showAdTimed(AdLoadController.this, activity, adRequester, cfg);
            } finally {
              long _duration = System.currentTimeMillis() - _lt;
              if (_duration > 1716189927600L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

          }

          @Override
          public void onResult(int code, String errMsg) {
            long _lt = System.currentTimeMillis();
            try {
              if (AdLoadController.getAdListener(AdLoadController.this) != null) {
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.setCode(code);
                statusInfo.setMessage(errMsg);
                AdLoadController.getAdListener(AdLoadController.this).onAdErrorDetail(statusInfo);
              }
            } finally {
              long _duration = System.currentTimeMillis() - _lt;
              if (_duration > 1716189927600L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }

          }
        };
        // Once a load result has been seen the callback is answered at once with code 701 instead
        // of waiting.
        if (destroyed) {
          Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
          callback.onResult(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        } else {
          Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        }
      } else {
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        showAd(activity, adRequester, cfg);
      }
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }

  /**
   * Stores the slot state, then shows through the chain with index -1.
   */
  public void show2(Activity activity, AdSlotState adRequester) {
    long _lt = System.currentTimeMillis();
    try {
      showAdWithReporter(activity, -1, adRequester);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }


  public String getSourceTag() {
    long _lt = System.currentTimeMillis();
    try {
      return sourceTag;
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927604L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

  }

  /**
   * 创建加载监听器
   */
  public void createLoadTask(final AdListener5 listener) {
    long _lt = System.currentTimeMillis();
    try {
      adListener2 = new AdListenerGroup(listener, listeners) {

        @Override
        public void onAdRelease() {
          long _lt = System.currentTimeMillis();
          try {
            AdReporter2.reportPosition(AdLoadController.getPositionKey(AdLoadController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current loader is handed to the request manager on a worker thread while the
            // release continues.
            ThreadUtils3.executeOnWorker(() -> applyCurrentLoader());
            super.onAdRelease();
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        private void applyCurrentLoader() {
          long _lt = System.currentTimeMillis();
          try {
            AdLoadController.getCacheManager(AdLoadController.this)
                .applyLoaderOk(AdLoadController.this, AdLoadController.this.getCurrentLoader());
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdErrorDetail(StatusInfo statusInfo) {
          long _lt = System.currentTimeMillis();
          try {
            AdReporter2.reportAdSource(AdLoadController.getPositionKey(AdLoadController.this), statusInfo);
            // The error status also reaches the request manager, on the main thread.
            AdLoadController.handleLoadResult(AdLoadController.this, statusInfo);
            super.onAdErrorDetail(statusInfo);
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdClosed() {
          long _lt = System.currentTimeMillis();
          try {
            // Marks the ad as closed so requestAd can replace the chain without the debug warning.
            AdLoadController.setInitialized(AdLoadController.this, true);
            super.onAdClosed();
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdLoaded() {
          long _lt = System.currentTimeMillis();
          try {
            AdLoader loader = AdLoadController.this.getCurrentLoader();
            Logger.debugChunked(AdLoadController.getLogTag(AdLoadController.this), "" + AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getEcpm() : -1));

            // A bidding loader below the floor is turned into a failure; onAdFailed then cancels
            // the timeout, and the listeners never hear onAdLoaded.
            if (AdLoadController.this.shouldSkipByEcpm(null, loader)) {
              onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
              return;
            }
            if (AdLoadController.this.isLoadComplete()) {
              AdReporter2.reportLoader(AdLoadController.getPositionKey(AdLoadController.this), AdLoadController.this.getCurrentLoader());
            }
            // Cancels the timeout and releases loadingFlag before the listeners are told.
            AdLoadController.runPendingTask(AdLoadController.this);
            super.onAdLoaded();
            // After release, a loaded ad that has not expired, was not shown and allows caching is
            // kept in the pool factory in mode 64, otherwise in the queue, under adPosName.
            if (AdLoadController.this.isBusy() && loader != null && !loader.isExpired() && !loader.isShown() && loader.getCacheMinutes() != 0) {
              if (AdLoadController.this.isAutoRefresh()) {
                AdLoaderPool.getPoolFactory().cacheLoader(AdLoadController.this.adPosName, loader);
              } else {
                AdLoaderPool.getQueue().cacheLoader(AdLoadController.this.adPosName, loader);
              }
            }
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        }

        @Override
        public void onAdFailed(String message) {
          long _lt = System.currentTimeMillis();
          try {
            Logger.debugChunked(AdLoadController.getLogTag(AdLoadController.this), AdLoadController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdLoadController.this.isLoadComplete()) {
              AdReporter2.reportPosition(AdLoadController.getPositionKey(AdLoadController.this), message);
            }
            AdLoadController.runPendingTask(AdLoadController.this);

            // active becomes true only when the message equals one fixed failure text.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
              AdLoadController.this.active = true;
            }
            super.onAdFailed(message);
          } finally {
            long _duration = System.currentTimeMillis() - _lt;
            if (_duration > 1716189927600L) {
              System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

        }
      };
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Listeners added here receive events through the group built in createLoadTask.
   */
  public void addListener(AdListener5 listener) {
    long _lt = System.currentTimeMillis();
    try {
      listeners.add(listener);
    } finally {
      long _duration = System.currentTimeMillis() - _lt;
      if (_duration > 1716189927603L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

    /**
     * Counts the links from the head, or from an AdLoadController2's owner when the head is one.
     * Example: three links give 3 and no chain gives 0; onConfigLoaded multiplies the timeout by
     * this count.
     */
    public int getChainLength() {
        long __start = System.currentTimeMillis();
        AdCallback current = adChain;
        if (current instanceof AdLoadController2) {
            current = ((AdLoadController2) current).getOwner();
        }
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return count;
    }

    public boolean hasFlag128() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Modes 512 and 32: loadAd rebuilds the chain from the loader given to setLoader; the state
     * code reported for this mode is 5.
     */
    public void restartLoading() {
        long __start = System.currentTimeMillis();
        resetState();
        addFlags(512);
        addFlags(32);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * False when there is no current loader.
     */
    public boolean isLoaderReady() {
        long __start = System.currentTimeMillis();
        boolean result =
                getCurrentLoader() != null && getCurrentLoader().isReady();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * In debug builds a toast is shown first; then the slot state's ad id, or null, is handed to
     * the request manager.
     */
    @Deprecated
    public void notifyLoadResult() {
        long __start = System.currentTimeMillis();
        if (AppSdk.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[] {  }, new byte[] {  }), Toast.LENGTH_SHORT).show();
        }
        cacheManager.finishWithId(adRequester != null ? adRequester.getAdId() : null);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns the entry's level, which incrementClickCount raises; an entry is created when
     * absent.
     */
    public int getPositionCount(String positionId) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        int result = state.getLevel();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Callable from any thread: the slot state is replaced only by a non-null value, and the chain
     * shows on the main thread.
     */
    public void showAdWithReporter(
            Activity activity, int index, AdSlotState requester) {
        long __start = System.currentTimeMillis();
        if (requester != null) {
            adRequester = requester;
        }
        ThreadUtils3.postOnMainThread(() -> {
            showAd(activity, index);
        });
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag512() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * False without a chain or when the chain reports no support; otherwise true unless the
     * current loader bids below the floor.
     */
    public boolean canShowLoader() {
        long __start = System.currentTimeMillis();
        if (adChain == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        if (!adChain.isSupported()) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        boolean shouldSkip = shouldSkipByEcpm(null, getCurrentLoader());
        boolean result = !shouldSkip;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Current AdSession from the request manager, attached to reports.
     */
    public AdSession getConfig() {
        long __start = System.currentTimeMillis();
        AdSession result = cacheManager.getAdRequest();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Mode 1, the only mode that takes loadAd's full path of request cache, loader reuse and
     * pooled loaders.
     */
    public void reloadAll() {
        long __start = System.currentTimeMillis();
        Logger.debugChunked(
                logTag, this + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        resetState();
        addFlags(1);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Shows through the chain with index -1 and keeps the current slot state.
     */
    public void loadForActivity(Activity activity) {
        long __start = System.currentTimeMillis();
        showAdWithReporter(activity, -1, null);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Stores the limit as the entry's count, which requestAd(String) reports as its total.
     */
    public void setPositionLimit(String positionId, int limit) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        state.setCount(limit);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The loader argument is not read by handleLoadTimeout.
     */
    public void loadLoader() {
        long __start = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        handleLoadTimeout(loader);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag16() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Null until setCallback has supplied an item; the value feeds ReportConfig.withWeight and the
     * settings document.
     */
    public Double getEcpm() {
        long __start = System.currentTimeMillis();
        if (adListener == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927602L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return null;
        }
        Double result = adListener.getWeight();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Mode 2: no loadAd shortcut applies, so a config is requested and the chain is built with
     * bidding enabled.
     */
    public void resetLoadState() {
        long __start = System.currentTimeMillis();
        resetState();
        addFlags(2);
        loadAd();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Stores the loader in this controller's own LoaderStore, which reportToLoader later saves to
     * a shared pool.
     */
    public void cacheLoader(String positionId, AdLoader loader) {
        long __start = System.currentTimeMillis();
        getOrCreateCache().cacheLoader(positionId, loader);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean hasFlag2048() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(2048);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Adds bit 16 to the current mode without resetting it or starting a load.
     */
    public void resetPending16() {
        long __start = System.currentTimeMillis();
        addFlags(16);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The kind of store is fixed by the flags at the first call, bit 1024 before bit 64 before the
     * queue, and it is keyed by adPosName at that moment; later mode or name changes do not
     * replace it.
     */
    public LoaderStore getOrCreateCache() {
        long __start = System.currentTimeMillis();
        if (cache != null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927603L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return cache;
        }
        if (isBit1024Set()) {
            cache = AdLoaderPool.createCache(adPosName);
        } else if (isAutoRefresh()) {
            cache = AdLoaderPool.createRegistry(adPosName);
        } else {
            cache = AdLoaderPool.createQueue(adPosName);
        }
        LoaderStore result = cache;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    public AdInfo3 getLoaderInfo() {
        long __start = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdInfo3 result = loader.getInfo();
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1716189927604L) {
                System.out.println(
                        __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return result;
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927604L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return null;
    }

    /**
     * The visible flag is fixed when the entry is created, from AdConfigManager's decision for
     * positionKey.
     */
    public boolean isPositionEnabled(String positionId) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        boolean result = state.isVisible();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * The top loader of the chain is returned. Because of the fallback below, after a show any
     * caller, including releaseResources and handleAdClosed, may get a pooled loader instead.
     */
    public AdLoader getCurrentLoader() {
        long __start = System.currentTimeMillis();
        AdLoader loader =
                adChain != null ? adChain.getTopLoader() : null;
        if (loader != null) {
            Logger.info(
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                    StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getSourceName() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getPositionId() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getEcpm() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getPriority() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getWeight() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getAdStyle() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            loader.getStateName() +
                            StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                            adChain.getPlacementId());
        }
        // Fall back to the best candidate when the chain has no usable loader
        if (adShown) {
            if (loader == null || loader.isExpired()) {
                loader = chooseBestLoader();
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return loader;
    }

    /**
     * Bit 4; isBit4Set tests the same bit.
     */
    public boolean hasFlag4() {
        long __start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Returns an empty string when nothing was logged, for example with debugging off.
     */
    public String getLog() {
        long __start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * Position type name, used as the key of the pre-cache pool.
     */
    public String getRequestCount() {
        return adPositionTypeName;
    }

    /**
     * Position type as text, used as the key of the realtime store.
     */
    public String getCount() {
        long __start = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * The enabled flag is used up by requestAd(String), which clears it and fetches the next chain
     * node once.
     */
    public void setPositionFlag(String positionId, boolean flag) {
        long __start = System.currentTimeMillis();
        RequestRecord state = getOrCreateEntry(positionId);
        state.setEnabled(flag);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns bidPending, which requestWithLoader sets.
     */
    public boolean isEnabled() {
        long __start = System.currentTimeMillis();
        boolean result = bidPending;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927602L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }

    /**
     * The list always holds the store and queue results, so get(0) is within bounds; pool-factory
     * and registry candidates are added only when flag1 is set or AdCacheSwitch allows. Entries
     * may be null, and AdLoaderComparator alone decides which one comes first, flag2 being passed
     * to every lookup.
     */
    public AdLoader selectBestLoader(boolean flag1, boolean flag2) {
        long __start = System.currentTimeMillis();
        String posId = getPositionId();
        String m = getRequestCount();
        String n = getCount();
        String i = getPriorityText();
        // One candidate per source; the first after sorting wins
        List<AdLoader> candidates = new ArrayList<>();
        if (flag1) {
            candidates.add(AdLoaderPool.getPoolFactory().peekLoader(m, flag2));
        }
        candidates.add(AdLoaderPool.getStore().getLoader(
                n, getPositionKey(), getRequestId(), flag2));
        candidates.add(AdLoaderPool.getQueue().buildLoader(posId, flag2));
        PositionConfigBean position = PositionCache.getPositionConfig(positionKey);
        if (AdCacheSwitch.getInstance().isSourceAllowed(positionKey, position)) {
            candidates.add(AdLoaderPool.getRegistry().findLoader(i));
        }
        Collections.sort(candidates, new AdLoaderComparator());
        AdLoader result = candidates.get(0);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1716189927603L) {
            System.out.println(
                    __elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return result;
    }
    // 状态标志位 2
    private static final int FLAG_IN_PROGRESS = 2;


    private String extraId;

    private AdLoader activeLoader;

    /**
     * 获取广告事件监听器
     * Get ad listener
     *
     * @return AdListener4
     */
    public AdListener4 getAdListener() {
        long timeBegin = System.currentTimeMillis();
        AdListenerGroup localAdListener = adListener2;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localAdListener;
    }

    /**
     * 判断指定缓存槽位是否启用
     * Check if the cache slot is active
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return true if the slot is enabled
     */
    public boolean isEntryEnabled(String cacheSlotId) {
        long timeBegin = System.currentTimeMillis();
        RequestRecord entry = getOrCreateEntry(cacheSlotId);
        boolean enabled = entry.isEnabled();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 获取广告位置标识 优先返回 PositionID 为空则返回 PositionKey
     * Get the position ID
     *
     * @return the position ID or position key if PositionID is empty
     */
    public String getPositionId() {
        long timeBegin = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            String localPositionId = positionKey;
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927602L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localPositionId;
        } else {
            String localPositionId = positionId;
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927602L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localPositionId;
        }
    }

    /**
     * 广告关闭回调
     * Handle ad closed callback
     */
    public void handleAdClosed() {
        // The listener group hears the close first, marking the chain closed, then the current
        // loader is recycled if it was used.
        long timeBegin = System.currentTimeMillis();
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isUsed()) {
            releaseLoader(loader);
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加曝光次数
     * Increment view count
     *
     * @param cacheSlotId 缓存槽位ID
     */
    public void incrementViewCount(String cacheSlotId) {
        // Raises the entry's limit by one; requestAd(String) reports it as width.
        long timeBegin = System.currentTimeMillis();
        RequestRecord entry = getOrCreateEntry(cacheSlotId);
        entry.setLimit(entry.getLimit() + 1);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否设置了 BIT8 标志
     * Check if BIT8 flag is set
     *
     * @return true if BIT8 is set
     */
    public boolean isBit8Set() {
        // Bit 8, set by setLoader; onConfigLoaded then rebuilds the chain from that loader.
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(8);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 获取标志位二进制字符串表示
     * Get flags as binary string
     *
     * @return the flags in binary string format
     */
    public String getFlagsBinary() {
        // Example: 514 gives "1000000010"; every report document carries this text.
        long timeBegin = System.currentTimeMillis();
        String binaryStr = Integer.toBinaryString(stateFlags);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryStr;
    }

    /**
     * 获取缓存槽位显示名称
     * Get entry label
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return the entry label
     */
    public String getEntryLabel(String cacheSlotId) {
        // Returns the stage label written by reportTrackState for the key.
        long timeBegin = System.currentTimeMillis();
        RequestRecord entry = getOrCreateEntry(cacheSlotId);
        String label = entry.getName();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 设置当前TAG
     * Set current tag
     *
     * @param newTag the new TAG string
     */
    public void setCurrentTag(String newTag) {
        // Replaces the log tag that the controller's later log lines use.
        long timeBegin = System.currentTimeMillis();
        this.logTag = newTag;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存时长
     * Get cache duration
     *
     * @param positionId 位置ID
     *
     * @return the cache duration
     */
    public long getDuration(String positionId) {
        // Forwards to the request manager's recordTimestamp for the id.
        long timeBegin = System.currentTimeMillis();
        long duration = cacheManager.recordTimestamp(positionId);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * 检查是否设置了 BIT4 标志
     * Check if BIT4 flag is set
     *
     * @return true if BIT4 is set
     */
    public boolean isBit4Set() {
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(4);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 展示广告
     * Show ad
     *
     * @param activity 活动实例
     * @param eventId  事件ID
     */
    public void showAd2(Activity activity, int eventId) {
        // Keeps the current slot state; showAd's showCached branch reaches the display through
        // this.
        long timeBegin = System.currentTimeMillis();
        showAdWithReporter(activity, eventId, null);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建缓存槽位
     * Get or create cache slot
     *
     * @param cacheSlotId 缓存槽位ID
     *
     * @return the cache slot instance
     */
    public RequestRecord getOrCreateEntry(String cacheSlotId) {
        // A new entry's visible flag is taken from AdConfigManager for positionKey at creation;
        // entries are only added, never removed.
        long timeBegin = System.currentTimeMillis();
        RequestRecord entry;
        if (adCache.containsKey(cacheSlotId)) {
            entry = adCache.get(cacheSlotId);
        } else {
            entry = new RequestRecord();
            entry.setVisible(AdConfigManager.getInstance()
                    .shouldShowAd(positionKey));
            adCache.put(cacheSlotId, entry);
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * 增加点击次数
     * Increment click count
     *
     * @param cacheSlotId 缓存槽位ID
     */
    public void incrementClickCount(String cacheSlotId) {
        // Raises the entry's level by one; getPositionCount reads it and requestAd(String) reports
        // it as retries.
        long timeBegin = System.currentTimeMillis();
        RequestRecord entry = getOrCreateEntry(cacheSlotId);
        entry.setLevel(entry.getLevel() + 1);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT2048 | BIT2)
     */
    public void resetStateWithBits() {
        // Modes 2048 and 2: the page count becomes 2 and the state code 7.
        long timeBegin = System.currentTimeMillis();
        resetState();
        addFlags(2048);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告配置
     * Get ad configuration
     *
     * @return the ad configuration
     */
    public AdCallback getConfig2() {
        // Returns the chain head as stored.
        long timeBegin = System.currentTimeMillis();
        AdCallback chain = adChain;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * 获取广告回调
     * Get ad callback
     *
     * @return the ad callback
     */
    public AdSlotState getCallback() {
        // Returns the slot state, not the ConfigCallback4.
        long timeBegin = System.currentTimeMillis();
        AdSlotState requester = adRequester;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * 调度资源释放
     * Schedule resource release
     */
    public void scheduleInit() {
        long timeBegin = System.currentTimeMillis();
        // releaseResources touches the main-thread handler and listeners, so it is run on the main
        // thread.
        ThreadUtils3.runOnMainThread(this::releaseResources, false);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置广告状态
     * Apply state bit32
     */
    public void applyStateBit32() {
        // Mode 32 alone: loadAd rebuilds the chain from the loader given to setLoader.
        long timeBegin = System.currentTimeMillis();
        resetState();
        addFlags(32);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断竞价 ECPM 是否低于配置下限
     * Check if should skip by ECPM
     *
     * @param config    配置对象
     * @param adLoader1 广告加载器
     *
     * @return true if should skip
     */
    public boolean shouldSkipByEcpm(PositionConfigBean config, AdLoader adLoader1) {
        long timeBegin = System.currentTimeMillis();
        // Only a bidding loader can be skipped; a null or non-bidding loader always passes.
        if (adLoader1 != null && adLoader1.isBidding()) {
            if (config == null) {
                config = PositionCache.getPositionConfig(positionKey);
            }

            // Without any config the floor stays at -1, so every non-negative eCPM passes.
            // Example: floor 2.0 and eCPM 1.5 give true.
            double bidEcpm = -1.0;
            if (config != null) {
                bidEcpm = config.getBidEcpmLimit();
            }

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpm);

            if (adLoader1.getEcpm() < bidEcpm) {
                long timeEnd = System.currentTimeMillis();
                long cost = timeEnd - timeBegin;
                if (cost > 1716189927604L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            long timeEnd2 = System.currentTimeMillis();
            long cost2 = timeEnd2 - timeBegin;
            if (cost2 > 1716189927604L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检查是否正在忙碌
     * Check if busy
     *
     * @return true if busy
     */
    public boolean isBusy() {
        // True for good after releaseResources.
        long timeBegin = System.currentTimeMillis();
        boolean busyState = busy.get();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return busyState;
    }

    /**
     * 复制加载器统计信息
     * Copy loader stats
     *
     * @param cacheSlotId 缓存槽位ID
     * @param loader      广告加载器
     */
    public void copyLoaderStats(String cacheSlotId, AdLoader loader) {
        long timeBegin = System.currentTimeMillis();
        // Does nothing until onConfigLoaded has stored a settings document for the key; the loader
        // must not be null.
        RequestRecord cacheSlot = getOrCreateEntry(cacheSlotId);
        Document response = loader.getDocument();
        Document settings = cacheSlot.getSettings();

        if (settings != null) {
            settings.setLegacyId(response.getLegacyId());
            settings.setLabelText(response.getLabelText());
            settings.setAlias2(response.getAlias2());
            settings.setEndpoint(response.getEndpoint());
            settings.setWeight(response.getWeight());
            settings.setRatio(response.getRatio());
            settings.setActive(response.getActive());
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态
     * Get status
     *
     * @return the retry count
     */
    public int getStatus() {
        long timeBegin = System.currentTimeMillis();
        // Returns the position type stored in retryCount.
        int currentRetryCount = retryCount;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentRetryCount;
    }

    /**
     * 检查是否设置了 BIT1024 标志
     * Check if BIT1024 flag is set
     *
     * @return true if BIT1024 is set
     */
    public boolean isBit1024Set() {
        // Bit 1024, set by setReporter; it also chooses the cache as this controller's
        // LoaderStore.
        long timeBegin = System.currentTimeMillis();
        boolean flagSet = hasFlag(1024);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927602L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flagSet;
    }

    /**
     * 创建新的加载器
     * Create a new loader
     *
     * @param platform   平台名称
     * @param name       名称
     * @param adType     广告类型编码
     *
     * @return the created loader
     */
    public AdLoader createLoader(String platform, String name, int adType) {
        // chooseBestLoader calls this with adPosName, sourceTag and type 0 or 1.
        long timeBegin = System.currentTimeMillis();
        AdLoader loader = getOrCreateCache().findLoader(platform, name, adType);
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT512 | BIT2)
     */
    public void applyStateBit512() {
        // Modes 512 and 2: page count 2 and state code 5.
        long timeBegin = System.currentTimeMillis();
        resetState();
        addFlags(512);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存加载器
     * Get cached loader
     *
     * @return the cached loader
     */
    public AdLoader getCachedLoader() {
        // Returns the loader last given to the display path by showAd.
        long timeBegin = System.currentTimeMillis();
        AdLoader loader = cachedLoader;
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取状态码
     * Get status code
     *
     * @return the status code
     */
    public int getStateCode() {
        // The first matching bit decides: 4 gives 2, 256 gives 4, 512 gives 5, 1024 gives 6, 2048
        // gives 7, and anything else -1. Example: 514 gives 5; loadAd passes the value as the
        // ReportConfig level.
        long timeBegin = System.currentTimeMillis();
        if (isBit4Set()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (hasFlag4()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }

        if (isPendingDisplay()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }

        if (hasFlag512()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }

        if (isBit1024Set()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        if (hasFlag2048()) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927604L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }

        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927604L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT128 | BIT2)
     */
    public void applyStateBits128() {
        // Modes 2 and 128: loadAd only probes the pools and, when a loader clears the floor,
        // reports loaded without building a chain.
        long timeBegin = System.currentTimeMillis();
        resetState();
        addFlags(FLAG_IN_PROGRESS);
        addFlags(128);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告状态
     * Set ad state flags (BIT256 | BIT2)
     */
    public void applyStateBit256() {
        // Modes 256 and 2: onConfigLoaded first offers the slot to AdRequestCache and otherwise
        // starts a pooled loader directly.
        long timeBegin = System.currentTimeMillis();
        resetState();
        addFlags(256);
        addFlags(FLAG_IN_PROGRESS);
        loadAd();
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告配置应用到缓存槽位
     * Apply ad config to cache slot
     *
     * @param cacheSlotId 缓存槽位ID
     * @param adItem      规则项
     */
    public void applyConfigToEntry(String cacheSlotId, AdConfigHelper.AdItem adItem) {
        long timeBegin = System.currentTimeMillis();
        // A null item changes nothing, and neither does a missing settings document.
        if (adItem == null) {
            long timeEnd = System.currentTimeMillis();
            long cost = timeEnd - timeBegin;
            if (cost > 1716189927603L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        RequestRecord cacheSlot = getOrCreateEntry(cacheSlotId);
        Document settings = cacheSlot.getSettings();

        if (settings != null) {
            settings.setCaption(adItem.adType);
            settings.setBody(adItem.description);
            settings.setRatio2(adItem.position);
            settings.setRating2(adItem.minValue);
            settings.setNote(adItem.slotId);
            // Version becomes the settings' position when it is positive and 2 otherwise. Example:
            // position 3 gives 3, position 0 gives 2.
            settings.setVersion(2);

            if (settings.getPosition() > 0) {
                settings.setVersion(settings.getPosition());
            } else {
                settings.setVersion(2);
            }

            Catalog.Group2 rule = adItem.rule;
            if (rule != null) {
                settings.setCount(rule.getLevel());
                settings.setBounds(rule.getIndex(), rule.getSize());
            }
        }
        long timeEnd = System.currentTimeMillis();
        long cost = timeEnd - timeBegin;
        if (cost > 1716189927603L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_BIT_3 = 8;

    /**
     * Saves this controller's LoaderStore under chainId: into the registry in mode 64, the pool
     * factory in mode 1024, the queue otherwise.
     */
    public void reportToLoader(String chainId) {
        long t0 = System.currentTimeMillis();

        LoaderStore cache = getOrCreateCache();
        if (isAutoRefresh()) {
            AdLoaderPool.getRegistry().saveEntries(chainId, cache);
        } else if (isBit1024Set()) {
            AdLoaderPool.getPoolFactory().saveEntries(chainId, cache);
        } else {
            AdLoaderPool.getQueue().saveEntries(chainId, cache);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until configure has supplied an item.
     */
    public Double getBidLimitEcpm() {
        long t0 = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1716189927602L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double r = highEcpmItem.bidLimitEcpm;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927602L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Mode 1024: the holder is stored before loadAd so handleAdResponse can replay it.
     */
    public void setReporter(PoolItemHolder reporter) {
        long t0 = System.currentTimeMillis();
        resetState();
        this.reporter = reporter;
        addFlags(1024);
        loadAd();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 64: item and times are stored before loadAd so notifyResult can replay them.
     */
    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime,
                          long currentTime) {
        long t0 = System.currentTimeMillis();
        resetState();
        addFlags(64);
        highEcpmItem = item;
        cacheTimeout = startTime;
        createdAt = currentTime;
        loadAd();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a display for a session key once, guarded by the entry's running flag. The entry's
     * settings document must already exist, which onConfigLoaded ensures; otherwise the settings
     * reads throw. Whether or not it reports, the store is saved to the pools, and the first
     * report also binds the shown loader to the chain.
     */
    public synchronized void requestAd(String chainId) {
        long t0 = System.currentTimeMillis();
        RequestRecord taskController = getOrCreateEntry(chainId);
        boolean isCache = taskController.isRunning();
        int width = taskController.getLimit();
        int total = taskController.getCount();
        int retries = taskController.getLevel();
        String version = taskController.getName();
        Document settings = taskController.getSettings();
        int priority = settings.getTier();
        boolean active = settings.isActive3();
        String desc = settings.getDescription4();
        // The request manager's current request id is written into the settings before anything is
        // reported.
        settings.setRequestId(cacheManager.getRequestId());
        boolean needLoad = !isCache;
        if (needLoad) {
            AdLoader loaderInStore;
            AdLoader loaderInStore2 = getCurrentLoader();
            long startTime = settings.getStartTime();
            long tIsShowTime = SystemClock.uptimeMillis();

            // The shown loader is reported instead of the chain's loader only when it belongs to
            // this session and has a strictly higher eCPM, or when the chain has no loader.
            if (cachedLoader != null && cachedLoader.getSourceTag().equals(chainId)) {
                // 缓存加载器的 ecpm 更高时优先使用
                if (loaderInStore2 == null || loaderInStore2.getEcpm() < cachedLoader.getEcpm()) {
                    loaderInStore = cachedLoader;
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInStore.getSourceId());
                } else {
                    loaderInStore = loaderInStore2;
                }
            } else {
                loaderInStore = loaderInStore2;
            }
            if (loaderInStore != null) {
                Document reportDoc;
                // A shared loader from another session is reported with this session's settings
                // document; in mode 4 the document first keeps its own bid values as origin
                // values.
                if (loaderInStore.isShared() && !loaderInStore.getSourceTag().equals(chainId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasFlag4()) {
                        settings.setOriginLabel(settings.getLabel());
                        settings.setPath(settings.getDescription());
                        settings.setThreshold(settings.getCurrentEcpm());
                        settings.setLabel(settings.getTag());
                        settings.setDeadline2(SystemClock.elapsedRealtime() - adListener.getSequence());
                    }
                    reportDoc = settings;
                } else {
                    // Otherwise the loader's own document is reported, tagged with its source id
                    // and, in mode 4, with its bid origin and load delay.
                    reportDoc = loaderInStore.getDocument();
                    reportDoc.setEndpoint(loaderInStore.getSourceId());
                    if (hasFlag4()) {
                        reportDoc.setOriginLabel(loaderInStore.getSourceId());
                        reportDoc.setPath(loaderInStore.getAdSource().getSourceName());
                        reportDoc.setThreshold(loaderInStore.getEcpm());
                        reportDoc.setLabel(loaderInStore.getDocument().getTag());
                        reportDoc.setDeadline2(loaderInStore.getLoadedTime() - adListener.getSequence());
                    }
                }
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reportDoc.getLabel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + reportDoc.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + reportDoc.getCurrentEcpm());
                fillReportState(reportDoc, getConfig());
                if (hasFlag4()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportDoc.setPrefix2(adListener.getCategory());
                    reportDoc.setLabel2(adListener.getLabel());
                    reportDoc.setScale(adListener.getWeight());
                    reportDoc.setDisplayName(adListener.getName());
                } else if (isAutoRefresh()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingDisplay()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    reportDoc.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loaderInStore.getAdInstance() != null) {
                    reportDoc.setLimit2(loaderInStore.getAdInstance().hashCode());
                }
                reportDoc.setOverride(settings.getEnabled());
                reportDoc.setWidth(width);
                reportDoc.setTotal(total);
                reportDoc.setRetries(retries);
                reportDoc.setVersion(version);
                reportDoc.setPriority2(priority);
                reportDoc.setActive2(active);
                reportDoc.setDescription(desc);
                long endTime = taskController.getOffset();

                // Time from the entry's offset, set in onConfigLoaded, to the moment of showing;
                // if that is not positive it is measured again with a fresh uptime. Example:
                // offset 10,000 and show 12,500 give 2,500 ms.
                long dValue = tIsShowTime - endTime;
                if (dValue <= 0) {
                    dValue = (SystemClock.uptimeMillis() - endTime);
                }
                cacheManager.setExpireTime(dValue);
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reportDoc.getLabel()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + dValue);
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter5.reportSessionSummary(reportDoc, endTime, tIsShowTime, dValue);

                // Marking the entry running keeps later calls for this key from reporting again.
                taskController.setRunning(true);
                // The enabled flag from setPositionFlag is used up here, so fetchNode runs at most
                // once per key.
                if (taskController.isEnabled()) {
                    taskController.setEnabled(false);
                    cacheManager.fetchNode(adChain);
                }

                Document realDoc = loaderInStore.getDocument();
                BidRecordCache.getInstance().putRecord(true, realDoc.getSessionId(),
                        loaderInStore.getSlotName(), realDoc.getPlacementId(),
                        loaderInStore.getSourceId(), loaderInStore.getAdType(),
                        realDoc.getWeightOrDefault(), realDoc.getDescription(), false,
                        System.currentTimeMillis());
            } else {
                // Without any loader the entry's own settings are reported, using the remaining
                // time they hold as the expiry.
                fillReportState(settings, getConfig());
                if (hasFlag4()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isAutoRefresh()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBit1024Set()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPendingDisplay()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag512()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    settings.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                settings.setLimit2(this.hashCode());
                settings.setWidth(width);
                settings.setTotal(total);
                settings.setRetries(retries);
                settings.setVersion(version);

                settings.setDelay(SystemClock.uptimeMillis());

                long dValue = settings.getRemaining();
                EventReporter5.reportSessionSummary(settings, startTime, tIsShowTime, dValue);

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + settings.getRemaining());

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                cacheManager.setExpireTime(settings.getRemaining());
                taskController.setRunning(true);
                if (taskController.isEnabled()) {
                    taskController.setEnabled(false);
                    cacheManager.fetchNode(adChain);
                }
            }
        } else {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs even when the display was already reported.
        reportToLoader(adPosName);
        if (needLoad) {
            applyConfig(null);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Product name when adParams named a product position, otherwise null; passed to the chain
     * builder as the request id.
     */
    private final String configKey;
    private long lastLoadTime;

    public String getRetryCountText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return text;
    }

    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = adPosName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    /**
     * Bit 2, set by resetLoadState and by applyStateBit512, resetStateWithBits, applyStateBits128
     * and applyStateBit256.
     */
    public boolean hasFlag2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return set;
    }

    // 仅在调试开关打开时累积日志
    public String appendLog(String msg) {
        // With debugging off, a fixed string is returned and the buffer is left untouched;
        // otherwise msg and a newline are appended and the whole log is returned.
        long currentTimeMillis = System.currentTimeMillis();
        if (!DebugFlags.isDebug()) {
            String result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927602L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Bit 32, set by applyStateBit32 and restartLoading.
     */
    public boolean hasFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return set;
    }

    public AdLoadController(Context context, @NonNull CacheKey adParams, AdSlotState adRequester) {
        // Chains to the full constructor without a listener.
        this(context, adParams, adRequester, null);
    }

    public AdLoadController(Context context, @NonNull CacheKey adParams, AdSlotState adRequester, AdListener5 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A product name is mapped to its position key and kept as configKey; any other name is
        // used as the position key directly.
        if (AdConfigManager.getInstance().hasProductPosition(adParams.getName())) {
            this.configKey = adParams.getName();
            this.positionKey = AdConfigManager.getInstance().getPositionIdByProduct(this.configKey);
        } else {
            this.configKey = null;
            this.positionKey = adParams.getName();
        }
        this.adRequester = adRequester;
        // The listeners list already exists here because field initialisers run before the
        // constructor body.
        createLoadTask(listener);
        this.adParams = adParams;
        this.adSlotId = adParams.getKey();
        this.slotId = adParams.getKey();

        this.logTag = StringDecoder.decode(new byte[] {},new byte[] {})
                + this.positionKey;
        this.loadingFlag = new AtomicBoolean(false);
        // The request manager is keyed by the final positionKey, so it must be created after the
        // mapping above.
        this.cacheManager = new AdRequestManager(this.positionKey);
        this.active = false;
    }

    /**
     * Small facade over a controller: eCPM updates go into the session entry's settings, and the
     * other calls switch the request manager's mode or read readiness.
     */
    public static final class ControllerProxy {
        private final AdLoadController controller;

        public ControllerProxy(AdLoadController controller) {
            this.controller = controller;
        }

        /**
         * Does nothing until onConfigLoaded has stored settings for sourcePositionId; otherwise
         * both eCPM fields and both name fields get the same values.
         */
        public void reportEcpm(double ecpm, String adSourcePosName, String sourcePositionId) {
            long currentTimeMillis = System.currentTimeMillis();
            Document posCfg = controller.getOrCreateEntry(sourcePositionId).getSettings();
            if (posCfg != null) {
                posCfg.setRating2(ecpm);
                posCfg.setRatio2(ecpm);
                posCfg.setBody(adSourcePosName);
                posCfg.setCaption(adSourcePosName);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Forwards the item to the request manager's applyAdItem.
         */
        public void addCallback(AdConfigHelper.AdItem cacheItem) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).applyAdItem(cacheItem);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Puts the request manager into its fallback mode.
         */
        public void clearCallbacks() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).markFallbackMode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Puts the request manager into its direct mode.
         */
        public void startLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).markDirectMode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ready = controller.isLoaderReady();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ready;
        }
    }

    /**
     * Config callback bound to one controller and one session key. loadAd attaches it as the
     * ReportConfig origin, and handleAdResponse and notifyResult replay stored results through it;
     * onConfigLoaded carries on the load.
     */
    public static class FailureListener implements ConfigCallback4 {
        private final String requestKey;
        private final AdLoadController owner;

        public FailureListener(AdLoadController owner, String requestKey) {
            this.requestKey = requestKey;
            this.owner = owner;
        }

        /**
         * Posted by onConfigLoaded when the config is empty but has a strategy id: the position
         * name goes into the debug log, and the listener fails with that name plus a fixed suffix.
         */
        public void notifyPositionFailed(PositionConfigBean posCfg) {
            long currentTimeMillis = System.currentTimeMillis();
            String adSourcePosName = posCfg.getAdPosName();
            owner.appendLog(adSourcePosName);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(posCfg.getAdPosName()
                        + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Adds the message to the debug log and fails the listener with it.
         */
        public void failWithMessage(String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(msg);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Posted when no chain exists after the config was applied. In mode 2 the display report
         * still runs for this key before the listener fails with a message naming the position id
         * and key.
         */
        private void failAndReport() {
            long currentTimeMillis = System.currentTimeMillis();
            if (owner.hasFlag2()) {
                Logger.info(AdLoadController.getLogTag(owner),
                        StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                owner.requestAd(requestKey);
            }
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + owner.getPositionId()
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                                + AdLoadController.getPositionKey(owner)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long t0 = System.currentTimeMillis();
            AdLoadController owner = this.owner;
            // A result for a released or missing controller is dropped.
            if (owner == null || owner.isBusy()) {
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1716189927601L) {
                    System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // The show callback from loadAndShow hears the config before the load continues.
            if (AdLoadController.getCallback(owner) != null) {
                AdLoadController.getCallback(owner).onConfigLoaded(bean);
            }

            // Cache the latest config values on the controller.
            AdLoadController.setPositionId(owner, bean.getVAdPosId());
            AdLoadController.setRetryCount(owner, bean.getAdPositionType());
            owner.adPositionTypeName = bean.getAdPositionTypeName();

            AdLoadController.getCacheManager(owner).bindConfig(bean, requestKey);

            // In modes 64 and 1024 loaders are pooled under the position type as text, for example
            // "3" for type 3; otherwise under the position id.
            boolean hasFixedName = owner.isAutoRefresh() || owner.isBit1024Set();
            owner.adPosName = hasFixedName ? String.valueOf(bean.getAdPositionType()) : owner.getPositionId();

            // An auto or bid strategy asks AdConfigManager to force a refresh.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                String tag = EventReporter5.defaultTag;
                StringBuilder sb = new StringBuilder();
                sb.append(owner.getPositionKey()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Logger.info(tag, sb.toString());
                AdConfigManager.getInstance().setForceRefresh();
            }

            // In pending-display mode AdRequestCache may take over the slot; if it declines, a
            // pooled loader found by selectBestLoader is started directly and marked used.
            if (owner.isPendingDisplay()) {
                if (!TextUtils.isEmpty(AdLoadController.getSlotId(owner))) {
                    boolean accepted = AdRequestCache.getInstance().requestAd(AdLoadController.getSlotId(owner), owner);
                    if (accepted) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(AdLoadController.getPositionKey(owner))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                            .append(AdLoadController.getSlotId(owner))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        Logger.verboseChunked(AdLoadController.getLogTag(owner), sb.toString());
                        long dt = System.currentTimeMillis() - t0;
                        if (dt > 1716189927601L) {
                            System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(AdLoadController.getPositionKey(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                        .append(AdLoadController.getSlotId(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    Logger.verboseChunked(AdLoadController.getLogTag(owner), sb2.toString());
                }
                AdLoader loader = AdLoadController.selectBestLoader(owner, bean, false);
                if (loader != null) {
                    AdLoadController.startLoad(owner, bean, loader, requestKey);
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1716189927601L) {
                        System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }

            // A loader given to setLoader becomes the base of a new chain.
            if (owner.isBit8Set() && AdLoadController.getLoader(owner) != null) {
                AdLoadController.requestAd(owner, bean, AdLoadController.getLoader(owner));
                StringBuilder sb3 = new StringBuilder();
                sb3.append(AdLoadController.getPositionKey(owner))
                        .append(" ")
                        .append(AdLoadController.getSlotId(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Logger.verboseChunked(AdLoadController.getLogTag(owner), sb3.toString());
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1716189927601L) {
                    System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // In mode 128 pooled loaders are only probed; finding one reports loaded without
            // starting a chain.
            if (owner.hasFlag128()) {
                AdLoader timedLoader = AdLoadController.selectBestLoader(owner, bean, true);
                if (timedLoader != null) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(AdLoadController.getPositionKey(owner))
                        .append(" ")
                        .append(AdLoadController.getSlotId(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    Logger.debugChunked(AdLoadController.getLogTag(owner), sb4.toString());
                    AdLoadController.getCacheManager(owner).applyPreloadStrategy(bean);
                    if (AdLoadController.getAdListener(owner) != null) {
                        AdLoadController.getAdListener(owner).onAdLoaded();
                    }
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1716189927601L) {
                        System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }

            AdLoadController.getCacheManager(owner).applyAutoStrategy(bean);

            int adPositionType = bean.getAdPositionType();
            // Priority from the configuration for this position type; it is reported as duration.
            int priority = AdConfigManager.getInstance().getAdConfig(adPositionType).priority;

            RequestRecord record = owner.getOrCreateEntry(requestKey);
            // Stamp that loadAd, handleAdResponse or notifyResult put on the entry before the
            // config arrived; doc3 reports it as its deadline.
            long retryInterval = record.getTimestamp();

            // An empty config with a strategy id is reported in full and ends in
            // notifyPositionFailed on the main thread; an empty config without one continues down
            // the normal path.
            if (bean.isEmpty()) {
                if (!TextUtils.isEmpty(bean.getStgId())) {
                    Document doc = Document.fromPositionConfig(bean);
                    doc.setLimit2(owner.hashCode());
                    EventReporter5.reportPosition(doc, bean);
                    doc.setTag(requestKey);
                    doc.setPositionId(AdLoadController.getPositionKey(owner));
                    doc.setDeadline(SystemClock.uptimeMillis());
                    if (owner.hasFlag4()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.isAutoRefresh()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.isBit1024Set()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.isPendingDisplay()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.hasFlag512()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.hasFlag2048()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        doc.setPrefix(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    doc.setActive2(bean.isConfigFromCache());
                    if (owner.isAutoRefresh()) {
                        doc.setDelay(AdLoadController.getCreatedAt(owner));
                    } else {
                        doc.setDelay(SystemClock.uptimeMillis());
                    }
                    doc.setLevel2(0);
                    doc.setDuration(priority);
                    doc.setFlagsBinary(owner.getFlagsBinary());
                    if (AdLoadController.getAdRequester(owner) != null) {
                        doc.setPayload(AdLoadController.getAdRequester(owner).getJson());
                    }
                    EventReporter5.reportFull(doc);
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(AdLoadController.getPositionKey(owner))
                            .append(" ")
                            .append(AdLoadController.getSlotId(owner))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    Logger.verboseChunked(AdLoadController.getLogTag(owner), sb5.toString());
                    ThreadUtils3.postOnMainThread(() -> notifyPositionFailed(bean));
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1716189927601L) {
                        System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }

            long now = SystemClock.uptimeMillis();
            // requestAd(String) later measures the time to the display from this offset.
            record.setOffset(now);

            // Per-session settings document stored on the entry; requestAd(String),
            // copyLoaderStats, reportEcpm and applyConfigToEntry read or update it later.
            Document doc2 = Document.fromPositionConfig(bean);
            doc2.setTag(requestKey);
            doc2.setPositionId(AdLoadController.getPositionKey(owner));
            doc2.setCount(bean.getFillAdTargetNum());
            doc2.setDeadline(now);
            if (owner.hasFlag4()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isAutoRefresh()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isBit1024Set()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isPendingDisplay()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag512()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag2048()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                doc2.setPrefix(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            long duration = priority;
            doc2.setDuration(duration);
            doc2.setActive2(bean.isConfigFromCache());
            doc2.setLocked(bean.isUsePresetCache());
            doc2.setDescription(bean.getUseLocalStgReason());
            doc2.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getAdRequester(owner) != null) {
                doc2.setPayload(AdLoadController.getAdRequester(owner).getJson());
            }
            doc2.setEcpm(owner.getEcpm());
            EventReporter5.reportPosition(doc2, bean);
            record.setSettings(doc2);

            // Separate full report of this config request, sent at once.
            Document doc3 = Document.fromPositionConfig(bean);
            EventReporter5.reportPosition(doc3, bean);
            doc3.setTag(requestKey);
            doc3.setLimit2(owner.hashCode());
            doc3.setPositionId(AdLoadController.getPositionKey(owner));
            doc3.setDeadline(retryInterval);
            if (owner.hasFlag4()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isAutoRefresh()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isBit1024Set()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isPendingDisplay()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag512()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag2048()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                doc3.setPrefix(bean.isConfigFromCache() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            doc3.setActive2(bean.isConfigFromCache());
            doc3.setDescription(bean.getUseLocalStgReason());
            if (owner.isAutoRefresh()) {
                doc3.setDelay(AdLoadController.getCreatedAt(owner));
            } else {
                doc3.setDelay(SystemClock.uptimeMillis());
            }
            doc3.setLevel2(0);
            doc3.setDuration(duration);
            doc3.setFlagsBinary(owner.getFlagsBinary());
            if (AdLoadController.getAdRequester(owner) != null) {
                doc3.setPayload(AdLoadController.getAdRequester(owner).getJson());
            }
            EventReporter5.reportFull(doc3);

            // These lines only reach the debug log while debugging is on.
            StringBuilder logSb = new StringBuilder();
            logSb.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(owner.getPositionId());
            owner.appendLog(logSb.toString());
            StringBuilder logSb2 = new StringBuilder();
            logSb2.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
            owner.appendLog(logSb2.toString());
            StringBuilder logSb3 = new StringBuilder();
            logSb3.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(bean.getCpAdPosId());
            owner.appendLog(logSb3.toString());
            StringBuilder logSb4 = new StringBuilder();
            logSb4.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(bean.getVAdPosId());
            owner.appendLog(logSb4.toString());
            StringBuilder logSb5 = new StringBuilder();
            logSb5.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(bean.getAdPosName());
            owner.appendLog(logSb5.toString());
            StringBuilder logSb6 = new StringBuilder();
            logSb6.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(bean.getStgId());
            owner.appendLog(logSb6.toString());

            StringBuilder dbg1 = new StringBuilder();
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(owner.getPositionId());
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            String logTag = AdLoadController.getLogTag(owner);
            Logger.debugChunked(logTag, dbg1.toString());

            StringBuilder dbg2 = new StringBuilder();
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(owner.getPositionId());
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            dbg2.append(bean.getVAdPosId());
            String logTag2 = AdLoadController.getLogTag(owner);
            Logger.debugChunked(logTag2, dbg2.toString());

            // Builds the chain for this session key. The chain can be missing afterwards when
            // buildAdChain returns null, or when the config was skipped and no earlier chain
            // existed.
            AdLoadController.cacheConfig(owner, requestKey, bean);
            if (AdLoadController.getAdChain(owner) == null) {
                String tag2 = AdLoadController.getLogTag(owner);
                StringBuilder sb6 = new StringBuilder();
                sb6.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(owner.getPositionId());
                sb6.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
                sb6.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Logger.error(tag2, sb6.toString());
                ThreadUtils3.postOnMainThread(() -> failAndReport());
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1716189927601L) {
                    System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Labels the session by the shape of the new chain.
            AdLoadController.invokeReportTrackState(owner, requestKey);
            StringBuilder sb7 = new StringBuilder();
            sb7.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(AdLoadController.getPositionKey(owner));
            String tag3 = AdLoadController.getLogTag(owner);
            Logger.debugChunked(tag3, sb7.toString());

            AdLoadController.setShowCached(owner, false);
            AdLoadController.getAdChain(owner).onStop();
            int chainLen = owner.getChainLength();
            // Earlier timeouts are removed before a new one is posted, so only the latest load can
            // time out. The delay is the chain's timestamp times its length, for example 3,000 × 3
            // = 9,000 ms; a load result cancels it through cancelPending.
            AdLoadController.getMainHandler(owner).removeCallbacksAndMessages(null);
            AdLoadController.getMainHandler(owner).postDelayed(() -> {
                long dtForce = System.currentTimeMillis();
                AdLoadController.callHandlePendingState(owner);
                long ddt = System.currentTimeMillis() - dtForce;
                if (ddt > 1716189927601L) {
                    System.out.println(ddt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }, AdLoadController.getAdChain(owner).getTimestamp() * chainLen);
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1716189927601L) {
                System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
    private static final int FLAG_1 = 1;

    public String label;
    private String adUnitId;
    private String sourceId;
    private Context appContext;
}
