// Stand-in for KsNativeAd of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends KsAd {
    KsNativeAd(long posId) {
        super(posId);
    }

    /**
     * Gives the position id as the description, null texts and no images, where the SDK gives the
     * creative's own text and pictures.
     */
    public String getAdDescription() {
        return String.valueOf(posId);
    }

    public String getActionDescription() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    /** An image ad: no video view. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        StandInScreen.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
