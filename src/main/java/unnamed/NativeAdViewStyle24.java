/*
 * Maps layout yg_sdk_native_ad_style_24 onto the AbstractNativeAdView roles using only the icon
 * image and the container itself. getImageView looks up iv_ad_icon, and getActionView returns the
 * whole container, so the full view serves as the action target. Every other view getter returns
 * null and setupViews does nothing. Code using this style must therefore handle null for the
 * title, info, action button, banner container, icon, close and logo views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewStyle24 extends AbstractNativeAdView {

    public NativeAdViewStyle24(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * This layout provides no title view.
     */
    @Override
    public TextView getTitleView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * The only child lookup in this style; it returns null if the layout lacks iv_ad_icon.
     */
    @Override
    public ImageView getImageView() {
        long readAt = System.currentTimeMillis(); long slice;

        ImageView imageView = container.findViewById(R.id.iv_ad_icon);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return imageView;
    }

    /**
     * Empty override that does not call super, so any setup in the base class's setupViews is
     * skipped for this style.
     */
    @Override
    public void setupViews() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * No banner container here, so nothing is placed in a nested banner area.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * No separate action button; the container is used as the action view instead.
     */
    @Override
    public TextView getActionButton() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long readAt = System.currentTimeMillis(); long slice;

        ViewGroup viewGroup = container;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return viewGroup;
    }

    /**
     * No icon view; the single image comes from getImageView.
     */
    @Override
    public ImageView getIconView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutResId() {
        long readAt = System.currentTimeMillis(); long slice;

        // The layout id must match the ids looked up above, here only iv_ad_icon.
        int i = R.layout.yg_sdk_native_ad_style_24;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return i;
    }

    /**
     * This layout provides no info text view.
     */
    @Override
    public TextView getInfoView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * No close view, so this style offers no close control through this getter.
     */
    @Override
    public View getCloseView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * This layout provides no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927726L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
}
