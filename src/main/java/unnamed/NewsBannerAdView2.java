/*
 * Describes an image-only news ad layout to the AbstractNativeAdView parent. Only the banner image
 * container and the action view are backed by views; the title, button, icon, info, close and logo
 * getters return null. setupViews attaches an ImageRenderer built from the banner container and a
 * corner-size dimension, and the whole inherited container is handed back as the action view. Each
 * method also runs the shared elapsed-time print check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAdView2 extends AbstractNativeAdView {
    public NewsBannerAdView2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout shows no title, so null is returned and callers must cope with it.
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the inherited container must already hold the layout; if
        // news_single_img is absent, the renderer receives null. getDimensionPixelSize converts
        // the corner dimension to whole pixels before it is passed on.
        this.setListener(new ImageRenderer(this.getBannerContainer(),
                this.container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Cast to ViewGroup, so the news_single_img view must be a ViewGroup in the layout even
        // though it holds the image.
        ViewGroup img = (ViewGroup) this.container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return img;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The root container itself is returned rather than a child, so the entire ad area acts as
        // the action view; it is non-null only while the container field is set.
        ViewGroup rootView = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Names the layout reported to the parent; getBannerContainer looks up its news_single_img
        // id.
        int layoutResId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;

    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close control exists in this layout, so the parent gets null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927726L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
