package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager {

    static {
        if (Build.VERSION.SDK_INT >= 19 /* Build.VERSION_CODES.KITKAT */) {
            try {
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                navOverride = (String) method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                navOverride = null;
            }
        }
    }

    private static String navOverride;

    public static String getNavOverride() {
        return navOverride;
    }

    public static final int DEFAULT_SHADE_COLOR = 0x99000000;

    private final SystemBarConfig config;
    private boolean statusTranslucent;
    private boolean navTranslucent;
    private boolean statusVisible;
    private boolean navigationVisible;

    private View topShade;
    private View sideShade;

    /**
     * 构造函数
     *
     * @param activity
     */
    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {

        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= 19 /* Build.VERSION_CODES.KITKAT */) {

            // check theme attrs
            int[] attrs = {android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation};
            TypedArray a = activity.obtainStyledAttributes(attrs);
            try {
                statusTranslucent = a.getBoolean(0, false);
                navTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // check window flags
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                statusTranslucent = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navTranslucent = true;
            }
        }

        config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
        // device might not have virtual navigation keys
        navTranslucent &= config.hasNavBarPresent();

        if (statusTranslucent) {
            addTopShade(activity, decorViewGroup);
        }
        if (navTranslucent) {
            addSideShade(activity, decorViewGroup);
        }
    }

    private void addTopShade(Context context, ViewGroup decorViewGroup) {
        topShade = new View(context);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        if (navTranslucent && !config.isTablet()) {
            // leave room for the navigation bar on the right
            params.rightMargin = config.getNavBarWidth();
        }
        topShade.setLayoutParams(params );
        topShade.setBackgroundColor(DEFAULT_SHADE_COLOR);
        topShade.setVisibility(View.GONE);
        decorViewGroup.addView(topShade);
    }

    private void addSideShade(Context context, ViewGroup decorViewGroup) {
        sideShade = new View(context);
        FrameLayout.LayoutParams params;
        if (config.isTablet()) {
            params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            config.getNavBarHeightValue());
            params.gravity = Gravity.BOTTOM;
        } else {
            params =
                    new FrameLayout.LayoutParams(config.getNavBarWidth(),
                            ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        sideShade.setLayoutParams(params);
        sideShade.setBackgroundColor(DEFAULT_SHADE_COLOR);
        sideShade.setVisibility(View.GONE);
        decorViewGroup.addView(sideShade);
    }

    /**
     * Apply the specified color tint to all system UI bars.
     *
     * @param color The color of the background tint.
     */
    public void setColor(int color) {
        setTopColor(color);
        setSideColor(color);
    }

    /**
     * Apply the specified drawable or color resource to all system UI bars.
     *
     * @param res The identifier of the resource.
     */
    public void setBackgroundResource(int res) {
        setTopBackgroundResource(res);
        setSideBackgroundResource(res);
    }

    /**
     * Apply the specified drawable to all system UI bars.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setBackgroundDrawable(Drawable drawable) {
        setTopBackgroundDrawable(drawable);
        setSideBackgroundDrawable(drawable);
    }

    /**
     * Apply the specified alpha to all system UI bars.
     *
     * @param alpha The alpha to use
     */
    public void setAlpha(float alpha) {
        setTopAlpha(alpha);
        setSideAlpha(alpha);
    }

    /**
     * Apply the specified color tint to the top system UI bar.
     *
     * @param color The color of the background tint.
     */
    public void setTopColor(int color) {
        if (statusTranslucent) {
            topShade.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the top system UI bar.
     *
     * @param res The identifier of the resource.
     */
    public void setTopBackgroundResource(int res) {
        if (statusTranslucent) {
            topShade.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the top system UI bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setTopBackgroundDrawable(Drawable drawable) {
        if (statusTranslucent) {
            topShade.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the top system UI bar.
     *
     * @param alpha The alpha to use.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setTopAlpha(float alpha) {
        if (statusTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            topShade.setAlpha(alpha);
        }
    }

    /**
     * Apply the specified color tint to the side system UI bar.
     *
     * @param color The color of the background tint.
     */
    public void setSideColor(int color) {
        if (navTranslucent) {
            sideShade.setBackgroundColor(color);
        }
    }

    /**
     * Apply the specified drawable or color resource to the side system UI bar.
     *
     * @param res The identifier of the resource.
     */
    public void setSideBackgroundResource(int res) {
        if (navTranslucent) {
            sideShade.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the side system UI bar.
     *
     * @param drawable The drawable to use as the background, or null to remove it.
     */
    public void setSideBackgroundDrawable(Drawable drawable) {
        if (navTranslucent) {
            sideShade.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Apply the specified alpha to the side system nav bar.
     *
     * @param alpha The alpha to use.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setSideAlpha(float alpha) {
        if (navTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            sideShade.setAlpha(alpha);
        }
    }

    /**
     * Is the top system UI bar shade visible?
     *
     * @return True if visible, False otherwise.
     */
    public boolean isStatusVisible() {
        return statusVisible;
    }

    /**
     * Is the side system UI bar shade visible?
     *
     * @return True if visible, False otherwise.
     */
    public boolean isNavigationVisible() {
        return navigationVisible;
    }

    public void setTopVisible(boolean visible) {
        statusVisible = visible;
        if (statusTranslucent) {
            topShade.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSideVisible(boolean visible) {
        navigationVisible = visible;
        if (navTranslucent) {
            sideShade.setVisibility(navigationVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Get the system bar configuration.
     *
     * @return The system bar configuration for the current device configuration.
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Class which describes system bar sizing and other characteristics for the current
     * device configuration.
     */
    public static class SystemBarConfig {


        // Android 标准状态栏高度
        private final int statusBarHeight;
        // ActionBar 高度需要做版本适配
        private final int actionBarHeight;
        // 是否存在Navigation
        private final boolean hasNavBar;
        // Navigation竖屏高度
        private final int navBarHeight;
        // Navigation横屏宽度
        private final int navBarHeightLandscape;
        // 水平机器最小维度长度
        private final float smallestWidthDp;

        // Status Bar 是否半透明
        private final boolean translucentStatus;
        // Nav Bar 是否半透明
        private final boolean translucentNavDefault;
        // 是否竖屏
        private final boolean portrait;


        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean translucentNavBar) {
            Resources res = activity.getResources();
            portrait = res.getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);

            // 获取STATUS的高度
            statusBarHeight = getDimenByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));

            actionBarHeight = getActionBarHeight(activity);
            navBarHeight = getNavBarHeight(activity);
            navBarHeightLandscape = getNavBarHeightLandscape(activity);
            hasNavBar = (navBarHeight > 0);

            translucentStatus = translucentStatusBar;
            translucentNavDefault = translucentNavBar;
        }


        /**
         * Should a navigation bar appear at the bottom of the screen in the current
         * device configuration? A navigation bar may appear on the right side of
         * the screen in certain configurations.
         *
         * @return True if navigation should appear at the bottom of the screen, False otherwise.
         */
        public boolean isTablet() {
            return smallestWidthDp >= 600 || portrait;
        }

        /**
         * Get the height of the system status bar.
         *
         * @return The height of the status bar (in pixels).
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the height of the action bar.
         *
         * @return The height of the action bar (in pixels).
         */
        public int getActionBarHeightValue() {
            return actionBarHeight;
        }

        /**
         * Does this device have a system navigation bar?
         * <p/>
         * A system bar must appear at the bottom or side of the screen if translucent bars need
         * to be given space on the screen. Some devices manufacturers make it so that this is
         * accomplished by virtual keys at the bottom of the screen, others rely on physical keys that
         * are mechanical and not a part of the touchscreen.
         *
         * @return True if this device uses soft key navigation, False otherwise.
         */
        public boolean hasNavBarPresent() {
            return hasNavBar;
        }

        /**
         * Get the height of the system navigation bar when it is placed vertically on the screen.
         *
         * @return The height of the navigation bar (in pixels).
         */
        public int getNavBarHeightValue() {
            return navBarHeight;
        }

        /**
         * 获取顶部偏移量
         * @param withActionBar 是否需要加上ActionBar
         * @return offset
         */
        public int getNavBarOffset(boolean withActionBar) {
            int val = 0;
            if (translucentStatus) {
                val += statusBarHeight;
            }
            if (withActionBar) {
                val += actionBarHeight;
            }
            return val;
        }

        /**
         * Get the width of the system navigation bar when it is placed horizontally on the screen.
         *
         * @return The width of the navigation bar (in pixels).
         */
        public int getNavBarWidth() {
            return navBarHeightLandscape;
        }

        public int getPaddingRight() {
            if (translucentNavDefault && !isTablet()) {
                return navBarHeightLandscape;
            } else {
                return 0;
            }
        }

        public int getPaddingBottom() {
            if (translucentNavDefault && isTablet()) {
                return navBarHeight;
            } else {
                return 0;
            }
        }

        @TargetApi(14)
        private int getNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14 /* Build.VERSION_CODES.ICE_CREAM_SANDWICH */) {
                if (hasNavBarOnScreen(context)) {
                    String key;
                    if (portrait) {
                        key = resNavHeight;
                    } else {
                        key = resNavHeightLandscape;
                    }
                    return getDimenByName(res, key);
                }
            }
            return result;
        }


        @TargetApi(14)
        private int getNavBarHeightLandscape(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14 /* Build.VERSION_CODES.ICE_CREAM_SANDWICH */) {
                if (hasNavBarOnScreen(context)) {
                    return getDimenByName(res, resNavBarFlag);
                }
            }
            return result;
        }

        @TargetApi(14)
        private int getActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }


        @TargetApi(14)
        private boolean hasNavBarOnScreen(Context context) {
            Resources res = context.getResources();
            String ident = resNavBarOverride;
            int resourceId = res.getIdentifier(ident, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                String sNavBarOverride = SystemBarTintManager.getNavOverride();
                // the override value, when set, wins over the resource value
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sNavBarOverride)) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sNavBarOverride)) {
                    hasNav = true;
                }
                return hasNav;
            } else { // Check for a permanent menu key instead
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getDimenByName(Resources res, String key) {
            int res_id = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res_id > 0 ? res.getDimensionPixelSize(res_id) : 0;
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            float widthDp = displayMetrics.widthPixels / displayMetrics.density;
            float heightDp = displayMetrics.heightPixels / displayMetrics.density;
            return Math.min(widthDp, heightDp);
        }

        private static final String resStatusHeight = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String resNavHeight = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String resNavHeightLandscape = StringDecoder.decode(new byte[]{}, new byte[]{});

        private static final String resNavBarFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

        private static final String resNavBarOverride = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
