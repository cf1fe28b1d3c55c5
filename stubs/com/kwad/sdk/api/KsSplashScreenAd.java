// Stand-in for KsSplashScreenAd of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAd {
    KsSplashScreenAd(long posId) {
        super(posId);
    }

    /** A plain view: show start once on screen, then show end. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = StandInScreen.plainView(context, String.valueOf(posId));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                StandInScreen.post(() -> {
                    listener.onAdShowStart();
                    StandInScreen.post(listener::onAdShowEnd);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> listener.onAdClicked());
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
