/*
 * Keeps one AdLoader as the head of a chain and reports its load outcome to a single listener,
 * swapping in other loaders from the source when the current one cannot be shown. A loader enters
 * through create, which calls bindLoader. It is reported through onLoad or onLoaderStarted, which
 * call startLoad. startLoad sets the shared changed flag and posts notifyLoaded or notifyFailed to
 * the main thread. pollLoader and showAd do nothing useful until changed is true. isSupported and
 * showAd replace the top loader and call themselves again until a usable loader is found or the
 * source has none left.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 链式广告加载器。
 * <p>继承自 AdCallback，管理内部的广告加载器链。当前加载器不可用或无法展示时，
 * 从数据源中取下一个备选加载器替换当前加载器。
 */
public class ChainedAdLoader extends AdCallback {

    /**
     * super(settings) must run first, because unitId and priority are read after it returns to
     * build logPrefix. Every later log line starts with logPrefix.
     */
    public ChainedAdLoader(Settings2 settings) {
        super(settings);
        // The label placed at the end of logPrefix has a default value. It is overwritten only
        // when AdConfigManager.isSwitchOn() is true.
        String string = AdLoaderManifest.decode(new byte[]{}, new byte[]{});
        if (AdConfigManager.isSwitchOn()) {
            string = AdLoaderManifest.decode(new byte[]{}, new byte[]{});
        }
        logPrefix = AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + unitId + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + settings.getSummary() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + priority + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + string + AdLoaderManifest.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds the wrapper and makes the given loader both its head and last loader. The returned
     * object is ready for pollLoader and showAd only once a load has been reported through
     * startLoad.
     */
    public static ChainedAdLoader create(Settings2 settings, AdLoader lADVHelper) {
        // Each method here uses the same timing pattern. It records a start time and, on every
        // exit, prints the elapsed milliseconds plus a suffix only if they exceed the fixed limit.
        long l2 = System.currentTimeMillis();
        ChainedAdLoader chainedAdLoader = new ChainedAdLoader(settings);
        chainedAdLoader.bindLoader(lADVHelper);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
        return chainedAdLoader;
    }

    /**
     * Turns a loader's result into the changed flag and a listener callback. When the chain is
     * empty it returns without setting changed and without notifying anyone.
     */
    private void startLoad(AdLoader lADVHelper) {
        long l2 = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - l2;
            if (elapsed > 1716189927528L) {
                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loaded field of the loader being reported decides the outcome, not the top loader's
        // state. So a finished loader that is not the head can still mark this chain as loaded.
        if (lADVHelper.loaded) {
            changed = true;
            // The builder stays empty when there is no top loader, so the second log line then
            // carries only the prefix and its fixed text.
            StringBuilder stringBuilder = new StringBuilder();
            AdLoader topLoader = getTopLoader();
            if (topLoader != null) {
                stringBuilder.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{})).append(topLoader.getLoaderName()).append(AdLoaderManifest.decode(new byte[]{}, new byte[]{})).append(topLoader.liilli1iI()).append(AdLoaderManifest.decode(new byte[]{}, new byte[]{})).append(topLoader.getLoaderName()).append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            }
            Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.getLoaderName() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.liilli1iI() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.liilli1iI(), sorted);
            Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + stringBuilder, sorted);
            // changed is set before the callback is posted, so a listener that calls pollLoader or
            // showAd from onAdLoaded already sees it as true.
            ThreadUtils3.postOnMainThread(() -> notifyLoaded());
        } else {
            changed = false;
            // Clearing changed makes pollLoader return null and showAd take its -500 path until a
            // later load succeeds.
            ThreadUtils3.postOnMainThread(() -> notifyFailed());
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is read once into a local, so the null check and the call use the same
     * reference even if the field is changed meanwhile.
     */
    private void notifyLoaded() {
        long l2 = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
        AdListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports failure with a fixed message. It is reached only through startLoad when the reported
     * loader is not loaded.
     */
    private void notifyFailed() {
        long l2 = System.currentTimeMillis();
        AdListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null unless a successful load has set changed. With a head, it returns
     * head.getShowLoader(). Without a head and with checkNext true, it pulls getLoader(false),
     * inserts it and returns the new top. Example: changed true, head null, checkNext false gives
     * null.
     */
    @Override
    public AdLoader pollLoader(boolean checkNext) {
        long l2 = System.currentTimeMillis();
        if (changed) {
            if (head != null) {
                AdLoader lADVHelper = head.getShowLoader();
                long elapsed = System.currentTimeMillis() - l2;
                if (elapsed > 1716189927528L) {
                    System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                }
                return lADVHelper;
            }
            if (checkNext) {
                // The loader is inserted before getTopLoader is read. The returned value is
                // therefore whatever insertLoader leaves on top, not necessarily nextLoader
                // itself.
                AdLoader nextLoader = this.getLoader(false);
                if (nextLoader != null) {
                    Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + nextLoader.liilli1iI(), sorted);
                    insertLoader(nextLoader);
                    AdLoader topLoader = getTopLoader();
                    long elapsed = System.currentTimeMillis() - l2;
                    if (elapsed > 1716189927528L) {
                        System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                    }
                    return topLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Makes the loader both head and lastLoader of this chain.
     */
    private void bindLoader(AdLoader lADVHelper) {
        long l2 = System.currentTimeMillis();

        head = lADVHelper;
        lastLoader = lADVHelper;
        // A loader already owned by a ChainedAdLoader keeps that owner. Any other loader is
        // detached from its previous place with logging and then claimed through setOwner(this).
        if (lADVHelper.getOwner() == null || !(lADVHelper.getOwner() instanceof ChainedAdLoader)) {
            log.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            detachLogged(lADVHelper, false);
            // head and lastLoader are assigned again after detachLogged. Whatever detaching
            // changes, the chain ends with this loader in both roles.
            this.head = lADVHelper;
            this.lastLoader = lADVHelper;
            lADVHelper.setOwner(this);
        }

        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the timing pattern runs here. Starting requires no work from this chain.
     */
    @Override
    public void onStart() {
        long l2 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's name and details, then hands the loader to startLoad, which sets changed
     * and notifies the listener.
     */
    @Override
    public void onLoad(AdLoader lADVHelper) {
        long l2 = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.getLoaderName() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.liilli1iI() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
        startLoad(lADVHelper);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty chain is ignored. Otherwise the head is replayed later on the main thread, so its
     * current loaded state is reported through the normal callback path.
     */
    @Override
    public void onStop() {
        long l2 = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - l2;
            if (elapsed > 1716189927528L) {
                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + head.liilli1iI());
        // The lambda runs runDeferredLoad, which passes head to onLoaderStarted. It is posted
        // rather than called directly, so the report happens on the main thread.
        ThreadUtils3.runOnMainThread(() -> runDeferredLoad(), false);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing has to happen here when all loaders finish. Results reach the listener only through
     * startLoad.
     */
    @Override
    public void onAllLoadersFinished() {
        long l2 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(AdLoader lADVHelper) {
        long l2 = System.currentTimeMillis();
        if (lADVHelper == null) {
            long elapsed = System.currentTimeMillis() - l2;
            if (elapsed > 1716189927528L) {
                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{})

                + lADVHelper.getLoaderName() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + lADVHelper.liilli1iI() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
        startLoad(lADVHelper);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds the current head back through onLoaderStarted. By the time this runs, head may differ
     * from the one logged in onStop.
     */
    private void runDeferredLoad() {
        long l2 = System.currentTimeMillis();
        onLoaderStarted(head);
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the top loader can be used as it is, otherwise replacing it from the source
     * and checking again. A chain with no top loader is never supported.
     */
    @Override
    public boolean isSupported() {
        long l2 = System.currentTimeMillis();
        AdLoader topLoader = getTopLoader();
        if (topLoader != null) {
            // Because && binds tighter than ||, the loader is usable if it is neither cached,
            // shared nor prioritized, or if it is neither loading nor expired. Example: a cached
            // loader that is not loading and not expired passes the second clause. A cached loader
            // that is still loading fails both.
            if (!topLoader.isCached() && !topLoader.isShared() && !topLoader.isPrioritized()
                    || !topLoader.isLoading() && !LoaderEntry.checkExpired(topLoader)) {
                long elapsed = System.currentTimeMillis() - l2;
                if (elapsed > 1716189927528L) {
                    System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // 不可用，替换链
            AdLoader adLoader = getLoader(topLoader.isPrioritized());
            if (adLoader != null) {
                Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + adLoader.liilli1iI(), sorted);
                log.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                detachLogged(topLoader, false);
                insertLoader(adLoader);
                // The recursion stops when a replacement passes the check, or when getLoader
                // returns null and the method returns false.
                boolean supported = isSupported();
                long elapsed = System.currentTimeMillis() - l2;
                if (elapsed > 1716189927528L) {
                    System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                }
                return supported;
            }

            long elapsed = System.currentTimeMillis() - l2;
            if (elapsed > 1716189927528L) {
                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Shows an ad from the top loader or from a replacement. Every failure path ends in a listener
     * callback or a sendMessage status.
     */
    @Override
    public void showAd(Activity activity, int pos) {
        long l2 = System.currentTimeMillis();
        Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
        // Without a successful load, showAd reports status -500 through sendMessage and does
        // nothing else.
        if (changed) {
            AdLoader topLoader = getTopLoader();
            if (topLoader == null) {
                // When bit 8 of the source is set and a listener exists, failure goes to
                // onAdShowFailed with 506. If bit 8 is set but the listener is null, the code
                // falls through to sendMessage with 509.
                if (getSource() != null && getSource().isBit8Set()) {
                    AdListener4 listener = this.listener;
                    if (listener != null) {
                        listener.onAdShowFailed(new StatusInfo(506, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));
                        long elapsed = System.currentTimeMillis() - l2;
                        if (elapsed > 1716189927528L) {
                            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
                sendMessage(new StatusInfo(509, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));

                long elapsed = System.currentTimeMillis() - l2;
                if (elapsed > 1716189927528L) {
                    System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The top loader is claimed before its state is checked, so callbacks from it are
            // routed to this chain.
            topLoader.setOwner(this);
            Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
            boolean isLoading = topLoader.isLoading();
            boolean isExpired = LoaderEntry.checkExpired(topLoader);
            // A loader that is still loading or has expired is not shown. text records which of
            // the two it was, and that value is used again for the error record and the 503
            // status.
            if (isLoading || isExpired) {  // 加载中 或 过期
                String text = isLoading ? AdLoaderManifest.decode(new byte[]{}, new byte[]{}) : AdLoaderManifest.decode(new byte[]{}, new byte[]{});
                Logger.infoWithFile(logTag, logPrefix + text + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + topLoader.liilli1iI(), sorted);
                detachLogged(topLoader, false);
                // The second argument is true here, unlike the getLoader calls in pollLoader and
                // isSupported.
                AdLoader adLoader = getSourceLoader(topLoader.isPrioritized(), true);
                // 取回的是同一个加载器时不再重试
                if (adLoader == topLoader) {
                    adLoader = null;
                }
                if (adLoader != null) {
                    Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + adLoader.liilli1iI(), sorted);
                    log.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                    detachLogged(topLoader, false);
                    insertLoader(adLoader);
                    // Recursing lets the inserted loader go through the same loading, expiry and
                    // refresh checks. The recursion stops when a ready loader is found or the
                    // source has no alternative left.
                    showAd(activity, pos);
                } else {
                    Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);
                    // With no alternative, bit 8 and a listener give 506 to the listener.
                    // Otherwise the loader's error gets text appended and sendMessage carries 503
                    // with the same text.
                    if (getSource() != null && getSource().isBit8Set() && this.listener != null) {
                        topLoader.recordError(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                        this.listener.onAdShowFailed(new StatusInfo(506, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));

                        long elapsed = System.currentTimeMillis() - l2;
                        if (elapsed > 1716189927528L) {
                            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    topLoader.recordError(AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + text);

                    sendMessage(new StatusInfo(503, text));
                }
            } else {
                Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + topLoader.liilli1iI());
                // hasConfig is computed once and passed to both findLoaders and wrapLoader, so
                // either refresh mode sees the same cache state.
                boolean hasConfig = AdLoaderCache5.hasConfig(topLoader);
                AdLoader loaderToUse;
                if (autoRefresh) {
                    // findLoaders returns a pair. Index 0 is the loader to show in place of the
                    // top one, or null. Index 1 is passed on as the fallback argument of
                    // loadWithFallback.
                    AdLoader[] adLoaders = findLoaders(topLoader, hasConfig);
                    loaderToUse = adLoaders[0];
                    AdLoader adLoader = adLoaders[1];
                    if (loaderToUse != null) {
                        // A cached top loader is recycled before it is detached. A non-cached one
                        // is instead recorded under sourceKey and reported to the source.
                        if (topLoader.isCached()) {
                            topLoader.recycle();
                        }
                        log.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                        detachLogged(topLoader, false);
                        insertLoader(loaderToUse);
                        if (!topLoader.isCached()) {
                            recordLoader(this.sourceKey, topLoader);
                            getSource().reportToLoader(this.sourceKey);
                        }
                        // Entering cooldown after a replacement only reports position index 1.
                        // Showing still goes ahead with the replacement.
                        if (AdLoaderCache5.isInCooldown(topLoader)) {
                            EventReporter5.reportWithIndex(topLoader.getPositionId(), 1);
                        }
                        Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + loaderToUse.ilIlI11i() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + topLoader.ilIlI11i() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // No replacement during cooldown ends the attempt. It recycles a cached
                        // top loader, reports index 1, and clears changed, so the next showAd
                        // returns -500 until a new load succeeds. The listener also gets
                        // onAdShowFailed with -500.
                        if (AdLoaderCache5.isInCooldown(topLoader)) {
                            AdLoaderManifest.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                            if (topLoader.isCached()) {
                                Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));

                                topLoader.recycle();
                            }
                            EventReporter5.reportWithIndex(topLoader.getPositionId(), 1);
                            this.changed = false;
                            AdListener4 adListener = this.listener;
                            if (adListener != null) {
                                adListener.onAdShowFailed(new StatusInfo(-500, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));
                            }

                            long elapsed = System.currentTimeMillis() - l2;
                            if (elapsed > 1716189927528L) {
                                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));

                        // With no replacement and no cooldown, the original top loader is shown.
                        loaderToUse = topLoader;
                    }
                    AdLoadController filter = getSource();
                    // The fallback load starts only when a source exists and shouldSkipByEcpm does
                    // not reject loaderToUse. The same check runs again below before the ad is
                    // shown.
                    if (filter != null && !filter.shouldSkipByEcpm(null, loaderToUse)) {
                        AdLoadHelper.loadWithFallback(loaderToUse, topLoader, adLoader);
                    }
                } else {
                    // Without auto refresh, one wrapped loader replaces the top loader and no
                    // fallback load is started. The bookkeeping for cached and non-cached loaders
                    // matches the refresh branch.
                    AdLoader adLoader2 = wrapLoader(topLoader, hasConfig);
                    if (adLoader2 != null) {
                        loaderToUse = adLoader2;
                        log.append(AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                        detachLogged(topLoader, false);
                        insertLoader(loaderToUse);
                        if (!topLoader.isCached()) {
                            recordLoader(this.sourceKey, topLoader);
                            getSource().reportToLoader(this.sourceKey);
                        }
                        Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + loaderToUse.ilIlI11i() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}) + topLoader.ilIlI11i() + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));

                    } else {
                        // The cooldown failure path here is the same as in the refresh branch. It
                        // recycles a cached loader, reports index 1, clears changed and calls
                        // onAdShowFailed with -500.
                        if (AdLoaderCache5.isInCooldown(topLoader)) {
                            AdLoaderManifest.decode(new byte[]{}, new byte[]{});
                            Logger.warn(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                            if (topLoader.isCached()) {
                                Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));

                                topLoader.recycle();
                            }
                            EventReporter5.reportWithIndex(topLoader.getPositionId(), 1);
                            this.changed = false;
                            AdListener4 adListener = this.listener;
                            if (adListener != null) {
                                adListener.onAdShowFailed(new StatusInfo(-500, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));
                            }

                            long elapsed = System.currentTimeMillis() - l2;
                            if (elapsed > 1716189927528L) {
                                System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        Logger.debugChunked(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));

                        loaderToUse = topLoader;
                    }
                }
                // 展示广告
                AdLoadController filter = getSource();
                // When the source rejects loaderToUse, or there is no source, nothing is shown and
                // reportLoadResult is called instead.
                if (filter != null && !filter.shouldSkipByEcpm(null, loaderToUse)) {
                    // I1ii receives the context, source, tracker, placementId and listener and
                    // returns the loader that actually shows the ad. That loader is claimed by
                    // this chain before show is called.
                    AdLoader showLoader = loaderToUse.I1ii(context, getSource(), tracker, placementId, this.listener);
                    showLoader.setOwner(this);
                    showLoader.show(activity, pos);
                } else {
                    reportLoadResult(loaderToUse);
                }
            }
        } else {
            // This else branch is the not-loaded case, reached when changed is false at entry.
            Logger.infoWithFile(logTag, logPrefix + AdLoaderManifest.decode(new byte[]{}, new byte[]{}), sorted);

            sendMessage(new StatusInfo(-500, AdLoaderManifest.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - l2;
        if (elapsed > 1716189927528L) {
            System.out.println(elapsed + AdLoaderManifest.decode(new byte[]{}, new byte[]{}));
        }
    }
}
