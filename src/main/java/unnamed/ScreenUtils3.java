/*
 * Static Android helpers for screen measurement, unit conversion, window fullscreen flags, system
 * settings, locale, network and package checks. Size queries start either from the resources'
 * DisplayMetrics or from getRealScreenSize through getScreenSize. getAdjustedHeight and
 * getContentHeightInner then subtract edge or bar sizes, chosen by orientation, the SDK level and
 * the RomUtils2 checks. Device-specific branches also read Settings.Secure and Settings.Global
 * values under the decoded key fields. The only mutable shared state is cachedFeatureFlag, which
 * isFeatureSupported fills on its first call and then keeps for the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 屏幕工具类
 * 1.获取屏幕宽高
 * 2.px/dp单位转换
 * 3.获取actionBar高度...
 * 4.设置全屏,取消全屏
 */
public class ScreenUtils3 {

    // 未被使用的常量
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Setting keys decoded once at class load: secureKeyA is read by isSecureSettingEnabled,
     * secureKeyB by isSecureSettingOff, globalKeyA by isGlobalSettingOff, and globalKeyB by
     * isGlobalSettingEnabled.
     */
    private static final String secureKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Captured once from Resources.getSystem() at class load, so it follows the system display and
     * not a Context's configuration. pxToDp(float) and dipToPx use it, while the Context overloads
     * read the current metrics on each call.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null means not yet computed; after the first isFeatureSupported call it holds that result
     * for the life of the process.
     */
    private static Boolean cachedFeatureFlag = null;
    
    /**
     * 获得屏幕的高度，特定机型且全局设置开启时加上资源中声明的尺寸
     * @param context 上下文
     * @return 屏幕高度；单位：像素
     */
    public static int getRealHeight(Context context){
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        // The resource dimension is added only when RomUtils2.isManufacturerMatch() holds and the
        // global setting under globalKeyB is nonzero.
        if (RomUtils2.isManufacturerMatch() && isGlobalSettingEnabled(context)) {
            heightPixels += getResourceDimension(context);
        }
        //返回结果
        return heightPixels;
    }

    /**
     * 读取安全设置，值为0（未开启）时返回true
     */
    public static boolean isSecureSettingOff(Context context) {
        // A missing setting falls back to 0, so an unset value also counts as off and yields true.
        return Settings.Secure.getInt(context.getContentResolver(), secureKeyB, 0) == 0;
    }

    /**
     * 获取字体缩放密度
     */
    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 当没有设置全屏状态时，isNotFullscreen()返回true
     */
    public static boolean isNotFullscreen(Context context) {
        // A non-Activity context has no window whose flags could be read, so it is reported as not
        // fullscreen.
        if (!(context instanceof Activity)) {
            return true;
        }
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (((Activity) context).getWindow().getAttributes().flags & fullScreenFlag) != fullScreenFlag;
    }

    /**
     * 判断系统配置中的当前国家是否为指定国家
     */
    public static boolean isCountry(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // From API 24 the first entry of the LocaleList is the primary user locale; older levels
        // use the single configuration.locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 取屏幕尺寸的第一个值（宽度），横屏时按机型扣除相应的尺寸
     *
     * @param context 上下文
     * @param isInclude 决定横屏时采用哪一种扣除方式
     * @return 单位：像素
     */
    public static int getAdjustedHeight(Context context, boolean isInclude) {

        int[] dimensions = getScreenSize(context);
        // Index 0 of getRealScreenSize is the width, so this starts from the real width; in
        // landscape that is the long edge.
        int height = dimensions[0];

        //判断方向
        final boolean isLandscape = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;

        if (!isInclude) {

            // Without bars included, in landscape on RomUtils2.isRomTypeB() below API 26, one edge
            // size is removed per side, e.g. 2340 minus 2 × 40 gives 2260.
            if(isLandscape
                    && RomUtils2.isRomTypeB()
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //两侧各减去一次
                height -= 2 * DimensionUtils.getEdgeSize(context);
            }

        } else {

            // With bars included, the second entry of DisplayUtils.getBarSizes is removed only in
            // landscape on RomUtils2.isBrandPairB() when the secureKeyB setting is nonzero.
            if (RomUtils2.isBrandPairB() && isLandscape && !isSecureSettingOff(context)) {
                height -= DisplayUtils.getBarSizes(context)[1];
            }

        }

        return height;
    }

    /**
     * 判断当前Android系统版本是否为5.0(API 21)及以上
     */
    public static boolean isApiAtLeast21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    /**
     * 检测是否存在活动的网络连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        // The connectivity service is looked up by a decoded name. Any non-null active network
        // info counts as connected; isConnected() is not checked.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * 获得Activity的内容高度
     *
     * @param activity act
     * @return 屏幕的高度；单位：像素
     */
    public static int getContentHeight(Activity activity){
        // DisplayUtils.includesBars picks the branch in getContentHeightInner, which starts from
        // the real screen height.
        boolean hasVirtualKeyBar = DisplayUtils.includesBars(activity);
        return getContentHeightInner(activity, hasVirtualKeyBar);
    }
    
    /**
     * 按字体缩放密度将数值转为像素
     */
    public static int dpToPx(Context context, int dp) {
        // Uses scaledDensity, so the result grows with the user's font size. For example, 10 at
        // 2.75 gives 27.5 + 0.5 and truncates to 28.
        return (int) (dp * getScaledDensity(context) + 0.5);
    }
    
    /**
     * 读取全局设置，值为0（未开启）时返回true
     */
    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        // Settings.Global exists from API 17, hence the annotation. A missing value counts as 0,
        // which reads as off.
        return Settings.Global.getInt(context.getContentResolver(), globalKeyA, 0) == 0;
    }
    
