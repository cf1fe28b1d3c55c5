/*
 * Static helpers that read device, app, locale, network and screen details from Android system
 * services and java.net interfaces. Several wrap the lookup in a try block and return an empty
 * string, zero, null or a decoded default when a service is missing or throws. getAndroidId,
 * getDeviceId2, getPhoneNumber and getScreenResolution call their service without one. Two pieces
 * of static state exist: a one-time cache for the large-screen check, and an override device id
 * that can be set only while it is still empty.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoUtils {
  /**
   * Holds the first computed result; meaningful only once largeScreenChecked is true.
   */
  private static boolean cachedLargeScreen;
  private static boolean largeScreenChecked;
  /**
   * setOverrideDeviceId ignores new values while this is non-empty.
   */
  private static String overrideDeviceId;
  /**
   * Evaluated once at class load; SDK level 19 is KitKat.
   */
  public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;

  private static boolean computeLargeScreen(Context context) {
    // The low four bits of screenLayout are the size class (SCREENLAYOUT_SIZE_MASK), where 3 is
    // large and 4 extra large. Example: 0x13 masks to 3, giving true; 0x12 masks to 2, giving
    // false.
    return (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
  }

  public static String getAndroidId(Context context) {
    // A null context returns null instead of throwing.
    if (context != null) return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[0], new byte[0])); else return null;
  }

  public static String getAppVersionName(Context context) {
    String versionName;
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      e.printStackTrace();
      versionName = "";
    }
    return versionName;
  }

  public static int getAppVersionCode(Context context) {
    // Stays 0 if the package lookup fails.
    int i = 0;
    try {
      i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return i;
  }

  /**
   * Prefers the SIM country combined with the default locale's language through the decoded
   * format. It falls back to language and locale country when the SIM gives nothing or the lookup
   * throws. Both parts are lowercased.
   */
  public static String getCountryCode(Context context) {
    String str = null;
    Locale locale = Locale.getDefault();
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
      if (tm != null) {
        str = tm.getSimCountryIso();
        if ((str != null) && (!str.equals(""))) {
          str = String.format(StringDecoder.decode(new byte[0], new byte[0]), new Object[]{locale.getLanguage().toLowerCase(), str.toLowerCase()});
        }
      }
    } catch (Throwable ignored) {
    }
    // Also reached when no telephony service is returned, since str then stays null.
    if ((str == null) || (str.equals(""))) {
      str = String.format(StringDecoder.decode(new byte[0], new byte[0]), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
    }
    return str == null ? StringDecoder.decode(new byte[0], new byte[0]) : str;
  }

  public static String getCountryOrLocale(Context context) {
    String str = null;
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
      if (tm != null) {
        str = tm.getSimCountryIso();
      }
    } catch (Throwable ignored) {
    }
    // A SIM ISO code is returned as is; the locale fallback is lowercased and can itself be empty
    // when the default locale has no country.
    if ((str == null) || (str.equals(""))) {
      str = Locale.getDefault().getCountry().toLowerCase();
    }
    return str;
  }

  public static String getDeviceId2(Context context) {
    // Unlike the other telephony helpers, this has no guard: a null service result throws.
    return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDeviceId();
  }

  public static String getMacAddress() {
    String mac = null;
    try {
      InetAddress inetAddress = getLocalIpAddress();
      // Throws when no local address was found; the catch then leaves mac null.
      byte[] hardwareAddress = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < hardwareAddress.length; i++) {
        if (i != 0) {
          buffer.append(':');
        }
        // Masking with 0xFF turns the signed byte into 0..255, and the zero pad keeps two digits.
        // Example: bytes 0x0A and 0xFF give 0a and ff, joined and uppercased as 0A:FF.
        String hex = Integer.toHexString(hardwareAddress[i] & 0xFF);
        if (hex.length() == 1) {
          hex = "0" + hex;
        }
        buffer.append(hex);
      }
      mac = buffer.toString().toUpperCase();
    } catch (Exception ignored) {
    }
    return mac;
  }

  public static String getNetworkType(Context context) {
    String str = "";
    try {
      NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getActiveNetworkInfo();
      // No active network returns an empty string, as does an exception thrown before any
      // assignment.
      if (networkInfo == null) {
        return "";
      }
      // Type 1 is TYPE_WIFI and type 0 is TYPE_MOBILE; mobile subtypes are grouped by
      // TelephonyManager network type.
      if (networkInfo.getType() == 1) {
        str = StringDecoder.decode(new byte[0], new byte[0]);
      } else if (networkInfo.getType() == 0) {
        switch (networkInfo.getSubtype()) {
          // GPRS, EDGE, CDMA, 1xRTT and IDEN share one value.
          case 1:
          case 2:
          case 4:
          case 7:
          case 11:
            str = StringDecoder.decode(new byte[0], new byte[0]);
            break;
          // UMTS, the EVDO revisions, HSDPA, HSUPA, HSPA, EHRPD and HSPAP share one value.
          case 3:
          case 5:
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 14:
          case 15:
            str = StringDecoder.decode(new byte[0], new byte[0]);
            break;
          // 13 is LTE.
          case 13:
            str = StringDecoder.decode(new byte[0], new byte[0]);
            break;
          // Any unlisted subtype, including unknown (0), gets its own value.
          default:
            str = StringDecoder.decode(new byte[0], new byte[0]);
        }
      } else {
        str = StringDecoder.decode(new byte[0], new byte[0]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }

  /**
   * The context argument is not read; an unset or empty override becomes an empty string.
   */
  public static String getOverrideDeviceId(Context context) {
    String str;
    if (TextUtils.isEmpty(overrideDeviceId)) str = "";
    else str = overrideDeviceId;
    return str;
  }

  public static String getPhoneNumber(Context context) {
    // A null context gives an empty string; the TelephonyManager call itself has no try block.
    if (context != null) {
      return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getLine1Number();
    }
    return "";
  }

  public static String getScreenResolution(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getDefaultDisplay().getMetrics(metrics);
    int i = metrics.widthPixels;
    int j = metrics.heightPixels;
    // Width in pixels, the decoded separator, then height, e.g. 1080 and 1920 joined around the
    // separator.
    return i + StringDecoder.decode(new byte[0], new byte[0]) + j;
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static String getSimOperator4(Context context) {
    // This default is kept when the context is null or the lookup throws, including when no
    // telephony service is returned.
    String simOperator = StringDecoder.decode(new byte[0], new byte[0]);
    if (context != null) {
      try {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        simOperator = tm.getSimOperator();

      } catch (Throwable ignored) {
      }
    }
    return simOperator;
  }

  // Returns the first non-loopback address that passes the host address filter.
  public static InetAddress getLocalIpAddress() {
    InetAddress inetAddress = null;
    try {
      Enumeration en = NetworkInterface.getNetworkInterfaces();
      while (en.hasMoreElements()) {
        NetworkInterface intf = (NetworkInterface) en.nextElement();
        Enumeration enumIpAddr = intf.getInetAddresses();
        while (enumIpAddr.hasMoreElements()) {
          inetAddress = (InetAddress) enumIpAddr.nextElement();
          // Skips loopback addresses and any whose text contains the decoded marker; the first
          // acceptable address ends the inner loop with inetAddress still set.
          if (!inetAddress.isLoopbackAddress()
              && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[0], new byte[0])) == -1)
            break;
          // Reset so an interface whose addresses are all rejected leaves null and the outer loop
          // moves on.
          inetAddress = null;
        }
        if (inetAddress != null)
          return inetAddress;
      }
    } catch (SocketException e) {
      e.printStackTrace();
    }
    // Null when no interface yields an acceptable address or the interface list throws.
    return inetAddress;
  }

  public static boolean isLargeScreen(Context context) {
    // Only the first call computes; later calls return the cached value whatever context they
    // pass, so a later configuration change is not seen.
    if (largeScreenChecked)
      return cachedLargeScreen;

    largeScreenChecked = true;
    cachedLargeScreen = computeLargeScreen(context);
    return cachedLargeScreen;
  }

  public static boolean isNetworkConnected(Context context) {
    boolean connected = false;
    if (context != null) {
      // Only NoSuchFieldError is caught here; other runtime exceptions reach the caller.
      try {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        if (cm != null) {
          NetworkInfo networkInfo = cm.getActiveNetworkInfo();
          if ((networkInfo != null) && (networkInfo.isConnected())) {
            connected = true;
            return connected;
          }

        }

      }
      catch (NoSuchFieldError e) {
        e.printStackTrace();
      }
    }
    return connected;
  }

  public static boolean isWifiConnected(Context context) {
    boolean wifiConnected = false;
    if (context != null) {
      try {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        if (cm != null) {
          NetworkInfo networkInfo = cm.getActiveNetworkInfo();
          if ((null != networkInfo) &&
            (networkInfo.isConnected())) {
            // 1 is TYPE_WIFI; a connected mobile or other network returns false.
            boolean wifi = networkInfo.getType() == 1;
            if (wifi) {
              wifiConnected = true;
            }
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return wifiConnected;
  }

  public static void setOverrideDeviceId(String deviceId) {
    // Only the first non-empty id is kept; setting null or empty leaves the field open to a later
    // value.
    if (TextUtils.isEmpty(overrideDeviceId))
      DeviceInfoUtils.overrideDeviceId = deviceId;
  }
}
