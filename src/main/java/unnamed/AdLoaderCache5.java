/*
 * Tracks when each ad loader class last loaded and decides, from a pool-and-key cooldown table,
 * whether that loader may load again. updateConfig rebuilds the table from an AdConfig7 as poolId
 * to item key to AdPoolItem. recordLoadTime stamps a loader class with the monotonic
 * elapsedRealtime clock, and isInCooldown compares the time since that stamp with the seconds from
 * getCooldownSeconds. Both maps are static, so all callers share one table and one set of load
 * times, and updateConfig replaces the table without touching the load times. Each method also
 * times itself with the wall clock and prints the duration only above a fixed bound.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderCache5 {

    /**
     * Tag used for every debug log this class writes.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last load moment per loader class name, in SystemClock.elapsedRealtime milliseconds. Loaders
     * sharing a class share one entry, and a new load overwrites the old one.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * Cooldown table whose outer key is the pool id string and inner key is the item key. It stays
     * empty until updateConfig runs with groups.
     */
    private static final Map<String, Map<String, AdConfig7.AdPoolItem>> configByPool = new HashMap<>();

    /**
     * Returns true while the loader class is still inside its cooldown window. A loader that never
     * recorded a load is never in cooldown, and a missing cooldown counts as zero. For example, a
     * 30 second cooldown gives 30000 ms; a load stamped at 100000 and a check at 125000 gives
     * elapsed 25000, so true, while a check at 131000 gives false.
     */
    public static boolean isInCooldown(AdLoader adLoader) {

        long beginTime = System.currentTimeMillis();

        Long lastTime = loadTimes.get(adLoader.getAdLoaderClass());

        if (lastTime == null) {

            Logger.debugChunked(

                    logTag,

                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAdCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAdLoaderClass()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAppIdForGroup()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716189927536L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Integer cooldownSeconds = getCooldownSeconds(adLoader, true);
        // The multiplication is done in long, so large second counts do not overflow int. A null
        // from any lookup miss becomes zero.
        long cooldown = cooldownSeconds != null ? cooldownSeconds * 1000L : 0L;

        // Both the stamp and now come from elapsedRealtime, so wall-clock changes do not shift the
        // window.
        long elapsed = SystemClock.elapsedRealtime() - lastTime;
        // The comparison is inclusive: with a zero cooldown, a check in the same millisecond as
        // the load still reports true.
        boolean inCooldown = elapsed <= cooldown;

        Logger.debugChunked(

                logTag,

                StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAdCacheKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAdLoaderClass()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAppIdForGroup()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + cooldown
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + inCooldown
        );

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inCooldown;
    }

    /**
     * Looks up the cooldown in seconds for the loader's pool and floor key. It returns null when
     * the table is empty, the pool has no items, the key is absent, or the loader is fullscreen or
     * landscape and the item is not closed. A found item may still hold a null cooldownSeconds,
     * which is returned as is. shouldLog only gates the debug lines; the result is the same either
     * way.
     */
    public static Integer getCooldownSeconds(AdLoader adLoader, boolean shouldLog) {

        long beginTime = System.currentTimeMillis();

        if (isConfigEmpty()) {

            if (shouldLog) {
                Logger.debugChunked(

                        logTag,

                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdCacheKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdLoaderClass()
                );
            }

            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716189927536L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Pool keys are strings, so the group id is converted before lookup. The item key comes
        // from the floor id's ad key.
        String poolId = String.valueOf(adLoader.getAppIdForGroup());
        String key = adLoader.getAppIdForFloor().getAdKey();
        // Landscape loaders are treated the same as fullscreen ones for the closed check below.
        boolean isFullscreen = adLoader.isFullscreen() || adLoader.isLandscape();

        Map<String, AdConfig7.AdPoolItem> map = configByPool.get(poolId);

        if (map == null || map.size() == 0) {

            if (shouldLog) {
                Logger.debugChunked(

                        logTag,

                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdCacheKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdLoaderClass()
                );
            }

            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716189927536L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig7.AdPoolItem poolItem = map.get(key);

        if (poolItem == null) {

            if (shouldLog) {
                Logger.debugChunked(

                        logTag,

                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + poolId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdCacheKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdLoaderClass()
                );
            }

            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716189927536L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Fullscreen or landscape loaders get no cooldown unless the item allows it
        if (!poolItem.closed && isFullscreen) {

            if (shouldLog) {
                Logger.debugChunked(

                        logTag,

                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdLoaderClass()
                );
            }

            long costTime = System.currentTimeMillis() - beginTime;
            if (costTime > 1716189927536L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (shouldLog) {
            Logger.debugChunked(

                    logTag,

                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolItem.cooldownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adLoader.getAdCacheKey()
            );
        }

        Integer result = poolItem.cooldownSeconds;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stamps the loader's class with the current elapsedRealtime, starting a fresh cooldown window
     * for every loader of that class. Call this after a load so isInCooldown has a time to compare
     * against.
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        String millis = adLoader.getAdLoaderClass();
        loadTimes.put(millis, SystemClock.elapsedRealtime());

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole cooldown table. Clearing first means a null config or null groups leaves
     * the table empty, so every later getCooldownSeconds returns null. Within a group a repeated
     * item key keeps the last item, and a repeated poolId across groups keeps the last group's
     * items. Each group's items list must be non-null, since it is iterated directly.
     */
    public static void updateConfig(AdConfig7 config) {

        long beginTime = System.currentTimeMillis();

        Logger.debugChunked(

                logTag,

                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        configByPool.clear();

        if (config != null) {

            List<AdConfig7.AdPoolGroup> groups = config.groups;

            if (groups != null) {

                for (AdConfig7.AdPoolGroup group : groups) {
                    Map<String, AdConfig7.AdPoolItem> items = new HashMap<>();

                    for (AdConfig7.AdPoolItem item : group.items) {
                        items.put(item.key, item);
                    }

                    Logger.debugChunked(

                            logTag,

                            StringDecoder.decode(new byte[]{}, new byte[]{}) + group.poolId
                    );

                    configByPool.put(group.poolId, items);
                }
            }
        }

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when getCooldownSeconds finds a non-null cooldown. It runs that lookup with
     * logging off.
     */
    public static boolean hasConfig(AdLoader adLoader) {

        long beginTime = System.currentTimeMillis();

        boolean result = getCooldownSeconds(adLoader, false) != null;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getCooldownSeconds checks this first, so an unconfigured table returns null before any
     * loader field is read.
     */
    private static boolean isConfigEmpty() {

        long beginTime = System.currentTimeMillis();

        boolean result = configByPool.size() == 0;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927536L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
