package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a rendered native ad: its container and the parts an ad's data is bound to.
 */
public interface AdView2 {
    TextView getTitleView();

    ImageView getIconView();

    ViewGroup getBannerContainer();

    Context getContext();

    void setTitleVisible(boolean visible);

    TextView getDescriptionView();

    void setDescriptionVisible(boolean visible);

    View getCallToActionView();

    <T extends ViewGroup> T getAdContainer();

    ImageView getLogoView();

    int getAdType();

    TextView getRatingView();

    View getCloseView();

    void setAdVisible(boolean visible);

    ImageView getPictureView();

    void setNativeDate(AdLifecycleBase<?> nativeDate);
}
