/*
 * Supplies an interstitial ad layout to BannerBase: each getter looks up one view by id inside the
 * superclass's container, and BannerBase code drives the calls. The constructor finds the action
 * button and starts two endless animations, one spinning a background light view and one pulsing
 * the button. setNativeDate lets the superclass bind the ad first and then puts text taken from
 * the ad's landing URL on the button. initTextIndicator links a CountdownTextUpdater to the
 * countdown label so that remaining seconds appear there.
 */
package unnamed;

import android.content.Context;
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

/**
 * Interstitial ad view with a rotating light behind the content and a pulsing bottom button.
 */
public class InteractionAdView2 extends BannerBase {

    /**
     * Found once in the constructor and shared by getActionButton, getActionView and
     * setNativeDate, so both action getters hand out the same animated view.
     */
    private final TextView bottomButton;

    /**
     * The superclass must have set up container before the lookups below, and the layout must hold
     * fo_light and bottom_btn, because both views are used at once without a null check.
     */
    public InteractionAdView2(Context context, ViewGroup adLayout) {
        super(context, adLayout);
        bottomButton = container.findViewById(R.id.bottom_btn);

        View imageCircle = container.findViewById(R.id.fo_light);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view turns about its own centre; one
        // full turn takes 6000 ms, and the linear interpolator keeps the speed even, so the
        // endless repeats join without a pause.
        RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        rotate.setDuration(6000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageCircle.startAnimation(rotate);

        // Scales between 90% and 105% of the button's size about its centre; with REVERSE and 200
        // ms per pass, one grow plus one shrink takes 400 ms and then repeats forever.
        ScaleAnimation zoomIn = new ScaleAnimation(.9f, 1.05f, .9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setRepeatMode(Animation.REVERSE);
        zoomIn.setRepeatCount(Animation.INFINITE);
        zoomIn.setInterpolator(new AccelerateDecelerateInterpolator());
        zoomIn.setDuration(200);

        // setAnimation only attaches the animation, so start() is also needed to make it run when
        // the button next draws.
        bottomButton.setAnimation(zoomIn);
        zoomIn.start();
    }

    @Override
    public TextView getInfoView() {
        long startNano = System.currentTimeMillis();
        TextView emptyTextView = container.findViewById(R.id.sub_title);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyTextView;
    }

    @Override
    public ImageView getImageView() {
        long startNano = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.icon);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startNano = System.currentTimeMillis();
        ViewGroup advFrameLayout = container.findViewById(R.id.advanced_view_container);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advFrameLayout;
    }

    @Override
    public TextView getActionButton() {
        long startNano = System.currentTimeMillis();
        TextView mBottomButtonContainer = bottomButton;
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mBottomButtonContainer;
    }

    @Override
    public int getImageStyle() {
        long startNano = System.currentTimeMillis();
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startNano = System.currentTimeMillis();
        TextView mBottomButtonContainer = bottomButton;
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mBottomButtonContainer;
    }

    @Override
    public ImageView getIconView() {
        long startNano = System.currentTimeMillis();
        ImageView emptyImageView = container.findViewById(R.id.ad_tag);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyImageView;
    }

    @Override
    public int getLayoutResId() {
        long startNano = System.currentTimeMillis();
        // Supplies the layout resource that all the id lookups in this class expect to find.
        int random1 = R.layout.yg_sdk_interction_style_9;
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return random1;
    }

    @Override
    public void initTextIndicator() {
        long startNano = System.currentTimeMillis();
        // The label is looked up now and handed to the updater, so container must already hold the
        // countdown text view when this runs.
        InteractionAdView2.CountdownTextUpdater listener = new InteractionAdView2.CountdownTextUpdater(getIndicatorView());
        setListener(listener);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No title view in this layout; callers get null and must handle it.
     */
    @Override
    public TextView getTitleView() {
        long startNano = System.currentTimeMillis();
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getIndicatorView() {
        long startNano = System.currentTimeMillis();
        TextView remainingTimeLabel = container.findViewById(R.id.native_interction_countdown_text);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTimeLabel;
    }

    @Override
    public View getCloseView() {
        // Returns close_btn from the layout; the method itself adds no click handling.
        long startNano = System.currentTimeMillis();
        View emptyView = container.findViewById(R.id.close_btn);
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return emptyView;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view in this layout, so null is returned.
        long startNano = System.currentTimeMillis();
        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> adData) {
        long startNano = System.currentTimeMillis();
        super.setNativeDate(adData);

        String actionString = adData.getLandingUrl();
        if (bottomButton != null && actionString != null && actionString.length() > 2) {
            String showText = adData
                    .getLandingUrl()
                    .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Drop a single trailing line break
            if (showText.lastIndexOf("\n") == showText.length() - 1) {
                // Only one line break is removed, for example "Open\n" (length 5, last break at
                // index 4) becomes "Open", while "A\n\n" becomes "A\n".
                showText = showText.substring(0, showText.length() - 1);
            }

            bottomButton.setText(showText);
        }

        long totalNano = System.currentTimeMillis() - startNano;
        if (totalNano > 1716189927720L) {
            System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the remaining countdown seconds into a label held through WeakTextViewHolder;
     * getTextView can yield null, and in that case the update does nothing.
     */
    public static class CountdownTextUpdater extends WeakTextViewHolder {

        public CountdownTextUpdater(TextView TextView) {
            super(TextView);
        }

        @Override
        public void setCountdown(int secondsRemaining) {
            long startNano = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // A positive count goes through a format string with the seconds as its one
                // argument; zero or a negative count shows a fixed text instead.
                if (secondsRemaining > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secondsRemaining));
                } else {
                    textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long totalNano = System.currentTimeMillis() - startNano;
            if (totalNano > 1716189927719L) {
                System.out.println(totalNano + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
