/*
 * Wraps an ad loader with a creation time taken from the elapsed-realtime clock, and uses that
 * time to rank loaders and to decide when a cached loader's lifetime has run out. The factories
 * stamp the same time back onto the loader, so checkExpired can rebuild an entry later from the
 * loader alone. compareWith ranks two loaders by shared shown, cached or prioritized state, then
 * readiness, status, sequence and hash. isExpired measures elapsed time against a lifetime in
 * minutes. When a ready loader has expired, it also tries to hand the loader to a controller and
 * then judges expiry again.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Comparable is raw here, so compareTo casts its argument; comparing with anything that is not a
 * LoaderEntry throws ClassCastException.
 */
public class LoaderEntry implements Comparable {

    /**
     * Milliseconds on the SystemClock.elapsedRealtime base, because isExpired and
     * getRemainingMillis subtract it from that clock; callers of create must pass a value on the
     * same base.
     */
    private final long createdAt;

    /**
     * Starts false and is touched only by setActive and getActive; neither ordering nor expiry
     * reads it.
     */
    private boolean active;

    public final AdLoader loader;

    private final String logTag;

    /**
     * Writing nowMs into the loader makes the loader carry its own start time; wrapping the same
     * loader again overwrites it with the newer value.
     */
    private LoaderEntry(AdLoader loader, long nowMs) {
        this.loader = loader;
        this.createdAt = nowMs;
        loader.setStartTime(nowMs);
        this.active = false;
        // Built once per entry, so every log line from this entry carries the position id it had
        // at construction.
        this.logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    private boolean isLoaderReady(AdLoader l) {
        // Each method measures its own run time and only prints it past a threshold that is never reached
        long startMs = System.currentTimeMillis();
        // Only a non-null loader with status 0 counts as ready; every other status, and null, does
        // not.
        boolean ready = (l != null && l.getStatus() == 0);
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * The caller supplies the timestamp, which lets checkExpired reuse a loader's stored start
     * time instead of restarting its clock.
     */
    public static LoaderEntry create(AdLoader loader, long createdAtMs) {
        long startMs = System.currentTimeMillis();
        LoaderEntry entry = new LoaderEntry(loader, createdAtMs);
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Stamps the loader with the current elapsed-realtime value, so its lifetime starts counting
     * now.
     */
    public static LoaderEntry createNow(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        LoaderEntry entry = create(loader, android.os.SystemClock.elapsedRealtime());
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * A null loader or a start time of 0 (never stamped) gives false. Otherwise the temporary
     * entry writes back the same start time, so only isExpired's controller handoff can have side
     * effects.
     */
    public static boolean checkExpired(AdLoader loader) {
        long startMs = System.currentTimeMillis();
        if (loader != null && loader.getStartTime() != 0L) {
            boolean result = create(loader, loader.getStartTime()).isExpired();
            long took = System.currentTimeMillis() - startMs;
            if (took > 1716189927565L) {
                System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        this.active = active;
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object other) {
        long startMs = System.currentTimeMillis();
        int result = compareWith((LoaderEntry) other);
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927566L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareWith(LoaderEntry other) {
        long startMs = System.currentTimeMillis();
        AdLoader l = loader;
        AdLoader r = other.loader;
        int result;
        // The same loader instance compares equal; past this point a result of 0 can only come
        // from the hash tie-break.
        if (l == r) {
            long took = System.currentTimeMillis() - startMs;
            if (took > 1716189927565L) {
                System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            boolean lDisplaying = l.isShown();
            // Since && binds tighter than ||, this tests three pairs: both shown, both cached, or
            // both prioritized. Within a pair the higher priority sorts first; for example,
            // priority 5 against 3 returns -1, so this entry comes first.
            if (lDisplaying && r.isShown() || l.isCached() && r.isCached() || l.isPrioritized() && r.isPrioritized()) {
                if (l.getPriority() > r.getPriority()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (l.getPriority() < r.getPriority()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else {
                    // On equal priority the entry created earlier sorts first, and equal creation
                    // times also return -1.
                    if (createdAt <= other.getCreatedAt()) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                // If either loader is ready, priority alone decides, and a tie returns -1, which
                // puts this entry first.
                if (isLoaderReady(l) || isLoaderReady(r)) {
                    if (l.getPriority() >= r.getPriority()) {
                        result = -1;
                    } else {
                        result = 1;
                    }
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // Neither is ready, so the lower status sorts first, then the lower sequence, and
                // finally identity hash codes break the tie.
                if (l.getStatus() < r.getStatus()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (l.getStatus() > r.getStatus()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else if (l.getSequence() < r.getSequence()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else if (l.getSequence() > r.getSequence()) {
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                } else {
                    result = Integer.compare(l.hashCode(), r.hashCode());
                    long took = System.currentTimeMillis() - startMs;
                    if (took > 1716189927565L) {
                        System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
    }

    /**
     * The lifetime comes from the source configs only when the loader is ready, refresh is forced
     * and the configs exist; otherwise it is the loader's own cacheMinutes. For example, 30
     * minutes gives a threshold of 1,800,000 ms, and an elapsed time of exactly 1,800,000 already
     * counts as expired because the test is >=.
     */
    public boolean isExpired() {
        long startMs = System.currentTimeMillis();
        boolean ready = isLoaderReady(loader);
        int cacheMin;
        if (ready && AdConfigManager.getInstance().isRefreshForced()) {
            if (PositionCache.getSourceConfigs() != null) {
                cacheMin = PositionCache.getSourceConfigs().cacheMinutes;
            } else {
                cacheMin = loader.getCacheMinutes();
            }
        } else {
            cacheMin = loader.getCacheMinutes();
        }
        // Elapsed time uses the same clock as createdAt, so device sleep is counted and wall-clock
        // changes have no effect.
        long elapsed = android.os.SystemClock.elapsedRealtime() - createdAt;
        long threshold = TimeUnit.MINUTES.toMillis(cacheMin);
        boolean expired = elapsed >= threshold;
        // The values logged are computed before any handoff; elapsed is shown in whole seconds by
        // integer division.
        Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode())
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ready
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + elapsed / 1000L
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + cacheMin
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        AdLoadController controller = loader.getController();
        if (expired && ready) {
            // With no controller, or a busy one, the loader goes to the previous controller only
            boolean controllerBusy = true;
            if (controller != null) {
                // The controller counts as busy if any one of these six checks is true; a null
                // controller stays busy by default.
                boolean hasFlag = controller.hasFlag2() || controller.isPendingDisplay() || controller.hasFlag512() || controller.isBit4Set() || controller.isAutoRefresh() || controller.hasFlag2048();
                controllerBusy = hasFlag;
            }
            boolean queued = false;
            if (controllerBusy) {
                // On the busy path only the queue entry is tried; a null queue entry, or a refused
                // offer, leaves queued false.
                if (loader.getQueueEntry() != null && loader.getQueueEntry().offerLoader(loader)) queued = true;
                Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + queued);
            } else {
                // On the free path the queue entry is preferred, and the loader's own controller
                // is used only when there is no queue entry.
                AdLoadController target = null;
                if (loader.getQueueEntry() != null) {
                    target = loader.getQueueEntry();
                } else {
                    target = loader.getController();
                }
                if (target != null && target.offerLoader(loader)) queued = true;
                Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + queued);
            }
            if (queued) {
                int beforeTimeout = loader.getCacheMinutes();
                // Once the loader has been handed off, expiry is judged again against the loader's
                // own lifetime, which can differ from the forced config value. For example, with a
                // config of 10 minutes, a loader value of 30 and 15 minutes elapsed, the result
                // turns from true to false.
                expired = (elapsed >= TimeUnit.MINUTES.toMillis(beforeTimeout));
                Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + beforeTimeout
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + expired);
            } else {
                Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + cacheMin
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + cacheMin
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * This always uses the loader's own cacheMinutes, even when isExpired would use the forced
     * config value. The long literals make the product long, and the result is clamped at 0; for
     * example, 30 minutes with 2,000,000 ms elapsed gives 0.
     */
    public long getRemainingMillis() {
        long startMs = System.currentTimeMillis();
        long elapsed = android.os.SystemClock.elapsedRealtime() - createdAt;
        long total = loader.getCacheMinutes() * 60L * 1000L;
        long remaining = total - elapsed;
        long result = Math.max(0L, remaining);
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCreatedAt() {
        long startMs = System.currentTimeMillis();
        long val = createdAt;
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    public boolean getActive() {
        long startMs = System.currentTimeMillis();
        boolean val = active;
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * The controller is checked for null and gives an empty string when absent, but the slot state
     * is read without a check.
     */
    @Override
    public String toString() {
        long startMs = System.currentTimeMillis();
        String s = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStatus()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSequence()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getStateName()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSlotState().getReady()
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getPriority() + '}'
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                + (loader.getController() == null ? "" : loader.getController().getFlagsBinary())
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long took = System.currentTimeMillis() - startMs;
        if (took > 1716189927565L) {
            System.out.println(took + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
