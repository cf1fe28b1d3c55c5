package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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
    private static String userAgent;
    private static Context appContext;

    public static void initUserAgent(Context context) {
        appContext = context.getApplicationContext();
        if (userAgent != null) {
            return;
        }
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
    }

    public static String getUserAgent() {
        return userAgent != null ? userAgent : System.getProperty("http.agent", "");
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        try {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            return imei != null ? imei : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** A stable id of this device: derived from its Android id. */
    public static String getUniqueId(Context context) {
        String androidId = getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.ANDROID_ID + Build.FINGERPRINT;
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }

    public static long getCurrentTime(Context context) {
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
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemInfo() {
        return System.getProperty("os.version", "");
    }

    public static String getSystemProperty() {
        return Build.FINGERPRINT;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static int isDevelopmentSettingsEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
    }

    /** The SIM state (TelephonyManager.SIM_STATE_*) of the default SIM. */
    public static int isSimCardReady() {
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimState();
        } catch (Exception e) {
            return TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    public static boolean isManufacturerMatch() {
        return RomUtils2.isManufacturerMatch();
    }

    public static boolean isManufacturerMatchAlt() {
        return RomUtils2.isManufacturerMatch() || RomUtils2.isBrandContained();
    }
}
