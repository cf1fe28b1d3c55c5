/*
 * Gives BannerBase the layout and child views for a news-feed banner ad. Each getter looks up one
 * view by id inside container, so every id must exist in the layout from getLayoutResId or that
 * getter returns null. The indicator, description and logo getters always return null, and callers
 * must handle those missing slots. setupViews builds an ImageRenderer on the news_single_img
 * group, sized from a corner dimension, and registers it with setListener. The action view is the
 * same TextView as the action button.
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
 * 新闻信息流banner容器
 */
public class NewsBannerAdView extends BannerBase {


    public NewsBannerAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled from the news_info view, while getInfoView returns news_title;
        // changing ids here must keep the two distinct.
        TextView result = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density, and the same value is used twice below.
        int imgCorner = container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer is called here, so setupViews needs container to already hold the
        // inflated layout.
        ImageRenderer bannerRenderer = new ImageRenderer(getBannerContainer(), imgCorner, imgCorner, 0, 0);
        bannerRenderer.setImageStyle(1);
        setListener(bannerRenderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no such id, and the cast then passes null
        // to the renderer.
        ViewGroup left = (ViewGroup) container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return left;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view and the action button are one object, so anything attached to either
        // affects the same TextView.
        TextView result = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot reads the ad_tag view; NewsImageAdView2 uses the same id for its icon.
        ImageView result = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 新闻布局文件
     *
     * @return id
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every findViewById lookup in this class searches the view tree built from this layout.
        int left = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return left;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getIndicatorView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // This layout has no indicator, so null is returned without a lookup.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type with this id works.
        View left = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return left;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // No description view exists in this layout.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927717L) System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // No logo view exists in this layout.
        return null;
    }
}
