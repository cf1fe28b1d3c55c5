/*
 * Builds ready-made view animations and runs height, rotation and shake effects, plus a
 * shared-element transition bundle for starting activities. The create methods only return an
 * AnimationSet, and the caller must start it on a view. animateHeight, animateRotation and shake
 * start their animation at once on the view they are given. The three static interpolators are
 * shared by every call, and animateRotation is the only method that uses two of them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    /**
     * Throws on construction, so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 弹性效果
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * 先慢后快
     */
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * 拉伸回弹
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * 创建淡入预设动画
     */
    public static AnimationSet createFadeScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        Animation alphaAnim = new AlphaAnimation(0, 1);
        // Alpha runs 0 to 1 over 100 ms while the scale grows from 80% to full size over 150 ms,
        // pivoting on the view's centre (0.5 of its own width and height), so the view is fully
        // opaque before it reaches full size.
        Animation scaleAnim = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);
        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(scaleAnim);
        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }

    public static AnimationSet createSlideInBottom(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Offsets are fractions of the view's own size: Y starts at 1 (one full height below its
        // place) and ends at 0, so the view rises into place over 250 ms.
        Animation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        slideAnim.setDuration(250);
        animationSet.addAnimation(slideAnim);

        return animationSet;
    }

    /**
     * 创建淡出预设动画
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        Animation alphaAnim = new AlphaAnimation(1, 0);
        Animation scaleAnim = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);
        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(scaleAnim);
        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;
    }

    public static AnimationSet createZoomBounce(Context context){
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation alphaAnim = new AlphaAnimation(0, 1);
        Animation scaleAnim = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Only this scale animation is added to the set. It grows from half to full size over 3000
        // ms with a bounce, and fillAfter keeps the final scale once it ends.
        scaleAnim.setDuration(3000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);
        scaleAnim.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnim);
        return animationSet;
    }

    /**
     * 展开或折叠View，达到平滑过度的效果
     *
     * @param view             动画View
     * @param endAnimation     目标高度
     * @param duration         动画时间
     * @param animatorListener 动画监听，可为空
     */
    public static void animateHeight(final View view, final int endAnimation, long duration, final Animator.AnimatorListener animatorListener) {
        // The start height is read when the call is made, so the view must already be laid out for
        // the animation to begin from its real height. Each frame converts the animated 1..100
        // value into a fraction and interpolates between the start and end heights. For example,
        // with start 200 and end 0, value 50 gives fraction 0.5 and height 100, and the first
        // frame (value 1) gives 198.
        final int startAnimation = view.getHeight();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (int) valueAnimator.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Writing the height into the existing layout params and then calling
                // requestLayout makes each frame take effect. getLayoutParams must not be null.
                layoutParams.height = intEvaluator.evaluate(fraction, startAnimation, endAnimation);
                view.requestLayout();
            }
        });
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }


    public static AnimationSet createSlideInTop(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Y goes from 0 to 1 of the view's own height, so the view moves down out of its place
        // over 250 ms.
        Animation slideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        slideAnim.setDuration(250);
        animationSet.addAnimation(slideAnim);

        return animationSet;
    }

    //处理Activity页面转场动画
    public static Bundle makeSceneTransitionBundle(Activity context, @Nullable View sharedElement, String transitionName) {
        // The list holds at most one pair. When sharedElement is null, an empty array is passed
        // and the options are still built.
        List<Pair<View, String>> sharedViews = new ArrayList<>();
        if (sharedElement != null) {
            sharedViews.add(Pair.create(sharedElement, transitionName));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedViews.toArray(new Pair[sharedViews.size()]));
        return options.toBundle();
    }

    /**
     * 旋转动画
     */
    public static void animateRotation(final TextView textView, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Three animators act on the same TextView. The first goes from 0 to 360 with the
        // accelerating interpolator, and the next two both go from 0.2 to 1 with the overshoot
        // interpolator (tension 4), each lasting 250 ms.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotation.setDuration(250);
        rotation.setInterpolator(accelerateInterpolator);

        ObjectAnimator ma = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        ma.setDuration(250);
        ma.setInterpolator(overshootInterpolator);

        ObjectAnimator na = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        na.setDuration(250);
        na.setInterpolator(overshootInterpolator);
        // The listener is attached only to the last animator. Because it starts together with ma
        // and lasts just as long, it fires as the whole sequence ends.
        na.addListener(animatorListenerAdapter);
        // ma and na start together only after rotation has finished, for a total run of about 500
        // ms.
        animatorSet.play(ma).with(na).after(rotation);
        animatorSet.start();
    }

    public static void shake(View view) {
        // Moves 5 px left in absolute pixels. With 3 repeats in REVERSE mode it runs 4 times
        // (left, back, left, back), so the view ends at its original position after about 400 ms.
        TranslateAnimation animation = new TranslateAnimation(0, -5.0f, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
