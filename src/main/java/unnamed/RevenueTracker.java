/*
 * Tracks ad revenue per day: each load call passes a loader's ad unit id and eCPM through
 * recordEcpm and dispatchValue into recordRevenue, which adds the value to a running total,
 * derives an ARPU figure from that total and saves a JSON snapshot in an MMKV store. The single
 * instance, reached through InstanceHolder, restores its counters from that store when first
 * built, so totals survive restarts. The counters start over when the stored day differs from
 * today's formatted date. A callback receives the new ARPU string only when a separate day marker
 * in the store matches today and the value has changed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * All mutable counters are instance fields shared by every caller of the single instance.
 */
public class RevenueTracker implements AdPriceFetcher {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String lastShowDayKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock makes the day check, addition, ARPU derivation and persistence in
     * recordRevenue one step when loads arrive from several threads.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Formats the current time into the day strings that isSameDay, checkDailyMarker and
     * recordRevenue compare and store.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV mmkvStore = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of values recorded since the last day reset; it is logged and persisted with the
     * snapshot.
     */
    private int showCount = 0;
    /**
     * Day string of the most recent record; null until restored or first recorded, which makes
     * isSameDay false and forces a reset.
     */
    private String currentDay;
    /**
     * Running sum of the eCPM values recorded for the current day.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * ARPU derived by the previous recordRevenue call; the next call compares against it to decide
     * whether to notify.
     */
    private BigDecimal arpu;

