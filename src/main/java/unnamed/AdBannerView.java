/*
 * Binds a native ad to the yg_sdk_native_ad_style_10 layout by looking up child views by id in the
 * inherited container each time a getter is called, so nothing but the marquee view is cached. The
 * constructor styles the marquee from the style number and hides it, and setInteractive shows it
 * again after the base class has run. setupViews attaches an ImageRenderer to the fl_ad_img group,
 * which is where the ad image is drawn, while getImageView, getTitleView and getLogoView return
 * null. The action button and the action view resolve the same tv_ad_btn view, typed differently.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdBannerView extends AbstractNativeAdView {
    /**
     * Looked up once in the constructor and kept for the view's lifetime; null when the layout has
     * no adMarqueeView id, in which case no styling is applied. Stored as a plain View and cast to
     * AdMarqueeView at each use.
     */
    private final View adMarqueeView;


    /**
     * The int picks the marquee style and is passed straight to setAdMarqueeViewStyle.
     * this.container, inherited from the base class, is read right after the super call.
     */
    public AdBannerView(Context context, ViewGroup viewGroup, int i) {
        super(context, viewGroup);
        this.adMarqueeView = this.container.findViewById(R.id.adMarqueeView);
        // The cast below throws ClassCastException if the id resolves to a view that is not an
        // AdMarqueeView.
        if (this.adMarqueeView != null) {
            ((AdMarqueeView) this.adMarqueeView).setAdMarqueeViewStyle(i);
            // Style 2 sets a two-entry colour array whose entries are equal, style 3 sets two
            // three-entry arrays through setMultiColors, and any other value keeps only the style
            // set above.
            if (i == 2) {
                ((AdMarqueeView) this.adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (i == 3) {
                ((AdMarqueeView) this.adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // The marquee starts hidden and only becomes visible through setInteractive.
            ViewUtils.hide(this.adMarqueeView);
        }
    }

    /**
     * The info slot is filled by the tv_ad_title TextView, so the ad title text appears here
     * rather than through getTitleView.
     */
    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.tv_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns null; the ad image goes into the fl_ad_img group through the renderer set in
     * setupViews.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getBannerContainer is called here, so the renderer is bound to whatever fl_ad_img resolves
     * to at setup time.
     */
    @Override
    public void setupViews() {
        long currentTimeMillis = System.currentTimeMillis();
        setListener(new ImageRenderer(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves fl_ad_img and casts it to ViewGroup; the same group is used by setupViews for image
     * rendering.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Same tv_ad_btn view that getActionView returns, typed as TextView here.
     */
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.container.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.container.findViewById(R.id.fl_shake_group);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * super.setInteractive runs first, then the marquee is shown whatever value z has, so passing
     * false still reveals it.
     */
    @Override
    public void setInteractive(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setInteractive(z);
        ViewUtils.show(this.adMarqueeView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same view as getActionButton, returned as a plain View.
     */
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.container.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * The icon slot is filled by the iv_tag ImageView.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.container.findViewById(R.id.iv_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout every id lookup in this class depends on; changing it requires keeping the same
     * ids.
     */
    @Override
    public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_10;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns null; title text is carried by getInfoView.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Resolves close_btn as a plain View.
     */
    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.container.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null, so this layout supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927721L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
