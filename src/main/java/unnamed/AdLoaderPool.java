/*
 * Keeps loaded ad loaders in per-slot sorted sets and hands them out, drops them or trims them as
 * requests arrive. offer wraps a loaded, unused loader in a timestamped entry and adds it to its
 * slot's set, then may prune the set to the configured limit and renumbers queue indices. take and
 * takeTwo first purge expired and used entries, then walk the set in its sorted order and return
 * the first usable loader or two, with pickBestEntry steering the choice toward a matching config
 * id or tag. All state lives in loaderSets, whose sets are handed out live by getEntries, getSet
 * and allSets, so changes through those references change the pool itself. The nested
 * ServiceLocator holds shared helper instances, while the static create methods build a new helper
 * on each call.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader池化基类
 * <p>
 *     按运营位保存可用的AdLoader对象，并支持取出、修剪和回收等功能。
 * </p>
 */
public abstract class AdLoaderPool {

    /**
     * Per-instance log tag used by every Logger.info and warn call in this class; the String
     * constructor appends a separator and a suffix to it, and the no-argument constructor keeps
     * the base value.
     */
    public String logTag2 = IIi1Ill.li1llI1ll(new byte[]{},
            new byte[]{});
    /**
     * When true, pruneToLimit returns at once, so sets can grow past the configured limit; no
     * other method here reads this flag.
     */
    public boolean closed = false;
    /**
     * Slot id to sorted set of entries. Iteration and first() follow LoaderEntry's own ordering,
     * and several methods treat first() as the top entry. ConcurrentHashMap rejects null keys and
     * values, so a null slot id must be filtered out before containsKey or get; most public
     * methods check for it first.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Leaves logTag2 at its base value with no suffix.
     */
    public AdLoaderPool() {}

    /**
     * Refines a choice already made by take or takeTwo. Among the other usable entries with
     * exactly the same price as current, it prefers one whose config id equals the requested app
     * id, then one whose source tag equals the requested tag, and breaks ties by earlier creation
     * time. If no other entry shares current's price, or both app id and tag are empty, current
     * itself is returned unchanged.
     */
    private LoaderEntry pickBestEntry(AdConfig2 adConfig, LoaderEntry current, ConcurrentSkipListSet<LoaderEntry> oldEntries) {
        long start = System.currentTimeMillis();
        LoaderEntry entrySelected = current;
        String slotId = adConfig.getSlotId();
        String cid = adConfig.getAppId();
        String tag = adConfig.getTag();
        // In preload mode, unshown loaders are not skipped below, so a loader that has never been
        // shown can still become a candidate.
        boolean isSyncLoad = adConfig.isPreload();
        boolean isTestMode = adConfig.isTestMode();
        // Without an app id or a tag there is nothing to match against, so the whole search is
        // skipped and current is returned as is.
        if (!TextUtils.isEmpty(cid) || !TextUtils.isEmpty(tag)) {
            // 找到可加载并且价格与最上一个相同的
            List<LoaderEntry> bestPickedList = new ArrayList<>();
            // The reference price comes from current. Candidates are compared with == on doubles,
            // so prices that differ only by rounding are treated as different.
            double topLoaderPrice = current.loader.getPrice();
            for (LoaderEntry entry : oldEntries) {
                AdLoader loader = entry.loader;
                // Current is excluded here because it is added explicitly, as the first element,
                // once a price match is found; this keeps it from appearing twice in the candidate
                // list.
                if (loader != null && !entry.isExpired() && !loader.isUsed() && entry != current) {
                    // With reuse enabled and no preload, loaders that have never been shown and
                    // are not prioritized (isFreshLoader) are logged and skipped, so only loaders
                    // shown at least once compete here. This mirrors the same check in take.
                    if (!isSyncLoad && isFeatureEnabled()) {
                        if (isFreshLoader(loader)) {
                            String msg = new StringBuilder()
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getUuid())
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                    .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).toString();
                            Logger.info(logTag2, msg);
                            continue;
                        }
                    }
                    // In test mode, loaders still in their cooldown are never offered as
                    // alternatives; take checks the returned loader again because current itself
                    // is not filtered here.
                    if (isTestMode) {
                        if (AdLoaderCache5.isInCooldown(loader)) {
                            continue;
                        }
                    }
                    // The loop stops at the first eligible entry whose price differs from
                    // current's, so it finds only the run of equal prices that the set's ordering
                    // places together. Example: current at 5.0 and a set holding A 5.0, B 5.0, C
                    // 3.0, D 5.0 gives the list current, A, B; the scan ends at C, so D is never
                    // considered.
                    if (topLoaderPrice == loader.getPrice()) {
                        if (bestPickedList.size() == 0) {
                            // 价格相同，将栈顶元素也加入匹配列表
                            bestPickedList.add(current);
                        }
                        bestPickedList.add(entry);
                    } else {
                        break;
                    }
                }
            }
            // A non-empty list holds current plus at least one other entry with the same price, so
            // there is a real choice to make.
            if (bestPickedList.size() > 0) {
                // 按照匹配优先级重新排序
                Collections.sort(bestPickedList, (e1, e2) -> {
                    long sortStart = System.currentTimeMillis();
                    // 比较 cid
                    boolean cidMatch1 = e1.loader.getConfigId().equals(cid);
                    boolean cidMatch2 = e2.loader.getConfigId().equals(cid);

                    // 比较 tag
                    boolean tagMatch1 = e1.loader.getSourceTag() != null && e1.loader.getSourceTag().equals(tag);
                    boolean tagMatch2 = e2.loader.getSourceTag() != null && e2.loader.getSourceTag().equals(tag);

                    int result;
                    // The order of checks sets the priority: config id match, then tag match, then
                    // creation time. Example with app id "A": current with id B created at 10, X
                    // with id A created at 20, Y with id A created at 15 sorts to Y, X, current,
                    // so Y is chosen.
                    if (cidMatch1 && cidMatch2) {
                        // 如果 cid 都匹配，则按时间排序
                        result = e1.getCreatedAt() < e2.getCreatedAt() ? -1 : 1;
                    } else if (cidMatch1) {
                        // 只有 e1 匹配 cid
                        result = -1;
                    } else if (cidMatch2) {
                        // 只有 e2 匹配 cid
                        result = 1;
                    } else if (tagMatch1 && tagMatch2) {
                        // 如果两个都匹配 tag
                        result = e1.getCreatedAt() < e2.getCreatedAt() ? -1 : 1;
                    } else if (tagMatch1) {
                        // 只有 e1 匹配 tag
                        result = -1;
                    } else if (tagMatch2) {
                        // 只有 e2 匹配 tag
                        result = 1;
                    } else {
                        // 如果都不匹配，还按时间排序
                        result = e1.getCreatedAt() < e2.getCreatedAt() ? -1 : 1;
                    }
                    long sortElapsed = System.currentTimeMillis() - sortStart;
                    if (sortElapsed > 1716189927559L) {
                        System.out.println(sortElapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                });
                logCandidates(bestPickedList, slotId, cid, tag);
                // After sorting, the head of the list is the best match; its loader is what take
                // and takeTwo go on to check and return.
                entrySelected = bestPickedList.get(0);
                Logger.info(logTag2, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entrySelected.loader.getConfigId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + entrySelected.loader.getUuid());
            } else {
                // No entry shared current's price, so the log records that current stands as the
                // choice.
                Logger.info(logTag2, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + current.loader.getUuid());
            }
        }
        // As in every method here, elapsed wall-clock milliseconds since start are compared with a
        // fixed constant and printed to standard output only above it; these blocks do not change
        // any result.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entrySelected;
    }