    /**
     * Adds one value to today's totals under the write lock, recomputes ARPU from the new total,
     * notifies the callback when that is allowed, then persists the counters.
     */
    private void recordRevenue(String adId, CounterCallback callback, BigDecimal value) {
        long begin = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            // When the last record was made on another day, or no day is known, the totals start
            // from zero before this value is added.
            if (!isSameDay(currentDay)) {
                // skip outdated info
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            showCount += 1;
            // 加和ecpm
            accumulativeRevenue = accumulativeRevenue.add(value);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // 计算arpu
            BigDecimal theBatchArpu = accumulativeRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + theBatchArpu.toString());
            // Notification depends on the marker day in the store, not on currentDay; the totals
            // are updated and saved either way.
            if (checkDailyMarker()) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.20 and 1.200 count as equal and no callback fires;
                // a null callback is skipped.
                if (theBatchArpu.compareTo(arpu) != 0) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null != callback) {
                        callback.onResult(theBatchArpu.toString());
                    }
                }
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 最后把当前arpu 存入 缓存； 然后把总ecpm, 总展示次数 更新到缓存
            arpu = theBatchArpu;
            // update current day
            currentDay = dateFormat.format(System.currentTimeMillis());
            // Saved while the lock is still held, so the stored snapshot matches the counters in
            // memory.
            String jsonBody = TrackerSnapshot.serialize(showCount, accumulativeRevenue.toString(), arpu.toString(), currentDay);
            mmkvStore.putString(statsKey, jsonBody);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927615L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns the instance that InstanceHolder creates once.
     */
    public static RevenueTracker getInstance() {
        long begin = System.currentTimeMillis();
        RevenueTracker p = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    /**
     * dispatchValue converts the double and calls recordRevenue on the same thread before
     * returning.
     */
    private void recordEcpm(String adId, double ecpm, CounterCallback callback) {
        long begin = System.currentTimeMillis();
        dispatchValue(ecpm, it -> recordRevenue(adId, callback, it));
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty day means no prior record and gives false; otherwise the day is compared
     * with today's string in the same format.
     */
    private boolean isSameDay(String theDay) {
        long begin = System.currentTimeMillis();
        if (TextUtils.isEmpty(theDay)) {
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927615L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean res = theDay.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // 检查是否是同一天
    private boolean checkDailyMarker() {
        // Returns true when the marker stored under lastShowDayKey equals today's date string; if
        // none is stored yet, it first saves today's date, so that first call returns true.
        long begin = System.currentTimeMillis();
        String cacheDay = mmkvStore.getString(lastShowDayKey, null);
        if (TextUtils.isEmpty(cacheDay)) {
            mmkvStore.putString(lastShowDayKey, dateFormat.format(System.currentTimeMillis()));
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927615L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean res = cacheDay.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the ARPU held in memory, zero until a value is recorded or restored.
     */
    public BigDecimal getArpu() {
        long begin = System.currentTimeMillis();
        BigDecimal p = arpu;
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return p;
    }

    @Override
    public void start(CounterCallback callback) {
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final AdLoader adLoader, CounterCallback callback) {
        // A null loader is ignored: nothing is recorded and the callback is not called.
        long begin = System.currentTimeMillis();
        if (null == adLoader) {
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927615L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String adUnitId = adLoader.getAdUnitId();
        // The loader's eCPM becomes the value added to the daily total.
        double adPrice = adLoader.getEcpm();
        recordEcpm(adUnitId, adPrice, callback);
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey() {
        // Returns the fixed key 10 for this fetcher.
        long begin = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion; the callback runs before this method returns.
     */
    public void dispatchValue(double revenue, ValueCallback2 callback) {
        long begin = System.currentTimeMillis();
        callback.onValue(BigDecimal.valueOf(revenue));
        long end = System.currentTimeMillis();
        long finalTime = end - begin;
        if (finalTime > 1716189927615L) {
            System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the converted value; recordEcpm passes a lambda that forwards it to recordRevenue.
     */
    public interface ValueCallback2 {

        void onValue(BigDecimal revenue);

    }

    /**
     * Restores the counters saved by recordRevenue, then makes sure both totals are non-null
     * before any call can add to them.
     */
    private RevenueTracker() {
        // 从缓存里导出旧数据
        String storedJson = mmkvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(storedJson)) {
            TrackerSnapshot cacheInfo = JSON.parseObject(storedJson, TrackerSnapshot.class);
            if (null != cacheInfo) {
                showCount = cacheInfo.currentAdShowCount;
                // The totals were stored as BigDecimal strings, so parsing them back keeps their
                // exact digits.
                accumulativeRevenue = new BigDecimal(cacheInfo.accumulativeEcpm);
                arpu = new BigDecimal(cacheInfo.accumulativeArpu);
                // Restoring the day lets isSameDay keep today's totals after a restart on the same
                // day.
                currentDay = cacheInfo.cacheDayArpu;
            }
        }
        // With no stored snapshot, both totals start at zero and currentDay stays null.
        if (null == accumulativeRevenue) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (null == arpu) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * Shape of the JSON snapshot; the JSONField names set the stored keys, so accumulativeArpu and
     * cacheDayArpu are written as accumulativeARPU and cacheDayARPU, and changing a name changes
     * the key read back on restore.
     */
    public static class TrackerSnapshot {

        /*
        * 当前广告展示次数
        * */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        /*
         * 累计ECPM
         * */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /*
         * 累计ARPU
         * */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /*
         * 当前缓存ARPU的天数
         * */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private TrackerSnapshot() {}

        /**
         * Builds a snapshot from the given values and returns it as a JSON string; the totals
         * arrive as strings so their decimal digits are stored unchanged.
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long begin = System.currentTimeMillis();
            TrackerSnapshot statisticsInfo = new TrackerSnapshot();
            statisticsInfo.currentAdShowCount = currentAdShowCount;
            statisticsInfo.accumulativeEcpm = accumulativeEcpm;
            statisticsInfo.accumulativeArpu = accumulativeArpu;
            statisticsInfo.cacheDayArpu = cacheDayArpu;
            String res = JSON.toJSONString(statisticsInfo);
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927614L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

    }

    /**
     * The static field is set when the JVM initializes this class, which happens once, on the
     * first getInstance call, so the constructor and its store read run at that moment.
     */
    public static class InstanceHolder {
        private static final RevenueTracker instance = new RevenueTracker();

        private InstanceHolder() {}

        public static RevenueTracker getInstance() {
            long begin = System.currentTimeMillis();
            RevenueTracker res = instance;
            long end = System.currentTimeMillis();
            long finalTime = end - begin;
            if (finalTime > 1716189927615L) {
                System.out.println(finalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

}
