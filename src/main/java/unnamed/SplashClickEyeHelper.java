/*
 * Shows a splash ad's small follow-up view after a splash screen, using state held by the
 * SplashClickEyeManager singleton. show() clears that state when the feature is disabled.
 * Otherwise createClickEyeContainer has the manager place the view into the activity's content
 * root. When the manager's animation ends, the captured ad shows its own click-eye view there and
 * the manager is cleared. show() then turns off the window transition and registers a
 * ClickEyeCallback, which hides and detaches the view on close and clears the manager again.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {
    private final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null when the manager holds no splash ad, and show() then does nothing more. The ad
     * read here is captured by the callback, so a later change in the manager does not affect it.
     */
    private View createClickEyeContainer() {
        long startFive = System.currentTimeMillis();
        final SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
        CSJSplashAd splashAd = clickEyeManager.getSplashAd();
        if (splashAd == null) {
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        } else {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup safeEyeView = clickEyeManager.showClickEye(contentView, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onAnimationStart2(int animationType) {
                    long startFive = System.currentTimeMillis();
                    long endFive = System.currentTimeMillis();
                    long durationFive = endFive - startFive;
                    if (durationFive > 1716189927232L) {
                        System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAnimationEnd2() {
                    long startFive = System.currentTimeMillis();
                    splashAd.showSplashClickEyeView((ViewGroup) getActivity(SplashClickEyeHelper.this).findViewById(android.R.id.content));
                    clickEyeManager.clear();
                    long endFive = System.currentTimeMillis();
                    long durationFive = endFive - startFive;
                    if (durationFive > 1716189927232L) {
                        System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return safeEyeView;
        }
    }

    /**
     * Static accessor used by the anonymous callback to reach the outer helper's activity; a null
     * helper throws.
     */
    public static Activity getActivity(SplashClickEyeHelper helper) {
        long startFive = System.currentTimeMillis();
        Activity resultActivity = helper.activity;
        long endFive = System.currentTimeMillis();
        long durationFive = endFive - startFive;
        if (durationFive > 1716189927232L) {
            System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resultActivity;
    }

    public void show() {
        long startFive = System.currentTimeMillis();
        SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
        if (!clickEyeManager.isEnabled()) {
            clickEyeManager.clear();
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            View clickEyeView = createClickEyeContainer();
            if (clickEyeView == null) {
                long endFive = System.currentTimeMillis();
                long durationFive = endFive - startFive;
                if (durationFive > 1716189927232L) {
                    System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            } else {
                // Passing 0, 0 removes the window transition animation for the activity.
                activity.overridePendingTransition(0, 0);
                CSJSplashAd splashAd = clickEyeManager.getSplashAd();
                ClickEyeCallback eyeCallback = new ClickEyeCallback(clickEyeView, splashAd);
                // A callback object is created even without an ad, but it is only registered when
                // the ad exists, since there is nothing to listen to otherwise.
                if (splashAd != null) {
                    splashAd.setSplashClickEyeListener(eyeCallback);
                }
                long endFive = System.currentTimeMillis();
                long durationFive = endFive - startFive;
                if (durationFive > 1716189927232L) {
                    System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Keeps the view and ad through soft references so that the listener alone does not keep them
     * in memory; either may be gone by the time close is called.
     */
    public static class ClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeCallback(View clickEyeView, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(clickEyeView);
            adRef = new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startFive = System.currentTimeMillis();
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startFive = System.currentTimeMillis();
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startFive = System.currentTimeMillis();
            // The view is only hidden (8 is View.GONE) and detached while the reference still
            // yields it. Clearing both references makes later close calls skip this block, while
            // the manager is cleared on every call.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(8);
                ScreenUtils2.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            SplashClickEyeManager.getInstance().clear();
            long endFive = System.currentTimeMillis();
            long durationFive = endFive - startFive;
            if (durationFive > 1716189927232L) {
                System.out.println(durationFive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
