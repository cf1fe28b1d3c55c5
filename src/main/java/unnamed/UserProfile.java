/*
 * Holds one user's state as read from a JSON document: profile fields, withdrawal options,
 * membership goods, drama viewing history, server config, balance and ad settings. Each field's
 * @JSONField name matches the Java field name, so JSON keys and field names line up one to one,
 * and the nested static classes give the shape of each sub-object and list element. Only
 * MemberGoodsConfig and TopDramaConfig hold logic. MemberGoodsConfig answers pay-type questions
 * from its payTypes list, and TopDramaConfig copies itself or converts itself into a DramaInfo.
 * State shared across instances is limited to the static fields of MemberGoodsConfig and the
 * TEXT_KEY strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and mutable with no accessors, so any code holding an instance reads and
 * writes it directly, with no validation or copying in between.
 */
public class UserProfile {
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "currTime")
    public long currTime;

    @JSONField(name = "userCtime")
    public long userCtime;

    @JSONField(name = "userLevel")
    public int userLevel;

    @JSONField(name = "userExp")
    public long userExp;

    @JSONField(name = "newUser")
    public boolean newUser;

    @JSONField(name = "userMode")
    public String userMode;

    @JSONField(name = "realUserMode")
    public String realUserMode;

    /**
     * Starts at -1 rather than 0, so when the key is absent the field keeps -1 and stays distinct
     * from an explicit 0.
     */
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;

    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    @JSONField(name = "highEcpmComparePre")
    public PercentStats highEcpmComparePre;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;

    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;

    /**
     * Defaults to 1, unlike the same-named int fields in ViewDramaRecord, TopDramaConfig and
     * UserStatistics, which start at 0 when their key is absent.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;

    /**
     * Initialised to an empty list, so code that iterates it after the key was absent gets no
     * elements instead of a NullPointerException. This holds as long as the deserializer builds
     * the object through the no-arg constructor.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaRecord> viewDramaDetails = new ArrayList<>();

    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    @JSONField(name = "activityChannel")
    public int activityChannel;

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;

    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdStats> highEcpmJudgeList;

    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;

    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;

    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks; // 每日任务列表

    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    /**
     * One withdrawal option. amount is kept as a String, so arithmetic on it needs parsing first.
     * withdrawConditions can be null when the key is missing, because it has no initialiser.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;

        @JSONField(name = "amount")
        public String amount;

        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        @JSONField(name = "withdrawId")
        public String withdrawId;

        @JSONField(name = "ord")
        public int ord;

        @JSONField(name = "type")
        public int type;

        /**
         * One requirement attached to a withdrawal option. The three ints default to 0 when their
         * keys are absent.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;

            @JSONField(name = "lastShow")
            public int lastShow;

            @JSONField(name = "conditionType")
            public int conditionType;
        }
    }

    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoodsConfig> memberGoodsConfigs;

        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        /**
         * Reuses ConfigInfo.RecommendDrama, so carousel entries here and recommendDramaConfigs
         * entries share one element shape.
         */
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        public static class MemberGoodsConfig {
            /**
             * The PAY_TYPE_* fields are static but not final. supportsPrimaryPayType and
             * supportsSecondaryPayType read PAY_TYPE_PRIMARY and PAY_TYPE_SECONDARY on every call,
             * so reassigning either one changes the answer for every instance at once. The
             * TYPE_CODE_* fields are true compile-time constants.
             */
            public static int PAY_TYPE_SECONDARY = 2;
            public static final int TYPE_CODE_10 = 10;
            public static int PAY_TYPE_FOUR = 4;
            public static int PAY_TYPE_PRIMARY = 1;
            public static final int TYPE_CODE_20 = 20;
            public static final int TYPE_CODE_1 = 1;
            public static int PAY_TYPE_EIGHT = 8;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;

            @JSONField(name = "showCommodityName")
            public String showCommodityName;

            @JSONField(name = "remark")
            public String remark;

            @JSONField(name = "subDesc")
            public String subDesc;

            @JSONField(name = "payType")
            public int payType;

            @JSONField(name = "shelveStatus")
            public String shelveStatus;

            @JSONField(name = "prdId")
            public String prdId;

            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "commodityProperty")
            public String commodityProperty;

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;

            @JSONField(name = "status")
            public String status;

            @JSONField(name = "prdName")
            public String prdName;

            @JSONField(name = "tips")
            public String tips;

            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            @JSONField(name = "unitPrice")
            public String unitPrice;

            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;

            @JSONField(name = "timeliness")
            public String timeliness;

            @JSONField(name = "firstPrice")
            public String firstPrice;

            /**
             * The list read by all three methods below; each of them treats null and empty the
             * same way.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "originalPrice")
            public String originalPrice;

            @JSONField(name = "commodityName")
            public String commodityName;

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;

            /**
             * The only price held as a double; unitPrice, firstPrice and originalPrice are Strings
             * and need parsing before they can be compared with it.
             */
            @JSONField(name = "periodPrice")
            public double periodPrice;

            @JSONField(name = "commodityId")
            public String commodityId;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "mchid")
            public String mchid;

            @JSONField(name = "memberType")
            public int memberType;

            /**
             * Scans payTypes for a value equal to PAY_TYPE_PRIMARY, which is 1 unless reassigned.
             * For example, [2, 4, 1] returns true at the third element, while [2, 4], an empty
             * list or null all return false.
             */
            public boolean supportsPrimaryPayType() {
                List<Integer> types = this.payTypes;
                if (types != null && !types.isEmpty()) {
                    for (Integer payType : this.payTypes) {
                        // Null elements are skipped before unboxing, so [null, 1] still returns
                        // true instead of throwing.
                        if (payType != null && payType.intValue() == PAY_TYPE_PRIMARY) {
                            return true;
                        }
                    }
                }
                return false;
            }

            // The default pay type if it is offered, else the first offered one, else 0
            public int getEffectivePayType() {
                // Worked example: with defaultPayType 4 and payTypes [1, 2], the default is not
                // offered, so the first entry wins and the result is 1. With defaultPayType 2 the
                // result is 2. With payTypes null the result is 0 whatever the default is.
                int defaultType = this.defaultPayType;
                // A default of 0 or below counts as unset and goes straight to the fallback, even
                // if the list contains that value.
                if (defaultType > 0) {
                    List<Integer> types = this.payTypes;
                    // contains boxes defaultType to an Integer and compares with equals, so an int
                    // 4 matches an Integer 4 stored in the list.
                    if (types != null && types.contains(defaultType)) {
                        return this.defaultPayType;
                    }
                }
                // The fallback takes the element at index 0, so the result depends on the order
                // the list arrived in.
                List<Integer> types = this.payTypes;
                if (types != null && !types.isEmpty()) {
                    return this.payTypes.get(0).intValue();
                }
                return 0;
            }

            /**
             * Same scan as supportsPrimaryPayType against PAY_TYPE_SECONDARY, which is 2 unless
             * reassigned. For example, [1, 2] gives true and [1, 4] gives false.
             */
            public boolean supportsSecondaryPayType() {
                List<Integer> types = this.payTypes;
                if (types != null && !types.isEmpty()) {
                    for (Integer payType : this.payTypes) {
                        if (payType != null && payType.intValue() == PAY_TYPE_SECONDARY) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }

        public static class UserMemberInfo {
            @JSONField(name = "preOrderId")
            public String preOrderId;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "startTime")
            public long startTime;

            @JSONField(name = "payTimes")
            public int payTimes;

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "expireTime")
            public long expireTime;
        }
    }

    /**
     * One drama in the user's viewing history. Episodes are tracked as String identifiers in two
     * separate lists, one for unlocked episodes and one for finished ones.
     */
    public static class ViewDramaRecord {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "lastViewNo")
        public int lastViewNo;

        @JSONField(name = "lastViewTime")
        public String lastViewTime;

        /**
         * Starts at -1 rather than 0, so a record whose key is absent stays distinct from one
         * where the server sent 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        /**
         * Both episode lists start empty instead of null, so adding to or scanning them needs no
         * null check after deserialisation.
         */
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();

        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();

        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;

        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * dramaTypeConfigs and recommendDramaConfigs start as empty lists. topDramaConfigs and
     * lvConfigs have no initialiser and stay null when their keys are missing, so readers must
     * null-check those two.
     */
    public static class ConfigInfo {
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "minEcpm")
        public String minEcpm;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket; // 全局看广告奖励几张剧券

        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward; // 看完一集的奖励余额

        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;

        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;

        /**
         * A drama entry in the top list. type is an int code and typeName is its display text;
         * both are kept side by side.
         */
        public static class TopDramaConfig {
            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "dramaId")
            public String dramaId;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "desc")
            public String desc;

            @JSONField(name = "heatNum")
            public long heatNum; // 剧集热度

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "playUrl")
            public String playUrl;

            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;

            @JSONField(name = "current")
            public int current;

            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;

            /**
             * Builds a new instance and copies each of the eleven fields one by one. The Strings
             * are shared references and the primitives are copied by value, so changing a field on
             * the copy leaves tdc unchanged. Any field added to the class later must be added here
             * too, or copies will carry its default.
             */
            public static TopDramaConfig copyOf(TopDramaConfig tdc) {
                TopDramaConfig target = new TopDramaConfig();
                target.dramaSourceType = tdc.dramaSourceType;
                target.dramaId = tdc.dramaId;
                target.dramaName = tdc.dramaName;
                target.desc = tdc.desc;
                target.type = tdc.type;
                target.typeName = tdc.typeName;
                target.heatNum = tdc.heatNum;
                target.coverUrl = tdc.coverUrl;
                target.playUrl = tdc.playUrl;
                target.maxEpisodeNo = tdc.maxEpisodeNo;
                target.current = tdc.current;
                return target;
            }

            /**
             * Maps a subset of fields onto a new DramaInfo: dramaName becomes title, the String
             * typeName (not the int type) becomes type, coverUrl becomes coverImage, maxEpisodeNo
             * becomes totalEpisodes and current becomes currentEpisode. The fields desc, heatNum,
             * playUrl, the int type and dramaSourceType are not carried over.
             */
            public DramaInfo toDramaListItem() {
                DramaInfo item = new DramaInfo();
                item.dramaId = this.dramaId;
                item.title = this.dramaName;
                item.type = this.typeName;
                item.coverImage = this.coverUrl;
                item.totalEpisodes = this.maxEpisodeNo;
                item.currentEpisode = this.current;
                return item;
            }
        }

        /**
         * One drama category. Both of its lists start empty, so a category with no special
         * positions or exclusions needs no null handling.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "type")
            public int type;

            @JSONField(name = "typeName")
            public String typeName;

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            /**
             * Pins the drama with this id at position idx in the category, together with a heat
             * type and value.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "id")
                public String id;

                @JSONField(name = "heatType")
                public int heatType;

                @JSONField(name = "heatNum")
                public long heatNum;
            }
        }

        /**
         * specialUnlockConfigs starts empty. globalUnlockEpisode defaults to 0 when its key is
         * absent.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Shared element type, used both for carouselDramas in MemberInfo and for
         * recommendDramaConfigs here.
         */
        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "center")
            public int center;

            @JSONField(name = "heatNum")
            public long heatNum; // 剧集热度

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "recommendation")
            public String recommendation;
        }

        /**
         * One level band, running from startExp to endExp. The experience bounds are longs,
         * matching the type of userExp.
         */
        public static class LevelConfig {
            @JSONField(name = "lv")
            public int lv;

            @JSONField(name = "startExp")
            public long startExp;

            @JSONField(name = "endExp")
            public long endExp;
        }
    }
    
    /**
     * Counters held as all-time totals next to same-day values, with dataTime recording the time
     * of the snapshot. Nothing in this class keeps the two sets consistent with each other.
     */
    public static class UserStatistics {
        @JSONField(name = "dataTime")
        public long dataTime;

        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;

        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;

        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
    }

    /**
     * Money appears both as doubles (balance, totalBalance, withdrawMinMoney) and as the String
     * showBalance, so a displayed value and a numeric value can come from different keys.
     */
    public static class BalanceInfo {
        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        @JSONField(name = "addTimes")
        public int addTimes; // 加钱次数

        @JSONField(name = "showBalance")
        public String showBalance;

        @JSONField(name = "balance")
        public double balance;

        @JSONField(name = "totalBalance")
        public double totalBalance;

        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        @JSONField(name = "effectTime")
        public long effectTime;

        @JSONField(name = "expireTime")
        public long expireTime;

        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        @JSONField(name = "adTimes")
        public int adTimes;

        /**
         * Each entry pairs a String redpackRate with an adTimes count. The String must be parsed
         * before any numeric use.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<WithdrawRatioConfig> withdrawBalanceRatioConfigs;

        /**
         * One ratio band keyed by a level range from startLv to endLv, held as longs, together
         * with its withdraw and cashback ratios and a config id.
         */
        public static class WithdrawRatioConfig {
            @JSONField(name = "startLv")
            public long startLv;

            @JSONField(name = "endLv")
            public long endLv;

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio; // (提现)

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio; // (返现)

            @JSONField(name = "configId")
            public int configId;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @Override
            public String toString() {
                // Builds text by placing a decoded label before each of six fields, in this order:
                // startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio, configId. A
                // closing '}' is appended at the end. The order is not the order in which the
                // fields are declared.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + startLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + endLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + withdrawRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cashbackRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configId +
                        '}';
            }
        }

        public static class RedpackRateReverse {
            @JSONField(name = "redpackRate")
            public String redpackRate;

            @JSONField(name = "adTimes")
            public long adTimes;
        }

        /**
         * The user's withdrawal counters and limits. Money amounts here are Strings, while the
         * ratios are doubles.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes; // 提现次数

            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;

            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;

            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;

            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * Double.MIN_VALUE is the smallest positive double, not the most negative one. When
             * the key is missing the field keeps that tiny positive value, which differs from an
             * explicit 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

            @JSONField(name = "configId")
            public int configId;

            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;

            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;

            @JSONField(name = "configVersion")
            public int configVersion;

            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
        }

        /**
         * stairConfigs has no initialiser and is null when its key is absent.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "stairConfigs")
            public List<StairConfigItem> stairConfigs;

            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            /**
             * A balance band with an add range. All four bounds are Strings, so comparing them
             * numerically needs parsing first.
             */
            public static class StairConfigItem {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;

                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;

                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }
        }
    }

    /**
     * Durations in seconds are held as doubles, so fractional values such as 1.5 survive
     * deserialisation.
     */
    public static class FastAdConfig {
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;

        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;

        // "选剧广告"配置
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType; // 选剧广告关闭类型
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        /**
         * Boxed Integer, unlike the int fields around it. It stays null when the key is absent
         * instead of becoming 0, so unboxing it without a null check can throw.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        /**
         * Also a boxed Integer, with the same null-when-absent behaviour as selectDramaAdCloseSec.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;

        // ===== 互动广告配置 =====
        @JSONField(name = "interactionAdType")
        public int interactionAdType; // 互动广告类型
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec; // 互动广告间隔时长(单位：秒)

        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec; // 红包自动打开时间

        @JSONField(name = "secondAdToast")
        public String secondAdToast;

        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;

        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec; // 互动广告超时时间(单位：秒)
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount; // 激励视频ecpm折扣
    }

    public static class IntPair {
        public int valueOne;
        public int valueTwo;
    }

    /**
     * The five TEXT_KEY strings are computed once, during class initialisation, by
     * StringDecoder.decode. They are then shared by every user of the class.
     */
    public static final String TEXT_KEY_1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_KEY_5 = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
