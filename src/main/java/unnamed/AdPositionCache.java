/*
 * Keeps each configured ad position's cache at or above its minimum count by starting loads and
 * scheduling retries. startPreload fetches the config items into the shared configs queue, and
 * fillCache starts up to a given number of loads. Each finished load calls checkQueue to start the
 * next queued item. The per-position entry points prepareLoad, requestLoad and checkAndRefill load
 * one matching item through loadFreshItem. Every load result goes to onLoadResult, which posts a
 * delayed loadAd retry unless the cache is full or a retry is already pending. loadedKeys, guarded
 * by a read-write lock, holds positions with a load in flight, and pendingKeys holds positions
 * with a retry scheduled.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps high-eCPM ad pools filled: fetches the pool configs, preloads positions whose
 * cache is below the configured minimum and retries them with a growing delay.
 * Each method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public final class AdPositionCache {
    /**
     * Tag passed to Logger for most messages here; several callback logs build their own tag at
     * the call site instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Searches the cached bean's pool configs and then its error-pool configs, and returns the
     * first item whose type, written as a decimal string, equals adPosition. For example "3"
     * matches type 3 but "03" does not. Returns null when the cached config is expired or absent,
     * or when nothing matches.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String adPosition) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = PositionCache.getHighEcpmConfig();
        // isConfigExpired is true for a null bean, so flattenConfigs is never given null here.
        if (!isConfigExpired(configBean)) {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = flattenConfigs(configBean);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(adPosition)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927517L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Overwrites the stored attempt number for key; loadAd records the number its retry ran with,
     * so the next onLoadResult counts on from it.
     */
    private void setRetryCount(String key, int retryCount) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(key, retryCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads a single position, but only while AdPreLoader reports it is requesting. This gate also
     * ends retry chains, because loadAd comes back through here. It takes configs from
     * fetchConfigs, which may answer from the cached bean. It then starts loadFreshItem for the
     * first item of that position type whose cache is below its minimum.
     */
    public void prepareLoad(String adPosition) {
        long startTime = System.currentTimeMillis();
        // When the preloader is not requesting, nothing is fetched or loaded and no retry is
        // scheduled.
        if (!AdPreLoader.getInstance().isRequesting()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition);
        // When the cached config is still fresh, fetchConfigs calls this callback synchronously
        // before prepareLoad returns; otherwise it runs when the config manager answers.
        fetchConfigs(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                if (data != null && !data.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                        // Only the first item of the matching type is handled; the early return
                        // skips any later items with the same type.
                        if (adPosition.equals(String.valueOf(item.getAdPositionType()))) {
                            int position = item.getAdPositionType();
                            // isCacheSufficient and loadItemFor call hasEnoughCache and
                            // loadFreshItem on this instance.
                            if (!isCacheSufficient(AdPositionCache.this, item)) {
                                loadItemFor(AdPositionCache.this, item);
                            } else {
                                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716189927514L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    // The list had items but none of this type; the call only logs, and no retry
                    // follows.
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927514L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Reached for a null or empty list, again with only a log.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while a load for this position key has been marked by markLoaded and its listener has
     * not yet called unmarkLoaded.
     */
    private boolean isLoaded(String adPositionType) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedKeys.contains(adPositionType);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes sure the key maps to a non-null count, so that getRetryCount can unbox the entry
     * without a null. A count that is already stored is left as it is.
     */
    private void initRetryCount(String adPosition) {
        long startTime = System.currentTimeMillis();
        if (retryCounts.containsKey(adPosition)) {
            if (retryCounts.get(adPosition) == null) {
                retryCounts.put(adPosition, 0);
            }
        } else {
            retryCounts.put(adPosition, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new ArrayList holding the pool configs followed by the error-pool configs, keeping
     * duplicates and skipping lists that are null or empty. Because the list is new, later
     * removals by fillCache and loadItem do not change the bean's own lists. The bean itself must
     * not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs(
            HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs = new ArrayList<>();
        if (bean.poolConfigs != null && !bean.poolConfigs.isEmpty()) {
            configs.addAll(bean.poolConfigs);
        }
        if (bean.errorPoolConfigs != null && !bean.errorPoolConfigs.isEmpty()) {
            configs.addAll(bean.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Static entry to flattenConfigs, used by the config callbacks; the raw List it returns holds
     * HighEcpmPositionConfigItem elements.
     */
    public static List collectConfigs(AdPositionCache loader, HighEcpmPositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = loader.flattenConfigs(configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Decides whether a finished load needs a follow-up. Success first resets the stored count to
     * 0. A cache that now meets its minimum ends the cycle, and so does a key that already has a
     * retry pending. Otherwise loadAd is posted after a delay that grows with the attempt number.
     * For example, after a failure with a stored count of 2, attempt 3 is scheduled. After a
     * success that still leaves the pool short, the count resets and attempt 1 waits only
     * minDuration.
     */
    private void onLoadResult(boolean success, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (success) {
            resetRetryCount(key);
        }
        // The check comes after the reset, so a success that fills the pool leaves the count at 0
        // and schedules nothing.
        if (hasEnoughCache(item)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stops a second retry from stacking up for the same position while one is already waiting
        // on the main thread.
        if (pendingKeys.contains(key)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getRetryCount creates a missing entry as 0, so a position's first retry gets attempt
        // number 1 and the shortest delay.
        int retryCount = getRetryCount(key) + 1;
        int delay = computeDelayMillis(retryCount, item);
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);

        // The task captures item, key and this attempt number. loadAd removes the key from
        // pendingKeys when it runs, which allows the next retry to be scheduled.
        ThreadUtils3.postDelayedOnMain(() -> loadAd(item, key, retryCount), delay);
        pendingKeys.add(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the preload run on the configs queue. An empty queue ends the run at once. Items
     * already at their minimum are dropped, and then at most maxConcurrent loads start from the
     * head. For example, with 5 items, 2 already satisfied and maxConcurrent 2, three remain, two
     * start, and the third waits for checkQueue. A maxConcurrent of zero or less starts nothing.
     */
    private void fillCache(int maxConcurrent) {
        long startTime = System.currentTimeMillis();
        if (configs == null || configs.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Clears the running flag only if it is set, so checkAndRefill can act again once the
            // run has stopped the preloader.
            running.compareAndSet(true, false);
            AdPreLoader.getInstance().stop();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> satisfied = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configs) {
            if (hasEnoughCache(item)) {
                satisfied.add(item);
            }
        }
        // removeAll uses equals, so any item equal to a satisfied one leaves the queue too.
        configs.removeAll(satisfied);

        // Every queued item already met its minimum, so the run ends exactly as it does for an
        // empty queue.
        if (configs.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreLoader.getInstance().stop();
            running.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int loadCount = Math.min(configs.size(), maxConcurrent);
        for (int i = 0; i < loadCount; i++) {
            // One loadItem call can use up several items: when a position is already in flight,
            // loadItem drops it and checkQueue goes on to the next head. The queue can therefore
            // run out before loadCount is reached.
            if (configs.isEmpty()) {
                break;
            }
            // Always takes index 0, since loadItem removes the item it handles and the next head
            // moves up.
            loadItem(configs.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to fillCache, used by startPreload's callback.
     */
    public static void drainQueue(AdPositionCache loader, int limit) {
        long startTime = System.currentTimeMillis();
        loader.fillCache(limit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delayed retry task. If the pool filled in the meantime, the count is reset and the
     * pending mark is cleared. Otherwise the attempt number is stored and the pending mark is
     * cleared before prepareLoad runs. That order matters because the new load ends in
     * onLoadResult, which would refuse to schedule anything while the key is still pending.
     */
    private void loadAd(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String key, int retryCount) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(key);
            pendingKeys.remove(key);
        } else {
            setRetryCount(key, retryCount);
            pendingKeys.remove(key);
            // key has the String.valueOf(type) form that prepareLoad compares against, so the same
            // config item is found again.
            prepareLoad(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the loaders AdLoaderPool's factory holds for this position type and compares the
     * count with minCacheCount, treating equality as enough. For example, 1 cached against a
     * minimum of 2 gives false, and 2 against 2 gives true.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String typeKey = String.valueOf(item.getAdPositionType());
        int cachedCount = AdLoaderPool.getPoolFactory().countLoaders(typeKey, true);
        boolean enough = cachedCount >= item.minCacheCount;
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + cachedCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * Records fetchStartTime, then uses the cached bean if it has not expired, answering
     * synchronously and updating only lastLoadTime. Otherwise it loads remotely. On success it
     * stamps both times, applies the bean, delivers the flattened items and saves the bean. On
     * failure it reports an ErrorRecord and falls back to the cached bean even if that bean is
     * stale.
     */
    private void fetchConfigs(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        fetchStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = PositionCache.getHighEcpmConfig();

        if (isConfigExpired(cachedConfig)) {
            AdPositionConfigManager.getInstance(AppSdk.getAppContext())
                    .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean data) {
                            long startTime = System.currentTimeMillis();
                            // lastFetchTime moves only on a remote success, so after a failed
                            // fetch the next call tries the remote side again.
                            lastFetchTime = System.currentTimeMillis();
                            lastLoadTime = System.currentTimeMillis();
                            AdCacheSwitch.getInstance().applyHighEcpmConfig(data);
                            // The items are passed to the callback before the new bean is saved to
                            // PositionCache.
                            callback.onSuccess(collectConfigs(AdPositionCache.this, data));
                            PositionCache.saveHighEcpmConfig(data);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716189927515L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            long startTime = System.currentTimeMillis();
                            lastLoadTime = System.currentTimeMillis();
                            // Every remote failure is reported, whether or not a cached bean can
                            // stand in.
                            ErrorRecord errorReport = new ErrorRecord();
                            errorReport.key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            errorReport.message = msg;
                            EventReporter5.reportObject(errorReport);

                            // cachedConfig was read before the request was sent, so the fallback
                            // is the bean that was judged expired or null.
                            if (cachedConfig != null) {
                                AdCacheSwitch.getInstance().applyHighEcpmConfig(cachedConfig);
                                callback.onSuccess(collectConfigs(AdPositionCache.this, cachedConfig));
                            } else {
                                callback.onFailure(msg);
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716189927515L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            lastLoadTime = System.currentTimeMillis();
            AdCacheSwitch.getInstance().applyHighEcpmConfig(cachedConfig);
            callback.onSuccess(flattenConfigs(cachedConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the head of the preload queue. If the position already has a load in flight, the item
     * is dropped and the queue moves on. Otherwise a controller for the item's pool id gets a
     * listener, a tag and the item's configuration. The item then leaves the queue and its
     * position is marked in flight. Each result, success or failure, unmarks the position and
     * starts the next queued item.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        if (isLoaded(positionKey)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // The item must leave the queue before checkQueue runs; otherwise checkQueue would
            // pick this same head again and recurse without end.
            configs.remove(item);
            checkQueue();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        CacheKey cacheKey = new CacheKey(poolId);
        AdLoadController loader = new AdLoadController(AppSdk.getAppContext(), cacheKey, new AdSlotState());
        loader.createLoadTask(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Unmarking before checkQueue lets hasPending see this load as finished, so the
                // last load to finish can end the run.
                unmarkLoaded(positionKey);
                checkQueue();
                // Listeners hear about the load before onLoadResult decides on a retry.
                dispatchEvent(AdPositionCache.this, loader.getLoaderInfo(), item.getAdPositionType());
                onLoadResult(true, positionKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                unmarkLoaded(positionKey);
                checkQueue();
                List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A failed queued load is retried only when the item has at least one non-empty ad
                // or bid config list; otherwise the position stays as it is.
                if ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    onLoadResult(false, positionKey, item);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.setCurrentTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Receives the item with the fetch start and last config-delivery times, and is called
        // only after the listener has been registered.
        loader.configure(item, fetchStartTime, lastLoadTime);
        configs.remove(item);
        markLoaded(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-position load used by prepareLoad and requestLoad. Unlike loadItem, it neither reads
     * nor changes the configs queue and never calls checkQueue. It passes a null slot state and
     * sets no tag. Both results go to onLoadResult, whatever the item's config lists hold. If the
     * position is already in flight, it returns without loading.
     */
    private void loadFreshItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        CacheKey cacheKey = new CacheKey(poolId);

        if (isLoaded(positionKey)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoadController loader = new AdLoadController(AppSdk.getAppContext(), cacheKey, null);
        loader.createLoadTask(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                unmarkLoaded(positionKey);
                dispatchEvent(AdPositionCache.this, loader.getLoaderInfo(), item.getAdPositionType());
                onLoadResult(true, positionKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927515L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                unmarkLoaded(positionKey);
                onLoadResult(false, positionKey, item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927515L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.configure(item, fetchStartTime, lastLoadTime);
        markLoaded(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while any position has a load in flight; checkQueue uses it to decide whether the run
     * is over.
     */
    private boolean hasPending() {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds under the write lock; a key that is already marked stays marked once, since the set
     * keeps no duplicates.
     */
    private void markLoaded(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes under the write lock; removing a key that is not there changes nothing.
     */
    private void unmarkLoaded(String key) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called after a queued load ends or is skipped. It starts the next head when the queue has
     * items. When the queue is empty and no load is in flight, it clears the running flag and
     * stops AdPreLoader. With an empty queue but loads still running, it does nothing, and the
     * last load to finish ends the run.
     */
    private void checkQueue() {
        long startTime = System.currentTimeMillis();
        if (!configs.isEmpty()) {
            loadItem(configs.get(0));
        } else if (!hasPending()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreLoader.getInstance().stop();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to onLoadResult with the same arguments.
     */
    public static void handleLoadResult(AdPositionCache loader, boolean success, String adPosition,
                                        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        loader.onLoadResult(success, adPosition, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to checkQueue.
     */
    public static void checkQueueOf(AdPositionCache loader) {
        long startTime = System.currentTimeMillis();
        loader.checkQueue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores time as lastLoadTime and returns the same value.
     */
    public static long setLastLoadTime(AdPositionCache instance, long time) {
        long startTime = System.currentTimeMillis();
        instance.lastLoadTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Stores time as lastFetchTime and returns it; this also resets the 12-hour expiry window that
     * isConfigExpired measures.
     */
    public static long setLastFetchTime(AdPositionCache instance, long time) {
        long startTime = System.currentTimeMillis();
        instance.lastFetchTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Forwards a loaded controller's info and position type to the registered listeners.
     */
    public static void dispatchEvent(AdPositionCache loaderHost, AdInfo3 page, int adPositionType) {
        long startTime = System.currentTimeMillis();
        loaderHost.notifyListeners(page, adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to unmarkLoaded.
     */
    public static void unmarkLoadedOf(AdPositionCache loader, String key) {
        long startTime = System.currentTimeMillis();
        loader.unmarkLoaded(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given list itself the queue, without copying it, so later removals by fillCache
     * and loadItem change the caller's list. The lists from flattenConfigs are built new for each
     * call.
     */
    public static List setConfigs(AdPositionCache loader, List descriptor) {
        long startTime = System.currentTimeMillis();
        loader.configs = descriptor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptor;
    }

    /**
     * Returns the shared flag itself, so a compareAndSet on the result changes this instance's
     * running state.
     */
    public static AtomicBoolean getRunningFlag(AdPositionCache loader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = loader.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Static entry to loadFreshItem, used by the per-position callbacks.
     */
    public static void loadItemFor(AdPositionCache loader,
                                   HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        loader.loadFreshItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to hasEnoughCache.
     */
    public static boolean isCacheSufficient(AdPositionCache loader,
                                            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean sufficient = loader.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sufficient;
    }

    /**
     * Spreads the delay linearly from minDuration to maxDuration over stepCount steps, in seconds,
     * and returns it in milliseconds. Using max(1, stepCount - 1) avoids dividing by zero when
     * stepCount is 1 or less. For example, with min 5, max 30 and stepCount 6, the increment is 5:
     * attempt 1 gives 5000, attempt 3 gives 15000, and attempt 7 gives 35, capped to 30000.
     */
    public static int computeDelayMillis(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        int steps = Math.max(1, item.stepCount - 1);
        // Integer division drops the remainder. With min 0, max 10 and stepCount 4, the increment
        // is 3, attempt 4 waits 9 seconds, and only attempt 5 reaches the cap of 10.
        int increment = (item.maxDuration - item.minDuration) / steps;
        int total = Math.min(item.minDuration + (retryCount - 1) * increment, item.maxDuration);
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{})
                + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{})
                + increment + StringDecoder.decode(new byte[]{}, new byte[]{})
                + total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        int delayMillis = total * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Sets the count back to 0, so the next scheduled retry is attempt 1 with the shortest delay.
     */
    private void resetRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(key, 0);
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a missing or null entry as 0 before reading it, so the unboxing below always has a
     * value.
     */
    private int getRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        initRetryCount(key);
        int retryCount = retryCounts.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns the instance created when InstanceHolder is first initialized; checkAndRefill also
     * routes its requests through it.
     */
    public static AdPositionCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdPositionCache instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Finds the first source-pool entry whose adType equals the result's position type. It returns
     * false only when that entry has a non-empty id list containing sourceId. A null result, a
     * missing or empty pool list, no matching type or an empty id list all give true. For example,
     * with entry {adType 4, ids a, b}, a type-4 result with source "b" gives false and "c" gives
     * true.
     */
    public boolean checkPositionConfig(String sourceId, PositionConfigBean resultData) {
        long startTime = System.currentTimeMillis();
        AdConfig7 poolConfigsBean = PositionCache.getSourceConfigs();
        if (resultData == null || poolConfigsBean == null || poolConfigsBean.highPoolConfigList == null || poolConfigsBean.highPoolConfigList.size() == 0) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The dump of every pool entry and its ids is built only in debug mode, so the string work
        // is skipped otherwise.
        if (AppSdk.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig7.PoolConfig poolConfig : poolConfigsBean.highPoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(poolConfig.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIdList != null) {
                    for (String poolId : poolConfig.positionIdList) {
                        sb.append(poolId);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debugChunked(logTag, sb.toString());
        }
        int adPositionType = resultData.getAdPositionType();
        // The loop returns on the first matching adType, so later entries with the same type are
        // never checked.
        for (AdConfig7.PoolConfig poolConfig : poolConfigsBean.highPoolConfigList) {
            if (adPositionType == poolConfig.adType) {
                if (poolConfig.positionIdList == null || poolConfig.positionIdList.isEmpty()) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927517L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                boolean result = !poolConfig.positionIdList.contains(sourceId);
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927517L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sets the running flag if it is clear, fetches the configs and hands the list to fillCache as
     * the new queue. A failed fetch clears the flag again. When the run is already active, the
     * flag stays set but the queue is still replaced and drained again.
     */
    public void startPreload(int maxConcurrent) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        fetchConfigs(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                // The callback's list becomes the queue itself; it is a fresh list from
                // flattenConfigs, so removals from it do not touch the config bean.
                setConfigs(AdPositionCache.this, data);
                drainQueue(AdPositionCache.this, maxConcurrent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                getRunningFlag(AdPositionCache.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always asks the config manager, whatever the cached bean's age. It stamps times and falls
     * back to the bean cached before the request exactly as fetchConfigs' remote branch does, with
     * an extra log on each fallback path.
     */
    public void fetchRemoteConfigs(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        fetchStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = PositionCache.getHighEcpmConfig();
        AdPositionConfigManager.getInstance(AppSdk.getAppContext())
                .loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                    @Override
                    public void onSuccess(HighEcpmPositionConfigBean data) {
                        long startTime = System.currentTimeMillis();
                        lastFetchTime = System.currentTimeMillis();
                        lastLoadTime = System.currentTimeMillis();
                        AdCacheSwitch.getInstance().applyHighEcpmConfig(data);
                        callback.onSuccess(collectConfigs(AdPositionCache.this, data));
                        PositionCache.saveHighEcpmConfig(data);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927516L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        long startTime = System.currentTimeMillis();
                        lastLoadTime = System.currentTimeMillis();
                        ErrorRecord errorReport = new ErrorRecord();
                        errorReport.key = StringDecoder.decode(new byte[]{}, new byte[]{});
                        errorReport.message = msg;
                        EventReporter5.reportObject(errorReport);

                        // The bean was read before the request started, so a bean saved by another
                        // fetch meanwhile is not the one used here.
                        if (cachedConfig != null) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdCacheSwitch.getInstance().applyHighEcpmConfig(cachedConfig);
                            callback.onSuccess(collectConfigs(AdPositionCache.this, cachedConfig));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            callback.onFailure(msg);
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927516L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one position from freshly fetched remote config, matching items as prepareLoad does
     * but with no AdPreLoader gate. A failure or an empty list only logs.
     */
    public void requestLoad(String adPositionType) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        fetchRemoteConfigs(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long startTime = System.currentTimeMillis();
                if (data == null || data.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927515L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : data) {
                    // Items of other types are skipped, and the first item of the requested type
                    // ends the callback, whether or not a load started.
                    if (!adPositionType.equals(String.valueOf(item.getAdPositionType()))) {
                        continue;
                    }
                    if (!isCacheSufficient(AdPositionCache.this, item)) {
                        loadItemFor(AdPositionCache.this, item);
                    } else {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927515L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927515L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927515L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expired when the bean is null or more than 12 hours have passed since the last remote
     * success. lastFetchTime starts at 0, so the first check after startup is expired and forces a
     * remote fetch. For example, fetched at T, it is still fresh at T plus 12 hours and expired 1
     * ms later.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean highEcpmConfig) {
        long startTime = System.currentTimeMillis();
        // the config is refetched after 12 hours
        boolean expired = (System.currentTimeMillis() - lastFetchTime) > 43200000L || highEcpmConfig == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Appends to a plain list, so the same listener added twice is notified twice.
     */
    public void addListener(Callback2<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the first matching entry and reports whether one was found.
     */
    public boolean removeListener(Callback2<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Each listener receives its own new AdLoaderInfo holding the page, the fixed value 2 and the
     * position type.
     */
    private void notifyListeners(AdInfo3 page, int positionType) {
        long startTime = System.currentTimeMillis();
        for (Callback2<AdLoaderInfo> listener : listeners) {
            listener.accept(new AdLoaderInfo(page, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a load when the position's cache has fallen short. It does nothing while a preload
     * run is active or while a retry for this position is pending. If findItem returns null,
     * because the cached config is expired or has no such type, the request is still sent, and
     * requestLoad then fetches remote config. preloadMode is used only in the log message.
     */
    public void checkAndRefill(String adPosition, String preloadMode) {
        long startTime = System.currentTimeMillis();
        if (running.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingKeys.contains(adPosition)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(adPosition);
        // The || short-circuits, so hasEnoughCache is never called with a null item.
        if (item == null || !hasEnoughCache(item)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + preloadMode + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().requestLoad(adPosition);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single shared AdPositionCache, built by the static initializer when the holder
     * class is first initialized.
     */
    public static class InstanceHolder {
        private static final AdPositionCache instance;

        static {
            instance = new AdPositionCache();
        }

        public static AdPositionCache get() {
            long startTime = System.currentTimeMillis();
            AdPositionCache holder = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
    }

    /**
     * Preload queue of config items: loadItem takes from the head, fillCache drops satisfied
     * items, and setConfigs replaces the whole list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs = new ArrayList<>();
    /**
     * Position keys with a load in flight, set by markLoaded and cleared in each listener
     * callback; reads and writes go through lock.
     */
    private final Set<String> loadedKeys = new HashSet<>();
    /**
     * Last attempt number per position key; 0 after a success or when the entry is first created.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Keys whose retry is posted but has not run yet; onLoadResult adds them and loadAd removes
     * them when the retry task runs.
     */
    private final Set<String> pendingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards loadedKeys; no other field is read or written under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Time of the last successful remote config fetch, which isConfigExpired measures against.
     */
    private long lastFetchTime;
    /**
     * Set on every config delivery, including fallbacks after failure, and passed to each
     * controller's configure.
     */
    private long lastLoadTime;
    /**
     * Start time of the latest config fetch, passed to each controller's configure together with
     * lastLoadTime.
     */
    private long fetchStartTime;
    private final List<Callback2<AdLoaderInfo>> listeners = new ArrayList<>();
    /**
     * True from startPreload until the queue drains or the fetch fails; while true, checkAndRefill
     * does nothing.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
}
