/*
 * Binds a native ad to the layout yg_sdk_interction_style_10. Each getter hands BannerBase the
 * matching child of the container it holds, or null where this layout has no such view. The
 * constructor looks up the bottom button and sets it pulsing. That same button is what
 * getActionView reports, while getActionButton reports default_btn. setNativeDate lets the base
 * class fill its views first and then overwrites the bottom button's text with the ad's landing
 * URL.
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

public class AnimatedNativeAdView extends BannerBase {
    /**
     * Looked up once and kept, because both getActionView and setNativeDate use it. The lookup
     * relies on container being usable as soon as the super constructor returns.
     */
    private final TextView bottomButton;

    public AnimatedNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.bottomButton = this.container.findViewById(R.id.bottom_btn);

        // Scales between 90% and 105% of size on both axes, pivoting on the view's own centre (0.5
        // relative to self), so the button grows and shrinks in place instead of drifting toward a
        // corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with a repeat count of -1 (INFINITE) makes each 200 ms pass play back the other
        // way, giving an endless pulse from 0.9 up to 1.05 and down again.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view; the start() call that follows
        // makes it begin on the next frame the view draws.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The subtitle view serves as the info text.
        TextView view = this.container.findViewById(R.id.ad_subtitle);
        // elapsed-time check whose threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = this.container.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = this.container.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same style value, 1, for every ad; no view lookup is involved.
        return 1;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Reports the pulsing bottom button, not the default_btn view that getActionButton
        // returns, so the two action getters give different views in this class.
        TextView view = this.bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the ad_tag view, while the ad_icon view is the one returned
        // by getImageView.
        ImageView view = this.container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = this.container.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getIndicatorView() {
        long startTime = System.currentTimeMillis();
        // The countdown text view serves as the indicator.
        TextView view = this.container.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = this.container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no logo view, so null is returned and any caller of this override has
        // to handle null.
        return null;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> adLifecycleBase) {
        long startTime = System.currentTimeMillis();
        // The base class populates its views first, so the text set below is the last write to the
        // bottom button and is not overwritten by the super call.
        super.setNativeDate(adLifecycleBase);
        // With a null ad the super call still runs, but the bottom button keeps whatever text it
        // already had.
        if (adLifecycleBase != null) {
            // The button label shows the ad's landing URL string, not a call-to-action text.
            this.bottomButton.setText(adLifecycleBase.getLandingUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
