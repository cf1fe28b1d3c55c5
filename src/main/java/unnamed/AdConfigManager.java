/*
 * Holds one process-wide ad configuration and answers ad-display, switch and lookup questions from
 * it. A config comes from a server fetch or from what PositionCache saved, and applyConfig copies
 * its fields into this instance and posts an AdReadyChecker event on EventBus. A separate
 * product-to-position map starts from PositionCache or an asset JSON file and is replaced by a
 * server list kept in overrideMap; lookups use overrideMap whenever it has entries and read it
 * under cacheLock. A strategy request path guarded by the requesting flag stamps lastRequestTime,
 * which refreshIfStale uses to request again after twelve hours. Several getters read
 * PositionCache's saved config directly rather than the copied fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器。
 *
 * <p>负责广告配置、产品ID到位置ID的映射、白名单和开关等逻辑。
 */
public class AdConfigManager {

    /**
     * 43,200,000 ms, compared against SystemClock.elapsedRealtime differences in shouldShowAd and
     * refreshIfStale, so time spent in deep sleep counts toward it.
     */
    private static final long twelveHoursMillis = 12 * 60 * 60 * 1000L;
    private static final long fiveMinutesMillis = 5 * 60 * 1000L;
    /**
     * Static, so it is shared by every caller of requestPosition; the shown code only adds to it,
     * so each key triggers at most one request for the life of the process.
     */
    private static final Set<String> pendingKeys = new HashSet<>();

    /**
     * Guards productPositions and overrideMap: lookups take the read lock, and the asset loader
     * and the server list handler take the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled from the server product list in fetchProductPositions; once it has any entry it wins
     * over productPositions in both lookups.
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Baseline product-to-position map loaded from PositionCache or the assets file; cleared when
     * the server list fills overrideMap.
     */
    private final Map<String, String> productPositions = new HashMap<>();
    /**
     * Per-position configs keyed by id; each applied config puts its positions over older ones
     * with the same id and nothing here removes entries.
     */
    private final Map<Integer, AdConfig7.AdPositionConfig> adConfigById = new HashMap<>();

    /**
     * elapsedRealtime of the last applied config. -1 means none yet and turns off the twelve-hour
     * refetch in shouldShowAd; a failed fetch sets 0, which keeps that check active.
     */
    private long lastFetchTime = -1L;
    /**
     * -1 means no request yet and refreshIfStale does nothing; 0 means the last request failed and
     * the next refreshIfStale retries at once; a positive value is the elapsedRealtime of the last
     * request or deliberate skip.
     */
    private long lastRequestTime = -1L;

    /**
     * Percentage threshold for the random gate in shouldShowAd; applyConfig resets it to 100 when
     * the config has none.
     */
    public int passPercent = 100;
    /**
     * Overwritten from each non-null config; getRetryCount replaces values below 1 with 3.
     */
    public int retryCount = 3;
    /**
     * Set when loadPositionConfig chooses not to schedule the product list fetch itself; preload
     * consumes it and runs the fetch.
     */
    private boolean pendingInit = false;
    /**
     * True while a strategy request is in flight; requestConfig sets it with compare-and-set and
     * only onFetchSuccess or onFetchError clear it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private List<String> whitelist;
    private BigDecimal rateFactor;
    private BigDecimal scaleFactor;
    private String configVersion;
    private boolean autoEnabled;
    private Integer bidType;
    private boolean forceRefresh;

    /**
     * Positions listed here bypass the random gate in shouldShowAd; null until a config is
     * applied.
     */
    public List<String> allowedPositions;

    /**
     * Lazy holder: the JVM initialises this nested class, and so creates INSTANCE, on first use,
     * with class initialisation making that creation happen once even under concurrent calls.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {}

        public static AdConfigManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager result = INSTANCE;
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927569L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 获取单例实例。
     */
    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, so the instance is created on the first call to either
        // getInstance.
        AdConfigManager result = InstanceHolder.getInstance();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Private so the holder's INSTANCE stays the only instance.
     */
    private AdConfigManager() {}

