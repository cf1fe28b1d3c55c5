/*
 * Supplies the views of one ad layout to the AbstractNativeAdView base class: each getter looks up
 * a child of the inherited container by resource id and returns it. getActionButton also styles
 * the button with the stored gradient and text color, so setGradientColors and setTextColor take
 * effect only on the next getActionButton call. setupViews builds an ImageRenderer over the banner
 * container, using image style 2, and hands it to the base class as a listener. getCloseView and
 * getLogoView return null. Every method times its own body and prints only when the elapsed time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class GradientBannerRender
extends AbstractNativeAdView {
    /**
     * Default two color stops, as packed ARGB ints, for the button gradient; setGradientColors
     * keeps the array at two or more entries.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Set once at construction; getActionButton treats a value of zero as unset and leaves the
     * button's own text color alone.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[0], new byte[0]));

    public GradientBannerRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        // Each method reads the clock before and after its work and prints the elapsed
        // milliseconds with a suffix only when the difference passes the constant.
        long start = System.currentTimeMillis();
        TextView textView = (TextView)this.container.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView)this.container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    public void setTextColor(int color) {
        long start = System.currentTimeMillis();
        this.textColor = color;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void setupViews() {
        long start = System.currentTimeMillis();
        // The banner container comes from a findViewById lookup, so it is null if the container
        // holds no ad_view_container child.
        ImageRenderer imageRenderer = new ImageRenderer(this.getBannerContainer());
        // The fixed style from getImageStyle decides how the renderer draws the image.
        imageRenderer.setImageStyle(this.getImageStyle());
        this.setListener(imageRenderer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup)this.container.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView)this.container.findViewById(R.id.ad_btn);
        if (this.gradientColors != null && this.gradientColors.length > 1) {
            // GradientDrawable needs at least two colors, hence the length check above; BL_TR runs
            // the stops from the bottom-left corner to the top-right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
            // SizeUtils2.toPixelsFloor turns the radius of 22 into pixels.
            gradientDrawable.setCornerRadius(SizeUtils2.toPixelsFloor(22.0f));
            // Shape 0 is GradientDrawable.RECTANGLE, so with the radius this makes a rounded
            // rectangle.
            gradientDrawable.setShape(0);
            // A new drawable is built on every call and replaces the previous background.
            textView.setBackground(gradientDrawable);
        }
        // Zero stands for unset, so fully transparent black can never be applied as the text
        // color.
        if (this.textColor != 0) {
            textView.setTextColor(this.textColor);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * The array reference is stored as given, so later changes to it by the caller show on the
     * next getActionButton call. Null or empty input leaves the current colors unchanged; for
     * example, {c} becomes {c, c}.
     */
    public void setGradientColors(int[] colors) {
        long start = System.currentTimeMillis();
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // a single color becomes a flat two-stop gradient
            int color = colors[0];
            this.gradientColors = new int[]{color, color};
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        View view = this.container.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView imageView = (ImageView)this.container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // The layout whose ids the getters here look up.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @ImageStyle
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Always style 2; setupViews passes it to the ImageRenderer.
        return 2;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // The info slot is filled from the ad_title view, while getTitleView returns ad_des.
        TextView textView = (TextView)this.container.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns null, so this layout supplies no close view to the base class.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns null, so this layout supplies no logo view.
        return null;
    }
}
