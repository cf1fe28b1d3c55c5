/*
 * Keeps a pool of preloaded ads topped up, one ad source at a time, using a bottom pool config set
 * through setConfig or applyHighEcpmConfig. loadPool gathers the config's success items and then
 * its error items into a fresh list and walks it. Each head item is loaded only while its position
 * type has fewer cached ads than its configured minimum and fewer counted loads than that minimum,
 * and the load callbacks continue with the rest of the same list. When the list runs out,
 * poolReady drops and refillPoolIfNeeded either resets the attempt counter or schedules a delayed
 * retry on the main thread, bounded by maxRetryCount. The shared state is the singleton's config,
 * positionTypes, the lock-guarded load counts, and the poolReady and retryScheduled flags that
 * make loadPool return early while a walk or a retry is pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存开关
 * 用于管理广告池的缓存状态，实现广告的预加载功能
 */
public class AdCacheSwitch {
    /**
     * 默认最小缓存数量
     */
    public static final int DEFAULT_MIN_CACHE_COUNT = 2;
    /**
     * 重试延迟时间（毫秒）
     */
    private static final int RETRY_DELAY_MS = 30000;
    /**
     * 默认重试次数
     */
    private static final int DEFAULT_RETRY_COUNT = 2;
    /**
     * 日志标签
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 单例实例
     */
    private static final AdCacheSwitch INSTANCE = new AdCacheSwitch();
    /**
     * 底部广告池配置
     */
    private BottomAdPoolConfig config;
    /**
     * 是否已安排重试
     */
    private boolean retryScheduled = false;
    /**
     * 尝试计数器
     */
    private final AtomicInteger attemptCounter = new AtomicInteger(0);
    /**
     * 读写锁，用于保护共享数据
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 广告位类型集合
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * 最大重试次数
     */
    private int maxRetryCount = DEFAULT_RETRY_COUNT;
    /**
     * 广告池加载计数映射表
     */
    private final Map<String, Integer> poolLoadCounts = new HashMap<>();
    /**
     * 广告池准备状态
     */
    private final AtomicBoolean poolReady = new AtomicBoolean(false);

    /**
     * 私有构造函数
     */
    private AdCacheSwitch() {
    }

