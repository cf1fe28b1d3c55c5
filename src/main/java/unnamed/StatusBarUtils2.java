/*
 * Sizes views around the status bar and sets the bar's colour, icon tint and transparency for an
 * Activity, choosing per API level. On 21 and above the Window colour is set directly, on 19 and
 * 20 a SystemBarTintManager overlay is used, and below 19 nothing changes. Sizing helpers get the
 * height from getStatusBarHeight, which fills a static cache on first use. resetContentTopMargin
 * subtracts what setContentTopMargin sets on the first child of android.R.id.content. A null
 * Activity makes each method do nothing, return false, or return the cached height.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 在拿到状态栏高度的基础上：
 * 1、动态修改顶部View或者layout的高度，比如标题栏高度+statusBarHeight
 * 2、在顶部View或者layout上添加paddingTop
 * 3、在顶部View或者layout上添加topMargin
 */

public class StatusBarUtils2 {

    /**
     * Cached height in pixels; 0 or less means not yet measured, so it is retried on each call
     * until positive, then reused by all methods while the class stays loaded.
     */
    private static int statusBarHeight = 0;

    /**
     * 用于标题栏title或者其它顶部view预留状态栏空间，增加对应的paddingTop
     *
     * @param activity
     * @param target
     */
    public static void applyTopPadding(Activity activity, View target) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight2 = getStatusBarHeight(activity);
            // Replaces the top padding with the bar height instead of adding to it, so a second
            // call leaves the same padding; left, right and bottom padding are kept.
            target.setPadding(target.getPaddingLeft(),
                    statusBarHeight2,
                    target.getPaddingRight(),
                    target.getPaddingBottom());
            target.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param statusBarDarkFont 6.0 及以上是否使用深色图标、文字
     * @param colorResId1        6.0 及以上使用的颜色
     * @param colorResId2        4.4 至 5.1 使用的颜色
     */
    public static void setStatusBarColorCompat(Activity activity, boolean statusBarDarkFont, int colorResId1, int colorResId2) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();


        // On 21 and above the translucent flag is cleared, layout extends under the bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which the window needs before
        // setStatusBarColor has a visible effect.
        if (Build.VERSION.SDK_INT >= 21) {//21
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all flags, so a light-status-bar flag set earlier is
            // dropped here and is restored only on 23+ when statusBarDarkFont is true.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//覆盖status_bar_color颜色配置
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(colorResId1);//23+
                if (statusBarDarkFont) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(colorResId2);//21 22
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // On 19 and 20 the bar is made translucent and a SystemBarTintManager paints
            // colorResId2 behind it; tint manager failures are swallowed without logging.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                // 创建状态栏的管理实例
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);

                // 激活状态栏设置
                tintManager.setTopVisible(true);

                // 设置一个颜色给系统栏
                tintManager.setColor(colorResId2);
            } catch (Exception e) {
            }

        }
    }

    public static void setStatusBarColor2(Activity activity, int colorResId) {
        if (activity == null) {
            return;
        }

        // Below 19 the status bar cannot be coloured, so the call does nothing.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {//21
            // No window flags are changed here, so the colour shows only if the window was already
            // set up to draw the bar background, as setStatusBarColorCompat or
            // makeStatusBarTransparent do.
            activity.getWindow().setStatusBarColor(colorResId);
        } else {
            try {
                // 创建状态栏的管理实例
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                // 激活状态栏设置
                tintManager.setTopVisible(true);
                // 设置一个颜色给系统栏
                tintManager.setBackgroundResource(colorResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void resetContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight2 = getStatusBarHeight(activity);

        View v = activity.findViewById(android.R.id.content);
        if (v instanceof ViewGroup) {
            View child = (((ViewGroup) v)).getChildAt(0);
            if (child != null) {
                // The child's params must be FrameLayout.LayoutParams; any other type throws
                // ClassCastException, which is not caught here.
                FrameLayout.LayoutParams contentParas = (FrameLayout.LayoutParams) child.getLayoutParams();
                if (contentParas != null) {
                    // Subtracts only when the margin is at least the bar height, so it never goes
                    // negative. Example: topMargin 96 with a 72 px bar becomes 24, and a margin of
                    // 40 is left unchanged.
                    if (contentParas.topMargin >= statusBarHeight2) {
                        contentParas.topMargin = contentParas.topMargin - statusBarHeight2;
                        child.setLayoutParams(contentParas);
                    }
                }
            }
        }
    }

    /**
     * 用于顶层布局预留状态栏高度
     *
     * @param activity
     * @param target
     */
    public static void applyStatusBarHeight(Activity activity, View target) {
        setHeightWithStatusBar(activity, target, 0);
    }

    /*
       设置状态栏为浅色模式（深色图标、文字），仅 6.0 及以上生效
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR keeps every other system UI flag while adding the light flag; the AND with the
            // complement in clearLightStatusBar removes only that flag.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置上Margin为状态栏高度
     *
     * @param activity
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setMarginTopWithStatusBar(Activity activity, View target) {
        if (activity == null) {
            return;
        }

        try {
            // Sets topMargin on the existing params without setLayoutParams or requestLayout, so
            // it shows on the next layout pass; missing or non-margin params throw, and the
            // exception is caught and printed.
            int statusBarHeight2 = getStatusBarHeight(activity);
            ((ViewGroup.MarginLayoutParams) target.getLayoutParams()).topMargin = statusBarHeight2;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {//21
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Same flag setup as setStatusBarColorCompat on 21+, then a transparent colour so
            // content laid out under the bar shows through.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//覆盖status_bar_color颜色配置

            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                // 关闭状态栏设置
                tintManager.setTopVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }

        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // frame.top is the visible frame's top offset, which is 0 before the window is laid
            // out.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                // Falls back to a named dimension resource; if getIdentifier finds nothing it
                // returns 0 and getDimensionPixelSize then throws Resources.NotFoundException to
                // the caller.
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    public static void setHeightWithStatusBar(Activity activity, View target, int inc) {
        if (activity == null) {
            return;
        }
        try {
            int statusBarHeight2 = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The bar height is added to inc. Example: inc 144 with a 72 px bar gives a height of
            // 216; a view without layout params throws, and the exception is caught and printed.
            params.height = inc + statusBarHeight2;
            target.setLayoutParams(params);
            target.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断状态栏是否为浅色模式（深色图标、文字）
     *
     * @param activity
     * @return
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
            return true;
        }
        return false;
    }

    /**
     * 一般用于加在activity的setContentView后面,content为根View
     * 将内容根View的topMargin设为状态栏高度
     *
     * @param activity
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight2 = getStatusBarHeight(activity);

        View v = activity.findViewById(android.R.id.content);
        if (v instanceof ViewGroup) {
            View child = (((ViewGroup) v)).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams contentParas = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Overwrites rather than adds, so repeated calls leave one bar-height margin.
                contentParas.topMargin = statusBarHeight2;
                child.setLayoutParams(contentParas);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // With a null Activity and an empty cache, initStatusBarHeight returns early and this
        // returns 0.
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
}
