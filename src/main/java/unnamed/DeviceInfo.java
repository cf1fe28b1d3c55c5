/*
 * Static device facts for reporting, layered on DeviceInfoUtils. initUserAgent must run first,
 * because it stores the application context that getUserAgent and isSimCardReady read. Several
 * readers catch failures and return an empty or default value instead of throwing. The settings
 * and build getters read system values directly.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.Locale;
import java.util.UUID;

/** Device facts the reporters and ad requests send: ids, user agent, locale, network, settings, system build. */
public class DeviceInfo extends DeviceInfoUtils {
    private static Context appContext;

    // the user agent is the one DeviceInfoUtils keeps (WebViewUtils sets it from its web view's settings)
    public static void initUserAgent(Context context) {
        // The context is stored before the lookup, so the later getters have a context even if the
        // lookup fails.
        appContext = context.getApplicationContext();
        try {
            // The default WebView user agent is stored through setOverrideDeviceId and read back
            // by getUserAgent.
            setOverrideDeviceId(WebSettings.getDefaultUserAgent(context));
        } catch (Exception e) {
            // If the WebView lookup throws, the JVM http.agent property is used instead.
            setOverrideDeviceId(System.getProperty("http.agent"));
        }
    }

    public static String getUserAgent() {
        // Reads the value through the inherited getOverrideDeviceId, using the stored context.
        return getOverrideDeviceId(appContext);
    }

    public static String getImei(Context context) {
        try {
            String imei = getDeviceId2(context);
            // A null id and a thrown exception both become an empty string, so callers never
            // receive null.
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** A stable id of this device: derived from its Android id. */
    public static String getUniqueId(Context context) {
        String androidId = getAndroidId(context);
        // A null or empty Android id switches to a random id that is kept in preferences.
        if (TextUtils.isEmpty(androidId)) {
            androidId = getFallbackId(context);
        }
        // This is a name-based UUID, so the same input always gives the same string; for example,
        // one Android id always maps to one fixed UUID. getBytes uses the platform charset.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }

    /**
     * The method is synchronized, so two concurrent first calls cannot create and store different
     * ids.
     */
    private static synchronized String getFallbackId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = prefs.getString("fallback_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes asynchronously, and the new id is returned at once.
            prefs.edit().putString("fallback_id", id).apply();
        }
        return id;
    }

    public static long getCurrentTime(Context context) {
        // Returns wall-clock time in milliseconds.
        return System.currentTimeMillis();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceSs() {
        return Build.SERIAL;
    }

    /** Latitude and longitude of the last known location, or null. */
    @SuppressLint("MissingPermission")
    public static double[] getLocation(Context context) {
        try {
            // Without the coarse location permission the method returns null before it touches
            // LocationManager.
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Enabled providers are tried in list order, and the first non-null last-known fix
            // wins, returned as [latitude, longitude].
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        } catch (Exception ignored) {
        }
        // Returns null when no provider has a fix or when any call throws.
        return null;
    }

    public static String getLanguage(Context context) {
        // Returns the language code of the default locale, such as en.
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemInfo() {
        // Returns the os.version system property, or an empty string when it is absent.
        return System.getProperty("os.version", "");
    }

    public static String getSystemProperty() {
        // Returns the build fingerprint string.
        return Build.FINGERPRINT;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean isAdbEnabled(Context context) {
        // A missing setting reads as 0, so only an explicit 1 counts as enabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static int isDevelopmentSettingsEnabled(Context context) {
        // Returns the raw setting value, 0 when it is missing, rather than a boolean.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }

    /** The SIM state (TelephonyManager.SIM_STATE_*) of the default SIM. */
    public static int isSimCardReady() {
        try {
            // This needs initUserAgent to have run; otherwise the null context throws and the
            // exception is caught below.
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimState();
        } catch (Exception e) {
            // Any failure reports SIM_STATE_UNKNOWN.
            return TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    public static boolean isManufacturerMatch() {
        return RomUtils2.isManufacturerMatch();
    }

    public static boolean isManufacturerMatchAlt() {
        // True if either of the two RomUtils2 checks matches.
        return RomUtils2.isManufacturerMatch() || RomUtils2.isBrandContained();
    }
}
