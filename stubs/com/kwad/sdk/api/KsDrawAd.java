// Stand-in for KsDrawAd of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(long posId) {
        super(posId);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * A text view without video: each window attach reports onAdShow, and no click or playback
     * callback ever fires, unlike the SDK's video.
     */
    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = StandInScreen.plainView(context, String.valueOf(posId));
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    StandInScreen.post(() -> {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
