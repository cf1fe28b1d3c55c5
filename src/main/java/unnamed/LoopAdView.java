/*
 * Builds the views for a compact native ad that shows one image and a close button. The title,
 * action-button, icon, info and logo getters return null. setupViews registers an ImageRenderer
 * over the banner container, with a corner radius taken from a dimension resource. The whole
 * container is returned as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoopAdView extends AbstractNativeAdView {

    public LoopAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void setupViews() {
        // The corner radius is converted to whole pixels from resources each time setupViews runs.
        final ImageRenderer imgRenderer = new ImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(imgRenderer);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Returns the root container, which meets the @NonNull contract without needing a separate
        // view.
        return container;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }
}
