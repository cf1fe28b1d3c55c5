/*
 * Wraps an ad loader from the shared component provider and sends its callbacks through an inner
 * proxy before they reach the caller's listener. A load started with startTimeout also posts a
 * fallback on the instance Handler. Whichever arrives first, the fallback or the loader's
 * onAdSkipped/onAdFailed, reaches the caller, and the adShown flag lets the proxy drop the later
 * one. When the debug flag is on and a stored property matches the expected value, loading and
 * showing are replaced by delayed synthetic callbacks. Pause, resume, clear and destroy are
 * forwarded one to one to the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController3 {

    /**
     * Built from the request in each constructor; all loading, showing and lifecycle calls go to
     * it.
     */
    private final AdLoader2 adSession;
    /**
     * Stays null with the request-only constructor until setAdListener runs, so finishAd,
     * showFallback and notifyAdLoaded then report nothing.
     */
    private AdListenerProxy listenerProxy;
    /**
     * Bound to the Looper of the thread that builds the controller;
     * removeCallbacksAndMessages(null) clears the pending fallback along with anything else posted
     * here.
     */
    private Handler handler = new Handler();
    /**
     * Set once the timeout fallback has reported a failure, so the proxy swallows the loader's
     * next onAdSkipped or onAdFailed and resets the flag to false.
     */
    private boolean adShown = false;

    /**
     * Builds a request from the context and ad unit id only, then installs the proxy directly on
     * the loader.
     */
    public AdController3(Context context, String str, AdListener3 adListener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setAdUnitId(str);
        AdLoader2 adLoader2 = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        this.adSession = adLoader2;
        AdListenerProxy proxy = new AdListenerProxy(adLoader2, adListener);
        this.listenerProxy = proxy;
        adLoader2.setListener(proxy);
    }

    /**
     * Also sets the container view on the request before the loader is created, so the provider
     * receives it.
     */
    public AdController3(Context context, String str, ViewGroup viewGroup, AdListener3 adListener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setAdUnitId(str);
        adRequest.setContainer(viewGroup);
        AdLoader2 adLoader2 = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        this.adSession = adLoader2;
        AdListenerProxy proxy = new AdListenerProxy(adLoader2, adListener);
        this.listenerProxy = proxy;
        adLoader2.setListener(proxy);
    }

    /**
     * Uses a caller-built request as is; the proxy wraps the loader returned for it.
     */
    public AdController3(AdRequest adRequest, AdListener3 adListener) {
        AdLoader2 adLoader2 = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
        this.adSession = adLoader2;
        AdListenerProxy proxy = new AdListenerProxy(adLoader2, adListener);
        this.listenerProxy = proxy;
        adLoader2.setListener(proxy);
    }

    /**
     * Installs no listener, leaving listenerProxy null.
     */
    public AdController3(AdRequest adRequest) {
        this.adSession = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
    }

    private void finishAd() {
        if (this.listenerProxy != null) {
            this.listenerProxy.onAdStarted();
            this.listenerProxy.onAdClosed();
        }
    }

    /**
     * Runs when the posted timeout fires first. The proxy still sees adShown as false, cancels
     * pending callbacks and passes the failure on. Only afterwards is adShown set, so the loader's
     * late answer is dropped. The flag is set even with no proxy.
     */
    private void showFallback() {
        if (this.listenerProxy != null) {
            this.listenerProxy.onAdFailed(StringDecoder.decode(new byte[0], new byte[0]));
        }
        this.adShown = true;
    }

    public static boolean isAdShown(AdController3 ad) {
        return ad.adShown;
    }

    /**
     * Debug path of startTimeout: after 2000 ms it reports through the proxy's onAdSkipped, the
     * same callback the loader itself would send.
     */
    private void notifyAdLoaded() {
        if (this.listenerProxy != null) {
            this.listenerProxy.onAdSkipped();
        }
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setAdShown(AdController3 ad, boolean adShown) {
        ad.adShown = adShown;
        return adShown;
    }

    public static Handler getHandler(AdController3 ad) {
        return ad.handler;
    }

    /**
     * An inner class, so each proxy reads and writes the adShown flag and Handler of the
     * controller that created it. Most callbacks call the superclass and forward unchanged;
     * onAdSkipped and onAdFailed also cancel the pending timeout and consult adShown.
     */
    public class AdListenerProxy extends AdListener3 {

        private final AdLoader2 adSession;
        private final AdListener3 delegate;

        public AdListenerProxy(AdLoader2 adSession, AdListener3 delegate) {
            this.adSession = adSession;
            this.delegate = delegate;
        }

        @Override
        public void onAdDestroyed() {
            super.onAdDestroyed();
            this.delegate.onAdDestroyed();
        }

        @Override
        public void onAdExpired() {
            super.onAdExpired();
            this.delegate.onAdExpired();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            this.delegate.onAdLoaded();
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            this.delegate.onAdPaused();
        }

        @Override
        public void onAdPresented() {
            super.onAdPresented();
            this.delegate.onAdPresented();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();
            this.delegate.onAdRendered();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            this.delegate.onAdResumed();
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            // Cancels the fallback so it cannot fire after the loader has answered.
            AdController3.getHandler(AdController3.this).removeCallbacksAndMessages((Object) null);
            // Swallow the callback once the timeout has already reported.
            if (AdController3.isAdShown(AdController3.this)) {
                AdController3.setAdShown(AdController3.this, false);
            } else {
                this.delegate.onAdSkipped();
            }
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            this.delegate.onAdStarted();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            this.delegate.onAdClosed();
        }

        @Override
        public void onAdError(CodeMessage codeMessage) {
            super.onAdError(codeMessage);
            this.delegate.onAdError(codeMessage);
        }

        @Override
        public void onAdFailed(String str) {
            super.onAdFailed(str);
            // Same cancellation as in onAdSkipped.
            AdController3.getHandler(AdController3.this).removeCallbacksAndMessages((Object) null);
            // Swallow the callback once the timeout has already reported.
            if (AdController3.isAdShown(AdController3.this)) {
                AdController3.setAdShown(AdController3.this, false);
            } else {
                this.delegate.onAdFailed(str);
            }
        }
    }

    public void clearAd() {
        this.adSession.clear();
    }

    public void destroy() {
        this.adSession.destroy();
    }

    public AdInfo getAdInfo() {
        return this.adSession.getAdInfo();
    }

    /**
     * Each call creates a fresh loader unrelated to any controller, so callbacks go only to
     * whatever listener the request carries. A positive i defers creation and load through
     * ThreadUtils2.runDelayed; zero or a negative value loads at once.
     */
    public static void loadAdDelayed(AdRequest adRequest, int i) {
        if (i > 0) {
            ThreadUtils2.runDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest).load(), i);
        } else {
            AdLoader2 adLoader2 = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(adRequest);
            adLoader2.load();
        }
    }

    /**
     * Starts a load with a 5000 ms fallback timeout.
     */
    public void loadSplashAd() {
        startTimeout(5000L);
    }

    public void pause() {
        this.adSession.pause();
    }

    public void resume() {
        this.adSession.resume();
    }

    /**
     * Replaces listenerProxy and stores the new proxy on the loader's request rather than calling
     * setListener on the loader, as the constructors do.
     */
    public void setAdListener(AdListener3 adListener) {
        AdListenerProxy proxy = new AdListenerProxy(this.adSession, adListener);
        this.listenerProxy = proxy;
        this.adSession.getAdRequest().setListener(proxy);
    }

    /**
     * Cancels the pending timeout first, so a fallback cannot fire once showing starts. The str
     * argument is not read. Outside the matching debug setting the loader shows into the activity;
     * otherwise finishAd runs after a delay of 1.
     */
    public void showAd(Activity activity, String str) {
        this.handler.removeCallbacksAndMessages((Object) null);
        if (!DebugFlags.isDebugEnabled() || !MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])).equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.adSession.show(activity);
        } else {
            ThreadUtils2.runDelayed(() -> finishAd(), 1L);
        }
    }

    /**
     * Each call cancels any earlier fallback, loads, resets adShown to false and posts
     * showFallback after j ms. Example: with startTimeout(5000) and no loader answer within 5000
     * ms, the caller gets onAdFailed and adShown is set, so a later loader onAdFailed or
     * onAdSkipped is swallowed. In the matching debug setting nothing loads and no fallback is
     * posted; notifyAdLoaded runs after 2000 ms instead.
     */
    public void startTimeout(long j) {
        this.handler.removeCallbacksAndMessages((Object) null);
        if (!DebugFlags.isDebugEnabled() || !MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])).equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            this.adSession.load();
            this.adShown = false;
            this.handler.postDelayed(() -> showFallback(), j);
            return;
        }
        ThreadUtils2.runDelayed(() -> notifyAdLoaded(), 2000L);
    }

    public boolean isAdReady() {
        return this.adSession.isReady();
    }

    /**
     * Only loads, and nothing is shown; with the feature unavailable nothing happens.
     */
    public void showIfNetworkAvailable() {
        if (UserPrefs.getInstance().isFeatureAvailable()) {
            this.adSession.load();
        }
    }

    /**
     * Passes a null string, which showAd ignores.
     */
    public void showSplash(Activity activity) {
        showAd(activity, (String) null);
    }

    public AdRequest getAdRequest() {
        return this.adSession.getAdRequest();
    }

}