    /**
     * Returns the live map rather than a copy; callers that read or change it should hold the lock
     * from getCacheLock.
     */
    public static Map getOverrideMap(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = manager.overrideMap;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static Map getProductPositions(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = manager.productPositions;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock result = manager.cacheLock;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge to the private applyConfig, used by the anonymous callbacks in
     * loadConfigFromServer.
     */
    public static void updateConfig(AdConfigManager manager, AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        manager.applyConfig(config);
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use the timestamp in one expression.
     */
    public static long setLastFetchTime(AdConfigManager manager, long lastFetchTime) {
        long startTime = System.currentTimeMillis();
        manager.lastFetchTime = lastFetchTime;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return lastFetchTime;
    }

    /**
     * Static bridge to the private fetchProductPositions for the Runnable posted by preload.
     */
    public static void triggerFetch(AdConfigManager manager) {
        long startTime = System.currentTimeMillis();
        manager.fetchProductPositions();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 初始化配置管理器。
     */
    public void loadPositionConfig() {
        // Order matters: the ad source config is reloaded first, then the baseline product map is
        // loaded, and only then is the server fetch of the product list decided. When auto init is
        // off, no fetch is scheduled here at all.
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager.reload();
        loadProductPositions();
        if (AppSdk.getConfig().isAutoInitEnabled()) {
            // While the SDK is still initialising and deferral is off, the fetch runs on the main
            // thread after 3,000 ms; in every other auto-init case it is left to preload via
            // pendingInit.
            if (AppSdk.isInitializing() && !AppSdk.getConfig().isDeferredInit()) {
                ThreadUtils3.postDelayedOnMain(() -> {
                    fetchProductPositions();
                }, 3000L);
            } else {
                this.pendingInit = true;
            }
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取开关状态。
     */
    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();
        // Reads the config saved in PositionCache, not the fields copied by applyConfig; a missing
        // config or switch section gives false.
        AdConfig7 config = PositionCache.getSourceConfigs();
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.switchOn;
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * 获取缓存配置中开关配置的比例值，无配置时返回 null。
     */
    public static Double getSwitchRatio() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = PositionCache.getSourceConfigs();
        if (config != null && config.switchConfig != null) {
            // The ratio itself may be null even when the switch section exists, so callers must
            // handle null in both cases.
            Double result = config.switchConfig.ratio;
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * 根据位置ID获取广告配置。
     *
     * @param positionId 位置ID
     */
    public AdConfig7.AdPositionConfig getAdConfig(int positionId) {
        long startTime = System.currentTimeMillis();
        // Only ids present in adConfigById are returned from the map; any other id goes to the
        // default branch below.
        if (adConfigById.containsKey(positionId)) {
            AdConfig7.AdPositionConfig result = adConfigById.get(positionId);
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        AdConfig7.AdPositionConfig result = ((AdConfig7.AdPositionConfig) null).createDefault();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 判断给定值是否在白名单中。
     *
     * @param pkg 待检查的值
     */
    public boolean isInWhitelist(String pkg) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is rejected before the whitelist is consulted.
        if (TextUtils.isEmpty(pkg)) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // A null or empty whitelist matches nothing, so every value is reported as not
        // whitelisted; with ["a","b"], "a" gives true and "c" gives false.
        if (whitelist != null && whitelist.size() > 0) {
            boolean result = whitelist.contains(pkg);
            Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + pkg + StringDecoder.decode(new byte[]{},new byte[]{}) + result);
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * 获取 rateFactor，为空时默认为 1。
     */
    public BigDecimal getRateFactor() {
        long startTime = System.currentTimeMillis();
        // The default of 1 is stored in the field, so later calls return the same object until
        // applyConfig parses a new value.
        if (rateFactor == null) {
            rateFactor = BigDecimal.valueOf(1);
        }
        BigDecimal result = rateFactor;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 返回 autoEnabled 开关。
     */
    public boolean isAutoEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = autoEnabled;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 获取缓存配置中的 sourceName，无配置时返回空串。
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Only a missing config gives the empty string; a present config can still yield a null
        // sourceName.
        String result = config != null ? config.sourceName : "";
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 拉取广告配置。
     */
    public void loadConfigFromServer() {
        long startTime = System.currentTimeMillis();
        // On success the config is applied, saved to PositionCache and time-stamped, and its
        // frequency settings go to EventTracker4. On error the previously saved config is applied
        // instead, which may be null.
        ConfigRepository.getInstance(AppSdk.getAppContext()).fetchResponse(new BidCallback<AdConfig7>() {
            @Override
            public void onSuccess(AdConfig7 data) {
                long startTime = System.currentTimeMillis();
                // Applied before saving so the fields already match the saved copy that the
                // PositionCache-based getters read.
                updateConfig(AdConfigManager.this, data);
                PositionCache.saveSourceConfigs(data);
                setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                AdConfig7.AdSwitchConfig sc = data.switchConfig;
                if (sc != null) {
                    // Frequency time and fill skip rate are narrowed to int before being handed to
                    // EventTracker4 along with the ad id ceiling and audience list.
                    EventTracker4.submitBatch((int) sc.freqTime, sc.freqAdIdCeil, (int) sc.fillSkipRate, sc.fillAudienceList);
                }
                long consumed = System.currentTimeMillis() - startTime;
                if (consumed > 1716189927569L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onError(String error) {
                long startTime = System.currentTimeMillis();
                AdConfig7 cached = PositionCache.getSourceConfigs();
                // If nothing was saved, cached is null and applyConfig resets allowedPositions to
                // empty and passPercent to 100.
                updateConfig(AdConfigManager.this, cached);
                // 0 rather than -1 keeps shouldShowAd's twelve-hour check armed, so it fetches
                // again once elapsedRealtime exceeds twelve hours.
                setLastFetchTime(AdConfigManager.this, 0L);
                long consumed = System.currentTimeMillis() - startTime;
                if (consumed > 1716189927569L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 如需要则刷新配置。
     */
    public void loadAdConfig() {
        long startTime = System.currentTimeMillis();
        // With no ready cache, or in debug mode, the time and throttle checks are skipped and a
        // request is made directly.
        if (!PositionCache.isReady()|| AppSdk.isDebugMode()){
            requestConfig();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // On devices where DeviceInfo reports a manufacturer match, requests are skipped between
        // 00:00 and 00:10 local time; stamping lastRequestTime makes refreshIfStale wait another
        // twelve hours instead of retrying.
        if (DeviceInfo.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            lastRequestTime = SystemClock.elapsedRealtime();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Reads the last refresh time, in wall-clock milliseconds, from an MMKV store; 0 or a
        // negative value means none was saved.
        long lastRefreshTime = MmkvStore2.getStore(StringDecoder.decode(new byte[]{},new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        // 7,200,000 ms is two hours: a refresh saved one hour ago skips the request, one saved
        // three hours ago falls through to requestConfig.
        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime < 7200000) {
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            lastRequestTime = SystemClock.elapsedRealtime();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        requestConfig();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 按 key 触发配置请求，每个 key 只触发一次。
     *
     * @param positionId 位置ID
     */
    public synchronized void requestPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        // A position equal to a fixed decoded key never triggers a request.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(positionId)) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Positions already in pendingKeys return at once, so a key is requested at most once per
        // process.
        if (pendingKeys.contains(positionId)) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // While a request is in flight the call returns without recording the key, so the same key
        // can try again later.
        if (requesting.get()) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Without a network connection the key is also left unrecorded, so a later call can retry
        // it.
        if (!DeviceInfo.isNetworkConnected(AppSdk.getAppContext())) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Logger.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        // The key is recorded before the request is started; the method is synchronized, so
        // concurrent callers cannot both pass the pendingKeys check for one key.
        pendingKeys.add(positionId);
        requestConfig();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 空操作。
     */
    public void emptyHook() {
        long startTime = System.currentTimeMillis();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 判断是否应该显示广告。
     *
     * @param positionId 位置ID
     */
    public boolean shouldShowAd(String positionId) {
        long startTime = System.currentTimeMillis();
        // Both staleness checks only start asynchronous fetches; this call's decision still uses
        // the fields as they are now.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > twelveHoursMillis) {
            loadConfigFromServer();
        }
        refreshIfStale();
        // A listed position is approved without the random draw.
        if (allowedPositions != null && allowedPositions.contains(positionId)) {
            Logger.debugChunked(EventReporter5.TAG, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        // nextInt(99) returns 0 to 98, so passPercent 100 approves every draw, 50 approves draws 0
        // to 49, and 0 approves none.
        int random = new Random().nextInt(99);
        System.out.println(random);
        Logger.debugChunked(EventReporter5.TAG, positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + passPercent);
        if (random < passPercent) {
            Logger.debugChunked(EventReporter5.TAG, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        Logger.debugChunked(EventReporter5.TAG, positionId + StringDecoder.decode(new byte[]{},new byte[]{}));
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * 刷新配置。
     */
    public void loadGlobalConfig() {
        long startTime = System.currentTimeMillis();
        // A missing cached config, or debug mode, goes straight to the server.
        loading.set(true);
        AdConfig7 cached = PositionCache.getSourceConfigs();
        if (cached == null || AppSdk.isDebugMode()) {
            loading.set(false);
            loadConfigFromServer();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        long saveTime = PositionCache.getLastSaveTime();
        // 1,800,000 ms is thirty minutes: a config saved ten minutes ago is applied from cache,
        // while one saved forty minutes ago, or with no save time, is fetched again.
        if (saveTime <= 0 || System.currentTimeMillis() - saveTime >= 1800000L) {
            loading.set(false);
            loadConfigFromServer();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        loading.set(false);
        applyConfig(cached);
        // Stamping lastFetchTime here starts shouldShowAd's twelve-hour window from the moment the
        // cached config is applied.
        lastFetchTime = SystemClock.elapsedRealtime();
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 加载器跨广告位复用（共享池）开关。
     */
    public boolean isReuseEnabled() {
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Only a shareStatus of exactly 1 enables sharing; any other value, or a missing config or
        // switch section, gives false.
        return config != null && config.switchConfig != null && config.switchConfig.shareStatus == 1;
    }

    /**
     * 判断是否启用预加载。
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Read from the config saved in PositionCache; false when that config or its switch
        // section is missing.
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.preloadEnabled;
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * 判断是否强制刷新。
     */
    public boolean isRefreshForced() {
        long startTime = System.currentTimeMillis();
        // The local flag takes precedence over the saved config; the shown code only ever sets it
        // to true.
        if (forceRefresh) {
            Logger.info(EventReporter5.TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Without the local flag the saved config's refreshForced value decides, and false when
        // there is no config.
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.refreshForced;
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * 获取竞价类型，未知时返回 1。
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        // Loaded lazily from the ad source config; if it is still unknown, 1 is returned and the
        // lookup is tried again on the next call.
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 1;
        }
        int result = bidType;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 判断是否存在产品ID到位置ID的映射。
     *
     * @param productId 产品ID
     */
    public boolean hasProductPosition(String productId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> bestMap = productPositions;
            // overrideMap wins as soon as it holds any entry, so a product absent from the server
            // list reports false even if the baseline map held it.
            if (overrideMap != null && !overrideMap.isEmpty()) {
                bestMap = overrideMap;
            }
            if (bestMap == null) {
                return false;
            }
            return bestMap.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 获取重试次数，小于 1 时返回 3。
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // A retryCount of 0 or below, for example a config that left it at 0, is reported as 3.
        if (retryCount < 1) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 3;
        }
        int result = retryCount;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 获取自定义配置。
     */
    public AdConfig7.CustomConfig getCustomConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Null when no config is saved or the saved config has no custom section.
        AdConfig7.CustomConfig result = config != null ? config.customConfig : null;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 若初始化时延后了拉取，则在主线程拉取产品位置映射。
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before posting, so repeated preload calls post the fetch only once.
        if (pendingInit) {
            pendingInit = false;
            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    triggerFetch(AdConfigManager.this);
                    long consumed = System.currentTimeMillis() - startTime;
                    if (consumed > 1716189927568L) {
                        System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取缓存配置中的 appTag，无配置时返回空串。
     */
    public String getAppTag() {
        long startTime = System.currentTimeMillis();
        AdConfig7 config = PositionCache.getSourceConfigs();
        // Same fallback as getSourceName: an empty string only when no config is saved.
        String result = config != null ? config.appTag : "";
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 请求配置。
     */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        // Compare-and-set lets only one caller start a request; others return until a callback
        // clears the flag.
        if (!requesting.compareAndSet(false, true)) {
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927571L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The success and error callbacks clear requesting and set lastRequestTime.
        AdStrategyManager.getInstance().requestStrategyFile(
                catalog -> {
                    onFetchSuccess(catalog);
                },
                error -> {
                    onFetchError(error);
                });
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 设置强制刷新标志。
     */
    public void setForceRefresh() {
        long startTime = System.currentTimeMillis();
        // Once set, isRefreshForced returns true regardless of the saved config.
        forceRefresh = true;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取比例因子，为空时默认为 1。
     */
    public BigDecimal getScaleFactor() {
        long startTime = System.currentTimeMillis();
        // Same lazy default as getRateFactor; applyConfig replaces it when the config value
        // parses.
        if (scaleFactor == null) {
            scaleFactor = BigDecimal.valueOf(1);
        }
        BigDecimal result = scaleFactor;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 根据产品ID获取位置ID，无映射时返回产品ID本身。
     *
     * @param productId 产品ID
     */
    public String getPositionIdByProduct(String productId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> bestMap = productPositions;
            // Uses the same map choice as hasProductPosition, so the two stay consistent for a
            // given state.
            if (overrideMap != null && !overrideMap.isEmpty()) {
                bestMap = overrideMap;
            }
            // Unknown products map to themselves: with overrideMap {"p1":"pos9"}, "p1" gives
            // "pos9" and "p2" gives "p2".
            if (bestMap == null || !bestMap.containsKey(productId)) {
                return productId;
            }
            String result = bestMap.get(productId);
            // A product mapped to an empty or null value also falls back to the product id itself.
            if (TextUtils.isEmpty(result)) {
                return productId;
            }
            return result;
        } finally {
            cacheLock.readLock().unlock();
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * 获取配置版本。
     */
    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        String result = configVersion;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Copies a fetched or cached config into the fields and notifies listeners. A null config only
     * resets allowedPositions to an empty list and passPercent to 100, leaving every other field
     * as it was.
     */
    private void applyConfig(AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            allowedPositions = config.allowedPositions;
            passPercent = config.passPercent != null ? config.passPercent : 100;
            // Whitelist and autoEnabled are updated only when the switch section is present;
            // otherwise their earlier values stay.
            if (config.switchConfig != null) {
                whitelist = config.switchConfig.whitelist;
                autoEnabled = config.switchConfig.autoEnabled;
            }
            try {
                // An exception from either parse is swallowed; if the rate parses and the scale
                // fails, only rateFactor changes, and if the rate fails, both keep their earlier
                // values.
                rateFactor = new BigDecimal(config.rateFactor);
                scaleFactor = new BigDecimal(config.scaleFactor);
            } catch (Exception e) {}
            String sourceJson = config.adSourceIdJson;
            configVersion = config.configVersion;
            // A non-empty ad source JSON is saved, the source config manager is cleared and
            // reloaded, then bidType is refreshed; any failure during the reload is swallowed.
            if (!TextUtils.isEmpty(sourceJson)) {
                PositionCache.saveAdSourceIdConfigJson(sourceJson);
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.requireInstance().loadConfigs();
                    loadBidType();
                } catch (Exception e) {}
            }
            if (config.positions != null && !config.positions.isEmpty()) {
                // Positions are merged by id, so a later config replaces configs for matching ids
                // and keeps all others.
                for (AdConfig7.AdPositionConfig positionConfig : config.positions) {
                    adConfigById.put(positionConfig.id, positionConfig);
                }
            }
            AdLoaderCache5.updateConfig(config);
            // Copied as is; getRetryCount handles values below 1.
            retryCount = config.retryCount;
        } else {
            allowedPositions = new ArrayList<>();
            passPercent = 100;
        }
        // Posted in both branches, so listeners also hear about a null config.
        EventBus.getDefault().post(new AdReadyChecker(config));
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads a JSON array of product-to-position beans from a bundled asset and adds them to
     * productPositions under the write lock.
     */
    private void loadProductPositionsFromAssets() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beans != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        // For duplicate product ids the later bean in the array wins.
                        productPositions.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void loadProductPositions() {
        long startTime = System.currentTimeMillis();
        // A non-empty map from PositionCache is copied synchronously; otherwise the asset file is
        // read on a shared background executor, so lookups right after this call may still see an
        // empty map.
        Map<String, String> cached = PositionCache.getSourceIdMap();
        if (cached == null || cached.isEmpty()) {
            TaskExecutor2.executeOnShared(() -> {
                loadProductPositionsFromAssets();
            });
            long consumed = System.currentTimeMillis() - startTime;
            if (consumed > 1716189927570L) {
                System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        productPositions.putAll(cached);
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Looks up a fixed key in AdSourceConfigManager; a missing entry leaves bidType as it was,
     * possibly null.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},new byte[]{});
        AdSourceIDConfig sourceConfig = AdSourceConfigManager.getInstance().getConfig(key);
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void fetchProductPositions() {
        long startTime = System.currentTimeMillis();
        // metric records the start uptime; the success path reports it with level 0 and the error
        // path with level -1, both with an end time.
        Document metric = new Document();
        metric.setDeadline(SystemClock.uptimeMillis());
        AdPositionConfigManager.getInstance(AppSdk.getAppContext()).loadAdProdList(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                long startTime = System.currentTimeMillis();
                handleList(data);
                long consumed = System.currentTimeMillis() - startTime;
                if (consumed > 1716189927569L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                metric.setLevel2(-1);
                metric.setDelay(SystemClock.uptimeMillis());
                EventReporter5.reportTiming(metric);
                long consumed = System.currentTimeMillis() - startTime;
                if (consumed > 1716189927569L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            void handleList(List<AdProdID2PosAdIDBean> list) {
                long startTime = System.currentTimeMillis();
                // An empty list reports no metric and leaves both maps unchanged.
                if (list.isEmpty()) {
                    long consumed = System.currentTimeMillis() - startTime;
                    if (consumed > 1716189927569L) {
                        System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                metric.setDelay(SystemClock.uptimeMillis());
                metric.setLevel2(0);
                EventReporter5.reportTiming(metric);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // Entries are merged into the existing overrideMap, so products from
                        // earlier lists stay unless the new list replaces them.
                        overrideMap.put(bean.productID, bean.positionId);
                    }
                    // Once the server list has entries, the baseline map is cleared and the server
                    // map is persisted, all under the write lock so readers never see a
                    // half-updated pair.
                    if (!overrideMap.isEmpty()) {
                        productPositions.clear();
                        PositionCache.saveStringMap(overrideMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long consumed = System.currentTimeMillis() - startTime;
                    if (consumed > 1716189927569L) {
                        System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        });
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927570L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onFetchSuccess(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        // The catalog is serialised for logging only when logging is enabled.
        if (Logger.isEnabled()) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + AdAutoStrategyParser.serialize(catalog));
        }
        // Cleared before saving, so a new requestConfig may start while this catalog is being
        // stored.
        requesting.set(false);
        PositionCache.saveRecord(catalog);
        // A successful request starts a new twelve-hour window for refreshIfStale.
        lastRequestTime = SystemClock.elapsedRealtime();
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void onFetchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
        requesting.set(false);
        // 0 marks a failed request, so the next refreshIfStale, reached through shouldShowAd,
        // retries immediately.
        lastRequestTime = 0L;
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        // -1 does nothing, 0 retries at once, and a positive stamp retries after twelve hours: a
        // request made thirteen hours ago triggers requestConfig, one made eleven hours ago does
        // not.
        if (lastRequestTime == 0L || (lastRequestTime > 0
                && SystemClock.elapsedRealtime() - lastRequestTime > twelveHoursMillis)) {
            Logger.info(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            requestConfig();
        }
        long consumed = System.currentTimeMillis() - startTime;
        if (consumed > 1716189927571L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
