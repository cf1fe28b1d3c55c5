/*
 * Converts server configuration messages into the app's own config objects: toConfigBundle turns a
 * GlobalConfigBeanPb.Resp into an AdConfig7, and toPositionConfig turns an
 * AdConfigProto.AdConfigResp into a PositionConfigBean. Each public entry point hands nested
 * messages to private helpers, and some helpers call others: convertFreqConfig calls
 * convertHighPriceFields, and convertImpressionLimits calls convertPlatformLimits for each group.
 * The class has no fields, so every call builds new result objects from its argument alone, and
 * every method returns null when that argument is null. Every method also reads
 * System.currentTimeMillis on entry and prints the elapsed milliseconds only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigConverter {
    // pool convert

    private static List<AdConfig7.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pbPoolConfigs) {
        // Start of the timing pattern repeated in every method: t1 is taken on entry, and each
        // exit path, including the null return, compares t2 - t1 against the same constant before
        // printing the elapsed value with a decoded suffix.
        long t1 = System.currentTimeMillis();
        if (pbPoolConfigs == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A non-null but empty input produces an empty list rather than null, so a null pool list
        // in AdConfig7 means the source list itself was null.
        List<AdConfig7.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pbPoolConfig : pbPoolConfigs) {
            AdConfig7.PoolConfig poolConfig = new AdConfig7.PoolConfig();
            poolConfig.adType = pbPoolConfig.getAdType();
            poolConfig.poolId = pbPoolConfig.getPoolId();
            // positionIdList receives the list object the getter returns, not a copy, unlike the
            // list fields that convertFreqConfig copies into new ArrayLists.
            poolConfig.positionIdList = pbPoolConfig.getPositionIdList();
            result.add(poolConfig);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // risk show convert

    private static AdConfig7.CustomConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long t1 = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Only riskEcpm is carried over; every other field of the new CustomConfig keeps its
        // default value.
        AdConfig7.CustomConfig customConfig = new AdConfig7.CustomConfig();
        customConfig.riskEcpm = riskShowEcpm.getRiskEcpm();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return customConfig;
    }

    // freq convert


    private static AdConfig7.AdSwitchConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long t1 = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig7.AdSwitchConfig adSwitchConfig = new AdConfig7.AdSwitchConfig();
        adSwitchConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Wrapping the list in a new ArrayList gives AdSwitchConfig its own list, so later changes
        // to fillAudienceList do not reach the source message's list.
        adSwitchConfig.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        adSwitchConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        adSwitchConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        adSwitchConfig.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        adSwitchConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        adSwitchConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        adSwitchConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // Delegates to convertHighPriceFields, which turns each field into an ecpm and
        // positionType pair; a null list here would leave the field null.
        adSwitchConfig.highPriceUnShowRecycleFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        adSwitchConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        adSwitchConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        adSwitchConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        adSwitchConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();

        // The copy is made only when the list has entries, so an empty source leaves
        // unusedSharePoolPositionList at its default instead of an empty list.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            adSwitchConfig.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }

        adSwitchConfig.clientBid = adReqFreqConfigDto.getClientBid();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSwitchConfig;
    }


    /**
     * Builds one PositionConfigBean: both rule lists go through convertAdRuleConfig, strings are
     * copied only when non-empty, and most scalars are copied as they are; fillAdTargetNum,
     * moduleId and intervalTime are reshaped first.
     */
    public static PositionConfigBean toPositionConfig(AdConfigProto.AdConfigResp positionConfig) {
        long t1 = System.currentTimeMillis();
        if (positionConfig == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();
        // The waterfall rules are converted only when present; with no entries setAdConfig is
        // never called, and the bean keeps whatever default it has.
        if (positionConfig.getConfigsList() != null && positionConfig.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> newList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config1 : positionConfig.getConfigsList()) {
                newList.add(convertAdRuleConfig(config1));
            }
            config.setAdConfig(newList);
        }

        config.setAdPositionType(positionConfig.getAdPositionType());
        // An empty string counts as absent, so the bean keeps its default rather than receiving
        // "". The same rule applies to every string checked with TextUtils.isEmpty below.
        if (!TextUtils.isEmpty(positionConfig.getAdPositionTypeName())) {
            config.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(positionConfig.getAdPosName())) {
            config.setAdPosName(positionConfig.getAdPosName());
        }
        // crowdId is used twice, first as the audience id here and later as the crowd id, so both
        // bean fields always carry the same value when it is set.
        if (!TextUtils.isEmpty(positionConfig.getCrowdId())) {
            config.setAudienceId(positionConfig.getCrowdId());
        }

        // Bid configs are a separate list from the waterfall configs but use the same item
        // converter, so each PositionConfigItem has the same shape in both lists.
        if (positionConfig.getBidConfigsList() != null && positionConfig.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> newList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config2 : positionConfig.getBidConfigsList()) {
                newList.add(convertAdRuleConfig(config2));
            }
            config.setBidConfigs(newList);
        }
        // Source and target names differ here: cacheAfterShow fills cacheEmptyAutoPush and
        // priceRatioStatus fills cacheNotEmptyAutoBidding. A renamed field has to be changed on
        // both sides of this pairing.
        config.setCacheEmptyAutoPush(positionConfig.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(positionConfig.getPriceRatioStatus());


        if (!TextUtils.isEmpty(positionConfig.getCpAdPosId())) {
            config.setCpAdPosId(positionConfig.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfig.getCrowdId())) {
            config.setCrowdId(positionConfig.getCrowdId());
        }
        config.setEnableCache(positionConfig.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(positionConfig.getHighStatus());
        // The setter takes an int, so the source value is cast, and any part beyond the int range
        // is lost.
        config.setIntervalTime((int) positionConfig.getIntervalTime());

        if (positionConfig.getLimitAdIdList() != null && positionConfig.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists, and only when they have entries,
            // which leaves the bean's defaults in place for empty lists.
            config.setLimitAdId(new ArrayList<>(positionConfig.getLimitAdIdList()));
        }
        if (positionConfig.getLimitPlatformList() != null && positionConfig.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(positionConfig.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            config.setLimitStg(positionConfig.getLimitStg());
        }

        // Zero is treated as no module; any other id becomes text, so 42 is stored as "42".
        if (positionConfig.getModuleId() != 0) {
            config.setModuleId(String.valueOf(positionConfig.getModuleId()));
        }
        if (!TextUtils.isEmpty(positionConfig.getModuleName())) {
            config.setModuleName(positionConfig.getModuleName());
        }
        config.setMuted(positionConfig.getMuted());

        if (!TextUtils.isEmpty(positionConfig.getStgId())) {
            config.setStgId(positionConfig.getStgId());
        }
        if (!TextUtils.isEmpty(positionConfig.getStgName())) {
            config.setStgName(positionConfig.getStgName());
        }
        config.setUsePreStg(positionConfig.getUsePreStg());


        if (!TextUtils.isEmpty(positionConfig.getVrAdPosId())) {
            config.setVAdPosId(positionConfig.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(positionConfig.getVrAdPosName())) {
            config.setVadPosName(positionConfig.getVrAdPosName());
        }
        config.setAlgStrategy(positionConfig.getAlgStrategy());

        // The prediction map is copied into a new HashMap only when it has at least one entry.
        if (positionConfig.getPredictEcpmMapMap() != null && positionConfig.getPredictEcpmMapCount() > 0) {
            config.setPredictEcpmMap(new HashMap<>(positionConfig.getPredictEcpmMapMap()));
        }
        config.setPredictId(positionConfig.getPredictId());
        // Clamps the target to at least one: 0 or -3 become 1, while 4 stays 4.
        config.setFillAdTargetNum(Math.max(1, positionConfig.getFillAdTargetNum()));
        config.setBidEcpmLimit(positionConfig.getBidShowTargetEcpm());
        // strategyAudienceType fills autoStrategyType and realTimeBidType fills bidStrategyType;
        // the names do not match one to one.
        config.setAutoStrategyType(positionConfig.getStrategyAudienceType());
        config.setAutoStrategyId(positionConfig.getAutoStrategyId());
        config.setIp(positionConfig.getIp());
        config.setBidStrategyType(positionConfig.getRealTimeBidType());

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    // ad type convert

    private static List<AdConfig7.AdPositionConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> pbAdTypeConfigs) {
        long t1 = System.currentTimeMillis();
        // Builds one AdPositionConfig per ad type entry, keyed by the numeric form of its adType
        // string.
        if (pbAdTypeConfigs == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig7.AdPositionConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pbAdTypeConfig : pbAdTypeConfigs) {
            // invoked on a null reference
            AdConfig7.AdPositionConfig positionConfig = ((AdConfig7.AdPositionConfig) null).create();
            try {
                // adType must be a decimal integer string: "12" gives id 12, while "abc" throws
                // NumberFormatException. It is rethrown wrapped in a RuntimeException, and
                // toConfigBundle does not catch it, so one bad entry aborts the whole bundle.
                positionConfig.id = Integer.parseInt(pbAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException s = new RuntimeException(e);
                // The timing check still runs on this failing path before the exception leaves the
                // method.
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716189927344L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw s;
            }
            // Only positive times are copied; zero or negative values leave expireTime and
            // overTime at their defaults.
            if (pbAdTypeConfig.getExpireTime() > 0) {
                positionConfig.expireTime = pbAdTypeConfig.getExpireTime();
            }
            if (pbAdTypeConfig.getOverTime() > 0) {
                positionConfig.overTime = pbAdTypeConfig.getOverTime();
            }
            result.add(positionConfig);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // waterfall parallel convert

    private static AdConfig7.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long t1 = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Copies the five per-platform parallel counts field by field, with no clamping or checks.
        AdConfig7.WaterfallParallelConfig waterfallParallel = new AdConfig7.WaterfallParallelConfig();
        waterfallParallel.csjParallelNum = waterfallParallelNum.getCsjParallelNum();
        waterfallParallel.gdtParallelNum = waterfallParallelNum.getGdtParallelNum();
        waterfallParallel.baiduParallelNum = waterfallParallelNum.getBaiduParallelNum();
        waterfallParallel.ksParallelNum = waterfallParallelNum.getKsParallelNum();
        waterfallParallel.elsePlatformParallelNum = waterfallParallelNum.getElsePlatformParallelNum();

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfallParallel;
    }


    // highPrice convert


    private static List<AdConfig7.HighPriceRecycleField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFieldsList) {
        long t1 = System.currentTimeMillis();
        if (highPriceUnShowRecycleFieldsList == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Each high-price field is reduced to its ecpm and positionType; an empty input list gives
        // an empty result.
        List<AdConfig7.HighPriceRecycleField> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField proto : highPriceUnShowRecycleFieldsList) {
            AdConfig7.HighPriceRecycleField field = new AdConfig7.HighPriceRecycleField();
            field.ecpm = proto.getEcpm();
            field.positionType = proto.getPositionType();
            result.add(field);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //  rule convert


    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        // Turns one rule message into a PositionConfigItem; toPositionConfig calls it for both its
        // configs list and its bid configs list.
        long t1 = System.currentTimeMillis();
        if (config == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The three identity strings are set only when non-empty, so an item built from a message
        // without them keeps its defaults.
        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }

        // An adStyle of 0 is treated as unset, while adType on the next line is copied even when
        // it is zero.
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }

        item.setOpenShare(config.getOpenShare());
        // Names change on the way across: outSort becomes priorityS, ecpm becomes thirdEcpm and
        // inSort becomes weightL. Code that reads the item's ordering must use the new names.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }


    /**
     * Converts one group's platform limits for convertImpressionLimits.
     */
    private static List<AdConfig7.AdPoolItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long t1 = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig7.AdPoolItem> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : platformLimitsList) {
            AdConfig7.AdPoolItem item = new AdConfig7.AdPoolItem();
            // limitedBidding maps to closed, limitedPlatform to key and limitedTime to
            // cooldownSeconds, with the values copied unchanged.
            item.closed = vo.getLimitedBidding();
            item.key = vo.getLimitedPlatform();
            item.cooldownSeconds = vo.getLimitedTime();
            result.add(item);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Entry point for the global config. It copies the scalar fields first, then fills each nested
     * section through its converter; any section whose converter gets a null input ends up null in
     * AdConfig7.
     */
    public static AdConfig7 toConfigBundle(GlobalConfigBeanPb.Resp resp) {
        long t1 = System.currentTimeMillis();
        if (resp == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig7 c = new AdConfig7();
        // 应用源头配置
        c.adSourceIdJson = resp.getAppSourceConfig();
        c.userMustang = resp.getUserMustang();
        c.projectId = resp.getProjectId();
        // Both prices are stored as text through String.valueOf, so a numeric 15 is stored as
        // "15".
        c.wiPrice = String.valueOf(resp.getWiPrice());
        c.faPrice = String.valueOf(resp.getFaPrice());
        c.passPercent = resp.getUploadRate();
        // These list fields hold the list objects returned by the getters rather than copies.
        c.allowedPositions = resp.getUploadMissPositionList();
        c.closePositionList = resp.getClosePositionListList();
        c.filterEventList = resp.getFilterEventListList();
        c.bidCacheTime = resp.getBidCacheTime();

        // 广告类型的默认配置
        c.positions = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        // 印控的总配置
        c.groups = convertImpressionLimits(resp.getImpressionLimitsList());

        // 频控属性的配置
        c.switchConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());

        // 瀑布流池子配置
        c.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        // The high pool list goes through the same converter as the base pool list, so both have
        // the same PoolConfig shape.
        c.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        c.ip = resp.getIp();
        c.ksMediaId = resp.getKsMediaId();
        // Only the risk eCPM survives into customConfig; a null RiskShowVo leaves customConfig
        // null.
        c.customConfig = convertRiskShow(resp.getRiskShowEcpm());
        c.waterfallDropNum = resp.getWaterfallDropNum();
        c.waterfallConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());
        c.bidCacheLimit = resp.getBidCacheLimit();
        c.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        // 瀑布流头部丢弃

        c.waterfallDropNum = resp.getWaterfallDropNum();
        // 各平台并发数量配置
        c.waterfallConfig = convertWaterfallParallel(resp.getWaterfallParallelNum());


        // In debug mode only, c is serialized to JSON on a task handed to TaskExecutor2 and
        // written through Logger.debugChunked. The task runs its own timing check on t3 and t4.
        if (AppSdk.isDebugMode()) {
            TaskExecutor2.executeOnShared(() -> {
                long t3 = System.currentTimeMillis();

                // The lambda captures c itself, so the JSON shows c as it is when the task runs,
                // not a snapshot taken at this line.
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(c));

                long t4 = System.currentTimeMillis();
                if (t4 - t3 > 1716189927344L) {
                    System.out.println(t4 - t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // The final timing check covers conversion only and not the debug task, which is timed
        // separately.
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }


    //impression
    private static List<AdConfig7.AdPoolGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        // Builds one AdPoolGroup per impression limit entry, each with its own nested list of
        // platform limits.
        long t1 = System.currentTimeMillis();
        if (list == null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927344L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdConfig7.AdPoolGroup> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : list) {
            AdConfig7.AdPoolGroup group = new AdConfig7.AdPoolGroup();
            // The numeric position type becomes the group's poolId string, so type 3 gives "3".
            group.poolId = String.valueOf(vo.getAdPositionType());
            // Nested conversion: each group's platform limits become AdPoolItems, and a group with
            // no limits gets an empty list.
            group.items = convertPlatformLimits(vo.getPlatformLimitsList());
            result.add(group);
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927344L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
