/*
 * Binds an ad template's views (title, action button, banner container, icon, close button and
 * countdown text) from the container, pulses the action button, and runs a countdown that, at
 * zero, swaps a title row for a scene image. The base class calls the getters to find each slot,
 * and slots this template lacks return null. initTextIndicator wires the inner CountdownCallback
 * to the countdown text. That callback reaches back into the outer view's cached title row and
 * scene image through the two static accessors. setNativeDate also writes the ad's landing URL
 * onto the pulsing button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownNativeAdView extends BannerBase {

    /**
     * Cached in the constructor from the bottom button, so it is the same view getActionButton
     * looks up again; getActionView and setNativeDate use this cached reference.
     */
    private TextView subtitleView;
    /**
     * Hidden by CountdownCallback once the countdown reaches zero or below.
     */
    private LinearLayout countdownTitleLayout;
    /**
     * Made visible in place of the countdown title row when the countdown reaches zero or below.
     */
    private ImageView sceneTitleImage;

    public CountdownNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        subtitleView = container.findViewById(R.id.bottom_btn);

        countdownTitleLayout = container.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = container.findViewById(R.id.scene_title_iv);
        // Pulsing scale animation on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 90% to full size around the view's centre; REVERSE with INFINITE repeats
        // plays 200 ms growing then 200 ms shrinking, a 400 ms pulse that never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button and start begins it; the bottom button
        // must exist in the layout, since subtitleView is dereferenced here.
        subtitleView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached.
        TextView textView = container.findViewById(R.id.sceneadsdk_sub_title);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no main image slot, so callers get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = container.findViewById(R.id.advanced_view_container);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Same view as subtitleView; the lookup is repeated here rather than reusing the field.
        TextView textView = container.findViewById(R.id.bottom_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style code of 1 for this template.
        return 1;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the cached button, so @NonNull holds only if the constructor's lookup found it.
        return subtitleView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.ad_tag);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout that supplies every id looked up in this class.
        int resId = R.layout.yg_sdk_interction_style_12;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    @Override
    public void initTextIndicator() {
        long startTime = System.currentTimeMillis();
        // The countdown text view is resolved once here and handed to the callback, which is then
        // registered with the base class through setListener.
        CountdownCallback callback = new CountdownCallback(getIndicatorView());
        setListener(callback);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No info slot in this template; getLogoView likewise returns null.
        return null;
    }

    @Override
    public TextView getIndicatorView() {
        long startTime = System.currentTimeMillis();
        TextView textView = container.findViewById(R.id.native_interction_countdown_text);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = container.findViewById(R.id.close_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> nativeBase) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeBase);
        if (nativeBase != null) {
            // Runs after the base handling; with a null ad only super is called and the button
            // keeps its current text.
            subtitleView.setText(nativeBase.getLandingUrl());
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner class so it can reach the outer view's title row and scene image; the text view is
     * held through WeakTextViewHolder and may be gone by the time a tick arrives.
     */
    public class CountdownCallback extends WeakTextViewHolder {

        public CountdownCallback(TextView textView) {
            super(textView);
        }

        @Override
        public void setCountdown(int countDown) {
            long startTime = System.currentTimeMillis();
            // Null when the held text view is no longer available, in which case the tick is
            // ignored entirely, including the zero case.
            TextView textView = getTextView();
            if (textView != null) {
                // Positive values are formatted into the text; zero or negative ends the
                // countdown. For example, ticks of 3, 2 and 1 update the label, and 0 hides the
                // title row and shows the scene image.
                if (countDown > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countDown));
                } else {
                    // Countdown finished: swap the countdown title for the scene title image
                    CountdownNativeAdView.getCountdownTitle(CountdownNativeAdView.this).setVisibility(View.GONE);
                    CountdownNativeAdView.getSceneTitleImage(CountdownNativeAdView.this).setVisibility(View.VISIBLE);
                }
            }
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716189927716L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors give CountdownCallback the outer instance's private views; they return
     * whatever the constructor found, which is null if the layout lacks the id.
     */
    public static ImageView getSceneTitleImage(CountdownNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        ImageView imageView = adView.sceneTitleImage;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    public static LinearLayout getCountdownTitle(CountdownNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        LinearLayout linearLayout = adView.countdownTitleLayout;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927716L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearLayout;
    }
}
