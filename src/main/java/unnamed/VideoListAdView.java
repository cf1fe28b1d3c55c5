/*
 * Feed-style native ad layout that fills only a title, a close control and an image container, and
 * makes the whole container the action target. The constructor adds nothing to the base class.
 * Each getter looks up its child by id on each call. The info, image, action button, icon and logo
 * slots return null, so callers must treat them as absent. setupViews wraps the image container in
 * an image renderer and installs it as the listener.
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
 * 信息流广告
 */
public class VideoListAdView extends AbstractNativeAdView {


    /**
     * No marquee or style handling here; all setup is left to the base class.
     */
    public VideoListAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No info text slot in this layout.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        
        // getBannerContainer is called at this point, so the renderer is bound to whichever
        // image_container child exists when setupViews runs.
        setListener(new ImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
                
        // The image container doubles as the banner container, so it is what the renderer in
        // setupViews draws into.
        ViewGroup vg = container.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate button exists; clicks are expected to go through getActionView instead.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        
        // The container itself is returned, so the entire ad item acts as the action view. The
        // @NonNull promise therefore holds only as long as the container passed to the constructor
        // is non-null.
        ViewGroup vg = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vg;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
                
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        
        // The title, close and image ids used by the getters should exist in this layout, or those
        // getters return null.
        int i = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        
        // The title is the only text slot filled in this layout.
        TextView textView = container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
                
        // Looked up again on each call, so it tracks whatever the container currently holds under
        // close_btn.
        View closeView = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
                
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927730L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
