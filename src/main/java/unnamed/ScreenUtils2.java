/*
 * Android screen helpers that read display metrics to report sizes in pixels or dp, convert
 * between dp and px, set immersive system UI flags, resize or detach views, and decide whether the
 * device counts as full-screen. No state is shared beyond the two constants. getContentHeightDp
 * ties most of it together: it applies immersive mode, measures the real screen height, asks
 * isFullScreenDevice, and subtracts the status bar height before converting with px2dp.
 * isFullScreenDevice chains five checks (cutout, a system property read through
 * getSystemPropertyInt, two reflective vendor calls and a package-manager feature), stopping at
 * the first that reports true. Every method wraps its work in a timing measurement that only
 * prints and never changes the returned value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 屏幕相关的工具类
 */
public class ScreenUtils2 {

    /**
     * Passed as the whole system UI visibility value only on versions above Honeycomb and below
     * KitKat, where the newer immersive flags used in setImmersiveMode are not applied.
     */
    public static final int legacyImmersiveFlag = 0x8;
    /**
     * Integer argument handed to the reflectively invoked method in isVendorNavBarHidden.
     */
    public static final int reflectIntArg = 0x20;

    /**
     * Reads height from the application context's resource metrics; unlike getScreenHeight it does
     * not request the real display metrics, so the two can return different values on the same
     * device.
     */
    public static int getHeightPixels(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int result = dm.heightPixels;
        long endTime = System.currentTimeMillis();
        // Elapsed-time check that only writes to standard output when the difference exceeds the
        // constant; the result is unaffected either way.
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Density is read from the given context, not the application context, so a context with
     * overridden configuration changes the answer.
     */
    public static float getScreenWidthDp(Context context) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // A density of zero or below falls back to 1 so the division below cannot divide by zero
        // or flip the sign.
        if (scale <= 0) {
            scale = 1f;
        }
        // The 0.5 is added but nothing truncates, so it offsets rather than rounds: 1080 px at
        // density 3 yields 360.5, not 360.
        float dpWidth = context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpWidth;
    }

