/*
 * Maps a news-style native ad template onto the slots the base view asks for: a title, a close
 * button and an image container, with the whole container serving as the action view. The action
 * button, icon, info and logo slots return null because this layout has no such views. setupViews
 * hands the image container to an ImageRenderer registered through setListener, so image rendering
 * targets that container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends AbstractNativeAdView {

    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call rather than cached.
        TextView textView = container.findViewById(R.id.news_title);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate button in this template; getActionView returns the whole container instead.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = container;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The entire ad container rather than a child view, so @NonNull holds as long as the base
        // class set container.
        return viewGroup;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is resolved once, when setupViews runs; if the layout lacks that id
        // the renderer receives null.
        setListener(new ImageRenderer(getBannerContainer(), true));
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout that supplies every id looked up in this class.
        int resId = R.layout.yg_sdk_native_ad_style_23;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Uses the close_btn id, as CountdownNativeAdView does.
        View view = container.findViewById(R.id.close_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The single-image area doubles as the banner container that setupViews gives to the
        // renderer.
        ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927726L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
