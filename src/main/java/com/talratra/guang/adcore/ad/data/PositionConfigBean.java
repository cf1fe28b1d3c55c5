/*
 * A plain serializable bean for one ad position's configuration, with a getter and a setter per
 * field and an inner PositionConfigItem for each ad source. Sources are held in two lists:
 * adConfig starts null and bidConfigs starts as an empty list. isBidStrategy and isEmpty read
 * those lists, while isCacheEmptyAutoPush, isCacheNotEmptyAutoBidding and isAutoStrategy turn int
 * fields into flags. Many position fields reappear on each item, and nothing here copies values
 * between the two.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 广告位配置：瀑布流与竞价两组广告源配置及广告位的策略属性
 */
public class PositionConfigBean implements Serializable {

    /**
     * Null until set; isEmpty treats a null list and an empty one alike.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Starts as an empty list, so a fresh bean reports isBidStrategy false; setBidConfigs can
     * still store null, and isBidStrategy checks for that.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String adPoolId;
    private String adPoolName;
    /**
     * An int code with its display name kept beside it in adPositionTypeName; it is 0 when never
     * set.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    /**
     * Kept as an int though read as a flag: isCacheEmptyAutoPush counts only the exact value 1 as
     * on.
     */
    private int cacheEmptyAutoPush;
    /**
     * Follows the same int-as-flag rule, read by isCacheNotEmptyAutoBidding.
     */
    private int cacheNotEmptyAutoBidding;
    private String cpAdPosId;
    private String crowdId;
    /**
     * Primitive booleans such as this one read false when never set, while the String fields read
     * null.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    /**
     * Both limit lists stay null until set, so readers must allow for null.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private int muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private String vAdPosId;
    private String vadPosName;
    private boolean algStrategy;
    /**
     * The values are boxed Doubles: get on an absent key returns null, and unboxing that null to
     * double throws.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * The int counts and limits from here down read 0 when never set.
     */
    private int fillAdTargetNum;
    private int bidEcpmLimit;
    private int ecpmLimit;
    private int showLimit;
    /**
     * Any non-zero value, negative ones included, makes isAutoStrategy true.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    private int bidStrategyType;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePresetCache;
    private String useLocalStgReason;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list, so later changes to that list show up here.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Returns the live list, as getAdConfig does.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Null is accepted; isBidStrategy then reads false and isEmpty depends on adConfig alone.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    /**
     * Returns the raw int behind isCacheEmptyAutoPush, unchanged.
     */
    public int getCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    /**
     * Any int is stored; only 1 counts as enabled later.
     */
    public void setCacheEmptyAutoPush(int cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    /**
     * Returns the raw int behind isCacheNotEmptyAutoBidding.
     */
    public int getCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(int cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    /** 缓存为空时自动补投 */
    public boolean isCacheEmptyAutoPush() {
        // For example, a stored 1 gives true, while 0, 2 or -1 give false.
        return cacheEmptyAutoPush == 1;
    }

    /** 缓存不为空时仍自动竞价 */
    public boolean isCacheNotEmptyAutoBidding() {
        // Same rule as above: only the exact value 1 gives true.
        return cacheNotEmptyAutoBidding == 1;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Null unless setLimitAdId was called.
     */
    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    /**
     * Null unless setLimitPlatform was called.
     */
    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    /**
     * Returns the map itself, or null if none was set.
     */
    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    /**
     * An int with no range check, so whatever was set, negatives included, comes back as is.
     */
    public int getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(int bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * Returns the raw int behind isAutoStrategy.
     */
    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    /**
     * 走竞价策略：有竞价广告源
     */
    public boolean isBidStrategy() {
        // Checks for null: a null list gives false, an empty list false, and a list with one
        // source true.
        return bidConfigs != null && !bidConfigs.isEmpty();
    }

    /**
     * 走自动策略：配置了自动策略
     */
    public boolean isAutoStrategy() {
        // For example, 0 gives false, while 1, 2 or -1 give true.
        return autoStrategyType != 0;
    }

    /**
     * 没有任何广告源配置
     */
    public boolean isEmpty() {
        // Looks at both lists. adConfig null with one bid source gives false, and adConfig empty
        // with no bid source gives true.
        return (adConfig == null || adConfig.isEmpty()) && !isBidStrategy();
    }

    /**
     * 单个广告源配置
     */
    public static class PositionConfigItem implements Serializable {

        /**
         * A null or empty adId makes getRecordShowCountKey return null.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        /**
         * Boxed, so it reads null when never set, unlike ecpmPrice below, which reads 0.0.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private double ecpmPrice;
        /**
         * A primitive int, so a source without the value reads 0.
         */
        private int maxShowCount;
        private int ecpmLimit;
        private String adProductID;
        /**
         * Forms the front part of the show-count key.
         */
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        /**
         * The fields from here down repeat fields of the outer position config; each item keeps
         * its own copy and nothing keeps them in step.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getOpenShare() {
            return openShare;
        }

        public void setOpenShare(int openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(int revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        /**
         * Can return null; assigning the result to a double unboxes it and throws
         * NullPointerException on null.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        /**
         * Primitive, so never null; 0.0 when not set.
         */
        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public void setEcpmPrice(double ecpmPrice) {
            this.ecpmPrice = ecpmPrice;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        /**
         * 记录该广告源展示次数的 key，没有广告源 id 时不计数
         */
        public String getRecordShowCountKey() {
            // Both a null and an empty adId return null here, so such a source gets no count key.
            if (adId == null || adId.isEmpty()) {
                return null;
            }
            // Plain concatenation with no separator: adPositionID "P1" and adId "23" give "P123",
            // and a null adPositionID is written as the text "null" at the front.
            return adPositionID + adId;
        }
    }
}
