/*
 * Loads up to two auto-showing ads at once through the component manager's ad provider, records in
 * shared atomic flags which of them loaded or failed, and reports one combined outcome to a single
 * AdStateCallback. loadAd builds an internal AdEventListener, and both per-ad provider listeners
 * feed it, so every provider event runs through the same decision logic. startTimeout arms two
 * main-thread timers: an earlier one that releases a held secondary success, and a final one that
 * calls onAdShown if no result was reported yet. show picks a loaded ad, preferring the secondary
 * only when its configured price is higher, attaches it, and may schedule a delayed showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdManager2 {

    public final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Seconds, with -1 meaning not yet read; getCachedTimeout fills it lazily on first use, and
     * computeTimeoutMs multiplies it by 1000.
     */
    private int cachedTimeout = -1;

    /**
     * Whole seconds, stored by onElapsedUpdate or onTimeout. It stays -1 until a timer fires, so
     * the secondary success check compares -1000 against the timeout and stays closed.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    private AdLoader2 primaryAd;
    private AdLoader2 secondaryAd;
    /**
     * Chosen by show; onDelayElapsed and getActiveAd read it, and it stays null until show finds a
     * ready ad.
     */
    private AdLoader2 activeAd;
    /**
     * Set when a load result reaches callback.onAdLoaded; the load paths check it so that result
     * is delivered once, and onTimeout checks it to skip onAdShown.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Set by each ad's onAdLoadSuccess; onAdFailed and show read these to learn which ads are
     * usable.
     */
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);
    private final AtomicBoolean secondaryReady = new AtomicBoolean(false);

    /**
     * Set by each ad's onAdFailed before it forwards the error, so the internal handler sees the
     * updated state.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);

    /**
     * Set only by onTimeout when the final timer fires with no result yet; after that the internal
     * onAdLoaded handler stops reporting.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);

    /**
     * Held by the internal onAdLoaded and by onTimeout, so checking and setting finished or
     * primaryLoaded cannot interleave between them.
     */
    private final Object lock = new Object();

    /**
     * True only when loadAd got a non-empty secondary placement; it switches onAdFailed between
     * the one-ad and two-ad rules.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);

    private AdEventListener eventListener;

    /**
     * Main-thread handler that holds both startTimeout timers; cancelTimeout clears everything
     * queued on it.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the single delayed showAd posted by show; several primary events clear it so a pending
     * show is dropped.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    private AdStateCallback callback;

    public interface AdStateCallback {
        void onAdStateChanged(boolean state);
        void onAdClosed();
        void onAdShown();
        void onAdTimeout();
        void onAdReady();
        void onAdLoaded();
    }



    public interface AdEventListener {
        void onPrimaryStateChanged(boolean hasShown);
        void onPrimaryClosed();

        void onSecondaryStateChanged(boolean hasShown);
        void onFallbackStateChanged(boolean hasShown);
        void onAdReadyNotice();
        void onAdClicked();

        void onAdFailed(String error);

        void onAdLoaded();


    }


    /**
     * The callback is read when each event fires, not here, so setCallback must run before events
     * arrive for them to be reported.
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryPlacementId, 
                      @Nullable String secondaryPlacementId, @NonNull ViewGroup container) {

        eventListener = new AdEventListener() {
            // Only recorded; no other code here reads it.
            public boolean clicked = false;
            // Three state hooks end here and become the same onAdStateChanged call, so which hook
            // a provider event uses changes nothing downstream.
            private void forwardState(boolean hasShown) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdStateChanged(hasShown);
                }
            }

            @Override
            public void onPrimaryStateChanged(boolean hasShown) {
                forwardState(hasShown);
            }

            @Override
            public void onPrimaryClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdClosed();
                }
            }

            @Override
            public void onSecondaryStateChanged(boolean hasShown) {
                forwardState(hasShown);
            }

            @Override
            public void onFallbackStateChanged(boolean hasShown) {
                forwardState(hasShown);
            }

            @Override
            public void onAdReadyNotice() {
                if (AdManager2.this.callback != null) {
                    AdManager2.this.callback.onAdReady();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            // With a secondary ad: both failed gives onAdTimeout; one failed while the other is
            // ready gives a single onAdLoaded. If only one failed and neither is ready, nothing
            // happens yet, and the other ad or the timer decides. Without a secondary ad, a
            // primary failure gives onAdTimeout.
            @Override
            public void onAdFailed(String error) {
                if (AdManager2.this.hasSecondary.get()) {
                    if (AdManager2.this.primaryFailed.get() && AdManager2.this.secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        cancelTimeout();
                        if (AdManager2.this.callback != null) {
                            AdManager2.this.callback.onAdTimeout();
                        }
                        return;
                    }
                    // Reached when only one ad failed, so a ready flag here means the other ad
                    // already loaded and can be reported now.
                    if (AdManager2.this.primaryReady.get() || AdManager2.this.secondaryReady.get()) {
                        cancelTimeout();
                        if (AdManager2.this.callback != null && !AdManager2.this.finished.get()) {
                            AdManager2.this.callback.onAdLoaded();
                            AdManager2.this.finished.set(true);
                        }
                        return;
                    }
                } else if (AdManager2.this.primaryFailed.get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                    cancelTimeout();
                    if (AdManager2.this.callback != null) {
                        AdManager2.this.callback.onAdTimeout();
                    }
                }
            }

            // Reports the first success unless onTimeout already set primaryLoaded or a result was
            // already delivered; both checks run under the shared lock.
            @Override
            public void onAdLoaded() {
                synchronized (AdManager2.this.lock) {
                    if (!AdManager2.this.primaryLoaded.get()) {
                        cancelTimeout();
                        if (AdManager2.this.callback != null && !AdManager2.this.finished.get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            AdManager2.this.callback.onAdLoaded();
                            AdManager2.this.finished.set(true);
                        }
                    }
                }
            }
        };

        // TextUtils.isEmpty counts null and "" alike, so either one means a primary-only run.
        if (!TextUtils.isEmpty(secondaryPlacementId)) {
            hasSecondary.set(true);
        }

        // The primary starts first; once both are started their callbacks can arrive in any order.
        loadPrimary(context, primaryPlacementId, container, eventListener);

        if (hasSecondary.get()) {
            loadSecondary(context, secondaryPlacementId, container, eventListener);
        }
    }

    private void loadPrimary(Context context, String placementId,
                             ViewGroup container, @NonNull AdEventListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPlacementId(placementId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The listener methods read the primaryAd field, which is only assigned after createAd
        // returns the loader.
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdListener() {


            // False when the loader or its config is missing, so the state hooks still get a value
            // before the ad is fully set up.
            private boolean isPrimaryPreloaded() {
                return primaryAd != null 
                        && primaryAd.getConfig() != null 
                        && ComponentManager.Companion.getInstance().getAdProvider()
                        .isPreloaded(primaryAd.getConfig().getUnitId());
            }

            @Override
            public void onAdReady() {
                delayHandler.removeCallbacksAndMessages(null);
                // Primary readiness goes through the secondary hook; all state hooks share
                // forwardState, so the result is the same.
                listener.onSecondaryStateChanged(isPrimaryPreloaded());
            }

            @Override
            public void onAdLoadSuccess() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before notifying so onAdFailed and show already count the
                // primary as usable.
                primaryReady.set(true);
                // Unlike the secondary, a primary success is reported at once, limited only by
                // finished and primaryLoaded.
                listener.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onPrimaryStateChanged(isPrimaryPreloaded());
            }

            @Override
            public void onAdFailed(String errorMessage) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                delayHandler.removeCallbacksAndMessages(null);
                // Set before forwarding so the both-failed check in onAdFailed includes this
                // failure.
                primaryFailed.set(true);
                listener.onAdFailed(errorMessage);
            }

            @Override
            public void onAdExpired() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onFallbackStateChanged(isPrimaryPreloaded());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdReadyNotice();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdError(CodeMessage error) {
                super.onAdError(error);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // An ad error goes down the close path to callback.onAdClosed; primaryFailed is
                // not set, so the failure rules do not count it.
                listener.onPrimaryClosed();
            }
        });

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Mirrors loadPrimary, but its events leave the delayed show in place, it has no onAdError
     * override, and its success is held back by the elapsed-time check.
     */
    private void loadSecondary(Context context, String placementId,
                              ViewGroup container, AdEventListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPlacementId(placementId);
        request.setContainer(container);
        request.setAutoShow(true);
        request.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, new AdListener() {


            private boolean isSecondaryPreloaded() {
                return secondaryAd != null 
                        && secondaryAd.getConfig() != null 
                        && ComponentManager.Companion.getInstance().getAdProvider()
                        .isPreloaded(secondaryAd.getConfig().getUnitId());
            }

            @Override
            public void onAdReady() {
                listener.onSecondaryStateChanged(isSecondaryPreloaded());
            }

            @Override
            public void onAdLoadSuccess() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set even when the check below holds the report back, so
                // onElapsedUpdate can deliver it when the earlier timer fires.
                secondaryReady.set(true);
                // Only report success once the primary ad has had its full time to load
                if (elapsedSeconds.get() * 1000 >= AdManager2.this.computeTimeoutMs()) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                listener.onPrimaryStateChanged(isSecondaryPreloaded());
            }

            @Override
            public void onAdFailed(String errorMessage) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                secondaryFailed.set(true);
                listener.onAdFailed(errorMessage);
            }

            @Override
            public void onAdExpired() {
                listener.onFallbackStateChanged(isSecondaryPreloaded());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdReadyNotice();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        startAd(secondaryAd);
    }

    /**
     * Each loader gets load and then preload, for both the primary and the secondary.
     */
    private void startAd(AdLoader2 ad) {
        ad.load();
        ad.preload();
    }

    /**
     * Runs from the earlier timer with the full countdown value, not the 10 ms-shortened delay.
     * Integer division drops fractions: 3000 stores 3, 2500 stores 2. A secondary success that
     * arrived before this is delivered now.
     */
    private void onElapsedUpdate(int elapsedMs) {
        String elapsedInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(elapsedMs / 1000);
        if (secondaryReady.get()) {
            eventListener.onAdLoaded();
        }
    }

    /**
     * Picks the smaller of the splash timeout in ms and the config timeout. Example: 4 s becomes
     * 4000, config 3000, result 3000; with 2 s, result 2000.
     */
    private int computeTimeoutMs() {
        int adTimeout = getCachedTimeout() * 1000;
        int configTimeout = ConfigCache.getInstance().getTimeout();
        return adTimeout >= configTimeout ? configTimeout : adTimeout;
    }

    /**
     * Final timer. Under the lock, if nothing was reported it sets primaryLoaded so later load
     * successes are ignored, then calls onAdShown. finished itself is left unset.
     */
    private void onTimeout(int timeoutMs) {
        elapsedSeconds.set(timeoutMs / 1000);
        String timeoutInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (!finished.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdShown();
                }
            }
        }
    }

    /**
     * The interval value only goes into a local string; the call shows whichever ad show selected,
     * if any.
     */
    private void onDelayElapsed(int intervalMs) {
        String intervalInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMs
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (activeAd != null) {
            activeAd.showAd();
        }
    }

    public void setCallback(AdStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Releases both loaders and nulls their fields, so a second call does nothing.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * Removes both startTimeout timers; the load and failure paths call it once an outcome is
     * known.
     */
    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Priority rules: primary only means primary; secondary only means secondary; both mean the
     * secondary only if its price is strictly higher. Example: 1.2 against 1.5 picks the
     * secondary; 1.5 against 1.5 keeps the primary. When both are ready, both configs must be
     * present.
     */
    public void show(Activity activity) {
        activeAd = null;
        if (primaryReady.get()) {
            activeAd = primaryAd;
        }
        if (secondaryReady.get()) {
            if (activeAd == null) {
                activeAd = secondaryAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMs()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Prefer the secondary ad when it bids higher
                double primaryPrice = activeAd.getConfig().getPrice();
                double secondaryPrice = secondaryAd.getConfig().getPrice();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryPrice;
                if (secondaryPrice > primaryPrice) {
                    activeAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        if (activeAd != null) {
            // prepare runs before attach for the chosen loader.
            activeAd.prepare();
            activeAd.attach(activity);
            // Missing ad info gives an empty source name instead of a null dereference.
            String adSource = activeAd.getAdInfo() != null ? activeAd.getAdInfo().getSourceName() : "";
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource;

            // Seconds, where -1 turns off the delayed show. Example: 5 is posted at 5000 ms, and
            // any earlier pending show is removed first so only one remains.
            int intervalSeconds = ConfigCache.getInstance().getInterval();
            if (intervalSeconds != -1) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> onDelayElapsed(intervalSeconds), intervalSeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With no ready ad, any pending delayed show from an earlier call is dropped.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Cancels first, so calling it again restarts both timers. Example: splash 3 s and config 5000
     * ms give the early timer at 2990 ms with 3000 and the final timer at 5000 ms. If the
     * countdown is 0 or less, only the final timer is armed.
     */
    public void startTimeout() {
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int timeoutMs = ConfigCache.getInstance().getTimeout();
        int adCountdownMs = computeTimeoutMs();
        if (adCountdownMs > 0) {
            timeoutHandler.postDelayed(() -> onElapsedUpdate(adCountdownMs), adCountdownMs - 10);
        }
        timeoutHandler.postDelayed(() -> onTimeout(timeoutMs), timeoutMs);
    }

    /**
     * Reads SplashConfig only while the cached value is -1; any other value is returned as stored.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashConfig.getInstance().getSplashTimeout();
        }
        return cachedTimeout;
    }

    public AdLoader2 getActiveAd() {
        return activeAd;
    }

    /**
     * fastjson fills these fields from the "timeout" and "userGroup" keys.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * String.split treats the decoded separator as a regular expression; a missing userGroup
         * gives null, not an empty array.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
