/*
 * Supplies the views for one native-ad style whose layout is yg_sdk_native_ad_style_19, answering
 * the AbstractNativeAdView lookups by finding views inside the inherited container. Only four
 * lookups return views: the fl_ad_img banner container, the iv_tag image as icon, the tv_ad_title
 * text as info, and the whole container as the action view. Title, image, action-button, close and
 * logo lookups return null. setupViews attaches an ImageRenderer over the banner container as the
 * listener, sized by the yg_sdk_ad_style_15_corner dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView5 extends AbstractNativeAdView{

    /**
     * Construction is left entirely to the base class, which owns container and the context used
     * below.
     */
    public NativeAdView5(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        // Each method times itself and prints only when the elapsed ms exceed the fixed constant,
        // so the returned value is unaffected.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title view exists in this style; the title text is exposed through
        // getInfoView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No plain image view exists here; the banner image goes through getBannerContainer and
        // the renderer set in setupViews.
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // banner
        ViewGroup imageContainer = getBannerContainer();

        // The renderer depends on getBannerContainer, so the layout must already be inflated into
        // container, or findViewById returns null here.
        ImageRenderer render = new ImageRenderer(imageContainer,
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // setListener is inherited; the renderer is handed to the base class rather than kept in a
        // field.
        setListener(render);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The lookup runs on every call, with no caching.
        ViewGroup bannerContainer = (ViewGroup) container.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no separate button; clicks go through the whole container returned by
        // getActionView.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The container itself is returned, which satisfies the NonNull contract as long as the
        // base class has set it.
        ViewGroup containerView = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return containerView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The iv_tag image serves as the icon view for this style.
        ImageView tagView = (ImageView) container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The base class uses this ID to choose the layout that the findViewById lookups search.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The tv_ad_title text is returned as the info view, so the title text appears here.
        TextView titleView = (TextView) container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null; // 不展示
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null; // 不展示
    }

}
