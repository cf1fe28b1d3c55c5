/*
 * Keeps ad show counters per ad type, per ad source key and per ad position, in three stats
 * objects loaded lazily from PositionCache. Each stats getter loads its object on first use. When
 * the stored creationTime falls on a different business day per ServerClock, the getter stamps the
 * current time and swaps the daily maps for empty ones, and lifetime maps are kept. recordAdLoad
 * is the main write path: it bumps the type and source counters and saves each object through
 * PositionCache, while incrementStringCount does the same for position counters. Readers return 0
 * for absent keys or null values, and everyone shares the one instance from getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class EventCounter {
    /**
     * Type stats, null until getBundle first runs; holds the daily per-type map, a daily filtered
     * per-type map and the lifetime per-type map.
     */
    private PositionCache.TypeShowStats bundle;
    /**
     * Source stats, null until getSessionStore first runs; besides per-source counts, its daily
     * map holds a running daily total under one fixed decoded key (see recordAdLoad).
     */
    private PositionCache.SourceShowStats sessionStore;
    /**
     * Position stats, loaded lazily by getStringCounts and saved by incrementStringCount.
     */
    private PositionCache.AdPositionStats adPositionStats = null;

    /**
     * Private, so the only instance is the one built by InstanceHolder.
     */
    private EventCounter() {
    }

    /**
     * Loads the source stats once, then clears the daily map on a business-day change. The reset
     * is only held in memory here; it reaches storage when recordAdLoad next calls
     * saveSourceShowStats.
     */
    private PositionCache.SourceShowStats getSessionStore() {
        long startTime = System.currentTimeMillis();

        if (sessionStore == null) {
            sessionStore = PositionCache.getSourceShowStats();
        }
        long storeTime = sessionStore.creationTime;

        // For example, stats created on the previous business day fail this check, so every
        // getSessionCount returns 0 until the next recorded show.
        if (!ServerClock.isSameBusinessDay(System.currentTimeMillis(), storeTime)) {
            sessionStore.creationTime = System.currentTimeMillis();
            sessionStore.todaySourceShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionCache.SourceShowStats sessionStoreLocal = sessionStore;

        // The timing block only prints; it never changes what the method returns.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sessionStoreLocal;
    }

    /**
     * Returns the single eagerly built instance held by InstanceHolder.
     */
    public static EventCounter getInstance() {
        long startTime = System.currentTimeMillis();

        EventCounter instance = InstanceHolder.fetch();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Same lazy load and daily reset as getSessionStore, but totalTypeShowCounts is left alone, so
     * lifetime per-type counts survive day changes.
     */
    private PositionCache.TypeShowStats getBundle() {
        long startTime = System.currentTimeMillis();

        if (bundle == null) {
            bundle = PositionCache.getTypeShowStats();
        }

        long storeTime = bundle.creationTime;
        if (!ServerClock.isSameBusinessDay(System.currentTimeMillis(), storeTime)) {
            bundle.creationTime = System.currentTimeMillis();
            // Both daily maps are reset together. The filtered map is only bumped alongside the
            // unfiltered one, so within a day its count for a type never exceeds the unfiltered
            // count.
            bundle.todayTypeShowCounts = new ConcurrentHashMap<>();
            bundle.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionCache.TypeShowStats bundleLocal = bundle;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bundleLocal;
    }

    /**
     * Returns the live daily position map, not a copy. Puts made by callers change the stats
     * object that incrementStringCount then saves.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();

        if (adPositionStats == null) {
            adPositionStats = PositionCache.getAdPositionStats();
        }

        long storeTime = adPositionStats.creationTime;
        if (!ServerClock.isSameBusinessDay(System.currentTimeMillis(), storeTime)) {
            adPositionStats.creationTime = System.currentTimeMillis();
            adPositionStats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionCache.AdPositionStats adPositionStatsLocal = adPositionStats;
        // Loaded stats may carry no position map, so an empty one is created here to keep the
        // @NonNull promise.
        if (adPositionStatsLocal.adPositionCurrentShowCounts == null) {
            adPositionStatsLocal.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> stringCounts = adPositionStats.adPositionCurrentShowCounts;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stringCounts;
    }

    /**
     * Today's show count for a source key from the daily source map; 0 when the key is absent,
     * maps to null, or was wiped by a day change.
     */
    public int getSessionCount(String index) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> counts = getSessionStore().todaySourceShowCounts;
        // The isEmpty check runs first, so a null index returns 0 on an empty map; on a non-empty
        // map, ConcurrentHashMap.containsKey(null) throws NullPointerException.
        if (!counts.isEmpty() && counts.containsKey(index)) {
            Integer count = counts.get(index);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927535L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Lifetime show count for an ad type, read from totalTypeShowCounts, which the daily reset
     * never touches.
     */
    public int getIntCount(int index) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> counts = getBundle().totalTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(index)) {
            Integer count = counts.get(index);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927535L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Adds one to today's count for a position key and saves the position stats. A null key
     * returns before any stats are loaded.
     */
    public void incrementStringCount(String adPositionKey) {
        long startTime = System.currentTimeMillis();

        if (adPositionKey == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927535L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
        // Starts at 1 for a key with no entry; a stored 2 becomes 3.
        int count = 1;
        if (!stringCounts.isEmpty() && stringCounts.containsKey(adPositionKey)) {
            Integer existingCount = stringCounts.get(adPositionKey);
            if (existingCount != null) {
                count = existingCount + 1;
            }
        }

        stringCounts.put(adPositionKey, count);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // Saves the field, which is the very object whose map was just updated through
        // getStringCounts.
        PositionCache.saveAdPositionStats(adPositionStats);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Today's count for a position key, 0 when absent; the same null-key rule as getSessionCount
     * applies through containsKey.
     */
    public int getStringCount(String adPositionKey) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> stringCounts = getStringCounts();
        if (!stringCounts.isEmpty() && stringCounts.containsKey(adPositionKey)) {
            Integer count = stringCounts.get(adPositionKey);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927535L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Records one show for the loader's ad. First come today's per-type count, the filtered
     * per-type count and the lifetime per-type count, then the type stats are saved. Only when the
     * loader has an ad source do the source's daily count and the daily running total follow,
     * saved separately. Without an ad source only the type stats change.
     */
    public void recordAdLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        int widgetType = adLoader.getAdType();

        int todayCount;

        PositionCache.TypeShowStats bundle = getBundle();

        // 更新当天widget show count
        ConcurrentHashMap<Integer, Integer> typeCounts = bundle.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountsFiltered = bundle.todayTypeShowCountsExcludeBingomobi;
        // For example, a type with a stored daily count of 4 gets todayCount 5, and an absent type
        // gets 1.
        if (!typeCounts.isEmpty() && typeCounts.containsKey(widgetType)) {
            Integer count = typeCounts.get(widgetType);
            if (count != null) {
                todayCount = count + 1;
            } else {
                todayCount = 1;
            }
        } else {
            todayCount = 1;
        }

        typeCounts.put(widgetType, todayCount);
        // The filtered map counts only loads whose source id differs from a fixed decoded value. A
        // null source id is not equal to it, so such loads are counted.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getSourceId())){
            int todayCountFiltered;
            if (!todayTypeShowCountsFiltered.isEmpty() && todayTypeShowCountsFiltered.containsKey(widgetType)) {
                Integer countFiltered = todayTypeShowCountsFiltered.get(widgetType);
                if (countFiltered != null) {
                    todayCountFiltered = countFiltered + 1;
                } else {
                    todayCountFiltered = 1;
                }
            } else {
                todayCountFiltered = 1;
            }
            todayTypeShowCountsFiltered.put(widgetType, todayCountFiltered);
        }

        // Lifetime count for the type; after several days it may read 40 while today's count reads
        // 5.
        int totalCount;
        ConcurrentHashMap<Integer, Integer> totalTypeCounts = bundle.totalTypeShowCounts;
        if (!totalTypeCounts.isEmpty() && totalTypeCounts.containsKey(widgetType)) {
            Integer totalTypeCount = totalTypeCounts.get(widgetType);
            if (totalTypeCount != null) {
                totalCount = totalTypeCount + 1;
            } else {
                totalCount = 1;
            }
        } else {
            totalCount = 1;
        }
        // Written before the save below, so the saved object holds all three per-type updates.
        totalTypeCounts.put(widgetType, totalCount);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + widgetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + widgetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
        PositionCache.saveTypeShowStats(bundle);

        // Type counts above are already written whether or not a source exists; only the source
        // counts depend on it.
        AdBaseController ad = adLoader.getAdSource();
        if (ad != null) {
            // Increment source show count
            int counter = 1;
            String key = ad.getAdKey();
            PositionCache.SourceShowStats stats = getSessionStore();
            ConcurrentHashMap<String, Integer> storeSessionCounts = stats.todaySourceShowCounts;
            int newSessionCount;
            // An empty map (first run or freshly reset day) starts both the source count and the
            // total at 1.
            if (!storeSessionCounts.isEmpty()) {
                if (storeSessionCounts.containsKey(key)) {
                    Integer value = storeSessionCounts.get(key);
                    if (value != null) {
                        newSessionCount = value + 1;
                    } else {
                        newSessionCount = 1;
                    }
                } else {
                    newSessionCount = 1; // Default to 1 if not present
                }

                // The total sits under a fixed decoded key in the same map as per-source counts
                // and is bumped for every source. For example, a total of 7 becomes 8.
                if (storeSessionCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer totalSessionCount = storeSessionCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (totalSessionCount != null) {
                        counter = totalSessionCount + 1;
                    }
                }
            } else {
                newSessionCount = 1;
            }

            // The total is stored even when this is the first show of the day, so getTotalCount
            // reads 1 after one show.
            storeSessionCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), counter);

            storeSessionCounts.put(key, newSessionCount);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newSessionCount);
            // Persists the same object returned by getSessionStore, including any day reset it
            // applied.
            PositionCache.saveSourceShowStats(stats);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text from today's position counts: each entry is the key, a decoded separator and the
     * count, followed by two newlines. Null values are skipped, and an empty map yields an empty
     * string. Entry order follows ConcurrentHashMap iteration, which is unspecified.
     */
    public String dumpStringCounts() {
        long startTime = System.currentTimeMillis();

        StringBuilder dump = new StringBuilder();
        ConcurrentHashMap<String, Integer> map = getStringCounts();
        for (String key : map.keySet()) {
            Integer count = map.get(key);
            if (count != null) {
                dump.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
            }
        }

        String result = dump.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Reads today's running total that recordAdLoad keeps under the fixed key; 0 before the first
     * show of a business day.
     */
    public int getTotalCount() {
        long startTime = System.currentTimeMillis();

        int result = getSessionCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Today's filtered per-type count, which leaves out loads from the one excluded source id; 0
     * when absent.
     */
    public int getSessionIntCount(int index) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> counts = getBundle().todayTypeShowCountsExcludeBingomobi;
        if (!counts.isEmpty() && counts.containsKey(index)) {
            Integer count = counts.get(index);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927535L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Today's per-type count from todayTypeShowCounts, which recordAdLoad bumps on every call
     * regardless of source.
     */
    public int getLoadIntCount(int index) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> counts = getBundle().todayTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(index)) {
            Integer count = counts.get(index);
            if (count != null) {
                int result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1716189927535L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716189927535L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Holds the instance in a static final field. The JVM initializes this class once, on its
     * first use, so one instance is created without explicit locking.
     */
    public static class InstanceHolder {
        private static final EventCounter instance = new EventCounter();

        private InstanceHolder() { }

        /**
         * Returns the same instance on every call.
         */
        public static EventCounter fetch() {
            long startTime = System.currentTimeMillis();

            EventCounter result = instance;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1716189927535L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
