package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle12Holder extends AbstractNativeAdView {

    public NewsStyle12Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        final int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return layoutRes;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_info);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_btn);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return container;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return null;
    }

    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        setRenderer(new ImageRenderer(getBannerContainer(), true));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = getButton();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927722L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return clickView;
    }
}
