/*
 * Sets the status bar color and whether its icons draw dark, choosing among reflection paths. A
 * static block looks up two Activity methods, a LayoutParams field and a View flag by decoded
 * names. Any lookup that fails leaves its member null or zero, and the path that needs it is
 * skipped. setStatusBarColor uses the Activity color method when present. Otherwise it judges
 * lightness with getColorLuminance and changes window layout flags or system UI visibility bits,
 * the latter only on API 23 and up.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtils {
    private static Method lightStatusMethod = null;
    private static Method statusBarColorMethod = null;
    private static Field layoutFlagsField = null;
    /**
     * Stays 0 if the View field lookup fails, which makes setSystemUiLightFlag change nothing,
     * since OR with 0 and AND with ~0 leave the value as is.
     */
    private static int lightStatusBarUiFlag;

    static {
        try {
            statusBarColorMethod =
                    Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusMethod =
                    Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) reads a static field.
            lightStatusBarUiFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断字体颜色
     */
    public static boolean isLightColor(int color, int border) {
        // True when luminance is below border. For example, pure red 0xFF0000 gives (255*38)>>7 =
        // 75, which is not below 50.
        return getColorLuminance(color) < border;
    }

    /**
     * Prefers the reflected Activity method. Without it, this falls back to the window only when
     * useRecursive is true and otherwise does nothing.
     */
    private static void applyStatusBarLight(Activity activity, boolean closeTop, boolean useRecursive) {
        if (lightStatusMethod != null) {
            try {
                lightStatusMethod.invoke(activity, closeTop);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (useRecursive) {
                setWindowLightStatusBar(activity.getWindow(), closeTop);
            }
        }
    }


    /**
     * 更改系统状态栏的颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // For example, black 0x000000 has luminance 0, so lightColor is true.
            boolean lightColor = isLightColor(color, 50);
            // With the layout field present, both the icon state and the window flags are set.
            // Otherwise only the icon state changes.
            if (layoutFlagsField != null) {
                applyStatusBarLight(activity, lightColor, lightColor);
                setWindowStatusFlags(activity.getWindow(), color);
            } else {
                setLightStatusBar(activity, lightColor);
            }
        }
    }

    /**
     * 改变 状态栏字体的颜色
     */
    public static void setWindowLightStatusBar(Window w, boolean darkStatusBarTint) {
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 this toggles a LayoutParams bit whose mask is read from a decoded field
            // name. The changed or unchanged result of setFlagBit is ignored.
            setFlagBit(w.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), darkStatusBarTint);
        } else {
            Window window = w;
            View decorView = window.getDecorView();
            if (decorView != null) {
                setSystemUiLightFlag(decorView, darkStatusBarTint);
                // After the icon state is set, the layout flags field is reset to 0.
                setLayoutFlags(window, 0);
            }
        }
    }

    private static void setLayoutFlags(Window window, int flags) {
        final WindowManager.LayoutParams winParams = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                // The params are written and re-applied only when the value differs, which avoids
                // a needless setAttributes call.
                if (layoutFlagsField.getInt(winParams) != flags) {
                    layoutFlagsField.set(winParams, flags);
                    window.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置状态栏的颜色从而改变 状态栏字体的颜色
     */
    public static void setWindowStatusFlags(Window window, int color) {
        try {
            Window window2 = window;
            // The color value is written as the layout flags field. Then, on API 23 and up, the
            // dark-icon bit is always set regardless of color.
            setLayoutFlags(window2, color);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window2.getDecorView(), true);
            }
        } catch (Exception e2) {
            Exception exc = e2;
            exc.printStackTrace();
        }
    }

    /**
     * Reads a mask from the field named flagFiledName and ORs it into, or clears it from, a second
     * decoded-name field. For example, flags 0b0100 with mask 0b0001 and show true become 0b0101.
     * Returns true only when that field changed, and every reflection error is printed and yields
     * false.
     */
    private static boolean setFlagBit(WindowManager.LayoutParams winParams, String flagFiledName, boolean show) {
        try {
            Field declaredField = winParams.getClass().getDeclaredField(flagFiledName);
            declaredField.setAccessible(true);
            int flagBit = declaredField.getInt(winParams);
            WindowManager.LayoutParams layoutParams = winParams;
            Field declaredField2 = layoutParams.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField2.setAccessible(true);
            int viewFlag = declaredField2.getInt(winParams);
            int newFlag = viewFlag;
            if (show) {
                newFlag |= flagBit;
            } else {
                newFlag &= ~flagBit;
            }
            if (viewFlag == newFlag) {
                return false;
            } else {
                declaredField2.setInt(winParams, newFlag);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        } catch (Throwable th) {
            Throwable th2 = th;
            th2.printStackTrace();
        }
        return false;
    }

    private static void setSystemUiLightFlag(View decorView, boolean darkStatusBarTint) {
        // The value is compared before writing, so setSystemUiVisibility is called only on a real
        // change.
        int uiOption = decorView.getSystemUiVisibility();
        int newUiOption = uiOption;
        if (darkStatusBarTint) {
            newUiOption |= lightStatusBarUiFlag;
        } else {
            newUiOption &= ~lightStatusBarUiFlag;
        }
        if (newUiOption != uiOption) {
            decorView.setSystemUiVisibility(newUiOption);
        }
    }

    /**
     * Always allows the window fallback when the Activity method is absent.
     */
    public static void setLightStatusBar(Activity activity, boolean closeTop) {
        applyStatusBarLight(activity, closeTop, true);
    }

    /**
     * 计算颜色的亮度值
     */
    public static int getColorLuminance(int color) {
        // Weights red, green and blue by 38, 75 and 15, which sum to 128, then shifts right by 7
        // to give 0 to 255; the masks drop alpha. For example, white 0xFFFFFF gives (255*128)>>7 =
        // 255.
        return (((((16711680 & color) >> 16) * 38) + (((65280 & color) >> 8) * 75)) + ((color & 255) * 15)) >> 7;
    }
}
