/*
 * Drives one tier of an ad waterfall. onStop starts every loader in this node's chain and may arm
 * a main-thread timer that later runs tryLoadNext. Loader callbacks (onLoad, onLoaderStarted) flow
 * through handleLoaded, which picks a winner, keeps the best-priced candidate, or falls back
 * through retryOrFallback. When no winner emerges, onStart hands control to the next node through
 * its onStop, or, at the last node, requestLoad reports success or failure to the listener.
 * getLoaderQueue lets nodes share one AdResult by preferring a downstream queue that already holds
 * a first loader, so loaded counts and the selected priority are compared across tiers; registered
 * observers receive AdSlotConfig notifications in place of most direct listener or controller
 * calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainNode extends AdCallback {
    /**
     * Set once the single fallback choice is spent: by a direct requestLoad at the last node in
     * onStart, or by a selection in handleLoaded or retryOrFallback. While it is true, neither of
     * those two methods promotes a candidate through isPrecedingValid again.
     */
    public boolean fallbackUsed;
    /**
     * Bound to the main looper, so the delayed tryLoadNext runs on the UI thread.
     * removeCallbacksAndMessages(null) on it cancels that pending run whenever a loader is
     * selected, the chain empties or the node is released.
     */
    public final Handler handler;
    /**
     * Created lazily by addObserver and null until then; each notify call is guarded by
     * hasObservers.
     */
    public ObserverRegistry observers;
    /**
     * This node's own result queue. Most code reads it through getLoaderQueue, which may
     * substitute a downstream node's queue, but buildLoaderChain and onStop write this instance
     * directly.
     */
    public final AdResult loaderQueue;
    /**
     * eCPM of the last loader started by onStop. -1 means no price yet, and onStart publishes it
     * to observers only when it is zero or more.
     */
    public double lastPrice;
    /**
     * Best successful loader held while no winner is chosen. handleLoaded replaces it only with a
     * strictly higher eCPM, buildLoaderChain prefers it as topLoader, and retryOrFallback may
     * promote it.
     */
    public AdLoader currentLoader;
    public volatile boolean paused2;


    /**
     * lastPrice starts at -1, the sentinel onStart treats as no price recorded; the queue and
     * handler are final, so all later work reuses these same instances.
     */
    public AdChainNode(Settings2 settings) {
        super(settings);
        this.loaderQueue = new AdResult();
        this.handler = new Handler(Looper.getMainLooper());
        lastPrice = -1;
        paused2 = false;
    }

    /**
     * Runs on the main thread after notifyLoaderSelected posts it. It appends the top loader's
     * source type, this node's priority, the loader's eCPM, the controller's enabled flag and the
     * position id to the controller log, then logs the position id and tells the listener the ad
     * loaded.
     */
    private void dispatchLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        if (source != null) {
            AdLoader loader = getTopLoader();
            if (loader != null) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                source.appendLog(str + loader.getAdSource().getSourceType());
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                source.appendLog(str + priority);
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                source.appendLog(str + loader.getEcpm());
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                source.appendLog(str + source.isEnabled());
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                source.appendLog(str + loader.getPositionId());
            }
        }
        AdListener5 adListener5;
        AdLoader topLoader = getTopLoader();
        // An empty position keeps the log line well formed when getTopLoader returns null.
        String adPosition = (topLoader != null) ? topLoader.getPositionId() : "";
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoWithFile(logTag, logPrefix + str + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        // Copying listener to a local means the null check and the call use the same reference
        // even if the field changes in between.
        adListener5 = listener;
        if (adListener5 != null) {
            adListener5.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when a selected priority is recorded (values above zero) and it is no greater than this
     * node's priority. Example: selected 2 and priority 3 give true; selected 0 gives false.
     * onStop skips arming the delayed load when this holds.
     */
    private boolean isBelowLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean checkLimit = getLoaderQueue().getSelectedPriority() > 0 && getLoaderQueue().getSelectedPriority() <= priority;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkLimit;
    }

    /**
     * True when a selected priority is recorded and belongs to another tier, e.g. selected 1 and
     * priority 3. handleLoaded then takes a success straight into this chain as currentLoader
     * without announcing a selection.
     */
    public boolean isQuotaNotFull() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean checkQuota = getLoaderQueue().getSelectedPriority() > 0 && getLoaderQueue().getSelectedPriority() != priority;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkQuota;
    }

    /**
     * Fills firstLoader and topLoader on this node's own queue. Example: requested loaders A
     * (failed), B (pending), C (succeeded) make firstLoader A, then B, then C, because a later
     * loader that has not failed replaces the first until that first has succeeded. firstLoader is
     * not reset between calls, so a value from an earlier pass stays unless a later loader
     * replaces it.
     */
    public void buildLoaderChain() {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks the requested loaders at the head of the chain only
        for (AdLoader adLoader = head; adLoader != null && adLoader.requested; adLoader = adLoader.getNextLoader()) {
            if (loaderQueue.firstLoader != null) {
                if (!loaderQueue.firstLoader.loadSucceeded && !adLoader.hasFailed()) {
                    loaderQueue.firstLoader = adLoader;
                }
            } else {
                loaderQueue.firstLoader = adLoader;
            }
        }
        // topLoader preference: the held currentLoader, then the loader after firstLoader, then
        // the head of the next node's chain; if none exists, topLoader keeps its previous value.
        AdLoader firstLoader = loaderQueue.firstLoader;
        if (firstLoader != null) {
            AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                loaderQueue.topLoader = currentLoader;
            } else {
                AdLoader nextLoader = firstLoader.getNextLoader();
                if (nextLoader != null) {
                    loaderQueue.topLoader = nextLoader;
                } else {
                    AdCallback nextChain = next;
                    if (nextChain != null) {
                        AdLoader chainHead = nextChain.head;
                        if (chainHead != null) {
                            loaderQueue.topLoader = chainHead;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivery at the last node, called from onStart when there is no next node. With observers it
     * only publishes a config. Otherwise it sets changed when tryFill succeeds, then posts either
     * a loaded callback for the top loader or a failure callback to the main thread.
     */
    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotConfig config = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(config);
        } else {
            if (tryFill(null)) {
                changed = true;
            }
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                // paused and changed are set before posting, so the delivery is recorded before
                // the listener callback runs.
                paused = true;
                changed = true;
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                // The lambda captures topLoader, so dispatchLoadedAd reports the loader chosen at
                // this moment even if the chain changes before the post runs.
                ThreadUtils3.postOnMainThread(() -> dispatchLoadedAd(topLoader));
            } else {
                Logger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
                ThreadUtils3.postOnMainThread(this::dispatchFailed);
            }
            // The controller is notified about sourceKey on both the success and the failure path.
            AdLoadController source = this.source;
            if (source != null) {
                source.reportToLoader(sourceKey);
            }
        }
        finishRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void finishRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread success callback posted by requestLoad. It logs the captured loader's position
     * id and calls listener.onAdLoaded if a listener is set.
     */
    private void dispatchLoadedAd(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoWithFile(logTag, logPrefix + str + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        AdListener5 adListener5 = listener;
        if (adListener5 != null) {
            adListener5.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread failure callback posted by requestLoad when there is no top loader. It logs to
     * the controller and the file log, then passes a message to listener.onAdFailed.
     */
    private void dispatchFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController source = this.source;
        if (source != null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            source.appendLog(str);
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoWithFile(logTag, logPrefix + str, sorted);
        AdListener5 loadListener = listener;
        if (loadListener != null) {
            loadListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the waterfall past this node. Observers first receive lastPrice when onStop has
     * recorded one. If a next node exists, this node's log is cleared and next.onStop() starts
     * that node's loaders; at the last node requestLoad delivers what is available.
     */
    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers() && lastPrice >= 0) {
            AdSlotConfig config = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.price = lastPrice;
            observers.notifyObservers(config);
        }
        if (next != null) {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str2, sorted);
            // Clears this node's log buffer before control passes to the next tier.
            log.setLength(0);
            next.onStop();
        } else {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str2, sorted);
            requestLoad();
            // Set only after requestLoad returns, so code reached from requestLoad still sees the
            // previous value.
            fallbackUsed = true;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns a loader to show only when changed is set. With a head it returns
     * head.getShowLoader(). Without a head and with checkImmediate true, a loader from
     * getLoader(false) is inserted and looked up again by the recursive call. It returns null when
     * changed is false, when checkImmediate is false, or when getLoader returns null.
     */
    public AdLoader findLoader(boolean checkImmediate) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        if (changed) {
            if (head != null) {
                AdLoader baseLoader = head.getShowLoader();
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return baseLoader;
            } else {
                if (!checkImmediate) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - currentTimeMillis;
                    if (elapsedTime > 1716189927508L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    AdLoader loaderByType = getLoader(false);
                    if (loaderByType != null) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.infoWithFile(logTag, logPrefix + str + loaderByType.getPositionId(), sorted);
                        changed = true;
                        insertLoader(loaderByType);
                        // changed is already true here, so the recursive call re-runs the lookup
                        // against the chain as insertLoader left it.
                        AdLoader foundLoader = findLoader(checkImmediate);
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - currentTimeMillis;
                        if (elapsedTime > 1716189927508L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return foundLoader;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs from the handler after the delay set by scheduleDelayedLoad. Setting reportEnabled
     * makes later successes go to onLoaderAccepted and later failures stop early. Resetting
     * changed makes the final test reflect only this pass. source is read without a null check, so
     * it must be set when the timer fires.
     */
    private void tryLoadNext() {
        long currentTimeMillis = System.currentTimeMillis();
        reportEnabled = true;
        changed = false;
        AdLoader loader = createLoader(sourceKey, 0);
        AdLoader cachedLoader = source.getCachedLoader();
        // A cached loader from the controller replaces the new one only when its position id
        // equals this node's placementId.
        if (cachedLoader != null && cachedLoader.getPositionId().equals(placementId)) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str, sorted);
            loader = cachedLoader;
        }
        if (loader != null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str + loader.getPositionId(), sorted);
            insertLoader(loader);
            changed = true;
            notifyLoaderSelected(loader);
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(logTag, logPrefix + str2);
            onAllLoadersFinished();
        } else {
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str3, sorted);
            // With no loader and no next node, the chains from getConfig2 are walked in order. The
            // first whose pickBest result is non-null supplies the loader, and the walk stops
            // there.
            if (next == null) {
                AdCallback nextChain = getSource().getConfig2();
                while (nextChain != null) {
                    if (nextChain.loaders.size() > 0) {
                        AdLoader bestLoader = pickBest(nextChain.loaders);
                        if (bestLoader != null) {
                            String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger.infoWithFile(logTag, logPrefix + str4 + bestLoader.getPositionId(), sorted);
                            insertLoader(bestLoader);
                            changed = true;
                            // Clearing loaders drops this node's own candidates once a loader from
                            // another chain is taken.
                            loaders.clear();
                            notifyLoaderSelected(bestLoader);
                            break;
                        }
                    }
                    nextChain = nextChain.getNext();
                }
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(logTag, logPrefix + str);
                onAllLoadersFinished();
            }
        }
        // Calls onStart when nothing was selected or fewer loads than loadOrder have completed.
        // Example: loadOrder 2 with a loaded count of 1 still moves on, even after a selection.
        if (!changed || getLoaderQueue().getLoadedCount() < loadOrder) {
            onStart();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result handler shared by onLoad and onLoaderStarted. While the node is paused, a successful,
     * unexpired loader is only recorded and reported to the controller. Otherwise the chain
     * pointers are refreshed, the loader is logged, and the path depends on success and on
     * reportEnabled.
     */
    public void handleLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isPaused()) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str, sorted);
            if (loader.loadSucceeded && !loader.isExpired()) {
                reportLoadResult(loader);
                recordLoader(sourceKey, loader);
                if (hasCachedValue()) {
                    source.reportToLoader(sourceKey);
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Chain pointers are refreshed first, so firstLoader and topLoader are current before any
        // selection below.
        buildLoaderChain();
        StringBuffer sb = log;
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getPositionId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(loader.getEcpm());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str;
        // On success the loader leaves the pending results and the shared loaded count rises by
        // one, whichever branch follows.
        if (loader.loadSucceeded) {
            removeResult(loader);
            getLoaderQueue().incrementLoadedCount();
            // Once the timer has fired, a late success is taken in as an extra loader instead of
            // competing for selection.
            if (reportEnabled) {
                onLoaderAccepted(loader);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // Another tier's priority is already selected: cancel the timer and keep this
                // loader in the chain as currentLoader without announcing it.
                if (isQuotaNotFull()) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(logTag, logPrefix + str + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderQueue().getLoadedCount());
                    handler.removeCallbacksAndMessages(null);
                    changed = true;
                    reportLoadResult(loader);
                    recordLoader(sourceKey, loader);
                    insertLoader(loader);
                    currentLoader = loader;
                    if (hasCachedValue()) {
                        source.reportToLoader(sourceKey);
                    }
                } else if (!fallbackUsed && isPrecedingValid(loader)) {
                    handler.removeCallbacksAndMessages(null);
                    changed = true;
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportLoadResult(loader);
                    recordLoader(sourceKey, loader);
                    insertLoader(loader);
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.infoWithFile(logTag, logPrefix + str + loader.getRank() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), sorted);
                    currentLoader = loader;
                    notifyLoaderSelected(loader);
                    fallbackUsed = true;
                    getLoaderQueue().setSelectedPriority(priority);
                } else {
                    // No selection is possible yet, so only the higher-eCPM candidate is kept for
                    // retryOrFallback; equal prices keep the existing one because isHigherPrice is
                    // strict.
                    if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                        currentLoader = loader;
                    }
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.infoWithFile(logTag, logPrefix + str + loader.getRank() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), sorted);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportLoadResult(loader);
                    recordLoader(sourceKey, loader);
                }
                // Each success reaching this point, from any of the three branches, is checked
                // against loadOrder, which may call onStart to fetch more.
                reportQuota(loader);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // Failure path: after logging, a failure that arrives once the timer has fired is
            // ignored. Earlier failures go to retryOrFallback, which may promote the held
            // candidate.
            String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + logEntry + loader.getRank() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), sorted);
            logEntry = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, logPrefix + logEntry + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderQueue().getLoadedCount());
            if (reportEnabled) {
                String logEntry2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.infoWithFile(logTag, logPrefix + logEntry2, sorted);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                retryOrFallback(loader);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Logs and records the loader, then runs handleLoaded. If the timer has not fired, it then
     * either tells observers there is no chain head or lets onAllLoadersFinished decide whether
     * the controller should request a new ad.
     */
    @Override
    public void onLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoWithFile(logTag, logPrefix + str + loader.getRank() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        // reportEnabled false means the timer has not fired; after it fires, tryLoadNext and
        // onLoaderAccepted handle the follow-up themselves.
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlotConfig config = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(config);
                }
            } else {
                onAllLoadersFinished();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getLoaderQueue(), so callers may receive a downstream node's queue rather than this
     * node's own.
     */
    @Override
    public AdResult getResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdResult loaderQueue = getLoaderQueue();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderQueue;
    }

    /**
     * Searches the chain front to back: this node's findLoader first, with fallback passed as
     * checkImmediate, then next.pollLoader. Null means no node returned a loader.
     */
    @Override
    public AdLoader pollLoader(boolean fallback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader;
        adLoader = findLoader(fallback);
        if (adLoader != null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        if (next != null) {
            // The next node's pollLoader continues the same search, so one call can walk every
            // remaining tier.
            adLoader = next.pollLoader(fallback);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts this tier, as called by the previous node's onStart. The loaders list is cleared
     * first, and a paused node goes straight to onStart. Otherwise every loader from head onward
     * is started, and the delayed tryLoadNext may be armed.
     */
    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        loaders.clear();
        if (isPaused()) {
            onStart();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The local shadows the currentLoader field and is used only to walk the chain.
        AdLoader currentLoader = head;
        while (currentLoader != null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str + currentLoader.getRank() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), sorted);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader started is counted once against placementId on the controller.
            currentLoader.start();
            getSource().incrementClickCount(placementId);
            AdLoader nextLoader = currentLoader.getNextLoader();
            // Only the tail's eCPM is kept, so lastPrice becomes the price of the last loader in
            // the chain; with an empty chain it keeps its old value.
            if (nextLoader == null) {
                lastPrice = currentLoader.getEcpm();
            }
            currentLoader = nextLoader;
        }
        // The delayed load is armed when no selected priority is recorded or the recorded one is
        // higher than this node's.
        if (!isBelowLimit()) {
            scheduleDelayedLoad();
        } else {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(logTag, logPrefix + str);
        }
        // topLoader is reset to head after starting, overriding whatever buildLoaderChain chose
        // earlier.
        loaderQueue.topLoader = head;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the queue of the furthest node down a run of consecutive AdChainNode links whose
     * queue has a first loader, else this node's own. Example: A→B→C with only B's firstLoader
     * set: C returns its empty queue, B sees it empty and returns its own, and A receives B's. A
     * next node that is not an AdChainNode ends the search.
     */
    public AdResult getLoaderQueue() {
        long currentTimeMillis = System.currentTimeMillis();
        if (next != null && next instanceof AdChainNode) {
            AdResult theLoaderQueue = ((AdChainNode) next).getLoaderQueue();
            if (theLoaderQueue.firstLoader != null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return theLoaderQueue;
            }
        }
        AdResult theLoaderQueue2 = loaderQueue;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return theLoaderQueue2;
    }

    /**
     * Decides whether the controller should request a fresh ad for placementId. With observers it
     * only publishes a config. Otherwise an empty chain, or a valid chain with no selection,
     * requests only at the last node. After the timer has fired, it requests if a top loader
     * exists or this is the last node. Any remaining case requests only when the chain is valid.
     */
    @Override
    public void onAllLoadersFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlotConfig config = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(config);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isEmpty()) {
            if (next == null) {
                getSource().requestAd(placementId);
            }
        } else if (isChainValid() && !changed) {
            if (next == null) {
                getSource().requestAd(placementId);
            }
        } else {
            if (reportEnabled) {
                if (getTopLoader() != null) {
                    getSource().requestAd(placementId);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - currentTimeMillis;
                    if (elapsedTime > 1716189927508L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (next == null) {
                    getSource().requestAd(placementId);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - currentTimeMillis;
                    if (elapsedTime > 1716189927508L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (isChainValid()) {
                getSource().requestAd(placementId);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - currentTimeMillis;
                if (elapsedTime > 1716189927508L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts tryLoadNext to the main-thread handler after timestamp milliseconds.
     * removeCallbacksAndMessages(null) in handleLoaded, retryOrFallback and release cancels it,
     * along with any other pending posts on this handler.
     */
    public void scheduleDelayedLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.postDelayed(() -> tryLoadNext(), timestamp);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live log buffer itself, so appends by callers land in this node's log and are
     * cleared by onStart's setLength(0).
     */
    public StringBuffer getLogBuffer() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer sb = log;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Compares the shared loaded count with loadOrder, and only when the chain is valid. Example
     * with loadOrder 3: a count of 1 logs a warning and calls onStart to load more, while a count
     * of 3 logs that the quota is met. With loadOrder 1 and a count of 1, only an info line is
     * logged. With an invalid chain nothing happens.
     */
    public void reportQuota(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        if (getLoaderQueue().getLoadedCount() < loadOrder && isChainValid()) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.warn(logTag, logPrefix + str + getLoaderQueue().getLoadedCount() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (!(!isChainValid() || loadOrder <= 1 || getLoaderQueue().getLoadedCount() < loadOrder)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.warn(logTag, logPrefix + str + getLoaderQueue().getLoadedCount() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(!isChainValid() || loadOrder > 1)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, logPrefix + str);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False before the first addObserver, since observers starts null.
     */
    public boolean hasObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean constraint = observers != null && observers.countObservers() > 0;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return constraint;
    }

    public void completeLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes in a success that arrives after the timer fired. It is recorded, added through
     * addLoader and to the loaders list, preload is set, and the controller is notified when a
     * cached value exists. A null loader is only logged. finishIfReady runs in both cases.
     */
    public void onLoaderAccepted(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        if (loader != null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str + loader.getRank() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), sorted);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLoadResult(loader);
            recordLoader(sourceKey, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            preload = true;
            loaders.add(loader);
            if (hasCachedValue()) {
                source.reportToLoader(sourceKey);
            }
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str, sorted);
        }
        finishIfReady();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the registry on first use. Once an observer is registered, requestLoad,
     * notifyLoaderSelected and onAllLoadersFinished publish to it instead of reaching the listener
     * or the controller request.
     */
    @Override
    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        if (observers == null) {
            observers = new ObserverRegistry();
        }
        observers.addObserver(observer);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a failure that arrives before the timer fires. If a candidate is held, the fallback
     * is unspent and isPrecedingValid accepts the candidate, it is inserted and announced, this
     * priority is recorded as selected, and reportQuota runs. Otherwise, when the chain is empty
     * and no candidate exists, the timer is cancelled, changed is cleared, the head is cleared,
     * and onStart moves to the next tier if the timer has not fired.
     */
    public void retryOrFallback(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        if (currentLoader == null || fallbackUsed || !isPrecedingValid(currentLoader)) {
            if (isEmpty() && currentLoader == null) {
                handler.removeCallbacksAndMessages(null);
                changed = false;
                completeLoad();
                clearHead(true);
                if (!reportEnabled) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.infoWithFile(logTag, logPrefix + str, sorted);
                    onStart();
                }
            }
        } else {
            handler.removeCallbacksAndMessages(null);
            changed = true;
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str + currentLoader.getRank() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getPositionId(), sorted);
            insertLoader(currentLoader);
            notifyLoaderSelected(currentLoader);
            fallbackUsed = true;
            getLoaderQueue().setSelectedPriority(priority);
            reportQuota(loader);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - currentTimeMillis;
            if (elapsedTime > 1716189927508L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached by every path that does not promote a candidate, including a non-empty chain
        // still waiting on other loaders.
        finishIfReady();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same sequence as onLoad, except that the logged line includes the eCPM. The loader still
     * goes through handleLoaded, so its loadSucceeded flag decides the branch.
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.infoWithFile(logTag, logPrefix + str + loader.getRank() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), sorted);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlotConfig config2 = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(config2);
                }
            } else {
                onAllLoadersFinished();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Strict eCPM comparison: equal prices return false, so ties keep the existing currentLoader.
     */
    public boolean isHigherPrice(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean higher = first.getEcpm() > second.getEcpm();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    /**
     * Cancels the pending tryLoadNext first, so it cannot run on a released node, then detaches
     * all observers before the base class releases its own state.
     */
    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        ObserverRegistry observerRegistry = observers;
        if (observerRegistry != null) {
            observerRegistry.deleteObservers();
        }
        super.release();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Announces a chosen loader. With observers, the config carries this node as adInfo, and when
     * loadOrder exceeds 1 the loaded count is logged first. Without observers, the top loader is
     * marked used and passed to tryFill (possibly as null), dispatchLoaded is posted to the main
     * thread, and the controller is notified about sourceKey.
     */
    public void notifyLoaderSelected(AdLoader loader) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadOrder > 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(logTag, logPrefix + str + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderQueue().getLoadedCount());
            }
            AdSlotConfig config = new AdSlotConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.adInfo = this;
            observers.notifyObservers(config);
        } else {
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                // markUsed runs before tryFill receives the loader, so the flag is set whatever
                // tryFill returns.
                topLoader.markUsed();
            }
            tryFill(topLoader);
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoWithFile(logTag, logPrefix + str, sorted);
            ThreadUtils3.postOnMainThread(this::dispatchLoaded);
            AdLoadController source = this.source;
            if (source != null) {
                source.reportToLoader(sourceKey);
            }
        }
        finishRequest();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - currentTimeMillis;
        if (elapsedTime > 1716189927508L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
