/*
 * Selects cached ads from two loader pools, keeping one entry per ad type, either for a single
 * position lookup or for a bulk hand-off to a monitor callback. Each pool loader walks its sorted
 * sets, runs entries through a shared filter chain until one passes, and keys the winner by ad
 * type. The composite loader queries the secondary pool before the primary one and merges their
 * maps by eCPM. Each filter asks its successor first, so the expiry check runs before the price
 * floor, which runs before the used-status check. With clear set, active entries are preferred per
 * pool, a tie passes the active mark to the kept entry, and every active entry is then dropped
 * from the result.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存管理器
 * 从各缓存池收集并筛选广告
 */
public class AdCacheManager {
    private static final String LOG_TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Minimum age, in minutes, that ExpiryFilter demands when no switch config is available.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;
    // 广告收集结果回调
    private final AdCacheMonitor callback;
    // 广告过滤器
    private final EntryFilter filter;
    // 复合缓存池
    private final EntrySource compositeLoader;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 60 * 1000 = 60000 ms, used to turn configured minutes into milliseconds for the age
     * comparison.
     */
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * The callback may be null; collectAds then still collects (with its side effects) but hands
     * nothing over.
     */
    public AdCacheManager(AdCacheMonitor callback) {
        this.callback = callback;
        //构建过滤器链
        //链尾：存活时间过滤
        ExpiryFilter expiryFilter = new ExpiryFilter(null);
        //底价过滤
        PriceFloorFilter priceFloorFilter = new PriceFloorFilter(expiryFilter);
        //链头：使用状态过滤
        this.filter = new StatusFilter(priceFloorFilter);

        //构建多个缓存池的组合加载器
        SecondaryPoolLoader secondaryLoader = new SecondaryPoolLoader();
        PrimaryPoolLoader primaryLoader = new PrimaryPoolLoader();
        // Pool order matters: the secondary pool's entries land in the merged map first, so on an
        // eCPM tie they are the "old" entry that clear mode keeps and marks.
        this.compositeLoader = new CompositeLoader(secondaryLoader, primaryLoader);
    }

