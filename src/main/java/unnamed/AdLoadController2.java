/*
 * Runs ad loading for one placement over a chain of loaders. The Observer update entry routes slot
 * events: it stores the chain response, records a received price, or starts a selection pass on
 * the main thread (runLoadCycle when autoRefresh is set, selectAdLoader otherwise). A pass
 * compares loader prices with the response's first valid loader, the received price or a bid-limit
 * floor, inserts the winner, then sets hasShown and posts a loaded or failed notice to the
 * listener. Per-loader callbacks go to dispatchLoader or onLoadFinished, which rerun the pass once
 * the chain is ready. Delayed timeouts sit on two main-looper Handlers and are cancelled with
 * removeCallbacksAndMessages.
 */
package unnamed;
import java.util.Observable;
import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// --------------------------------------------------------------------------------
// 广告加载调度，管理加载器链与加载回调
// --------------------------------------------------------------------------------
public abstract  class AdLoadController2 extends AdCallback implements Observer {

    /**
     * Chain response last passed to onResponseReceived. Whether it is null decides canFallback
     * there, and refreshState and onAllLoadersFinished check its validity and reportEnabled flag
     * before asking the source for another ad.
     */
    public AdChainNode adResponse;

    // 加载流程状态标志
    public boolean enabled;
    /**
     * Set true once a result has been delivered or handed off, by finishLoading, show,
     * selectAdLoader's tail, and the cached-loader success path. Both selection passes and
     * onPriceReceived return early while it is true. Only finishLoad resets it to false, which
     * reopens selection for the next round.
     */
    public boolean hasShown;
    /**
     * True when the response was null or had no valid first loader. Because it is computed as
     * currentLoader == null, a false value means currentLoader was non-null when the response
     * arrived. When a pass finds no candidate, this flag makes it call show() instead of
     * reinserting currentLoader.
     */
    public boolean canFallback;
    /**
     * When true, the passes skip their chain-validity gates, dispatchLoader and onLoadFinished
     * only report and call finishIfReady, and processLoader zeroes the loader's ecpm before
     * routing it.
     */
    public boolean preloadEnabled;

    /**
     * The what code of messages sent by postLoaderMessage. That method and dispatchLoader's
     * removeMessages both use the literal 1, so the three must stay equal.
     */
    public static final int MSG_AD_LOADED = 1;
    public static final int STATUS_NONE = -1;
    /**
     * Delivers the delayed per-loader messages queued by postLoaderMessage on the main looper.
     * When a message fires before dispatchLoader sees the loader again, the loader's loadStates
     * entry flips from false to TRUE. An expired bidding loader in that TRUE state is then exposed
     * by dispatchLoader's expired branch.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Like most methods here, this one takes a wall-clock start and prints the elapsed
            // milliseconds only when they exceed a fixed constant. The check never changes what
            // the method returns or does.
            long t = System.currentTimeMillis();
            if (message.what == MSG_AD_LOADED) {
                // obj is the loader that postLoaderMessage attached with Message.obtain, so the
                // cast holds for every message of this what code.
                AdLoader loader = (AdLoader) message.obj;
                // Writes into loadStates, the map declared further down that dispatchLoader reads,
                // not into loadedStates.
                loadStates.put(loader, Boolean.TRUE);
                Logger.infoWithFile(AdLoadController2.this.logTag, AdLoadController2.this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadController2.this.sorted);
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1716189927504L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * Assigned only through setStrategy. onStart, onStop and dispatchLoader call it without a null
     * check, so it must be set before any loader callback or lifecycle call arrives.
     */
    private AdStrategy strategy;
    /**
     * Last price passed to onPriceReceived. The initial -1.0 means no price has arrived.
     * runLoadCycle compares against it only when it is zero or more.
     */
    private double bidPrice = -1.0;
    /**
     * Bidding loader whose load the selection pass started, with startCurrentLoader queued as its
     * timeout. runLoadCycle step 8 can also remember one here. onLoadFinished treats a finish of
     * exactly this loader specially, and startCurrentLoader hands it to finishLoad when the
     * timeout fires.
     */
    private AdLoader cachedLoader;
    private AdLoader previousLoader;
    /**
     * Set when the chosen loader is already loaded and bidding. selectAdLoader then tries to start
     * the cached loader. onAllLoadersFinished waits instead of requesting again while this is set
     * and isCanceled is false. Only the bid-limit rejection path in selectAdLoader clears it.
     */
    private boolean isLoading;
    private boolean hasStarted;
    /**
     * The response's first valid loader and the price benchmark that candidates must beat.
     * onResponseReceived leaves it unchanged when the response is null.
     */
    public AdLoader currentLoader;
    /**
     * Owner set by setOwner and read by getOwner. selectAdLoader reads its getResult() to compare
     * prices before a response has arrived, refreshState treats null as a reason to refresh, and
     * release cascades to it.
     */
    public AdCallback nextNode;
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

    public boolean isBlocked = false;
    /**
     * Caps isChainReady's walk at this many finished loaders.
     */
    private static final int DEFAULT_RETRY_LIMIT = 25;
    /**
     * Set by the two timeout tasks, startCurrentLoader and startLoader. While true,
     * selectAdLoader's validity gate is bypassed, and onLoadFinished records a successful cached
     * loader in loadersReady instead of delivering it.
     */
    public boolean isCaching;
    /**
     * One-shot guard for selectAndFinish. Once it is set, later calls return at once. No method
     * here resets it.
     */
    private boolean isCompleted = false;

    /**
     * Carries the delayed startLoader and startCurrentLoader tasks and the strategy timeout from
     * onStop. Many paths call removeCallbacksAndMessages(null) on it, which cancels every pending
     * task at once, not just one timeout.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes the settings to AdCallback. strategy stays null until setStrategy is called.
     */
    public AdLoadController2(Settings2 settings) {
        super(settings);
    }

