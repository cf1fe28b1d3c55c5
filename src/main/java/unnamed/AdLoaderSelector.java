/*
 * Chooses which ad loader should serve a position by gathering candidates from up to four loader
 * sources: a priority pool, a settings store, an in-memory queue and a real-time registry. Each
 * source is queried only when its own switch or position-config check passes. selectBestLoader
 * reduces the candidates by eCPM with pickHigherPriced, while selectBestLoaders ranks them in a
 * TreeSet and also reports a runner-up. Both then test the winner against the caller's current
 * loader by price, by the priorityOf state rank on ties, and by a cooldown override in sequential
 * mode, and mark the winner used unless the caller asks to preserve it. buildSortedLoaderList
 * reads the same four sources as entry lists for a layer and sorts them with ItemComparator,
 * choosing nothing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器
 *
 * 从多个广告来源中按价格择优选取广告加载器。
 */
public class AdLoaderSelector {
    /**
     * Returns the loader that should replace bestLoader, or null when bestLoader (which may itself
     * be null) should be kept or no source has anything. Each source receives bestLoader and
     * isSequential along with its key. The chosen candidate is returned only when it is dearer
     * than bestLoader, ties on price and wins on priorityOf, or bestLoader is cooling down in
     * sequential mode.
     */
    public static AdLoader selectBestLoader(
            String position,
            AdLoadController params,
            AdLoader bestLoader,
            boolean isSequential,
            boolean preserveLoader
    ) {
        long methodStart = System.currentTimeMillis();
        // A null bestLoader gets a target of -1, so any candidate with a non-negative eCPM passes
        // the price check below.
        double targetPrice = bestLoader != null ? bestLoader.getEcpm() : -1;

        // positionConfig may be null; it is handed as is to the pool and real-time gates, while
        // the memory queue treats null as disabled.
        PositionConfigBean positionConfig = PositionCache.getPositionConfig(position);
        // The four sources are keyed by different request fields: the queue by getPositionId, the
        // pool by getRequestCount, the store by getCount together with the position and request
        // id, and the registry by getPriorityText.
        String loaderKeyPrefix = params.getPositionId();
        String adCacheType = params.getRequestCount();
        String adVirtualId = params.getCount();
        String poolPriorityStr = params.getPriorityText();
        String logTag = params.getLogTag();

        // 2. 优先级池
        AdLoader poolLoader = null;
        // Each source block below runs only when its gate passes and otherwise leaves its
        // candidate null, which pickHigherPriced treats as absent; the pool is consulted when the
        // position cache accepts this position and its config.
        if (AdPositionCache.getInstance().checkPositionConfig(position, positionConfig)) {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            poolLoader = AdLoaderPool.getPoolFactory().putLoader(adCacheType, bestLoader, isSequential, true);
            if (poolLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + poolLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + poolLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 3. 设置缓存
        AdLoader settingLoader = null;
        // The settings store is gated by a global switch, not by the position config.
        if (AdConfigManager.isSwitchOn()) {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            settingLoader = AdLoaderPool.getStore().getOrCreateLoader(
                    adVirtualId, position, params.getRequestId(), bestLoader, isSequential, true);
            if (settingLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + settingLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + settingLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 4. 默认缓存
        AdLoader memoryLoader = null;
        // The in-memory queue needs a config for the position with caching enabled; a missing
        // config turns it off.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            memoryLoader = AdLoaderPool.getQueue().buildLoaderWithFlags(loaderKeyPrefix, bestLoader, isSequential, true);
            if (memoryLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + memoryLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + memoryLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 5. 实时请求
        AdLoader requestedLoader = null;
        // The real-time registry is gated per position and config by AdCacheSwitch.
        if (AdCacheSwitch.getInstance().isSourceAllowed(position, positionConfig)) {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            requestedLoader = AdLoaderPool.getRegistry().selectLoader(poolPriorityStr, bestLoader, isSequential);
            if (requestedLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + requestedLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + requestedLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 6. 比较各来源的最佳价格
        AdLoader leftBest = pickHigherPriced(requestedLoader, settingLoader);
        // Because pickHigherPriced keeps its first argument on equal eCPM and the calls nest, ties
        // resolve in the order memory, pool, real-time, settings. Example: memory 40, pool 60,
        // real-time 60, settings absent gives real-time, then pool (60 >= 60), then pool again
        // since 40 < 60.
        AdLoader midBest = pickHigherPriced(poolLoader, leftBest);
        AdLoader finalBest = pickHigherPriced(memoryLoader, midBest);

        // 7. 价格比较与返回

        // 无最佳候选，返回null
        if (finalBest == null) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 候选就是参数传入的loader，不替换
        if (finalBest == bestLoader) {
            // If a source handed back bestLoader itself, null tells the caller to keep it, and the
            // markUsed call below is not reached.
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // This price is compared with targetPrice by exact double equality, so only identical eCPM
        // values reach the priority tie-break.
        double candidatePrice = finalBest.getEcpm();
        Logger.debugChunked(logTag, StringDecoder.decode(
                new byte[]{}, new byte[]{}) + finalBest.getAdSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBest.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);

        // 7.1 顺序模式下且传入的loader处于冷却中
        if (isSequential && (bestLoader != null && AdLoaderCache5.isInCooldown(bestLoader))) {
            // In sequential mode a cooling-down bestLoader is not defended: both price and
            // priority checks are skipped and the candidate wins even at a lower eCPM.
            Logger.debugChunked(logTag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + candidatePrice);
        } else {
            // 7.2 价格比较
            if (candidatePrice < targetPrice) {
                // A strictly cheaper candidate loses and null keeps bestLoader; for example a
                // candidate at 30 against a target of 50 returns null here.
                Logger.debugChunked(logTag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + candidatePrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodEnd = System.currentTimeMillis();
                long __duration = methodEnd - methodStart;
                if (__duration > 1716189927547L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // 7.3 价格相等，比较优先级
            if (candidatePrice == targetPrice) {
                // On a price tie each loader is ranked by state and bestLoader keeps its slot when
                // its rank is at least the candidate's. A ready unused candidate (10) beats a
                // shown bestLoader (8), but a ready unused bestLoader (10) holds against an
                // unloaded candidate (9). A null bestLoader ranks -1 and always loses, so the log
                // below never reads getSourceId from null.
                int candidatePriority = priorityOf(finalBest);
                int originalPriority = priorityOf(bestLoader);
                if (originalPriority >= candidatePriority) {
                    Logger.debugChunked(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBest.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long methodEnd = System.currentTimeMillis();
                    long __duration = methodEnd - methodStart;
                    if (__duration > 1716189927547L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }

        // 7.4 新候选胜出
        if (!preserveLoader) {
            // Unless preserveLoader is true, markUsed is applied to the winner before it is
            // returned; with true this method leaves the winner's state as it found it.
            finalBest.markUsed();
        }

        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalBest;
    }

    /**
     * Returns whichever argument has the higher eCPM, treating null as absent: both null gives
     * null, and on equal eCPM the first argument wins because of the >= below, which fixes the tie
     * order in selectBestLoader.
     */
    private static AdLoader pickHigherPriced(AdLoader loader, AdLoader other) {
        long methodStart = System.currentTimeMillis();
        if (other == null) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else if (loader == null) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        } else {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader.getEcpm() >= other.getEcpm() ? loader : other;
        }
    }

    /**
     * Two-slot variant: [0] is the replacement winner, chosen under the same price, priority and
     * cooldown rules as selectBestLoader, or null when bestLoader should stay; [1] is a runner-up
     * the caller can fall back on. Sources here return arrays, and every non-null element joins
     * the ranking, not just the first.
     */
    public static AdLoader[] selectBestLoaders(
            String position,
            AdLoadController params,
            AdLoader bestLoader,
            boolean isSequential,
            boolean preserveLoader
    ) {
        long methodStart = System.currentTimeMillis();
        // Same -1 default as selectBestLoader, so with a null bestLoader any non-negative top
        // price passes the price check.
        double targetPrice = bestLoader != null ? bestLoader.getEcpm() : -1;

        PositionConfigBean config = PositionCache.getPositionConfig(position);
        String loaderKey = params.getPositionId();
        String adType = params.getRequestCount();
        String sdkAdId = params.getCount();
        String priorityListStr = params.getPriorityText();
        String tag = params.getLogTag();

        // Both slots start null; [0] is filled only at the end when the top candidate wins.
        AdLoader[] results = new AdLoader[2];

        // 2. 优先级池
        AdLoader[] poolCandidates = null;
        if (AdPositionCache.getInstance().checkPositionConfig(position, config)) {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            poolCandidates = AdLoaderPool.getPoolFactory().getLoaders(adType, bestLoader, isSequential);
            // Only element [0] is logged, but addLoaders later ranks every non-null element of the
            // array.
            if (poolCandidates != null && poolCandidates[0] != null) {
                AdLoader l = poolCandidates[0];
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getSourceId());
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getEcpm());
            } else {
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 3. 设置缓存
        AdLoader[] configCandidates = null;
        if (AdConfigManager.isSwitchOn()) {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            configCandidates = AdLoaderPool.getStore().getTopLoaders(
                    sdkAdId, position, params.getRequestId(), bestLoader, isSequential);
            if (configCandidates != null && configCandidates[0] != null) {
                AdLoader l = configCandidates[0];
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getSourceId());
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getEcpm());
            } else {
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 4. 默认缓存
        AdLoader[] memoryCandidates = null;
        // As in selectBestLoader, a missing config or disabled caching leaves the queue out.
        if (config != null && config.isEnableCache()) {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            memoryCandidates = AdLoaderPool.getQueue().loadLoaders(loaderKey, bestLoader, isSequential);
            if (memoryCandidates != null && memoryCandidates[0] != null) {
                AdLoader l = memoryCandidates[0];
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getSourceId());
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getEcpm());
            } else {
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 5. 实时请求
        AdLoader[] requestCandidates = null;
        if (AdCacheSwitch.getInstance().isSourceAllowed(position, config)) {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            requestCandidates = AdLoaderPool.getRegistry().getLoaders(priorityListStr, bestLoader, isSequential);
            if (requestCandidates != null && requestCandidates[0] != null) {
                AdLoader l = requestCandidates[0];
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getSourceId());
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + l.getEcpm());
            } else {
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }

        // 6. 汇总候选并按 LoaderPriceOrder 的顺序排序，取第一个
        NavigableSet<LoaderPriceOrder> sortedSet = new TreeSet<>();
        // A TreeSet does not add an element that compares equal to one already present, so
        // insertion order matters: among equally ordered loaders the memory queue's is kept first,
        // then the pool's, the real-time registry's and the settings store's.
        addLoaders(sortedSet, memoryCandidates);
        addLoaders(sortedSet, poolCandidates);
        addLoaders(sortedSet, requestCandidates);
        addLoaders(sortedSet, configCandidates);

        // The top is taken from the first entry of the set before bestLoader is added, so
        // bestLoader becomes topLoader only if a source returned it.
        LoaderPriceOrder topEntry = sortedSet.isEmpty() ? null : sortedSet.first();
        AdLoader topLoader = (topEntry != null) ? topEntry.loader : null;

        // 将传入的loader也加入排序集合，用于求次优候选
        addLoaders(sortedSet, bestLoader);

        // 次优候选作为 results[1]
        LoaderPriceOrder secondEntry = (topEntry == null || sortedSet.isEmpty()) ? null : sortedSet.higher(topEntry);
        // bestLoader joins the set only after the top is fixed, and higher(topEntry) gives the
        // entry ranked right after the top, which may be bestLoader or another source's candidate.
        // A null bestLoader is wrapped as a one-element array and skipped, and one comparing equal
        // to an existing entry is not added.
        AdLoader secondLoader = (secondEntry != null) ? secondEntry.loader : null;

        // results[1] keeps this runner-up on every path except a price loss, where the losing top
        // candidate replaces it.
        results[0] = null;
        results[1] = secondLoader;

        if (topLoader == null) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        // 候选就是参数传入的loader，不替换
        if (topLoader == bestLoader) {
            // Returns with [0] null and the runner-up found above in [1].
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return results;
        }

        // Compared with targetPrice by exact double equality below, as in selectBestLoader.
        double topPrice = topLoader.getEcpm();
        Logger.debugChunked(tag, StringDecoder.decode(
                new byte[]{}, new byte[]{}) + topLoader.getAdSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPrice);

        // 6.1 顺序模式下且传入的loader处于冷却中
        if (isSequential && (bestLoader != null && AdLoaderCache5.isInCooldown(bestLoader))) {
            // Cooldown override as in selectBestLoader: the top candidate wins without any price
            // or priority comparison.
            Logger.debugChunked(tag, StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + topPrice);
        } else {
            // 6.2 价格比较
            if (topPrice < targetPrice) {
                Logger.debugChunked(tag, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + topPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A cheaper top candidate is not chosen but is still offered as results[1]; with
                // top 30 against a target of 50 the result is [null, top].
                results[1] = topLoader;
                long methodEnd = System.currentTimeMillis();
                long __duration = methodEnd - methodStart;
                if (__duration > 1716189927547L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return results;
            }

            // 6.3 价格相同比较优先级
            if (topPrice == targetPrice) {
                // Same tie-break as selectBestLoader; when bestLoader's rank holds, results[1]
                // still carries the runner-up.
                int bestPriority = priorityOf(topLoader);
                int requestPriority = priorityOf(bestLoader);
                if (requestPriority >= bestPriority) {
                    Logger.debugChunked(tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + topPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long methodEnd = System.currentTimeMillis();
                    long __duration = methodEnd - methodStart;
                    if (__duration > 1716189927547L) {
                        System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return results;
                }
            }
        }

        // 6.4 新候选胜出
        if (!preserveLoader) {
            topLoader.markUsed();
        }
        // The winner goes into [0], after markUsed unless preserveLoader is true, and [1] keeps
        // the runner-up.
        results[0] = topLoader;
        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    /**
     * Calls selectBestLoader with preserveLoader fixed to false, so any returned winner has been
     * marked used.
     */
    public static AdLoader selectLoaderQuick(
            String adPosition, AdLoadController loadController, AdLoader asyncLoader, boolean isPriorityMode) {
        long methodStart = System.currentTimeMillis();
        AdLoader result = selectBestLoader(adPosition, loadController, asyncLoader, isPriorityMode, false);
        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Ranks a loader's state for equal-price tie-breaks, higher winning: null gives -1 so it loses
     * to any loader; a loaded loader not shown, failed or closed gives 10; an unloaded one gives
     * 9; otherwise the first of shown (8), failed (7), closed (6) that holds decides.
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        long methodStart = System.currentTimeMillis();
        if (loader == null) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isShown = loader.isShown();
        boolean isFailed = loader.isFailed();
        boolean isClosed = loader.isClosed();
        boolean isLoaded = loader.isLoaded();
        // Ready-and-unused needs all four flags in its favour; a loaded loader with any of shown,
        // failed or closed set drops to the lower ranks.
        boolean isReadyNotUsed = isLoaded && !isShown && !isFailed && !isClosed;
        int __result;
        // Load state is tested first, so an unloaded loader ranks 9 whatever its other flags say.
        if (!loader.isLoaded()) {
            __result = 9;
        } else if (isReadyNotUsed) {
            __result = 10;
        } else if (isShown) {
            // Shown is tested before failed and closed, so a loader that is both shown and failed
            // ranks 8.
            __result = 8;
        } else if (isFailed) {
            __result = 7;
        } else {
            __result = isClosed ? 6 : 0;
        }

        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Lists every entry from the enabled sources for a position and layer, wrapped as AdLoaderInfo
     * and sorted by ItemComparator; unlike the selectors it compares nothing with a current loader
     * and marks nothing used.
     */
    public static List<AdLoaderInfo> buildSortedLoaderList(@NonNull String adPosition, int layerType) {
        long methodStart = System.currentTimeMillis();
        PositionConfigBean positionConfig = PositionCache.getPositionConfig(adPosition);

        // 获取 adPosId
        String adPosId = null;
        // The queue key is the config's getVAdPosId when non-empty; a missing config or a null or
        // empty id falls back to adPosition itself.
        if (positionConfig != null) {
            adPosId = positionConfig.getVAdPosId();
        }
        if (TextUtils.isEmpty(adPosId)) {
            adPosId = adPosition;
        }

        // The other three sources all use the decimal string of layerType; layerType 2 gives "2"
        // for the pool, the registry and the store alike.
        String layerType2str = String.valueOf(layerType);
        String positionKey = String.valueOf(layerType);
        String adPositionCache = String.valueOf(layerType);

        List<AdLoaderInfo> sortedLoaders = new ArrayList<>();

        // 1. 各来源是否可用
        boolean canLoadremote = AdPositionCache.getInstance().checkPositionConfig(adPosition, positionConfig);
        boolean canLosadCustom = AdConfigManager.isSwitchOn();
        boolean useQueueCache = true;
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            useQueueCache = false;
        }
        boolean enableDefCache = AdCacheSwitch.getInstance().isSourceAllowed(adPosition, positionConfig);

        // Entries are appended in queue, pool, real-time, settings order, and since
        // Collections.sort is stable, entries that ItemComparator rates equal keep this order.
        if (useQueueCache) {
            // 2. 默认缓存
            Set<LoaderEntry> cacheQueue = AdLoaderPool.getQueue().getLoaderEntries(adPosId, true);
            appendLoaderInfos(sortedLoaders, cacheQueue);
        }
        if (canLoadremote) {
            // 3. 优先级池
            Set<LoaderEntry> remoteQueue = AdLoaderPool.getPoolFactory().getLoaderEntries(positionKey, true);
            appendLoaderInfos(sortedLoaders, remoteQueue);
        }
        if (enableDefCache) {
            // 4. 实时请求
            Set<LoaderEntry> priorityQueue = AdLoaderPool.getRegistry().getLoaderEntries(adPositionCache, true);
            appendLoaderInfos(sortedLoaders, priorityQueue);
        }
        if (canLosadCustom) {
            // 5. 设置缓存
            Set<LoaderEntry> customRemoteQueue = AdLoaderPool.getStore().getLoaderEntries(layerType2str, true);
            appendLoaderInfos(sortedLoaders, customRemoteQueue);
        }

        // 6. 排序
        Collections.sort(sortedLoaders, new ItemComparator());
        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedLoaders;
    }

    /**
     * Adds a LoaderPriceOrder wrapper for each non-null loader and skips a null array. As varargs,
     * an AdLoader[] argument is passed through unchanged while a single AdLoader, even null, is
     * wrapped in a one-element array, so both kinds of call in selectBestLoaders work.
     */
    private static void addLoaders(Collection<LoaderPriceOrder> targetSet, AdLoader... loaders) {
        long methodStart = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // With a TreeSet target, a wrapper that compares equal to one already present
                    // is not added.
                    targetSet.add(new LoaderPriceOrder(loader));
                }
            }
        }
        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each entry's loader in a new AdLoaderInfo and appends it in the set's iteration order;
     * a null or empty set adds nothing, so a source that returned nothing leaves the list
     * unchanged.
     */
    private static void appendLoaderInfos(List<AdLoaderInfo> targetList, Set<LoaderEntry> sourceSet) {
        long methodStart = System.currentTimeMillis();
        if (sourceSet == null || sourceSet.size() == 0) {
            long methodEnd = System.currentTimeMillis();
            long __duration = methodEnd - methodStart;
            if (__duration > 1716189927547L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry loaderItem : sourceSet) {
            AdLoaderInfo loaderInfo = new AdLoaderInfo(loaderItem.loader);
            targetList.add(loaderInfo);
        }
        long methodEnd = System.currentTimeMillis();
        long __duration = methodEnd - methodStart;
        if (__duration > 1716189927547L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
