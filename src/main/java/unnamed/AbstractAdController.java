/*
 * Coordinates one ad position: it fetches a list of ad candidates, hands them to an
 * AdLoadScheduler and lets that scheduler drive the inherited loader chain. The usual cycle is
 * onStop, then resetState, then either onStart or requester.requestAds, whose callback
 * onAdsFetched stores the list and calls prepareLoad, which starts all slots through the
 * scheduler. Loader callbacks such as onLoad and onLoaderStarted are wrapped so that the scheduler
 * sees each loader before and after the base class handles it. Each method times itself with
 * currentTimeMillis and prints the duration only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdController extends AdChainNode {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last candidate list delivered by the requester; it is null before the first fetch and after
     * release, and isEmpty treats null and size zero alike.
     */
    public List<AdCandidate> ads;
    /**
     * Never assigned here, so it must be set before onStop or resetState runs, because both
     * dereference it.
     */
    public AdListProcessor requester;
    public String positionId;
    /**
     * Created in the constructor with this controller as its owner; most queue, priority and quota
     * decisions are delegated to it.
     */
    public final AdController2 strategy;

    /**
     * The positionConfig argument is not read by this constructor; bidDone is set to true before
     * the scheduler is built.
     */
    public AbstractAdController(Settings2 slotParams, PositionConfigBean positionConfig) {
        super(slotParams);
        bidDone = true;
        strategy = new AdLoadScheduler(this);
    }

    /**
     * Callback passed to requestAds in onStop; it stores the list, gives it to the scheduler and
     * starts loading, in that order, so the scheduler already has its slots when prepareLoad calls
     * startAll.
     */
    private void onAdsFetched(List ads) {
        long startTime = System.currentTimeMillis();
        this.ads = ads;
        strategy.setSlots(ads);
        prepareLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isQuotaNotFull() {
        long startTime = System.currentTimeMillis();
        // Both conditions must hold: with loadOrder 1 this is false even while the scheduler is
        // busy, and with loadOrder 3 it is true only after completeLoad has called markBusy.
        boolean notFull = strategy.isBusy() && loadOrder > 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notFull;
    }

    /**
     * Does no work besides the timing check; onStop calls it before onStart on the next-available
     * path.
     */
    public void finishTiming() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = Logger.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns at once after release; otherwise it clears the inherited loader list before deciding
     * whether there is anything to load.
     */
    public void prepareLoad() {
        long startTime = System.currentTimeMillis();
        if (released) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927513L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loaders.clear();
        // With no candidates (a null list, an empty list, or the base class reporting empty), it
        // logs and calls onStart instead of starting the scheduler.
        if (isEmpty()) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927513L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        log.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategy.startAll();
        // Points the queue's top loader at the current chain head after the scheduler has started
        // every slot.
        loaderQueue.topLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoad(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        strategy.cancelLoad(loader, false);
        super.onLoad(loader);
        strategy.submitLoader(loader, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false here, so onStop always goes on past the check unless a subclass overrides this
     * method.
     */
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets the scheduler and copies the log tags into it and the requester before any branch
        // below uses them.
        resetState();
        if (shouldSkipLoad()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927513L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the subclass reports that a next item is available, it restarts through onStart
        // without fetching a new list.
        if (isNextAvailable()) {
            Logger.warn(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishTiming();
            onStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927513L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise it fetches fresh candidates; loading resumes only when the requester invokes
        // onAdsFetched.
        requester.requestAds(this::onAdsFetched);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader counts as ready if the base class accepts it or the loader itself reports that
        // it has loaded.
        boolean ready = super.isReady(loader) || loader.isLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void completeLoad() {
        long startTime = System.currentTimeMillis();
        strategy.markBusy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAllLoadersFinished() {
        long startTime = System.currentTimeMillis();
        // The dump below runs only when debug logging is on; super.onAllLoadersFinished is called
        // either way.
        if (isDebugEnabled()) {
            Logger.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain from head through getNext until null, logging each loader's source,
            // priority and the scheduler's description of it.
            for (com.talratra.guang.adcore.ad.loader.AdLoader loader = head; loader != null; loader = loader.getNext()) {
                String desc = strategy.describeLoader(loader);
                Logger.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
            }

            if (head != null) {
                Logger.info(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onAllLoadersFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public, so a subclass may return its own tag; resetState passes this value to both the
     * scheduler and the requester.
     */
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = TAG;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void scheduleDelayedLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportQuota(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Each branch applies only while paused. With loadOrder 3 and 1 loaded, the first branch
        // reports the failed slot to the scheduler with count 1; with 3 loaded, the second branch
        // only logs. With loadOrder 1 and 0 loaded, the first branch is taken because 0 < 1, so
        // the third branch needs loadOrder at most 1 and at least that many loaded.
        if (getLoaderQueue().getLoadedCount() < loadOrder && isPaused()) {
            Logger.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderQueue().getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategy.onSlotFailed(loader, getLoaderQueue().getLoadedCount());
        } else if (isPaused() && loadOrder > 1 && getLoaderQueue().getLoadedCount() >= loadOrder) {
            Logger.infoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderQueue().getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOrder + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isPaused() && loadOrder <= 1) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        strategy.reset();
        strategy.setTags(logTag, logPrefix, getLogTag());
        requester.setLogTag(getLogTag(), logPrefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPrecedingValid(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The scheduler alone decides whether the preceding loader is still valid.
        boolean valid = strategy.tryNextLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void clearHead(boolean clearHigh) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        long startTime = System.currentTimeMillis();
        strategy.cancelLoad(loader, true);
        super.onLoaderStarted(loader);
        strategy.submitLoader(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // Checks the base class first; a null list is tested before size is called.
        boolean empty = super.isEmpty() || ads == null || ads.size() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    @Override
    public boolean isHigherPrice(com.talratra.guang.adcore.ad.loader.AdLoader target, com.talratra.guang.adcore.ad.loader.AdLoader compare) {
        long startTime = System.currentTimeMillis();
        // The price comparison is answered by the scheduler's priority ordering rather than by
        // comparing prices here.
        boolean higher = strategy.isHigherPriority(target, compare);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return higher;
    }

    public abstract boolean isPreloadEnabled();

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base release runs before the scheduler is destroyed; clearing ads afterwards makes
        // isEmpty true from then on.
        super.release();
        strategy.destroy();
        ads = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927513L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by onStop to choose between restarting at once and requesting a new candidate list.
     */
    public abstract boolean isNextAvailable();
}
