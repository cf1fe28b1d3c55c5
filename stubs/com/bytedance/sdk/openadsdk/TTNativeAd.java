// Stand-in for TTNativeAd of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.StandInScreen;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    final String codeId;

    TTNativeAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return codeId;
    }

    public String getDescription() {
        return codeId;
    }

    /** The stand-in's creative: a framework placeholder picture, read from resources (nothing fetched). */
    public TTImage getIcon() {
        return new TTImage("drawable://" + android.R.drawable.ic_menu_gallery);
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(getIcon());
        return images;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** Shown once registered on screen; clicks on the clickable and creative views answer clicked. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        StandInScreen.post(() -> listener.onAdShow(this));
    }

    public String getButtonText() {
        return null;
    }

    public String getSource() {
        return null;
    }

    /** An image ad: no video view of its own. */
    public View getAdView() {
        return null;
    }

    /** 3: opens a landing page (4 would download an app). */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
