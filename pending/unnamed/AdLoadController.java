package unnamed;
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

    private Context context;
    private final String adSlotId;
    private final String positionKey;
    public String adPosName;
    private AdSlotState adRequester;
    private AdListenerGroup adListener2;
    private final Handler mainHandler;

    private CacheKey adParams;

    private volatile boolean active;
    private boolean destroyed;

    private int retryCount;
    private static final int FLAG_8 = 1 << 3;

    private boolean isInitialized;
    private ConfigCallback4 callback;

    // 按会话 key 保存的加载条目
    private final Map<String, RunConfig> adCache = new ConcurrentHashMap<>();
    private boolean adShown = false;
    private ItemCallback reporter;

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

    private AdLoader cachedLoader = null;

    private List<LoadRecord> loadRecords = new CopyOnWriteArrayList<>();
    private AdLoader currentLoader;
    private final AtomicBoolean loadingFlag;
    private String sourceTag;
    private long loadStartTime;
    private int stateFlags = 0;

    private final AdRequestManager cacheManager;

    // 释放时置为 true
    private final AtomicBoolean busy = new AtomicBoolean();

    private String adPositionTypeName;
    private StringBuilder logBuilder;
    private String logTag;
    private boolean bidPending;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String sessionTag;
    private long loadFinishTime;
    private long cacheTime;
    private long lastShowTime;
    private LoadTracker loadTracker;
    private BidHandler bidHandler;
    private PreloadInfo preloadInfo;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param adParams 广告位参数
     */
    public AdLoadController(Context context, @NonNull CacheKey adParams) {
        this(context, adParams, null, null);
    }

    /**
     * 处理广告响应
     */
    private void handleAdResponse() {
        long l = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},
            new byte[]{}));

        ItemCallback reporter = this.reporter;
        if (reporter != null && reporter.getItem() != null) {
            String key = EventReporter5.getSessionKey();
            // 记录条目时间戳
            getOrCreateEntry(key).setTimestamp(SystemClock.uptimeMillis());
            if (this.reporter.getItem().isSuccess()) {
                new FailureListener(this, key).notifySuccess(this.reporter.getItem());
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

        boolean isBidding = getCallback() != null && getCallback().getReady();

        // 预缓存
        AdLoader cachedLoader;
        if (!isBidding && AdPositionCache.getInstance().checkPositionConfig(positionKey, positionConfig)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getPoolFactory().findLoader(requestCount, false);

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
        AdLoader currentLoader1 = AdLoaderPool.getSettings()
            .pickLoader(count, getPositionKey(), getRequestId(), false);
        boolean anyLoader = AdLoaderPool.getSettings().hasAnyLoader(positionId, count);
        if (currentLoader1 != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1.getSourceInfo());
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1.getEcpm());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 从缓存队列中查找匹配的广告
        AdLoader findLoader;
        if (positionConfig.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            findLoader = AdLoaderPool.getQueueFactory().findQueued(positionId);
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
            if (!preCaching) {
                bestLoader.markUsed();
            }
            if (bestLoader.isPreCached()) {
                adPosName = requestCount;
            }
            if (bestLoader.isRealtime()) {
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

        AdLoader currentLoader1 = getCurrentLoader();
        if (currentLoader1 != null) {
            if (!AdRequestCache.getInstance().canRequest(this)) {
                Logger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            } else if (currentLoader1.isReleasable()) {
                Logger.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader1);
                releaseLoader(currentLoader1);
            }
        }
        context = null;
        adRequester = null;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static Handler getMainHandler(AdLoadController controller) {
        long l = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716189927604L) {
            System.out.println(l1+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
