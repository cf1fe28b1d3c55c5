/*
 * Public-field holder of status, ids, and a nested Info with maximum and current counts.
 */
package unnamed;

/** 雷达红包配置：扫满圈数后领取返利。 */
public class RadarRedpackBean {
    public int status;
    public int redpackId;
    public int positionId;
    public Info info;

    public static class Info {
        public int maxCount;
        public int currentCount;
        // 每圈的秒数
        public int config;
    }
}
