/*
 * Public-field holder for a progress red packet; progress starts as an empty Progress, so it is
 * non-null by default.
 */
package unnamed;

import java.util.List;

/** 进度红包配置：按观看进度逐次发放，集满后可翻倍。 */
public class ProgressRedpackBean {
    public int status;
    public int dramaId;
    public int adId;
    public double amount;
    public double price;
    public double total;
    /**
     * Null until filled, unlike progress.
     */
    public Balance balance;
    public Progress progress = new Progress();

    public static class Balance {
        public int targetCount;
        public int currentCount;
        public int heatType;
        public List<Double> amountList;
    }

    public static class Progress {
        public List<Double> amounts;
    }
}
