/*
 * Binds the view roles an AbstractNativeAdView asks for to views found by id in the inherited
 * container. These roles are the title, info, icon, image, description, action button, close
 * button, banner container and shake target. The ids belong to the layout that getLayoutResId
 * names. Most getters are a single findViewById, so each returns null when the container lacks
 * that id. setupViews installs an ImageRenderer on the banner container through setListener.
 * getActionView reuses getActionButton, and getLogoView has no view to return.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class FallbackAdView extends AbstractNativeAdView {
    public FallbackAdView(Context ctx, ViewGroup container) {
        super(ctx, container);
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // The info role maps to the subtitle id.
        TextView ret = this.container.findViewById(R.id.ad_subtitle);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image role uses ad_icon, while getIconView uses ad_tag; keep the two apart when
        // editing the layout.
        ImageView ret = this.container.findViewById(R.id.ad_icon);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setupViews() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called at this moment, so the renderer is bound to whatever the
        // container holds now; if advanced_view_container is absent, the renderer receives null.
        setListener(new ImageRenderer(getBannerContainer()));
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup ret = this.container.findViewById(R.id.advanced_view_container);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // The action button is the view with id default_btn, read as a TextView.
        TextView ret = this.container.findViewById(R.id.default_btn);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Nullable
    @Override
    public ViewGroup getShakeTarget() {
        long start = System.currentTimeMillis();
        // Marked @Nullable because layouts without fl_shake_group give null here, so callers must
        // check before adding a shake effect.
        ViewGroup ret = this.container.findViewById(R.id.fl_shake_group);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // Returns the same view as getActionButton; the @NonNull contract holds only while the
        // layout contains default_btn.
        TextView ret = getActionButton();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The icon role maps to ad_tag, not to ad_icon.
        ImageView ret = this.container.findViewById(R.id.ad_tag);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Every id looked up in this class is expected inside this layout; changing the layout
        // means checking each getter's id.
        int ret = R.layout.yg_sdk_native_ad_style_1;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title view is looked up by its own id in the container.
        TextView ret = this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close role may be any View, not only a button, because the lookup is typed as View.
        View ret = this.container.findViewById(R.id.close_btn);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description role maps to the discount_tag id.
        TextView ret = this.container.findViewById(R.id.discount_tag);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1716189927721L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This layout has no logo view, so the method returns null on every call and callers must
        // handle that.
        return null;
    }
}
