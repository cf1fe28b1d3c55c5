/*
 * Static helpers that animate Android views. Some methods build and return AnimationSet objects
 * (pop in, pop out, slide up, slide down, zoom), and the caller starts them on a view. Others
 * start animators themselves: a height change driven by a ValueAnimator, a three-step
 * ObjectAnimator sequence on a TextView, and a short horizontal shake. The class also builds an
 * activity-options Bundle for a shared-element scene transition. The overshoot and accelerate
 * interpolator fields are shared static instances reused by every animateTextView call.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtil {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the animated value overshoot its end value further than an
     * OvershootInterpolator built with no arguments, as createPopOutSet and shake use.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);
    
    /**
     * Throws on every call, so the class can only be used through its static methods.
     */
    public AnimationUtil () {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * Returns an unstarted set that fades from transparent to opaque over 100 ms while scaling
     * from 80% to 100% over 150 ms. Both children start at time 0, so the set's length is that of
     * the longer child, 150 ms.
     */
    public static AnimationSet createPopInSet(Context context) {
        long PushDownAnim = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation anim1 = new AlphaAnimation(0.0f, 1.0f);
        // Pivot values of 0.5 relative to the view's own size put the scale origin at the view's
        // centre, so the view grows evenly in all four directions.
        ScaleAnimation anim2 = new ScaleAnimation(
            0.8f, 1.0f, 0.8f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        
        anim1.setDuration(100);
        anim2.setDuration(150);
        
        set.addAnimation(anim1);
        set.addAnimation(anim2);
        
        // The bounce interpolator is set on the whole set rather than on each child animation.
        set.setInterpolator(new BounceInterpolator());
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return set;
    }
    
    /**
     * Returns an unstarted set that moves the view up from one full view height below its place
     * back to its place in 250 ms; for a 200 px tall view the y offset runs from 200 to 0 while x
     * stays 0.
     */
    public static AnimationSet createSlideUpSet(Context context) {
        long PushDownAnim = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        
        TranslateAnimation anim1 = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);
        
        anim1.setDuration(250);
        
        set.addAnimation(anim1);
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return set;
    }
    
    /**
     * Returns the mirror image of createPopInSet: a fade to transparent over 100 ms and a shrink
     * to 80% around the centre over 150 ms, with an overshoot interpolator on the set.
     */
    public static AnimationSet createPopOutSet(Context context) {
        long PushDownAnim = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation anim1 = new AlphaAnimation(1.0f, 0.0f);
        ScaleAnimation anim2 = new ScaleAnimation(
            1.0f, 0.8f, 1.0f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        
        anim1.setDuration(100);
        anim2.setDuration(150);
        
        set.addAnimation(anim1);
        set.addAnimation(anim2);
        
        set.setInterpolator(new OvershootInterpolator());
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return set;
    }
    
    /**
     * Returns a set holding only one scale animation, from half size to full size about the view's
     * centre, lasting 3000 ms with a bounce interpolator on that child.
     */
    public static AnimationSet createZoomSet(Context context) {
        long PushDownAnim = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        
        new AlphaAnimation(0.0f, 1.0f);
        
        ScaleAnimation anim2 = new ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        
        anim2.setDuration(3000);
        
        // Fill-after keeps the full-size transform applied once the animation ends, and
        // fill-before off means no scale is applied before the animation starts.
        anim2.setFillAfter(true);
        anim2.setFillBefore(false);
        
        anim2.setInterpolator(new BounceInterpolator());
        set.addAnimation(anim2);
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return set;
    }
    
    /**
     * Animates the view's layout height from its height at call time to targetHeight over time
     * milliseconds. The view must already have layout params, because each frame writes into them.
     * A ValueAnimator runs 1..100, and each frame turns that into a fraction of 0.01..1.0. For
     * example, with a source of 200, a target of 400 and an animated value of 50, the fraction is
     * 0.5 and IntEvaluator gives 200 + 0.5 * 200 = 300. The first frame is already 1% of the way,
     * not 0%.
     */
    public static void animateHeight(final View view, final int targetHeight,
                                     long time, Animator.AnimatorListener listener) {
        long PushDownAnim = System.currentTimeMillis();
        // Read once, before the animator starts, so every frame interpolates from the same start
        // height instead of from the height set by the previous frame.
        final int sourceHeight = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        
        valueAnimator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    long PushDownAnim = System.currentTimeMillis();
                    float fraction = ((Integer) animation.getAnimatedValue()).intValue() / 100.0f;
    
                    IntEvaluator evaluator = new IntEvaluator();
    
                    view.getLayoutParams().height = evaluator.evaluate(fraction,
                                                                       sourceHeight,
                                                                       targetHeight);
                    // Changing the height field alone does not re-measure the view; requestLayout
                    // makes the new height take effect on the next layout pass.
                    view.requestLayout();
                    long c = System.currentTimeMillis() - PushDownAnim;
                    if (c>1716189928167L) {
                        System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        // The listener is optional; with null, the height change still runs but the caller is not
        // told when it ends.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        
        valueAnimator.setDuration(time).start();
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * Returns an unstarted set that moves the view down from its place by its own full height in
     * 250 ms, the reverse of createSlideUpSet.
     */
    public static AnimationSet createSlideDownSet(Context context) {
        long PushDownAnim = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(
            context, null
        );
        
        TranslateAnimation anim1 = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f);
        
        anim1.setDuration(250);
        
        set.addAnimation(anim1);
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return set;
    }
    
    
    /**
     * Builds an options Bundle to pass when starting an activity, pairing the given view with
     * transitionName as one shared element. With a null view the pair list stays empty, so the
     * Bundle describes a scene transition with no shared elements.
     */
    public static Bundle makeSceneTransitionBundle(Activity context, View view, String transitionName) {
        long PushDownAnim = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        
        String string = transitionName;
        if (view != null) {
            Pair<View, String> pair = Pair.create(view, string);
            pairs.add(pair);
        }
        
        // Turns the list into an array because makeSceneTransitionAnimation takes the pairs as
        // varargs.
        Pair<View, String>[] ary = pairs.toArray(new Pair[pairs.size()]);
        
        Bundle s = ActivityOptionsCompat.makeSceneTransitionAnimation(
            context, ary
        ).toBundle();
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return s;
    }
    
    /**
     * Starts a two-phase sequence on textView. The first animator runs one property from 0 to 360
     * over 250 ms with the shared accelerate interpolator. Then the second and third run two
     * properties from 0.2 to 1 together over 250 ms with the shared overshoot interpolator. The
     * whole sequence lasts about 500 ms.
     */
    public static void animateTextView(TextView textView, AnimatorListenerAdapter listenerAdapter) {
        long PushDownAnim = System.currentTimeMillis();
        AnimatorSet drawerExtenderSet = new AnimatorSet();
        
        ObjectAnimator firstAnimator;
        firstAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {},
                                    new byte[] {}), 0f, 360f);
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);
        
        ObjectAnimator secondAnimator;
        secondAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {}, new byte[] {}),
                                   0.2f, 1f);
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);
        
        ObjectAnimator thirdAnimator;
        thirdAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[] {}, new byte[] {}),
                                      0.2f, 1f);
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // Only the third animator carries the listener. It starts and ends together with the
        // second, so its end callback marks the end of the whole sequence.
        thirdAnimator.addListener(listenerAdapter);
        
        // The second and third animators start at the same moment, once the first has finished.
        drawerExtenderSet.play(secondAnimator)
                         .with(thirdAnimator)
                         .after(firstAnimator);
        
        drawerExtenderSet.start();
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
    }
    
    /**
     * Moves the view 5 px left and back. A repeat count of 3 with REVERSE mode plays the 100 ms
     * move four times (left, back, left, back), about 400 ms in all. The view ends where it
     * started, and the overshoot interpolator briefly pushes past -5 px each time.
     */
    public static void shake(View lastSelectedPoleView) {
        long PushDownAnim = System.currentTimeMillis();
        Animation anim = new TranslateAnimation(0, -5, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        lastSelectedPoleView.startAnimation(anim);
    
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189928167L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
}
