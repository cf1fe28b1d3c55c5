/*
 * Keeps a process-wide list of AdListener2 listeners and one AdCacheManager built around an
 * AdCacheMonitor. report passes a position and a cache to the manager on a worker thread. When
 * onAdsCollected receives a non-empty map, each registered listener gets onAdLoaded on the main
 * thread. Listeners given with a lifecycle owner leave the list when that owner is destroyed.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCache;
import unnamed.AdCacheManager;
import unnamed.AdListener2;
import unnamed.LoaderEntry;
import unnamed.ThreadUtils3;

/**
 * 广告缓存池监听：登记缓存变化的监听（随页面销毁移除），按位置查询缓存（经 AdCacheManager）。
 */
public class AdCacheMonitor {
    /**
     * A copy-on-write list, so listeners can be added or removed on any thread. Iteration on the
     * main thread works on a snapshot, so a listener that removes itself inside onAdLoaded does
     * not disturb the loop.
     */
    private static final List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(LifecycleOwner owner, AdListener2 listener) {
        // A repeated listener is not added twice, but each call with an owner still adds one more
        // lifecycle observer.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (owner != null) {
            // On ON_DESTROY the listener leaves the list; the observer itself stays registered
            // with that lifecycle.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeListener(listener);
                }
            });
        }
    }

    public static void removeListener(AdListener2 listener) {
        listeners.remove(listener);
    }

    /**
     * onAdsCollected reads only the static list, so the instance given to the manager needs no
     * state of its own.
     */
    private static final AdCacheManager cacheManager = new AdCacheManager(new AdCacheMonitor());

    /** 查询位置上的缓存广告：缓存管理器在工作线程里从各缓存池取，结果回到主线程。 */
    public static void report(int position, AdCache cache) {
        // Returns at once; the lookup runs on a worker thread.
        ThreadUtils3.executeOnWorker(() -> cacheManager.fetchAd(position, cache));
    }

    /** 缓存管理器收集到的广告：有广告在缓存里时告诉监听。 */
    public void onAdsCollected(HashMap<Integer, LoaderEntry> loaders) {
        // With an empty map, no listener is called.
        if (loaders.isEmpty()) {
            return;
        }
        // Posted, so listeners are called on the main thread whichever thread delivered the map.
        ThreadUtils3.postOnMainThread(() -> {
            for (AdListener2 listener : listeners) {
                listener.onAdLoaded();
            }
        });
    }
}
