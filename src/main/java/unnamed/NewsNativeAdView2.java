/*
 * Supplies layout yg_sdk_native_ad_style_3 to AbstractNativeAdView and maps its ids to view roles.
 * The info and title roles are crossed against the id names: news_title fills info and news_info
 * fills title. setupViews registers an ImageRenderer built on news_single_img, the banner
 * container. The action view is whatever getTitleView returns, and the action button and logo are
 * null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends AbstractNativeAdView {

    public NewsNativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The news_title view fills the info role, not the title role.
        TextView titleView = (TextView) container.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // Builds a new ImageRenderer on each call from getBannerContainer, so news_single_img must
        // be present in container when setupViews runs.
        setListener(new ImageRenderer(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image group is the banner area that ImageRenderer receives.
        ViewGroup bannerContainer = container.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No dedicated button; getActionView uses the title view instead.
        return null;
    }

    @Override
    public @NonNull
    View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getTitleView, so the action view is news_info; the @NonNull return holds
        // only if the layout has that id.
        TextView buttonView = getTitleView();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image fills the icon role.
        ImageView adTagView = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo in this layout.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The news_info view fills the title role and, through getActionView, the action role too.
        TextView infoView = (TextView) container.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Close button looked up by the same id as in the interaction layout.
        View closeView = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }
}
