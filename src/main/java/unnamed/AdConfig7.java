/*
 * A plain data bag of public fields and nested config types; nothing here validates or computes.
 * Fields have only Java's defaults, so missing values read as 0, false or null, while the boxed
 * Integer and Double fields can tell an absent value from zero.
 */
package unnamed;

import java.util.List;

/**
 * 全局广告配置（服务端下发，转换自 GlobalConfigBeanPb.Resp，以 JSON 存在本地）
 */
public class AdConfig7 {

    public String sourceName;
    public String appTag;
    /** 各广告平台账号配置的 JSON（AdSourceIDConfig 列表） */
    public String adSourceIdJson;
    public String configVersion;
    public List<String> allowedPositions;
    /**
     * Boxed, so null means unset, and unboxing it without a check would throw.
     */
    public Integer passPercent;
    /**
     * Kept as String, so readers must parse these values and handle null.
     */
    public String rateFactor;
    public String scaleFactor;
    public int retryCount;
    public int userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    /** 各广告类型的默认配置 */
    public List<AdPositionConfig> positions;
    /** 印控的总配置：各广告类型下各平台展示后的冷却 */
    public List<AdPoolGroup> groups;
    /** 频控与开关 */
    public AdSwitchConfig switchConfig;
    /**
     * These three lists and positionFilters share the PoolConfig shape: an ad type, a pool id and
     * a list of position ids.
     */
    public List<PoolConfig> basePoolConfigList;
    public List<PoolConfig> highPoolConfigList;
    public List<PoolConfig> poolConfigs;
    public List<PoolConfig> positionFilters;
    public String ip;
    public String ksMediaId;
    public CustomConfig customConfig;
    public int waterfallDropNum;
    public WaterfallParallelConfig waterfallConfig;
    /** 请求广告位配置的超时（毫秒） */
    public int timeout;
    public int bidCacheLimit;
    public long presetStrategyTimeout;
    /** 告警接口列表与告警开关（1 为开） */
    public List<String> configList;
    public int enabled;
    /** 预加载的个数 */
    public int preloadCount;
    /** 强制刷新时加载器的缓存时长（分钟） */
    public int cacheMinutes;

    public static class AdPositionConfig {
        /** 广告类型 */
        public int id;
        public long expireTime;
        public long overTime;
        /** 加载顺序的起点 */
        public int level;
        public int priority;

        /**
         * Both factories return a blank instance with every field zero; neither sets any default.
         */
        public static AdPositionConfig create() {
            return new AdPositionConfig();
        }

        public static AdPositionConfig createDefault() {
            return new AdPositionConfig();
        }
    }

    /**
     * Mixes boolean switches with int status fields; ratio is boxed, so null means unset.
     */
    public static class AdSwitchConfig {
        /** 1：预加载模式 */
        public int mode;
        public boolean switchOn;
        public Double ratio;
        public boolean preloadEnabled;
        public boolean refreshForced;
        public List<String> whitelist;
        public boolean autoEnabled;
        public double fillSkipRate;
        public List<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        /**
         * Null when absent; each entry pairs an eCPM with a position type.
         */
        public List<HighPriceRecycleField> highPriceUnShowRecycleFields;
        public long highPriceCacheTime;
        public int highPriceBackendNotify;
        public int highPriceUnshowRecycleStatus;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public int clientBid;
    }

    public static class PoolConfig {
        public int adType;
        public String poolId;
        public List<String> positionIdList;
    }

    public static class CustomConfig {
        public double riskEcpm;
    }

    /**
     * Per-platform parallel counts and per-ad-type priorities, all zero when absent.
     */
    public static class WaterfallParallelConfig {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
        public int rewardPriority;
        public int interstitialPriority;
        public int nativePriority;
        public int splashPriority;
        public int bannerPriority;
    }

    public static class HighPriceRecycleField {
        public double ecpm;
        public int positionType;
    }

    /**
     * cooldownSeconds is boxed, so null (not set) differs from zero seconds.
     */
    public static class AdPoolItem {
        /** 平台 */
        public String key;
        /** 全屏/横屏广告也要冷却 */
        public boolean closed;
        /** 冷却秒数 */
        public Integer cooldownSeconds;
    }

    /**
     * Groups the items of one pool id; items may be null when absent.
     */
    public static class AdPoolGroup {
        /** 广告类型 */
        public String poolId;
        public List<AdPoolItem> items;
    }
}
