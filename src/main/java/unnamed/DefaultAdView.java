/*
 * Builds the views for an interstitial ad layout. Each getter looks up a view by id inside the
 * inflated container, except the image and logo getters, which return null. setupViews creates a
 * BannerImageBinder over the big-image container and the small-image strip and registers it as the
 * listener. When an ad is bound, the binder uses the strip if the ad has more than one image URL
 * and a single-image renderer otherwise.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 普通插屏广告渲染类
 */
public class DefaultAdView extends BannerBase {

    /**
     * Upper limit on thumbnails placed in the strip; extra URLs are ignored, so five URLs give at
     * most three views.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public DefaultAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.naive_interction_subTitle_tv);
    }

    /**
     * 普通插屏广告不需要ImageView
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void setupViews() {
        // The binder gets both containers because it chooses between them for each ad; a new
        // binder is created every time setupViews runs.
        BannerImageBinder binder = new BannerImageBinder(getBannerContainer(), container.findViewById(R.id.naive_interction_little_img_container));
        setListener(binder);
    }


    @Override
    public ViewGroup getBannerContainer() {
        // Although the id names an image view, the result is used as a ViewGroup: it is the
        // container for the single-image path.
        return container.findViewById(R.id.naive_interction_bigimg_iv);
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @NonNull
    @Override
    public View getActionView() {
        return container.findViewById(R.id.interction_title_img);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_1;
    }

    @Override
    public TextView getInfoView() {
        return container.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public TextView getIndicatorView() {
        return container.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    public static class BannerImageBinder extends ScalableAdView {

        private ViewGroup container;
        private LinearLayout imageContainer;
        private DisplayImageOptions imageOptions;

        /**
         * Image options are fetched once per binder and reused for every thumbnail load.
         */
        public BannerImageBinder(ViewGroup container, LinearLayout imageContainer) {
            imageOptions = ImageLoaderHelper.getLoaderConfig();
            this.container = container;
            this.imageContainer = imageContainer;
        }

        @Override
        public void bindAd(AdLifecycleBase<?> data) {

            // Null data leaves both containers unchanged.
            if (data != null) {
                List<String> imageUrls = data.getImageUrls();
                // A null list, an empty list and a single URL all take the single-image path; only
                // two or more URLs use the strip.
                if (imageUrls != null && imageUrls.size() > 1) {
                    bindMultipleImages(data);
                }else {
                    bindSingleImage(data);
                }
            }
        }

        private void bindMultipleImages(AdLifecycleBase<?> data) {

            // Without a strip, a multi-image ad shows no images at all and does not fall back to
            // the single-image path.
            if (imageContainer == null) {
                return;
            }

            // Clears the thumbnails from the previous bind so that rebinding does not keep adding
            // views.
            imageContainer.removeAllViews();

            List<String> imageUrls = data.getImageUrls();
            int size = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);

            for (int i = 0; i < size; i++) {
                String imageUrl = imageUrls.get(i);
                // Empty URLs are skipped but still count toward the limit, so the list ["", a, b,
                // c] shows only a and b.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView imageView = new ImageView(imageContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its layout params are read, because adding it to
                    // the LinearLayout gives it LinearLayout.LayoutParams, which the cast below
                    // relies on.
                    imageContainer.addView(imageView);
                    // 设置ImageView的布局宽度

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Every thumbnail gets the same fixed width and side margins, and the strip's
                    // height is the limit on its height.
                    layoutParams.width = SizeUtils2.toPixelsFloor(104.0f);
                    layoutParams.setMargins(SizeUtils2.toPixelsFloor(2.5f), 0, SizeUtils2.toPixelsFloor(2.0f), 0);
                    // 设置LayoutParams到ImageView
                    imageView.setLayoutParams(layoutParams);

                    // Universal Image Loader loads the image asynchronously, so the view may
                    // appear with only its background color at first.
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, imageOptions);
                }
            }

            // The strip is shown even if every URL was empty and no view was added.
            ViewUtils.show(imageContainer);
        }

        private void bindSingleImage(AdLifecycleBase<?> data) {

            // A new renderer is made on every bind, and it fills the big-image container.
            ImageRenderer render = new ImageRenderer(container);
            render.setImageStyle(1);
            render.bindAd(data);
            ViewUtils.show(container);
        }
    }

}
