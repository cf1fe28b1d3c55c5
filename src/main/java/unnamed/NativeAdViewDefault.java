/*
 * Maps the parts of one native ad layout to the views that AbstractNativeAdView asks for.
 * getLayoutResId names the layout, and each getter looks its view up by id in the inherited
 * container, so a getter returns null when container lacks that id. setupViews hands the banner
 * container to a new ImageRenderer as the listener. The info, image and logo getters return null,
 * and the action view is the same object as the action button. Every method times itself and
 * prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewDefault extends AbstractNativeAdView {
    /**
     * The context and parent group go straight to the superclass, where any setup of container
     * happens.
     */
    public NativeAdViewDefault(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getInfoView() {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the caller this style has no info view.
        return null;
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate image view; images go through the banner container instead.
        return null;
    }

    @Override
    public void setupViews() {

        long startTime = System.currentTimeMillis();

        // The renderer receives whatever getBannerContainer finds, which is null if the id is
        // absent from container.
        this.setListener(new ImageRenderer(this.getBannerContainer()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();

        // Lookups in the following getters only succeed once container holds views from the layout
        // named in getLayoutResId.
        ViewGroup group = container.findViewById(R.id.advanced_view_container);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {

        long startTime = System.currentTimeMillis();

        TextView button = container.findViewById(R.id.default_btn);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @NonNull
    @Override
    public View getActionView() {

        long startTime = System.currentTimeMillis();

        // Delegates to getActionButton, so both methods return the same view instance.
        View view = this.getActionButton();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();

        // The icon comes from the ad_tag view rather than a dedicated icon id.
        ImageView view = container.findViewById(R.id.ad_tag);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {

        long startTime = System.currentTimeMillis();

        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {

        long startTime = System.currentTimeMillis();

        TextView view = container.findViewById(R.id.sceneadsdk_default_ad_title);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {

        long startTime = System.currentTimeMillis();

        // The close control is looked up freshly on each call; nothing is cached.
        View view = container.findViewById(R.id.close_btn);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {

        long startTime = System.currentTimeMillis();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716189927713L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style.
        return null;
    }
}
