// Stand-in for CSJSplashAd of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    private final View splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    /** Shown once its view is on screen, then closed (close type 1: skipped or timed out). */
    CSJSplashAd(Context context, String codeId) {
        splashView = StandInScreen.plainView(context, codeId);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // Show and close arrive on two back-to-back posted tasks, with no countdown or
                // skip button, unlike the SDK's splash, which stays on screen for several seconds.
                StandInScreen.post(() -> {
                    if (listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    StandInScreen.post(() -> {
                        if (listener != null) {
                            listener.onSplashAdClose(CSJSplashAd.this, 1);
                        }
                    });
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    /** Puts the splash view into the app's container: shown once it is on screen. */
    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.removeAllViews();
        container.addView(splashView);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /**
     * The download listener is dropped in this stub, so no download progress is ever reported,
     * unlike the SDK, which reports it for download ads.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The small after-splash window is not offered: no size. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * This stub closes at once without showing anything, unlike the SDK, which shows the small
     * window in the container.
     */
    public void showSplashClickEyeView(ViewGroup container) {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeClose();
        }
    }

    public int getInteractionType() {
        return 0;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
