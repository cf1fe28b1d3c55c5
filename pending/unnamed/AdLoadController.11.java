package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController {
    private static final int BUFFER_SIZE = 256;
    private static final int FLAG_BIT_512 = 0b10_0000_0000;
    private static final int FLAG_BIT_8 = 0b1000;
    private static final int FLAG_BIT_1 = 0b1;
    private static final int FLAG_BIT_16 = 0b1_0000;
    private static final int FLAG_BIDDING = 0b1000_0000_0000;
    private static final int FLAG_BIT_4 = 0b100;
    private static final int FLAG_BIT_1024 = 1 << 10;
    private static final int FLAG_128 = 0b1000_0000;
    private static final int DEFAULT_TIMEOUT = 0b100_0000;
    private static final int FLAG_2 = 0b10;
    private static final int FLAG_32 = 0b10_0000;
    @Deprecated
    public static final String LEGACY_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static long defaultDelayMs = 5000L;
    private long createTime;
    private boolean showCached;
    public String adPosName;
    private long createdAt;
    private ConfigCallback configCallback;
    private AdLoader adLoader;
    private String positionId;
    private LoadParams loadParams;
    private String positionKey;
    private long loadStartTime;
    private int retryCount;
    private List<LoadItem> loadItems = new CopyOnWriteArrayList<>();
    private final AtomicBoolean released = new AtomicBoolean();
    private Context context;
    private final String slotTag;
    private final String positionName;

    // Receives the position config once it is available and decides how the ad is loaded.
    public static class ConfigListener implements AdEventListener {
        private final String sourceTag;
        private final AdLoadController owner;

        @Override
        public void onConfigReady(PositionConfigBean bean) {
            long t0 = System.currentTimeMillis();
            AdLoadController owner = this.owner;
            if (owner == null || owner.isBusy()) {
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1716189927601L) {
                    System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            if (AdLoadController.getCallback(owner) != null) {
                AdLoadController.getCallback(owner).onLoaded(bean);
            }

            // Cache the latest config values on the controller.
            AdLoadController.setPositionId(owner, bean.getVAdPosId());
            AdLoadController.setRetryCount(owner, bean.getAdPositionType());
            AdLoadController.setPositionKey(owner, bean.getAdPositionTypeName());

            AdLoadController.getCacheManager(owner).cacheConfig(bean, sourceTag);

            boolean hasFixedName = owner.isAutoRefresh() || owner.isBit1024Set();
            owner.adPosName = hasFixedName ? String.valueOf(bean.getAdPositionType()) : owner.getPositionId();

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                String tag = EventReporter5.defaultTag;
                StringBuilder sb = new StringBuilder();
                sb.append(owner.getPositionKey()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Logger.info(tag, sb.toString());
                AdConfigManager.getInstance().setForceRefresh();
            }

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
                        Logger.verboseChunked(AdLoadController.getSlotTag(owner), sb.toString());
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
                    Logger.verboseChunked(AdLoadController.getSlotTag(owner), sb2.toString());
                }
                AdLoader loader = AdLoadController.loadTimed(owner, bean, false);
                if (loader != null) {
                    AdLoadController.startLoad(owner, bean, loader, sourceTag);
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1716189927601L) {
                        System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }

            if (owner.isBit8Set() && AdLoadController.getLoader(owner) != null) {
                AdLoadController.requestAd(owner, bean, AdLoadController.getLoader(owner));
                StringBuilder sb3 = new StringBuilder();
                sb3.append(AdLoadController.getPositionKey(owner))
                        .append(" ")
                        .append(AdLoadController.getSlotId(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Logger.verboseChunked(AdLoadController.getSlotTag(owner), sb3.toString());
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1716189927601L) {
                    System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            if (owner.hasFlag128()) {
                AdLoader timedLoader = AdLoadController.loadTimed(owner, bean, true);
                if (timedLoader != null) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(AdLoadController.getPositionKey(owner))
                        .append(" ")
                        .append(AdLoadController.getSlotId(owner))
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    Logger.debugChunked(AdLoadController.getSlotTag(owner), sb4.toString());
                    AdLoadController.getCacheManager(owner).addBean(bean);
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

            AdLoadController.getCacheManager(owner).save(bean);

            int adPositionType = bean.getAdPositionType();
            int priority = AdConfigManager.getInstance().getAdConfig(adPositionType).priority;

            RequestRecord record = owner.getOrCreateEntry(sourceTag);
            long retryInterval = record.getTimestamp();

            if (bean.isEmpty()) {
                if (!TextUtils.isEmpty(bean.getStgId())) {
                    Document doc = Document.fromBean(bean);
                    doc.setLimit2(owner.hashCode());
                    EventReporter5.reportPosition(doc, bean);
                    doc.setTag(sourceTag);
                    doc.setPositionKey(AdLoadController.getPositionKey(owner));
                    doc.setDeadline(SystemClock.uptimeMillis());
                    if (owner.hasFlag4()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.isAutoRefresh()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.isBit1024Set()) {
                        doc.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else if (owner.hasFlag256()) {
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
                        doc.setPayload(AdLoadController.getAdRequester(owner).getPayload());
                    }
                    EventReporter5.reportFull(doc);
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(AdLoadController.getPositionKey(owner))
                            .append(" ")
                            .append(AdLoadController.getSlotId(owner))
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    Logger.verboseChunked(AdLoadController.getSlotTag(owner), sb5.toString());
                    ThreadUtils3.postOnMainThread(() -> notifyPositionFailed(bean));
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1716189927601L) {
                        System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }

            long now = SystemClock.uptimeMillis();
            record.setOffset(now);

            Document doc2 = Document.fromBean(bean);
            doc2.setTag(sourceTag);
            doc2.setPositionKey(AdLoadController.getPositionKey(owner));
            doc2.setFillCount(bean.getFillAdTargetNum());
            doc2.setDeadline(now);
            if (owner.hasFlag4()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isAutoRefresh()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isBit1024Set()) {
                doc2.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag256()) {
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
                doc2.setPayload(AdLoadController.getAdRequester(owner).getPayload());
            }
            doc2.setEcpm(owner.getEcpm());
            EventReporter5.reportPosition(doc2, bean);
            record.setSettings(doc2);

            Document doc3 = Document.fromBean(bean);
            EventReporter5.reportPosition(doc3, bean);
            doc3.setTag(sourceTag);
            doc3.setLimit2(owner.hashCode());
            doc3.setPositionKey(AdLoadController.getPositionKey(owner));
            doc3.setDeadline(retryInterval);
            if (owner.hasFlag4()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isAutoRefresh()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.isBit1024Set()) {
                doc3.setPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (owner.hasFlag256()) {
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
                doc3.setPayload(AdLoadController.getAdRequester(owner).getPayload());
            }
            EventReporter5.reportFull(doc3);

            StringBuilder logSb = new StringBuilder();
            logSb.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionId(owner));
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
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionId(owner));
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
            dbg1.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            String logTag = AdLoadController.getSlotTag(owner);
            Logger.debugChunked(logTag, dbg1.toString());

            StringBuilder dbg2 = new StringBuilder();
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(AdLoadController.getPositionId(owner));
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionKey(owner));
            dbg2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            dbg2.append(bean.getVAdPosId());
            String logTag2 = AdLoadController.getSlotTag(owner);
            Logger.debugChunked(logTag2, dbg2.toString());

            AdLoadController.cacheConfig(owner, sourceTag, bean);
            if (AdLoadController.getAdChain(owner) == null) {
                String tag2 = AdLoadController.getSlotTag(owner);
                StringBuilder sb6 = new StringBuilder();
                sb6.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(AdLoadController.getPositionId(owner));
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
            AdLoadController.forwardMessage(owner, sourceTag);
            StringBuilder sb7 = new StringBuilder();
            sb7.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .append(AdLoadController.getPositionKey(owner));
            String tag3 = AdLoadController.getSlotTag(owner);
            Logger.debugChunked(tag3, sb7.toString());

            AdLoadController.setShowCached(owner, false);
            AdLoadController.getAdChain(owner).onStop();
            int chainLen = owner.getChainLength();
            AdLoadController.getMainHandler(owner).removeCallbacksAndMessages(null);
            AdLoadController.getMainHandler(owner).postDelayed(() -> {
                long dtForce = System.currentTimeMillis();
                AdLoadController.forceRefresh(owner);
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

}