    /**
     * 像素 转为 dip
     *
     * 说明：
     * 这里使用系统的density，即逻辑密度，不像scaledDensity，会因用户的设置导致变动
     *
     * @param px 像素
     * @return dip
     */
    public static int pxToDp(float px) {
        // Uses the static system density. For example, 300 px at density 3.0 gives 100 + 0.5 and
        // truncates to 100.
        return (int) (px / density + 0.5f);
    }
    
    /**
     * 获取导航栏高度
     *
     * @return 有物理菜单键或返回键时为 0
     */
    public static int getNavBarHeight(Context context) {
        // When either a permanent menu key or a back key exists, the device is taken to have no
        // on-screen bar, so 0 is returned.
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }

        int resHeight = getResourceDimension(context);
        // getResourceDimension returns -1 only when the resource id is not found, so a found
        // resource of size 0 is still returned here.
        if (resHeight >= 0) return resHeight;

        // Fallback: the real screen height minus the resource-based height, e.g. 2400 − 2280 =
        // 120.
        return getScreenSize(context)[1] - getRealHeight(context);
    }
    
    /**
     * 给定数值从 dp 到 px 的转换工具
     */
    public static int dipToPx(int dips) {
        // For example, 16 dp at density 2.625 gives 42 + 0.5 and truncates to 42.
        return (int) (dips * density + 0.5f);
    }
    
    public static int pxToDpInt(Context context, int pxValue) {
        // Inverse of dpToPx, using the same font-scaled density.
        final float scale = getScaledDensity(context);
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * 读取安全设置
     *
     * @param context
     * @return true：设置值不为0
     */
    public static boolean isSecureSettingEnabled(Context context) {
        // An unset value reads as 0, so it returns false.
        return Settings.Secure.getInt(context.getContentResolver(),
                secureKeyA, 0) != 0;
    }
    
    public static boolean isFullscreen(Activity activity) {
        // FLAG_FULLSCREEN is a single bit, so equality with it is the same as the bit being set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 对特殊手机机型进行判断
     */
    public static boolean isSpecialDevice(Context context) {
        // A false reflected flag, including any reflection failure, makes every device
        // non-special.
        if (!queryReflectedFlag()) {
            return false;
        }

        //特定机型以安全设置为准
        if (RomUtils2.isBrandPairA()) {
            // On RomUtils2.isBrandPairA() the secure setting under secureKeyA decides; other
            // devices pass once the reflected flag is set.
            return isSecureSettingEnabled(context);
        }

        return true;
    }
    
    /**
     * 判断是否有菜单键
     */
    public static boolean hasMenuKey(Context context) {
        //SDK<11,直接返回true
        if(Build.VERSION.SDK_INT < 11){
            return true;
        }
        //SDK>=14:返回hasPermanentMenuKey的结果
        if(Build.VERSION.SDK_INT >= 14){
            // Only API 14 and higher ask ViewConfiguration; levels 11 to 13 reach the final return
            // and report false.
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    public static final boolean isFeatureSupported(Context context) {
        //判断缓存中是否存在标志位，不存在则开始判断并缓存标志位
        if (cachedFeatureFlag == null) {
            //获得包名管理器，判断是否包含特有特征
            PackageManager packageManager = context.getPackageManager();
            // Both system feature names are decoded strings. The package manager of the first
            // caller's context alone decides the cached value.
            boolean hasA = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasB = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //只要满足一个标志位即返回true，否则返回false
            cachedFeatureFlag = hasA || hasB;
        }
        return cachedFeatureFlag;
    }
    
    /**
     * 判断外部存储的状态是否为指定状态
     */
    public static boolean checkExternalStorageState() {
        // Compares the decoded storage state name with Environment's current external storage
        // state.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }
    
    /**
     * 读取全局设置
     *
     * @param context 任意Context实例
     * @return true：设置值不为0
     */
    public static boolean isGlobalSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), globalKeyB, 0) != 0;
    }
    
    /**
     * 获取屏幕宽度；单位：像素
     */
    public static int getScreenWidth(Context context) {
        // Reads the resources' metrics, not the real display size, so it can differ from
        // getScreenSize(context)[0].
        return getDisplayMetrics2(context).widthPixels;
    }

    /**
     * 通过反射调用系统方法获取标志位
     *
     * @return 反射得到的结果，方法异常时返回false
     */
    private static boolean queryReflectedFlag() {
        boolean isSet = false;
        try {
            // Loads a class by decoded name and calls a no-argument declared static method on it
            // to get an instance. It then calls a no-argument declared method on that instance's
            // runtime class and casts the result to Boolean. setAccessible allows non-public
            // methods. Any Exception, including a missing class or method, a null instance or a
            // failed cast, is printed and leaves the result false.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method staticMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            staticMethod.setAccessible(true);
            Object instance = staticMethod.invoke(null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            isSet = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSet;
    }
    
    /**
     * 获取系统"操作栏"高度
     *
     * @param context
     *
     * 说明：
     * 通过TypedValue解析主题中的actionBarSize属性，并将其转换为实际高度
     */
    public static int getActionBarHeight(Context context) {

        TypedValue tv = new TypedValue();
        // resolveRefs is true, so a theme attribute that points to another resource is followed to
        // its final dimension. A theme without actionBarSize yields 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            return actionBarHeight;
        }
        return 0;

    }
    
    /**
     * 通过系统资源获得尺寸
     *
     * @param context 上下文
     * @return 资源存在时返回其像素尺寸，否则返回-1
     */
    private static int getResourceDimension(Context context) {
        // -1 separates a missing resource from a dimension that resolves to 0 pixels.
        int result = -1;

        int resId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // getIdentifier returns 0 when no resource matches the decoded name, type and package, so
        // only positive ids are read.
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }

        return result;
    }

    /**
     * dp(dip)与像素(px)的转换
     *
     * 说明：
     * DisplayMetrics类的属性density->用来设置默认的缩放
     *
     * @param context
     * @param dipValue
     * @return XX px
     */
    public static int dipToPixels(Context context, int dipValue) {
        final float scale = getDensity(context);
        // Logical density ignores the font scale. For example, 8 at density 2.0 gives 16.5 and
        // truncates to 16.
        return (int) (dipValue * scale + 0.5);
    }
    
    /**
     * 判断是否既没有物理菜单键也没有返回键
     *
     * @param context
     * @return true表示两者都没有
     */
    public static boolean hasNoHardwareKeys(Context context){
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // True only when the device has neither a permanent menu key nor a back key.
        return !(hasMenuKey || hasBackKey);
    }
    
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            // getPackageInfo signals an absent package by throwing NameNotFoundException, which is
            // caught and returns false.
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkgName, 0);
            return pi != null;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return false;
    }
    
    /**
     * 根据view获取调整后的屏幕尺寸
     */
    public static int getViewScreenHeight(View view) {
        Context context = view.getContext();
        // DisplayUtils.viewIncludesBars chooses which getAdjustedHeight branch applies, through
        // the view's context.
        boolean isIncludeBottom = DisplayUtils.viewIncludesBars(view);
        return getAdjustedHeight(context, isIncludeBottom);
    }
    
    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }
    
    /**
     * 根据Activity获取调整后的屏幕尺寸
     */
    public static int getActivityScreenHeight(Activity activity) {
        boolean isInclude = DisplayUtils.includesBars(activity);
        return getAdjustedHeight(activity, isInclude);
    }
    
    /**
     * 通过上下文,用于获得屏幕的宽高
     *
     * @param context 上下文
     * @return 返回DisplayMetrics对象
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }
    
    /**
     * 获得系统声明的尺寸
     *
     * 特定机型通过资源获取，其余通过反射获取资源id
     *
     * @param context
     * @return 获取失败时返回0
     */
    public static int getSystemDimensionSize(Context context){
        int result = 0;

        // When RomUtils2.isManufacturerMatch() holds, the dimension is looked up by decoded
        // resource name; other devices read a resource id through reflection.
        if (RomUtils2.isManufacturerMatch()) {
            int resId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (resId > 0) {
                result = context.getResources().getDimensionPixelSize(resId);
            }

        } else {

            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Instantiates the decoded class and reads a public field by decoded name. The
                // field's value is turned into text and parsed as a resource id. Any failure, such
                // as a missing class or field or a non-numeric value, is printed and leaves 0.
                Object object = clazz.newInstance();
                //通过反射获取资源id
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int heightStr = Integer.parseInt(field.get(object).toString());
                if (heightStr > 0) {
                    result = context.getResources().getDimensionPixelSize(heightStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }
    
    /**
     * 获得屏幕的真实宽高
     *
     * 说明：
     * 1)先取DisplayMetrics的宽高
     * 2)再尝试通过反射获取宽高
     * 3)SDK>=17时通过getRealSize获取
     *
     * @param context
     */
    private static int[] getRealScreenSize(Context context) {

        int[] size = new int[2];
        int screenWidth, screenHeight;

        //获取窗口管理器和窗口显示器和DisplayMetrics类对象metrics
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Three stages, each overwriting the previous one: the display metrics, then two
        // reflective getters, then the real size on API 17+. If the second getter throws, the
        // width is already updated while the height keeps the metrics value.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        try {
            screenWidth = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            screenHeight = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point realSize = new Point();
                // realSize is copied into the results only after both getRealSize and the
                // reflective call with the same Point return; if either throws, the earlier values
                // stay.
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            } catch (Exception e) {
            }
        }

        size[0] = screenWidth;
        size[1] = screenHeight;

        return size;
    }
    
    /**
     * 设置全屏flag和布局不受限制flag
     */
    public static void setFullscreen(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen decorations, and
        // FLAG_FULLSCREEN hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    /**
     * 返回当前屏幕的逻辑密度 (logical density)
     *
     * @param context 上下文
     * @return
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreen(Activity activity) {
        Window window = activity.getWindow();
        // Clears the same two flags that setFullscreen adds, returning the window to normal
        // layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    
    private static int getContentHeightInner(Context context, boolean isInclude) {

        int[] dimensions = getScreenSize(context);
        // Index 1 of getRealScreenSize is the real height, including any bars it reports.
        int height = dimensions[1];

        //判断横竖屏
        final boolean isPortrait = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;

        /*
         * 如果未包含，且为特定机型，且为竖屏
         * 则从屏幕高度中减去两倍的尺寸
         */
        if(!isInclude
                && isPortrait
                && RomUtils2.isRomTypeB()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            height -= 2 * DimensionUtils.getEdgeSize(context);
            return height;
        }

        return height;
    }
    
    /**
     * 像素 转为 dip
     *
     * 说明：
     * 这里使用getDensity(context)，即逻辑密度，不像scaledDensity，会因用户的设置导致变动
     *
     * @param px 像素
     * @return dip
     */
    public static int pxToDp(Context context, int px) {
        // For example, 90 px at density 3.0 gives 30 + 0.5 and truncates to 30.
        return (int) (px / getDensity(context) + 0.5);
    }
    
    public static String getLocaleString(Context context) {
        Locale locale;
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // Joins the primary locale's language and country with a decoded separator.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }
    
    /**
     * 根据view获取内容高度
     */
    public static int getViewContentHeight(View view){

        Context context = view.getContext();

        // Uses the view's context and DisplayUtils.viewIncludesBars, the view counterpart of
        // getContentHeight.
        boolean isIncludeBottom = DisplayUtils.viewIncludesBars(view);
        return getContentHeightInner(context, isIncludeBottom);

    }
}
