/*
 * Keeps one shared cache of ad loaders keyed by ad name, each with the time it was stored, and
 * limits how many loads run at once. loadAd, reached through requestLoad and loadAll, skips a name
 * whose cached loader is younger than the refresh interval or whose load is already running,
 * queues the request once five are active, and otherwise starts an AdLoadController with a
 * listener. When a load succeeds with a current loader, the listener caches that loader and its
 * time. After a success with a loader, or after any failure, it clears the name from the active
 * set, starts at most one queued request and may rescan for expired loaders. getLoader and
 * takeLoader hand out only loaders younger than the interval.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Manages ad preloading, caching, and request queueing.
 * <p>Loaders older than {@code refreshIntervalMillis} are refreshed after a load completes or fails,
 * not by background timers.</p>
 */
public class AdPreloadManager {
    /** 單例實例（volatile + double-checked locking） */
    private static volatile AdPreloadManager instance;

    /** 日誌標籤 */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 廣告載入器快取池：key 為廣告名稱，value 為 AdLoader */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /** 廣告載入時間快取池：key 為廣告名稱，value 為載入時間戳（毫秒） */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /** 廣告刷新間隔，預設為 45 分鐘 */
    private static long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(45);

    /** 最後一次刷新廣告的時間戳（毫秒） */
    private volatile long lastRefreshTime;

    /** 正在進行的廣告請求集合，volatile 確保多執行緒可見性 */
    private volatile Set<CacheKey> activeRequests = new HashSet<>();

    /** 讀寫鎖，保護 activeRequests 的讀寫操作，提高併發能力 */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /** 最大並行廣告請求數 */
    private static final int MAX_PENDING = 5;

    /** 等待執行的廣告請求佇列 */
    private Queue<CacheKey> pendingRequests = new LinkedBlockingQueue<>();

    /**
     * 私有建構子，防止外部實例化
     */
    private AdPreloadManager() {
    }

