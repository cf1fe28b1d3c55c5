/*
 * Implements the view getters that BannerBase declares for an interaction-style ad layout. Each
 * getter searches container for one child id and returns it, so any id that container does not
 * hold comes back as null. The icon and logo getters return null outright, and setupViews adds no
 * wiring of its own. setNativeDate lets the base class run first and then fills three extra views
 * that only this layout has. Every method also measures its own elapsed time and prints it only
 * when the value exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BannerBase {
    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long __timestamp = System.currentTimeMillis();

        // The title slot is the view with id sub_title, not title. The id title backs getInfoView
        // instead, so editing either id in the layout means keeping both getters in step. The cast
        // throws ClassCastException if the found view is not a TextView.
        TextView result = (TextView) container.findViewById(R.id.sub_title);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long __timestamp = System.currentTimeMillis();
        // The main image slot is the view with id icon. The small app icon with id
        // iv_app_icon_small is a separate view, filled only in setNativeDate.
        ImageView result = (ImageView) container.findViewById(R.id.icon);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setupViews() {
        long __timestamp = System.currentTimeMillis();

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __timestamp = System.currentTimeMillis();
        // The banner slot is fl_empty_ad_container. The cast requires it to be a ViewGroup
        // subclass, or ClassCastException is thrown here.
        ViewGroup result = (ViewGroup) container.findViewById(R.id.fl_empty_ad_container);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getActionButton() {
        long __timestamp = System.currentTimeMillis();
        // The action button is the tv_view text. The wider action view, bottom_container, comes
        // from getActionView, so the two slots are different views in this layout.
        TextView result = (TextView) container.findViewById(R.id.tv_view);

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long __timestamp = System.currentTimeMillis();

        // NonNull is only an annotation and enforces nothing at run time. findViewById still
        // returns null if bottom_container is missing from container, so the layout must keep that
        // id.
        View result = container.findViewById(R.id.bottom_container);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long __timestamp = System.currentTimeMillis();

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout exposes no icon through this slot. The app icon is
        // instead loaded into iv_app_icon_small by setNativeDate.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long __timestamp = System.currentTimeMillis();
        // Names the layout that holds every id the getters and setNativeDate look up. Replacing it
        // requires the new layout to carry the same ids.
        int result = R.layout.yg_sdk_interction_style_6;
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getInfoView() {
        long __timestamp = System.currentTimeMillis();

        TextView result = (TextView) container.findViewById(R.id.title);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getIndicatorView() {
        long __timestamp = System.currentTimeMillis();

        // The indicator slot is the countdown-close text view. It is a different view from the
        // close view iv_close returned by getCloseView.
        TextView result = (TextView) container.findViewById(R.id.sceneAdSdk_count_down_close);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseView() {
        long __timestamp = System.currentTimeMillis();

        View result = container.findViewById(R.id.iv_close);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long __timestamp = System.currentTimeMillis();

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout has no logo slot.
        return null;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> nativeAd) {
        long __timestamp = System.currentTimeMillis();

        // The super call runs before the null check, so the base class handles a null ad itself.
        // Only the extra views below are skipped in that case.
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            ImageView viewById = container.findViewById(R.id.iv_app_icon_small);
            // displayImage starts an asynchronous load of the icon URL into the small icon view,
            // using the shared display options from ImageLoaderHelper.
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), viewById, ImageLoaderHelper.getLoaderConfig());

            // These lookups have no null check. A layout that lacks title_2 or sub_title_2 makes
            // the setText call throw NullPointerException whenever a non-null ad is bound.
            TextView title = container.findViewById(R.id.title_2);
            title.setText(nativeAd.getImageUrl());

            TextView subTitle = container.findViewById(R.id.sub_title_2);
            subTitle.setText(nativeAd.getAdTitle());
        }
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927720L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
