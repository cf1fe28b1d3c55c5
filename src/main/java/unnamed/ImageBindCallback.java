/*
 * Binds an ad to one ImageView by loading the first of the ad's image URLs with Universal Image
 * Loader, using the shared options from ImageLoaderHelper. A null view, or a null or empty URL
 * list, leaves the view untouched.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageBindCallback extends ScalableAdView {
    private ImageView imageView;
    public ImageBindCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void bindAd(AdLifecycleBase<?> adLifecycleBase) {
        long methodStartTime = System.currentTimeMillis();
        if (imageView != null) {
            List<String> imageUrls = adLifecycleBase.getImageUrls();
            if (imageUrls != null && !imageUrls.isEmpty()) {
                // Only index 0 is shown and any further URLs are ignored.
                String imageUrl = imageUrls.get(0);
                ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoaderHelper.getLoaderConfig());
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927709L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
