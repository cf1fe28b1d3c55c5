/*
 * Runs one node of a chain of ad loaders: it picks a loader for the node, replaces one that is
 * still loading or expired, and either shows an ad through it or passes the request to the next
 * node. showAd hands off to the static loadAndShow, which reads and rewrites the node's loader
 * list through findLoader, insertLoader and detachLogged. Along the way it also updates the node's
 * changed flag and log buffer, and reports failures to the node's listener. isSupported walks the
 * same chain to say whether a usable loader exists, replacing a stale front loader and checking
 * again. The showAd, isSupported and loadAndShow methods time their own run and print the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 瀑布流广告控制器
 */
public class WaterfallAdController extends AdChainNode {

    /**
     * Builds logPrefix from decoded fragments placed around unitId, the settings summary and
     * priority. unitId and priority are read after super(settings) returns, so they hold whatever
     * the superclass constructor left in them.
     */
    public WaterfallAdController(Settings2 settings) {
        super(settings);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + settings.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest priority, then weight, then sequence.
    private static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        long start_t = System.currentTimeMillis();

        AdLoader bestLoader = null;

        // Makes a single pass in which the first element seeds bestLoader and each later one
        // replaces it only when strictly better. On a full tie of priority, weight and sequence
        // the earlier loader stays, and an empty list returns null. Example: A(priority 2, weight
        // 5, sequence 1), B(2, 5, 3), C(1, 9, 9) gives A, then B (same priority and weight, larger
        // sequence), and C loses on priority despite its weight.
        for (AdLoader loader : loaderList) {
            if (bestLoader == null) {
                bestLoader = loader;
                continue;
            }

            if (bestLoader.getPriority() == loader.getPriority()) {
                if (bestLoader.getWeight() == loader.getWeight()) {
                    if (bestLoader.getSequence() < loader.getSequence()) {
                        bestLoader = loader;
                    }
                } else if (bestLoader.getWeight() < loader.getWeight()) {
                    bestLoader = loader;
                }
            } else if (bestLoader.getPriority() < loader.getPriority()) {
                bestLoader = loader;
            }
        }

        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // check closes each return path of the methods below.
        long cost = System.currentTimeMillis() - start_t;
        if (cost > 1716189927531L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bestLoader;
    }

    public static void loadAndShow(AdChainNode node, Activity activity, int index) {
        long start_t = System.currentTimeMillis();

        Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // firstLoader and bestLoader are both taken before anything is inserted, so bestLoader
        // comes from the list as it stood on entry. The source report runs whenever that list is
        // non-empty, whichever branch follows.
        AdLoader firstLoader = node.findLoader(true);
        AdLoader bestLoader = selectBestLoader(node.loaders);
        if (node.loaders.size() > 0) {
            node.getSource().reportToLoader(node.sourceKey);
        }

        if (firstLoader == null) {
            // With no loader on the node, the first entry of the selector's result is adopted.
            // Marking changed and inserting it lets the rest of the method treat it like a loader
            // that was already present. An empty array leaves firstLoader null, which sends
            // control to the next node or to the failure report at the end.
            AdLoader[] selectLoaders = AdLoaderSelector.selectBestLoaders(node.unitId, node.source, null, true, false);
            firstLoader = selectLoaders.length > 0 ? selectLoaders[0] : null;

            if (firstLoader != null) {
                node.changed = true;
                node.insertLoader(firstLoader);

            } else {
                Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        if (firstLoader != null) {
            firstLoader.setOwner(node);

            Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            boolean i_is_loading = firstLoader.isLoading();
            boolean i_is_expired = LoaderEntry.checkExpired(firstLoader);
            // A loader that is loading or expired is not shown, so a replacement is sought. The
            // first choice is the best loader from the entry list, which is removed from
            // node.loaders. Otherwise firstLoader is detached and a source loader is fetched with
            // its prioritized flag; a source loader identical to firstLoader does not count as a
            // replacement.
            if (i_is_loading || i_is_expired) {
                // lootstr records which of the two states applied and is reused in both the
                // failure reason and the 503 status message.
                String lootstr = i_is_loading ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(node.logTag, node.logPrefix + lootstr + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName());

                if (bestLoader != null) {
                    node.loaders.remove(bestLoader);
                    Logger.infoWithFile(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName(), node.sorted);

                } else {
                    node.detachLogged(firstLoader, false);
                    bestLoader = node.getSourceLoader(firstLoader.isPrioritized(), true);
                    if (bestLoader == firstLoader) {
                        bestLoader = null;
                    }
                    if (bestLoader != null) {
                        Logger.infoWithFile(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName(), node.sorted);
                    }
                }
                // With a replacement, firstLoader is detached, the replacement inserted and
                // node.showAd called again, which for a WaterfallAdController node re-enters
                // loadAndShow with the new loader in place. Without one, firstLoader's failure is
                // handled and the listener gets status 503.
                if (bestLoader != null) {
                    Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName());

                    node.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.detachLogged(firstLoader, false);

                    node.insertLoader(bestLoader);

                    node.showAd(activity, index);

                } else {
                    Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    firstLoader.handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + lootstr);

                    if (node.listener != null) {
                        node.listener.onFailed(new StatusInfo(503, lootstr));
                    }
                }

                long cost = System.currentTimeMillis() - start_t;
                if (cost > 1716189927531L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Returning here means the show path below runs only for a loader that is neither
                // loading nor expired.
                return;
            }
            Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName());

            // hasConfig is passed on to findLoaders or wrapLoader, whichever mode applies.
            boolean hasConfig = AdLoaderCache5.hasConfig(firstLoader);

            AdLoader showLoader = null;
            AdLoader loadLoader = null;
            // In auto-refresh mode findLoaders returns a pair: index 0 (checked for null below) is
            // the loader to show, and index 1 is the loader handed to loadWithFallback.
            if (node.autoRefresh) {
                AdLoader[] babyLoaders = node.findLoaders(firstLoader, hasConfig);
                showLoader = babyLoaders[0];
                loadLoader = babyLoaders[1];

                // A separate show loader takes firstLoader's place in the node. A cached
                // firstLoader is recycled; an uncached one is recorded under sourceKey and
                // reported to the source. A cooldown event with index 1 is reported if firstLoader
                // is in cooldown.
                if (showLoader != null) {
                    if (firstLoader.isCached()) {
                        firstLoader.recycle();
                    }
                    node.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.detachLogged(firstLoader, false);
                    node.insertLoader(showLoader);

                    if (!firstLoader.isCached()) {
                        node.recordLoader(node.sourceKey, firstLoader);
                        node.getSource().reportToLoader(node.sourceKey);
                    }

                    if (AdLoaderCache5.isInCooldown(firstLoader)) {
                        EventReporter5.reportWithIndex(firstLoader.getPositionId(), 1);
                    }

                    Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Without a separate show loader, a firstLoader in cooldown ends the request.
                    // It is detached and recorded if not cached, or recycled if cached; then
                    // changed is cleared and the listener gets status -500. Outside cooldown,
                    // firstLoader itself is shown.
                    if (AdLoaderCache5.isInCooldown(firstLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.reportWithIndex(firstLoader.getPositionId(), 1);

                        if (!firstLoader.isCached()) {
                            node.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            node.detachLogged(firstLoader, false);
                            node.recordLoader(node.sourceKey, firstLoader);
                            node.getSource().reportToLoader(node.sourceKey);
                        } else {
                            Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            firstLoader.recycle();
                        }

                        node.changed = false;
                        if (node.listener != null) {
                            node.listener.onFailed(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - start_t;
                        if (cost > 1716189927531L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;

                    } else {
                        Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showLoader = firstLoader;
                    }
                }

                // Loading with fallback happens only when a source exists and does not skip
                // showLoader by eCPM; the same pair of checks decides the show step below.
                if (node.getSource() != null && !node.getSource().shouldSkipByEcpm(null, showLoader)) {
                    AdLoadHelper.loadWithFallback(showLoader, firstLoader, loadLoader);
                }

            } else {
                // Without auto-refresh, wrapLoader supplies the show loader and there is no load
                // loader or loadWithFallback call. A successful swap here reports no cooldown
                // event, unlike the auto-refresh branch.
                showLoader = node.wrapLoader(firstLoader, hasConfig);
                if (showLoader != null) {
                    node.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    node.detachLogged(firstLoader, false);
                    node.insertLoader(showLoader);

                    if (!firstLoader.isCached()) {
                        node.recordLoader(node.sourceKey, firstLoader);
                        node.getSource().reportToLoader(node.sourceKey);
                    }

                    Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same cooldown failure handling as in the auto-refresh branch, ending with
                    // status -500 and an early return.
                    if (AdLoaderCache5.isInCooldown(firstLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        EventReporter5.reportWithIndex(firstLoader.getPositionId(), 1);

                        if (!firstLoader.isCached()) {
                            node.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            node.detachLogged(firstLoader, false);
                            node.recordLoader(node.sourceKey, firstLoader);
                            node.getSource().reportToLoader(node.sourceKey);
                        } else {
                            Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            firstLoader.recycle();
                        }

                        node.changed = false;
                        if (node.listener != null) {
                            node.listener.onFailed(new StatusInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long cost = System.currentTimeMillis() - start_t;
                        if (cost > 1716189927531L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;

                    } else {
                        Logger.debugChunked(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        showLoader = firstLoader;
                    }
                }
            }

            // With no source, or one that skips showLoader by eCPM, only the load result is
            // reported and nothing is shown. Otherwise I1ii builds the loader that is actually
            // shown from the node's context, source, tracker, placement and listener. That loader
            // is owned by this node before show is called.
            if (node.getSource() == null || node.getSource().shouldSkipByEcpm(null, showLoader)) {
                node.reportLoadResult(showLoader);

            } else {
                AdLoader babyLoader = showLoader.I1ii(node.context, node.getSource(), node.tracker,
                        node.placementId, node.listener);

                babyLoader.setOwner(node);
                babyLoader.show(activity, index);
            }

        } else {
            // No loader could be found, so the request moves down the chain to next. At the end of
            // the chain, changed is cleared and the request fails with 509 when the source has the
            // placement entry enabled, or 500 otherwise.
            if (node.next != null) {
                Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                node.next.showAd(activity, index);

            } else {
                Logger.info(node.logTag, node.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

                node.changed = false;

                int status;
                String msg;
                if (node.getSource().isEntryEnabled(node.placementId)) {
                    status = 509;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    status = 500;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                if (node.listener != null) {
                    node.listener.onFailed(new StatusInfo(status, msg));
                }
            }
        }

        long cost = System.currentTimeMillis() - start_t;
        if (cost > 1716189927531L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long start_t = System.currentTimeMillis();

        AdLoader sourceLoader = findLoader(true);
        if (sourceLoader != null) {
            // A loader counts as stale only if it is cached, shared or prioritized and also
            // loading or expired. For example, a cached expired loader is stale, while an expired
            // loader with none of the three flags still yields true.
            boolean conditionIsExpired = (sourceLoader.isCached() || sourceLoader.isShared() || sourceLoader.isPrioritized())
                    && (sourceLoader.isLoading() || LoaderEntry.checkExpired(sourceLoader));
            if (conditionIsExpired) {
                // A stale loader is replaced by getLoader with the same prioritized flag, and the
                // check recurses on the new front loader. With no replacement the answer is false.
                AdLoader fixSourceLoader = getLoader(sourceLoader.isPrioritized());
                if (fixSourceLoader != null) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fixSourceLoader.getLoaderName(), sorted);

                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLogged(sourceLoader, false);

                    insertLoader(fixSourceLoader);

                    boolean t = isSupported();
                    long cost = System.currentTimeMillis() - start_t;
                    if (cost > 1716189927531L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return t;
                }

                long cost = System.currentTimeMillis() - start_t;
                if (cost > 1716189927531L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            long cost = System.currentTimeMillis() - start_t;
            if (cost > 1716189927531L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // No loader on this node: the answer comes from next, or is false at the end of the chain.
        if (next != null) {
            boolean t = next.isSupported();
            long cost = System.currentTimeMillis() - start_t;
            if (cost > 1716189927531L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return t;
        }

        long cost = System.currentTimeMillis() - start_t;
        if (cost > 1716189927531L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long start_t = System.currentTimeMillis();

        // Runs the full selection and show flow with this node as the chain entry point.
        loadAndShow(this, activity, index);

        long cost = System.currentTimeMillis() - start_t;
        if (cost > 1716189927531L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
