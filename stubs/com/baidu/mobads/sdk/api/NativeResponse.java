// Stand-in for NativeResponse of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Title and description are the place id and the media fields are empty, where a real response
 * carries the fetched ad's content; registerViewForInteraction reports exposure at once, and
 * recordImpression does nothing.
 */
public class NativeResponse extends BaiduAd {
    final String placeId;

    NativeResponse(String placeId) {
        this.placeId = placeId;
    }

    public String getTitle() {
        return placeId;
    }

    public String getDesc() {
        return placeId;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getBaiduLogoUrl() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public String getVideoUrl() {
        return null;
    }

    public int getDuration() {
        return 0;
    }

    public int getStyleType() {
        return 0;
    }

    /** 1: opens a page; 2: downloads an app. The stand-in ads open a page. */
    public int getAdActionType() {
        return 1;
    }

    public String getAppPermissionLink() {
        return null;
    }

    public String getAppPrivacyLink() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getPublisher() {
        return null;
    }

    public void recordImpression(View view) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClick());
            }
        }
        StandInScreen.post(listener::onADExposed);
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
