/*
 * Holds ad statistics as public fields that fastjson maps to and from JSON through the key named
 * in each field's JSONField annotation. The key for each field matches the field's own name. The
 * only behaviour is toString, which joins every field into one readable line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告统计信息
 */
public class AdStatsInfo {
    /**
     * 时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;
    /**
     * 实时的总价值
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 展示激励视频广告的次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * 今天展示激励视频广告的次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 展示开屏广告的次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 第一个激励广告的回传价值
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最近的激励广告的回传价值
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    /**
     * Joins a decoded label before each field value, in declaration order. The three String fields
     * get an apostrophe after their value, and the result ends with a closing brace. A null String
     * field appears as the text null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + '\'' +
                '}';
    }
}
