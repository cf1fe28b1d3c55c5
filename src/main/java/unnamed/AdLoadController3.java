/*
 * Drives ad loading by acting on the AdLoadController2 passed in: it keeps no state of its own and
 * only reads and writes that object's flags and calls its methods. Every path that loads (runLoad,
 * onLoadFinished, and through it prepare and a paused shouldLoad) ends in the same split: with
 * autoRefresh the delegate's scheduleLoad runs, otherwise its runInBackground. runLoad is not
 * called directly but handed out as the Runnable from getTimeoutTask. reset schedules a load at
 * most once while isBlocked stays set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** @noinspection unused*/
public class AdLoadController3 implements AdStrategy {
    /**
     * All shared state lives on this delegate, so any change made here is the state the delegate's
     * own methods work with afterwards.
     */
    private final AdLoadController2 task;

    public AdLoadController3(AdLoadController2 adLoadController2) {
        this.task = adLoadController2;
    }

    // hasLoader in this file was the chain's changed flag (a loader is ready), which AdRequestManager reads through
    // isChanged(), as AdStartController and BidController set it; a field of its own was written and never read.
    private void runLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Set before the branch, so preloading is enabled whichever of the two paths follows.
        this.task.preloadEnabled = true;
        Logger.infoWithFile(this.task.logTag, this.task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.task.log, this.task.sorted);
        // With autoRefresh, changed is true only when findBestLoader returns a loader, then a load
        // is scheduled; otherwise changed takes the result of hasAvailableLoader and the work goes
        // to runInBackground.
        if (this.task.autoRefresh) {
            AdLoader findBestLoader = this.task.findBestLoader();
            this.task.changed = findBestLoader != null;
            this.task.scheduleLoad();
        } else {
            this.task.changed = this.task.hasAvailableLoader();
            this.task.runInBackground();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the delegate is paused, after running onLoadFinished; before that
     * check a next node, if present, is stopped, and without one the delegate is marked able to
     * fall back and enabled.
     */
    @Override
    public boolean shouldLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adLoaderChain = this.task.nextNode;
        if (adLoaderChain != null) {
            adLoaderChain.onStop();
        } else {
            this.task.canFallback = true;
            this.task.enabled = true;
        }
        if (this.task.isPaused()) {
            onLoadFinished();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716189927539L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Acts once: isBlocked is set before scheduling, so while it stays true later calls skip both
     * the log and scheduleLoad, and nothing happens when isChainReady2 already reports true.
     */
    @Override
    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.task.isBlocked && !this.task.isChainReady2()) {
            this.task.isBlocked = true;
            Logger.debugChunked(this.task.logTag, this.task.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task.scheduleLoad();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new Runnable on each call; runLoad runs only when the caller executes it, not here.
     */
    @Override
    public Runnable getTimeoutTask() {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable runnable = () -> runLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Enables the delegate, then takes the same finish path as onLoadFinished.
     */
    @Override
    public void prepare() {
        long currentTimeMillis = System.currentTimeMillis();
        this.task.enabled = true;
        onLoadFinished();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * changed is cleared first, so after this call the delegate reports no change until something
     * sets it again; the scheduleLoad or runInBackground split matches runLoad.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        this.task.changed = false;
        if (this.task.autoRefresh) {
            this.task.scheduleLoad();
        } else {
            this.task.runInBackground();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does no work on the delegate.
     */
    @Override
    public void start() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927539L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
