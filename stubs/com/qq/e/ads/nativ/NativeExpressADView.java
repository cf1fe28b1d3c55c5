// Stand-in for NativeExpressADView of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.StandInScreen;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding, AdData {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private int price = -1;
    private boolean rendered;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Always succeeds in this stub, showing posId as text, and never calls onRenderFail, unlike
     * GDT, whose template render can fail.
     */
    public void render() {
        StandInScreen.post(() -> {
            removeAllViews();
            addView(StandInScreen.plainView(getContext(), posId));
            rendered = true;
            listener.onRenderSuccess(this);
            if (isAttachedToWindow()) {
                listener.onADExposure(this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) {
            StandInScreen.post(() -> listener.onADExposure(this));
        }
    }

    public AdData getBoundData() {
        return this;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        rendered = false;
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

    @Override
    public int getECPM() {
        return price;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }
}
