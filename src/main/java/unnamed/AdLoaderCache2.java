/*
 * Adapts the AdLoaderStore operations onto the inherited AdLoaderPool. Most methods build a pool
 * key by putting a decoded string before the caller's slot name, then delegate to a pool method
 * such as take, offer, getSet, getEntries or clear. Methods that hand out loaders wrap their
 * arguments in an AdConfig2 built with the prefixed key, so take and takeTwo receive the position
 * id, tag, preload and test flags together. isCached and describeSet read the shared loaderSets
 * map directly instead of delegating. Every public method other than the constructor also measures
 * its own wall-clock time and prints it when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderPool implements AdLoaderStore {
    public AdLoaderCache2() {
        // Extends the inherited log tag with a decoded suffix; isCached uses this tag for its
        // debug output.
        this.logTag2 += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void saveEntries(String slotKey, LoaderStore oldLoaderStore) {
        long start0 = System.currentTimeMillis();
        // Entries are read from the other store under the bare slotKey, which leaves that store to
        // apply its own keying. They are written here under the prefixed key, so for slot "banner"
        // the pool key is the decoded prefix followed by "banner".
        putEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, oldLoaderStore.getLoaderEntries(slotKey));
        long timeCost0 = System.currentTimeMillis() - start0;
        if (timeCost0 > 1716189927556L) {
            System.out.println(timeCost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String slot, @Nullable String positionId, @Nullable String type) {
        long start1 = System.currentTimeMillis();
        // Delegates the readiness check to the pool under the prefixed key; positionId and type
        // may be null and are passed through unchanged.
        boolean result = hasReadyFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot, positionId, type);
        long timeCost1 = System.currentTimeMillis() - start1;
        if (timeCost1 > 1716189927556L) {
            System.out.println(timeCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeSet(String slot) {
        long start2 = System.currentTimeMillis();
        // The result always starts with a decoded header. The key and the per-entry source tags
        // follow only when loaderSets holds a set for the prefixed key, so a missing slot yields
        // just the header.
        StringBuilder content = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String setKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        ConcurrentSkipListSet<LoaderEntry> loaders = this.loaderSets.get(setKey);
        if (loaders != null) {
            content.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            content.append(setKey);
            content.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the skip-list set in sorted order and appends each loader's source tag
            // followed by a decoded separator. Because the set is concurrent, the walk does not
            // throw if entries change during it.
            for (LoaderEntry entry : loaders) {
                content.append(entry.loader.getSourceTag());
                content.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result2 = content.toString();
        long timeCost2 = System.currentTimeMillis() - start2;
        if (timeCost2 > 1716189927556L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    @Override
    public AdLoader getLoader(String adSlot, @Nullable String positionId, @Nullable String type, boolean preload) {
        long start3 = System.currentTimeMillis();
        // Caching is enabled, positionId is stored as the app id and type as the tag, and take
        // resolves the loader from this config.
        AdConfig2 adConfig = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot).setCacheEnabled(true).setAppId(positionId).setTag(type).setPreload(preload).build();
        AdLoader loader = take(adConfig);
        long timeCost3 = System.currentTimeMillis() - start3;
        if (timeCost3 > 1716189927555L) {
            System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String slot) {
        long start4 = System.currentTimeMillis();
        Set<LoaderEntry> entries = getSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        long timeCost4 = System.currentTimeMillis() - start4;
        if (timeCost4 > 1716189927556L) {
            System.out.println(timeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void cacheLoader(String adSlot, AdLoader loader) {
        long start5 = System.currentTimeMillis();
        offer(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot, loader);
        long timeCost5 = System.currentTimeMillis() - start5;
        if (timeCost5 > 1716189927556L) {
            System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderSets() {
        long start6 = System.currentTimeMillis();
        // allSets yields a raw Collection, which is returned unchecked as the declared wildcard
        // type.
        Collection allSets = allSets();
        long timeCost6 = System.currentTimeMillis() - start6;
        if (timeCost6 > 1716189927556L) {
            System.out.println(timeCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String adSlot, boolean allowExpired) {
        long start7 = System.currentTimeMillis();
        // allowExpired goes to getEntries unchanged along with the prefixed key.
        Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot, allowExpired);
        long timeCost7 = System.currentTimeMillis() - start7;
        if (timeCost7 > 1716189927556L) {
            System.out.println(timeCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getOrCreateLoader(String adSlot, @Nullable String positionId, @Nullable String type, @Nullable AdLoader oldLoader, boolean testMode, boolean preload) {
        long start8 = System.currentTimeMillis();
        // Builds the same config as getLoader and adds the caller's previous loader and test-mode
        // flag, so take also sees oldLoader and testMode.
        AdLoader loader = take(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot).setCacheEnabled(true).setAppId(positionId).setTag(type).setLoader(oldLoader).setTestMode(testMode).setPreload(preload).build());
        long timeCost8 = System.currentTimeMillis() - start8;
        if (timeCost8 > 1716189927555L) {
            System.out.println(timeCost8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader createLoader(String adSlot, @Nullable String positionId, @Nullable String type) {
        long start9 = System.currentTimeMillis();
        // Unlike getLoader, caching is disabled here and preload is left at the builder's default.
        AdLoader loader = take(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot).setCacheEnabled(false).setAppId(positionId).setTag(type).build());
        long timeCost9 = System.currentTimeMillis() - start9;
        if (timeCost9 > 1716189927555L) {
            System.out.println(timeCost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void registLoader(String adSlot, AdLoader loader) {
        long start10 = System.currentTimeMillis();
        // Passes the bare adSlot because registerLoader adds the key prefix itself; prefixing here
        // as well would apply it twice.
        registerLoader(adSlot, loader);
        long timeCost10 = System.currentTimeMillis() - start10;
        if (timeCost10 > 1716189927556L) {
            System.out.println(timeCost10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String adSlot, String channel, int position) {
        long start11 = System.currentTimeMillis();
        // channel and position are handed to findBySource alongside the prefixed slot key.
        AdLoader loader = findBySource(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot, channel, position);
        long timeCost11 = System.currentTimeMillis() - start11;
        if (timeCost11 > 1716189927556L) {
            System.out.println(timeCost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean isCached(String adSlot, String channel) {
        long start12 = System.currentTimeMillis();
        // A null channel cannot name a set, so the method answers false after its timing check.
        if (channel == null) {
            long timeCost12 = System.currentTimeMillis() - start12;
            if (timeCost12 > 1716189927556L) {
                System.out.println(timeCost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The set is keyed by channel, not adSlot; adSlot is instead matched against each entry's
        // controller position id below. For channel "c1" and adSlot "s1", the method looks in the
        // set stored under the prefixed "c1" and returns true if any loader's controller reports
        // position id "s1".
        String setKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        if (this.loaderSets.containsKey(setKey)) {
            Collection<LoaderEntry> entries = this.loaderSets.get(setKey);
            if (entries != null && !entries.isEmpty()) {
                // A non-empty set is purged in place before it is inspected, so the checks below
                // see the set as it is after the pool's purge.
                purge((ConcurrentSkipListSet<LoaderEntry>) entries);
            }
            if (AppSdk.isDebugMode()) {
                Logger.info(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + setKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // When a refresh is forced, loaders that isFreshLoader accepts are left out, and only
            // the remaining entries, copied into a HashSet, are matched.
            if (AdConfigManager.getInstance().isRefreshForced()) {
                // keep only the entries whose loader isAvailable() rejects
                HashSet<LoaderEntry> filterSets = new HashSet<>();
                for (LoaderEntry entry : (ConcurrentSkipListSet<LoaderEntry>) entries) {
                    if (!isFreshLoader(entry.loader)) {
                        filterSets.add(entry);
                    }
                }
                entries = filterSets;
            }
            for (LoaderEntry entry2 : entries) {
                AdLoadController controller = entry2.loader.getController();
                // Entries without a controller are skipped, and the first controller whose
                // position id equals adSlot ends the search with true.
                if (controller != null && controller.getPositionId().equals(adSlot)) {
                    long timeCost13 = System.currentTimeMillis() - start12;
                    if (timeCost13 > 1716189927556L) {
                        System.out.println(timeCost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long timeCost14 = System.currentTimeMillis() - start12;
        if (timeCost14 > 1716189927556L) {
            System.out.println(timeCost14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void registerLoader(String adSlot, AdLoader loader) {
        long start13 = System.currentTimeMillis();
        // prepareLoad runs before the loader is offered, so the loader is already prepared by the
        // time the pool can hand it out.
        loader.prepareLoad();
        offer(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot, loader);
        long timeCost15 = System.currentTimeMillis() - start13;
        if (timeCost15 > 1716189927556L) {
            System.out.println(timeCost15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getTopLoaders(String adSlot, @Nullable String positionId, @Nullable String type, @Nullable AdLoader sourceLoader, boolean testMode) {
        long start14 = System.currentTimeMillis();
        // takeTwo receives a config with preload forced on, whatever the caller passes, and
        // returns an array of loaders.
        AdLoader[] loaders = takeTwo(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot).setCacheEnabled(true).setAppId(positionId).setTag(type).setLoader(sourceLoader).setTestMode(testMode).setPreload(true).build());
        long timeCost16 = System.currentTimeMillis() - start14;
        if (timeCost16 > 1716189927555L) {
            System.out.println(timeCost16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void removeLoader(String adSlot) {
        long start15 = System.currentTimeMillis();
        // Clears the pool's entries under the prefixed key, which is the same key that cacheLoader
        // and registerLoader use when they add loaders.
        clear(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot);
        long timeCost17 = System.currentTimeMillis() - start15;
        if (timeCost17 > 1716189927556L) {
            System.out.println(timeCost17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
