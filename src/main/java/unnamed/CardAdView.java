/*
 * Binds a native ad card to a fixed layout by looking up its child views by id inside container.
 * The getters, overriding AbstractNativeAdView, say where the title, info text, image, banner,
 * action button, tag icon and close control live. Each getter runs a fresh findViewById, so it
 * returns null if the layout lacks that id. The constructor also styles an optional marquee view,
 * and setEnabled shows it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class CardAdView extends AbstractNativeAdView {
    /**
     * Looked up once in the constructor. It may be null when the layout has no adMarqueeView id,
     * and it is only cast to AdMarqueeView after a null check.
     */
    private final View adMarqueeView;

    public CardAdView(Context context, ViewGroup adView) {
        super(context, adView);
        // container is read right after super returns, so the base constructor must already have
        // set it.
        adMarqueeView = container.findViewById(R.id.adMarqueeView);
        // Style 3 and the two color arrays are applied only when the marquee exists. The cast
        // throws ClassCastException if that id belongs to another view type.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    /**
     * Returns the view with id tv_ad_desc; the tv_ad_title id is served by getInfoView instead, so
     * keep both mappings in step when editing the layout.
     */
    @Override public TextView getTitleView() {
        long t_getDescView_start = System.currentTimeMillis();
        TextView adDescView = container.findViewById(R.id.tv_ad_desc); long t_getDescView_1716189927714 = System.currentTimeMillis() - t_getDescView_start;
if (t_getDescView_1716189927714 > 1716189927727L)
System.out.println(t_getDescView_1716189927714 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return adDescView;
    }

    /**
     * The ad image comes from tv_ad_icon, a different view from the iv_tag view that getIconView
     * returns.
     */
    @Override public ImageView getImageView() {
        long t_getImageView_start = System.currentTimeMillis();
        ImageView adImageView = container.findViewById(R.id.tv_ad_icon); long t_getImageView_1716189927715 = System.currentTimeMillis() - t_getImageView_start;
if (t_getImageView_1716189927715 > 1716189927727L)
System.out.println(t_getImageView_1716189927715 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return adImageView;
    }

    /**
     * Has nothing to set up for this layout; the views are only reached through the getters.
     */
    @Override
    public void setupViews() {
        long t_setupViews_start = System.currentTimeMillis(); long t_setupViews_1716189927715 = System.currentTimeMillis() - t_setupViews_start;
if (t_setupViews_1716189927715 > 1716189927727L)
System.out.println(t_setupViews_1716189927715 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    @Override
    public ViewGroup getBannerContainer() {
        long t_getBannerContainer_start = System.currentTimeMillis();
        ViewGroup bannerContainer = container.findViewById(R.id.fl_ad_img); long t_getBannerContainer_1716189927716 = System.currentTimeMillis() - t_getBannerContainer_start;
if (t_getBannerContainer_1716189927716 > 1716189927727L)
System.out.println(t_getBannerContainer_1716189927716 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long t_getActionButton_start = System.currentTimeMillis();
        TextView adActionButton = container.findViewById(R.id.tv_ad_btn); long t_getActionButton_1716189927716 = System.currentTimeMillis() - t_getActionButton_start;
if (t_getActionButton_1716189927716 > 1716189927727L)
System.out.println(t_getActionButton_1716189927716 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return adActionButton;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        long t_setEnabled_start = System.currentTimeMillis();
        super.setEnabled(isEnabled);
        ViewUtils.show(adMarqueeView); long t_setEnabled_1716189927716 = System.currentTimeMillis() - t_setEnabled_start;
if (t_setEnabled_1716189927716 > 1716189927727L)
System.out.println(t_setEnabled_1716189927716 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    @NonNull
    @Override
    public View getActionView() {
        long t_getClickableView_start = System.currentTimeMillis();
        View buttonView = container.findViewById(R.id.tv_ad_btn); long t_getClickableView_1716189927717 = System.currentTimeMillis() - t_getClickableView_start;
if (t_getClickableView_1716189927717 > 1716189927727L)
System.out.println(t_getClickableView_1716189927717 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return buttonView;
    }

    @Override
    public ImageView getIconView() {
        long t_getTagView_start = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.iv_tag); long t_getTagView_1716189927717 = System.currentTimeMillis() - t_getTagView_start;
if (t_getTagView_1716189927717 > 1716189927727L)
System.out.println(t_getTagView_1716189927717 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return imageView;
    }

    /**
     * The layout whose ids every getter here looks up; a replacement layout must keep each of
     * those ids.
     */
    @Override public int getLayoutResId() {
        long t_getLayoutId_start = System.currentTimeMillis(); long t_getLayoutId_1716189927717 = System.currentTimeMillis() - t_getLayoutId_start;
if (t_getLayoutId_1716189927717 > 1716189927727L)
System.out.println(t_getLayoutId_1716189927717 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return R.layout.yg_sdk_native_ad_style_28;
    }

    /**
     * Serves the tv_ad_title view in the info role, swapped with getTitleView, which returns
     * tv_ad_desc.
     */
    @Override public TextView getInfoView() {
        long t_getTitleView_start = System.currentTimeMillis();
        TextView adTitleView = container.findViewById(R.id.tv_ad_title); long t_getTitleView_1716189927718 = System.currentTimeMillis() - t_getTitleView_start;
if (t_getTitleView_1716189927718 > 1716189927727L)
System.out.println(t_getTitleView_1716189927718 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return adTitleView;
    }

    @Override
    public View getCloseView() {
        long t_getCloseView_start = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.close_btn); long t_getCloseView_1716189927718 = System.currentTimeMillis() - t_getCloseView_start;
if (t_getCloseView_1716189927718 > 1716189927727L)
System.out.println(t_getCloseView_1716189927718 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return closeButton;
    }

    /**
     * Always returns null, so callers get no logo view from this card and must handle null.
     */
    @Override public ImageView getLogoView() {
        long t_getAdLogoView_start = System.currentTimeMillis();
        long t_getAdLogoView_1716189927718 = System.currentTimeMillis() - t_getAdLogoView_start;
if (t_getAdLogoView_1716189927718 > 1716189927727L)
System.out.println(t_getAdLogoView_1716189927718 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return null;
    }
}
