/*
 * Binds a news-feed style native ad layout to the getters of the inherited abstract view. Only a
 * title, an ad tag icon and a single image area are backed by real views. setupViews attaches an
 * ImageRenderer built over the single-image container, and the whole root container acts as the
 * click target. The button, info, close and logo getters return null, so callers must tolerate
 * views that are absent.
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
 * 资讯样式广告view
 */
public class NewsAdViewHolder extends AbstractNativeAdView {

    public NewsAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title lives in news_title, and the cast is a no-op on the TextView that findViewById
     * already returns.
     */
    @Override
    public TextView getTitleView() {
        long methodStartMs = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Calls getBannerContainer at this moment, so the renderer is bound to whatever
     * news_single_img resolves to now. If the layout is not yet in the container, the renderer
     * receives null.
     */
    @Override
    public void setupViews() {
        long methodStartMs = System.currentTimeMillis();
        // 单图样式渲染
        setListener(new ImageRenderer(getBannerContainer()));
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The banner slot is the single-image area, and setupViews also hands it to the renderer.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long methodStartMs = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    /**
     * Returns null because this layout has no separate action button; clicks go to the view from
     * getActionView instead.
     */
    @Override
    public TextView getActionButton() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long methodStartMs = System.currentTimeMillis();
        ViewGroup view = this.container;
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The icon slot shows the ad tag image.
     */
    @Override
    public ImageView getIconView() {
        long methodStartMs = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Layout style 27 must contain news_title, news_single_img and ad_tag, or the matching getters
     * return null.
     */
    @Override
    public int getLayoutResId() {
        long methodStartMs = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_27;
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    /**
     * Returns null because this style has no info line.
     */
    @Override
    public TextView getInfoView() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns null because this style has no close control, so the ad cannot be dismissed through
     * this holder.
     */
    @Override
    public View getCloseView() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns null because this style shows no logo.
     */
    @Override
    public ImageView getLogoView() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927727L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
