/*
 * Drives one start of ad loading for a shared AdLoadController2 config. start() first records, per
 * ad source type, the best price among loaders in the config's chain that have finished, then lets
 * only the first caller go further. That caller's prices travel through a callback chain to
 * onMapReady, either at once when PositionCache is ready or after the callback is registered with
 * AdStrategyManager. onMapReady moves the work to a worker thread in prepareAds, which pushes
 * availability and prices into the config and posts onLoadFinished back to the main thread.
 * shouldLoad, reset and the timeout task are the other ways into start(), and they also switch
 * flags on the shared config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdStartController implements AdStrategy {

    /**
     * Apart from running, state is kept on this object's public fields rather than in this class.
     */
    private final AdLoadController2 config;
    private final String message;
    /**
     * Set by the first start() that passes compareAndSet, and nothing in this class clears it, so
     * later start() calls still walk the chain but go no further.
     */
    private final AtomicBoolean running;
    private final String tag;

    public AdStartController(AdLoadController2 config) {
        this.config = config;
        this.running = new AtomicBoolean(false);
        // Tag and prefix are copied once, so later changes to config.logTag or logPrefix do not
        // reach this controller's log lines.
        this.tag = config.logTag;
        this.message = config.logPrefix;
    }

    private void prepareAds(Map<String, Double> priceMap) {

        long start = System.currentTimeMillis();
        notifyLoaderState(AdConfigHelper.isAvailable(config.networkId, config.groupId, config.getSlotType()));
        config.applyPrices(priceMap, config.nextNode);
        new AdLoadController.ControllerProxy(config.source).clearCallbacks();
        // Posted rather than called directly, so onLoadFinished runs on the main thread after the
        // worker-side updates above.
        ThreadUtils3.postOnMainThread(this::onLoadFinished);
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    private void notifyLoaderState(boolean availability) {
        long start = System.currentTimeMillis();
        if (config.getSource() != null) {
            config.getSource().setPositionFlag(config.placementId, availability);
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    private void onMapReady(Map<String, Double> map, Boolean val) {
        long start = System.currentTimeMillis();
        Logger.info(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Boolean from the callback chain is ignored, so prepareAds runs on a worker thread
        // whether val is TRUE or FALSE.
        ThreadUtils3.executeOnWorker(() -> prepareAds(map));
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void forceLoad() {
        long start = System.currentTimeMillis();
        // Set before start() so the config carries it when a run begins; if a run has already
        // started, this flag change is the only effect.
        config.preloadEnabled = true;
        Logger.info(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        start();
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Highest price per ad source along the loader chain; -1 where no price is known.
    private Map<String, Double> collectScores() {
        long start = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        AdLoader current = config.head;

        while (true) {
            if (current == null) {
                long end = System.currentTimeMillis() - start;
                if (end > 1716189927539L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return priceMap;
            }

            // Loaders still in progress are skipped, so their source type may be absent from the
            // map rather than mapped to -1.
            if (current.hasLoaded() || current.hasFailed()) {
                final String key = current.getSource().getSourceType();
                // The -1L literal is widened to -1.0 by the conditional, so a finished loader that
                // is neither ready nor cached counts as -1.0.
                double price = current.isReady() || current.cached
                        ? current.getPrice()
                        : -1L;
                if (!priceMap.containsKey(key)) {
                    priceMap.put(key, price);
                } else {
                    Double prev = priceMap.get(key);
                    if (prev == null) {
                        prev = -1.0;
                    }

                    // Keeps the maximum: for two loaders of one source type priced 2.5 and -1.0,
                    // in either order, the map ends with 2.5.
                    if (price > prev) {
                        priceMap.put(key, price);
                    }
                }
            }

            current = current.getNext();
        }
    }


    @Override
    public boolean shouldLoad() {
        long start = System.currentTimeMillis();
        if (config.nextNode == null) {
            config.canFallback = true;
            config.enabled = true;
        } else {
            Logger.debugChunked(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // true means the config already has content and no load is started; when empty, start() is
        // called and false returned, even if an earlier run means start() goes no further.
        if (!config.isEmpty()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716189927539L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            Logger.info(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            start();
            long end = System.currentTimeMillis() - start;
            if (end > 1716189927539L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }


    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        // While isBlocked stays true, later reset calls skip the start, so reset starts a run at
        // most once per blocking.
        if (!config.isBlocked) {
            config.isBlocked = true;
            Logger.debugChunked(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            start();
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public Runnable getTimeoutTask() {
        long start = System.currentTimeMillis();
        Runnable runnable = () -> forceLoad();
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return runnable;
    }


    @Override
    public void prepare() {
        long start = System.currentTimeMillis();
        AdLoader loader = config.findBestLoader();
        // changed records whether a best loader exists; without one the chain head is cleared, and
        // scheduleLoad runs in both cases.
        config.changed = loader != null;
        if (!config.changed) {
            config.clearHead(true);
        }

        config.scheduleLoad();
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void onLoadFinished() {
        long start = System.currentTimeMillis();
        // With a nextNode the stop goes to it and changed is left alone; otherwise changed is
        // cleared and autoRefresh chooses between scheduling another load and runInBackground.
        if (config.nextNode != null) {
            config.nextNode.onStop();
        } else {
            Logger.info(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.changed = false;
            if (config.autoRefresh) {
                config.scheduleLoad();
            } else {
                config.runInBackground();
            }
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1716189927539L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public void start() {
        long start = System.currentTimeMillis();
        // Scores are collected before the running check, so every call walks the chain even when
        // it then returns early.
        Map<String, Double> priceMap = collectScores();
        // compareAndSet lets exactly one caller through, even when shouldLoad, reset and the
        // timeout task reach start() together.
        if (!running.compareAndSet(false, true)) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716189927539L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The lambda captures this call's priceMap, so the prices applied later are those seen
            // when start() ran, not when the callback fires.
            ResultCallback2<Boolean> callback = val -> onMapReady(priceMap, val);
            ResultWrapper<Boolean> onceCallback = new ResultWrapper<>(callback);
            DelayedResultCallback retryCallback = new DelayedResultCallback<>(onceCallback, 60, Boolean.FALSE);
            if (PositionCache.isReady()) {
                retryCallback.onResult(Boolean.TRUE);
            } else {
                // The after-callback removes retryCallback from AdStrategyManager, undoing the
                // addCallback below.
                retryCallback.setAfterCallback(() -> {
                    long callbackStart = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(retryCallback);
                    long callbackEnd = System.currentTimeMillis() - callbackStart;
                    if (callbackEnd > 1716189927539L) {
                        System.out.println(callbackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
                AdStrategyManager.getInstance().addCallback(retryCallback);
            }

            long end = System.currentTimeMillis() - start;
            if (end > 1716189927539L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
