/*
 * Keeps per-type display counts: a daily map that is emptied when the business day changes, and a
 * cumulative map. Both are persisted as JSON under one key in an MMKV store. A single process-wide
 * instance loads the record lazily on its first read or write. From then on the in-memory copy is
 * the source of truth, and each increment queues a save on one background thread. The day rollover
 * is checked on every access, by comparing the current time with the creationTime stored in the
 * record.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 计数器
 */
public class ShowCounter {
    private static final String storeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storeFile = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A single thread runs saves in the order they were submitted. Each task serializes the shared
     * object when it runs, so it writes the state at that moment.
     */
    private final ExecutorService executor;
    private CounterData cachedData;

    private ShowCounter() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static ShowCounter getInstance() {
        return SingletonHolder.getInstance();
    }

    private CounterData loadData() {
        CounterData counterData = null;
        try {
            // Any read or parse failure is swallowed below and treated like a missing record.
            String store = MmkvManager.getInstance().getMmkv(storeFile).decodeString(dataKey);
            counterData = JSON.parseObject(store, CounterData.class);
        } catch (Exception e) {
            //ignore
        }
        if (counterData == null) {
            // A fresh record is stamped with the current time, so its business day is the day of
            // first use.
            counterData = new CounterData();
            counterData.creationTime = System.currentTimeMillis();
            counterData.todayCounts = new ConcurrentHashMap<>();
            counterData.totalCounts = new ConcurrentHashMap<>();
        }
        // Either map can still be absent from a parsed record; restoring both here lets the
        // callers below skip null checks.
        if (counterData.todayCounts == null) {
            counterData.todayCounts = new ConcurrentHashMap<>();
        }
        if (counterData.totalCounts == null) {
            counterData.totalCounts = new ConcurrentHashMap<>();
        }
        return counterData;
    }

    private void saveData(final CounterData data) {
        executor.execute(() -> {
            try {
                MmkvManager.getInstance().getMmkv(storeFile).encode(dataKey, JSON.toJSONString(data));
            } catch (Exception e) {
                //ignore
            }
        });
    }

    private CounterData getCurrentData() {
        if (cachedData == null) {
            cachedData = loadData();
        }
        long lastCreationTime = cachedData.creationTime;
        long currentTime = System.currentTimeMillis();

        // 检查业务日期是否变化
        if (!ServerClock.isSameBusinessDay(currentTime, lastCreationTime)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * 获取当日已显示次数
     *
     * @param type 类型
     * @return 当日已显示次数
     */
    public int getTodayCount(String type) {
        CounterData data = getCurrentData();
        ConcurrentHashMap<String, Integer> map = data.todayCounts;
        int currentCount = 0;
        // When the map has entries, type must not be null, because ConcurrentHashMap rejects null
        // keys; an empty map returns 0 first.
        if (!map.isEmpty() && map.containsKey(type)) {
            Integer current = map.get(type);
            if (current != null) {
                currentCount = current;
            }
        }
        return currentCount;
    }

    /**
     * 增加计数并保存
     *
     * @param type 类型
     */
    public void increment(String type) {
        // Example: a type with 2 today and 9 in total becomes 3 and 10, and both are saved
        // together.
        CounterData data = getCurrentData();
        ConcurrentHashMap<String, Integer> map = data.todayCounts;
        int currentCount = 0;
        if (!map.isEmpty() && map.containsKey(type)) {
            Integer current = map.get(type);
            if (current != null) {
                currentCount = current;
            }
        }
        currentCount += 1;
        map.put(type, currentCount);
        map = data.totalCounts;
        int totalCount = 0;
        if (!map.isEmpty() && map.containsKey(type)) {
            Integer current = map.get(type);
            if (current != null) {
                totalCount = current;
            }
        }
        totalCount += 1;
        map.put(type, totalCount);
        String log = StringDecoder.decode(new byte[]{},
                new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount;
        String log2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;
        // Saved only after both maps are updated, so a stored record never holds one count without
        // the other.
        saveData(data);
    }

    /**
     * 获取累计已显示次数
     *
     * @param type 类型
     * @return 累计已显示次数
     */
    public int getTotalCount(String type) {
        CounterData data = getCurrentData();
        ConcurrentHashMap<String, Integer> map = data.totalCounts;
        int currentCount = 0;
        if (!map.isEmpty() && map.containsKey(type)) {
            Integer current = map.get(type);
            if (current != null) {
                currentCount = current;
            }
        }
        return currentCount;
    }

    /**
     * The holder class is initialized only on first use, and JVM class initialization guarantees
     * that one instance is created.
     */
    public static class SingletonHolder {
        private final static ShowCounter instance = new ShowCounter();

        private SingletonHolder() {
        }

        public static ShowCounter getInstance() {
            return instance;
        }
    }

    /**
     * 显示次数存储
     */
    public static class CounterData {
        /**
         * These names define the stored JSON format; renaming them would stop existing records
         * from mapping onto these fields.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
