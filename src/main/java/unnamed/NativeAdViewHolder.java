/*
 * Supplies the views of a fixed interstitial-style layout to the getters BannerBase asks for. Each
 * getter looks its view up by id in the inherited container on every call. The action button is
 * the exception: it is found once in the constructor and kept. The constructor also starts an
 * endless pulsing scale animation on that button. getImageStyle always returns 1 and getLogoView
 * returns null, so this layout provides no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends BannerBase {

    /**
     * Kept in a field because the animation is attached to it. getActionButton and getActionView
     * both return this same instance.
     */
    private final TextView bottomButton;

    public NativeAdViewHolder(@NonNull Context context, ViewGroup parent) {
        super(context, parent);
        // container is read right after super(), so it must already be set by then. If the layout
        // has no bottom_btn view, this is null and setAnimation below throws.
        this.bottomButton = container.findViewById(R.id.bottom_btn);

        // 创建缩放效果，以中心点为原点(0.5, 0.5)
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes the button grow from 0.9 to 1.05 of its size, then
        // shrink back, with no end. At 200 ms per half, one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Eases in and out, so the size change slows near both ends of each half.
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // 动画时长
        scaleAnimation.setDuration(200);
        // Attaches the animation so the button is drawn through it; start() below then starts it.
        bottomButton.setAnimation(scaleAnimation);
        // 开始动画
        scaleAnimation.start();
    }

    /**
     * The title role is filled by the sub_title view, while the view with id title is returned by
     * getInfoView.
     */
    @Override
    public TextView getTitleView() {
        long methodStartTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.sub_title);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The main image is the icon view; the ad_tag view is returned separately by getIconView.
     */
    @Override
    public ImageView getImageView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.icon);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the container view that BannerBase uses as the banner area.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long methodStartTime = System.currentTimeMillis();
        ViewGroup result = container.findViewById(R.id.advanced_view_container);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long methodStartTime = System.currentTimeMillis();
        TextView result = bottomButton;
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Constant style value for this layout, returned regardless of state.
     */
    @Override
    public int getImageStyle() {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the cached button, so the action view and the action button are the same object.
     */
    @NonNull
    @Override
    public View getActionView() {
        long methodStartTime = System.currentTimeMillis();
        View result = getActionButton();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The icon role is filled by the ad tag view.
     */
    @Override
    public ImageView getIconView() {
        long methodStartTime = System.currentTimeMillis();
        ImageView result = container.findViewById(R.id.ad_tag);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Layout resource for this style; the ids the getters look up are expected to be in it.
     */
    @Override
    public int getLayoutResId() {
        long methodStartTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_8;
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long methodStartTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.title);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The countdown text view serves as the indicator.
     */
    @Override
    public TextView getIndicatorView() {
        long methodStartTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.native_interction_countdown_text);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looked up again on each call rather than cached, like the other getters except the action
     * button.
     */
    @Override
    public View getCloseView() {
        long methodStartTime = System.currentTimeMillis();
        View result = container.findViewById(R.id.close_btn);
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always null, so callers must handle a missing logo view for this layout.
     */
    @Override
    public ImageView getLogoView() {
        long methodStartTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long time = methodEndTime - methodStartTime;
        if (time > 1716189927719L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
