/*
 * Maps the interaction-ad layout's child views onto the getters that the inherited base class
 * calls, so the base can fill in the title, image, button, countdown and close controls without
 * knowing any view id. Each view getter looks its view up again in the inherited container by id,
 * with no caching. It therefore returns null unless the container already holds the layout named
 * by getLayoutResId. Two getters return fixed values instead: an image style of 1 and a null logo
 * view, so callers must cope with having no logo.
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
 * 样式3 互动广告view
 */
public class NativeInteractionViewHolder extends BannerBase {

    /**
     * Passes both arguments straight to the base class. The container given here is the one that
     * every getter later searches.
     */
    public NativeInteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the view with id des as the title. The view with id title is handed out by
     * getInfoView instead, so keep the two apart when editing the layout.
     */
    @Override
    public TextView getTitleView() {
        long methodStartMs = System.currentTimeMillis();
        TextView view = (TextView) container.findViewById(R.id.des);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The image slot is filled by the little_icon view, so the image the base renders goes into
     * that view.
     */
    @Override
    public ImageView getImageView() {
        long methodStartMs = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.little_icon);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long methodStartMs = System.currentTimeMillis();
        ViewGroup group = container.findViewById(R.id.banner_container);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    /**
     * Shares the btn view with getActionView, so one widget serves both as the labelled button and
     * as the click target.
     */
    @Override
    public TextView getActionButton() {
        long methodStartMs = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Always reports image style 1, a constant that does not depend on which layout is inflated.
     */
    @Override
    public int getImageStyle() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    /**
     * Stays non-null only while the inflated layout contains btn, because findViewById returns
     * null for an id it cannot find.
     */
    @NonNull
    @Override
    public View getActionView() {
        long methodStartMs = System.currentTimeMillis();
        View view = container.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The icon slot is the ad tag image, not an app icon.
     */
    @Override
    public ImageView getIconView() {
        long methodStartMs = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Every id the other getters search for must exist in this layout, or those getters return
     * null once the layout is inflated into the container.
     */
    @Override
    public int getLayoutResId() {
        long methodStartMs = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_3;
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long methodStartMs = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The indicator is the countdown text view, so whatever the base writes as an indicator
     * appears there.
     */
    @Override
    public TextView getIndicatorView() {
        long methodStartMs = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Looks up the close button under the id naive_interction_ad_close_btn, spelled exactly as it
     * is in the layout resources.
     */
    @Override
    public View getCloseView() {
        long methodStartMs = System.currentTimeMillis();
        View view = container.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Always returns null, because this layout offers no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long methodStartMs = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - methodStartMs;
        if (duration > 1716189927717L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
