/*
 * Wraps one ad loader, created by the component manager's ad provider, and routes its callbacks
 * through an inner forwarding listener to the caller's listener. Loading starts a timeout on a
 * handler. A close or error cancels that timeout, and once the timeout has fired the next close or
 * error is dropped, so the caller hears about the failure only once. The show methods store a tip
 * text or dialog config, which the forwarding listener shows over the top activity on the next
 * display and then clears. In debug builds, some switches skip the real loader and send made-up
 * callbacks after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController {

    /**
     * Every public operation except the static loadDelayed delegates to this loader.
     */
    private final AdLoader2 adLoader;
    /**
     * Null after the AdController(AdRequest) constructor until setAdListener is called, so the
     * private callback helpers check for null first.
     */
    private ForwardingListener listener;
    private String tipText;
    /**
     * Built with the current thread's Looper, so the controller must be constructed on a thread
     * that has one. It only ever holds the load timeout, which is why
     * removeCallbacksAndMessages(null) is used to cancel it.
     */
    private Handler handler = new Handler();
    /**
     * Set when the timeout fires; the forwarding listener's onAdClosed and onAdError read it and
     * clear it.
     */
    private boolean timedOut = false;
    /**
     * One-shot dialog settings: shown on the next display, then reset to null.
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * Creates a separate loader with no listener and only preloads it. With a delay of zero or
     * less it runs at once on the caller's thread.
     */
    public static void loadDelayed(AdRequest request, int delay) {
        if (delay > 0) {
            ThreadUtils2.runDelayed(() -> {
                AdLoader2 loader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(request);
                loader.preload();
            }, delay);
        } else {
            AdLoader2 loader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(request);
            loader.preload();
        }
    }

    public void loadWithDefaultTimeout() {
        loadWithTimeout(5000L);
    }

    public AdInfo2 getAdInfo() {
        return adLoader.getAdInfo();
    }

    public void loadWithTimeout(long timeoutMs) {
        // Cancels a timeout left from an earlier load so that two timers never race.
        handler.removeCallbacksAndMessages(null);
        // Debug path: when the property read matches the decoded value, no real load happens and
        // no timeout is started; a close is reported after 2 s.
        if (DebugFlags.isDebug() && MediaStoreProperties.getInstance()
                .get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runDelayed(this::notifyReady, 2000L);
            return;
        }
        // A second debug switch reports an error after 2 s instead of loading.
        if (DebugFlags.isDebug() && DramaDebug.isDebugSwitchOn()) {
            ThreadUtils2.runDelayed(this::reportError, 2000L);
            return;
        }
        adLoader.load();
        // The flag is reset before the timer is started. Example: with loadWithTimeout(3000) and
        // no close or error within 3 s, onTimeout reports an error, and the loader's later close
        // or error is then ignored once.
        timedOut = false;
        handler.postDelayed(this::onTimeout, timeoutMs);
    }

    /**
     * The error goes through the forwarding listener while timedOut is still false, so the caller
     * receives it. The flag is set only afterwards, so the timeout's own error is not dropped.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Puts the message into a new dialog config as its tip, with duration -1, and shows that
     * dialog on display; tipText is left unchanged. The debug path sends displayed and clicked
     * after 1 ms.
     */
    public void showTipWithDialog(Activity activity, String message) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug() && MediaStoreProperties.getInstance()
                .get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runDelayed(this::cleanupAfterClose, 1L);
            return;
        }
        Dialog2.Config cfg = new Dialog2.Config();
        dialogConfig = cfg;
        cfg.duration = -1L;
        cfg.tip = message;
        adLoader.show(activity);
    }

    public void show(Activity activity) {
        // A null tip makes the TextUtils.isEmpty check fail on display, so no tip view is shown.
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String message) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug() && MediaStoreProperties.getInstance()
                .get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runDelayed(this::cleanupAfterFail, 1L);
            return;
        }
        tipText = message;
        adLoader.show(activity);
    }

    /**
     * The message is shown as a tip view and the caller's config as a dialog; both are one-shot.
     */
    public void showWithConfig(Activity activity, String message, Dialog2.Config cfg) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.isDebug() && MediaStoreProperties.getInstance()
                .get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils2.runDelayed(this::cleanupAfterShow, 1L);
            return;
        }
        tipText = message;
        dialogConfig = cfg;
        adLoader.show(activity);
    }

    /**
     * Only preloads, and only when the user prefs report the feature as available; nothing is
     * shown here.
     */
    public void showIfAllowed() {
        if (UserPrefs.getInstance().isFeatureAvailable()) {
            adLoader.preload();
        }
    }

    public boolean isReady() {
        return adLoader.isReady();
    }

    /**
     * Replaces the wrapper and registers it on the loader's request instead of through
     * setListener, unlike the constructors.
     */
    public void setAdListener(AdListener3 listener) {
        this.listener = new ForwardingListener(adLoader, listener);
        adLoader.getAdRequest().setAdListener(this.listener);
    }

    public AdRequest getAdParams() {
        return adLoader.getAdRequest();
    }

    public void refreshAd() {
        adLoader.refresh();
    }

    public void pause() {
        adLoader.pause();
    }

    public void destroy() {
        adLoader.destroy();
    }

    public void close() {
        adLoader.close();
    }

    /**
     * Reports a close, not a ready event.
     */
    private void notifyReady() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    /**
     * Sending displayed through the wrapper also shows any pending tip or dialog and increments
     * the position count before clicked is sent.
     */
    private void cleanupAfterShow() {
        if (this.listener != null) {
            this.listener.onAdDisplayed();
            this.listener.onAdClicked();
        }
    }

    private void cleanupAfterClose() {
        if (this.listener != null) {
            this.listener.onAdDisplayed();
            this.listener.onAdClicked();
        }
    }

    private void cleanupAfterFail() {
        if (this.listener != null) {
            this.listener.onAdDisplayed();
            this.listener.onAdClicked();
        }
    }

    private void reportError() {
        if (this.listener != null) {
            this.listener.onAdError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Each callback calls super and then the delegate. The delegate is called without a null
     * check, so a non-null listener is required.
     */
    public class ForwardingListener extends AdListener3 {
        private final AdListener3 delegate;
        /**
         * Holds the loader, which is used to read the request's position id.
         */
        private final AdLoader2 adParams;

        public ForwardingListener(AdLoader2 adParams, AdListener3 listener) {
            this.adParams = adParams;
            this.delegate = listener;
        }

        @Override
        public void onAdLoadStart() {
            super.onAdLoadStart();
            this.delegate.onAdLoadStart();
        }

        @Override
        public void onAdReady() {
            super.onAdReady();
            this.delegate.onAdReady();
        }

        @Override
        public void onAdShown() {
            super.onAdShown();
            this.delegate.onAdShown();
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();
            // Increments the stored count for this position on every display, provided a request
            // and a position id exist.
            if (adParams.getAdRequest() != null && adParams.getAdRequest().getPositionId() != null) {
                AppPrefs.INSTANCE.incrementItemCount(adParams.getAdRequest().getPositionId());
            }
            if (!TextUtils.isEmpty(tipText)) {
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    AdTipView view = new AdTipView(top);
                    view.setTip(getAdParams().getPositionId(), tipText, null);
                    view.show(getAdParams().getPositionId());
                }
                // Cleared even when there is no top activity, so a missed tip is never shown
                // later.
                tipText = null;
            }
            if (dialogConfig != null) {
                Activity top = ActivityUtils.getTopActivity();
                if (top != null) {
                    Dialog2 dialog = new Dialog2(top);
                    dialog.show(dialogConfig);
                }
                dialogConfig = null;
            }
            this.delegate.onAdDisplayed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            this.delegate.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // A close cancels a pending timeout. If the timeout has already reported an error,
            // this close is dropped and the flag is reset.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            this.delegate.onAdClosed();
        }

        @Override
        public void onAdFailed(CodeMessage error) {
            super.onAdFailed(error);
            this.delegate.onAdFailed(error);
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            this.delegate.onAdExposed();
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            this.delegate.onAdSkipped();
        }

        @Override
        public void onAdError(String error) {
            super.onAdError(error);
            // Same rule as onAdClosed, so a late loader error after a timeout does not reach the
            // delegate a second time.
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            this.delegate.onAdError(error);
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            this.delegate.onAdDismissed();
        }

        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            this.delegate.onAdRewarded();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            this.delegate.onVideoFinish();
        }
    }

    /**
     * The request gets the context, the placement name as position id, and a banner container.
     */
    public AdController(Context context, String placementName, ViewGroup container, AdListener3 listener) {
        AdRequest params = new AdRequest();
        params.setContext(context);
        params.setPositionId(placementName);
        params.setBannerContainer(container);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
        this.listener = new ForwardingListener(this.adLoader, listener);
        this.adLoader.setListener(this.listener);
    }

    public AdController(Context context, String placementName, AdListener3 listener) {
        AdRequest params = new AdRequest();
        params.setContext(context);
        params.setPositionId(placementName);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
        this.listener = new ForwardingListener(this.adLoader, listener);
        this.adLoader.setListener(this.listener);
    }

    /**
     * No listener is attached; call setAdListener before loading, or callbacks will have no
     * receiver.
     */
    public AdController(AdRequest params) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
    }


    public AdController(AdRequest params, AdListener3 listener) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(params);
        this.listener = new ForwardingListener(this.adLoader, listener);
        this.adLoader.setListener(this.listener);
    }

    /**
     * These static accessors read and write the private state from outside the class; each setter
     * returns the value it stored.
     */
    public static String setTipText(AdController controller, String tip) {
        controller.tipText = tip;
        return tip;
    }

    public static boolean setTimedOut(AdController controller, boolean flag) {
        controller.timedOut = flag;
        return flag;
    }

    public static Handler getHandler(AdController controller) {
        return controller.handler;
    }

    public static Dialog2.Config setDialogConfig(AdController controller, Dialog2.Config cfg) {
        controller.dialogConfig = cfg;
        return cfg;
    }

    public static String getTipText(AdController controller) {
        return controller.tipText;
    }

    public static boolean isTimedOut(AdController controller) {
        return controller.timedOut;
    }

    public static Dialog2.Config getDialogConfig(AdController controller) {
        return controller.dialogConfig;
    }
}
