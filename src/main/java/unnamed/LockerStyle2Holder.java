/*
 * Supplies the layout and view lookups for one native ad style of AbstractNativeAdView.
 * getLayoutResId names the layout, and the view getters find children of the inherited container
 * by id, except getImageView, which returns null. setupViews attaches an ImageRenderer over the
 * banner container, and clicks go through the action button, which doubles as the action view. The
 * title and info slots are filled by the layout's des and title ids respectively. Each overriding
 * method also times itself and prints only above a fixed threshold.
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
 * Adds no fields; every view is read from the container field of the base class.
 */
public class LockerStyle2Holder extends AbstractNativeAdView {
    public LockerStyle2Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout named here is the one whose ids the getters below look up.
        final int layoutRes = R.layout.yg_sdk_native_ad_style_locker2;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return layoutRes;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info slot is the view with id title. findViewById returns null if the container
        // holds no view with that id.
        TextView textView = container.findViewById(R.id.title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled by the view with id des, so title text appears in that view.
        TextView textView = container.findViewById(R.id.des);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The btn view serves both as the action button and, through getActionView, as the click
        // target.
        TextView textView = container.findViewById(R.id.btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The local variable shadows the container field, so the field is reached through
        // this.container. The cast throws ClassCastException if banner_container is not a
        // ViewGroup.
        ViewGroup container = (ViewGroup) this.container.findViewById(R.id.banner_container);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return container;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is the close_btn view, and it is null if the layout lacks it.
        View view = container.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo slot uses the icon id, while getIconView below uses ad_tag.
        ImageView imageView = container.findViewById(R.id.icon);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        // This style provides no main image view, so null is returned.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is the ad_tag view.
        ImageView imageView = container.findViewById(R.id.ad_tag);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return imageView;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // The renderer is built from getBannerContainer, so it receives null if the layout has no
        // banner_container.
        setListener(new ImageRenderer(getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view is the action button itself, so the @NonNull promise holds only while
        // the layout contains btn.
        View clickView = getActionButton();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927731L) {
            System.out.println(
                elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        return clickView;
    }

}
