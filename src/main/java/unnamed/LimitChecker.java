/*
 * Decides whether a price string clears either of two thresholds drawn from the stored ad stats
 * config. First it takes the first period whose video-count range holds the stored count of
 * finished reward videos, and passes if the price is at least that period's ecpm. Otherwise it
 * averages the most recent stored ecpm values and passes if the price reaches that average times
 * beyondPercent times a decoded factor. The debug branches only build strings.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class LimitChecker {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns false when no config is stored or neither check passes; a value that fails to parse
     * makes only that check fail.
     */
    public static boolean isWithinLimit(List<VideoAdStats> videoAdPeriods, PercentStats rewardPercentL, String priceStr) {
        if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (videoAdPeriods != null) {
                videoAdPeriods.toString();
            }
            if (rewardPercentL != null) {
                rewardPercentL.toString();
            }
        }
        AdStatsInfo reviewSet = ConfigStore.getConfig();
        if (reviewSet != null) {
            String configMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + reviewSet.toString();
            if (videoAdPeriods != null) {
                long rewardCount = reviewSet.rewardVideoFinishCount;
                for (VideoAdStats vap : videoAdPeriods) {
                    // Both ends of the range are inclusive, so a count of 5 matches periods 1–5
                    // and 5–10 alike, and only the first in list order is tested.
                    if (vap.startVideoTimes <= rewardCount && rewardCount <= vap.endVideoTimes) {
                        if(DebugFlags.isDebugEnabled()) { String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + vap.toString();
                        }
                        try {
                            // If the price or ecpm fails to parse, the exception is swallowed and
                            // the loop still stops, falling through to the average check.
                            BigDecimal price = new BigDecimal(priceStr);
                            BigDecimal ecpm = new BigDecimal(vap.ecpm);
                            if (price.compareTo(ecpm) >= 0) {//检测价格是否不低于配置的ecpm
                                if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e){}
                        //只检查第一个匹配的区间
                        break;
                    }
                }
            }
            if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (rewardPercentL != null) {
                String lastRewardVideoRateStr = reviewSet.lastRewardVideoEcpms;
                if (lastRewardVideoRateStr != null) {
                    List<String> rateStrList = Arrays.asList(lastRewardVideoRateStr.split(StringDecoder.decode(new byte[]{},
                            new byte[]{})));
                    int recentTimes = rewardPercentL.recentTimes;//统计次数
                    if(DebugFlags.isDebugEnabled()) { String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + rateStrList.size();
                    }
                    // With fewer stored values than recentTimes the average check is skipped; with
                    // recentTimes 3 and values 1,2,3,4,5 only 3,4,5 are kept.
                    if (rateStrList.size() >= recentTimes) {//总记录数不少于统计次数
                        if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        int size = rateStrList.size();
                        if (size > recentTimes) {
                            rateStrList = rateStrList.subList(size - recentTimes, rateStrList.size());
                        }
                        try {
                            // If recentTimes is zero the list ends up empty, the division below
                            // throws, and the catch turns that into a failed check.
                            BigDecimal sumRate = new BigDecimal(0);
                            for (String rateStr : rateStrList) {
                                sumRate = sumRate.add(new BigDecimal(rateStr));
                            }
                            // divide keeps the sum's scale and rounds HALF_UP, so integer values
                            // summing to 10 over 3 records give an average of 3, not 3.33.
                            BigDecimal almostRate = sumRate.divide(new BigDecimal(rateStrList.size()), RoundingMode.HALF_UP)//求平均值
                                    .multiply(new BigDecimal(rewardPercentL.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))));
                            if(DebugFlags.isDebugEnabled()) { String message = StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + almostRate.toString();
                            }
                            BigDecimal price = new BigDecimal(priceStr);
                            if (price.compareTo(almostRate) >= 0) {//检测价格是否不低于计算出的阈值
                                if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e){}
                    }
                }
            }
        }
        if(DebugFlags.isDebugEnabled()) { StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        return false;
    }

}
