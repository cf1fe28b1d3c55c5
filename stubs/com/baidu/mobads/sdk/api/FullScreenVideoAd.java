// Stand-in for FullScreenVideoAd of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;

/**
 * No video is fetched or played: show goes through StandInScreen with the place id, reports show
 * and completion, and on close reports play scale 1, as if fully watched.
 */
public class FullScreenVideoAd extends BaiduAd {
    private final Context context;
    private final String placeId;
    private final FullScreenVideoAdListener listener;
    private boolean loaded;

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    /** useSurfaceView: how the video is drawn; the stand-in shows a plain view either way. */
    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void setAppSid(String appSid) {
    }


    public void load() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("placeId is empty");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandInScreen.showOver(context, placeId, () -> {
            listener.onAdShow();
            listener.playCompletion();
        }, () -> listener.onAdClose(1f));
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }
}
