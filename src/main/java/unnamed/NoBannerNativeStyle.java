/*
 * Maps the no-banner native layout onto AbstractNativeAdView. Each getter looks up its view by id
 * inside the container on every call, so results follow whatever layout was inflated from
 * getLayoutResId. The whole container stands in as the banner container, the action button doubles
 * as the action view, and no logo view is supplied. setupViews and setNativeDate add nothing of
 * their own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerNativeStyle extends AbstractNativeAdView {

    public NoBannerNativeStyle(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    @Override
    public TextView getTitleView() {
        // The sub_title id is used for the title, while the title id is returned by getInfoView.
        return container.findViewById(R.id.sub_title);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.icon);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public ViewGroup getBannerContainer() {
        return container;
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getActionView() {
        return getActionButton();
    }

    @Override
    public ImageView getIconView() {
        // The ad_tag view is handed out as the icon view, while the icon id serves as the image
        // view.
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public TextView getInfoView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> adData) {
        super.setNativeDate(adData);

    }
}