    /**
     * Called from update when the response event arrives, after appendLog has copied the
     * response's log. It stores the node and marks enabled, which later switches both passes from
     * bid-price mode to price competition against currentLoader.
     */
    private void onResponseReceived(AdChainNode node) {
        long t = System.currentTimeMillis();
        this.adResponse = node;
        this.enabled = true;

        if (node == null) {
            // A null response allows fallback, so a pass with no candidate will deliver whatever
            // the head holds, or a failure, via show().
            this.canFallback = true;
        } else {
            this.currentLoader = node.getFirstValidLoader();
            // Example: a chain whose loaders are all invalid gives currentLoader null and
            // canFallback true. A chain with a valid first loader gives canFallback false.
            this.canFallback = currentLoader == null;
        }

        // 链路无效且未开启预加载时仅记录日志
        if (!isChainValid() && !preloadEnabled) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        } else {
            // The same autoRefresh split, runLoadCycle through scheduleLoad versus selectAdLoader
            // through runInBackground, is repeated in update and finishLoad, so both passes must
            // be kept in step when either changes.
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927506L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 链上（最多 DEFAULT_RETRY_LIMIT 个）加载器均已结束且无一成功时返回 true
    private boolean isChainReady() {
        // Only finished, failed loaders advance the walk and use up the cap. Any success or
        // unfinished loader returns false at once, and an empty chain returns true. Example:
        // [failed, failed, pending] returns false at the third node, while [failed, failed]
        // returns true. dispatchLoader uses a true result to call strategy.prepare.
        long t = System.currentTimeMillis();
        AdLoader node = this.head;
        int retry = DEFAULT_RETRY_LIMIT;
        while (node != null && retry > 0) {
            if (node.loadFinished) {
                if (node.loadSucceeded) {
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                retry--;
                node = node.getNextLoader();
            } else {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        // retry reaches zero when the cap cut the walk short or the chain held exactly that many
        // failures. Either way the method still returns true and only logs a stack trace when
        // logging is enabled.
        if (retry == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Final delivery step of runLoadCycle and onPriceReceived, run after the winner has been
     * inserted. The top loader is linked to currentLoader only when it is loaded or cached, and it
     * is marked used in every case.
     */
    private void finishLoading() {
        long t = System.currentTimeMillis();
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            if (topLoader.isLoaded() || topLoader.isCached()) {
                linkLoaders(topLoader, currentLoader);
            }
            topLoader.markUsed();
        }

        String topInfo = topLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topInfo, sorted);

        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        // Runs before hasShown is set below, so onAllLoadersFinished still sees hasShown false and
        // cannot take its shown-and-request branch from here.
        onAllLoadersFinished();

        tryFill(topLoader);

        // The top loader is read again after tryFill, and the second log line shows that head.
        AdLoader postFill = getTopLoader();
        topInfo = postFill != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postFill.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topInfo, sorted);

        // onLoadSuccess is posted to the main thread rather than called, so it runs after hasShown
        // is set and after the source report below.
        ThreadUtils3.postOnMainThread(this::onLoadSuccess);

        // From here until finishLoad resets it, passes and price events for this controller return
        // early.
        hasShown = true;
        if (source != null) {
            source.reportToLoader(sourceKey);
        }

        AdLoader logLoader = getTopLoader();
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (logLoader != null ? logLoader.getPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927505L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by show() when a top loader exists. It only logs and notifies the listener and does not
     * touch source logs, unlike the no-argument overload.
     */
    private void notifyAdLoaded(AdLoader node) {
        long t = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716189927506L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Set true only by finishLoad. While true, selectAdLoader does not search for a candidate, and
     * onAllLoadersFinished no longer waits on isLoading.
     */
    private boolean isCanceled;
    /**
     * Bidding loader started by the bid-limit branch of selectAdLoader, with startLoader queued as
     * its timeout. onLoadFinished clears it and cancels the timeout when that loader succeeds.
     */
    private AdLoader pendingLoader;
    /**
     * Selection pass used when autoRefresh is off. After a delivery it only hands currentLoader
     * back to its owner. Otherwise it picks the best valid loader, weighs it against the owner's
     * known results when no response exists, then applies the bid-limit floor and price
     * competition with currentLoader. It then runs selectAndFinish and either starts a cached
     * bidding loader with a timeout or delivers the head through reportLoaded.
     */
    private void selectAdLoader() {
        long enter = System.currentTimeMillis();
        if (hasShown) {
            if (currentLoader != null) {
                AdLoader cur = getTopLoader();
                // Nothing to hand back when currentLoader already heads this chain.
                if (cur != null && cur == currentLoader) {
                    long out = System.currentTimeMillis();
                    if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return ;
                } else if (currentLoader.getOwner() != null) {
                    currentLoader.getOwner().recordLoader(sourceKey, currentLoader);
                    if (currentLoader.getController() != null) {
                        currentLoader.getController().reportToLoader(sourceKey);
                    }
                }
            }
            long out = System.currentTimeMillis();
            if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ;
        }
        // Unlike runLoadCycle, isCaching also lets the pass through, so a run started by a timeout
        // proceeds even on an invalid chain.
        if (!preloadEnabled && !isCaching && !isChainValid()) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            long out = System.currentTimeMillis();
            if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ;
        }
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After finishLoad, isCanceled forces topLoader to null, so the pass goes straight to the
        // no-candidate branch near the end.
        AdLoader topLoader = isCanceled ? null : findBestValidLoader();
        if (topLoader == null)
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})); else
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPrice());
        AdLoader winner = null;
        boolean useStrategyLoader;
        // enabled is false until a response arrives. The candidate is then judged against the
        // owner node's recorded best success and first loader.
        if (!enabled) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // compare against the results already known to the next node
            if (topLoader != null && nextNode != null) {
                AdResult result = nextNode.getResult();
                AdLoader bestSuccessLoader = result.topLoader;
                AdLoader bestFailLoader = result.firstLoader;
                // Example: myEcpm 3.0 against a best success of 2.5 sets winner to that success
                // and continues. myEcpm 2.0 against 2.5 stops the pass if that loader succeeded,
                // and falls back to comparing with the first loader otherwise.
                double myEcpm = topLoader.getEcpm();
                if (bestSuccessLoader != null) {
                    double bestEcpm = bestSuccessLoader.getEcpm();
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestSuccessLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
                    if (myEcpm >= bestEcpm) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = bestSuccessLoader;
                        useStrategyLoader = true;
                    } else if (bestSuccessLoader.loadSucceeded) {
                        winner = null;
                        useStrategyLoader = false;
                    } else if (bestFailLoader == null) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = null;
                        useStrategyLoader = true;
                    } else {
                        double failEcpm = bestFailLoader.getEcpm();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFailLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + failEcpm);
                        // Ties favour continuing, since the comparison is greater-or-equal.
                        if (myEcpm >= failEcpm) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            winner = bestFailLoader;
                            useStrategyLoader = true;
                        } else {
                            winner = null;
                            useStrategyLoader = false;
                        }
                    }
                } else if (bestFailLoader != null) {
                    double failEcpm = bestFailLoader.getEcpm();
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFailLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + failEcpm);
                    if (myEcpm >= failEcpm) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        winner = bestFailLoader;
                        useStrategyLoader = true;
                    } else {
                        winner = null;
                        useStrategyLoader = false;
                    }
                } else {
                    winner = null;
                    useStrategyLoader = false;
                }
            } else {
                winner = null;
                useStrategyLoader = false;
            }
            // Returning here leaves selection to a later trigger such as a loader callback or the
            // response event.
            if (!useStrategyLoader) {
                long out = System.currentTimeMillis();
                if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
        } else {
            // Once a response exists, the owner comparison is skipped and no strategy winner is
            // used.
            useStrategyLoader = false;
            winner = null;
        }
        if (topLoader != null) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // Without source auto-refresh, price competition always runs. With auto-refresh it
            // runs only when the candidate clears the bid limit, see the else branch below. A null
            // limit also counts as cleared.
            boolean isOldShowRunning = !source.isAutoRefresh();
            boolean isAutoRefresh = source.isAutoRefresh();
            Double bidLimitEcpm = source.getBidLimitEcpm();
            if (isAutoRefresh) {
                // Example: limit 5.0 and candidate price 3.0 rejects the candidate. Loaded bidding
                // loaders and finished successes reached through getNext are told they lost, the
                // head is cleared, isLoading is cleared, and currentLoader is detached from its
                // owner and inserted here.
                if (bidLimitEcpm != null && topLoader.getPrice() < bidLimitEcpm) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader next = topLoader;
                    while (next != null) {
                        if (next.isLoaded()) {
                            if (next.isBidding()) {
                                next.notifyLoss(topLoader);
                            } else if (next.loadFinished && next.loadSucceeded) {
                                next.notifyLoss(topLoader);
                            }
                        }
                        next = next.getNext();
                    }
                    clearHead(false);
                    changed = true;
                    isLoading = false;
                    if (currentLoader != null) {
                        AdCallback cur = currentLoader.getOwner();
                        if (cur != null) {
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cur.detachLogged(currentLoader, false);
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), sorted);
                    isOldShowRunning = true;
                }
            }
            if (isOldShowRunning) {
                // Price competition runs when there is no strategy winner and either no response
                // exists or fallback is off. currentLoader is dereferenced here, so it must be
                // non-null on this path.
                if (!useStrategyLoader && (!enabled || !canFallback)) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice(), sorted);
                    if (topLoader.getPrice() >= currentLoader.getPrice()) {
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        // Example: top 4.0, current 3.0 and next 3.5 binds the next loader. With
                        // next 2.0, or no next loader, top is bound to currentLoader.
                        AdLoader newLoader = findNextLoader(topLoader);
                        topLoader.bindLoader(newLoader == null || !(newLoader.getPrice() > currentLoader.getPrice()) ? currentLoader : newLoader);
                        // A loaded bidding winner makes the pass try to start the cached loader
                        // after selectAndFinish.
                        if (topLoader.isLoaded() && topLoader.isBidding()) {
                            isLoading = true;
                        }
                        insertLoader(topLoader);
                    } else {
                        // currentLoader outprices the candidate and becomes the inserted loader.
                        // Before that, with auto-refresh and a candidate at or above the limit,
                        // the candidate is detached and unbound and either started or delivered.
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        changed = true;
                        if (source.isAutoRefresh() && source.getBidLimitEcpm() != null
                                && topLoader.getEcpm() >= source.getBidLimitEcpm()) {
                            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getBidLimitEcpm(), sorted);
                            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLogged(topLoader, false);
                            topLoader.bindLoader(null);
                            if (topLoader.isBidding()) {
                                if (!topLoader.loadSucceeded) {
                                    hasShown = true;
                                    pendingLoader = topLoader;
                                    // The timeout is queued before startLoad is called, so a
                                    // completion arriving during or after startLoad finds it
                                    // queued and can cancel it. If the timeout fires first,
                                    // startLoader passes topLoader to finishLoad.
                                    mainHandler.postDelayed(() -> startLoader(topLoader), timestamp);
                                    ((AbstractBiddingLoader) topLoader).startLoad();
                                }
                            } else if (topLoader.loadSucceeded) {
                                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                                recordLoader(sourceKey, topLoader);
                                notifyAdLoaded(topLoader);
                            }
                        }
                        if (currentLoader != null) {
                            AdCallback cur = currentLoader.getOwner();
                            if (cur != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                cur.detachLogged(currentLoader, false);
                            }
                        }
                        insertLoader(currentLoader);
                    }
                } else {
                    // Path for a strategy winner, or a response with fallback allowed. The winner
                    // is bound only if it finished successfully and outprices the next candidate.
                    // Example: winner 5.0 and next 4.0 binds the winner. Next 6.0, or an
                    // unfinished winner, binds the next candidate, which may be null.
                    if (useStrategyLoader)
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    if (enabled && canFallback)
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                    AdLoader newLoader = findNextLoader(topLoader);
                    topLoader.bindLoader(winner == null || !winner.loadFinished || !winner.loadSucceeded || newLoader != null && !(winner.getPrice() > newLoader.getPrice()) ? newLoader : winner);
                    if (topLoader.isLoaded() && topLoader.isBidding()) {
                        isLoading = true;
                    }
                    insertLoader(topLoader);
                }
            }
        } else {
            // No candidate. With fallback, show() delivers the current head or reports failure,
            // and the pass ends. Without it, currentLoader is detached from its owner and
            // inserted.
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            if (canFallback) {
                show();
                long out = System.currentTimeMillis();
                if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, sorted);
            changed = true;
            if (currentLoader != null) {
                AdCallback cur = currentLoader.getOwner();
                if (cur != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cur.detachLogged(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }
        // Settles any bidding winner once per controller, before the cached-loader check reads the
        // chain again.
        selectAndFinish();
        if (isLoading) {
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            // getCachedLoader yields null whenever changed is false, so the warning below marks a
            // loading state with no change to act on.
            AdLoader loader = getCachedLoader();
            if (loader == null) {
                if (!changed) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                loader.markUsed();
            }
            // An unfinished loaded bidding loader is started here with startCurrentLoader queued
            // after timestamp ms. hasShown is set so intervening passes return early, and the
            // method returns without delivering. The outcome then comes from onLoadFinished or
            // from the timeout.
            if (loader instanceof AbstractBiddingLoader && loader.isLoaded() && loader.isBidding() && !loader.loadSucceeded) {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                cachedLoader = loader;
                hasShown = true;
                mainHandler.postDelayed(() -> {
                    startCurrentLoader();
                }, timestamp);
                ((AbstractBiddingLoader) cachedLoader).startLoad();
                cachedLoader.getStatistics().setStartTime(SystemClock.uptimeMillis());
                long out = System.currentTimeMillis();
                if (out - enter <= 1716189927506L) return ;
                System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
            }
        }
        // Same closing sequence as finishLoading, except that reportLoaded is posted instead of
        // onLoadSuccess.
        AdLoader headLoader = getTopLoader();
        if (headLoader != null) {
            if (headLoader.isLoaded() || headLoader.isCached()) {
                linkLoaders(headLoader, currentLoader);
            }
            headLoader.markUsed();
        }
        onAllLoadersFinished();
        String msg = headLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, sorted);
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        tryFill(headLoader);
        AdLoader cur = getTopLoader();
        String text = cur != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + text, sorted);
        ThreadUtils3.postOnMainThread(this::reportLoaded);
        hasShown = true;
        if (this.source != null) {
            this.source.reportToLoader(sourceKey);
        }
        long out = System.currentTimeMillis();
        if (out - enter > 1716189927506L) System.out.println((out - enter) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 核心加载循环，决定何时展示、何时切换或继续加载
     */
    private void runLoadCycle() {
        // Selection pass used when autoRefresh is on, scheduled by scheduleLoad. Without a
        // response it only accepts a loader that meets the received bid price. With a response it
        // lets currentLoader win when it strictly outprices the best valid loader. Otherwise it
        // waits for the chain to be ready and compares the best loaded loader with currentLoader.
        // Every path that does not return early ends in finishLoading.
        long uuid = System.currentTimeMillis();
        // 1. 广告已展示，释放 Source 后退出
        if (this.hasShown) {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (getSource() != null) {
                getSource().reportToLoader(sourceKey);
            }

            long time1 = System.currentTimeMillis() - uuid;
            if (time1>1716189927506L){
                System.out.println(time1 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 非预加载模式，且链路无效，则无需继续调度
        if (!preloadEnabled && !isChainValid()) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            long time2 = System.currentTimeMillis() - uuid;
            if (time2>1716189927506L){
                System.out.println(time2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 3. 广告选择：获取当前有效 + 全局最佳
        AdLoader bestValid = findBestValidLoader();
        AdLoader bestGlobal = findBestLoader();

        if (bestGlobal == null) {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    bestGlobal.getPositionId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestGlobal.getEcpm());
        }

        boolean hasBetterLoaded = false;
        boolean hasHigherPriority = false;

        // Example: bidPrice 2.0 and bestGlobal ecpm 2.5 accept bestGlobal at step 5. With bidPrice
        // still -1.0, or bestGlobal 1.5, the pass returns. So without a response the code below is
        // reached only through step 5.
        if (!this.enabled) {
            // 只有最佳节点出价 ≥ bidPrice 时才采用，否则退出
            Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (bidPrice >= 0 && bestGlobal != null) {
                double newPrice = bestGlobal.getEcpm();
                if (newPrice >= bidPrice) {
                    hasBetterLoaded = true;
                    Logger.info(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newPrice
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bidPrice
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            if (!hasBetterLoaded) {
                Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long time3 = System.currentTimeMillis() - uuid;
                if (time3>1716189927506L){
                    System.out.println(time3 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // 比较当前节点与最佳有效节点的出价
            hasHigherPriority = bestValid != null && !canFallback &&
                    currentLoader.getEcpm() > bestValid.getEcpm();

            if (hasHigherPriority) {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        currentLoader.getEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestValid.getEcpm()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            } else if (bestValid == null) {
                Logger.debugChunked(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        // 4. 当前节点更优：从原链路摘下后重新插入
        if (hasHigherPriority) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    currentLoader.getEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bestValid.getEcpm()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            changed = true;
            AdCallback parent = currentLoader.getOwner();
            if (parent != null) {
                log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                parent.detachLogged(currentLoader, false);
            }
            insertLoader(currentLoader);
        }
        // 5. 出价达到门槛，采用最佳节点
        else if (hasBetterLoaded) {
            if (bestGlobal.isLoaded() && bestGlobal.isBidding()) {
                this.isLoading = true;
            }
            insertLoader(bestGlobal);
        }
        // 6. 链路未就绪且非预加载，退出
        else if (!(isChainReady2() || preloadEnabled)) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            long time6 = System.currentTimeMillis() - uuid;
            if (time6>1716189927506L){
                System.out.println(time6 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 7. 有可用节点：允许降级时直接采用，否则按出价择优
        else if (bestGlobal != null) {
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            if (this.enabled && this.canFallback) {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                if (bestGlobal.isLoaded() && bestGlobal.isBidding()) {
                    this.isLoading = true;
                }
                insertLoader(bestGlobal);
            }
            else {
                Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                        bestGlobal.getEcpm() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.sorted);
                if (bestGlobal.getEcpm() >= this.currentLoader.getEcpm()) {
                    Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                    if (bestGlobal.isLoaded() && bestGlobal.isBidding()) {
                        this.isLoading = true;
                    }
                    insertLoader(bestGlobal);
                }
                else {
                    Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
                    changed = true;
                    if (currentLoader != null) {
                        AdCallback parent = currentLoader.getOwner();
                        if (null != parent) {
                            log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            parent.detachLogged(currentLoader, false);
                        }
                    }
                    insertLoader(currentLoader);
                }
            }
        } else {
            // 没有可用节点
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sorted);
            // 7.1 允许降级则重新开始加载并退出
            if (canFallback) {
                show();
                long time7 = System.currentTimeMillis() - uuid;
                if (time7>1716189927506L){
                    System.out.println(time7 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 7.2 否则重新插入当前节点
            Logger.infoWithFile(logTag, logPrefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.unitId, this.sorted);
            changed = true;
            if (currentLoader != null) {
                AdCallback parent = currentLoader.getOwner();
                if (null != parent) {
                    log.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    parent.detachLogged(currentLoader, false);
                }
            }
            insertLoader(currentLoader);
        }
        // 8. 本轮采用了已加载的竞价节点时，刷新缓存Loader
        if (isLoading) {
            changed = findBestLoader() != null;

            AdLoader bestCached = getCachedLoader();
            if (bestCached instanceof AbstractBiddingLoader && bestCached.isLoaded() && bestCached.isBidding()) {
                this.cachedLoader = bestCached;
            }
        }

        finishLoading();
        long time9 = System.currentTimeMillis() - uuid;
        if (time9>1716189927506L){
            System.out.println(time9 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }
    private static final int DEFAULT_COUNT = 25;

    /**
     * Posted from onLoadFinished when the cached loader succeeds. The top loader's details go to
     * the source log only when both source and a top loader exist, and the listener is notified
     * even with no top loader.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        if (source != null) {
            AdLoader loader = getTopLoader();
            if (loader != null) {
                source.appendLog(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getInfo().getCode());
                source.appendLog(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getState());
                source.appendLog(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                source.appendLog(Decrypt.decrypt(new byte[]{}, new byte[]{}) + source.isEnabled());
                source.appendLog(Decrypt.decrypt(new byte[]{}, new byte[]{}) + loader.getLoaderName());
            }
        }
        if (listener != null) {
            AdLoader loader = getTopLoader();
            String label = loader != null ? loader.getLoaderName() : "";
            Logger.infoWithFile(logTag,
                    logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}) + label
                            + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, posted by update for the price event, and forwards only the event's
     * price.
     */
    private void processUpdate(AdSlotConfig evt) {
        long start = System.currentTimeMillis();
        onPriceReceived(evt.price);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout task queued by selectAdLoader for cachedLoader. Setting isCaching first means a late
     * finish of that loader is recorded in loadersReady rather than delivered. finishLoad then
     * makes it head and reruns selection.
     */
    private void startCurrentLoader() {
        long start = System.currentTimeMillis();
        isCaching = true;

        Logger.infoWithFile(logTag, logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
        finishLoad(cachedLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout task for the loader started by the bid-limit branch. It behaves like
     * startCurrentLoader but takes the loader from the lambda instead of cachedLoader.
     */
    private void startLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        isCaching = true;

        Logger.infoWithFile(logTag, logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}), sorted);
        finishLoad(loader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新状态 - 检查条件并重新触发瀑布流
     */
    private void refreshState() {
        // Used by onAllLoadersFinished in auto-refresh mode to decide whether to request another
        // ad from the source. Both conditions must hold. Example: chain ready, owner set, response
        // present but neither valid nor reportEnabled gives shouldRefresh false and no request.
        long start = System.currentTimeMillis();
        boolean shouldRefresh;
        Logger.debugChunked(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));

        boolean hasPermission = preloadEnabled || isChainReady2();

        boolean noNextNode = (nextNode == null);
        // A response flagged as arrived but null also forces a refresh.
        boolean noValidAdResponse = (enabled && adResponse == null);

        boolean hasNewValidAdSinceLastCheck = adResponse != null &&
                (adResponse.isChainValid() || adResponse.reportEnabled);

        if (noNextNode || noValidAdResponse || hasNewValidAdSinceLastCheck) {
            shouldRefresh = true;
        } else {
            shouldRefresh = false;
        }

        Logger.debugChunked(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}) + hasPermission +
                        Decrypt.decrypt(new byte[]{}, new byte[]{}) + shouldRefresh);

        if (hasPermission && shouldRefresh) {
            getSource().requestAd(placementId);

            Logger.debugChunked(logTag,
                    logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live loadStates field itself, not a copy. Changes made through the result affect
     * dispatchLoader's tracking of bidding loaders.
     */
    public static Map getLoaderMap(AdLoadController2 controller) {
        long start = System.currentTimeMillis();
        Map result = controller.loadStates;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues what-code 1 carrying the loader, delayed by timestamp ms. If dispatchLoader sees the
     * loader again first, it removes the message, and otherwise the handler marks the loader TRUE.
     */
    private void postLoaderMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, this.timestamp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跳过 currentLoader；遇到出价高于当前候选的已加载竞价加载器时返回它，
     * 否则返回已成功加载且出价最高的加载器
     */
    private AdLoader findNextLoader(AdLoader currentLoader) {
        // The parameter is skipped wherever it appears. Among finished, successful loaders with a
        // price, the highest bidPrice is kept, and ties keep the earlier one. The walk stops early
        // at a loaded bidding loader that has a price and either comes first or outprices the kept
        // one. Example: [A ok 2.0, B bidding loaded 3.0] returns B, and [A ok 2.0, C ok 4.0]
        // returns C. An empty chain returns null.
        long start = System.currentTimeMillis();
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader target = null;
        AdLoader probe = this.head;

        while (true) {
            if (probe == null) {
                probe = target;
                break;
            }

            if (probe == currentLoader) {
                probe = probe.getNextLoader();
                continue;
            }

            if (probe.isBidding() && probe.hasLoaded()) {
                if (target == null && probe.bidPrice != null) {
                    break;
                }

                if (probe.bidPrice != null && probe.bidPrice > target.bidPrice) {
                    break;

                }
            }

            if (!probe.loadFinished) {
                probe = probe.getNextLoader();
                continue;
            }

            if (!probe.loadSucceeded) {
                probe = probe.getNextLoader();
                continue;
            }

            if (target == null && probe.bidPrice != null) {
                target = probe;
            } else if (probe.bidPrice != null && probe.bidPrice > target.bidPrice) {
                target = probe;
            }

            probe = probe.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return probe;
    }

    /**
     * 链上所有加载器都已结束且均未成功时返回 true
     */
    private boolean isChainExhausted() {
        // Unlike isChainReady, there is no cap, and a loaded, available bidding loader also counts
        // as live. An empty chain returns true. onLoadFinished uses a true result to clear the
        // head and call onStart.
        long start = System.currentTimeMillis();
        AdLoader node = this.head;

        while (node != null) {
            if (node.isBidding() && node.hasLoaded() && node.isAvailable()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (node.loadFinished) {
                if (node.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927505L) {
                        System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                node = node.getNextLoader();
                continue;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Settles the bid once: every other bidding loader that has loaded, or finished successfully,
     * is told the winner. The head is then cleared and only the winner is inserted. It returns
     * without doing anything when already completed, when the head is empty, or when changed is
     * false, because getCachedLoader then gives null.
     */
    private void selectAndFinish() {
        long start = System.currentTimeMillis();
        if (isCompleted) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader winner = getCachedLoader();
        if (winner == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.head;

        while (current != null) {
            if (current == winner) {
                current = current.getNextLoader();
                continue;
            }

            if (!current.isBidding()) {
                current = current.getNextLoader();
                continue;
            }

            if (current.hasLoaded()) {
                current.notifyWinner(winner);
                current = current.getNextLoader();
                continue;
            }

            if (!current.loadFinished) {
                current = current.getNextLoader();
                continue;
            }

            if (current.loadSucceeded) {
                current.notifyWinner(winner);
                current = current.getNextLoader();
                continue;
            } else {
                current = current.getNextLoader();
                continue;
            }
        }

        clearHead(false);
        insertLoader(winner);
        Logger.info(logTag,
                logPrefix + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        isCompleted = true;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Highest bidPrice among loaders that pass isLoaderReady, with no walk limit. Loaders without
     * a price never qualify, and a strict comparison keeps the first of equal prices. Example:
     * ready prices 2.0, null, 3.0, 3.0 select the first 3.0.
     */
    private AdLoader findBestValidLoader() {
        long start = System.currentTimeMillis();
        AdLoader best = null;
        AdLoader current = this.head;

        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        while (current != null) {
            if (isLoaderReady(current)) {
                if (best == null && current.bidPrice != null) {
                    best = current;
                } else if (current.bidPrice != null && current.bidPrice > best.bidPrice) {
                    best = current;
                }
            }
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Shared by processLoader and onLoaderStarted, which call it after routing the loader.
     */
    private void activateLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.setActive(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + Decrypt.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载成功后处理
     * <p>
     * 记录当前加载器的信息，并通知监听器加载成功。
     */
    private void onLoadSuccess() {
        // Posted to the main thread by finishLoading. The source log entries need both a source
        // and a top loader. The log line uses an empty source id when no top loader exists, and
        // the listener is notified either way.
        long startTime = System.currentTimeMillis();
        // 获取当前加载器
        AdLoader loader = getTopLoader();

        // 把加载器信息写入事件日志
        AdLoadController sink = this.source;
        if (sink != null && loader != null) {
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sink.isEnabled());
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
        }
        String sourceId = "";
        if (loader != null) {
            sourceId = loader.getSourceId();
        }
        Logger.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        // 通知监听器加载成功
        AdListener4 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败处理
     * <p>
     * 记录失败日志，并通知监听器加载失败。
     */
    private void onLoadFailed() {
        // --------------- 1. 加载失败处理 ---------------
        long startTime = System.currentTimeMillis();
        // 将失败结果记录到事件日志
        AdLoadController sink = this.source;
        // Posted by show when the head holds no loader. A failure entry is appended to the source
        // log if there is one, and the listener receives onAdFailed with a fixed message.
        if (sink != null) {
            sink.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);

        // 向外部监听器通知加载失败
        AdListener4 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告槽位的日志内容拼接到日志中。
     *
     * @param slot 广告槽位对象
     */
    private void appendLog(AdChainNode slot) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();
        // 获取日志Buffer对象
        StringBuffer buffer = null;
        // Called by update just before onResponseReceived, so the response's log is in this.log
        // before selection starts. A null slot or buffer adds nothing, not even the markers.
        if (slot != null) {
            buffer = slot.getLogBuffer();
        }

        // --------------- 2. 拼接日志数据 ---------------
        if (buffer != null) {
            // 起始标识
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 插入实际日志内容
            this.log.append(buffer);
            // 终止标识
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收到价格后的处理逻辑
     *
     * <p>处理策略：
     * 1. 记录价格。
     * 2. 已展示、预加载模式或加载链未就绪时，仅记录日志后返回。
     * 3. 否则取最佳加载器，其价格不低于收到的价格且收到的价格不为负时，插入该加载器并结束加载。
     *
     * @param price 收到的价格
     */
    private void onPriceReceived(double price) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();
        // The price is stored before any early return, so runLoadCycle can still use it later even
        // when this call does nothing else. Example: price 2.0 and best loaded ecpm 2.5 inserts
        // that loader and runs finishLoading, while price 3.0 only logs. A negative price is never
        // accepted.
        bidPrice = price;

        // --------------- 2. 判断是否已展示 ---------------
        if (hasShown) {
            Logger.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 3. 预加载模式 ---------------
        if (preloadEnabled) {
            Logger.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 4. 检查加载链是否就绪 ---------------
        if (!isChainReady2()) {
            Logger.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927506L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // --------------- 5. 找到最佳加载器并判断价格合适 ---------------
        AdLoader bestLoader = this.findBestLoader();
        if (bestLoader != null) {
            double loaderPrice = bestLoader.getEcpm();
            if (loaderPrice >= price && price >= 0) {
                Logger.debugChunked(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.insertLoader(bestLoader);
                this.finishLoading();
            } else {
                Logger.debugChunked(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + price + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCachedLoader 获取当前缓存的广告加载器
     *
     * @return 启用时返回头部加载器的缓存加载器，否则返回 null
     */
    public AdLoader getCachedLoader() {
        // The gate is changed, not an enabled flag. When changed is false or the chain is empty
        // this is null, otherwise it is the head's fallback loader. selectAndFinish and both
        // passes rely on that null to skip work.
        long startTime = System.currentTimeMillis();
        if (!changed || head == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927505L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // --------------- 2. 获取头部加载器(缓存)数据 ---------------
        AdLoader cachedLoader = head.getFallbackLoader();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927505L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedLoader;
    }

    /**
     * onLoad 加载结果回调方法
     *
     * @param loader 加载完成的广告加载器
     */
    @Override
    public void onLoad(AdLoader loader) {
        // --------------- 1. 初始化变量 ---------------
        long startTime = System.currentTimeMillis();

        // --------------- 2. 打印广告加载日志 ---------------
        Logger.infoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        // After logging, the loader goes to dispatchLoader or onLoadFinished by autoRefresh.
        // onAllLoadersFinished then runs unless preloading with no response yet. Example: preload
        // on and enabled false skips it, and either flag flipped runs it.
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // --------------- 3. 分发广告加载器 ---------------
        if (autoRefresh) {
            this.dispatchLoader(loader);
        } else {
            this.onLoadFinished(loader);
        }

        // --------------- 4. 检查所有加载器加载完成状态 ---------------
        if (!preloadEnabled || enabled) {
            this.onAllLoadersFinished();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927506L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only acts when changed is set. With a head it returns the head's show loader. Without a head
     * it returns null unless useLoader asks it to pull getLoader(false), insert it and return the
     * new top.
     */
    @Override
    public AdLoader pollLoader(boolean useLoader) {
        long startMs = System.currentTimeMillis();
        if (changed) {
            AdLoader topLoader = head;
            if (topLoader != null) {
                AdLoader result = topLoader.getShowLoader();
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            if (!useLoader) {
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader newLoader = getLoader(false);
            if (newLoader != null) {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getLoaderName(), sorted);
                insertLoader(newLoader);
                AdLoader updatedHead = getTopLoader();
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return updatedHead;
            }
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called by onLoadFinished after an exhausted chain is cleared, and delegates to the strategy,
     * which must already be set.
     */
    @Override
    public void onStart() {
        long startMs = System.currentTimeMillis();
        strategy.start();
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of dispatchLoader when autoRefresh is off. It first checks whether the loader is
     * the cached or pending loader with a running timeout. Otherwise it handles preload reporting,
     * promotes a newly ready loader, or, once every loader has failed, restarts through onStart.
     * Branches return after the first match, and loaders matching none only fall through to the
     * final checks.
     */
    public void onLoadFinished(AdLoader finishedLoader) {
        long startMs = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader topLoader = this.cachedLoader;
        // If the cached loader has not finished and isCaching is false, none of this branch
        // applies and handling continues with the checks below.
        if (topLoader != null && finishedLoader == topLoader) {
            if (!isCaching) {
                if (finishedLoader.isLoadDone() && finishedLoader.isLoadDone()) {
                    // Every pending main-handler task is dropped, including the startCurrentLoader
                    // timeout. A success is then linked, filled and posted as loaded, and hasShown
                    // is set.
                    mainHandler.removeCallbacksAndMessages(null);
                    if (finishedLoader.loadSucceeded) {
                        removeResult(finishedLoader);
                        linkLoaders(finishedLoader, currentLoader);
                        AdLoader firstLoader = getTopLoader();
                        String loaderInfo = "";
                        if (firstLoader != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, sorted);
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                        tryFill(firstLoader);
                        AdLoader topLoader2 = getTopLoader();
                        String topLoaderInfo = "";
                        if (topLoader2 != null) {
                            topLoaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getSourceName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getLoaderName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader2.getLoaderName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoaderInfo, sorted);
                        ThreadUtils3.postOnMainThread(() -> notifyAdLoaded());
                        this.hasShown = true;
                        if (source != null) {
                            source.reportToLoader(sourceKey);
                        }
                        long duration = System.currentTimeMillis() - startMs;
                        if (duration > 1716189927505L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderName());
                    Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderName(), sorted);
                    // A failed cached loader still goes through finishLoad, which makes it head,
                    // resets the flags and reruns selection.
                    finishLoad(cachedLoader);
                }
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                if (finishedLoader.isLoadDone() && finishedLoader.isLoadDone() && finishedLoader.loadSucceeded) {
                    // After the timeout has fired, a late success is only marked. isChainReady2
                    // then treats the loader as ready even if loadFinished is false.
                    loadersReady.put(finishedLoader, Boolean.TRUE);
                }
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1716189927505L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        AdLoader adLoader = this.pendingLoader;
        if (adLoader != null && finishedLoader == adLoader) {
            // On failure the startLoader timeout stays queued, and its firing drives finishLoad.
            if (finishedLoader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(sourceKey, finishedLoader);
                this.pendingLoader = null;
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.preloadEnabled) {
            // Statistics times are filled before the report, so the failure event carries them.
            // Only unreported, loaded and done loaders are reported.
            if (finishedLoader.isLoadDone() && finishedLoader.isLoaded() && !finishedLoader.reported) {
                long uptime2 = SystemClock.uptimeMillis();
                finishedLoader.getStatistics().setFinishTime(uptime2);
                if (finishedLoader.isLoadDone()) {
                    finishedLoader.getStatistics().setLoadedTime(uptime2);
                }
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                EventReporter5.reportFailure(finishedLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            if (enabled) {
                // finishIfReady runs only once a response has arrived.
                finishIfReady();
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A ready loader triggers promotion of the best valid loader. Selection reruns only when
        // the chain is valid, after all queued timeouts are dropped.
        if (isLoaderReady(finishedLoader)) {
            if (finishedLoader.loadSucceeded) {
                removeResult(finishedLoader);
            }
            AdLoader validLoader = findBestValidLoader();
            if (validLoader != null) {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLogged(validLoader, false);
                insertLoader(validLoader);
            }
            if (isChainValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (validLoader != null) {
                    changed = true;
                    Logger.infoWithFile(logTag, logPrefix + validLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + validLoader.getConfigItem().toString(), sorted);
                }
                runInBackground();
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A loader that is not ready can still trigger selection when the chain is valid and some
        // loaded loader exists.
        if (isChainValid() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            runInBackground();
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1716189927505L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // All loaders failed: timeouts are dropped, the head is cleared, and the strategy is
        // restarted through onStart.
        if (isChainExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            clearHead(true);
            onStart();
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1716189927505L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }    
    // The owner (head of the chain this observer drives) is the nextNode the strategies, refreshState and release
    // read: the pieces named the one field relatedController here and nextNode elsewhere, so it was never set.
    @Override
    public void onStop() {
        
        // Clears the loader list and stops when the strategy declines to load. Otherwise each
        // loader in the chain is logged with its kind, destroyed and counted on the source under
        // placementId. The strategy timeout is then queued, and a proxy around the source starts a
        // load.
        final long t = System.currentTimeMillis();
        loaders.clear();
        
        if (!strategy.shouldLoad()) {
            				final long l = System.currentTimeMillis() - t;
            if (l > 1716189927505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        
        AdLoader node = head;
        Logger.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (autoRefresh ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})));
        
        while (node != null) {
            String loaderType = node.isBidding() 
                ? StringDecoder.decode(new byte[]{},new byte[]{})
                : node.isCached() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : node.isCacheable() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{},new byte[]{});
            
            										Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{})
                + node.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + node.getPriority() + StringDecoder.decode(new byte[]{},new byte[]{})
                + node.getSourceInfo().getName() + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderType + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            
            
            node.destroy();
            
						getSource().incrementClickCount(placementId);
            
							node = node.getNextLoader();
        }
        
        
        mainHandler.postDelayed(strategy.getTimeoutTask(), timestamp);
        new AdLoadController.ControllerProxy(source).startLoad();
            	long l = System.currentTimeMillis() - t;
            if (l > 1716189927505L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
    }
    
        	/**
        	 * Stores the owner node. show passes null, which detaches this controller before it
        	 * delivers a result.
        	 */
        	public void setOwner(AdCallback relatedController) {
        long t = System.currentTimeMillis();
		this.nextNode = relatedController;
        long l = System.currentTimeMillis() - t;
            if (l > 1716189927506L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
    }
    
    /**
     * Decides whether to ask the source for another ad after loaders settle. In auto-refresh mode
     * refreshState decides. Otherwise a present response must be enabled and either valid or
     * reportEnabled, and with no response either enabled or preloadEnabled must be set. While
     * isLoading is set it requests only after a delivery with a top loader, and waits unless
     * isCanceled. Otherwise it requests when preloading or when the chain is valid.
     */
    @Override
    public void onAllLoadersFinished() {
        				final long t = System.currentTimeMillis();
        
        if (autoRefresh) {
            refreshState();
            					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            
            return;
        }
        
        AdCallback ownerLoader = adResponse;
        
        if (ownerLoader != null) {
            if (!enabled) {
                Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
            												final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
                return;
            }
            
            if (!ownerLoader.reportEnabled && !ownerLoader.isChainValid()) {
                Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                
                
                               					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        } else {
            if (!enabled && !preloadEnabled) {
                Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));

                    				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        
        if (isLoading) {
            if (hasShown && getTopLoader() != null) {
                Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                getSource().requestAd(placementId);
                
                					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            
            if (!isCanceled){
                Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
                				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
                return;
            }
        }
        
        if (!preloadEnabled && !isChainValid()) {
            Logger.debugChunked(logTag,placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
            
										final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            return;
        }
        
        Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}));
        getSource().requestAd(placementId);
        				final long l = System.currentTimeMillis() - t;
                if (l > 1716189927506L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
    }
    
		/**
		 * Entry for a loader about to run. With preload, its ecpm is zeroed before prepareLoad and
		 * routing, so the dispatch below sees the zero. The load mode is set only after routing.
		 */
		public void processLoader(AdLoader currentLoader) {
        				final long t = System.currentTimeMillis();
        
        if (preloadEnabled) {
            currentLoader.setEcpm(0.0);
        }
        
        currentLoader.prepareLoad();
        activateLoader(currentLoader);
        
        if (autoRefresh) {
            dispatchLoader(currentLoader);
        } else {
            onLoadFinished(currentLoader);
        }
        
        if (preloadEnabled) {
            currentLoader.setLoadMode(2);
        }
        
            					final long l = System.currentTimeMillis() - t;
                if (l > 1716189927505L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
    }
    
    /**
     * Returns the node stored by setOwner, possibly null.
     */
    public AdCallback getOwner() {
        													final long t = System.currentTimeMillis();
        AdCallback r= nextNode;
        													
        long l = System.currentTimeMillis() - t;
        if (l > 1716189927506L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return r;
    }
    
    /**
     * A node counts only when isLoaderReady passes, its loaded field is true and it has a
     * bidPrice. Note that the new bidPrice is compared with the current best's getEcpm(). An empty
     * chain gives null, and hitting the 25-node cap logs a debug trace.
     */
    public AdLoader findBestLoader() {
        											final long t = System.currentTimeMillis();
        
        AdLoader node = head;
        AdLoader bestLoader = null;
        
        if (node == null) {
            											final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            return null;
        }
        
        // Walks at most 25 loaders of the chain, keeping the ready one with the highest ecpm
        int maxIterations = 25;
        int count = maxIterations;
        
        while (node != null && count > 0) {
            count--;
            
            if (!isLoaderReady(node) || !node.loaded || !node.loaded) {
                node = node.getNextLoader();
                continue;
            }
            
            if (node.bidPrice != null && (bestLoader == null || node.bidPrice > bestLoader.getEcpm())) {
                bestLoader = node;
            }
            
            node = node.getNextLoader();
        }
        
        if (count == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, placementId + StringDecoder.decode(new byte[]{},new byte[]{}), new Throwable());
        }
        
        								final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bestLoader;
    }
    
		/**
		 * runLoadCycle always runs through ThreadUtils3.runOnMainThread, so its flag state is read
		 * on the main thread.
		 */
		public void scheduleLoad() {
        													final long t = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoadCycle(), false);
        												
        												final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    
    /**
     * bidDone is true only for the two strategy types checked here. Reassigning the strategy
     * recomputes it.
     */
    public void setStrategy(AdStrategy f) {
        							final long t = System.currentTimeMillis();
        strategy = f;
        bidDone = (strategy instanceof AdStartController || strategy instanceof BidController);
        									
        										final long l = System.currentTimeMillis() - t;
        if (l > 1716189927505L) {
            System.out.println(l + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    private static final int DEFAULT_THRESHOLD = 25;

    /**
     * For each bidding loader whose bid was started by dispatchLoader: false while its delayed
     * message is pending, and TRUE once the message fires. The entry is removed when the loader is
     * dispatched again or exposed after expiring.
     */
    private final Map<AdLoader, Boolean> loadStates = new HashMap<>();

    /**
     * Counterpart of onLoadFinished when autoRefresh is on. It ignores calls after release,
     * exposes expired loaders, and reports in preload mode. It rejects loaded loaders below the
     * bid limit and starts a first-seen loaded bidding loader with a timeout message. Later
     * dispatches of the same loader cancel that message and, once the chain is ready, rerun
     * runLoadCycle.
     */
    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (released) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean state = loadStates.get(loader);
        if (loader.expired) {
            // An expired loader is exposed when it is bidding and its message already fired, or,
            // in preload mode, when it is loaded or cached. An exposed loader is reported and
            // recorded and goes no further.
            boolean expose = false;
            if (loader.isBidding() && Boolean.TRUE.equals(state)) {
                loadStates.remove(loader);
                expose = true;
            } else if (loader.isLoaded() || loader.isCached()) {
                if (preloadEnabled) {
                    expose = true;
                }
            }
            if (expose) {
                Logger.warn(logTag,
                        logTag + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                reportLoadResult(loader);
                recordLoader(sourceKey, loader);
                if (hasShown) {
                    if (source != null) {
                        source.reportToLoader(sourceKey);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (preloadEnabled) {
            // Only bidding, available loaders not yet tracked in loadStates get show times and a
            // failure report. Every preload dispatch then ends in finishIfReady.
            if (loader.isBidding() && loader.isAvailable() && !loadStates.containsKey(loader)) {
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatistics().setFirstShowTime(currentTime);
                if (loader.isBidding()) {
                    loader.getStatistics().setLastShowTime(currentTime);
                }
                Logger.infoWithFile(logTag,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
                EventReporter5.reportFailure(loader.getStatistics(), 500,
                        StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoWithFile(logTag,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            }
            finishIfReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The comparison below unboxes the Double limit, so this path needs getBidLimitEcpm() to
        // be non-null. Example: ecpm 1.5 with limit 2.0 marks the loader rejected and not expired.
        if (source.isAutoRefresh() && loader.isLoaded()) {
            Double bidLimitEcpm = source.getBidLimitEcpm();
            // 低于底价的广告直接标记为无效
            if (loader.getEcpm() < bidLimitEcpm) {
                loader.rejected = true;
                loader.expired = false;
                loader.rejected = true;
            }
        }

        // A valid chain drops every queued main-handler task and resets the strategy before the
        // checks below.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            strategy.reset();
        }

        // First sighting of a loaded, unexpired, unrejected bidding loader. It is tracked as
        // false, a timeout message is queued, its bid is started and timed, and the method
        // returns.
        if (!loadStates.containsKey(loader) && loader instanceof AbstractBiddingLoader && loader.isLoaded() && loader.isBidding() && !loader.expired && !loader.rejected) {
            // 正常加载未有事件反馈的
            loadStates.put(loader, false);
            postLoaderMessage(loader);
            Logger.debugChunked(logTag,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{})
                    + loader.getUuid() + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            AbstractBiddingLoader biddingLoader = (AbstractBiddingLoader) loader;
            biddingLoader.startLoad();
            loader.getStatistics().setStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.debugChunked(logTag,
                unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUuid()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}));
        // Any later dispatch cancels that loader's pending message and forgets its state.
        messageHandler.removeMessages(1, loader);
        loadStates.remove(loader);

        if (isLoaderReady(loader)) {
            // An expired but ready loader is taken out of its result, detached, recorded and added
            // back.
            if (loader.expired) {
                removeResult(loader);
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLogged(loader, false);
                recordLoader(sourceKey, loader);
                log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
            }

            AdLoader suggest = findBestLoader();
            if (suggest != null) {
                // The best loaded loader is given this controller as owner, and it replaces the
                // head only while nothing has been delivered.
                suggest.setOwner(this);
                Logger.infoWithFile(logTag,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + suggest.getSourceName()
                        + StringCipher.decode(new byte[]{}, new byte[]{}) + suggest.getEcpm(), sorted);
                if (!hasShown) {
                    // 仅在未展示广告的前提下进行替换
                    log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    detachLogged(suggest, false);
                    insertLoader(suggest);
                }
            }

            // Selection reruns only when every loader has finished or been marked ready. Queued
            // timeouts are dropped first.
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (suggest != null) {
                    changed = true;
                    Logger.infoWithFile(logTag,
                            unitId + suggest.getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{})
                            + suggest.getConfigItem().getAdId()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + suggest.getStatus(), sorted);
                }
                scheduleLoad();
            } else {
                Logger.infoWithFile(logTag,
                        unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (isChainReady2() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            changed = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Every loader has finished without success, so the strategy is told to prepare.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoWithFile(logTag,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            // 准备阶段
            strategy.prepare();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forces delivery now: all queued main-handler tasks are dropped and the owner is cleared. The
     * current top loader is announced, or failure is reported with the accumulated log, and both
     * are posted through ThreadUtils. hasShown is set and the source is reported to in either
     * case.
     */
    public void show() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        setOwner(null);
        AdLoader loader = getTopLoader();
        if (loader != null) {
            changed = true;
            Logger.infoWithFile(logTag,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadUtils.runOnMainThread(() -> notifyAdLoaded(loader));
        } else {
            Logger.infoWithFile(logTag,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}) + log, sorted);
            Logger.infoWithFile(logTag,
                    unitId + StringCipher.decode(new byte[]{}, new byte[]{}), sorted);
            ThreadUtils.runOnMainThread(() -> onLoadFailed());
        }
        hasShown = true;
        if (source != null) {
            source.reportToLoader(sourceKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when findBestLoader finds a loaded loader, so the same 25-node walk limit applies.
     */
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean available = findBestLoader() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * A loaded, bidding, available loader that is not rejected is ready. Otherwise the result is
     * true only when the loader is both rejected and expired. Example: an unloaded loader with
     * rejected false gives false. Since dispatchLoader clears expired when it rejects, a loader
     * rejected there fails this second test until expired is set again.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean loaded = loader.isLoaded();
        boolean ready = true;
        if (loaded && loader.isBidding() && loader.isAvailable() && !loader.rejected) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927505L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!loader.rejected || !loader.expired) {
            ready = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
    /**
     * Marks cached loaders that succeeded after their timeout had fired, so isChainReady2 counts
     * them as ready.
     */
    private final Map<AdLoader, Boolean> loadersReady = new HashMap<>();

    /**
     * Logs and appends the loader's position and slot state, then routes it like onLoad. The
     * loader is activated last, after routing and the finished check.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long startAt = System.currentTimeMillis();
        Logger.infoWithFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                logPrefix,
                loader.getPriority(),
                loader.getAdType(),
                loader.getPositionId(),
                loader.getSource().getSourceType()
        ), sorted);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSlotState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (autoRefresh) {
            dispatchLoader(loader);
        } else {
            onLoadFinished(loader);
        }
        if (!preloadEnabled || enabled) {
            onAllLoadersFinished();
        }
        activateLoader(loader);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * selectAdLoader is always run through ThreadUtils3.runOnMainThread, matching scheduleLoad for
     * the other pass.
     */
    public void runInBackground() {
        long startAt = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(this::selectAdLoader, false);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the base, then the owner chain through nextNode. It then drops every queued task
     * and message on both handlers, so no timeout or bid message runs after release.
     */
    @Override
    public void release() {
        long startAt = System.currentTimeMillis();
        super.release();
        if (nextNode != null) {
            nextNode.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A node passes when it has finished, or is loaded and marked TRUE in loadersReady. The first
     * node that fails returns false. An empty chain, or one cut off after 25 nodes, returns true,
     * and the cut-off also logs a trace. Example: [finished, loaded and marked, pending] returns
     * false at the third node.
     */
    public boolean isChainReady2() {
        long startAt = System.currentTimeMillis();

        AdLoader current = head;
        // Walk at most 25 loaders down the chain
        int traversedCount = 25;
        while (current != null && traversedCount > 0) {
            boolean ready = current.isLoaded() && Boolean.TRUE.equals(loadersReady.get(current));
            if (!current.loadFinished && !ready) {
                long elapsed = System.currentTimeMillis() - startAt;
                if (elapsed > 1716189927505L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            traversedCount--;
            current = current.getNextLoader();
        }
        if (traversedCount == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 订阅广告获取事件
     *
     * @param o   主题
     * @param arg 订阅的数据
     */
    @Override
    public void update(Observable o, Object arg) {
        // Anything other than an AdSlotConfig is ignored. The slot id is matched against four
        // fixed strings, with the constant on the left so a null id matches none.
        long startAt = System.currentTimeMillis();
        if (!(arg instanceof AdSlotConfig)) {
            long elapsed = System.currentTimeMillis() - startAt;
            if (elapsed > 1716189927506L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdSlotConfig data = (AdSlotConfig) arg;
        String type = data.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This event also runs onAllLoadersFinished after scheduling a pass, unlike the last
            // event type, which only schedules.
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
            onAllLoadersFinished();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            // The response log is copied before onResponseReceived so it is in this.log when
            // selection starts.
            appendLog(data.adInfo);
            onResponseReceived(data.adInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.price);
            // The price is handled on the main thread through processUpdate, matching the thread
            // the passes use.
            ThreadUtils3.postOnMainThread(() -> processUpdate(data));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (autoRefresh) {
                scheduleLoad();
            } else {
                runInBackground();
            }
        }
        long elapsed = System.currentTimeMillis() - startAt;
        if (elapsed > 1716189927506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook. It is called with the top loader and currentLoader when the top is loaded or
     * cached, and with the cached loader and currentLoader when that loader succeeds.
     */
    public abstract void linkLoaders(AdLoader upstream, AdLoader downstream);

    /**
     * 一轮load完成（successOrDone: 有=成功，没有=全失败）
     */
    private void finishLoad(AdLoader successOrDone) {
        // A non-null loader becomes the head. The resets below reopen selection: hasShown false
        // lets passes run, changed false makes getCachedLoader return null until set again, and
        // isCanceled true makes selectAdLoader skip its candidate search. A pass of the configured
        // kind then reruns.
        final long s = System.currentTimeMillis();
        if (successOrDone != null) {
            log.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            setHeadLoader(successOrDone);
        }
        // 每次loadComplete时，初始化状态变量
        hasShown = false;
        changed = false;
        isCanceled = true;
        if (autoRefresh) {
            scheduleLoad();
        } else {
            runInBackground();
        }

        final long spend = System.currentTimeMillis() - s;
        if (spend > 1716189927505L) {
            System.out.println(spend
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted to the main thread by selectAdLoader's closing step. It mirrors onLoadSuccess but
     * logs ecpm and load mode, and the listener is notified even when no top loader exists.
     */
    private void reportLoaded() {
        final long s = System.currentTimeMillis();

        AdLoader topLoader = getTopLoader();
        if (source != null && topLoader != null) {
            source.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + topLoader.getAdSource().getSourceName());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + topLoader.getEcpm());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + topLoader.getLoadMode());
            source.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + source.isEnabled());
            source.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + topLoader.getPositionId());
        }

        String adName = topLoader != null ? topLoader.getPositionId() : "";
        Logger.infoWithFile(logTag,
                logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + adName
                + StringCodec.decode(new byte[]{}, new byte[]{}), sorted);
        AdListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }

        final long spend = System.currentTimeMillis() - s;
        if (spend > 1716189927506L) {
            System.out.println(spend
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
