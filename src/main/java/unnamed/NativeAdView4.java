/*
 * Maps one native ad layout onto the view accessors that AbstractNativeAdView declares.
 * getLayoutResId names the layout, and each getter looks up a child of container by id, so any id
 * missing from that layout yields null. Title, icon and logo have no view in this style and always
 * return null. The constructor hides the marquee overlay; setInteractive later shows or hides it
 * after the parent's own handling. setupViews wraps the banner container in an ImageRenderer and
 * registers it as the listener. Every method also times itself and prints only when the elapsed
 * time exceeds a fixed constant.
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

public class NativeAdView4 extends AbstractNativeAdView {

    /**
     * Looked up once in the constructor and reused by setInteractive, so later toggles act on this
     * same view.
     */
    private final View adMarqueeView;

    public NativeAdView4(Context context, ViewGroup container) {
        super(context, container);
        // container is the superclass field, which is usable here only because super(context,
        // container) has already run.
        adMarqueeView = this.container.findViewById(R.id.adMarqueeView);
        // The overlay starts hidden; if the layout has no adMarqueeView the lookup gives null and
        // hiding is skipped.
        if (adMarqueeView != null) {
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Same view that setupViews hands to ImageRenderer, so changing this id moves where the
        // banner image is drawn.
        ViewGroup bannerContainer = container.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Diagnostic print only; the returned view does not depend on this check.
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // getActionView looks up the same tv_ad_btn, so both accessors return one view, typed here
        // as TextView.
        TextView tvAdBtn = container.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdBtn;
    }

    /**
     * May return null when the layout has no fl_shake_group.
     */
    @Nullable
    @Override
    public ViewGroup getShakeTarget() {
        long startTime = System.currentTimeMillis();
        ViewGroup flShakeGroup = container.findViewById(R.id.fl_shake_group);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flShakeGroup;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The ids queried by the getters are looked up in container; findViewById returns null for
        // any id absent from the inflated view tree.
        int style8Layout = R.layout.yg_sdk_native_ad_style_8;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style8Layout;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info slot maps to tv_ad_title, while getTitleView returns null, so the title text
        // appears through this accessor.
        TextView tvAdTitle = container.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdTitle;
    }

    /**
     * Returns null: this style has no separate title view, and callers must handle that.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: this style has no icon view.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: this style has no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot maps to the discount_tag view in this layout.
        TextView discountTag = container.findViewById(R.id.discount_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountTag;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // iv_tag is a separate small image, not the banner container returned by
        // getBannerContainer.
        ImageView ivTag = container.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ivTag;
    }

    @Override
    @NonNull
    public View getActionView() {
        // Same tv_ad_btn as getActionButton, returned as a plain View for click binding.
        long startTime = System.currentTimeMillis();
        View tvAdBtn = container.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvAdBtn;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close_btn lookup result is returned directly, so a layout without that id gives
        // null.
        View closeBtn = container.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public void setInteractive(boolean isMarquee) {
        long startTime = System.currentTimeMillis();
        // The parent's handling runs first; then true shows the marquee overlay and false hides it
        // again.
        super.setInteractive(isMarquee);
        if (isMarquee) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up again on each call, and a new ImageRenderer wrapping it
        // is passed to setListener.
        setListener(new ImageRenderer(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927730L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
