/*
 * Binds a native ad to one layout in which a marquee view decorates the ad and stays hidden until
 * the ad becomes interactive. The constructor passes the context and container to the base class,
 * then finds and styles the marquee child of the container. Each getter maps an ad slot to a child
 * of the container by id, or returns null where this layout has no such slot. setupViews hands the
 * banner container to an image renderer, which becomes the listener.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends AbstractNativeAdView {

    /**
     * Marquee child of the container, or null when the layout has none. It is kept as a plain View
     * so that setInteractive can show it without a cast.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup container, int style) {
        super(context, container);
        // Runs after super(context, container), so it searches whatever the base class has left in
        // this.container.
        marqueeView = this.container.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 passes one ARGB value twice, which gives a single-colour fill. Style 3 sets
            // two three-colour sets through setMultiColors. Any other style keeps only what
            // setAdMarqueeViewStyle applied.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(
                        new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F}
                );
            }
            // Hidden at construction whatever the style. setInteractive is the only method in this
            // class that shows it again.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
                
        // The info slot is filled by the ad title view of this layout. If the id is absent,
        // findViewById returns null and so does this getter.
        TextView textView = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
                
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no image slot, so callers get null and must handle it.
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
                
        // The renderer receives the result of getBannerContainer. If the fl_ad_img group is
        // missing when setupViews runs, the renderer is given null.
        setListener(new ImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        
        ViewGroup viewGroup = container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
                
        // getActionView returns this same view, so the button is both the labelled action button
        // and the click target.
        TextView textView = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeTarget() {
        long startTime = System.currentTimeMillis();
        
        // May be null when the layout lacks the shake group, which the @Nullable contract allows.
        ViewGroup vg = container.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public void setInteractive(boolean isCountDown) {
        long startTime = System.currentTimeMillis();
                
        // The base behaviour runs first with the countdown flag. The marquee is then shown
        // regardless of that flag.
        super.setInteractive(isCountDown);
        ViewUtils.show(marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
                
        View textView = container.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
                
        // The icon slot is filled by the iv_tag child, with an explicit cast to ImageView.
        ImageView imageView = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        
        // Every id looked up in this class should be present in this layout, or the matching
        // getter returns null.
        int i = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
                
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate title slot here, because the title id feeds getInfoView instead.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
                
        // Looked up again on each call rather than cached like the marquee view.
        View closeView = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no logo slot.
        return null;
    }
}
