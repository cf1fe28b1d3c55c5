// Stand-in for NativeUnifiedADData of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandInScreen;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData extends LiteAbstractAD {
    private final String posId;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /** Binds the ad to the container: exposed once it is on screen, clicked through the clickable views. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        StandInScreen.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    /** The stand-in's creative: a framework placeholder picture, read from resources (nothing fetched). */
    public String getImgUrl() {
        return "drawable://" + android.R.drawable.ic_menu_gallery;
    }

    public String getIconUrl() {
        return getImgUrl();
    }

    public List<String> getImgList() {
        List<String> images = new ArrayList<>();
        images.add(getImgUrl());
        return images;
    }

    /** 1: a single image (2 would be a video). */
    public int getAdPatternType() {
        return 1;
    }

    public boolean isAppAd() {
        return false;
    }

    /** Only an app ad carries its app's compliance info. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void resume() {
    }

    public void destroy() {
        eventListener = null;
    }
}
