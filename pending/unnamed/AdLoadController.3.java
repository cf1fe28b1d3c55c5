package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int BUFFER_SIZE = 256;

    private static final int MAX_RETRIES = 8;

    private static final int FLAG_32 = 32;

    private static final int FLAG_16 = 16;

    private static final int FLAG_BIT_1024 = 1024;

    private static final int FLAG_BIT_4 = 4;

    private static final int FLAG_BIT_1 = 1;

    private static final int FLAG_128 = 128;

    private static final int FLAG_2 = 2;

    private static final int FLAG_BIT_512 = 512;

    private static final int FLAG_2048 = 2048;

    private static final int DEFAULT_TIMEOUT = 64;

    public static long loadTimeoutMillis = 5000L;

    private final AtomicBoolean loadingFlag;

    private AdSlotState adRequester;

    private String positionId;

    private int retryCount;

    private String adPositionTypeName;

    private final String slotId;

    private final AdRequestManager cacheManager;

    private boolean adShown = false;

    private final String positionKey;

    private Context context;

    private AdLoader currentLoader;

    private String logTag;

    private String sourceTag;

    private AdLoaderChain adChain;

    private TimeSource timeSource;

    private AdLoadListener adListener;

    private long createTime;

    private long createdAt;

    private long cacheTimeout;

    public String adPosName;

    public volatile boolean active;

    /**
     * Loads an ad for this position: checks SDK state and blocked positions, tries cached
     * and preloaded loaders, and otherwise starts a fresh request.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isInitialized()) {
            AdLoadListener listener = this.adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isBusy()) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.active = false;
        this.adShown = false;
        AdConfig7 sourceConfigs = PositionCache.getSourceConfigs();
        List<String> blockedKeys = sourceConfigs != null ? sourceConfigs.blockedPositionKeys : null;
        if (blockedKeys != null && blockedKeys.size() > 0) {
            if (blockedKeys.contains(positionKey)) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                Logger.warn(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdLoadListener listener = this.adListener;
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
        this.cacheManager.reset();
        if (isAutoRefresh()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
            TaskExecutor2.getShared().execute(() -> dispatchResult());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
        int bidStrategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ReportConfig.modeLabel(bidStrategyType));
        String sessionKey = EventReporter5.getSessionKey();
        this.sourceTag = sessionKey;
        if (isLoadComplete()) {
            Document launchEvent = new Document();
            launchEvent.setPositionKey(positionKey);
            launchEvent.setSessionKey(sessionKey);
            EventReporter5.reportLaunch(launchEvent);
            if (positionConfig != null) {
                this.positionId = positionConfig.getVAdPosId();
                this.retryCount = positionConfig.getAdPositionType();
                this.adPositionTypeName = positionConfig.getAdPositionTypeName();
                cacheManager.bindConfig(positionConfig, sessionKey);
                this.adPosName = getPositionId();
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
            if (!loadingFlag.compareAndSet(false, true)) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!isChainReady()) {
                AdLoader cachedLoader = getCurrentLoader();
                if (cachedLoader != null && !cachedLoader.li1liI()) {
                    if (!shouldSkipByEcpm(positionConfig, cachedLoader) && !LoaderEntry.checkExpired(cachedLoader)) {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdLoadListener listener = this.adListener;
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
            String adId = getCallback() != null ? getCallback().getAdId() : null;
            cacheManager.finishWithId(adId);
            if (positionConfig != null) {
                this.positionId = positionConfig.getVAdPosId();
                this.retryCount = positionConfig.getAdPositionType();
                this.adPositionTypeName = positionConfig.getAdPositionTypeName();
                AdLoader bestLoader = selectBestLoader(positionConfig, false);
                if (bestLoader != null && !shouldSkipByEcpm(positionConfig, bestLoader)) {
                    requestWithLoader(positionConfig, bestLoader, sessionKey);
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
        if (shouldReuseCurrentLoader() && positionConfig != null) {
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
        if (hasFlag128() && positionConfig != null) {
            this.positionId = positionConfig.getVAdPosId();
            AdLoader preloadedLoader = selectBestLoader(positionConfig, true);
            if (preloadedLoader != null && !shouldSkipByEcpm(positionConfig, preloadedLoader)) {
                Logger.debugChunked(logTag, positionKey + " " + positionId + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                cacheManager.applyPreloadStrategy(positionConfig);
                AdLoadListener listener = this.adListener;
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
        getOrCreateEntry(sessionKey).setTimestamp(SystemClock.uptimeMillis());
        ReportConfig.ReportConfigBuilder builder = ReportConfig.newBuilder()
                .withDescription(slotId)
                .withName(positionKey)
                .withTitle(sessionKey)
                .withWeight(getEcpm())
                .withLevel(getStateCode())
                .withCount(bidStrategyType)
                .withOrigin(new FailureListener(this, sessionKey));
        AdSlotState slotState = adRequester;
        boolean shouldAppend = slotState != null && slotState.getFailed();
        ReportConfig config = builder.withEnabled(shouldAppend).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(config);
        long finalElapsed = System.currentTimeMillis() - startTime;
        if (finalElapsed > 1716189927603L) {
            System.out.println(finalElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