    // type 为 1 时要求已加载或已渲染，否则要求两者皆否
    private boolean matchesState(AdLoader loader, int type) {
        long start = System.currentTimeMillis();
        boolean matched = false;
        if (type == 1) {
            if (loader.isLoaded() || loader.isReady()) {
                matched = true;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return matched;
        }
        // Any type other than 1, including 0 and negative values, takes this branch and matches
        // only loaders that are neither loaded nor ready.
        if (!loader.isLoaded() && !loader.isReady()) {
            matched = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return matched;
    }

    /**
     * Returns the single shared LoaderCache held by ServiceLocator; unlike createCache, repeated
     * calls give the same instance.
     */
    public static LoaderCache getPoolFactory() {
        long start = System.currentTimeMillis();
        LoaderCache cache = ServiceLocator.getPoolFactory();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Writes one log line listing the slot, the requested app id and tag, and for each candidate
     * its config id, source tag, uuid, source name, eCPM and creation time, in the order
     * pickBestEntry sorted them; it changes no state.
     */
    private void logCandidates(List<LoaderEntry> loaders, String slotId, String cid, String tag) {
        long start = System.currentTimeMillis();
        StringBuilder candidates = new StringBuilder();
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        candidates.append(slotId);
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        candidates.append(cid);
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        candidates.append(tag);
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Locale.CHINA);
        // The list is already sorted at this point, so the log shows the candidates in their final
        // order with the chosen one first.
        for (LoaderEntry entry : loaders) {
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(entry.loader.getConfigId());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(entry.loader.getSourceTag());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(entry.loader.getUuid());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(entry.loader.getInfo().getSourceName());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(entry.loader.getEcpm());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            candidates.append(entry.getCreatedAt());
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}));
            candidates.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        candidates.append(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        Logger.info(logTag2, candidates.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives each entry's loader a queue index equal to its position in the set's sorted order,
     * offset by the start value. A null set is ignored.
     */
    private void reindex(ConcurrentSkipListSet<LoaderEntry> loaderEntries, int queueIndex) {
        long start = System.currentTimeMillis();
        if (null == loaderEntries) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 整理Entry内的索引
        for (LoaderEntry entry : loaderEntries) {
            // 设置在列表中的索引
            entry.loader.setQueueIndex(queueIndex);
            // Indices are consecutive from the start value: a set of three entries reindexed from
            // 1 receives 1, 2 and 3, and reindexed from 0 receives 0, 1 and 2.
            queueIndex++;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared AdLoaderStore2 singleton from ServiceLocator, in contrast to
     * createRegistry, which builds a new one on each call.
     */
    public static AdLoaderStore2 getRegistry() {
        long start = System.currentTimeMillis();
        AdLoaderStore2 registry = ServiceLocator.getRegistry();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Returns the shared AdLoaderStore singleton held by ServiceLocator; this class offers no
     * method that builds a separate store.
     */
    public static AdLoaderStore getStore() {
        long start = System.currentTimeMillis();
        AdLoaderStore store = ServiceLocator.getStore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    // 当前环节中对象数量到达限制时，对列表进行删减
    private void pruneToLimit(ConcurrentSkipListSet<LoaderEntry> list, AdLoader right) {
        long start = System.currentTimeMillis();
        // A closed pool skips all trimming, leaving the set exactly as the caller passed it.
        if (closed) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Nothing to trim in a missing or empty set; returning here also protects the list.first()
        // call below, which throws on an empty set.
        if (null == list || list.size() < 1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the caller gives no reference loader, the set's top entry is used; its queue entry
        // is the first place overflow loaders are offered to further down.
        if (right == null) {
            right = list.first().loader;
        }
        // The configured retry count serves as the size cap; trimming happens only when the set is
        // strictly larger, so a set of exactly limit entries is left alone.
        int limit = AdConfigManager.getInstance().getRetryCount();
        // Entries fall into three groups: kept as is (not reusable, already shown, or shown zero
        // times but used), removed at once (reusable and expired), and reuse candidates (reusable,
        // never shown and unused). Only the candidates are ranked and cut to the limit.
        if (list.size() > limit) {

            ConcurrentSkipListSet<LoaderEntry> retainLoaderEntries = new ConcurrentSkipListSet<>();
            // 筛选出需要保留的广告

            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + limit + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + list.size());

            LoaderEntry topEntry = list.first();

            // Reuse candidates are collected in a plain list so they can be sorted by eCPM, which
            // differs from the order the set itself keeps.
            ArrayList<LoaderEntry> reuseEntries = new ArrayList<>();
            for (LoaderEntry entry : list) {
                AdLoader tmpLoader = entry.loader;
                // Non-reusable loaders are kept before the expiry check, so an expired
                // non-reusable entry survives this pass; purge is what removes those.
                if (!tmpLoader.isReusable()) {
                    // 非可重用广告，直接放入保留列表
                    retainLoaderEntries.add(entry);
                    continue;
                }
                // Expired reusable entries are removed from the live set during iteration, which
                // ConcurrentSkipListSet allows without ConcurrentModificationException;
                // handleLoaderDrop then may offer the loader back to its own queue entry.
                if (entry.isExpired()) {
                    // 过期广告直接移除
                    boolean removed = list.remove(entry);
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + tmpLoader.getConfigId() + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + tmpLoader.getUuid()
                                    + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + tmpLoader.getPrice()
                                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + removed
                                    + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + Integer.toHexString(entry.hashCode()));
                    handleLoaderDrop(tmpLoader, topEntry.loader);
                } else if (tmpLoader.getShowCount() == 0) {
                    // A loader marked used but never shown stays in the set here; purge removes
                    // used entries on the next take, count or hasMatch.
                    if (tmpLoader.isUsed()) {
                        retainLoaderEntries.add(entry);
                    } else {
                        reuseEntries.add(entry);
                    }
                } else {
                    retainLoaderEntries.add(entry);
                }
            }
            // 以价格重新排序
            Collections.sort(reuseEntries, (e1, e2) -> {
                long sortStart = System.currentTimeMillis();
                int result;
                // Higher eCPM sorts first; for equal eCPM the newer entry, with the larger
                // creation time, sorts first. Example: eCPMs 9, 7 created at 10, 7 created at 20,
                // and 3 sort to 9, 7@20, 7@10, 3.
                if (e1.loader.getEcpm() > e2.loader.getEcpm()) {
                    result = -1; // e1 的价格较高，优先级更高
                } else if (e1.loader.getEcpm() < e2.loader.getEcpm()) {
                    result = 1; // e2 的价格较高，优先级更高
                } else {
                    // 如果价格相同，按时间排序
                    result = e1.getCreatedAt() <= e2.getCreatedAt() ? 1 : -1;
                }
                long sortElapsed = System.currentTimeMillis() - sortStart;
                if (sortElapsed > 1716189927559L) {
                    System.out.println(sortElapsed + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                return result;
            });
            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + reuseEntries.size());
            // Only when candidates alone exceed the limit are the lowest-ranked ones moved out;
            // otherwise every candidate is kept.
            if (reuseEntries.size() > limit) {
                int counter = 0;
                for (LoaderEntry entry : reuseEntries) {
                    counter++;
                    if (counter <= limit) {
                        // 直接保留广告
                        retainLoaderEntries.add(entry);
                    } else {
                        // 多出来的广告对象再次查找存放位置
                        AdLoader tmpLoader = entry.loader;
                        // Both offers are separate statements, so the overflow loader is offered
                        // to the reference loader's queue entry and also to its own queue entry,
                        // and both can accept it.
                        boolean offeredToQueue = right.getQueueEntry() != null
                                && right.getQueueEntry().offerLoader(tmpLoader);
                        boolean offeredToTarget = tmpLoader.getQueueEntry() != null
                                && tmpLoader.getQueueEntry().offerLoader(tmpLoader);
                        // An overflow entry is removed only when neither offer succeeded and its
                        // remaining reuse count is zero or below. With limit 2 and four ranked
                        // candidates, the third and fourth are offered away; one that nobody takes
                        // but still has reuse left stays in the set, so the set can end up above
                        // the limit.
                        if (!offeredToQueue && !offeredToTarget && tmpLoader.getRemainingReuse() <= 0) {
                            // 没有找到可存储的地点，则从列表直接移除
                            boolean loadResult = list.remove(entry);
                            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}) + tmpLoader.getConfigId()
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                            + tmpLoader.getUuid() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + tmpLoader.getPrice()
                                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loadResult
                                            + IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{})
                                            + Integer.toHexString(entry.hashCode()));
                            handleLoaderDrop(tmpLoader, topEntry.loader);
                        } else {
                            // Entries accepted elsewhere, or with reuse remaining, are still kept
                            // in this set, so being offered away does not take them out of this
                            // slot.
                            retainLoaderEntries.add(entry);
                            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                            + tmpLoader.getConfigId() + IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}) + tmpLoader.getUuid()
                                            + IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}) + tmpLoader.getPrice()
                                            + IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        }
                    }
                }
            } else {
                // When the candidates fit under the limit, all of them are kept without any
                // offers.
                retainLoaderEntries.addAll(reuseEntries);
            }

            // The set is rebuilt from the retained entries only when the counts differ; an empty
            // retained set leaves the live set untouched rather than clearing it.
            if (retainLoaderEntries.size() > 0) {
                if (retainLoaderEntries.size() != list.size()) {
                    // 重新设置保留的广告容器
                    list.clear();
                    list.addAll(retainLoaderEntries);
                }
            }
            if (DebugFlags.isDebug()) {
                // In debug builds each remaining entry is logged with its age in seconds, computed
                // as SystemClock.elapsedRealtime() minus the creation time, divided by 1000; the
                // creation time is therefore read on that clock.
                for (LoaderEntry entry : list) {
                    AdLoader loader = entry.loader;
                    Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            new StringBuilder()
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(loader.getConfigId())
                                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{})).append(loader.getUuid())
                                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}))
                                    .append(Integer.toHexString(entry.hashCode()))
                                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{})).append(loader.getShowCount() == 0)
                                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                    .append((SystemClock.elapsedRealtime() - entry.getCreatedAt()) / 1000L)
                                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{})).append(loader.getEcpm()).toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdLoaderCache with the given name and true as its second argument on every
     * call, unlike getQueue, which returns the shared instance.
     */
    public static AdQueueFactory createQueue(String name) {
        long start = System.currentTimeMillis();
        AdLoaderCache queue = new AdLoaderCache(name, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Builds a new AdLoaderCache4 whose name is a fixed prefix joined to the given name; each call
     * creates a separate instance.
     */
    public static LoaderCache createCache(String name) {
        long start = System.currentTimeMillis();
        AdLoaderCache4 cache = new AdLoaderCache4(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Returns the shared AdQueueFactory held by ServiceLocator.
     */
    public static AdQueueFactory getQueue() {
        long start = System.currentTimeMillis();
        AdQueueFactory queue = ServiceLocator.getQueue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Fallback for removeLoader when the set's own remove finds no entry equal to a freshly
     * created one. It searches a copy of the set for the first entry holding the very same loader
     * object and removes it from the copy.
     */
    private void removeByLoader(String slotId, ConcurrentSkipListSet<LoaderEntry> loaders, LoaderEntry target) {
        long start = System.currentTimeMillis();
        if (target == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.warn(logTag2,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + target.loader.getUuid());
        // Working on a list copy avoids changing the live set during the search; the live set is
        // then replaced as a whole.
        List<LoaderEntry> list = new ArrayList<>(loaders);
        LoaderEntry found = null;
        for (LoaderEntry entry : list) {
            // Identity comparison (==) is used, so a different loader object with equal fields
            // does not match.
            if (entry.loader == target.loader) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            list.remove(found);
        }
        // The slot is remapped to a new set built from the copy, even when nothing was found. Any
        // reference obtained earlier, for example from getEntries or allSets, keeps pointing at
        // the old set and its old contents.
        loaderSets.put(slotId, new ConcurrentSkipListSet<>(list));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Purges the slot's set first, then reports whether any remaining loader has been shown at
     * least once. A null slot or an unknown slot gives false.
     */
    private boolean hasShownEntries(String slotId) {
        long start = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderSets.containsKey(slotId)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (loaders != null && !loaders.isEmpty()) {
                // Purging first means expired and used entries, which purge removes, can never be
                // what makes this return true.
                purge(loaders);
            }
            List<LoaderEntry> list = new ArrayList<>();
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getShowCount() > 0) {
                        list.add(entry);
                    }
                }
            }
            boolean found = !list.isEmpty();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return found;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Looks for the best top entry among slots tied to the source loader's queue entry: a slot
     * named by its position key with a prefix, by its position id with a prefix, or by the bare
     * position id. Among those sets, the top entry with the highest eCPM wins.
     */
    private LoaderEntry findRelatedTop(LoaderEntry source) {
        long start = System.currentTimeMillis();
        AdLoadController queueEntry = source.loader.getQueueEntry();
        String positionId = "";
        String groupKey = queueEntry != null
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + source.loader.getQueueEntry().getPositionKey()
                : "";
        String channelKey = source.loader.getQueueEntry() != null
                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + source.loader.getQueueEntry().getPositionId()
                : "";
        if (source.loader.getQueueEntry() != null) {
            positionId = source.loader.getQueueEntry().getPositionId();
        }
        LoaderEntry best = null;
        try {
            // Each matching key contributes only its set's first() entry; entries further down a
            // set are never compared.
            for (String key : loaderSets.keySet()) {
                if (!key.equals(groupKey) && !key.equals(channelKey) && !key.equals(positionId)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(key);
                if (loaders != null && loaders.size() != 0) {
                    if (best == null) {
                        best = loaders.first();
                        continue;
                    }
                    // A strictly higher eCPM is needed to replace the current best, so on a tie
                    // the set met first during key iteration wins; ConcurrentHashMap key order is
                    // not defined.
                    if (best.loader.getEcpm() < loaders.first().loader.getEcpm()) {
                        best = loaders.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 集合在遍历期间被清空时保留已找到的结果
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Returns whichever of two loaders has the higher eCPM, preferring first on a tie. If one
     * argument is null the other is returned, and two nulls give null.
     */
    private AdLoader higherEcpm(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        // Written as a negated >= so that first is kept when both eCPMs are equal; only a strictly
        // greater second replaces it.
        if (!(first.getEcpm() >= second.getEcpm())) {
            first = second;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Sends the loader's statistics to EventReporter5 with the given code. Callers here pass 1 for
     * an expired entry and 2 for a used one. A null loader is ignored.
     */
    private void reportDiscard(AdLoader loader, int type) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927557L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatBean statBean = loader.getStatistics();
        String poolKey;
        if (loader.getQueueEntry() != null) {
            poolKey = loader.getQueueEntry().getAdPosName();
        } else {
            poolKey = null;
        }
        // A pool description is attached only when the queue entry has a non-empty ad position
        // name; describePool then looks up the slot with that name, which may differ from the slot
        // the loader was taken from.
        if (!TextUtils.isEmpty(poolKey)) {
            statBean.setPoolInfo(describePool(poolKey));
        }
        // The statistics object comes straight from the loader, so the pool info set above stays
        // on that loader's statistics after reporting.
        EventReporter5.reportWithCode(statBean, type);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdLoaderCache3 named with a fixed prefix plus the given name; each call gives a
     * separate registry, unlike getRegistry.
     */
    public static AdLoaderStore2 createRegistry(String name) {
        long start = System.currentTimeMillis();
        AdLoaderCache3 registry = new AdLoaderCache3(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Runs after a loader leaves a set. With reuse disabled it only logs. With reuse enabled, a
     * loader never shown is offered back to its own queue entry, and a loader shown at least once
     * is only logged. The fallback argument is not read in this body.
     */
    private void handleLoaderDrop(AdLoader loader, AdLoader fallback) {
        long start = System.currentTimeMillis();
        // The reuse flag decides everything here; with it off, no loader is handed back anywhere,
        // whatever its show count.
        if (!AdConfigManager.getInstance().isReuseEnabled()) {
            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getInfo().getSourceName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                            + loader.getConfigId() + " " + loader.getUuid() + " " + loader.getPrice()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getConfigId() + " " + loader.getUuid()
                            + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Only loaders with a show count of zero are offered back, so an ad already displayed is
        // not put up for reuse.
        if (loader != null && loader.getShowCount() == 0) {
            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + loader.getInfo().getSourceName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getConfigId() + " " + loader.getUuid()
                            + " " + loader.getPrice() + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
            if (loader.getQueueEntry() != null) {
                // The queue entry decides whether to accept; its result is ignored here, so a
                // rejected loader is simply dropped.
                loader.getQueueEntry().offerLoader(loader);
            } else {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
            }
            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + loader.getInfo().getSourceName()
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getConfigId() + " " + loader.getUuid()
                            + " " + loader.getPrice() + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + loader.getInfo().getSourceName()
                        + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + loader.getConfigId() + " " + loader.getUuid() + " "
                        + loader.getPrice() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one loader for the request's slot, or null. It purges the slot, walks entries in
     * sorted order, drops expired or used ones met along the way, and for the first usable entry
     * lets pickBestEntry choose among equal-priced alternatives. Unless the config's
     * isCacheEnabled() is true, the chosen loader is marked used before return.
     */
    public AdLoader take(AdConfig2 adConfig2) {
        long start = System.currentTimeMillis();
        String slotId = adConfig2.getSlotId();
        boolean isPreview = adConfig2.isCacheEnabled();
        String cid = adConfig2.getAppId();
        String tag = adConfig2.getTag();
        AdLoader currentLoader = adConfig2.getLoader();
        boolean isTestMode = adConfig2.isTestMode();
        boolean isSyncLoad = adConfig2.isPreload();
        // An unknown slot returns null without creating any set for it.
        if (!this.loaderSets.containsKey(slotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> loaders = this.loaderSets.get(slotId);
        if (loaders != null && !loaders.isEmpty()) {
            // Purging up front removes expired and used entries, so the loop below rarely meets
            // them; it still checks in case entries change concurrently.
            purge(loaders);
            if (loaders.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927558L) {
                    System.out.println(elapsed
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Match mode applies only to slots whose id starts with a fixed prefix and whose app
            // id is whitelisted in AdConfigManager. In that mode, entries matching neither the app
            // id nor the tag are left in place untouched.
            boolean matchMode = slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(cid);
            Iterator<LoaderEntry> iterator = loaders.iterator();
            int adType = -1;
            boolean changed = false;
            boolean currentSkipped = false;
            while (iterator.hasNext()) {
                LoaderEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                adType = loader.getAdType();
                // The condition reads as: outside match mode every entry is considered; inside it,
                // only entries whose non-empty config id equals the app id or whose non-empty
                // source tag equals the tag.
                if (!matchMode || (!TextUtils.isEmpty(loader.getConfigId()) && loader.getConfigId().equals(cid)
                        || !TextUtils.isEmpty(loader.getSourceTag()) && loader.getSourceTag().equals(tag))) {
                    // Expired and used entries are both removed through the iterator, and both set
                    // changed, so the empty-pool hook can run after the loop.
                    boolean expired = entry.isExpired();
                    String positionId = "";
                    if (expired) {
                        if (DebugFlags.isDebug()) {
                            if (isPreview) {
                                StringBuilder builder = new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                if (loader.getQueueEntry() != null) {
                                    positionId = loader.getQueueEntry().getPositionId();
                                }
                                Logger.info(this.logTag2,
                                        builder.append(positionId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                if (loader.getQueueEntry() != null) {
                                    positionId = loader.getQueueEntry().getPositionId();
                                }
                                Logger.info(this.logTag2,
                                        builder.append(positionId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // The discard is reported with code 1 before the entry is removed and
                        // handleLoaderDrop is given a chance to offer the loader elsewhere.
                        reportDiscard(loader, 1);
                        iterator.remove();
                        handleLoaderDrop(loader, null);
                    } else {
                        // Unused entries are candidates and end the search here unless skipped;
                        // used entries fall through to removal with code 2.
                        if (!loader.isUsed()) {
                            Logger.info(this.logTag2,
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + cid
                                    + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + tag);
                            // The same unshown-loader skip as in pickBestEntry; continue bypasses
                            // changed, since the entry is kept in the set.
                            if (!isSyncLoad && isFeatureEnabled() && isFreshLoader(loader)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).append(loader.getPrice())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                if (loader.getQueueEntry() != null) {
                                    positionId = loader.getQueueEntry().getPositionId();
                                }
                                Logger.info(this.logTag2,
                                        builder.append(positionId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                                continue;
                            }
                            // The walk's current entry seeds pickBestEntry, so the result has the
                            // same price as the first usable entry but may be another entry with a
                            // better id or tag match.
                            AdLoader picked = pickBestEntry(adConfig2, entry, loaders).loader;
                            // In test mode a picked loader still in cooldown is not returned and
                            // the walk moves on. Only when it is not the caller's own loader is a
                            // code 1 event sent for it right away.
                            if (isTestMode && AdLoaderCache5.isInCooldown(picked)) {
                                Logger.debugChunked(this.logTag2,
                                        IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}) + picked.getUuid()
                                        + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}) + picked.getAdType()
                                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                        + picked.getSourceId() + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                // When the caller's own loader is the one in cooldown, reporting
                                // is deferred and the flag is set, so a code 1 event is sent only
                                // if a different loader ends up returned.
                                if (currentLoader != null && picked == currentLoader) {
                                    currentSkipped = true;
                                    continue;
                                }
                                EventReporter5.reportWithCode(picked.getStatistics(), 1);
                                continue;
                            }
                            // A later, different pick means the caller's loader was passed over
                            // for good, so its deferred event is sent now.
                            if (currentSkipped && picked != currentLoader) {
                                EventReporter5.reportWithCode(currentLoader.getStatistics(), 1);
                            }
                            if (DebugFlags.isDebug()) {
                                if (isPreview) {
                                    Logger.info(this.logTag2,
                                            new StringBuilder()
                                            .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                            .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                            .append(picked.getUuid())
                                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}))
                                            .append(picked.getQueueEntry() != null ? picked.getQueueEntry().getPositionId()
                                            : positionId)
                                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{})).toString());
                                } else {
                                    Logger.info(this.logTag2,
                                            new StringBuilder()
                                            .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                            .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                            .append(picked.getUuid())
                                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{}))
                                            .append(picked.getQueueEntry() != null ? picked.getQueueEntry().getPositionId()
                                            : positionId)
                                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                                            new byte[]{})).toString());
                                }
                            }
                            if (DebugFlags.isDebug()) {
                                Logger.info(this.logTag2,
                                        IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}) + slotId
                                        + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}) + loaders.toString());
                            }
                            // With isCacheEnabled() true the loader is handed out without being
                            // marked used, so it stays available to later calls and is not removed
                            // by purge.
                            if (!isPreview) {
                                picked.markUsed();
                            }
                            // The statistics price is set to -1.0 on every returned loader,
                            // whether or not it was marked used.
                            picked.getStatistics().setPrice(-1.0);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927558L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                            return picked;
                        }
                        if (DebugFlags.isDebug()) {
                            if (isPreview) {
                                StringBuilder builder = new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                if (loader.getQueueEntry() != null) {
                                    positionId = loader.getQueueEntry().getPositionId();
                                }
                                Logger.info(this.logTag2,
                                        builder.append(positionId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                                if (loader.getQueueEntry() != null) {
                                    positionId = loader.getQueueEntry().getPositionId();
                                }
                                Logger.info(this.logTag2,
                                        builder.append(positionId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        // A used entry is reported with code 2 and removed without
                        // handleLoaderDrop, so it is not offered to any queue entry.
                        reportDiscard(loader, 2);
                        iterator.remove();
                    }
                    // Reached only after an expired or used entry was removed; skipped and kept
                    // entries leave this unchanged.
                    changed = true;
                }
            }
            // The hook gets the ad type of the last entry the loop visited, which may belong to an
            // entry that was kept rather than removed.
            if (changed && loaders.size() == 0) {
                onPoolEmptied(adType);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the reuse flag from AdConfigManager on every call; it controls the unshown-loader
     * skips, the hasReady and hasReadyFor defaults, and is public so a subclass can override it.
     */
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AdConfigManager.getInstance().isReuseEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns the slot's live set, not a copy, so callers can change the pool through it. A null
     * or unknown slot gives null; when purgeFirst is true and the set is non-empty, expired and
     * used entries are removed first.
     */
    public Set<LoaderEntry> getEntries(String slotId, boolean purgeFirst) {
        long start = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderSets.containsKey(slotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
        if (purgeFirst && loaders != null && loaders.size() > 0) {
            purge(loaders);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Because the live set is returned, a later removeByLoader on this slot remaps the slot to
        // a new set and leaves this reference stale.
        return loaders;
    }

    /**
     * Builds a text made of a fixed prefix and, when the slot exists, the slot id followed by
     * every entry's uuid in set order, each with a separator. An unknown slot yields only the
     * prefix.
     */
    public String describePool(String slotId) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
        if (loaders != null) {
            builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            builder.append(slotId);
            builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : loaders) {
                builder.append(entry.loader.getUuid());
                builder.append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Moves a batch of entries into a slot's set, then trims the set and empties the batch.
     * Entries whose loader is already used are added to excluded, when it is given, and are then
     * left out; entries already in excluded from the caller are also left out.
     */
    public void addEntries(String slotId, Set<LoaderEntry> entries, Set<LoaderEntry> excluded) {
        long start = System.currentTimeMillis();
        Logger.info(logTag2,
                IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        if (entries != null && !entries.isEmpty()) {
            for (LoaderEntry entry : entries) {
                // The excluded set is changed in place, so the caller sees which used entries were
                // turned away.
                if (entry != null && entry.loader.isUsed() && excluded != null) {
                    excluded.add(entry);
                }
            }
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + entries.toString());
            // The slot's set is created on first use and put in the map before any entries go in,
            // so concurrent readers see an empty set rather than a missing slot.
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
                loaderSets.put(slotId, loaders);
            }
            // With no exclusions, for example through putEntries, every entry is added, including
            // loaders already used.
            if (excluded != null && excluded.size() != 0) {
                for (LoaderEntry entry : entries) {
                    if (!excluded.contains(entry)) {
                        loaders.add(entry);
                        continue;
                    }
                    Logger.warn(logTag2,
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + entry.loader.getUuid()
                            + IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
            } else {
                loaders.addAll(entries);
            }
            // The batch's first entry, in its own iteration order, supplies the reference loader
            // whose queue entry receives overflow during trimming; the batch is known to be
            // non-empty here.
            pruneToLimit(loaders, entries.iterator().next().loader);
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + loaders.toString());
            // The caller's set is emptied once its entries belong to the pool, so the caller must
            // pass a mutable set and must not reuse its contents.
            entries.clear();
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + entries.toString());
        } else {
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A loader counts as fresh when it is non-null, has a show count of zero and is not
     * prioritized; take, pickBestEntry, count and hasMatch use this to leave such loaders out.
     */
    public boolean isFreshLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean fresh = loader != null && loader.getShowCount() == 0 && !loader.isPrioritized();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return fresh;
    }

    /**
     * Same as addEntries with no exclusion set, so used loaders in the batch are added too.
     */
    public void putEntries(String slotId, Set<LoaderEntry> entries) {
        long start = System.currentTimeMillis();
        addEntries(slotId, entries, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes one loader from a slot. It first tries the set's own remove with a new entry
     * wrapping the loader, and if that finds nothing, falls back to removeByLoader's identity
     * search, which also remaps the slot to a new set.
     */
    public void removeLoader(String slotId, AdLoader loader) {
        long start = System.currentTimeMillis();
        Logger.info(logTag2,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId);
        // ConcurrentHashMap.containsKey throws NullPointerException for a null key, so a null slot
        // must return here.
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderSets.containsKey(slotId)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (DebugFlags.isDebug()) {
                Logger.info(logTag2,
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + slotId
                        + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + loaders.toString());
            }
            if (!loaders.isEmpty()) {
                // The probe entry gets the current time as its creation time, so whether the set's
                // own remove matches depends on how LoaderEntry compares; the identity fallback
                // covers the case where it does not.
                LoaderEntry target = LoaderEntry.createNow(loader);
                boolean removed = loaders.remove(target);
                Logger.info(logTag2,
                        IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + removed);
                if (removed) {
                    Logger.info(logTag2,
                            new StringBuilder()
                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{})).append(slotId)
                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{})).append(loader.getUuid())
                            .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                            .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                            .append(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{})).toString());
                    if (DebugFlags.isDebug()) {
                        Logger.info(logTag2,
                                IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loaders.toString());
                    }
                } else {
                    // Only on this branch does the slot end up mapped to a new set object.
                    removeByLoader(slotId, loaders, target);
                    if (DebugFlags.isDebug()) {
                        Logger.info(logTag2,
                                IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                + loaderSets.get(slotId).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook run by take and purge when a pass removed entries and left the set empty. It does
     * nothing here beyond the timing check, and because the method is public and the class
     * abstract, subclasses can override it.
     */
    public void onPoolEmptied(int adType) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the slot with no app id or tag; see hasMatch for how includeFresh decides whether
     * unshown loaders count.
     */
    public boolean hasAny(String slotId, boolean includeFresh) {
        long start = System.currentTimeMillis();
        boolean found = hasMatch(slotId, null, null, includeFresh);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Returns the first unexpired, unused loader, in set order, whose source id equals sourceId
     * and whose loaded or ready state fits type under matchesState. It does not purge or mark
     * anything, so the loader stays in the pool.
     */
    public AdLoader findBySource(String slotId, String sourceId, int type) {
        long start = System.currentTimeMillis();
        if (sourceId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderSets.containsKey(slotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
        if (loaders == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Expired entries are skipped rather than removed here, unlike take and count.
        for (LoaderEntry entry : loaders) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isUsed() && sourceId.equals(loader.getSourceId()) && matchesState(loader, type)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927558L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts entries after purging. With includeFresh true every remaining entry counts; otherwise
     * unshown, non-prioritized loaders are left out. A null or unknown slot gives 0.
     */
    public int count(String slotId, boolean includeFresh) {
        long start = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderSets.containsKey(slotId)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (loaders != null && !loaders.isEmpty()) {
                purge(loaders);
            }
            List<LoaderEntry> list = new ArrayList<>();
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        // Example: after purging, entries shown 0, 0 and 2 times, none
                        // prioritized, count 3 with includeFresh true and 1 with it false.
                        if (includeFresh) {
                            list.add(entry);
                            continue;
                        }
                        if (isFreshLoader(loader)) {
                            continue;
                        }
                        list.add(entry);
                    }
                }
            }
            int size = list.size();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Lists every slot whose key does not start with a fixed prefix, each as the key, a separator,
     * the set's toString and a blank line; StringBuffer is used, and slots with the prefix are
     * left to dumpPrefixed.
     */
    public String dumpNormal() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(key);
            if (loaders != null) {
                buffer.append(key);
                buffer.append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}));
                buffer.append(loaders.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * The counterpart of dumpNormal: only slots whose key starts with a fixed prefix are listed,
     * in the same key, separator, set and blank-line layout.
     */
    public String dumpPrefixed() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(IIi1Ill.li1llI1ll(new byte[]{},
                new byte[]{}));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(key);
                if (loaders != null) {
                    buffer.append(key);
                    buffer.append(IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}));
                    buffer.append(loaders.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String dump = buffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return dump;
    }

    /**
     * Empties a slot's set but keeps the slot in the map, so the set object survives and
     * references to it see the empty set.
     */
    public void clear(String slotId) {
        long start = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag2,
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (loaderSets.containsKey(slotId)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (loaders != null) {
                // Clearing neither reports discards nor calls handleLoaderDrop or onPoolEmptied,
                // so removed loaders are not offered elsewhere.
                loaders.clear();
                if (DebugFlags.isDebug()) {
                    Logger.info(logTag2,
                            IIi1Ill.li1llI1ll(new byte[]{},
                            new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loaders.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Purges the slot and reports whether it holds a usable loader. A null, unknown or emptied
     * slot gives false.
     */
    public boolean hasMatch(String slotId, String cid, String tag, boolean includeFresh) {
        long start = System.currentTimeMillis();
        if (slotId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderSets.containsKey(slotId)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
            if (loaders != null && !loaders.isEmpty()) {
                purge(loaders);
            }
            if (loaders != null && !loaders.isEmpty()) {
                // Match mode here uses the same prefix and whitelist test as take, so the answer
                // reflects what take could return for the same app id and tag.
                if (slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        && AdConfigManager.getInstance().isInWhitelist(cid)) {
                    for (LoaderEntry entry : loaders) {
                        AdLoader loader = entry.loader;
                        // An entry is skipped when it is fresh and fresh ones are excluded, or
                        // when it matches neither the app id nor the tag. Example: includeFresh
                        // false, a loader with the right config id but never shown is skipped;
                        // once shown, it counts.
                        if (!includeFresh && isFreshLoader(loader) || !(!TextUtils.isEmpty(loader.getConfigId())
                                && loader.getConfigId().equals(cid)
                                || !TextUtils.isEmpty(loader.getSourceTag()) && loader.getSourceTag().equals(tag))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927559L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Outside match mode with fresh loaders allowed, any entry left after purging
                    // is enough.
                    if (includeFresh) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927559L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                    // Without fresh loaders, a loader shown at least once is needed; prioritized
                    // but unshown loaders do not count on this path, unlike count and match mode.
                    for (LoaderEntry entry : loaders) {
                        if (entry.loader.getShowCount() > 0) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927559L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Unshown loaders count only when reuse is disabled; with reuse on, a slot holding only
     * unshown loaders reports nothing ready.
     */
    public boolean hasReady(String slotId) {
        long start = System.currentTimeMillis();
        boolean found = hasMatch(slotId, null, null, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Removes every expired entry and every used entry from the set, reporting code 1 or 2
     * respectively. Unused, unexpired entries stay. Removing while iterating is allowed because
     * ConcurrentSkipListSet iterators are weakly consistent.
     */
    public void purge(ConcurrentSkipListSet<LoaderEntry> loaders) {
        long start = System.currentTimeMillis();
        if (loaders == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927557L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean changed = false;
        int adType = -1;
        // Each loop pass records the entry's ad type, so onPoolEmptied receives the type of the
        // last visited entry.
        for (LoaderEntry entry : loaders) {
            AdLoader loader = entry.loader;
            adType = loader.getAdType();
            if (entry.isExpired()) {
                reportDiscard(loader, 1);
                // The related top is looked up before this entry is removed, so if this entry
                // heads one of the matching sets it can find itself.
                LoaderEntry related = findRelatedTop(entry);
                boolean removed = loaders.remove(entry);
                Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getConfigId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getUuid()
                        + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + loader.getPrice()
                        + IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + removed);
                AdLoader fallback = related != null ? related.loader : null;
                // The related top's loader is passed as the fallback, or null when none was found.
                handleLoaderDrop(entry.loader, fallback);
            } else {
                // Unused, unexpired entries are the only ones kept; continue skips changed for
                // them.
                if (!loader.isUsed()) {
                    continue;
                }
                reportDiscard(loader, 2);
                loaders.remove(entry);
            }
            changed = true;
        }
        // The hook runs only when this pass itself removed entries and left nothing; a set that
        // was already empty does not trigger it.
        if (changed && loaders.size() == 0) {
            onPoolEmptied(adType);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927557L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like hasReady but scoped to an app id and tag, which only matter when the slot is in match
     * mode.
     */
    public boolean hasReadyFor(String slotId, String cid, String tag) {
        long start = System.currentTimeMillis();
        boolean found = hasMatch(slotId, cid, tag, !isFeatureEnabled());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Adds a loaded, unused loader to a slot. The queue entry's flags decide the loader's mode and
     * whether the set is trimmed; the entry stored wraps getShowLoader(), not the loader passed
     * in. After optional trimming, queue indices are renumbered and the set is put back in the
     * map.
     */
    public void offer(String slotId, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A loader that has not finished loading is never added; in debug builds the rejection is
        // logged with its position id.
        boolean success = loader.isLoaded();
        String positionId = "";
        if (!success) {
            if (DebugFlags.isDebug()) {
                Logger.info(logTag2,
                        new StringBuilder()
                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{})).append(slotId)
                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        .append(loader.getUuid())
                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        .append(loader.getQueueEntry() != null ? loader.getQueueEntry().getPositionId() : positionId)
                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders already used are rejected as well, so the pool never takes in something that was
        // handed out.
        if (loader.isUsed()) {
            if (DebugFlags.isDebug()) {
                Logger.info(logTag2,
                        new StringBuilder()
                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{})).append(slotId)
                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{})).append(loader.getUuid())
                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                        .append(loader.getQueueEntry() != null ? loader.getQueueEntry().getPositionId() : positionId)
                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927559L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadController queueEntry = loader.getQueueEntry();
        boolean needPrune;
        // Mode table: auto refresh or the 1024 flag marks the loader exclusive and trims;
        // otherwise the 128 flag marks it cache-only without trimming, no pending display trims,
        // and pending display marks it keep-all without trimming. A loader with no queue entry is
        // always trimmed.
        if (queueEntry != null) {
            if (!queueEntry.isAutoRefresh() && !queueEntry.isBit1024Set()) {
                if (queueEntry.hasFlag128()) {
                    loader.markCacheOnly();
                    needPrune = false;
                } else if (!queueEntry.isPendingDisplay()) {
                    needPrune = true;
                } else {
                    loader.markKeepAll();
                    needPrune = false;
                }
            } else {
                loader.markExclusive();
                needPrune = true;
            }
        } else {
            needPrune = true;
        }
        // The entry wraps this show loader, which may be a different object from loader;
        // removeLoader must therefore be given that show loader for its identity fallback to find
        // the entry.
        AdLoader realLoader = loader.getShowLoader();
        ConcurrentSkipListSet<LoaderEntry> loaders;
        // If the key exists but no set comes back, a new set is made here and put into the map
        // only by the final put below.
        if (loaderSets.containsKey(slotId)) {
            loaders = loaderSets.get(slotId);
            if (loaders == null) {
                loaders = new ConcurrentSkipListSet<>();
            }
        } else {
            loaders = new ConcurrentSkipListSet<>();
            loaderSets.put(slotId, loaders);
        }
        // The new entry's creation time is taken now, which feeds expiry, the time tie-breaks and
        // the age shown in debug logs.
        loaders.add(LoaderEntry.createNow(realLoader));
        if (DebugFlags.isDebug()) {
            Logger.info(logTag2,
                    new StringBuilder()
                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{})).append(slotId)
                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{})).append(realLoader.getUuid())
                    .append(IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{})).append(realLoader.getPrice())
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .append(realLoader.getQueueEntry() != null ? realLoader.getQueueEntry().getPositionId() : positionId)
                    .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    .toString());
        }
        // Trimming uses the original loader, not the show loader, as the reference whose queue
        // entry receives overflow.
        if (needPrune) {
            pruneToLimit(loaders, loader);
        }
        // Indices start at 1 when the queue entry has flag 4 and the loader has a next loader, so
        // index 0 is left free; otherwise they start at 0. Renumbering follows trimming so removed
        // entries leave no gaps.
        reindex(loaders, queueEntry != null && queueEntry.hasFlag4() && loader.getNextLoader() != null ? 1 : 0);
        // Putting the set back makes sure the slot maps to it even when it was created above for a
        // key that returned no set.
        loaderSets.put(slotId, loaders);
        if (DebugFlags.isDebug()) {
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{},
                    new byte[]{}) + slotId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    + loaders.toString());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view; sets added or remapped later show up through it, and
     * changes to the sets change the pool.
     */
    public Collection<? extends SortedSet<LoaderEntry>> allSets() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> collection = loaderSets.values();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Same as getEntries without purging, so expired and used entries may still be in the returned
     * live set.
     */
    public Set<LoaderEntry> getSet(String owner) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(owner, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927559L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Returns an array of two loaders for the slot, either of which may be null. It takes up to
     * two usable entries in set order, then uses pickBestEntry to swap in a better-matching
     * equal-priced loader. Unless isCacheEnabled() is true, every returned loader is marked used.
     */
    public AdLoader[] takeTwo(AdConfig2 adConfig2) {
        long start = System.currentTimeMillis();
        String slotId = adConfig2.getSlotId();
        boolean isPreview = adConfig2.isCacheEnabled();
        String cid = adConfig2.getAppId();
        String tag = adConfig2.getTag();
        AdLoader currentLoader = adConfig2.getLoader();
        boolean isTestMode = adConfig2.isTestMode();
        // The array is returned even on early exits, so callers get two nulls rather than null
        // itself.
        AdLoader[] result = new AdLoader[2];
        if (!loaderSets.containsKey(slotId)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927558L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        ConcurrentSkipListSet<LoaderEntry> loaders = loaderSets.get(slotId);
        LoaderEntry lastPicked;
        int pickedCount;
        if (loaders != null && !loaders.isEmpty()) {
            purge(loaders);
            if (loaders.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927558L) {
                    System.out.println(elapsed
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            Iterator<LoaderEntry> iterator = loaders.iterator();
            Logger.info(logTag2,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            boolean matchMode = slotId.startsWith(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isInWhitelist(cid);
            int index = 0;
            pickedCount = 0;
            lastPicked = null;
            // Entries removed or skipped along the way do not count toward the two; the loop runs
            // until two are picked or the set runs out.
            while (iterator.hasNext() && index < 2) {
                Logger.info(logTag2,
                        IIi1Ill.li1llI1ll(new byte[]{},
                        new byte[]{}) + index);
                LoaderEntry entry = iterator.next();
                AdLoader loader = entry.loader;
                if (!matchMode || (!TextUtils.isEmpty(loader.getConfigId()) && loader.getConfigId().equals(cid)
                        || !TextUtils.isEmpty(loader.getSourceTag()) && loader.getSourceTag().equals(tag))) {
                    // Unlike take, expired entries here are removed without reportDiscard, and
                    // used entries below are removed without any report.
                    if (entry.isExpired()) {
                        if (DebugFlags.isDebug()) {
                            if (isPreview) {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                        handleLoaderDrop(loader, null);
                    } else if (loader.isUsed()) {
                        if (DebugFlags.isDebug()) {
                            if (isPreview) {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        iterator.remove();
                    } else if (isTestMode && AdLoaderCache5.isInCooldown(loader)) {
                        // A cooled-down loader is skipped; a code 1 event is sent unless it is the
                        // caller's own loader, which is only logged.
                        Logger.debugChunked(logTag2,
                                IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}) + slotId + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}) + loader.getUuid()
                                + IIi1Ill.li1llI1ll(new byte[]{},
                                new byte[]{}) + loader.getAdType()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSourceId()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        // Unlike take, the caller's loader gets no deferred report if another
                        // loader is returned instead.
                        if (currentLoader != null && loader == currentLoader) {
                            Logger.debugChunked(IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}),
                                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                    + loader.getConfigId() + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + loader.getUuid()
                                    + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}));
                        } else {
                            EventReporter5.reportWithCode(loader.getStatistics(), 1);
                        }
                    } else {
                        if (DebugFlags.isDebug()) {
                            if (isPreview) {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            } else {
                                Logger.info(logTag2,
                                        new StringBuilder()
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).append(slotId)
                                        .append(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                        .append(loader.getUuid())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{}))
                                        .append(loader.getQueueEntry() == null ? "" : loader.getQueueEntry().getPositionId())
                                        .append(IIi1Ill.li1llI1ll(new byte[]{},
                                        new byte[]{})).toString());
                            }
                        }
                        if (DebugFlags.isDebug()) {
                            Logger.info(logTag2,
                                    IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + slotId
                                    + IIi1Ill.li1llI1ll(new byte[]{},
                                    new byte[]{}) + loaders.toString());
                        }
                        // Each picked loader's statistics price is set to -1.0 before the array is
                        // finished, even if pickBestEntry later replaces it.
                        loader.getStatistics().setPrice(-1.0);
                        pickedCount = index + 1;
                        result[index] = loader;
                        index = pickedCount;
                        lastPicked = entry;
                    }
                }
            }
        } else {
            pickedCount = 0;
            lastPicked = null;
        }
        // pickBestEntry starts from the last picked entry; the picked loaders are not yet marked
        // used, so they can still appear among its candidates.
        if (pickedCount > 0 && (!TextUtils.isEmpty(cid) || !TextUtils.isEmpty(tag))) {
            AdLoader best = pickBestEntry(adConfig2, lastPicked, loaders).loader;
            // Example with two picks: if best is neither and both prices are 5.0, the result
            // becomes best then first and second is dropped; with prices 5.0 and 3.0 it becomes
            // first then best. If best is the second and prices are equal, the two are swapped.
            if (pickedCount == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (best != first && best != second) {
                    if (first.getPrice() == second.getPrice()) {
                        result[0] = best;
                        result[1] = first;
                    } else {
                        result[1] = best;
                    }
                } else if (first.getPrice() == second.getPrice() && second == best) {
                    // Swapping puts the better-matching loader first when both share a price.
                    AdLoader swap = result[0];
                    result[0] = result[1];
                    result[1] = swap;
                }
            } else {
                // With one pick the best match replaces it, which is the same loader when no
                // equal-priced alternative exists.
                result[0] = best;
            }
        }
        // Marking happens after all replacements, so exactly the returned loaders are marked used,
        // and a loader that was picked then swapped out stays unused.
        if (!isPreview) {
            for (int i = 0; i < 2; i++) {
                AdLoader picked = result[i];
                if (picked != null) {
                    picked.markUsed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927558L) {
            System.out.println(elapsed
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The field initializer has already set the base tag, so the suffix is appended to it, giving
     * each pool instance its own log tag.
     */
    public AdLoaderPool(String suffix) {
        logTag2 = logTag2
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + suffix;
    }

    /**
     * Holds one shared instance each of the cache, queue factory, store and registry, created when
     * the class is initialized; the private constructor prevents instances of the holder itself.
     */
    public static class ServiceLocator {
        /**
         * These instances use no-argument constructors, so they carry no name, unlike the ones
         * built by the create methods.
         */
        private static final LoaderCache CACHE = new AdLoaderCache4();
        private static final AdQueueFactory QUEUE = new AdLoaderCache();
        private static final AdLoaderStore STORE = new AdLoaderCache2();
        private static final AdLoaderStore2 REGISTRY = new AdLoaderCache3();

        private ServiceLocator() {}

        /**
         * Returns the shared cache instance; every caller, including AdLoaderPool.getPoolFactory,
         * gets the same object.
         */
        public static LoaderCache getPoolFactory() {
            long start = System.currentTimeMillis();
            LoaderCache cache = CACHE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927556L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return cache;
        }

        public static AdLoaderStore2 getRegistry() {
            long start = System.currentTimeMillis();
            AdLoaderStore2 registry = REGISTRY;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927556L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return registry;
        }

        public static AdLoaderStore getStore() {
            long start = System.currentTimeMillis();
            AdLoaderStore store = STORE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927556L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return store;
        }

        public static AdQueueFactory getQueue() {
            long start = System.currentTimeMillis();
            AdQueueFactory queue = QUEUE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927556L) {
                System.out.println(elapsed
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return queue;
        }
    }
}
