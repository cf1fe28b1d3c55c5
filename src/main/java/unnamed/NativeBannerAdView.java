/*
 * Binds the banner-style native ad to its layout. getLayoutResId names the layout, and each getter
 * fetches one child of the inherited container by id, so the base class can reach the title, text,
 * images, action button, shake group and close control. setupViews attaches an ImageRenderer to
 * the frame that getBannerContainer returns. getActionButton and getActionView both return the
 * tv_ad_btn view, and getLogoView always returns null.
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

/**
 * Each lookup reads the inherited container field, so the getters only give views once that
 * container holds the layout named by getLayoutResId.
 */
public class NativeBannerAdView extends AbstractNativeAdView {
    public NativeBannerAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
    /**
     * Returns the view with id tv_ad_title. As with every lookup here, findViewById yields null if
     * the container lacks the id, and the cast throws ClassCastException if the id belongs to a
     * view of another type.
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Supplies iv_ad_icon as the image view. This is a single ImageView, separate from the
     * fl_ad_img frame that getBannerContainer returns.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    @Override
    public void setupViews() {
        // The renderer is built around whatever getBannerContainer returns at this moment. If
        // container does not yet hold the layout, ImageRenderer receives null.
        long start = System.currentTimeMillis();
        // 设置图片渲染器
        setListener( new ImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * This fl_ad_img group is the one handed to ImageRenderer in setupViews, so changing its id or
     * type affects image rendering too.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }
    /**
     * Looks up the same tv_ad_btn id as getActionView but casts the result to TextView. Both
     * methods therefore refer to one view object.
     */
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * May return null, as the annotation allows, when the layout has no fl_shake_group.
     */
    @Override
    public @Nullable
    ViewGroup getShakeTarget() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }
    /**
     * Returns tv_ad_btn untyped. It is the same object that getActionButton gives back cast to
     * TextView.
     */
    @Override
    public @NonNull View getActionView() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Returns the iv_tag image, which is distinct from the iv_ad_icon image returned by
     * getImageView.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Names the layout resource whose ids every lookup in this class expects to find in container.
     */
    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }
    /**
     * The title comes from tv_ad_icon_name, while tv_ad_title is handed out by getInfoView. Keep
     * both in mind when editing the layout ids.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Returns the close control as a plain View, with no cast, so any view type under close_btn
     * works.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Always returns null, so this style supplies no logo view to the base class.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
