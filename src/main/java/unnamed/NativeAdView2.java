/*
 * Maps a native ad layout onto AbstractNativeAdView by looking up each needed view by id inside
 * the superclass's container. setupViews puts an ImageRenderer on the image frame, and
 * getShakeTarget exposes a view group that may be absent. getActionButton and getActionView both
 * resolve tv_ad_btn, so they return the same view, while getLogoView always returns null.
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

/**
 * Native ad view with an image area, icon name and shake group.
 */
public class NativeAdView2 extends AbstractNativeAdView {
    /**
     * All state lives in the superclass; this class keeps no fields and does each lookup anew on
     * every call.
     */
    public NativeAdView2(Context context, ViewGroup adLayout) {
        super(context, adLayout);
    }

    @Override
    public TextView getInfoView() {
        long startNano = System.currentTimeMillis();
        TextView emptyTextView = container.findViewById(R.id.tv_ad_title);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyTextView;
    }

    @Override
    public ImageView getImageView() {
        long startNano = System.currentTimeMillis();
        // Returns the view with id iv_ad_icon, which differs from the one getIconView returns.
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setupViews() {
        long startNano = System.currentTimeMillis();
        // getBannerContainer is called here, so the fl_ad_img frame must already exist in
        // container when setupViews runs; the renderer is then registered through setListener.
        ImageRenderer listener = new ImageRenderer(getBannerContainer());
        setListener(listener);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startNano = System.currentTimeMillis();
        ViewGroup emptyImageViewLayout = container.findViewById(R.id.fl_ad_img);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyImageViewLayout;
    }

    @Override
    public TextView getActionButton() {
        long startNano = System.currentTimeMillis();
        TextView emptyTextView = container.findViewById(R.id.tv_ad_btn);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyTextView;
    }


    @Override
    @Nullable
    public ViewGroup getShakeTarget() {
        long startNano = System.currentTimeMillis();
        ViewGroup shakeViewGroup = container.findViewById(R.id.fl_shake_group);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeViewGroup;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startNano = System.currentTimeMillis();
        // Returns the same tv_ad_btn view as getActionButton, but typed as View and marked
        // non-null, so the layout must contain that id.
        View emptyTextView = container.findViewById(R.id.tv_ad_btn);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyTextView;
    }

    @Override
    public ImageView getIconView() {
        long startNano = System.currentTimeMillis();
        // Returns the iv_tag view, not the iv_ad_icon view that getImageView returns.
        ImageView adImage = container.findViewById(R.id.iv_tag);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adImage;
    }

    @Override
    public int getLayoutResId() {
        long startNano = System.currentTimeMillis();
        // Gives the layout resource whose ids the lookups in this class rely on.
        int layout_interaction_horizontal = R.layout.yg_sdk_native_ad_style_5;
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout_interaction_horizontal;
    }

    @Override
    public TextView getTitleView() {
        long startNano = System.currentTimeMillis();
        // Unlike the interstitial view, this layout has a title, found as tv_ad_icon_name.
        TextView emptyTextView = container.findViewById(R.id.tv_ad_icon_name);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyTextView;
    }

    @Override
    public View getCloseView() {
        long startNano = System.currentTimeMillis();
        View emptyView = container.findViewById(R.id.close_btn);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyView;
    }

    @Override
    public ImageView getLogoView() {
        long startNano = System.currentTimeMillis();
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927729L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this layout, so callers always receive null.
        return null;
    }
}
