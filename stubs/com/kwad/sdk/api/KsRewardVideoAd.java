// Stand-in for KsRewardVideoAd of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(long posId) {
        super(posId);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows a plain view over the activity: start, reward, end, then dismissed. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown) {
            return;
        }
        shown = true;
        // Reward is verified straight after start, with no video watched and the config ignored;
        // the SDK verifies only once enough video has played.
        StandInScreen.showOver(activity, String.valueOf(posId), () -> {
            if (listener != null) {
                listener.onVideoPlayStart();
                listener.onRewardVerify();
                listener.onVideoPlayEnd();
            }
        }, () -> {
            if (listener != null) {
                listener.onPageDismiss();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
