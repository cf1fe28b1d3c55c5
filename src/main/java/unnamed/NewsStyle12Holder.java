/*
 * Supplies the layout and child views for a news-style native ad of AbstractNativeAdView, looking
 * each view up by id in the inherited container. Only the title, info, action button and a
 * single-image banner are provided. The close, icon and logo getters return null, so this style
 * shows none of them. setupViews attaches an ImageRenderer to the banner container with an extra
 * true argument, and clicks go through the action button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Keeps no state of its own, so each getter repeats its findViewById lookup on every call.
 */
public class NewsStyle12Holder extends AbstractNativeAdView {

    public NewsStyle12Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        final int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return layoutRes;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Returns null if the container has no news_title view.
        TextView textView = (TextView) container.findViewById(R.id.news_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) container.findViewById(R.id.news_info);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The tv_btn view is the action button here, and getActionView reuses it as the click
        // target.
        TextView textView = container.findViewById(R.id.tv_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the field, hence this.container. The banner holder is the
        // news_single_img view, and the cast throws ClassCastException if that view is not a
        // ViewGroup.
        ViewGroup container = (ViewGroup) this.container.findViewById(R.id.news_single_img);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return container;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        // This style has no close control, so null is returned instead of a view.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        // No icon view is provided in this style.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        // No logo view is provided either.
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // Passes true as a second argument to ImageRenderer, which the locker style's setupViews
        // omits.
        setListener(new ImageRenderer(getBannerContainer(), true));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Clicks are routed through the tv_btn view, which must exist in the layout for the
        // @NonNull promise to hold.
        View clickView = getActionButton();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return clickView;
    }
}
