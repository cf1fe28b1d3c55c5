/*
 * Deduplicates ad preload requests per ad unit id. requestPreload queues each request on one
 * background thread, and preload reports through the callback whether a load for that unit is
 * already being tracked (true) or not (false). State is shared in two structures: loadingAds maps
 * a unit id to the first manager seen loading plus the managers queued behind it, and pendingKeys
 * holds unit ids whose load was registered while not yet loading. Listeners added to the managers
 * clear that state when a load succeeds or fails, and release the queued managers.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * Maps a unit id to an inner map whose key is the leading loading item and whose value lists
     * later items for the same unit. A key is put into the inner map only while it is empty, so
     * the map normally holds one entry.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdItem, CopyOnWriteArrayList<AdItem>>> loadingAds = new ConcurrentHashMap<>();
    /**
     * Unit ids added at the end of preload, and removed again by that listener once the load ends
     * either way.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread runs preload calls one at a time, so the check-then-put steps of different
     * requests do not interleave.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the first non-null waiting list in the unit's inner map. It returns null when the id
     * is null, absent or maps to an empty map. The load callbacks use it to find the managers to
     * release.
     */
    private List<AdItem> findCachedAds(AdManager3 adManager) {
        String adUnitId = adManager.getAdUnitId();
        if (adUnitId == null) {
            return null;
        }

        if (!loadingAds.containsKey(adUnitId)) {
            return null;
        }

        ConcurrentHashMap<AdItem, CopyOnWriteArrayList<AdItem>> adMap = loadingAds.get(adUnitId);
        if (adMap == null || adMap.isEmpty()) {
            return null;
        }

        for (AdItem key : adMap.keySet()) {
            CopyOnWriteArrayList<AdItem> adItems = adMap.get(key);
            if (adItems != null) {
                return adItems;
            }
        }

        return null;
    }

    private void preload(AdManager3 adManager, BooleanCallback<Boolean> callback) {
        String adUnitId = adManager.getAdUnitId();

        if (TextUtils.isEmpty(adUnitId)) {
            callback.onResult(false);
            return;
        }

        AdItem adItem = new AdItem();
        adItem.ad = adManager;
        // 先检查对象是否正在加载中
        if (adManager.isLoading()) {
            // A unit already in pendingKeys has a load registered, so this request is reported as
            // a duplicate.
            if (pendingKeys.contains(adUnitId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = adManager.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<AdItem, CopyOnWriteArrayList<AdItem>> adMap;
            if (loadingAds.containsKey(adUnitId)) {
                adMap = loadingAds.get(adUnitId);
                if (adMap == null) {
                    adMap = new ConcurrentHashMap<>();
                }
            } else {
                adMap = new ConcurrentHashMap<>();
                loadingAds.put(adUnitId, adMap);
            }

            // A non-empty map means another item already leads this unit's load, so this call only
            // reports true.
            if (!adMap.isEmpty()) {
                callback.onResult(true);
                return;
            }

            adMap.put(adItem, new CopyOnWriteArrayList<>());

            // When the leading load ends, whether it fails or succeeds, every manager queued
            // behind it is released. The whole unit entry is then dropped, so the next request
            // starts fresh.
            adItem.ad.addListener(new AdLoadCallback(adManager) {
                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = ad.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdItem> cacheAds = findCachedAds(ad);
                    if (cacheAds == null) {
                        return;
                    }

                    for (AdItem adItem : cacheAds) {
                        adItem.ad.release();
                    }

                    loadingAds.remove(ad.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMessage = ad.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdItem> cacheAds = findCachedAds(ad);
                    if (cacheAds == null) {
                        return;
                    }

                    for (AdItem adItem : cacheAds) {
                        adItem.ad.release();
                    }

                    loadingAds.remove(ad.getAdUnitId());
                }
            });

            // False tells the caller that this manager is the one now tracked.
            callback.onResult(false);
            return;
        }
        // 再检查是否有正在加载中的预加载对象
        if (loadingAds.containsKey(adUnitId)) {
            ConcurrentHashMap<AdItem, CopyOnWriteArrayList<AdItem>> adMap = loadingAds.get(adUnitId);
            if (adMap != null && !adMap.isEmpty()) {
                // Only the first key is used: the new item joins that key's waiting list, which is
                // created here if missing, and the loop returns at once.
                for (AdItem key : adMap.keySet()) {
                    CopyOnWriteArrayList<AdItem> adItems = adMap.get(key);
                    if (adItems == null) {
                        adItems = new CopyOnWriteArrayList<>();
                        adMap.put(key, adItems);
                    }
                    adItems.add(adItem);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // The unit is neither loading nor tracked here, so it is remembered in pendingKeys until
        // this manager's load ends. Until then, a later request for it whose manager is loading
        // returns true at the check above.
        adItem.ad.addListener(new AdLoadCallback(adManager) {
            @Override
            public void onAdFailed(String msg) {
                pendingKeys.remove(adUnitId);
            }

            @Override
            public void onAdLoaded() {
                pendingKeys.remove(adUnitId);
            }
        });

        pendingKeys.add(adUnitId);

        callback.onResult(false);
    }

    /**
     * Returns immediately; the callback runs later on the executor thread.
     */
    public void requestPreload(AdManager3 adManager, BooleanCallback<Boolean> callback) {
        executor.execute(() -> preload(adManager, callback));
    }

    /**
     * Keeps the manager that a listener was made for, so the anonymous subclasses above can read
     * it as ad.
     */
    public static class AdLoadCallback extends AdListenerAdapter {
        public final AdManager3 ad;

        public AdLoadCallback(AdManager3 ad) {
            this.ad = ad;
        }
    }

    /**
     * Wraps a manager as a map key. ad must be set before use, because equals and hashCode read it
     * without a null check.
     */
    public static class AdItem {
        private AdManager3 ad;

        private AdItem() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof AdItem)) {
                return false;
            }

            AdItem other = (AdItem) obj;
            // Equality follows the wrapped manager, so two items around the same manager count as
            // the same map key.
            return ad.equals(other.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which getInstance
     * triggers, and JVM class initialisation makes that happen once.
     */
    public static class InstanceHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }

}
