/*
 * Implements the view getters that AbstractNativeAdView declares for a native-ad layout, and each
 * getter finds one child of container by id. setupViews attaches an ImageRenderer built on the
 * result of getBannerContainer, so that getter must already resolve when setupViews runs. The
 * action view and the action button are the same object, and the logo slot returns null. Every
 * method also times itself and prints the elapsed value only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView3 extends AbstractNativeAdView {
    public NativeAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long __timestamp = System.currentTimeMillis();
        // The title slot is des_tv and the info slot is ad_title. The two ids are easy to swap
        // when the layout is edited, so check both getters together. The cast throws if des_tv is
        // not a TextView.
        TextView result = (TextView) container.findViewById(R.id.des_tv);

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long __timestamp = System.currentTimeMillis();
        // The image slot is icon_img. The ad tag image is a different view, returned by
        // getIconView.
        ImageView result = (ImageView) container.findViewById(R.id.icon_img);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setupViews() {
        long __timestamp = System.currentTimeMillis();
        // If fl_ad_img is missing from container, getBannerContainer returns null and the renderer
        // is constructed with null.
        setListener(new ImageRenderer(getBannerContainer()));
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __timestamp = System.currentTimeMillis();
        // The cast to ViewGroup throws ClassCastException if fl_ad_img is a plain View rather than
        // a container.
        ViewGroup result = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getActionButton() {
        long __timestamp = System.currentTimeMillis();
        TextView result = (TextView) container.findViewById(R.id.btn);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long __timestamp = System.currentTimeMillis();
        // Returns the very object that getActionButton returns, so any listener or visibility
        // change applied through one slot also affects the other.
        TextView result = getActionButton();
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long __timestamp = System.currentTimeMillis();
        // The icon slot holds the ad tag image, not an app icon.
        ImageView result = (ImageView) container.findViewById(R.id.ad_tag);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutResId() {
        long __timestamp = System.currentTimeMillis();
        // Names the layout that must contain des_tv, icon_img, fl_ad_img, btn, ad_tag, ad_title
        // and close_btn for the getters to find them.
        int result = R.layout.yg_sdk_native_ad_style_6;
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getInfoView() {
        long __timestamp = System.currentTimeMillis();
        TextView result = (TextView) container.findViewById(R.id.ad_title);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public View getCloseView() {
        long __timestamp = System.currentTimeMillis();

        // The close view is close_btn. It is typed as a plain View, so any widget type works for
        // it in the layout.
        View result = container.findViewById(R.id.close_btn);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long __timestamp = System.currentTimeMillis();

        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927729L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null because this layout has no logo slot.
        return null;
    }
}
