/*
 * Binds one native banner ad layout to the view slots that AbstractNativeAdView asks for. Every
 * getter looks up a child of the inherited container by id and returns it. Slots this layout lacks
 * return null, and some slots reuse another view. setupViews attaches an ImageRenderer to the
 * image frame, which is the same view getBannerContainer returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView2 extends AbstractNativeAdView {

    public NativeBannerAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Picks the layout resource that the id lookups in this class are written against; changing it
     * requires matching ids in the new layout.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_18;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // Builds the renderer around the frame that holds the ad image, so image drawing goes into
        // fl_ad_img.
        setListener(new ImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns null if the inflated layout has no fl_ad_img view, since findViewById returns
        // null for an unknown id.
        ViewGroup result = ((ViewGroup) container.findViewById(R.id.fl_ad_img));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Returns the title view, so the info slot and the title slot point at the same TextView,
        // and text set through one shows in the other.
        TextView result = getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The action button is the TextView tv_ad_icon_name, not a Button widget.
        TextView result = container.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This layout has no close control, so the slot is null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // There is no separate logo view; the tag image is exposed through getIconView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No ImageView is returned, because the image is drawn into the banner container by the
        // ImageRenderer set in setupViews.
        return null;
    }


    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the root container rather than a child, so the action area covers the whole ad
        // layout. This is consistent with the method's @NonNull annotation.
        ViewGroup result = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927724L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
