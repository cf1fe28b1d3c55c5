/*
 * Collects the SDK's run settings through a Builder whose with* methods fill fields of one config
 * object and return the builder for chaining. Readers then use getters whose names often differ
 * from the builder method that filled the same field, so the field name is what pairs them. For
 * example, withAppName feeds getAdClickUrl and withBaseId feeds getAdTitle. The network
 * requirement, custom id and current tag are set on the built object instead. Unset fields keep
 * Java defaults: null, 0 or false.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.List;
import java.util.Map;

/**
 * 广告 SDK 的运行配置（应用 id、渠道、开关等），由 AdSdkHolder 构建，交给各广告源初始化
 */
public class AdSourceConfig {
    /**
     * Read by both isDebugMode and isDebug and set by withDebugFlag.
     */
    private boolean debugMode;
    private AppSdk.DoneCallback doneCallback;
    private AdListener adListener;
    private Object globalOption;
    private LogConfigE[] logConfigs;
    private int adType;
    private String keyword;
    private String typeLabel;
    private String appName;
    private String name;
    private String orientation;
    private String baseId;
    private String channel;
    private String landingUrl;
    private int pollInterval;
    private int duration;
    private String url;
    private String iconUrl;
    /**
     * Maps each key to a list of values; getExtraParams looks up one key.
     */
    private Map<String, List<String>> extraParams;
    private String videoUrl;
    private String templateId;
    private String sourceId;
    private String retryTag;
    private String cacheKey;
    private String versionName;
    private String category;
    private String tagValue;
    private String code;
    private Class<?> activityClass;
    private boolean skippable;
    private boolean grouped;
    /**
     * Holds a class, not an instance, and only subtypes of AdLoader3 fit; getModuleClass returns
     * it.
     */
    private Class<? extends AdLoader3> loaderClass;
    private boolean serviceFlag;
    private int retryLimit;
    private int priority;
    private List<String> extraKeywords;
    private boolean muted;
    private String backupIdSet;
    private String secondaryTag;
    private String meteorAppId;
    private String adHint;
    private String adCategory;
    private String adFallbackId;
    private String adPackageName;
    private String adPlatformName;
    private int adWidth;
    private int adLoadCount;
    private List<String> adBlockedList;
    private String appIdForFloor;
    private String appIdForGroup;
    private String appIdForLabel;
    /**
     * Read by two getters, getAppIdForPosition and getServiceDuration.
     */
    private String appIdForPosition;
    private String appIdForPriority;
    private String appIdForRegion;
    private String appIdForSlot;
    private String appIdForStyle;
    private String appIdForTrack;
    private String appKeyForDeepLink;
    private String appKeyForLayout;
    private String appKeyForSubtype;
    private String productKey;
    private String extraTag;
    private String requestParam;
    private String identity;
    private String wxAppId;
    private Class<?> routerActivity;
    private boolean sessionRefresh;
    private String userId;
    private boolean adEnabled;
    private boolean autoRefresh;
    private boolean autoInitEnabled;
    private boolean cacheEnabled;
    private boolean deferredInit;
    private boolean locationEnabled;
    private boolean logEnabled;
    private boolean permissionEnabled;
    private boolean popupDisabled;
    private boolean rewardable;
    private boolean testEnv;
    private boolean networkRequired;
    private boolean installCheckEnabled;
    private String customId;
    private String currentTag;
    private boolean sessionStarted;
    private AdProvider adProvider;
    private PlatformProvider platformProvider;
    private AdSettings adSettings;

