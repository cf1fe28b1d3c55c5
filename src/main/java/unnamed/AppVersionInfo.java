/*
 * Reads the app's versionName from PackageManager once and derives integer major, minor and patch
 * parts by splitting it on a decoded separator. Each result is cached in a static field.
 * getFullVersion joins major and minor with another decoded separator. Because String.split takes
 * a regular expression, the separator is matched as a regex.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本号读取与解析工具
 */
public class AppVersionInfo {

    /**
     * Stays null after a failed lookup, so the next call tries again.
     */
    private static String versionName;
    /**
     * -1 means not parsed yet. It stays -1 when the name has too few parts, so the split is
     * repeated on every call. Parts are parsed with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private static int majorVersion = -1;
    private static String fullVersion;
    private static int patchVersion = -1;
    private static int minorVersion = -1;

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versions.length >= 2) {
                // Index 1 is the second part; a name with three parts gives major, minor and patch
                // from indexes 0, 1 and 2.
                minorVersion = Integer.parseInt(versions[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versions.length >= 3) {
                patchVersion = Integer.parseInt(versions[2]);
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versions.length != 0) {
                majorVersion = Integer.parseInt(versions[0]);
            }
        }
        return majorVersion;
    }

    public static String getFullVersion(Context context) {
        // Rebuilt only while null or empty. An unparsed part shows as -1 in the joined string.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Never returns null, so callers can split the result directly.
        return versionName == null ? "" : versionName;
    }


}
