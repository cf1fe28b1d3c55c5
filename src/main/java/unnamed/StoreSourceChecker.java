/*
 * Every check reads the installer package name from PackageManager again. A null context, a null
 * result or any exception becomes an empty string. Each store test compares that name for exact
 * equality with one hidden constant, and an empty name never matches. isFromOtherSource is true
 * only when a non-empty installer matches none of the four constants. isTrustedEnvironment is the
 * primary-store test alone.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Tells where the app was installed from: the installer's package name against the stores the app knows.
 */
public final class StoreSourceChecker {

    private static final String PRIMARY_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ALTERNATE_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CANDIDATE_STORE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TEST_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private StoreSourceChecker() {
    }

    /**
     * Never returns null, so callers can compare the result with equals directly.
     */
    public static String resolveInstallerName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Any exception from the lookup is swallowed and reported as an empty string.
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    public static String resolveDeviceVariant() {
        // Returns the device manufacturer; the installer plays no part here.
        return Build.MANUFACTURER;
    }

    private static boolean isFrom(Context context, String store) {
        String installer = resolveInstallerName(context);
        // The match is exact and case-sensitive.
        return !TextUtils.isEmpty(installer) && installer.equals(store);
    }

    public static boolean isFromPrimaryStore(Context context) {
        return isFrom(context, PRIMARY_STORE);
    }

    public static boolean isFromAlternateStore(Context context) {
        return isFrom(context, ALTERNATE_STORE);
    }

    public static boolean isFromCandidate(Context context) {
        return isFrom(context, CANDIDATE_STORE);
    }

    public static boolean isFromTestSource(Context context) {
        return isFrom(context, TEST_SOURCE);
    }

    public static boolean isFromUnknownSource(Context context) {
        return TextUtils.isEmpty(resolveInstallerName(context));
    }

    public static boolean isFromOtherSource(Context context) {
        // Reads the installer up to five times. For example, a non-empty installer that matches
        // none of the four stores gives true.
        return !isFromUnknownSource(context) && !isFromPrimaryStore(context) && !isFromAlternateStore(context)
                && !isFromCandidate(context) && !isFromTestSource(context);
    }

    public static boolean isTrustedEnvironment(Context context) {
        return isFromPrimaryStore(context);
    }
}
