package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController {
    private static final int FLAG_BIT_3 = 8;
    private final String positionKey;
    public String adPosName;
    private Item adListener;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdLoaderChain adChain;
    private final AdRequestManager cacheManager;
    private PoolItemHolder reporter;
    private AdLoader cachedLoader = null;
    private long cacheTimeout;
    private long createdAt;
    private boolean bidPending;

    public void resetState() {
        long t0 = System.currentTimeMillis();
        resetState2();
        addFlags(256);
        addFlags(32);
        loadAd();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportToLoader(String chainId) {
        long t0 = System.currentTimeMillis();

        LoaderStore cache = getOrCreateCache();
        if (isAutoRefresh()) {
            AdLoaderPool.getAutoRefreshPool().put(chainId, cache);
        } else if (isBit1024Set()) {
            AdLoaderPool.getBit1024Pool().put(chainId, cache);
        } else {
            AdLoaderPool.getDefaultPool().put(chainId, cache);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setReporter(PoolItemHolder reporter) {
        long t0 = System.currentTimeMillis();
        resetState2();
        this.reporter = reporter;
        addFlags(1024);
        loadAd();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTime,
                          long currentTime) {
        long t0 = System.currentTimeMillis();
        resetState2();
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

    public synchronized void requestAd(String chainId) {
        long t0 = System.currentTimeMillis();
        RunConfig taskController = getOrCreateEntry(chainId);
        boolean isCache = taskController.isRunning();
        int width = taskController.getLimit();
        int total = taskController.getCount();
        int retries = taskController.getLevel();
        String version = taskController.getName();
        Document settings = taskController.getSettings();
        int priority = settings.getTier();
        boolean active = settings.isActive3();
        String desc = settings.getDescription4();
        settings.setRequestId(cacheManager.getRequestId());
        boolean needLoad = !isCache;
        if (needLoad) {
            AdLoader loaderInStore;
            AdLoader loaderInStore2 = getCurrentLoader();
            long startTime = settings.getStartTime();
            long tIsShowTime = SystemClock.uptimeMillis();

            if (cachedLoader != null && cachedLoader.getChainId().equals(chainId)) {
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
                if (loaderInStore.isShared() && !loaderInStore.getChainId().equals(chainId)) {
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
                    reportDoc = loaderInStore.getSettings();
                    reportDoc.setEndpoint(loaderInStore.getSourceId());
                    if (hasFlag4()) {
                        reportDoc.setOriginLabel(loaderInStore.getSourceId());
                        reportDoc.setPath(loaderInStore.getAdSource().getSourceName());
                        reportDoc.setThreshold(loaderInStore.getEcpm());
                        reportDoc.setLabel(loaderInStore.getSettings().getTag());
                        reportDoc.setDeadline2(loaderInStore.getLoadTime() - adListener.getSequence());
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
                    reportDoc.setPrefix2(adListener.getRequestId());
                    reportDoc.setLabel3(adListener.getFlags());
                    reportDoc.setScale(adListener.getScale());
                    reportDoc.setDisplayName(adListener.getDisplayName());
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

                taskController.setRunning(true);
                if (taskController.isEnabled()) {
                    taskController.setEnabled(false);
                    cacheManager.fetchNode(adChain);
                }

                Document realDoc = loaderInStore.getSettings();
                BidRecordCache.getInstance().putRecord(true, realDoc.getSessionId(),
                        loaderInStore.getAdStyle(), realDoc.getPlacementId(),
                        loaderInStore.getSourceId(), loaderInStore.getSourceType(),
                        realDoc.getAdType(), realDoc.getDescription(), false,
                        System.currentTimeMillis());
            } else {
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

                long dValue = settings.getRemaining2();
                EventReporter5.reportSessionSummary(settings, startTime, tIsShowTime, dValue);

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + settings.getRemaining2());

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                cacheManager.setExpireTime(settings.getRemaining2());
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

        reportToLoader(adPosName);
        if (needLoad) {
            applyConfig(null);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1716189927603L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
