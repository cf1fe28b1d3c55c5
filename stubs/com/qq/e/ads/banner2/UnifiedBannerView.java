// Stand-in for UnifiedBannerView of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import com.qq.e.comm.StandInScreen;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int price = -1;
    private boolean received;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4001, "posId is empty"));
                return;
            }
            removeAllViews();
            addView(StandInScreen.plainView(getContext(), posId));
            received = true;
            listener.onADReceive();
            if (isAttachedToWindow()) {
                listener.onADExposure();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (received) {
            StandInScreen.post(listener::onADExposure);
        }
    }

    /**
     * Ignores the interval, so this stub never reloads the banner, unlike GDT, which refreshes it
     * on that period in seconds and turns refreshing off on 0.
     */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
        received = false;
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
        this.price = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        this.price = -1;
    }

    public int getECPM() {
        return price;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
