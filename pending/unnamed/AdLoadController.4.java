package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController
{
    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    final private AtomicBoolean busy = new AtomicBoolean();

    final private String adPositionName;
    final private String positionKey;
    private ConfigCallback4 callback;
    //广告上下文
    private Context context;
    private PoolItemHolder reporter;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdListenerGroup adListener2;
    final private AtomicBoolean loadingFlag;
    private int retryCount;

    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();
    private AdTask adTask;
    private IAdTaskCallback iAdTaskCallback;
    private long startRequestAdTime;
    private long createTime;
    private String cacheAdTagEvent;
    private String positionId;
    private final AdRequestManager cacheManager;
    private boolean destroyed;
    private AdLoader currentLoader;

    private int stateFlags = 0;
    private static final int FLAG_BIT_1 = 1 << 0;   // 0000 0001
    private static final int FLAG_2 = 1 << 1;       // 0000 0010
    private static final int FLAG_BIT_4 = 1 << 2;   // 0000 0100
    public static long DEFAULT_TIMEOUT_MS = 5000;
    private AdLoaderChain adChain;
    private static final int FLAG_BIT_16 = 1 << 4;      // 0001 0000
    private long cacheTimeout;
    private static final int FLAG_BIT_1024 = 1 << 10;   // 0100 0000 0000
    private AdSlotState adRequester;
    private String sourceTag;
    private static final int FLAG_BIDDING = 1 << 11;    // 1000 0000 0000
    private boolean bidPending;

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
        settings2.setOrder(adLoader.getLoadType() == 0 ? 0 : 1);
        AdLoadController controller = adLoader.getController();
        if (controller != null) {
            controller.bidPending = true;
            if (controller.hasFlag4() || controller.isAutoRefresh()) {
                if (controller.isAutoRefresh()) {
                    adLoader.getStatReport().setAuthor(positionConfigBean.getModuleId());
                    adLoader.getStatReport().setSummary(positionConfigBean.getModuleName());
                    adLoader.getStatReport().setAdPosName(positionConfigBean.getAdPosName());
                    adLoader.getStatReport().setAdPositionType(positionConfigBean.getAdPositionType());
                    adLoader.getStatReport().setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
                }
            } else {
                if (positionConfigBean.isLocalCacheConfig()) {
                    adLoader.getStatReport().setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adLoader.getStatReport().setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
        adChain = ChainedAdLoader.create(settings2, adLoader);
        bidPending = true;
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceInfo().getName());
        printLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadType());
        printLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority());
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getCacheStatus());
        this.cacheManager.applyPreloadStrategy(positionConfigBean);
        adChain.onStop();
        long elapsed = System.currentTimeMillis() - startForRequestWithLoader;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void dispatchResult() {
        long startForDispatchResult = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> notifyResult());
        long elapsed = System.currentTimeMillis() - startForDispatchResult;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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
        settings2.setOrder(adLoader.getLoadType() == 0 ? 0 : 1);
        settings2.setTitle(adLoader.getLoadReason());
        adChain = ChainedAdLoader.create(settings2, adLoader);
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceInfo().getName());
        printLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadType());
        printLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority());
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        printLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getCacheStatus());
        this.cacheManager.applyAutoStrategy(positionConfigBean);
        adChain.onStop();
        long elapsed = System.currentTimeMillis() - startForLoadFromLoader;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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

    private void reportTrackState(String sessionKey) {
        long startForReportTrackState = System.currentTimeMillis();
        boolean isAggregation = adChain instanceof AdLoadController2;
        boolean hasSingle = false;
        boolean hasChained = false;
        AdLoaderChain chain = adChain;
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

    private void notifyResult() {
        long startForNotifyResult = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem prev = highEcpmItem;
        if (prev != null) {
            String sessionKey = EventReporter5.getSessionKey();
            getOrCreateEntry(sessionKey).setTimestamp(cacheTimeout);
            if (prev.isSuccess()) {
                new FailureListener(this, sessionKey).notifySuccess(prev);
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

    public static void requestAd(AdLoadController controller, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startForRequestAd = System.currentTimeMillis();
        controller.loadFromLoader(positionConfigBean, adLoader);
        long elapsed = System.currentTimeMillis() - startForRequestAd;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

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
        long startForReportAdRequest = System.currentTimeMillis();
        AdEventReport document = new AdEventReport();
        AdSlotState adSlotState = this.adRequester;
        if (adSlotState != null) {
            document.setAdId(adSlotState.getAdId());
            document.setPositionKey(positionKey);
            document.setSubtitle2(adRequester.getAdId());
            document.setPayload(adRequester.getJson());
        }
        if (positionConfigBean == null) {
            positionConfigBean = PositionCache.getPositionConfig(positionKey);
        }

        if (positionConfigBean != null) {
            document.setCpAdPosId(positionConfigBean.getCpAdPosId());
            document.setVAdPosId(positionConfigBean.getVAdPosId());
            document.setVadPosName(positionConfigBean.getVadPosName());
            document.setAdPosName(positionConfigBean.getAdPosName());
            document.setAdPositionType(positionConfigBean.getAdPositionType());
            document.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());

            document.setGroup(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            document.setSummary3(String.valueOf(adHttpCode)); // 请求code码

            document.setPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}));
            document.setStgId(positionConfigBean.getStgId());
            document.setReference(positionConfigBean.getStgName());
            document.setGenre(positionConfigBean.getCrowdId());

            document.setAuthor(positionConfigBean.getModuleId());
            document.setSummary(positionConfigBean.getModuleName());

            document.setEcpmLimit(positionConfigBean.getEcpmLimit());

            document.setSourceTag(sourceTag);

        }

        EventReporter5.reportEvent(document, getConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startForReportAdRequest;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void cacheResult(StatusInfo statusInfo) {
        long startForCacheResult = System.currentTimeMillis();
        cacheManager.onLoaderResult(this, getCurrentLoader(), statusInfo);
        long elapsed = System.currentTimeMillis() - startForCacheResult;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void addFlags(int flags) {
        long startForAddFlags = System.currentTimeMillis();
        stateFlags = flags | stateFlags;
        long elapsed = System.currentTimeMillis() - startForAddFlags;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void fillReportState(AdEventReport metrics, RequestConfig requestConfig) {
        long startForFillReportState = System.currentTimeMillis();
        metrics.setUserAgent(requestConfig.getUserAgent());
        if (hasFlag4()) {
            metrics.setMode(3);
        } else if (isAutoRefresh()) {
            metrics.setMode(4);
        } else if (isRunning() || isLoadingFlagSet()) {
            if (isPendingDisplay()) {
                metrics.setMode(1);
            } else if (hasFlag512()) {
                metrics.setMode(2);
            } else if (hasFlag2048()) {
                metrics.setMode(2);
            } else {
                metrics.setMode(0);
            }
        } else {
            metrics.setMode(0);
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
    public static AdLoaderChain getAdChain(AdLoadController controller) {
        long startForGetAdChain = System.currentTimeMillis();
        AdLoaderChain adChain = controller.adChain;
        long elapsed = System.currentTimeMillis() - startForGetAdChain;
        if (elapsed > 1716189927604L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adChain;
    }

}
