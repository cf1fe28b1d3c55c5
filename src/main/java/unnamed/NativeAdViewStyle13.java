/*
 * Binds layout yg_sdk_interction_style_13 to the view roles that BannerBase asks for, and each
 * getter looks up one child of container by id. It reports image style 1 and has no indicator or
 * logo view. After the base setup it resizes the status bar placeholder to the real status bar
 * height. The ids and the layout must stay in step, because a getter returns null when the layout
 * behind container lacks its id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewStyle13 extends BannerBase {

    public NativeAdViewStyle13(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title role is served by the view with id naive_interction_subTitle_tv, while the view
     * with id naive_interction_title_tv is returned from getInfoView instead.
     */
    @Override
    public TextView getTitleView() {
        long readAt = System.currentTimeMillis(); long slice;

        TextView textView = container.findViewById(R.id.naive_interction_subTitle_tv);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long readAt = System.currentTimeMillis(); long slice;

        ImageView imageView = container.findViewById(R.id.iv_ad_icon);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return imageView;
    }

    /**
     * Base setup runs first, and the height change comes after it; tv_status_bar must exist, since
     * a missing id makes findViewById return null and getLayoutParams throw.
     */
    @Override
    public void setupViews() {
        long readAt = System.currentTimeMillis(); long slice;

        super.setupViews();

        View statusBar = container.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Height comes from StatusBarHelper using this view's resources, so the placeholder
        // matches the status bar's height; the params object is changed in place.
        params.height = StatusBarHelper.resolveStatusBarHeight(getContext().getResources());

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The banner role maps to advanced_view_container, a ViewGroup in this layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long readAt = System.currentTimeMillis(); long slice;

        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return viewGroup;
    }

    /**
     * The action button role is the text view tv_action_text, kept apart from the clickable view
     * returned by getActionView.
     */
    @Override
    public TextView getActionButton() {
        long readAt = System.currentTimeMillis(); long slice;

        TextView textView = container.findViewById(R.id.tv_action_text);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return textView;
    }

    /**
     * Fixed at 1 for this layout; what the number selects lies with the code that reads
     * getImageStyle.
     */
    @Override
    public int getImageStyle() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long readAt = System.currentTimeMillis(); long slice;

        View view = container.findViewById(R.id.naive_interction_ad_click_btn);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    /**
     * The icon role is served by native_interction_ad_tag, while iv_ad_icon is already returned by
     * getImageView.
     */
    @Override
    public ImageView getIconView() {
        long readAt = System.currentTimeMillis(); long slice;

        ImageView imageView = container.findViewById(R.id.native_interction_ad_tag);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long readAt = System.currentTimeMillis(); long slice;

        int i = R.layout.yg_sdk_interction_style_13;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return i;
    }

    @Override
    public TextView getInfoView() {
        long readAt = System.currentTimeMillis(); long slice;

        TextView textView = container.findViewById(R.id.naive_interction_title_tv);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return textView;
    }

    /**
     * This layout has no indicator view, so callers get null.
     */
    @Override
    public TextView getIndicatorView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * The close control is naive_interction_ad_close_btn; it is null if the layout lacks that id.
     */
    @Override
    public View getCloseView() {
        long readAt = System.currentTimeMillis(); long slice;

        View view = container.findViewById(R.id.naive_interction_ad_close_btn);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    /**
     * This layout has no logo view, so callers get null.
     */
    @Override
    public ImageView getLogoView() {
        long readAt = System.currentTimeMillis(); long slice;

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927716L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
}
