/*
 * Native ad layout for a news-style single-image item. It supplies the layout resource and
 * resolves which views of the inflated container the base renderer binds. Only the image container
 * (news_single_img) and the headline text (news_title) are looked up, while the icon, title,
 * action button, logo and close getters return null. Because getCloseView returns null,
 * AbstractNativeAdView skips its close-button wiring for this style, and the image area serves as
 * the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgAdView extends AbstractNativeAdView {

    public NewsSingleImgAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setupViews() {
        long vs = System.currentTimeMillis();
        // The ImageRenderer is bound to the image container. getBannerContainer searches inside
        // container, so it finds nothing unless the layout from getLayoutResId is already inside
        // container when this runs.
        setListener(new ImageRenderer(getBannerContainer()));
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long vs = System.currentTimeMillis();
        // findViewById returns null when the current content of container has no view with the
        // news_single_img id, and both setupViews and getActionView pass that result on unchanged.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutResId() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public ImageView getIconView() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long vs = System.currentTimeMillis();
        // The news_title text is exposed through getInfoView while getTitleView returns null. Text
        // that the base renderer binds to the info view therefore lands in this headline field.
        TextView view = container.findViewById(R.id.news_title);
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionButton() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long vs = System.currentTimeMillis();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null makes AbstractNativeAdView.setNativeDate return before showing any close
        // control, so this style has no close button and no onAdClosed path through a click.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long vs = System.currentTimeMillis();
        // The image container doubles as the action view, so the whole image area is the action
        // target. It is looked up again by id on each call rather than held in a field.
        ViewGroup bannerContainer = getBannerContainer();
        long vs1 = System.currentTimeMillis() - vs;
        if (vs1 > 1716189927722L) {
            System.out.println(vs1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
}
