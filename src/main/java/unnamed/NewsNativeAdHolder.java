/*
 * Binds a native ad into a news-style layout with a row of several images. AbstractNativeAdView
 * calls these getters to find the views it fills. Here the info view comes from R.id.news_title
 * and the title view from R.id.news_info. Banner container, action button, logo and icon are all
 * null, and the whole container is the action view. setNativeDate lets the base class bind its
 * views first, then loads the ad's image URLs into the multiple_img_container row.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 多图新闻样式的原生广告视图实现类
 */
public class NewsNativeAdHolder extends AbstractNativeAdView {

    /**
     * Layout inflation and the container field belong to the base class. This constructor only
     * passes its arguments on.
     */
    public NewsNativeAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters below look up ids in this layout, so a replacement layout must keep
        // news_title, news_info, close_btn and multiple_img_container.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Null means this style has no banner area.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the view in the base class's container. findViewById returns null if the layout
        // lacks the id.
        TextView view = container.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This style has no separate call-to-action button.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from R.id.news_info, not from the news_title view used by getInfoView.
        TextView view = container.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null if the inflated layout has no close_btn.
        View view = container.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole container serves as the action view, so a tap anywhere on the ad counts, not
        // only on a button.
        ViewGroup adContainer = this.container;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void setNativeDate(AdLifecycleBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base binding runs before the image row is filled.
        super.setNativeDate(ad);

        LinearLayout mImgContainer = container.findViewById(R.id.multiple_img_container);
        // Layouts without the image row skip image loading instead of failing.
        if (mImgContainer != null) {
            loadImages(mImgContainer, ad.getImageUrls());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This container parameter is the image row and hides the base class field of the same name.
     * The number of slots filled is the smaller of the URL count and the row's child count. For
     * example, 3 children and 2 URLs give 2: children 0 and 1 are shown and loaded, and child 2
     * keeps whatever visibility it had.
     */
    private void loadImages(LinearLayout container, List<String> images) {
        long currentTimeMillis = System.currentTimeMillis();
        if (images != null && !images.isEmpty()) {
            int maxCount = Math.min(images.size(), container.getChildCount());
            for (int i = 0; i < maxCount; i++) {
                // Each child of the row must be an ImageView, or the cast throws
                // ClassCastException.
                ImageView imageView = (ImageView) container.getChildAt(i);
                if (i < container.getChildCount()) {
                    ViewUtils.show(imageView);
                    // Loading goes through the shared ImageLoader singleton with the config from
                    // ImageLoaderHelper.
                    ImageLoader.getInstance().displayImage(images.get(i), imageView, ImageLoaderHelper.getLoaderConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The row is shown only when there is at least one URL.
            ViewUtils.show(container);
        } else {
            // A null or empty URL list hides the whole row.
            ViewUtils.hide(container);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927729L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