    public static Builder newBuilder() {
        // Each call starts a new, empty config, so separate builders never share state.
        return new Builder();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isDebug() {
        // Reads the same field as isDebugMode and returns false if withDebugFlag was never called.
        return debugMode;
    }

    public int getAdType() {
        // Set by withSourceType; 0 if it was never given.
        return adType;
    }

    public String getAdClickUrl() {
        // Returns the value passed to withAppName.
        return appName;
    }

    public String getAdTitle() {
        // Returns the value passed to withBaseId.
        return baseId;
    }

    public String getAdCode() {
        // Returns the value passed to withChannel.
        return channel;
    }

    public String getAdLandingPage() {
        // Returns the value passed to withLandingUrl.
        return landingUrl;
    }

    public int getAdDuration() {
        // Returns the value passed to withDuration, or 0 if none was given.
        return duration;
    }

    public String getAppIdForVideo() {
        // Returns the value passed to withVideoUrl.
        return videoUrl;
    }

    public String getAppIdForTemplate() {
        // Returns the value passed to withTemplateId.
        return templateId;
    }

    public String getAppIdForSource() {
        // Returns the value passed to withSourceId.
        return sourceId;
    }

    public String getAppKeyForRetry() {
        // Returns the value passed to withRetryTag.
        return retryTag;
    }

    public String getAppIdForVersion() {
        // Returns the value passed to withVersionName.
        return versionName;
    }

    public String getAppIdForCategory() {
        // Returns the value passed to withCategory.
        return category;
    }

    public String getAppKeyForTag() {
        // Returns the value passed to withTagValue.
        return tagValue;
    }

    public Class<?> getMainActivity() {
        // Returns the class passed to withActivityClass.
        return activityClass;
    }

    public String getAdBackupId() {
        // Returns the value passed to withBackupIdSet.
        return backupIdSet;
    }

    public String getAdHint() {
        return adHint;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public String getAdFallbackId() {
        return adFallbackId;
    }

    public String getAdPackageName() {
        return adPackageName;
    }

    public String getAdPlatformName() {
        return adPlatformName;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdLoadCount() {
        return adLoadCount;
    }

    public List<String> getAdBlockedList() {
        return adBlockedList;
    }

    public String getAppIdForFloor() {
        return appIdForFloor;
    }

    public String getAppIdForGroup() {
        return appIdForGroup;
    }

    public String getAppIdForLabel() {
        return appIdForLabel;
    }

    public String getAppIdForPosition() {
        return appIdForPosition;
    }

    public String getServiceDuration() {
        // Reads the same field as getAppIdForPosition, so the two always return the same value.
        return appIdForPosition;
    }

    public String getAppIdForPriority() {
        return appIdForPriority;
    }

    public String getAppIdForRegion() {
        return appIdForRegion;
    }

    public String getAppIdForSlot() {
        return appIdForSlot;
    }

    public String getAppIdForStyle() {
        return appIdForStyle;
    }

    public String getAppIdForTrack() {
        return appIdForTrack;
    }

    public String getAppKeyForDeepLink() {
        return appKeyForDeepLink;
    }

    public String getAppKeyForLayout() {
        return appKeyForLayout;
    }

    public String getAppKeyForSubtype() {
        return appKeyForSubtype;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public String getIdentity() {
        return identity;
    }

    public String clearCache() {
        return wxAppId;
    }

    public Class<?> initSdkComponents() {
        return routerActivity;
    }

    public boolean refreshSession() {
        return sessionRefresh;
    }

    public String getUserId() {
        return userId;
    }

    /** 宿主以 withCode 给出的集团包名（AdSdkHolder 中为隐藏字符串） */
    public String getSupportGroupPackages() {
        return code;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isDeferredInit() {
        return deferredInit;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isPermissionEnabled() {
        return permissionEnabled;
    }

    public boolean isPopupDisabled() {
        return popupDisabled;
    }

    public boolean isRewardable() {
        return rewardable;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public List<String> getExtraParams(String key) {
        // Returns null both when withExtra was never given a map and when the key is absent, so
        // callers cannot tell these cases apart from the result.
        return extraParams == null ? null : extraParams.get(key);
    }

    public boolean isNetworkRequired() {
        return networkRequired;
    }

    public void setAdRequireNetwork(boolean networkRequired) {
        // Set on the built object rather than through the Builder; isNetworkRequired reads it
        // back.
        this.networkRequired = networkRequired;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AppSdk.DoneCallback getDoneCallback() {
        return doneCallback;
    }

    public Object getGlobalOption() {
        return globalOption;
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    public boolean isSessionStarted() {
        return sessionStarted;
    }

    public AdProvider getAdProvider() {
        // Filled by withStyleConfig.
        return adProvider;
    }

    public Class<? extends AdLoader3> getModuleClass() {
        // Returns the class passed to withLoaderClass.
        return loaderClass;
    }

    public int getPriority() {
        // Returns the value passed to withPriority, or 0 if none was given.
        return priority;
    }

    public int getRetryCount() {
        // Returns the limit passed to withRetryLimit, or 0 if none was given.
        return retryLimit;
    }

    public boolean isAvailable() {
        // Returns the flag passed to withServiceFlag.
        return serviceFlag;
    }

    public boolean isSupported() {
        // Returns the flag passed to withGrouped.
        return grouped;
    }

    public boolean isInstallCheckEnabled() {
        return installCheckEnabled;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    /** 由宿主提供的策略判断：拿到配置后决定是否展示 */
    public interface AdProvider {
        /**
         * Receives the config and reports its decision through the given callback instead of
         * returning a value.
         */
        void loadPolicy(AdConfig config, ResultCallback.ResultCallbackImpl callback);
    }

    /** 宿主的平台标识，取用时才读取 */
    public interface PlatformProvider {
        String getPlatform();
    }

    /** 宿主的广告设置，撤回隐私授权时重置 */
    public interface AdSettings {
        void reset();
    }

    public LogConfigE[] getLogConfigs() {
        // Returns the array passed to withLogConfigs as stored, or null.
        return logConfigs;
    }

    public static class Builder {
        /**
         * Each Builder owns one config, and build hands out this same object, so with* calls made
         * after build still change it. For example, calling build() and then withPriority(5) makes
         * the built config's getPriority() return 5.
         */
        private final AdSourceConfig config = new AdSourceConfig();

        public Builder withDebugFlag(boolean debugMode) {
            // Each with* method writes one field and returns this builder, so calls chain and a
            // repeated call overwrites the earlier value.
            config.debugMode = debugMode;
            return this;
        }

        public Builder withStyleConfig(AdProvider adProvider) {
            config.adProvider = adProvider;
            return this;
        }

        public Builder withSourceType(int adType) {
            config.adType = adType;
            return this;
        }

        public Builder withKeyword(String keyword) {
            config.keyword = keyword;
            return this;
        }

        public Builder withTypeLabel(String typeLabel) {
            config.typeLabel = typeLabel;
            return this;
        }

        public Builder withAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder withName(String name) {
            config.name = name;
            return this;
        }

        public Builder withOrientation(String orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder withBaseId(String baseId) {
            config.baseId = baseId;
            return this;
        }

        public Builder withChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder withLandingUrl(String landingUrl) {
            config.landingUrl = landingUrl;
            return this;
        }

        public Builder withPollInterval(int pollInterval) {
            config.pollInterval = pollInterval;
            return this;
        }

        public Builder withDuration(int duration) {
            config.duration = duration;
            return this;
        }

        public Builder withUrl(String url) {
            config.url = url;
            return this;
        }

        public Builder withIconUrl(String iconUrl) {
            config.iconUrl = iconUrl;
            return this;
        }

        public Builder withExtra(Map<String, List<String>> extraParams) {
            // Stores the caller's map itself, so later changes to that map show up in
            // getExtraParams.
            config.extraParams = extraParams;
            return this;
        }

        public Builder withVideoUrl(String videoUrl) {
            config.videoUrl = videoUrl;
            return this;
        }

        public Builder withTemplateId(String templateId) {
            config.templateId = templateId;
            return this;
        }

        public Builder withLogConfigs(LogConfigE[] logConfigs) {
            // Stores the array reference as given.
            config.logConfigs = logConfigs;
            return this;
        }

        public Builder withSourceId(String sourceId) {
            config.sourceId = sourceId;
            return this;
        }

        public Builder withRetryTag(String retryTag) {
            config.retryTag = retryTag;
            return this;
        }

        public Builder withCacheKey(String cacheKey) {
            config.cacheKey = cacheKey;
            return this;
        }

        public Builder withVersionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public Builder withCategory(String category) {
            config.category = category;
            return this;
        }

        public Builder withTagValue(String tagValue) {
            config.tagValue = tagValue;
            return this;
        }

        public Builder withCode(String code) {
            config.code = code;
            return this;
        }

        public Builder withActivityClass(Class<?> activityClass) {
            config.activityClass = activityClass;
            return this;
        }

        public Builder withSkippable(boolean skippable) {
            config.skippable = skippable;
            return this;
        }

        public Builder withGrouped(boolean grouped) {
            config.grouped = grouped;
            return this;
        }

        public Builder withLoaderClass(Class<? extends AdLoader3> loaderClass) {
            // The bounded wildcard makes the compiler reject any class that does not implement
            // AdLoader3.
            config.loaderClass = loaderClass;
            return this;
        }

        public Builder withServiceFlag(boolean serviceFlag) {
            config.serviceFlag = serviceFlag;
            return this;
        }

        public Builder withRetryLimit(int retryLimit) {
            config.retryLimit = retryLimit;
            return this;
        }

        public Builder withPriority(int priority) {
            config.priority = priority;
            return this;
        }

        public Builder withExtraKeywords(List<String> extraKeywords) {
            config.extraKeywords = extraKeywords;
            return this;
        }

        public Builder withPlatform(PlatformProvider platformProvider) {
            config.platformProvider = platformProvider;
            return this;
        }

        public Builder withMuted(boolean muted) {
            config.muted = muted;
            return this;
        }

        public Builder withBackupIdSet(String backupIdSet) {
            config.backupIdSet = backupIdSet;
            return this;
        }

        public Builder withSecondaryTag(String secondaryTag) {
            config.secondaryTag = secondaryTag;
            return this;
        }

        public Builder meteorAppId(String meteorAppId) {
            // Has no with prefix, but it chains the same way as the other builder methods.
            config.meteorAppId = meteorAppId;
            return this;
        }

        public AdSourceConfig build() {
            // Returns the config with no checks or copying, so calling build twice yields the same
            // object.
            return config;
        }
    }
}
