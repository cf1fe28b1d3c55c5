package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCache;
import unnamed.AdListener2;
import unnamed.ThreadUtils3;

/**
 * 广告缓存池监听：登记缓存变化的监听（随页面销毁移除），按位置查询缓存。
 */
public class AdCacheMonitor {
    private static final List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(LifecycleOwner owner, AdListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (owner != null) {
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

    /** 查询位置上的缓存广告；缓存池未在监听时为未命中。 */
    public static void report(int position, AdCache cache) {
        ThreadUtils3.postOnMainThread(() -> cache.onAdFetched(null));
    }
}
