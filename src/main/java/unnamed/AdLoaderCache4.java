/*
 * Wraps the inherited AdLoaderPool storage so that each slot or position id becomes a pool key by
 * prepending the string returned by Intensified.generate, then delegates to pool calls such as
 * take, offer, getSet, count and clear. Each overriding method reads System.currentTimeMillis
 * before and after its work and prints the elapsed milliseconds only when they exceed the constant
 * 1716189927562L. Methods that hand out loaders build an AdConfig2 request whose flags steer take
 * or takeTwo. addLoader2 routes through cacheLoader, so the prefix is added once, inside
 * cacheLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loader cache whose keys are the given ids with a fixed prefix; every call is timed.
 */
public final class AdLoaderCache4 extends AdLoaderPool implements LoaderCache {

    /**
     * Builds a cache whose inherited logTag2 gets the generated string appended; the tag
     * constructor below leaves the tag as passed to super.
     */
    public AdLoaderCache4() {
        logTag2 = logTag2 + Intensified.generate(new byte[]{}, new byte[]{});
    }

    /**
     * Reads the other store's entries with the raw slotId and files them here under the prefixed
     * key. If that store is another AdLoaderCache4, its own getLoaderEntries adds its prefix on
     * the read side.
     */
    @Override
    public void saveEntries(String slotId, LoaderStore entries) {
        long ts = System.currentTimeMillis();
        putEntries(Intensified.generate(new byte[]{}, new byte[]{}) + slotId, entries.getLoaderEntries(slotId));
        ts = System.currentTimeMillis() - ts;
        // The elapsed time must be larger than this constant before anything is printed, so short
        // calls stay silent.
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Produces a text listing of one slot's set: the builder's initial text, then, if a set
     * exists, a header with the full key followed by each loader name.
     */
    @Override
    public String describeSet(String slotId) {
        long ts = System.currentTimeMillis();
        String key = Intensified.generate(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder sb = new StringBuilder(Intensified.generate(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderSets map directly rather than going through getSet. A missing
        // key leaves only the initial text in the result.
        ConcurrentSkipListSet<LoaderEntry> s = loaderSets.get(key);
        if (s != null) {
            sb.append(Intensified.generate(new byte[]{}, new byte[]{})).append(key)
                    .append(Intensified.generate(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order, and its iteration is weakly
            // consistent, so concurrent adds or removals do not throw during the loop.
            for (LoaderEntry entry : s) {
                sb.append(entry.loader.getLoaderName()).append(Intensified.generate(new byte[]{}, new byte[]{}));
            }
        }
        String set = sb.toString();
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Takes a loader without supplying one. Caching is on and test mode is off; the empty argument
     * only sets the preload flag.
     */
    @Override
    public AdLoader peekLoader(String slotId, boolean empty) {
        long ts = System.currentTimeMillis();
        AdLoader loader = take(AdConfig2.Builder.create(Intensified.generate(new byte[]{}, new byte[]{}) + slotId)
                .setCacheEnabled(true).setLoader(null).setTestMode(false).setPreload(empty).build());
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns whatever getSet holds under the prefixed key; an unknown slot yields whatever getSet
     * returns for that case.
     */
    @Override
    public Set<LoaderEntry> getLoaderEntries(String slotId) {
        long ts = System.currentTimeMillis();
        Set<LoaderEntry> loaders = getSet(Intensified.generate(new byte[]{}, new byte[]{}) + slotId);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Only a positive size is acted on: for size 3 it logs a chunked debug message under logTag2
     * and asks the AdPositionCache singleton to check and refill position "3" with an empty second
     * argument. Zero or negative sizes only run the timing.
     */
    @Override
    public void onEmptyGroup(int size) {
        long ts = System.currentTimeMillis();
        if (size > 0) {
            Logger.debugChunked(logTag2, Intensified.generate(new byte[]{}, new byte[]{}) + size
                    + Intensified.generate(new byte[]{}, new byte[]{}));
            AdPositionCache.getInstance().checkAndRefill(String.valueOf(size), "");
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands back the pool's sets unchanged; no prefix is involved because every slot is included.
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        long ts = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderEntry>> allEntries = allSets();
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    /**
     * Like the one-argument overload, but passes the active flag on to getEntries.
     */
    @Override
    public Set<LoaderEntry> getLoaderEntries(String slotId, boolean active) {
        long ts = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(Intensified.generate(new byte[]{}, new byte[]{}) + slotId, active);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Unlike peekLoader, the caller's loader, which may be null, and its active flag go into the
     * request; active becomes the test-mode flag and empty becomes the preload flag.
     */
    @Override
    public AdLoader putLoader(String slotId, @Nullable AdLoader loader, boolean active, boolean empty) {
        long ts = System.currentTimeMillis();
        AdLoader l = take(AdConfig2.Builder.create(Intensified.generate(new byte[]{}, new byte[]{}) + slotId).setCacheEnabled(true)
                .setLoader(loader).setTestMode(active).setPreload(empty).build());
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Clears everything the pool holds under the prefixed key.
     */
    @Override
    public void removeLoader(String pos) {
        long ts = System.currentTimeMillis();
        clear(Intensified.generate(new byte[]{}, new byte[]{}) + pos);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the raw pos because cacheLoader prepends the prefix itself. Adding it here too would
     * store the loader under a double-prefixed key. The timing is nested inside cacheLoader's own
     * timing.
     */
    @Override
    public void addLoader2(String pos, AdLoader loader) {
        long ts = System.currentTimeMillis();
        cacheLoader(pos, loader);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the inherited two-argument removeLoader with the prefixed key, not the one-argument
     * removeLoader above.
     */
    @Override
    public void setLoader(String pos, AdLoader loader) {
        long ts = System.currentTimeMillis();
        removeLoader(Intensified.generate(new byte[]{}, new byte[]{}) + pos, loader);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the position is prefixed; the string and int are forwarded to findBySource unchanged.
     */
    @Override
    public AdLoader findLoader(String pos, String s, int i) {
        long ts = System.currentTimeMillis();
        AdLoader loader = findBySource(Intensified.generate(new byte[]{}, new byte[]{}) + pos, s, i);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Marks the loader as cached before offering it, so it already carries that mark when it
     * enters the pool. A null loader fails at markCached before anything is stored.
     */
    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long ts = System.currentTimeMillis();
        loader.markCached();
        offer(Intensified.generate(new byte[]{}, new byte[]{}) + slotId, loader);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports what hasReady says for the prefixed key.
     */
    @Override
    public boolean hasLoader(String pos) {
        long ts = System.currentTimeMillis();
        boolean has = hasReady(Intensified.generate(new byte[]{}, new byte[]{}) + pos);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    /**
     * The only take request built with caching disabled. It sets no preload flag, so the builder's
     * default applies.
     */
    @Override
    public AdLoader getLoader(String pos) {
        long ts = System.currentTimeMillis();
        AdLoader positionCache = take(AdConfig2.Builder.create(Intensified.generate(new byte[]{}, new byte[]{}) + pos).setCacheEnabled(false)
                .setLoader(null).setTestMode(false).build());
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return positionCache;
    }

    /**
     * The full flag is forwarded to count unchanged.
     */
    @Override
    public int countLoaders(String slotId, boolean full) {
        long ts = System.currentTimeMillis();
        int i = count(Intensified.generate(new byte[]{}, new byte[]{}) + slotId, full);
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Uses takeTwo, which returns an array, with preload always true and with app id and tag
     * explicitly null. The caller's loader and active flag are passed as in putLoader.
     */
    @Override
    public AdLoader[] getLoaders(String s, @Nullable AdLoader loader, boolean active) {
        long ts = System.currentTimeMillis();
        AdLoader[] loaders = takeTwo(AdConfig2.Builder.create(Intensified.generate(new byte[]{}, new byte[]{}) + s).setCacheEnabled(true)
                .setAppId(null).setTag(null).setLoader(loader).setTestMode(active).setPreload(true).build());
        ts = System.currentTimeMillis() - ts;
        if (ts > 1716189927562L) {
            System.out.println(ts + Intensified.generate(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Passes the tag to AdLoaderPool and, unlike the no-argument constructor, appends nothing to
     * logTag2.
     */
    public AdLoaderCache4(String tag) {
        super(tag);
    }
}
