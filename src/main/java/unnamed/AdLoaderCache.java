/*
 * Keeps per-pool sets of ad loaders by passing each cache operation to an inherited pool method
 * and timing the call. Each public method reads the clock, delegates once, and prints the elapsed
 * milliseconds only when they exceed a fixed limit. saveEntries is the one method with its own
 * logic. It reads a pool's entries from a LoaderStore and moves prioritized loaders, and those
 * whose eCPM reaches a configured ratio, into a separate set. It caches the latter in the pool
 * store and passes both sets to addEntries. The taking methods build a cache-enabled AdConfig2 and
 * differ only in the parent loader, test mode, preload and id fields they set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存机制
 */
public final class AdLoaderCache extends AdLoaderPool implements AdQueueFactory {

    /**
     * Appends the string returned by StringCipher.decode to the inherited log tag, so only
     * instances made this way log under the extended tag.
     */
    public AdLoaderCache() {
        super();
        logTag2 = logTag2 + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache(String poolId) {
        super(poolId);
    }

    /**
     * Like the one-argument constructor, but also sets the inherited closed flag; the log tag
     * keeps its inherited value.
     */
    public AdLoaderCache(String poolId, boolean closed) {
        super(poolId);
        this.closed = closed;
    }

    /**
     * Splits a pool's entries into those left in the set and those moved out, then passes both to
     * addEntries. A null or empty set is only logged, and addEntries is skipped. Example with
     * ratio 2.0: A (prioritized), B (eCPM 3.5), C (eCPM 1.0) and D (no eCPM) give outList {A, B}
     * and leave {C, D}. Only B is cached in the store.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void saveEntries(String poolId, LoaderStore store) {
        final long start = System.currentTimeMillis();
        final Set<LoaderEntry> list = store.getLoaderEntries(poolId);
        if (list != null && !list.isEmpty()) {
            final Set<LoaderEntry> outList = new HashSet<>();
            // When the switch is off or the ratio is null, nothing is filtered, and addEntries
            // still runs with an empty outList.
            if (AdConfigManager.isSwitchOn()) {
                final Double threshold = AdConfigManager.getSwitchRatio();
                if (threshold != null) {
                    final double v = threshold;
                    Logger.debugChunked(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}) + v);
                    for (final LoaderEntry e : list) {
                        final AdLoader loader = e.loader;
                        // Prioritized loaders are moved out without any eCPM check and are not
                        // cached in the store.
                        if (loader.isPrioritized()) {
                            outList.add(e);
                            continue;
                        }

                        final int idx = loader.getIndex();
                        // A loader without an eCPM is only logged and stays in the set, as does
                        // one whose eCPM is below the ratio.
                        if (loader.hasEcpm()) {
                            // The comparison is inclusive, so an eCPM equal to the ratio counts as
                            // reaching it.
                            if (loader.getEcpm() >= v) {
                                // The store key is the loader's index as a string, not the pool
                                // id, so loaders with the same index use the same key.
                                Logger.debugChunked(logTag2, loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + v);
                                // 设置为可以缓存加载器
                                AdLoaderPool.getStore().cacheLoader(String.valueOf(idx), e.loader);
                                outList.add(e);
                                continue;
                            }
                        } else {
                            Logger.debugChunked(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    if (!outList.isEmpty()) {
                        // removeAll reports false only when nothing was removed; in that case each
                        // entry is removed again one at a time.
                        boolean b = list.removeAll(outList);
                        if (!b) {
                            for (LoaderEntry e : outList) {
                                list.remove(e);
                            }
                        }
                    }

                    Logger.debugChunked(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}) + list.size() + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debugChunked(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.debugChunked(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            // Runs for every non-empty set, whether or not filtering took place; list holds what
            // remained and outList what was moved out.
            addEntries(poolId, list, outList);
        } else {
            Logger.info(logTag2, StringCipher.decode(new byte[]{}, new byte[]{}) + poolId + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // The elapsed time is printed only above the fixed limit; every method below ends with the
        // same check.
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through saveLoader, so the insert is timed twice, once there and once here.
     */
    @Override
    public void cacheLoader(String poolId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        saveLoader(poolId, loader);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes all of the pool's loaders through the inherited clear.
     */
    @Override
    public void removeLoaders(String poolId) {
        final long start = System.currentTimeMillis();
        clear(poolId);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports, through hasReady, whether the pool has a loader ready to hand out.
     */
    @Override
    public boolean hasLoaders(String poolId) {
        final long start = System.currentTimeMillis();
        final boolean hasLoader = hasReady(poolId);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    /**
     * Builds the same config as buildLoaderWithFlags(poolId, null, false, hasTag): no parent, test
     * mode off and preload taken from hasTag. take then returns one loader.
     */
    @Override
    public AdLoader buildLoader(String poolId, boolean hasTag) {
        final long start = System.currentTimeMillis();
        final AdConfig2 config = AdConfig2.Builder
            .create(poolId)
            .setCacheEnabled(true)
            .setLoader(null)
            .setTestMode(false)
            .setPreload(hasTag)
            .build();
        final AdLoader loader = take(config);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns the pool's set from getSet without any filtering.
     */
    @Override
    public Set<LoaderEntry> getLoaderEntries(String poolId) {
        final long start = System.currentTimeMillis();
        final Set<LoaderEntry> loaders = getSet(poolId);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Passes the given set straight to the inherited purge.
     */
    @Override
    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> list) {
        final long start = System.currentTimeMillis();
        super.purge(list);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the one-argument form, but lets getEntries choose the order through descending.
     */
    @Override
    public Set<LoaderEntry> getLoaderEntries(String poolId, boolean descending) {
        final long start = System.currentTimeMillis();
        final Set<LoaderEntry> loaders = getEntries(poolId, descending);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Returns the sorted sets of all pools from allSets.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        final long start = System.currentTimeMillis();
        final Collection<? extends SortedSet<LoaderEntry>> allSets = allSets();
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * Adds the loader to the pool through offer; cacheLoader also reaches this method.
     */
    @Override
    public void saveLoader(String poolId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        offer(poolId, loader);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the single-loader builders, this also sets the app id and tag to null, always turns
     * preload on, and asks takeTwo for an array.
     */
    @Override
    public AdLoader[] loadLoaders(String poolId, @Nullable AdLoader parent, boolean testMode) {
        final long start = System.currentTimeMillis();
        final AdConfig2 config = AdConfig2.Builder
            .create(poolId)
            .setCacheEnabled(true)
            .setAppId(null)
            .setTag(null)
            .setLoader(parent)
            .setTestMode(testMode)
            .setPreload(true)
            .build();
        final AdLoader[] loaders = takeTwo(config);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }


    /**
     * Calls buildLoaderWithFlags with no parent and with test mode and preload both off; that
     * method's timing runs nested inside this one.
     */
    @Override
    public AdLoader getLoader(String poolId) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = buildLoaderWithFlags(poolId, null, false, false);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds a cache-enabled config from the arguments, with hasTag setting the preload flag, and
     * takes one loader with it.
     */
    @Override
    public AdLoader buildLoaderWithFlags(String poolId, @Nullable AdLoader parent, boolean testMode, boolean hasTag) {
        final long start = System.currentTimeMillis();
        final AdConfig2 config = AdConfig2.Builder
            .create(poolId)
            .setCacheEnabled(true)
            .setLoader(parent)
            .setTestMode(testMode)
            .setPreload(hasTag)
            .build();
        final AdLoader loader = take(config);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Looks the loader up by pool, tag and index through findBySource.
     */
    @Override
    public AdLoader findLoader(String poolId, String tag, int index) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = findBySource(poolId, tag, index);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Passes the loader and pool to the inherited removeLoader.
     */
    @Override
    public void registerLoader(String poolId, AdLoader loader) {
        final long start = System.currentTimeMillis();
        removeLoader(poolId, loader);
        final long use = System.currentTimeMillis() - start;
        if (use > 1716189927553L) {
            System.out.println(use + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
