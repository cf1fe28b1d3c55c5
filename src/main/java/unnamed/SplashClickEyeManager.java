/*
 * Manages the small floating window that a splash ad shrinks into after it is shown, through one
 * process-wide instance. bind must come first: it records the ad, its view and the anchor's size,
 * and computes the target window size. showClickEye then hands the stored view to attachClickEye.
 * That method moves the view into the given container and animates it down to the window size at a
 * bottom corner. When the animation ends it rehosts the view in a FrameLayout of that size. clear
 * drops the ad and view but keeps the computed sizes and margins.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager {
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object published by another thread.
     */
    private static volatile SplashClickEyeManager instance;
    /**
     * Starts false; nothing shown here reads it except isEnabled, so it has no effect on layout or
     * animation.
     */
    private boolean enabled = false;
    /**
     * A soft reference lets the ad be reclaimed under memory pressure, so getSplashAd and
     * computeClickEyeSize must cope with get() returning null.
     */
    private SoftReference<CSJSplashAd> splashAdRef;
    /**
     * Set by bind and nulled by clear; while it is null, showClickEye returns null without
     * animating.
     */
    private View clickEyeView;
    private int animationDuration;
    private int[] anchorLocation = new int[2];
    /**
     * Anchor size captured in bind; attachClickEye uses it only when the container reports a zero
     * width or height, such as before its first layout.
     */
    private int anchorWidth;
    private int anchorHeight;
    /**
     * Gap in pixels from the left or right container edge, set to 16dp in the constructor.
     */
    private int edgeMargin;
    private int bottomMargin;
    /**
     * Final window size in pixels, computed by computeClickEyeSize during bind; it stays 0 until
     * bind runs.
     */
    private int clickEyeWidth;
    private int clickEyeHeight;
    private static final String logTag = StringCipher.decrypt(new byte[]{}
            ,new byte[]{});
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;
    /**
     * Always ALIGN_RIGHT here, since only the constructor assigns it, so the window ends at the
     * right edge.
     */
    private int horizontalAlignment;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two racing threads from each creating one.
     */
    public static SplashClickEyeManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                try {
                    if (instance == null) {
                        instance = new SplashClickEyeManager();
                    }
                } catch (Throwable e) {
                    long j = System.currentTimeMillis();
                    long i = j - currentTimeMillis;
                    if (i > 1716189927233L) {
                        System.out.println(i+StringCipher.decrypt(new byte[]{}
                                ,new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        SplashClickEyeManager manager = instance;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927233L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return manager;
    }

    /**
     * Converts the margins with the application context, so they follow the device density: at
     * density 3, 16dp is 48px and 100dp is 300px.
     */
    private SplashClickEyeManager() {
        Application application = AppSdk.getAppContext();
        this.edgeMargin = ScreenUtils2.dp2px(application, 16.0f);
        this.bottomMargin = ScreenUtils2.dp2px(application, 100.0f);
        this.horizontalAlignment = ALIGN_RIGHT;
        this.animationDuration = 300;
    }

    /**
     * Uses the ad's own size in dp when it supplies one; otherwise the width is 30% of the smaller
     * screen dimension and the height follows a 9:16 ratio. For example, a minimum of 1080px gives
     * width round(324.0) = 324 and height round(324 × 16 / 9) = 576.
     */
    private void computeClickEyeSize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int min = Math.min(ScreenUtils2.getHeightPixels(context), ScreenUtils2.getScreenWidth(context));
        // All three checks are needed because the reference, its referent and the size array can
        // each be null; a missing value at any level falls through to the ratio default.
        if (this.splashAdRef != null && this.splashAdRef.get() != null && this.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            this.clickEyeWidth = ScreenUtils2.dp2px(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            this.clickEyeHeight = ScreenUtils2.dp2px(context, this.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {
            this.clickEyeWidth = Math.round(((float) min) * 0.3f);
            this.clickEyeHeight = Math.round((((float) this.clickEyeWidth) * 16) / 9.0f);
        }
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927233L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
    }

    public static int getClickEyeHeight(SplashClickEyeManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = manager.clickEyeHeight;
        long j = System.currentTimeMillis();
        long i2 = j - currentTimeMillis;
        if (i2 > 1716189927234L) {
            System.out.println(i2+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return i;
    }

    /**
     * Returns null if either argument is null. Otherwise it returns the new FrameLayout at once,
     * before the animation runs, so the caller gets a container that stays empty until
     * onAnimationEnd fills it.
     */
    public ViewGroup attachClickEye(View view, final ViewGroup viewGroup, final ClickEyeCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (view == null || viewGroup == null) {
            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927234L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
            return null;
        }
        final int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        Context context = viewGroup.getContext();
        int width = view.getWidth();
        int height = view.getHeight();
        int containerWidth = viewGroup.getWidth();
        int containerHeight = viewGroup.getHeight();
        // An unmeasured container has zero size, which would put the target off-screen; the anchor
        // size from bind is used in its place.
        if (containerWidth == 0) {
            containerWidth = this.anchorWidth;
        }
        if (containerHeight == 0) {
            containerHeight = this.anchorHeight;
        }
        // Scale factors turn the view's current size into the window size; for a 1080 × 1920 view
        // and a 324 × 576 window, both come out to 0.3.
        final float scaleX = ((float) this.clickEyeWidth) / ((float) width);
        final float scaleY = ((float) this.clickEyeHeight) / ((float) height);
        // Right alignment puts the window's left edge one margin plus one window width in from the
        // right edge: 1080 − 48 − 324 = 708. The vertical target works the same way from the
        // bottom: 2340 − 300 − 576 = 1464.
        final float targetX = this.horizontalAlignment == ALIGN_LEFT ? (float) this.edgeMargin : (float) ((containerWidth - this.edgeMargin) - this.clickEyeWidth);
        final float targetY = (float) ((containerHeight - this.bottomMargin) - this.clickEyeHeight);
        // The view is detached from any current parent first, because addView fails for a view
        // that already has one; it keeps its full size so the animation starts from full size.
        ScreenUtils2.removeFromParent(view);
        viewGroup.addView(view, new FrameLayout.LayoutParams(width, height));
        final FrameLayout frameLayout = new FrameLayout(context);
        // With the pivot at the top-left corner, scaling keeps that corner fixed, so x and y place
        // the window's top-left exactly at the computed target.
        view.setPivotX(0.0f);
        view.setPivotY(0.0f);
        // A tension of zero makes the overshoot curve an ease-out that stops at the target without
        // passing it.
        view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0f)).setDuration((long) this.animationDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis();
                long i = j - currentTimeMillis;
                if (i > 1716189927233L) {
                    System.out.println(i+StringCipher.decrypt(new byte[]{}
                            ,new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                long j = System.currentTimeMillis();
                long i = j - currentTimeMillis;
                if (i > 1716189927233L) {
                    System.out.println(i+StringCipher.decrypt(new byte[]{}
                            ,new byte[]{}));
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                // The callback receives the duration, 300 ms from the constructor, so callers can
                // time their own transitions to match.
                if (callback != null) {
                    callback.onAnimationStart2(SplashClickEyeManager.getAnimationDuration(SplashClickEyeManager.this));
                }
                long j = System.currentTimeMillis();
                long i = j - currentTimeMillis;
                if (i > 1716189927233L) {
                    System.out.println(i+StringCipher.decrypt(new byte[]{}
                            ,new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                // The view is removed and its scale and position reset, so inside the frame it is
                // laid out at full size and fills the frame.
                ScreenUtils2.removeFromParent(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);
                int[] containerLocation = new int[2];
                viewGroup.getLocationOnScreen(containerLocation);
                // Converts the animation target into a translation for the frame: the container's
                // screen offset is subtracted and the view's screen position from before the move
                // is added back.
                float translationX = (targetX - ((float) containerLocation[0])) + ((float) viewLocation[0]);
                float translationY = (targetY - ((float) containerLocation[1])) + ((float) viewLocation[1]);
                // -1 is MATCH_PARENT for both dimensions, so the view fills the window-sized frame
                // added next.
                frameLayout.addView(view, -1, -1);
                android.view.ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(SplashClickEyeManager.getClickEyeWidth(SplashClickEyeManager.this), SplashClickEyeManager.getClickEyeHeight(SplashClickEyeManager.this));
                viewGroup.addView(frameLayout, layoutParams);
                frameLayout.setTranslationX(translationX);
                frameLayout.setTranslationY(translationY);
                if (callback != null) {
                    callback.onAnimationEnd2();
                }
                long j = System.currentTimeMillis();
                long i = j - currentTimeMillis;
                if (i > 1716189927233L) {
                    System.out.println(i+StringCipher.decrypt(new byte[]{}
                            ,new byte[]{}));
                }
            }
        });
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return frameLayout;
    }

    public static int getClickEyeWidth(SplashClickEyeManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = manager.clickEyeWidth;
        long j = System.currentTimeMillis();
        long i2 = j - currentTimeMillis;
        if (i2 > 1716189927234L) {
            System.out.println(i2+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return i;
    }

    public CSJSplashAd getSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        CSJSplashAd splashAd = this.splashAdRef != null ? this.splashAdRef.get() : null;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Only the ad and view are dropped; sizes, margins and the enabled flag stay, so a later bind
     * recomputes the size before the next show.
     */
    public void clear() {
        long currentTimeMillis = System.currentTimeMillis();
        this.splashAdRef = null;
        this.clickEyeView = null;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
    }

    public static int getAnimationDuration(SplashClickEyeManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        int duration = manager.animationDuration;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return duration;
    }

    /**
     * Both a null container and a missing bound view return null, so callers must treat null as
     * "nothing shown".
     */
    public ViewGroup showClickEye(ViewGroup viewGroup, ClickEyeCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewGroup == null) {
            long j = System.currentTimeMillis();
            long i = j - currentTimeMillis;
            if (i > 1716189927234L) {
                System.out.println(i+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
            return null;
        }
        View view = this.clickEyeView;
        if (view == null) {
            long j2 = System.currentTimeMillis();
            long i2 = j2 - currentTimeMillis;
            if (i2 > 1716189927234L) {
                System.out.println(i2+StringCipher.decrypt(new byte[]{}
                        ,new byte[]{}));
            }
            return null;
        }
        ViewGroup attachClickEye = attachClickEye(view, viewGroup, callback);
        long j3 = System.currentTimeMillis();
        long i3 = j3 - currentTimeMillis;
        if (i3 > 1716189927234L) {
            System.out.println(i3+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return attachClickEye;
    }

    /**
     * Must run before showClickEye. The view and anchorView must be non-null because both are
     * dereferenced. The screen location stored in anchorLocation comes from view, while the
     * fallback size comes from anchorView.
     */
    public void bind(CSJSplashAd splashAd, View view, View anchorView) {
        long currentTimeMillis = System.currentTimeMillis();
        this.splashAdRef = new SoftReference<>(splashAd);
        this.clickEyeView = view;
        view.getLocationOnScreen(this.anchorLocation);
        this.anchorWidth = anchorView.getWidth();
        this.anchorHeight = anchorView.getHeight();
        computeClickEyeSize(AppSdk.getAppContext());
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927233L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long j = System.currentTimeMillis();
        long i = j - currentTimeMillis;
        if (i > 1716189927234L) {
            System.out.println(i+StringCipher.decrypt(new byte[]{}
                    ,new byte[]{}));
        }
        return enabled;
    }

    /**
     * onAnimationStart2 receives the animation duration in milliseconds. onAnimationEnd2 runs
     * after the view has been placed in its window frame.
     */
    public interface ClickEyeCallback {

        void onAnimationEnd2();

        void onAnimationStart2(int i);
    }
}
