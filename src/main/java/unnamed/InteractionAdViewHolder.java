/*
 * Binds an interaction ad to one fixed layout by looking up each view slot by id inside the
 * container inherited from BannerBase. Each getter searches the container on every call and
 * returns null when the layout lacks that id. setNativeDate lets the base class bind first and
 * then loads the ad's image into the logo view when that view exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerBase {

    public InteractionAdViewHolder(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    @Override
    public TextView getInfoView() {
        return container.findViewById(R.id.des);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.little_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Resolves to the same view as getActionButton, so both share one click target.
        return container.findViewById(R.id.btn);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_4;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.title);
    }

    @Override
    public TextView getIndicatorView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.banner_2);
    }

    @Override
    public void setNativeDate(final AdLifecycleBase<?> nativeResponse) {
        super.setNativeDate(nativeResponse);
        ImageView imageView = getLogoView();
        // Skips image binding when the layout has no logo view, so the image callback never gets a
        // null target.
        if (imageView != null) {
            new ImageBindCallback(imageView).bindAd(nativeResponse);
        }
    }
}
