// Stand-in for SplashAD of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandInScreen;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
        });
    }

    /** Puts a plain view in the container: present, exposure, then dismissed. */
    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        loaded = false;
        View view = StandInScreen.plainView(container.getContext(), posId);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Ticks once with 0 and dismisses on the next main-thread turn, unlike GDT, which counts
        // down for several seconds before dismissing.
        StandInScreen.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            StandInScreen.post(() -> {
                container.removeView(view);
                listener.onADDismissed();
            });
        });
    }
}
