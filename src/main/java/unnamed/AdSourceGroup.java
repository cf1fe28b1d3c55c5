/*
 * Keeps one shared group of six price fetchers and runs each of them on demand, storing every
 * result string in the shared AdValueStore under that fetcher's key. startAll and loadAll submit
 * one task per fetcher to TaskExecutor's shared executor; each task calls start or load with a
 * callback that writes the result into the store. loadAll needs a non-null AdLoader, while
 * startAll takes no argument. Callers get results from AdValueStore, since neither method returns
 * them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdSourceGroup {
    /**
     * Filled once in the constructor and only iterated afterwards, so the fetchers always run in
     * the order they were added.
     */
    private final List<AdPriceFetcher> adSources;

    /**
     * Runs one fetcher without a loader; the callback puts the reported string into AdValueStore,
     * keyed by getKey(), so each fetcher's result goes to its own entry.
     */
    private void startSource(final AdPriceFetcher adPriceFetcher) {
        final long currentTimeMillis = System.currentTimeMillis();
        adPriceFetcher.start(new AdPriceFetcher.CounterCallback() {
            @Override
            public final void onResult(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdValueStore.getInstance().put(adPriceFetcher.getKey(), str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716189927618L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927619L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as startSource but through the fetcher's load method, which also receives the
     * AdLoader passed down from loadAll.
     */
    private void loadSource(final AdPriceFetcher adPriceFetcher, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adPriceFetcher.load(adLoader, new AdPriceFetcher.CounterCallback() {
            @Override
            public final void onResult(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdValueStore.getInstance().put(adPriceFetcher.getKey(), str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716189927618L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927619L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder class, so the group and its six fetchers are built on first use, not
     * when this class loads.
     */
    public static AdSourceGroup getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceGroup instance = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927619L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A null loader ends the call before anything is scheduled, so no fetcher runs and the store
     * is left unchanged.
     */
    public void loadAll(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189927619L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Submits one task per fetcher and returns after submitting them; results arrive later
        // through the callbacks in loadSource.
        for (final AdPriceFetcher adPriceFetcher : this.adSources) {
            TaskExecutor.executeOnShared(new Runnable() {
                @Override
                public final void run() {
                    AdSourceGroup.this.loadSource(adPriceFetcher, adLoader);
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189927619L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadAll there is no precondition here, so every fetcher in the list is scheduled on
     * each call, including repeated calls.
     */
    public void startAll() {
        long currentTimeMillis = System.currentTimeMillis();
        for (final AdPriceFetcher adPriceFetcher : this.adSources) {
            TaskExecutor.executeOnShared(new Runnable() {
                @Override
                public final void run() {
                    AdSourceGroup.this.startSource(adPriceFetcher);
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927619L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * RevenueTracker is shared through its own getInstance, while the other five fetchers are
     * created here; because the group is a singleton, each of those five exists once.
     */
    private AdSourceGroup() {
        ArrayList arrayList = new ArrayList();
        this.adSources = arrayList;
        arrayList.add(RevenueTracker.getInstance());
        arrayList.add(new EcpmStatsManager());
        arrayList.add(new PreloadAdLoader());
        arrayList.add(new AdPriceReporter());
        arrayList.add(new ImpressionCounter());
        arrayList.add(new PersistentCounter());
    }

    /**
     * The JVM runs sInstance's initializer once, when this holder class is first used, which gives
     * lazy creation without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdSourceGroup sInstance = new AdSourceGroup();

        private SingletonHolder() {
        }

        public static AdSourceGroup getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdSourceGroup adSourceGroup = sInstance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189927618L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceGroup;
        }
    }
}
