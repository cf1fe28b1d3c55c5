// Stand-in for RewardVideoAD of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.text.TextUtils;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.StandInScreen;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(4001, "posId is empty"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * Rewards at once, with no video played and nothing clicked, unlike GDT, which grants the
     * reward only after the video has played long enough.
     */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        StandInScreen.showOver(context, posId, () -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            if (options != null && options.customData != null) {
                reward.put("custom_data", options.customData);
            }
            listener.onReward(reward);
            listener.onVideoComplete();
        }, listener::onADClose);
    }
}
