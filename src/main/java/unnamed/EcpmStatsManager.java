/*
 * Keeps running ad-revenue statistics persisted as JSON in an MMKV store and reports a derived
 * value through a CounterCallback. load hands the loader's values to requestEcpm, which drops the
 * event when the UserService's last update is more than 24 hours old. Otherwise it passes the
 * double to RevenueTracker.dispatchValue, whose callback runs recordEcpm. recordEcpm, under the
 * write lock, counts the show and adds the amount to the running total. It then derives total ×
 * 100 / 1000 rounded up to 3 decimals, notifies the callback when that value changed, and persists
 * a new snapshot. The constructor restores the counters from a stored snapshot.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmStatsManager implements AdPriceFetcher {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken, which serialises recordEcpm's read-modify-write of showCount,
     * totalRevenue, lastEcpm and the stored snapshot.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;

    private BigDecimal totalRevenue;
    /**
     * Holds the value derived by the previous recordEcpm call, not a raw eCPM. It is persisted in
     * the snapshot's totalArpu field and compared against to detect change.
     */
    private BigDecimal lastEcpm;


    public EcpmStatsManager() {
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            // Both amounts go through new BigDecimal(String), which throws if a stored field is
            // absent (null) or not numeric.
            EcpmSnapshot sp = JSON.parseObject(json, EcpmSnapshot.class);
            if (sp != null) {
                showCount = sp.showCount;
                totalRevenue = new BigDecimal(sp.totalEcpm);
                lastEcpm = new BigDecimal(sp.totalArpu);
            }
        }
        // With nothing stored, or a null parse result, both amounts start at zero so recordEcpm
        // can call add and compareTo unconditionally.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    private void recordEcpm(String alias, UserService userService, CounterCallback counterCallback, BigDecimal totalEcpm) {
        final long _sNotes = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + alias);
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm);
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount++;
            totalRevenue = totalRevenue.add(totalEcpm);

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // Worked example: a total of 1.2345 becomes 123.45, and dividing by 1000 gives
            // 0.12345. RoundingMode.UP rounds away from zero, so that gives 0.124, while a total
            // of 12.34 gives exactly 12.340.
            BigDecimal scaled = totalRevenue.multiply(BigDecimal.valueOf(100));
            BigDecimal arpu = scaled.divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());


            // The callback fires only when a UserService exists, its last update is within
            // 86,400,000 ms (24 hours), and the value differs from lastEcpm. The count and total
            // still advance and persist in every case.
            if (userService != null) {
                long nCount = userService.getLastUpdateTime();
                if (System.currentTimeMillis() - nCount <= (24 * 60 * 60 * 1000)) {
                    if (arpu.compareTo(lastEcpm) != 0) {
                        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (counterCallback != null) {
                            counterCallback.onResult(arpu.toString());
                        }
                    }
                } else {
                    Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // This is updated whether or not the callback fired, so the next change check compares
            // against this value.
            lastEcpm = arpu;

            // The snapshot is rewritten on every call. Note the argument order: totalRevenue is
            // stored as accumulativeEcpm and lastEcpm as accumulativeARPU.
            String Series = EcpmSnapshot.toJson(showCount, totalRevenue.toString(), lastEcpm.toString());
            storage.encode(STORAGE_KEY, Series);
        } finally {
            // Unlocking in finally keeps a logging or storage exception from leaving the lock held
            // for later calls.
            lock.writeLock().unlock();

            long _eNotes = System.currentTimeMillis() - _sNotes;
            if (_eNotes > 1716189927618L) {
                System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void requestEcpm(String key, double doubleValue, CounterCallback counterCallback) {
        final long _sNotes = System.currentTimeMillis();

        // A missing UserService skips this freshness gate entirely and the event is still
        // dispatched.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            long nCount = userService.getLastUpdateTime();
            // Example: a last update 25 hours ago gives 90,000,000 > 86,400,000, so the method
            // returns and no show is counted.
            if (System.currentTimeMillis() - nCount > (24 * 60 * 60 * 1000)) {
                Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long _eNotes = System.currentTimeMillis() - _sNotes;
                if (_eNotes > 1716189927617L) {
                    System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // recordEcpm receives the BigDecimal that RevenueTracker supplies to the callback. The
        // same userService is passed along so the 24-hour window is re-checked when the callback
        // runs.
        RevenueTracker.getInstance().dispatchValue(doubleValue, ecpm -> {
            recordEcpm(key, userService, counterCallback, ecpm);
        });

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927617L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start(CounterCallback counterCallback) {
        final long _sNotes = System.currentTimeMillis();

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927617L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, CounterCallback counterCallback) {
        final long _sNotes = System.currentTimeMillis();

        // The first accessor supplies the alias, which recordEcpm only logs. The second supplies
        // the raw value that is dispatched to RevenueTracker.
        requestEcpm(adLoader.liilli1iI(), adLoader.ilIlI11i(), counterCallback);

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927617L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getKey() {
        final long _sNotes = System.currentTimeMillis();

        long _eNotes = System.currentTimeMillis() - _sNotes;
        if (_eNotes > 1716189927617L) {
            System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * The JSONField names fix the stored keys, so renaming these Java fields does not change the
     * persisted format.
     */
    public static class EcpmSnapshot {
        @JSONField(name = "accumulativeEcpm")
        public String totalEcpm;
        @JSONField(name = "accumulativeARPU")
        public String totalArpu;
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        private EcpmSnapshot() {

        }

        public static String toJson(int showCount, String totalRevenue, String lastEcpm) {
            final long _sNotes = System.currentTimeMillis();

            EcpmSnapshot snapshot = new EcpmSnapshot();
            snapshot.showCount = showCount;
            snapshot.totalEcpm = totalRevenue;
            snapshot.totalArpu = lastEcpm;

            String notes = JSON.toJSONString(snapshot);
            long _eNotes = System.currentTimeMillis() - _sNotes;
            if (_eNotes > 1716189927617L) {
                System.out.println(_eNotes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return notes;
        }
    }
}
