package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a rendered native ad: its layout, its container and the parts an ad's data is bound to.
 */
public interface AdView2 {
    int getLayoutResId();

    <T extends ViewGroup> T getContainer();

    ViewGroup getBannerContainer();

    Context getContext();

    TextView getTitleView();

    TextView getInfoView();

    TextView getDescriptionView();

    TextView getActionButton();

    View getActionView();

    ImageView getIconView();

    ImageView getImageView();

    ImageView getLogoView();

    View getCloseView();

    void setEnabled(boolean enabled);

    void setCloseVisible(boolean closeVisible);

    void setInteractive(boolean interactive);

    void setNativeDate(AdLifecycleBase<?> nativeDate);
}
