// Stand-in for UnifiedInterstitialAD of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandInScreen;
import com.qq.e.comm.util.AdError;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Ignores the option in this stub, unlike GDT, which applies it to the interstitial's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /**
     * Loads the same placeholder as loadAD here, unlike GDT, which loads a separate full-screen
     * interstitial.
     */
    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandInScreen.showOver(activity, posId, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public void destroy() {
        loaded = false;
    }
}