    public static boolean isFullScreenDevice(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each later check runs only while flag is still false, so the first positive answer wins
        // and the slower reflective lookups after it are skipped.
        boolean flag = hasDisplayCutout(activity);
        if (!flag) {
            // Only a property value of exactly 1 counts; getSystemPropertyInt returns 0 whenever
            // the lookup is skipped or fails, which leaves flag false.
            int cv = getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
            if (cv == 1) {
                flag = true;
            }
        }

        if (!flag) {
            flag = isVendorNavBarPresent(activity);
        }

        if (!flag) {
            flag = hasNavigationBarFeature(activity);
        }

        if (!flag) {
            flag = isVendorNavBarHidden(activity);
        }


        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public static int getFullScreenHeight(Context activity) {
        long startTime = System.currentTimeMillis();
        // The float status bar height is added to the int height and the sum truncated, e.g. 2160
        // + 72.0 gives 2232.
        int fullScreenHeight = (int) (getHeightPixels(activity) + getStatusBarHeight(activity));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenHeight;
    }

    public static void setImmersiveMode(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity returns without touching any window.
        if (activity == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927235L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Versions at or below Honeycomb fall through both branches and get no flags at all.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(legacyImmersiveFlag);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // setSystemUiVisibility replaces the whole flag set, so any flags set on the decor
                // view earlier are dropped in favour of this combination.
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        );
                // Adds translucent navigation to the window in addition to the view flags, on
                // KitKat and newer only.
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                );
            }
        } catch (Exception e) {
            // Failures are printed and swallowed so callers such as getContentHeightDp continue
            // with whatever state the window reached.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: immersive mode is applied before the height is measured, and getScreenHeight
     * uses real metrics that include system bar areas.
     */
    public static float getContentHeightDp(Activity activity) {
        long startTime = System.currentTimeMillis();
        setImmersiveMode(activity);
        int heightPx = getScreenHeight(activity);
        float contentHeightDp;

        if (isFullScreenDevice(activity)) {
            // Example at density 3 with a real height of 2340 and a status bar of 80: 2260 / 3 +
            // 0.5 = 753.8, truncated to 753; the non-full-screen branch gives 2340 / 3 + 0.5 =
            // 780.5, truncated to 780. The int is then widened to float on return.
            contentHeightDp = px2dp(activity, heightPx - getStatusBarHeight(activity));
        } else {
            contentHeightDp = px2dp(activity, heightPx);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentHeightDp;
    }

    public static void setViewSize(View view, int width, int height) {
        long startTime = System.currentTimeMillis();
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled; a view with no
        // parent or another parent type is left unchanged. Each cast assumes the view's layout
        // params match its parent's type.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            // requestLayout after setLayoutParams makes the parent measure and lay out again with
            // the new size.
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        // The decoded service name is cast to WindowManager, so it has to resolve to the window
        // service or the cast fails.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from Jelly Bean MR1 on and reports the full display; older
        // versions fall back to getMetrics, which can report a smaller area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        int result = dm.heightPixels;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a two-element array of width then height in pixels, using the same metric path as
     * getScreenHeight.
     */
    public static int[] getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] result = new int[]{0, 0};
        // A null context yields {0, 0} instead of throwing.
        if (context == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927235L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        result[0] = dm.widthPixels;
        result[1] = dm.heightPixels;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        // Like getHeightPixels, this uses application resource metrics rather than real display
        // metrics.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        int result = dm.widthPixels;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean hasDisplayCutout = false;
        // Below Android P there is no cutout API, so the answer is always false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                // Root insets are null while the decor view is not attached, which is reported as
                // no cutout rather than an error.
                DisplayCutout displayCutout = windowInsets == null ? null : windowInsets.getDisplayCutout();
                hasDisplayCutout = displayCutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasDisplayCutout;
    }

    public static int dp2px(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28. There is no density guard here, unlike px2dp.
        int result = (int) (dp * scale + 0.5f);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int px2dp(Context context, float pxValue) {
        long startTime = System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Same non-positive density fallback as getScreenWidthDp, guarding the division.
        if (scale <= 0) {
            scale = 1f;
        }
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33.
        int result = (int) (pxValue / scale + 0.5f);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static float getStatusBarHeight(Context context) {
        long startTime = System.currentTimeMillis();
        float result = 0;
        // Looks up a dimension resource by decoded name, type and package in the application
        // resources.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, in which case the height stays 0.
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasNavigationBarFeature(Context context) {
        long startTime = System.currentTimeMillis();
        // The decoded key is rewritten by normalizeSystemProperty before the feature lookup, so
        // the outcome depends on which prefix it matched.
        String qualifiedKey = normalizeSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PackageManager packageManager = context.getPackageManager();
        boolean result = packageManager.hasSystemFeature(qualifiedKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or empty key returns the empty string before any decoding.
     */
    public static String normalizeSystemProperty(String key) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927235L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        final String targetPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String targetPrefix9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String result = "";
        // The first pattern takes precedence; replace swaps every occurrence of the matched
        // pattern, and a key matching neither pattern yields the empty string.
        if (key.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), targetPrefix);
        } else if (key.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), targetPrefix9);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isVendorNavBarPresent(Context context) {
        long startTime = System.currentTimeMillis();
        boolean invokeResult = false;
        try {
            String loadListName = StringDecoder.decode(new byte[]{}, new byte[]{});
            ClassLoader loader = context.getClassLoader();
            Class<?> itemClass = loader.loadClass(loadListName);
            Method methodSort = itemClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Invoking with the class object as receiver works for a static method; a non-boolean
            // return fails the cast and is caught below.
            invokeResult = (boolean) methodSort.invoke(itemClass);
        } catch (ClassNotFoundException e) {
            // any reflection failure leaves the result false
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    public static boolean isVendorNavBarHidden(Context context) {
        long startTime = System.currentTimeMillis();
        boolean invokeResult = false;
        try {
            String loadListName = StringDecoder.decode(new byte[]{}, new byte[]{});
            ClassLoader loader = context.getClassLoader();
            Class<?> itemClass = loader.loadClass(loadListName);
            // The method is looked up with a single int parameter and called with reflectIntArg;
            // any failure leaves the result false as in isVendorNavBarPresent.
            Method methodSort = itemClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            invokeResult = (boolean) methodSort.invoke(itemClass, reflectIntArg);
        } catch (ClassNotFoundException e) {
            // any reflection failure leaves the result false
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return invokeResult;
    }

    public static boolean isSdkClassPresent() {
        long startTime = System.currentTimeMillis();
        try {
            // Class.forName throws when the decoded class name cannot be loaded, which is reported
            // as false.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception ignore) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927235L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, or one whose parent is not a ViewGroup, is left untouched.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getSystemPropertyInt(final String key, final Activity activity) {
        long startTime = System.currentTimeMillis();
        int value = 0;
        // The reflective read is attempted only when isSdkClassPresent succeeds; otherwise the
        // default of 0 is returned directly.
        if (isSdkClassPresent()) {
            try {
                ClassLoader loader = activity.getClassLoader();
                Class<?> clazz = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Class<?>[] flagType = new Class[]{String.class, int.class};
                // The method is resolved by a (String, int) signature and called with the key and
                // 0 as its second argument, then unboxed into value.
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), flagType);
                value = (Integer) method.invoke(clazz, new String(key), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927235L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
