/*
 * Supplies an interaction-style ad layout to BannerBase and tells the base which child view fills
 * each role: description, icon, countdown, close button, banner container and action button. The
 * constructor finds light_bg and ad_btn in container and starts looping animations on them. It
 * also keeps ad_btn so that getActionView returns that same animated button. The getters for the
 * action button, title and logo return null, so this layout has no view for those roles.
 * initTextIndicator hooks a CountdownTextUpdater to countdown_tv through setListener, and the
 * updater rewrites that text each time setCountdown is called.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends BannerBase {

    /**
     * Set once in the constructor and returned by getActionView; stays null if the layout has no
     * ad_btn.
     */
    private TextView adButton;

    public NativeInteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // container is read right after super, so the base constructor must already have built it
        // from the layout.
        View lightBg = container.findViewById(R.id.light_bg);
        if (null != lightBg) {
            // Pivots at half the view's own width and height, so it spins about its centre: one
            // full turn every 3000 ms, repeated without end, at constant speed because the
            // interpolator is linear.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        adButton = container.findViewById(R.id.ad_btn);
        if (null != adButton) {
            // Scales both axes from 70% to 105% about the centre; with REVERSE and 200 ms, growing
            // takes 200 ms and shrinking takes 200 ms, a 400 ms pulse that repeats without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }


    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initTextIndicator() {
        long startTime = System.currentTimeMillis();
        // The updater reaches countdown_tv through getIndicatorView, so it writes into the same
        // view that getter returns; setListener hands it to the base.
        final CountdownTextUpdater countdownTextUpdater = new CountdownTextUpdater(getIndicatorView());
        setListener(countdownTextUpdater);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The description text fills the info role.
        TextView titleView = (TextView) container.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // Fixed image style value handed back to the base.
        int imageStyle = 1;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    @Override
    public @NonNull
    View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the button cached in the constructor rather than looking it up again, so the
        // caller gets the view already running the pulse animation.
        View buttonView = adButton;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate action button, so callers get null.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view in this layout.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image fills the icon role.
        ImageView adTagView = container.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getIndicatorView() {
        long startTime = System.currentTimeMillis();
        // Also the view CountdownTextUpdater writes to, since initTextIndicator builds it from
        // this getter.
        TextView countdownTv = container.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTv;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo in this layout.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Child group that serves as the banner area.
        ViewGroup bannerContainer = container.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716189927719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * Holds the countdown TextView through WeakTextViewHolder and reads it back with getTextView,
     * which this code treats as possibly null.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {

        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int second) {
            long startTime = System.currentTimeMillis();
            TextView countdownTextView = getTextView();
            if (null != countdownTextView) {
                // The seconds value goes to String.format together with a template from
                // StringDecoder, and the result is parsed as HTML before it is shown.
                countdownTextView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second)));
            }
            // Hide the countdown once it has run out
            if (second < 0) {
                // The text is still set first; second = 0 stays visible, and only -1 or lower
                // hides the view.
                ViewUtils.hide(countdownTextView);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716189927719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