    /**
     * Debug dump of a merged map; null entries or entries without a loader are skipped, and each
     * line is labelled bidding first, else cached, else the third label.
     */
    private static void logEntries(HashMap<Integer, LoaderEntry> outList) {
        long count = System.currentTimeMillis();
        if (outList.size() > 0) {
            for (Integer key : outList.keySet()) {
                LoaderEntry entry = outList.get(key);
                AdLoader entryLoader = entry != null ? entry.loader : null;
                if (entryLoader != null) {
                    String name = entryLoader.isBidding() ?
                            StringCipher.decode(new byte[]{}, new byte[]{})
                            : entryLoader.isCached() ?
                            StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{});
                    Logger.debugChunked(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + name + StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm());
                }
            }
        } else {
            Logger.debugChunked(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long diff = System.currentTimeMillis() - count;
        if (diff > 1716189927335L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point used by CompositeLoader after merging; the raw HashMap is passed on to the typed
     * method unchecked.
     */
    public static void logEntriesTimed(HashMap outList) {
        long l = System.currentTimeMillis();
        logEntries(outList);
        long diff = System.currentTimeMillis() - l;
        if (diff > 1716189927335L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告
     * 从缓存池获取指定广告位的广告，并在主线程回调结果
     * @param position 广告位
     * @param listener 结果回调
     */
    @WorkerThread
    public void fetchAd(int position, AdCache listener) {

        long l = System.currentTimeMillis();

        //尝试从缓存获取广告
        HashMap<Integer, LoaderEntry> entries = this.compositeLoader.collect(this.filter, false);
        // Keys are loader.getAdType() values, so position must be given in that same ad-type
        // numbering; clear is false here, so active entries are neither preferred nor removed.
        LoaderEntry adLoader = entries.get(position);
        if (adLoader == null) {
            //缓存未命中
            Logger.debugChunked(LOG_TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + position + StringCipher.decode(new byte[]{}, new byte[]{}));
            //在主线程中触发回调（未命中）
            ThreadUtils3.postOnMainThread(() -> {
                long l1 = System.currentTimeMillis();
                // A miss is reported as a null weight, posted to the main thread like a hit.
                listener.onAdFetched(null);
                long diff = System.currentTimeMillis() - l1;
                if (diff > 1716189927335L) {
                    System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            //缓存命中
            //在主线程中触发回调（命中）
            ThreadUtils3.postOnMainThread(() -> {
                long count1 = System.currentTimeMillis();
                // The loader's type, eCPM and remaining time are read when the posted task runs on
                // the main thread, so the remaining millis reflect that moment rather than the
                // collection time.
                listener.onAdFetched(new PriorityWeight(adLoader.loader.getAdType(), adLoader.loader.getEcpm(), adLoader.getRemainingMillis()));
                long diff = System.currentTimeMillis() - count1;
                if (diff > 1716189927335L) {
                    System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long diff2 = System.currentTimeMillis() - l;
        if (diff2 > 1716189927335L) {
            System.out.println(diff2 + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集缓存池中的广告，并把结果交给回调
     */
    @WorkerThread
    public void collectAds() {
        long l = System.currentTimeMillis();

        //尝试从缓存获取广告
        HashMap<Integer, LoaderEntry> loaders = this.compositeLoader.collect(this.filter, true);
        // With no callback the collected map is discarded, though the clear-mode merge has already
        // marked tied entries active.
        if (callback != null) {
            // CompositeLoader always returns a new map, but the guard keeps the callback's
            // argument non-null for any other source.
            if (null == loaders) {
                loaders = new HashMap<>();
            }
            callback.onAdsCollected(loaders);
        }
        long diff = System.currentTimeMillis() - l;
        if (diff > 1716189927335L) {
            System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存池收集广告，按广告位分组
     */
    public interface EntrySource {
        /**
         * Returns at most one entry per ad type; clear selects the mode where active entries win
         * within a pool and are then removed by the composite.
         */
        HashMap<Integer, LoaderEntry> collect(EntryFilter filter, boolean clear);

    }

    /**
     * 广告过滤器共有接口
     */
    public interface EntryFilter {
        /**
         * True keeps the entry; each filter reports false once any filter further down the chain
         * has rejected it.
         */
        boolean accept(LoaderEntry entry);
    }

    /**
     * 广告过滤器接口BASE实现类
     * 实现责任链式调用
     *
     */
    public abstract static class BaseFilter implements EntryFilter {
        /**
         * A null successor ends the chain, and the successor's verdict is computed before this
         * filter's own check.
         */
        public EntryFilter nextFilter;

        public BaseFilter(EntryFilter nextFilter) {
            this.nextFilter = nextFilter;
        }

        public AdConfig7.AdSwitchConfig getConfig() {
            long t3 = System.currentTimeMillis();
            // Returns the switch config, or null when source configs are absent; ExpiryFilter then
            // falls back to the default age, and PriceFloorFilter rejects every entry.
            AdConfig7.AdSwitchConfig config = PositionCache.getSourceConfigs() != null ? PositionCache.getSourceConfigs().switchConfig : null;
            long diff = System.currentTimeMillis() - t3;
            if (diff > 1716189927332L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    /**
     * 广告存活时间过滤器
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(EntryFilter filter) {
            super(filter);
        }
        /**
         * Accepts only entries that are not expired and have lived at least the configured number
         * of minutes.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long l = System.currentTimeMillis();

            // Tail of the chain in the constructor, so nextFilter is null and this check runs
            // first for every entry.
            boolean accept = nextFilter == null || nextFilter.accept(entry);
            if (accept) {
                // The configured value is truncated to int before being scaled to milliseconds.
                int expireMinutes = getConfig() != null ? (int) getConfig().highPriceCacheTime : AdCacheManager.DEFAULT_EXPIRE_MINUTES;

                long createdAt = entry.getCreatedAt();
                // Age is measured on the elapsedRealtime clock, so createdAt must come from that
                // clock; e.g. with 10 minutes the bar is 600000 ms, so an entry aged 540000 ms is
                // rejected and one aged 720000 ms passes.
                long diff = SystemClock.elapsedRealtime() - createdAt;
                int adPositionId = entry.loader.getAdType();
                String adAppId = entry.loader.getSourceId();
                // An expired entry is rejected whatever its age.
                if (entry.isExpired()) {
                    Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + adPositionId + StringCipher.decode(new byte[]{}, new byte[]{}) + adAppId + StringCipher.decode(new byte[]{}, new byte[]{}) + diff / AdCacheManager.MILLIS_PER_SECOND + StringCipher.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                } else {
                    //存活时间不足设定分钟数的广告剔除
                    accept = diff >= expireMinutes *
                            (long) AdCacheManager.MILLIS_PER_MINUTE;
                    Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adPositionId).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adAppId).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(diff / AdCacheManager.MILLIS_PER_SECOND).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(expireMinutes).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(accept ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})).toString());
                }
            }
            long count = System.currentTimeMillis() - l;
            if (count > 1716189927334L) {
                System.out.println(count + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 广告底价过滤器（未配置底价的广告位剔除）
     */
    public static final class PriceFloorFilter extends BaseFilter {
        public PriceFloorFilter(EntryFilter filter) {
            super(filter);
        }

        /**
         * Rejects entries whose ad type has no configured floor, or whose eCPM is below that
         * floor.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long l = System.currentTimeMillis();

            // Runs the expiry check first; the floor lookup only happens for entries that survived
            // it.
            boolean accept = nextFilter == null || nextFilter.accept(entry);
            if (accept) {
                AdLoader loader = entry.loader;
                int adPositionId = loader.getAdType();
                double ecpm = loader.getEcpm();
                // Without a config or a floor list, matched stays false and the entry is rejected.
                List<AdConfig7.HighPriceRecycleField> priceFloors = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean matched = false;
                if (priceFloors != null) {
                    for (AdConfig7.HighPriceRecycleField priceFloor : priceFloors) {
                        // Only the first floor with this ad type counts; e.g. floor 50.0 rejects
                        // eCPM 49.5 and accepts 50.0.
                        if (adPositionId == priceFloor.positionType) {
                            accept = ecpm >= priceFloor.ecpm;
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{})).append(adPositionId).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(ecpm).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(priceFloor.ecpm).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(accept ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})).toString());
                            matched = true;
                            break;
                        }
                    }
                }
                // Ad types absent from the floor list are rejected even if their eCPM is high.
                if (!matched) {
                    Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + adPositionId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ecpm + StringCipher.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }
            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927332L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 缓存池广告状态过滤器（已使用的就剔除）
     */
    public static final class StatusFilter extends BaseFilter {
        public StatusFilter(EntryFilter filter) {
            super(filter);
        }

        /**
         * Head of the chain, so its used check runs last, only after the expiry and price floor
         * checks have passed.
         */
        @Override
        public boolean accept(LoaderEntry entry) {

            long l = System.currentTimeMillis();

            boolean accept = nextFilter == null || nextFilter.accept(entry);
            if (accept) {
                accept = true;
                // A used loader is rejected; the logged line records the used flag and the
                // verdict.
                if (entry.loader.isUsed()) {
                    //广告已被使用，剔除
                    accept = false;
                }
                Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringCipher.decode(new byte[]{}, new byte[]{})).append(entry.loader.getPositionId()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(entry.loader.getSourceId()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(entry.loader.isUsed()).append(StringCipher.decode(new byte[]{}, new byte[]{})).append(accept ? StringCipher.decode(new byte[]{}, new byte[]{}) : StringCipher.decode(new byte[]{}, new byte[]{})).toString());
            }
            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927333L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * 缓存池加载器
     */
    public static final class PrimaryPoolLoader implements EntrySource {

        /**
         * Private, so only the enclosing manager can create the pool loaders.
         */
        private PrimaryPoolLoader() {

        }

        /**
         * Walks the store's loader sets and returns, per ad type, the entry picked from the
         * earliest set that produced one, unless clear mode lets a later active entry replace it.
         */
        @Override
        public HashMap<Integer, LoaderEntry> collect(EntryFilter filter, boolean clear) {
            long l = System.currentTimeMillis();

            // Each set is iterated in its own sorted order, which decides which entry is tried
            // first.
            Collection<? extends SortedSet<LoaderEntry>> setLoaders = AdLoaderPool.getStore().getLoaderSets();
            if (setLoaders.size() == 0) {
                Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, LoaderEntry> outList = new HashMap<>();
            for (SortedSet<LoaderEntry> setLoader : setLoaders) {
                // 每个集合只取第一个通过过滤的广告
                for (LoaderEntry entry : setLoader) {
                    // Filters run entry by entry until the first acceptance, so rejected entries
                    // ahead of it are skipped and later ones are never examined.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int key = loader.getAdType();
                        // In clear mode an active entry overwrites whatever an earlier set stored
                        // for the same ad type.
                        if (clear && entry.getActive()) {
                            outList.put(key, entry);
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                            break;
                        }
                        // Otherwise the first entry stored for an ad type stays, even if a later
                        // set's entry is priced higher; price is only compared across pools.
                        LoaderEntry oldEntry = outList.get(key);
                        if (null == oldEntry) {
                            //同一广告位只保留先收集到的广告
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            outList.put(key, entry);
                        }
                        // Exactly one accepted entry per set is considered, whether or not it was
                        // stored.
                        break;
                    }
                }
            }

            // Debug listing of the per-type picks, or a single line when nothing passed.
            if (outList.size() > 0) {
                for (Integer key : outList.keySet()) {
                    LoaderEntry oldEntry = outList.get(key);
                    AdLoader loader = oldEntry != null ? oldEntry.loader : null;
                    if (loader != null) {
                        Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927334L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return outList;
        }
    }

    /**
     * 缓存池加载器
     */
    public static final class SecondaryPoolLoader implements EntrySource {

        private SecondaryPoolLoader() {

        }

        /**
         * Same selection as PrimaryPoolLoader.collect, but over the pool factory's loader sets.
         */
        @Override
        public HashMap<Integer, LoaderEntry> collect(EntryFilter filter, boolean clear) {

            long l = System.currentTimeMillis();

            // Each set is iterated in its own sorted order, which decides which entry is tried
            // first.
            Collection<? extends SortedSet<LoaderEntry>> setLoaders = AdLoaderPool.getPoolFactory().getLoaderSets();
            if (setLoaders.size() == 0) {
                Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, LoaderEntry> outList = new HashMap<>();
            for (SortedSet<LoaderEntry> setLoader : setLoaders) {
                // 每个集合只取第一个通过过滤的广告
                for (LoaderEntry entry : setLoader) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int key = loader.getAdType();
                        // In clear mode an active entry overwrites an earlier set's pick for the
                        // same ad type.
                        if (clear && entry.getActive()) {
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                            outList.put(key, entry);
                            break;
                        }
                        LoaderEntry oldEntry = outList.get(key);
                        if (null == oldEntry) {
                            //同一广告位只保留先收集到的广告
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            outList.put(key, entry);
                        }
                        // Only the first accepted entry in each set is considered; the rest of
                        // that set is skipped.
                        break;
                    }
                }
            }

            if (outList.size() > 0) {
                for (Integer key : outList.keySet()) {
                    LoaderEntry oldEntry = outList.get(key);
                    AdLoader loader = oldEntry != null ? oldEntry.loader : null;
                    if (loader != null) {
                        Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927333L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return outList;
        }
    }

    /**
     * 缓存池广告组合加载器
     */
    public static final class CompositeLoader implements EntrySource {

        /**
         * Sources in constructor order; the first one's entries are the incumbents during merging.
         */
        private final List<EntrySource> loaders;

        private CompositeLoader(EntrySource... list) {
            // Arrays.asList gives a fixed-size list backed by the argument array.
            this.loaders = Arrays.asList(list);
        }

        /**
         * Merges every source's map by eCPM per ad type, then in clear mode drops entries that end
         * up active.
         */
        @Override
        public HashMap<Integer, LoaderEntry> collect(EntryFilter filter, boolean clear) {
            long l = System.currentTimeMillis();

            HashMap<Integer, LoaderEntry> outList = new HashMap<>();
            for (EntrySource loader : this.loaders) {
                // A source returning null is skipped rather than failing the whole collection.
                HashMap<Integer, LoaderEntry> setLoader = loader.collect(filter, clear);
                if (setLoader != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : setLoader.entrySet()) {
                        this.mergeEntry(outList, entry.getKey(), entry.getValue(), clear);
                    }
                }
            }

            // Removal runs only after all sources are merged, so an active mark set during a tie
            // in mergeEntry also removes that key.
            if (clear) {
                this.removeInvalid(outList);
            }
            // Logs the final map that the caller receives.
            AdCacheManager.logEntriesTimed(outList);

            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927333L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return outList;
        }

        /**
         * Keeps the higher eCPM per key; ties are settled by the active mark in clear mode and by
         * creation time otherwise.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> outList, Integer key, LoaderEntry entry, boolean clear) {

            long l = System.currentTimeMillis();

            if (!outList.containsKey(key)) {
                //outList无该key广告，直接放入
                outList.put(key, entry);
            } else {
                LoaderEntry oldEntry = outList.get(key);
                int flag;


                // A null incumbent or loader counts as price 0.0, so any positive eCPM replaces
                // it.
                double oldPrice = oldEntry != null && oldEntry.loader != null ? oldEntry.loader.getEcpm() : 0.0;
                // Double.compare orders the prices; e.g. new 12.0 against old 10.0 gives a
                // positive flag and replaces, while new 8.0 keeps the old entry.
                if ((flag = Double.compare(entry.loader.getEcpm(), oldPrice)) > 0) {
                    //outList已有该key广告，但价格更低，替换
                    outList.put(key, entry);
                } else if (flag == 0) {
                    //outList已有该key广告，且价格一致
                    if (clear) {
                        // On a tie the incumbent stays, and it becomes active if either side was,
                        // which makes removeInvalid drop this key.
                        if (oldEntry.getActive() || entry.getActive()) {
                            //任一同价广告已标记，保留的广告也标记
                            oldEntry.setActive(true);
                        }
                    } else {
                        //保留最新的同价广告
                        if (oldEntry.getCreatedAt() < entry.getCreatedAt()) {
                            //outList中的是旧广告，用entry中最新的覆盖
                            outList.put(key, entry);
                        }
                        //其他情况，保持outList中的oldEntry不变
                    }
                }
            }

            long diff = System.currentTimeMillis() - l;
            if (diff > 1716189927333L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Removes every entry flagged active, collecting keys first so the map is not modified
         * while its entry set is being iterated.
         */
        private void removeInvalid(HashMap<Integer, LoaderEntry> outList) {
            long t11 = System.currentTimeMillis();

            if (outList != null && outList.size() > 0) {
                List<Integer> removeKeys = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> entry : outList.entrySet()) {
                    if (entry.getValue().getActive()) {
                        removeKeys.add(entry.getKey());
                    }
                }
                if (removeKeys.size() > 0) {
                    for (Integer key : removeKeys) {
                        // Each removed entry is logged with the same bidding, cached or other
                        // label as logEntries.
                        LoaderEntry oldEntry = outList.remove(key);
                        if (oldEntry != null) {
                            AdLoader loader = oldEntry.loader;
                            String log1 = loader.isBidding() ?
                                    StringCipher.decode(new byte[]{}, new byte[]{})
                                    : loader.isCached() ?
                                    StringCipher.decode(new byte[]{}, new byte[]{})
                                    : StringCipher.decode(new byte[]{}, new byte[]{});
                            Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + log1 + StringCipher.decode(new byte[]{}, new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long diff = System.currentTimeMillis() - t11;

            if (diff > 1716189927333L) {
                System.out.println(diff + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