    /**
     * 獲取單例實例，採用雙重檢查鎖簡化初始化。
     *
     * @return AdPreloadManager 單例物件
     */
    public static AdPreloadManager getInstance() {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        if (instance == null) { // 第一次檢查
            synchronized (AdPreloadManager.class) { // 同步塊僅用於初始化
                if (instance == null) { // 第二次檢查
                    // Because instance is volatile, a thread that skips the synchronized block
                    // after the first check still sees a fully constructed object.
                    instance = new AdPreloadManager(); // 實例化
                }
            }
        }

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same timing
        // pattern wraps the methods below and never changes what they return.
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 判斷指定請求是否正在進行中（根據名稱比對）。
     *
     * @param request 要檢查的 CacheKey 請求
     * @return 若已有相同名稱的請求正在進行，返回 true；否則返回 false
     */
    private boolean isRequestActive(CacheKey request) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        boolean active = false;
        lock.readLock().lock(); // 加讀鎖，允許多個線程同時讀
        try {
            // Matches on getName() alone, regardless of how CacheKey defines equality, so any
            // running load with the same name blocks a new one; the read lock lets several checks
            // run together while add and remove wait for the write lock.
            for (CacheKey activeRequest : activeRequests) {
                // 只比對名稱
                if (activeRequest.getName().equals(request.getName())) {
                    active = true;
                    break;
                }
            }
            // Returning inside try still runs the finally block, so the read lock is released on
            // every path.
            return active;
        } finally {
            lock.readLock().unlock(); // 釋放讀鎖
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 將新的廣告請求加入到活動請求集合中。
     *
     * @param request 要新增的 CacheKey
     */
    private void addActiveRequest(CacheKey request) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        lock.writeLock().lock(); // 加寫鎖
        try {
            // activeRequests is a HashSet, so adding a key equal to one already present leaves the
            // set unchanged.
            activeRequests.add(request); // 新增請求
        } finally {
            lock.writeLock().unlock(); // 釋放寫鎖
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 將指定廣告名稱的請求從活動請求集合中移除。
     *
     * @param name 要移除的廣告名稱
     */
    private void removeRequests(String name) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        lock.writeLock().lock(); // 加寫鎖
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while a for-each loop iterates it would throw ConcurrentModificationException; every
            // entry with the name is cleared, not just one.
            List<CacheKey> toRemove = new ArrayList<>();
            for (CacheKey key : activeRequests) {
                if (key.getName().equals(name)) { // 根據 name 比較
                    toRemove.add(key); // 收集所有相同 name 的請求
                }
            }
            activeRequests.removeAll(toRemove); // 一次性全部移除
        } finally {
            lock.writeLock().unlock(); // 釋放寫鎖
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 將請求放入等待佇列，供後續載入廣告使用。
     *
     * @param request 要等待的 CacheKey 請求
     */
    private void enqueuePendingRequest(CacheKey request) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // LinkedBlockingQueue created without a capacity never rejects for size, and the same name
        // can be queued more than once; each entry is checked again by loadAd when it is polled.
        pendingRequests.add(request);

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判斷指定名稱的廣告載入器是否已過期（超過刷新間隔）。
     *
     * @param name 廣告名稱
     * @return 若已過期或沒有載入時間記錄則回傳 true，否則 false
     */
    private boolean isLoaderExpired(String name) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        // A name with no recorded time counts as expired. Example with the default 45 minutes
        // (2,700,000 ms): stored at 1,000,000 and checked at 3,700,000 gives a difference of
        // 2,700,000, which is not below the interval, so it is expired.
        Long loadTime = loadTimes.get(name); // 取得加載時間
        // 若沒有記錄或已超過刷新時間，視為過期
        boolean expired = (loadTime == null) ||
                (System.currentTimeMillis() - loadTime >= refreshIntervalMillis);
        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 從等待佇列中取出下一個請求，若有前台 Activity 則發起廣告載入。
     */
    private void loadNextPending() {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        // Without a top Activity nothing is polled and the queue stays intact; with one, exactly
        // one entry is taken, and an entry with an empty or null name is dropped. requestLoad may
        // queue it again if five loads are still active.
        Activity activity = AppSdk.getTopActivity();
        if (activity != null) {
            CacheKey nextRequest = pendingRequests.poll();
            if (nextRequest != null && !TextUtils.isEmpty(nextRequest.getName())) {
                requestLoad(activity, nextRequest);
            }
        }
        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 如果距離上次刷新時間超過 refreshIntervalMillis，且目前無活動或等待請求，
     * 則檢查所有緩存廣告載入器，對過期的載入器發起重新加載。
     */
    private void refreshLoaders() {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        long now = System.currentTimeMillis();

        // Runs only when the interval has passed since the last scan and both the active set and
        // the queue are empty. Because lastRefreshTime starts at 0, the first idle call passes the
        // time check.
        if (now - lastRefreshTime >= refreshIntervalMillis && activeRequests.size() == 0 && pendingRequests.size() == 0) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before reloads are issued, so any call within the next interval returns
            // without scanning again.
            lastRefreshTime = now;
            for (String name : loaders.keySet()) {
                if ((loaders.get(name) == null) || isLoaderExpired(name)) {
                    Activity activity = AppSdk.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(name);
                        if (loader != null) {
                            // Reloads with the cached loader's own request key; the old loader
                            // stays in the map until a successful load replaces it under the same
                            // name.
                            requestLoad(activity, loader.getRequestKey());
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供回呼使用：嘗試整體刷新過期的載入器。
     *
     * @param manager 管理器實例
     */
    public static void refreshLoadersStatic(AdPreloadManager manager) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        manager.refreshLoaders();

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供回呼使用：取得載入時間快取池。
     *
     * @param manager 管理器實例
     * @return 載入時間快取池
     */
    public static ConcurrentMap getLoadTimes(AdPreloadManager manager) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Hands back the live map itself, so the listener's put writes straight into this
        // manager's timestamp cache.
        ConcurrentMap<String, Long> times = manager.loadTimes;

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return times;
    }

    /**
     * 供回呼使用：嘗試啟動下一個等待中的請求。
     *
     * @param manager 管理器實例
     */
    public static void loadNextPendingStatic(AdPreloadManager manager) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        manager.loadNextPending();

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供回呼使用：移除指定名稱的活動請求。
     *
     * @param manager 管理器實例
     * @param name    廣告名稱
     */
    public static void removeRequestsStatic(AdPreloadManager manager, String name) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        manager.removeRequests(name);

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 供回呼使用：取得廣告載入器快取池。
     *
     * @param manager 管理器實例
     * @return 廣告載入器快取池
     */
    public static ConcurrentMap getLoaders(AdPreloadManager manager) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Same as getLoadTimes: the returned map is the manager's own cache, so puts by the caller
        // change what getLoader sees.
        ConcurrentMap<String, AdLoader> cached = manager.loaders;

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * 若快取中指定名稱對應的正是此載入器，則將其移除。
     *
     * @param name   廣告名稱
     * @param loader 要移除的廣告載入器
     */
    public void removeLoader(String name, AdLoader loader) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Compares by identity (==), so an entry is removed only if it is this exact loader
        // object; a different loader stored later under the same name is left alone.
        if (loaders.get(name) == loader) {
            loaders.remove(name);
        }

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 設定廣告刷新間隔（單位：分鐘）。
     *
     * @param minutes 刷新間隔（分鐘）
     */
    public void setRefreshIntervalMinutes(int minutes) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Changes the interval for all later expiry checks without touching stored times; for
        // example, 30 gives 1,800,000 ms, and a loader stored 40 minutes ago becomes expired at
        // once.
        refreshIntervalMillis = TimeUnit.MINUTES.toMillis(minutes);

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 從快取中取出指定名稱的廣告載入器。
     * <p>
     * 此方法會先呼叫 {@link #getLoader(String)} 以確保廣告載入器存在且未過期，
     * 如果校驗通過，才會將對應的廣告載入器從快取中真正移除並回傳。
     * </p>
     *
     * @param name 廣告的唯一名稱
     * @return 如果廣告存在且有效，回傳 AdLoader；否則回傳 null
     */
    public AdLoader takeLoader(String name) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        // Returns before any map access, since ConcurrentHashMap.get throws NullPointerException
        // for a null key.
        if (name == null) {
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Validates through getLoader first; an expired loader is not removed here and the caller
        // gets null. The value returned is whatever remove actually took out, which can differ
        // from the checked loader if another thread changed the entry in between.
        AdLoader loader = getLoader(name);
        if (loader != null) {
            AdLoader res = loaders.remove(name); // 正式從快取中移除
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        } else {
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    /**
     * 從快取中取得指定名稱的廣告載入器，若不存在或已過期則回傳 null。
     *
     * @param name 廣告名稱
     * @return AdLoader 實例，若無效則回傳 null
     */
    public AdLoader getLoader(String name) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間
        AdLoader loader = loaders.get(name); // 從快取取出 loader
        // With a 45-minute interval, a loader stored 10 minutes ago is returned; one stored 50
        // minutes ago yields null but stays in the map until it is replaced, taken or removed.
        if (loader != null && !isLoaderExpired(name)) { // 若存在且未過期，回傳
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927328L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927328L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null; // 否則回傳 null
    }

    /**
     * 批量發起多個廣告請求的載入。
     *
     * @param activity 當前活動上下文
     * @param names 要載入的廣告名稱列表
     */
    public void loadAll(Activity activity, List<String> names) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // A null or empty list does nothing. Each name gets its own CacheKey and the full checks
        // in loadAd: with six new names, the first five become active and the sixth is queued; a
        // repeated name is dropped because it is already active.
        if (names != null && !names.isEmpty()) { // 僅當有資料時處理
            for (String name : names) {
                CacheKey request = new CacheKey(name); // 建立請求
                requestLoad(activity, request); // 發起請求
            }
        }

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 預載指定廣告請求。
     *
     * @param activity 當前活動上下文
     * @param request  要載入的廣告 CacheKey 請求
     */
    public void requestLoad(Activity activity, CacheKey request) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Requests made this way always pass false as the cache-restore flag.
        loadAd(activity, request, false); // 非快取恢復的載入

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心廣告載入方法，處理重複、併發控制並啟動控制器載入。
     *
     * @param activity 上下文
     * @param request 廣告請求 key
     * @param isReloadFromCache 是否從快取恢復的展示邏輯
     */
    public void loadAd(Activity activity, CacheKey request, boolean isReloadFromCache) {
        long start = System.currentTimeMillis(); // 記錄方法開始時間

        // Early return for null activity or context
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires a non-null request. The name is final so the listener below can use it, and the
        // checks run in order: a fresh cached loader, then a running load with this name, then the
        // limit of five.
        final String name = request.getName();
        // 檢查快取中是否已有 loader，若有且未過期則不重複載入
        if (loaders.get(name) != null && !isLoaderExpired(name)) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + name);
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 檢查是否有相同名稱的請求正在進行中
        if (isRequestActive(request)) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{},new byte[]{})+ name);
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 若當前請求已達最大並發限制，將其加入等待佇列
        if (activeRequests.size() >= MAX_PENDING) {
            // A queued request waits until a running load succeeds with a loader or fails and
            // loadNextPending polls it.
            enqueuePendingRequest(request);
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + name);
            long end = System.currentTimeMillis(); // 記錄結束時間
            long time = end - start;
            if (time > 1716189927327L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + name);

        // 準備廣告狀態及控制器
        AdSlotState state = new AdSlotState();
        // The state passed to the controller is marked loaded, and marked cached only when
        // isReloadFromCache is true.
        state.setLoaded(true);
        state.setCached(isReloadFromCache);

        AdLoadController loadController = new AdLoadController(activity, request, state);
        loadController.createLoadTask(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long start1 = System.currentTimeMillis(); // 記錄方法開始時間
                // 廣告成功載入後，將 loader 放入快取並記錄時間
                AdLoader t = loadController.getCurrentLoader();
                if (t != null) {
                    // The cache stores t.getShowLoader(), not t itself, and the time is recorded
                    // right after it, so getLoader treats the entry as fresh from this moment.
                    getLoaders(AdPreloadManager.this).put(name, t.getShowLoader());
                    getLoadTimes(AdPreloadManager.this).put(name, System.currentTimeMillis());
                    Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + name);
                    // The name is cleared before the next pending request is polled, so the freed
                    // slot counts toward the limit of five when loadAd checks it again.
                    removeRequestsStatic(AdPreloadManager.this, name); // 清除請求狀態
                    loadNextPendingStatic(AdPreloadManager.this);// 嘗試啟動下一個等待中的請求
                    // Done last because refreshLoaders scans only when nothing is active or
                    // queued.
                    refreshLoadersStatic(AdPreloadManager.this); // 嘗試檢查是否需要整體更新
                }
                long end1 = System.currentTimeMillis(); // 記錄結束時間
                long time1 = end1 - start1;
                if (time1 > 1716189927327L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long start1 = System.currentTimeMillis(); // 記錄方法開始時間

                // On failure nothing is cached and no time is recorded; clearing the name lets a
                // later request for it start a new load.
                removeRequestsStatic(AdPreloadManager.this, name);
                loadNextPendingStatic(AdPreloadManager.this);// 嘗試啟動下一個等待中的請求
                Logger.error(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + name);
                // The expiry scan runs here too, so cached loaders can still be refreshed after a
                // failed load.
                refreshLoadersStatic(AdPreloadManager.this); // 嘗試重新整理

                long end1 = System.currentTimeMillis(); // 記錄結束時間
                long time1 = end1 - start1;
                if (time1 > 1716189927327L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Marked active before reloadAll starts loading, so if a callback fires during reloadAll
        // its removeRequests still finds this entry, and concurrent calls for the same name see it
        // as running.
        addActiveRequest(request);
        loadController.reloadAll();

        long end = System.currentTimeMillis(); // 記錄結束時間
        long time = end - start;
        if (time > 1716189927327L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
