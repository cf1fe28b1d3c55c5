// Stand-in for RewardVideoAd of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;

public class RewardVideoAd extends BaiduAd {
    private final Context context;
    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    /** useSurfaceView: how the video is drawn; the stand-in shows a plain view either way. */
    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void setAppSid(String appSid) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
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

    /** Shows a plain view over the activity given at creation: shown, reward, completion, then closed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StandInScreen.showOver(context, placeId, () -> {
            listener.onAdShow();
            listener.onRewardVerify(true);
            listener.playCompletion();
        }, () -> listener.onAdClose(1f));
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
