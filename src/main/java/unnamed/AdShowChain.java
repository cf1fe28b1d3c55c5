/*
 * Chooses and shows an ad for one unit using the list of loaders kept by the parent controller.
 * isSupported checks the cached loader and, while it is busy loading or expired, swaps in
 * replacements and checks again by recursion. showAd starts from the cached loader, or the first
 * loader from AdLoaderSelector if none is cached, and retries itself with a replacement when that
 * loader is busy or expired. It then keeps the loader or swaps in a wrapped or found one, and
 * either shows it or reports a status through sendMessage or the listener. linkLoaders moves
 * loaders into this chain, and every method prints its elapsed time once it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Fields used here but not declared, such as loaders, log, logTag, unitId, source and listener,
 * come from AdLoadController2, along with the insertLoader and removeLoader helpers.
 */
public class AdShowChain extends AdLoadController2 {
    public AdShowChain(Settings2 settings) {
        super(settings);
        // Built after super() so that unitId and priority already hold the values set by the
        // parent constructor; every log line in this class starts with this prefix.
        this.logPrefix =
                StringDecoder.decode(new byte[] {}, new byte[] {})
                        + this.unitId
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + settings.getName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                        + this.priority
                        + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public boolean isSupported() {
        // Each return below checks the elapsed time from here, so the timing print covers the
        // recursive calls as well.
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCachedLoader();
        if (currentLoader != null) {
            // A loader is replaced only if at least one of cached, shared or prioritized is true
            // and it is also loading or expired. For example, a loader that is loading but none of
            // the three flags is set falls to the else branch and counts as supported.
            if ((currentLoader.isCached() || currentLoader.isShared() || currentLoader.isPrioritized())
                    && (currentLoader.isLoading() || LoaderEntry.checkExpired(currentLoader))) {
                // replace the cached loader with the next one and check again
                AdLoader nextLoader = getLoader(currentLoader.isPrioritized());
                // With no replacement available, the busy or expired loader makes the unit
                // unsupported.
                if (nextLoader == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    // Prints only when elapsed milliseconds exceed this constant.
                    if (elapsed > 1716189927527L) {
                        System.out.println(
                                elapsed
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return false;
                }
                Logger.infoWithFile(
                        this.logTag,
                        this.logPrefix
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + nextLoader.liilli1iI(),
                        this.sorted);
                this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The old loader is removed before the new one is inserted, so the list holds the
                // replacement in its place. The recursive call then checks whatever
                // getCachedLoader returns after the swap, and it ends once a loader passes or
                // getLoader returns null.
                removeLoader(currentLoader);
                insertLoader(nextLoader);
                boolean supported = isSupported();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927527L) {
                    System.out.println(
                            elapsed
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return supported;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927527L) {
                    System.out.println(
                            elapsed
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // Covers a loader that does not need replacing, whether or not it is loading.
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927527L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Reached only when no loader is cached.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        Logger.infoWithFile(
                this.logTag,
                this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
                this.sorted);
        // firstLoader stays null unless the loader list has an entry after any insert below.
        AdLoader loader = getCachedLoader();
        AdLoader firstLoader = null;
        if (loader == null) {
            // Only the first element of the returned array is used; an empty array leaves loader
            // null and leads to the 509/500 status further down.
            AdLoader[] bestLoaders =
                    AdLoaderSelector.selectBestLoaders(this.unitId, this.source, null, true, false);
            if (bestLoaders.length > 0) {
                loader = bestLoaders[0];
            }
            if (loader != null) {
                // changed is set only when the fallback loader was inserted into the chain.
                this.changed = true;
                insertLoader(loader);
            } else {
                Logger.info(
                        this.logTag,
                        this.logPrefix
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        if (this.loaders.size() > 0) {
            // This reads the list head after the possible insert, so next can be the same object
            // as loader.
            firstLoader = this.loaders.get(0);
        }
        AdLoader current = loader;
        AdLoader next = firstLoader;
        if (loader != null) {
            // The owner is set before any branch so later getOwner lookups, as in linkLoaders,
            // find this chain.
            loader.setOwner(this);
            Logger.infoWithFile(
                    this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
                    this.sorted);
            boolean unavailable = current.isLoading();
            boolean expired = LoaderEntry.checkExpired(current);
            // A busy or expired loader is never shown; this path either retries with another
            // loader or fails.
            if (unavailable || expired) {
                // The same reason string goes into the log, the error recorded on the loader, and
                // the 503 status.
                String reason = unavailable
                        ? StringDecoder.decode(new byte[] {}, new byte[] {})
                        : StringDecoder.decode(new byte[] {}, new byte[] {});
                Logger.infoWithFile(
                        this.logTag,
                        this.logPrefix
                                + reason
                                + StringDecoder.decode(new byte[] {}, new byte[] {})
                                + current.liilli1iI(),
                        this.sorted);
                if (next != null) {
                    Logger.infoWithFile(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + next.liilli1iI(),
                            this.sorted);
                } else {
                    // With no list head to fall back on, current is removed first and the source
                    // is asked for another loader; if it hands back current, that counts as no
                    // replacement.
                    removeLoader(current);
                    AdLoader sourceLoader =
                            getSourceLoader(current.isPrioritized(), true);
                    next = sourceLoader == current ? null : sourceLoader;
                    if (next != null) {
                        Logger.infoWithFile(
                                this.logTag,
                                this.logPrefix
                                        + StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + next.liilli1iI(),
                                this.sorted);
                    }
                }
                // The retry detaches current, inserts next and calls showAd again with the same
                // arguments. After the recursion returns, this call only runs its timing check and
                // returns.
                if (next != null) {
                    // retry with the replacement loader
                    this.log.append(
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    detachLogged(current, false);
                    insertLoader(next);
                    showAd(activity, i);
                } else {
                    Logger.infoWithFile(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}),
                            this.sorted);
                    // With no replacement, the error is recorded on current and a 503 with the
                    // reason is sent.
                    current.recordError(StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
                    sendMessage(new StatusInfo(503, reason));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927527L) {
                    System.out.println(
                            elapsed
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            Logger.debugChunked(
                    this.logTag,
                    this.logPrefix
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + current.liilli1iI());
            // hasConfig is passed to both strategies below, wrapLoader when autoRefresh is off and
            // findLoaders when it is on.
            boolean hasConfig = AdLoaderCache5.hasConfig(current);
            AdLoader chosen;
            if (!this.autoRefresh) {
                // When compareLoaders ranks current below next, next is removed, inserted again,
                // and becomes current for the rest of the method.
                if (compareLoaders(current, next) < 0) {
                    this.log.append(
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    removeLoader(next);
                    insertLoader(next);
                    current = next;
                }
                // A non-null wrapped loader takes current's place in the chain. Only a current
                // that is not cached is recorded under sourceKey and reported to the source; a
                // cached current is left as it is, not recycled.
                chosen = wrapLoader(current, hasConfig);
                if (chosen != null) {
                    this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    removeLoader(current);
                    insertLoader(chosen);
                    if (!current.isCached()) {
                        recordLoader(this.sourceKey, current);
                        getSource().reportToLoader(this.sourceKey);
                    }
                    Logger.debugChunked(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + chosen.ilIlI11i()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + current.ilIlI11i()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (AdLoaderCache5.isInCooldown(current)) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    // In cooldown with no wrapped loader, the show fails with -500 to the listener
                    // and nothing is shown. Only cached loaders are recycled; others are recorded
                    // and reported instead.
                    Logger.warn(
                            this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    this.changed = false;
                    EventReporter5.reportWithIndex(current.getPositionId(), 1);
                    if (!current.isCached()) {
                        recordLoader(this.sourceKey, current);
                        getSource().reportToLoader(this.sourceKey);
                    } else {
                        Logger.debugChunked(
                                this.logTag,
                                this.logPrefix
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        current.recycle();
                    }
                    // The listener is copied to a local before the null check, so one value is
                    // both tested and used.
                    AdListener4 adListener = this.listener;
                    if (adListener != null) {
                        adListener.onFailed(new StatusInfo(-500,
                                StringDecoder.decode(new byte[] {}, new byte[] {})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927527L) {
                        System.out.println(
                                elapsed
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                } else {
                    Logger.debugChunked(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // With no wrap and no cooldown, the original loader is shown as it is.
                    chosen = current;
                }
            } else {
                // findLoaders must return at least two entries: index 0 is the replacement, which
                // may be null, and index 1 is the fallback passed to loadWithFallback.
                AdLoader[] foundLoaders = findLoaders(current, hasConfig);
                chosen = foundLoaders[0];
                AdLoader fallback = foundLoaders[1];
                if (chosen != null) {
                    // Unlike the autoRefresh-off branch, this path recycles a cached current
                    // before replacing it.
                    if (current.isCached()) {
                        current.recycle();
                    }
                    this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    removeLoader(current);
                    insertLoader(chosen);
                    if (!current.isCached()) {
                        recordLoader(this.sourceKey, current);
                        getSource().reportToLoader(this.sourceKey);
                    }
                    // Cooldown is still reported here even though a replacement was found.
                    if (AdLoaderCache5.isInCooldown(current)) {
                        EventReporter5.reportWithIndex(current.getPositionId(), 1);
                    }
                    Logger.debugChunked(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + chosen.ilIlI11i()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + current.ilIlI11i()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (AdLoaderCache5.isInCooldown(current)) {
                    // Same failure handling as the cooldown case when autoRefresh is off, with the
                    // cached and uncached checks written in the opposite order.
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    Logger.warn(
                            this.logTag,
                            this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    this.changed = false;
                    EventReporter5.reportWithIndex(current.getPositionId(), 1);
                    if (current.isCached()) {
                        Logger.debugChunked(
                                this.logTag,
                                this.logPrefix
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        current.recycle();
                    } else {
                        recordLoader(this.sourceKey, current);
                        getSource().reportToLoader(this.sourceKey);
                    }
                    AdListener4 adListener = this.listener;
                    if (adListener != null) {
                        adListener.onFailed(new StatusInfo(-500,
                                StringDecoder.decode(new byte[] {}, new byte[] {})));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927527L) {
                        System.out.println(
                                elapsed
                                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                } else {
                    Logger.debugChunked(
                            this.logTag,
                            this.logPrefix
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    chosen = current;
                }
                // loadWithFallback runs only under the same source and eCPM condition that decides
                // the show below.
                if (this.source != null && !this.source.shouldSkipByEcpm(null, chosen)) {
                    AdLoadHelper.loadWithFallback(chosen, current, fallback);
                }
            }
            if (this.source != null && !this.source.shouldSkipByEcpm(null, chosen)) {
                // The loader returned by I1ii is the one shown; it gets this chain as owner before
                // show is called.
                AdLoader shownLoader = chosen.I1ii(
                        this.context, getSource(), this.tracker, this.placementId, this.listener);
                shownLoader.setOwner(this);
                shownLoader.show(activity, i);
            } else {
                // When the source is null or the eCPM check says skip, the load result is reported
                // instead of showing.
                reportLoadResult(chosen);
            }
        } else {
            Logger.infoWithFile(
                    this.logTag,
                    this.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
                    this.sorted);
            this.changed = false;
            // With no loader at all, the status is 509 if the source has the entry enabled for
            // placementId and 500 otherwise. This uses getSource() where the branches above use
            // this.source.
            sendMessage(getSource().isEntryEnabled(this.placementId)
                    ? new StatusInfo(509, StringDecoder.decode(new byte[] {}, new byte[] {}))
                    : new StatusInfo(500, StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        // Reached after a show, a skip, or the no-loader status; the earlier branches have their
        // own timing checks and return before this point.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927527L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void linkLoaders(AdLoader adLoader, AdLoader otherLoader) {
        long startTime = System.currentTimeMillis();
        // otherLoader is taken out of whichever chain owns it, and it is recorded under this
        // sourceKey only if it is not cached.
        if (otherLoader != null) {
            if (otherLoader.getOwner() != null) {
                this.log.append(
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
                otherLoader.getOwner().removeLoader(otherLoader);
            }
            if (!otherLoader.isCached()) {
                recordLoader(this.sourceKey, otherLoader);
            }
        }
        // A cached adLoader is left untouched. An uncached one is removed, recorded and inserted
        // again, so any earlier entry is dropped before the fresh insert.
        if (!adLoader.isCached()) {
            this.log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            removeLoader(adLoader);
            recordLoader(this.sourceKey, adLoader);
            insertLoader(adLoader);
        }
        // Same elapsed-time threshold as the other methods.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927527L) {
            System.out.println(
                    elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
