/*
 * Implements AdLoaderStore2 on top of the inherited AdLoaderPool. Each ad group id becomes a pool
 * key, a fixed StringDecoder prefix followed by the id, and that key is passed to an inherited
 * pool operation. Lookups build an AdConfig2 for take or takeTwo, with caching enabled for
 * selectLoader and getLoaders and disabled for findLoader(String). Inserts mark the loader cached
 * before offering it, and group-wide calls clear, count, list or copy what is stored under the
 * key. Wrappers taking a raw id, such as getLoaderOrNull and cacheLoader, call another public
 * method that adds the prefix, so it is applied once.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3
        extends AdLoaderPool
        implements AdLoaderStore2 {

    public AdLoaderCache3() {
        // Only the default constructor extends the inherited log tag
        logTag2 += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks the pool through takeTwo with preload and caching enabled and with app id and tag set
     * to null. The optional candidate and the test flag are passed through, and candidateLoader
     * may be null.
     */
    @Override
    public AdLoader[] getLoaders(String adGroupId, @Nullable AdLoader candidateLoader, boolean enableTest) {
        long marker = System.currentTimeMillis();
        AdLoader[] result;
        AdConfig2 configuration = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId)
                .setCacheEnabled(true)
                .setAppId(null)
                .setTag(null)
                .setLoader(candidateLoader)
                .setTestMode(enableTest)
                .setPreload(true)
                .build();
        result = takeTwo(configuration);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies a group's entries from another store. loaderCache is queried with the bare adGroupId,
     * and the result is put here under the prefixed key.
     */
    @Override
    public void saveEntries(String adGroupId, LoaderStore loaderCache) {
        long marker = System.currentTimeMillis();
        putEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, loaderCache.getLoaderEntries(adGroupId));
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * markCached runs before offer, so the loader is already marked when it is handed to the pool.
     */
    @Override
    public void putLoader(String adGroupId, AdLoader loader) {
        long marker = System.currentTimeMillis();
        loader.markCached();
        offer(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, loader);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, regardless of any state.
     */
    @Override
    public boolean isFeatureEnabled() {
        long marker = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * When the group has no set, only the builder's initial text is returned. Otherwise the key
     * and each entry's position id are appended with separators. Iteration follows the skip-list
     * set's sort order and is weakly consistent, so entries changed meanwhile may or may not
     * appear.
     */
    @Override
    public String describeSet(String adGroupId) {
        long marker = System.currentTimeMillis();
        String namespaceKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads loaderSets directly, using the same prefixed key that the other methods pass to
        // the pool.
        ConcurrentSkipListSet<LoaderEntry> entryCache = loaderSets.get(namespaceKey);
        if (entryCache != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(namespaceKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : entryCache) {
                builder.append(entry.loader.getPositionId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String summary = builder.toString();
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String adGroupId) {
        long marker = System.currentTimeMillis();
        Set<LoaderEntry> snapshot = getSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    /**
     * Removes by group, not by loader. Only the prefixed id reaches clear, unlike setLoader, which
     * also passes a loader.
     */
    @Override
    public void removeLoader(String adGroupId) {
        long marker = System.currentTimeMillis();
        clear(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String adGroupId, boolean useCachedFlag) {
        long marker = System.currentTimeMillis();
        boolean present = hasAny(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, useCachedFlag);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return present;
    }

    /**
     * Logs a fixed message under logTag2 and then asks the AdCacheSwitch singleton to refresh the
     * pool configuration, whatever reason is passed.
     */
    @Override
    public void onEmptyGroup(int reason) {
        long marker = System.currentTimeMillis();
        Logger.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdCacheSwitch.getInstance().refreshPoolConfig();
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927562L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        long marker = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> all = allSets();
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    /**
     * Uses getEntries with the flag, whereas the one-argument getLoaderEntries uses getSet with no
     * flag.
     */
    @Override
    public Set<LoaderEntry> getLoaderEntries(String adGroupId, boolean useCachedFlag) {
        long marker = System.currentTimeMillis();
        Set<LoaderEntry> result = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, useCachedFlag);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a config with caching disabled and only the group key, then takes one loader.
     * selectLoader differs by enabling caching and passing a candidate and a test mode.
     */
    @Override
    public AdLoader findLoader(String adGroupId) {
        long marker = System.currentTimeMillis();
        AdConfig2 configuration = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId)
                .setCacheEnabled(false)
                .build();
        AdLoader candidate = take(configuration);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidate;
    }

    /**
     * Behaves exactly like putLoader, including markCached, since it only forwards the bare id and
     * the loader.
     */
    @Override
    public void cacheLoader(String adGroupId, AdLoader loader) {
        long marker = System.currentTimeMillis();
        putLoader(adGroupId, loader);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefixes the group id but passes adLoaderKey and cacheExpiration unchanged to findBySource.
     */
    @Override
    public AdLoader findLoader(String adGroupId, String adLoaderKey, int cacheExpiration) {
        long marker = System.currentTimeMillis();
        AdLoader matched = findBySource(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, adLoaderKey, cacheExpiration);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Passes the bare id because selectLoader adds the prefix itself, and prefixing here would
     * double it. It asks with no candidate loader and with test mode off.
     */
    @Override
    public AdLoader getLoaderOrNull(String adGroupId) {
        long marker = System.currentTimeMillis();
        AdLoader fallback = selectLoader(adGroupId, null, false);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * This removes rather than stores. It calls the inherited removeLoader(String, AdLoader)
     * overload with the prefixed key and the given loader.
     */
    @Override
    public void setLoader(String adGroupId, AdLoader loader) {
        long marker = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adGroupId, loader);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited count for the prefixed key and flag; no priority is computed here.
     */
    @Override
    public int getLoaderPriority(String adGroupId, boolean useCachedFlag) {
        long marker = System.currentTimeMillis();
        int count = count(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId, useCachedFlag);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Takes one loader with caching enabled. candidateLoader may be null, as passed by
     * getLoaderOrNull.
     */
    @Override
    public AdLoader selectLoader(String adGroupId, @Nullable AdLoader candidateLoader, boolean testMode) {
        long marker = System.currentTimeMillis();
        AdConfig2 configuration = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adGroupId)
                .setCacheEnabled(true)
                .setLoader(candidateLoader)
                .setTestMode(testMode)
                .build();
        AdLoader result = take(configuration);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927561L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands name to the AdLoaderPool constructor and adds nothing to logTag2.
     */
    public AdLoaderCache3(String name) {
        super(name);
    }
}
