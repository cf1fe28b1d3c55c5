/*
 * Static helpers that read device, locale, time zone, network, screen and SIM details through
 * Android system services looked up by decoded names. A few helpers also write: clipboard text, a
 * view's height, and a permission request. Many lookups swallow their failures and return a
 * default such as an empty string, null, false or a locale-based fallback. Static fields cache
 * results across calls: a reflected dimension size (-1 until resolved) and the telephony device
 * id. getDeviceId() without arguments persists a random id through PrefsStore, while
 * getDeviceId(Context) reads the telephony id. getNetworkType and isUnsafeEnvironment delegate to
 * EnvironmentChecker.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class DeviceUtils {

    /**
     * Codes for getNetworkType, which returns only 1 (normal device), 2 (emulator) or 3 (rooted).
     */
    public final static int NETWORK_TYPE_1 = 1;
    public final static int NETWORK_TYPE_2 = 2;
    public final static int NETWORK_TYPE_3 = 3;
    public final static int NETWORK_TYPE_4 = 4;
    public final static int NETWORK_TYPE_5 = 5;
    public final static int NETWORK_TYPE_6 = 6;

    /**
     * -1 means not yet resolved. A failed lookup leaves it at -1, so getReflectedDimensionSize
     * tries again on the next call.
     */
    private static int cachedDimensionSize = -1;

    /**
     * Cached by getDeviceId(Context). It stays null until a read made with the permission granted
     * succeeds, so earlier calls keep retrying.
     */
    private static String deviceId;

    private static String cachedInfo = "";

    /**
     * The constructor throws, so the class cannot be instantiated, even reflectively.
     */
    private DeviceUtils() {
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Использовать по возможности для получения контекста.
     *
     * @see ModuleRegistry
     */
    public static Context getContext() {

        // Times the module lookup and prints the duration only when it exceeds the threshold
        // below.
        final long startTime = System.currentTimeMillis();

        // The context comes from the ContentLoaderFactory module obtained through ModuleRegistry.
        final Context result = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934361L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Возвращает сохранённый идентификатор; при первом вызове создаёт случайный из 16 символов.
     */
    public static String getDeviceId() {

        final long startTime = System.currentTimeMillis();

        // The id is kept in a named PrefsStore so it survives process restarts. getContext() is
        // resolved again on every call.
        final PrefsStore scopeStore = new PrefsStore(getContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final String currentScope = scopeStore.getString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final String result;

        // A missing or empty stored value triggers generation. A random UUID string has a decoded
        // substring removed, is cut to its first 16 characters, and is saved before being
        // returned.
        if (TextUtils.isEmpty(currentScope)) {

            final String newScope = UUID.randomUUID().toString()
                    .replace(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "")
                    .substring(0, 16);

            result = newScope;

            scopeStore.saveString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), result);

        } else {

            // An existing stored id is returned unchanged and never rewritten.
            result = currentScope;

        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934361L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Starts from a decoded default and replaces it with the SIM operator code. A null context, or
     * any failure such as a missing service, keeps the default.
     */
    public static String getSimOperator3(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return simOperator;
    }

    public static String getDeviceId(Context context) {
        // On API 29 and above, or when ConsentManager is enabled, an empty string is returned
        // before the cache is consulted.
        if (Build.VERSION.SDK_INT >= 29 || ConsentManager.getInstance().isEnabled()) {
            return "";
        }
        if (deviceId != null) {
            return deviceId;
        }

        TelephonyManager tm = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The id is read only when the service exists and the decoded permission is granted.
        // Otherwise the cached value, possibly null, is returned and nothing new is stored.
        if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    public static void applyReflectedDimensionHeight(Context context, View view) {
        // From KitKat on, sets the view's height to the reflected dimension. If that lookup
        // failed, the height becomes -1, which is ViewGroup.LayoutParams.MATCH_PARENT. Views
        // without layout params are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int height = getReflectedDimensionSize(context);
            if (params != null) {
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // The result is true only when an active network exists and reports connected. Only
        // NoSuchFieldError is caught, so other exceptions from the lookup reach the caller.
        boolean isAvailable = false;
        if (context != null) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        isAvailable = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isAvailable;
    }

    public static String getLocale(Context context) {
        // Combines the default locale's language with the SIM country ISO, both lower-cased,
        // through a decoded format string.
        Locale locale = Locale.getDefault();
        String locale_str = null;

        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                locale_str = tm.getSimCountryIso();
                if (locale_str != null && !locale_str.equals("")) {
                    locale_str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale_str.toLowerCase());
                }
            }
        } catch (Throwable ignored) {

        }

        // Falls back to the default locale's own country when the SIM gives none or the telephony
        // lookup throws.
        if (locale_str == null || locale_str.equals("")) {
            locale_str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        return locale_str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : locale_str;
    }

    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Short, non-daylight display name of the default time zone, rendered for the default
        // locale.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 通过反射读取资源ID，并缓存其对应的尺寸
     */
    public static int getReflectedDimensionSize(Context context) {
        // Once a size has been resolved, it is returned without repeating the reflection.
        if (cachedDimensionSize != -1)
            return cachedDimensionSize;
        try {
            // Gets a resource id by instantiating a class named by a decoded string and reading
            // one of its public fields, then converts that id to pixels. Any failure is printed
            // and leaves the previous value.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The field value is parsed through toString, so it must print as a plain integer or
            // the catch below takes over.
            int x = Integer.parseInt(field.get(obj).toString());
            cachedDimensionSize = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedDimensionSize;
    }

    public static String getChannel(Context context) {
        // The context argument is ignored; the channel comes from the main module provider.
        return ComponentManager.Companion.getInstance().getMainModuleProvider().getChannel();
    }

    public static String getTimeZoneId() {
        // Zone ID of the default time zone, unlike the display name returned by getTimeZoneName.
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    public static String getNetworkTypeName(Context context) {
        String type = "";

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();

            // With no active network, an empty string is returned before any type is chosen.
            if (info == null)
                return "";

            // Wifi gets one decoded label. Mobile is split by subtype into three groups below. Any
            // other connection type gets a fourth label.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                switch (subType) {
                    // GPRS, EDGE, CDMA, 1xRTT and iDEN share one label, and UMTS, EVDO 0/A and the
                    // HSPA family share another. Every other mobile subtype, including LTE and
                    // unknown, takes the default.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // A failed service lookup or other exception is printed and leaves the empty string.
            e.printStackTrace();
        }

        return type;
    }

    public static String getSimCountryCode(Context context) {
        String locale_str = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // A null ISO result throws here, inside the try, and then falls through to the
                // locale country below.
                locale_str = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {
        }

        if (locale_str == null || locale_str.equals("")) {
            // Falls back to the default locale's country, lower-cased, which may itself be empty.
            locale_str = Locale.getDefault().getCountry().toLowerCase();
        }
        return locale_str;
    }

    /**
     * 按资源名查找尺寸，找不到时返回0
     */
    public static int getDimenPixelSize(Context context) {
        // Looks up a resource id from a decoded name, type and package; 0 means no such resource.
        int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        int dimensionSize = 0;
        if (id != 0) {
            // Only when the first lookup found something does a second identifier lookup run, and
            // its id is converted to pixels.
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            dimensionSize = context.getResources().getDimensionPixelSize(resourceId);
        }
        return dimensionSize;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }

        // Below Android M, permissions are granted at install, so nothing is done. From M on, an
        // ungranted decoded permission triggers a request with code 0, whose result arrives in the
        // activity's onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    /**
     * 获取屏幕的宽高字符串
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();
        // Fills the metrics from the default display. For example, 1080 by 2340 returns 1080, then
        // the decoded separator, then 2340.
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    /**
     * 通过反射调用静态方法取值，失败时返回默认值
     *
     * @param def 默认值
     * @return String
     */
    public static String invokeReflectedGetter(String key, String def) {
        try {
            // Loads a class and a static method taking two Strings, both named by decoded strings,
            // and calls it with key and def. A missing class or method, or any invocation failure,
            // returns def instead.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            return (String) method.invoke(clazz, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 获取粘贴板上的文字
     */
    public static CharSequence getClipboardText(Context mContext) {
        CharSequence text = null;
        try {

            ClipboardManager clipboardManager = (ClipboardManager) mContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns null when the lookup throws or the clipboard holds no text.
            text = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Width in pixels of the default display, from the window manager of the given context.
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 复制文字到粘贴板上
     */
    public static void copyToClipboard(Context mContext, String copyText) {

        // Unlike getClipboardText, this has no try, so a failed service lookup throws to the
        // caller.
        ClipboardManager cm = (ClipboardManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 将文本内容放到系统剪贴板里。
        cm.setText(copyText);
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                            .getActiveNetworkInfo();
                    // True only for an active, connected network of wifi type; a connected mobile
                    // network gives false.
                    if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()
                            && mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) { // 判断是否是wifi
                        isWifiConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isWifiConnected;
    }

    public static int getNetworkType() {
        // Emulator is checked before root, so a rooted emulator reports NETWORK_TYPE_2.
        if (EnvironmentChecker.isEmulator()) {
            return NETWORK_TYPE_2;
        }
        if (EnvironmentChecker.isRooted()) {
            return NETWORK_TYPE_3;
        }
        return NETWORK_TYPE_1;
    }

    public static boolean isUnsafeEnvironment() {
        // Stops at the first positive check, in this order: debugger, hook framework, VPN, root,
        // proxy, debuggable build, emulator.
        return EnvironmentChecker.isDebuggerAttached() || EnvironmentChecker.isHookFrameworkPresent() || EnvironmentChecker.isVpnUsed() ||
                EnvironmentChecker.isRooted() || EnvironmentChecker.isProxyUsed() || EnvironmentChecker.isDebuggable() ||
                EnvironmentChecker.isEmulator();
    }


}