    /**
     * 取消已安排的重试
     */
    private void cancelScheduledRetry() {
        // Runs on the main thread when the delay set by scheduleRetry expires. The flag must be
        // cleared before refreshPoolConfig runs, because loadPool returns early while
        // retryScheduled is set, and the refresh would otherwise do nothing.
        long startTime = System.currentTimeMillis();
        
        // 重置重试标志
        this.retryScheduled = false;
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 刷新广告池配置
        refreshPoolConfig();
        
        // 监控cancelScheduledRetry方法执行时间
        long cancelScheduledRetryExecutionTime = System.currentTimeMillis() - startTime;
        if (cancelScheduledRetryExecutionTime > 1716189927541L) {
            System.out.println(cancelScheduledRetryExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告池是否准备好
     * @return 是否准备好
     */
    private boolean isPoolReady() {
        // Reads the flag that loadPoolItems sets while a walk over pool items is in progress;
        // loadPool uses it to refuse to start a second walk.
        long startTime = System.currentTimeMillis();
        // 返回广告池准备状态
        boolean ready = poolReady.get();
        
        // 监控isPoolReady方法执行时间
        long isPoolReadyExecutionTime = System.currentTimeMillis() - startTime;
        if (isPoolReadyExecutionTime > 1716189927541L) {
            System.out.println(isPoolReadyExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return ready;
    }

    /**
     * 加载广告池项目
     * @param items 广告池项目列表
     */
    private void loadPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Called first by loadPool and then again after every finished or skipped item, so this is
        // the step that either continues the walk or ends it.
        long startTime = System.currentTimeMillis();
        
        // An empty list, or a null one, ends a walk. The ready flag is cleared so a later loadPool
        // can start over, and refillPoolIfNeeded checks the live cache counts to decide whether
        // another attempt is needed. Otherwise the flag is set before the head item is handled and
        // stays set until the walk reaches an empty list.
        if (items == null || items.isEmpty()) {
            // 标记为未准备好
            poolReady.set(false);
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 检查是否需要重新填充广告池
            refillPoolIfNeeded();
            
            // 监控loadPoolItems方法执行时间
            long loadPoolItemsExecutionTime = System.currentTimeMillis() - startTime;
            if (loadPoolItemsExecutionTime > 1716189927541L) {
                System.out.println(loadPoolItemsExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 标记为准备好
        poolReady.set(true);
        // 加载下一个广告池项目
        loadNextPoolItem(items);
        
        // 监控loadPoolItems方法执行时间
        long loadPoolItemsExecutionTime = System.currentTimeMillis() - startTime;
        if (loadPoolItemsExecutionTime > 1716189927541L) {
            System.out.println(loadPoolItemsExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集广告池项目
     * @param config 广告池配置
     * @return 广告池项目列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        
        // A new LinkedList lets the walk remove items from its head without touching the config's
        // own lists; only the element references are copied into it.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        // Success items come first and error items after them, so the walk tries every
        // success-configured source before any error-configured one. A null or empty list on
        // either side adds nothing. For example, two success items and one error item give a
        // three-item list in that order.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            items.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            items.addAll(errorConfigs);
        }
        
        // 监控collectPoolItems方法执行时间
        long collectPoolItemsExecutionTime = System.currentTimeMillis() - startTime;
        if (collectPoolItemsExecutionTime > 1716189927541L) {
            System.out.println(collectPoolItemsExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // The result can be empty, and loadPool checks for that before starting a walk.
        return items;
    }

    /**
     * 处理加载失败
     */
    private void handleLoadFailure() {
        // Counts consecutive walks that ended with some position type still short of ads;
        // refillPoolIfNeeded resets the counter to 0 when every type is satisfied.
        long startTime = System.currentTimeMillis();
        
        // 增加尝试计数
        int count = this.attemptCounter.incrementAndGet();
        // Worked example with the default maxRetryCount of 2: the first short walk gives count 1,
        // which is below the limit, so a retry is scheduled. The walk after that retry gives count
        // 2, which meets the limit, so no retry is scheduled and the counter goes back to 0. The
        // next short walk then starts counting from 1 again.
        if (count >= this.maxRetryCount) {
            // Giving up only logs a warning and starts no timer, so another walk begins only when
            // loadPool or refreshPoolConfig is called again.
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置尝试计数
            this.attemptCounter.set(0);
        } else {
            // 安排重试
            scheduleRetry(RETRY_DELAY_MS);
            // The retry delay is always RETRY_DELAY_MS, thirty seconds, whatever the attempt
            // number.
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetryCount);
        }
        
        // 监控handleLoadFailure方法执行时间
        long handleLoadFailureExecutionTime = System.currentTimeMillis() - startTime;
        if (handleLoadFailureExecutionTime > 1716189927541L) {
            System.out.println(handleLoadFailureExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载下一个广告池项目
     * @param items 广告池项目列表
     */
    private void loadNextPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Handles exactly one item, the head of the list, and either starts a load for it or drops
        // it and moves on. The list is the same object for the whole walk. On the skip path, the
        // head is removed and loadPoolItems is called again synchronously, so a run of skipped
        // items adds one stack level per item until a load starts or the list empties.
        long startTime = System.currentTimeMillis();
        
        // 取出第一个项目
        BottomAdPoolConfig.BottomAdPoolConfigItem targetItem = items.get(0);
        int adPositionType = targetItem.getAdPositionType();
        // Items that share a position type share one load count, keyed below by the type's decimal
        // string.
        String adPoolId = targetItem.getAdPoolId();
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        // 广告位类型作为计数键
        String positionKey = String.valueOf(adPositionType);
        // 判断是否需要更多广告
        boolean needMore = needsMoreAds(adPositionType);
        // An item is loaded only when both checks pass: the cache for its type is below the
        // minimum, and the loads already counted for that type have not reached the same minimum.
        // For example, with minimum 2, cached 1 and no counted loads, needMore is true and the
        // limit is not reached, so the load starts. With cached 2, needMore is false and the item
        // is skipped.
        if (needMore && !isLoadLimitReached(positionKey, adPositionType)) {
            // 增加加载计数
            incrementLoadCount(positionKey);
            // 创建广告加载控制器
            new AdLoadController(
                    AppSdk.getAppContext(),
                    new CacheKey(adPoolId),
                    new AdSlotState(),
                    new AdListenerAdapter() {
                        @Override
                        public void onAdLoaded() {
                            // Both callbacks give back the count taken before this load and then
                            // resume the walk with the remaining items, so a failed source does
                            // not stop the sources after it.
                            long adLoadedStartTime = System.currentTimeMillis();
                            
                            super.onAdLoaded();
                            // 释放加载计数
                            AdCacheSwitch.releaseLoadCount(AdCacheSwitch.this, positionKey);
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            // 应用广告池项目
                            AdCacheSwitch.applyPoolItems(AdCacheSwitch.this, items);
                            
                            // 监控adLoaded方法执行时间
                            long adLoadedExecutionTime = System.currentTimeMillis() - adLoadedStartTime;
                            if (adLoadedExecutionTime > 1716189927540L) {
                                System.out.println(adLoadedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdFailed(String errorMessage) {
                            long adFailedStartTime = System.currentTimeMillis();
                            
                            // Mirrors onAdLoaded. The count is released before the walk resumes
                            // because the next item of the same type reads this count in
                            // isLoadLimitReached.
                            super.onAdFailed(errorMessage);
                            // 释放加载计数
                            AdCacheSwitch.releaseLoadCount(AdCacheSwitch.this, positionKey);
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                            // 应用广告池项目（即使失败也转下一个）
                            AdCacheSwitch.applyPoolItems(AdCacheSwitch.this, items);
                            
                            // 监控adFailed方法执行时间
                            long adFailedExecutionTime = System.currentTimeMillis() - adFailedStartTime;
                            if (adFailedExecutionTime > 1716189927540L) {
                                System.out.println(adFailedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            ).setReporter(new PoolItemHolder(targetItem));
            // 移除当前项目
            items.remove(targetItem);
            // The head was removed just above, after the controller was created. The callbacks
            // resume through loadPoolItems, which reads items.get(0), so this removal is what
            // makes them continue with the next item instead of this one.
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        } else {
            // 已达到限制或不需要更多广告，跳过该池
            String reason = !needMore
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            // The reason text tells a full cache apart from a reached load limit. When needMore is
            // false, the limit is never checked, because the condition above short-circuits.
            Logger.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    reason + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    adPoolId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    adPositionType);
            // 移除当前项目
            items.remove(targetItem);
            // 继续加载下一个项目
            loadPoolItems(items);
        }
        
        // 监控loadNextPoolItem方法执行时间
        long loadNextPoolItemExecutionTime = System.currentTimeMillis() - startTime;
        if (loadNextPoolItemExecutionTime > 1716189927541L) {
            System.out.println(loadNextPoolItemExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安排重试
     * @param delayMs 延迟时间（毫秒）
     */
    private void scheduleRetry(long delayMs) {
        // Setting the flag first makes any loadPool call during the delay return early. The posted
        // task calls cancelScheduledRetry, which clears the flag and refreshes. The log shows the
        // delay in whole seconds, for example 30000 / 1000 = 30.
        long startTime = System.currentTimeMillis();
        
        // 标记为已安排重试
        this.retryScheduled = true;
        // 延迟执行取消重试和刷新广告池
        ThreadUtils3.postDelayedOnMain(() -> cancelScheduledRetry(), delayMs);
        // 记录重试安排日志
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 监控scheduleRetry方法执行时间
        long scheduleRetryExecutionTime = System.currentTimeMillis() - startTime;
        if (scheduleRetryExecutionTime > 1716189927541L) {
            System.out.println(scheduleRetryExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告池项目
     * @param instance 实例
     * @param items 广告池项目列表
     */
    public static void applyPoolItems(AdCacheSwitch instance, List items) {
        // Static entry point the load callbacks use to resume the walk on the singleton. The raw
        // List is passed through unchecked, so it must hold BottomAdPoolConfigItem elements, and
        // the walk will remove them as it goes.
        long startTime = System.currentTimeMillis();
        
        instance.loadPoolItems(items);
        
        // 监控applyPoolItems方法执行时间
        long applyPoolItemsExecutionTime = System.currentTimeMillis() - startTime;
        if (applyPoolItemsExecutionTime > 1716189927541L) {
            System.out.println(applyPoolItemsExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存数量
     * @param adPositionType 广告位类型
     * @return 缓存数量
     */
    private int getCachedCount(int adPositionType) {
        long startTime = System.currentTimeMillis();
        
        // needsMoreAds compares this registry value, looked up by the type's string key, against
        // the configured minimum.
        int cachedCount = AdLoaderPool
                .getRegistry()
                .getLoaderPriority(String.valueOf(adPositionType), false);
        
        // 监控getCachedCount方法执行时间
        long getCachedCountExecutionTime = System.currentTimeMillis() - startTime;
        if (getCachedCountExecutionTime > 1716189927541L) {
            System.out.println(getCachedCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return cachedCount;
    }

    /**
     * 判断是否达到加载限制
     * @param positionKey 位置键
     * @param adPositionType 广告位类型
     * @return 是否达到限制
     */
    private boolean isLoadLimitReached(String positionKey, int adPositionType) {
        // Compares the counted loads for the key with the same minimum cache count that
        // needsMoreAds uses; a key that was never incremented counts as 0. A type with minimum 0
        // is always at its limit, since 0 >= 0.
        long startTime = System.currentTimeMillis();
        
        try {
            // 获取读锁
            this.lock.readLock().lock();
            // 检查加载计数是否达到上限
            Integer counntObj = poolLoadCounts.get(positionKey);
            int count = counntObj == null ? 0 : counntObj;
            int minCacheCount = getMinCacheCount(adPositionType);
            // For example, with minimum 2, two counted loads return true and one counted load
            // returns false.
            return count >= minCacheCount;
        } finally {
            // 释放读锁
            this.lock.readLock().unlock();
            
            // 监控isLoadLimitReached方法执行时间
            long isLoadLimitReachedExecutionTime = System.currentTimeMillis() - startTime;
            if (isLoadLimitReachedExecutionTime > 1716189927541L) {
                System.out.println(isLoadLimitReachedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 减少加载计数
     * @param positionKey 位置键
     */
    private void decrementLoadCount(String positionKey) {
        // This is private, and its only caller is releaseLoadCount, which the load callbacks use
        // after each load. The result is floored at 0, so an extra release cannot push the count
        // below zero.
        long startTime = System.currentTimeMillis();
        
        // 获取写锁
        this.lock.writeLock().lock();
        try {
            // 减少加载计数
            Integer value = this.poolLoadCounts.get(positionKey);
            // Math.max(0, value - 1) turns 1 into 0 and keeps 0 at 0.
            int newValue = Math.max(0, value - 1);
            this.poolLoadCounts.put(positionKey, newValue);
        } finally {
            // 释放写锁
            this.lock.writeLock().unlock();
            
            // 监控decrementLoadCount方法执行时间
            long decrementLoadCountExecutionTime = System.currentTimeMillis() - startTime;
            if (decrementLoadCountExecutionTime > 1716189927541L) {
                System.out.println(decrementLoadCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查高ECPM配置是否过期
     */
    private boolean checkHighEcpmConfig() {
        // Fetches the stored high-eCPM config and asks the position cache whether it has expired;
        // refreshPoolConfig uses the answer to decide whether to fetch remote configs before
        // loading.
        long startTime = System.currentTimeMillis();
        
        HighEcpmPositionConfigBean highEcpmConfig = PositionCache.getHighEcpmConfig();
        boolean expired = AdPositionCache.getInstance().isConfigExpired(highEcpmConfig);
        
        // 监控checkHighEcpmConfig方法执行时间
        long checkHighEcpmConfigExecutionTime = System.currentTimeMillis() - startTime;
        if (checkHighEcpmConfigExecutionTime > 1716189927541L) {
            System.out.println(checkHighEcpmConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return expired;
    }

    /**
     * 更新广告位类型
     * @param config 广告池配置
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        
        // The set is rebuilt from success items only. Types that appear only in the error list
        // never enter it, so refillPoolIfNeeded and the retry-limit update in applyHighEcpmConfig
        // ignore them.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> sucItems = config.poolConfigs;
        // 清空旧的位置类型
        this.positionTypes.clear();
        // The set is cleared even when the new config has no success list, which leaves it empty.
        // Duplicate types across items collapse into one entry.
        if (sucItems != null) {
            // 添加新的位置类型
            for (PositionConfigBean item : sucItems) {
                int adPositionType = item.getAdPositionType();
                this.positionTypes.add(adPositionType);
                Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
        
        // 监控updatePositionTypes方法执行时间
        long updatePositionTypesExecutionTime = System.currentTimeMillis() - startTime;
        if (updatePositionTypesExecutionTime > 1716189927541L) {
            System.out.println(updatePositionTypesExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否已安排重试
     * @return 是否已安排重试
     */
    private boolean isRetryScheduled() {
        // loadPool reads this to avoid starting a walk while a delayed retry is pending.
        long startTime = System.currentTimeMillis();
        
        // 返回重试安排状态
        boolean retryScheduledStatus = this.retryScheduled;
        
        // 监控isRetryScheduled方法执行时间
        long isRetryScheduledExecutionTime = System.currentTimeMillis() - startTime;
        if (isRetryScheduledExecutionTime > 1716189927541L) {
            System.out.println(isRetryScheduledExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return retryScheduledStatus;
    }

    /**
     * 判断是否需要更多广告
     * @param adPositionType 广告位类型
     * @return 是否需要更多广告
     */
    private boolean needsMoreAds(int adPositionType) {
        // For example, cached 1 with minimum 2 gives true. A type with no success entry has
        // minimum 0, so it needs more only if the cached count is below zero.
        long startTime = System.currentTimeMillis();
        
        // 获取缓存数量
        int cachedCount = getCachedCount(adPositionType);
        // 获取最小缓存数量
        int minCacheCount = getMinCacheCount(adPositionType);
        
        // 判断是否需要更多广告
        boolean needMoreAds = cachedCount < minCacheCount;
        Logger.debugChunked(
                LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                adPositionType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                cachedCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                minCacheCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                needMoreAds);
        
        // 监控needsMoreAds方法执行时间
        long needsMoreAdsExecutionTime = System.currentTimeMillis() - startTime;
        if (needsMoreAdsExecutionTime > 1716189927541L) {
            System.out.println(needsMoreAdsExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return needMoreAds;
    }

    /**
     * 增加加载计数
     * @param positionKey 位置键
     */
    private void incrementLoadCount(String positionKey) {
        // Adds one counted load for the key before the controller is created. A missing key starts
        // at 0, so the first load stores 1.
        long startTime = System.currentTimeMillis();
        
        // 增加加载计数
        this.lock.writeLock().lock();
        try {
            Integer count = this.poolLoadCounts.get(positionKey);
            int newCount = (count == null ? 0 : count) + 1;
            // The write lock keeps this read-modify-write atomic with respect to other increments
            // and decrements of the same map.
            this.poolLoadCounts.put(positionKey, newCount);
        } finally {
            this.lock.writeLock().unlock();
            
            // 监控incrementLoadCount方法执行时间
            long incrementLoadCountExecutionTime = System.currentTimeMillis() - startTime;
            if (incrementLoadCountExecutionTime > 1716189927541L) {
                System.out.println(incrementLoadCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取最小缓存数量
     * @param adPositionType 广告位类型
     * @return 最小缓存数量
     */
    private int getMinCacheCount(int adPositionType) {
        // Finds the minimum cached-ad count for a type in the current config. The first success
        // item with that type wins. If none matches, a matching error item yields 0, and no match
        // or no config also yields 0.
        long startTime = System.currentTimeMillis();
        
        if (this.config != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> sucItems = this.config.poolConfigs;
            if (sucItems != null) {
                // 遍历缓存成功项目
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : sucItems) {
                    // Only the first matching success item is used, so a later item with the same
                    // type and a different minimum is never read.
                    if (adPositionType == item.getAdPositionType()) {
                        int minCacheCount = item.minCacheAdCount;
                        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                        
                        // 监控getMinCacheCount方法执行时间
                        long getMinCacheCountExecutionTime = System.currentTimeMillis() - startTime;
                        if (getMinCacheCountExecutionTime > 1716189927541L) {
                            System.out.println(getMinCacheCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        
                        return minCacheCount;
                    }
                }
            }
            
            // 遍历缓存失败项目
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorItems = this.config.errorPoolConfigs;
            // Reached only when no success item matched. An error item for the type logs its pool
            // id and error message as a warning and returns 0, which makes needsMoreAds false for
            // any non-negative cached count.
            if (errorItems != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem item : errorItems) {
                    if (adPositionType == item.getAdPositionType()) {
                        Logger.warn(
                                LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                item.getAdPoolId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                item.errorMsg +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        // 监控getMinCacheCount方法执行时间
                        long getMinCacheCountExecutionTime = System.currentTimeMillis() - startTime;
                        if (getMinCacheCountExecutionTime > 1716189927541L) {
                            System.out.println(getMinCacheCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        
                        return 0;
                    }
                }
            }
        }
        
        // 未找到配置，返回0
        Logger.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        
        // 监控getMinCacheCount方法执行时间
        long getMinCacheCountExecutionTime = System.currentTimeMillis() - startTime;
        if (getMinCacheCountExecutionTime > 1716189927541L) {
            System.out.println(getMinCacheCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Like the error case, returning 0 here means the walk loads nothing for a type with no
        // configured minimum.
        return 0;
    }

    /**
     * 释放加载计数
     * @param instance 实例
     * @param positionKey 位置键
     */
    public static void releaseLoadCount(AdCacheSwitch instance, String positionKey) {
        // Static entry point the load listener uses to give back the load count it took for the
        // key.
        long startTime = System.currentTimeMillis();
        
        instance.decrementLoadCount(positionKey);
        
        // 监控releaseLoadCount方法执行时间
        long releaseLoadCountExecutionTime = System.currentTimeMillis() - startTime;
        if (releaseLoadCountExecutionTime > 1716189927541L) {
            System.out.println(releaseLoadCountExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例实例
     * @return 单例实例
     */
    public static AdCacheSwitch getInstance() {
        // INSTANCE is created when the class is initialised, so every caller gets the same object
        // with its shared counters and flags.
        long startTime = System.currentTimeMillis();
        
        AdCacheSwitch instance = INSTANCE;
        
        // 监控getInstance方法执行时间
        long getInstanceExecutionTime = System.currentTimeMillis() - startTime;
        if (getInstanceExecutionTime > 1716189927541L) {
            System.out.println(getInstanceExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return instance;
    }

    /**
     * 如果需要，重新填充广告池
     */
    private void refillPoolIfNeeded() {
        // Runs when a walk has used up its list. It checks every type in positionTypes, not only
        // the types whose items were tried, and treats any shortfall as a failed attempt.
        long startTime = System.currentTimeMillis();
        
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRefill = false;
        // The loop does not stop at the first type that needs more; the outcome is the same, but
        // needsMoreAds runs and logs for every type.
        for (Integer positionType : this.positionTypes) {
            if (needsMoreAds(positionType)) {
                needRefill = true;
            }
        }
        // When positionTypes is empty, needRefill stays false, so the attempt counter is reset and
        // no retry is scheduled.
        if (needRefill) {
            // 处理加载失败
            handleLoadFailure();
        } else {
            // 记录日志
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置尝试计数
            this.attemptCounter.set(0);
        }
        
        // 监控refillPoolIfNeeded方法执行时间
        long refillPoolIfNeededExecutionTime = System.currentTimeMillis() - startTime;
        if (refillPoolIfNeededExecutionTime > 1716189927541L) {
            System.out.println(refillPoolIfNeededExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告池配置
     */
    public void refreshPoolConfig() {
        // Entry point for a refresh; the delayed retry also comes here. If the high-eCPM config
        // has expired, loading waits for the remote fetch. The walk starts from both the success
        // and the failure callback, so a failed fetch still loads from the stored config.
        long startTime = System.currentTimeMillis();
        
        if (checkHighEcpmConfig()) {
            // 记录警告日志
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 远程获取高ECPM配置
            AdPositionCache.getInstance().fetchRemoteConfigs(new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    long successStartTime = System.currentTimeMillis();
                    
                    // 转交配置加载处理
                    onConfigsLoaded((List) data);
                    
                    // 监控onSuccess方法执行时间
                    long onSuccessExecutionTime = System.currentTimeMillis() - successStartTime;
                    if (onSuccessExecutionTime > 1716189927540L) {
                        System.out.println(onSuccessExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Called from onSuccess with the fetched data cast to a list; the loading itself
                // goes through loadPool and its early-return checks.
                public void onConfigsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long configsLoadedStartTime = System.currentTimeMillis();
                    
                    // 加载广告池项目
                    loadPool();
                    
                    // 监控onConfigsLoaded方法执行时间
                    long onConfigsLoadedExecutionTime = System.currentTimeMillis() - configsLoadedStartTime;
                    if (onConfigsLoadedExecutionTime > 1716189927540L) {
                        System.out.println(onConfigsLoadedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    // A failed fetch still calls loadPool, so loading falls back to whatever
                    // config is already stored; if none is stored, loadPool returns at its null
                    // check.
                    long errorStartTime = System.currentTimeMillis();
                    
                    // 错误时也加载广告池项目
                    loadPool();
                    
                    // 监控onError方法执行时间
                    long onErrorExecutionTime = System.currentTimeMillis() - errorStartTime;
                    if (onErrorExecutionTime > 1716189927540L) {
                        System.out.println(onErrorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 配置未过期，加载广告池
            loadPool();
        }
        
        // 监控refreshPoolConfig方法执行时间
        long refreshPoolConfigExecutionTime = System.currentTimeMillis() - startTime;
        if (refreshPoolConfigExecutionTime > 1716189927541L) {
            System.out.println(refreshPoolConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用高ECPM配置
     * @param config 高ECPM配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        // A null bean leaves the current config, position types and retry limit unchanged.
        long startTime = System.currentTimeMillis();
        
        // 检查配置是否为空
        if (config == null) {
            long onEmptyConfigExecutionTime = System.currentTimeMillis() - startTime;
            if (onEmptyConfigExecutionTime > 1716189927541L) {
                System.out.println(onEmptyConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 应用高ECPM配置
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        // 记录配置已应用日志
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 更新广告位类型
        updatePositionTypes(this.config);
        
        // 更新最大重试次数
        for (Integer positionType : this.positionTypes) {
            // For each success type, maxRetryCount is raised to at least that type's minimum plus
            // 2. The limit only grows, so a later config with smaller minimums never lowers it.
            // For example, starting at 2 with minimums 1 and 3 gives max(2, 3) = 3 and then max(3,
            // 5) = 5.
            int minCacheCount = getMinCacheCount(positionType) + 2;
            this.maxRetryCount = Math.max(this.maxRetryCount, minCacheCount);
        }
        
        // 监控applyHighEcpmConfig方法执行时间
        long applyHighEcpmConfigExecutionTime = System.currentTimeMillis() - startTime;
        if (applyHighEcpmConfigExecutionTime > 1716189927541L) {
            System.out.println(applyHighEcpmConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断来源是否允许拉取
     * @param sourceId 来源ID
     * @param config 位置配置
     * @return 是否允许
     */
    public boolean isSourceAllowed(String sourceId, PositionConfigBean config) {
        // Decides whether an ad source may be used for a position. The source config's base pool
        // lists act as per-type exclusion lists, and every missing piece of configuration defaults
        // to allowing the source.
        long startTime = System.currentTimeMillis();
        
        AdConfig7 sourceConfig = PositionCache.getSourceConfigs();
        // A null position config, a missing source config, or a null or empty base pool list all
        // return true after a warning.
        if (config == null
                || sourceConfig == null
                || sourceConfig.basePoolConfigList == null
                || sourceConfig.basePoolConfigList.size() == 0) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            
            // 监控isSourceAllowed方法执行时间
            long isSourceAllowedExecutionTime = System.currentTimeMillis() - startTime;
            if (isSourceAllowedExecutionTime > 1716189927541L) {
                System.out.println(isSourceAllowedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return true;
        }
        // In debug mode the whole exclusion table is logged, one entry per pool config with its ad
        // type and each listed id; outside debug mode the string is never built.
        if (AppSdk.isDebugMode()) {

            StringBuilder debugMsgStringBuilder = new StringBuilder();
            debugMsgStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig7.PoolConfig item: sourceConfig.basePoolConfigList) {
                debugMsgStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugMsgStringBuilder.append(item.adType);
                debugMsgStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> sourceIds = item.positionIdList;
                if (sourceIds != null) {
                    for (String s : sourceIds) {
                        debugMsgStringBuilder.append(s);
                        debugMsgStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                debugMsgStringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String debugMsg = debugMsgStringBuilder.toString();
            Logger.debugChunked(LOG_TAG, debugMsg);
        }
        // The type compared here comes from the position config passed in, not from the config
        // stored in this class.
        int positionType = config.getAdPositionType();
        // Only the first pool config whose adType equals the position's type is used; later
        // configs with the same type are never reached.
        for (AdConfig7.PoolConfig item: sourceConfig.basePoolConfigList) {
            if (positionType == item.adType) {
                List<String> sourceList = item.positionIdList;
                if (sourceList != null && !sourceList.isEmpty()) {
                    // A source id that is present in the list is refused, and any other id is
                    // allowed. For example, with the list [a, b], sourceId b returns false and
                    // sourceId c returns true.
                    boolean isAllowed = !item.positionIdList.contains(sourceId);
                    Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAllowed);
                    
                    // 监控isSourceAllowed方法执行时间
                    long isSourceAllowedExecutionTime = System.currentTimeMillis() - startTime;
                    if (isSourceAllowedExecutionTime > 1716189927541L) {
                        System.out.println(isSourceAllowedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return isAllowed;
                } else {
                    // A matching type with a null or empty list allows every source.
                    Logger.debugChunked(
                            LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    // 监控isSourceAllowed方法执行时间
                    long isSourceAllowedExecutionTime = System.currentTimeMillis() - startTime;
                    if (isSourceAllowedExecutionTime > 1716189927541L) {
                        System.out.println(isSourceAllowedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return true;
                }
            }
        }
        // If no pool config matches the type, the source is also allowed.
        Logger.debugChunked(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionType +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        
        // 监控isSourceAllowed方法执行时间
        long isSourceAllowedExecutionTime = System.currentTimeMillis() - startTime;
        if (isSourceAllowedExecutionTime > 1716189927541L) {
            System.out.println(isSourceAllowedExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return true;
    }

    /**
     * 加载广告池
     */
    public void loadPool() {
        // A walk starts only when a config is present, no walk is running and no retry is pending;
        // each of the three guards returns without changing any state.
        long startTime = System.currentTimeMillis();
        
        if (this.config == null) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 监控loadPool方法执行时间
            long loadPoolExecutionTime = System.currentTimeMillis() - startTime;
            if (loadPoolExecutionTime > 1716189927541L) {
                System.out.println(loadPoolExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        // While poolReady is true, a walk is in progress and its callbacks keep it going, so
        // starting another walk would load the same config's sources again in parallel.
        if (isPoolReady()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 监控loadPool方法执行时间
            long loadPoolExecutionTime = System.currentTimeMillis() - startTime;
            if (loadPoolExecutionTime > 1716189927541L) {
                System.out.println(loadPoolExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        // A pending retry calls refreshPoolConfig itself once its delay passes, so loading is put
        // off until then.
        if (isRetryScheduled()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            
            // 监控loadPool方法执行时间
            long loadPoolExecutionTime = System.currentTimeMillis() - startTime;
            if (loadPoolExecutionTime > 1716189927541L) {
                System.out.println(loadPoolExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }

        // Each walk gets a fresh list built from the config, so items removed during an earlier
        // walk appear again here.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectPoolItems(this.config);
        if (!items.isEmpty()) {
            // loadPoolItems sets poolReady and handles the head item before this call returns, so
            // the guard above applies to every later call until the walk ends.
            loadPoolItems(items);
        } else {
            // An empty item list only logs a warning. It neither sets poolReady nor goes through
            // refillPoolIfNeeded, so this path schedules no retry.
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        
        // 监控loadPool方法执行时间
        long loadPoolExecutionTime = System.currentTimeMillis() - startTime;
        if (loadPoolExecutionTime > 1716189927541L) {
            System.out.println(loadPoolExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告池配置
     * @param config 底部广告池配置
     */
    public void setConfig(BottomAdPoolConfig config) {
        // A null config is ignored and the previous one is kept.
        long startTime = System.currentTimeMillis();
        
        if (config == null) {
            long onEmptyConfigExecutionTime = System.currentTimeMillis() - startTime;
            if (onEmptyConfigExecutionTime > 1716189927541L) {
                System.out.println(onEmptyConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        // Unlike applyHighEcpmConfig, this path replaces the config and position types but leaves
        // maxRetryCount unchanged. It starts no loading, so loadPool or refreshPoolConfig must
        // follow for the new config to take effect.
        this.config = config;
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 更新广告位类型
        updatePositionTypes(this.config);
        
        // 监控setConfig方法执行时间
        long setConfigExecutionTime = System.currentTimeMillis() - startTime;
        if (setConfigExecutionTime > 1716189927541L) {
            System.out.println(setConfigExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
