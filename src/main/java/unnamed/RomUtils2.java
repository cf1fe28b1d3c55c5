/*
 * Identifies the device's vendor ROM and its version from Build fields and two system properties,
 * and checks one per-app permission state. At class load it reads the two properties once. Before
 * API 26 it reads them from a properties file under the system root, and otherwise through a
 * reflected static getter. It lowercases them and keeps them in static fields that the ROM and
 * version checks compare against. Brand, manufacturer and model checks read Build values directly,
 * while the version checks parse a number from the second property and combine it with a board or
 * marker test.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({ "PrivateApi" })
public class RomUtils2
{
    private static final String romKeyOne;
    private static final String romKeyTwo;
    private static final String romKeyThree;
    private static final String versionMarker;
    private static final String modelMarker;
    private static final String modelFragment;
    private static final String brandFragment;
    private static final String[] knownBoards;
    // Set once isLargeScreenCached has computed a result; from then on largeScreenCached is
    // returned whatever Context is passed.
    private static boolean largeScreenChecked;
    private static boolean largeScreenCached;
    private static final String deviceBrand;
    // Lowercased value of the first property read at load, or null if neither the file nor the
    // reflected getter yields it, in which case every equality check below returns false.
    private static String romProperty;
    // Lowercased second property, read the same way; the version checks parse a number out of it
    // and treat null or empty as no version at all.
    private static String buildVersionDesc;
    
    static {
        romKeyOne = StringDecoder.decode(new byte[] {}, new byte[] {});
        romKeyTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
        romKeyThree = StringDecoder.decode(new byte[] {}, new byte[] {});
        versionMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
        modelMarker = StringDecoder.decode(new byte[] {}, new byte[] {});
        modelFragment = StringDecoder.decode(new byte[] {}, new byte[] {});
        brandFragment = StringDecoder.decode(new byte[] {}, new byte[] {});
        knownBoards = new String[0];
        RomUtils2.largeScreenChecked = false;
        RomUtils2.largeScreenCached = false;
        // Lowercased once here so the brand checks can use plain contains without any case
        // handling.
        deviceBrand = Build.BRAND.toLowerCase();
        RomUtils2.romProperty = null;
        RomUtils2.buildVersionDesc = null;
        try {
            final Properties properties = new Properties();
            // The file is read only before API 26; on later releases properties stays empty and
            // every lookup falls through to the reflected getter in getSystemProperty.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[] {}, new byte[] {})));
                    properties.load(inputStream);
                }
                catch (Exception e) {
                    // A missing or unreadable file is only logged; loading goes on, since the
                    // reflected getter still serves as a fallback for each key.
                    Logger2.log(StringDecoder.decode(new byte[] {}, new byte[] {}), e, StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                finally {
                    NumberUtils.closeQuietly(inputStream);
                }
            }
            try {
                final Class<?> forName = Class.forName(StringDecoder.decode(new byte[] { 89, 92, 92, 65, 91, 90, 85, 30, 87, 75, 28, 107, 74, 71, 71, 84, 93, 104, 74, 93, 72, 86, 70, 71, 88, 85, 75 }, new byte[] {}));
                // The getter is looked up with a single String parameter and is later invoked with
                // a null receiver, so it must be static.
                final Method declaredMethod = forName.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);
                RomUtils2.romProperty = getSystemProperty(properties, declaredMethod, StringDecoder.decode(new byte[] { 74, 93, 22, 94, 93, 70, 88, 30, 77, 81, 28, 78, 86, 70, 64, 88, 95, 86, 22, 92, 89, 94, 81 }, new byte[] {}));
                RomUtils2.buildVersionDesc = getSystemProperty(properties, declaredMethod, StringDecoder.decode(new byte[] { 74, 93, 22, 81, 65, 90, 93, 84, 22, 92, 91, 75, 67, 88, 82, 72, 30, 81, 92 }, new byte[] {}));
            }
            catch (Exception e2) {
                // If the class or method can't be resolved, both fields stay null and the ROM
                // checks report false instead of class loading failing.
                Logger2.log(StringDecoder.decode(new byte[] {}, new byte[] {}), e2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        catch (Throwable t) {
            // Anything else escaping the block is rethrown unchecked, which makes initialization
            // of this class fail with ExceptionInInitializerError.
            throw sneakyRethrow(t);
        }
    }
    
    public static boolean isRomTypeA() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(RomUtils2.romProperty);
    }
    
    public static boolean hasBuildVersionDesc() {
        // Tests romProperty, not buildVersionDesc: true whenever the first property was found with
        // a non-empty value.
        return !TextUtils.isEmpty((CharSequence)RomUtils2.romProperty);
    }
    
    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    public static boolean isBrandContained() {
        return RomUtils2.deviceBrand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    public static boolean isRomTypeB() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(RomUtils2.romProperty);
    }
    
    public static boolean hasSuspiciousFlags(final Context context) {
        // From API 19 the answer comes from the app-op check; older releases fall back to testing
        // bit 0x8000000 of the application's flags.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        }
        try {
            // True only when that bit is set; any exception while reading the flags yields false.
            return (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    public static boolean isModelFragmentMatch() {
        // A null model gives false; otherwise the lowercased model is searched for the fragment as
        // a substring.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(RomUtils2.modelFragment);
    }
    
    public static boolean isRomTypeC() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(RomUtils2.romProperty);
    }
    
    @TargetApi(19)
    private static boolean checkAppOp(final Context context, final int n) {
        if (Build.VERSION.SDK_INT >= 19) {
            final AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                // Reflectively calls an AppOpsManager method taking an op code, a uid and a
                // package name; a result of 0, AppOpsManager.MODE_ALLOWED, means allowed.
                // Binder.getCallingUid returns this process's own uid when not serving an IPC
                // call. Any reflection failure is printed and counted as not allowed.
                if (((int)appOpsManager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, n, Binder.getCallingUid(), context.getPackageName())) == 0) {
                    return true;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }
    
    public static boolean hasBuildVersionMarker() {
        // Needs a non-empty second property that contains versionMarker; the emptiness test also
        // guards contains against null.
        return !TextUtils.isEmpty((CharSequence)RomUtils2.buildVersionDesc) && RomUtils2.buildVersionDesc.contains(RomUtils2.versionMarker);
    }
    
    public static boolean isRomTypeD() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(RomUtils2.romProperty);
    }
    
    public static boolean isBrandFragmentMatch() {
        return RomUtils2.deviceBrand.contains(RomUtils2.brandFragment);
    }
    
    public static boolean isModelMatch() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(RomUtils2.modelMarker);
    }
    
    public static boolean isRomTypeE() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(RomUtils2.romProperty);
    }
    
    public static boolean isBrandPairA() {
        final String deviceBrand = RomUtils2.deviceBrand;
        return deviceBrand.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || deviceBrand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    public static boolean isBrandPairB() {
        final String deviceBrand = RomUtils2.deviceBrand;
        return deviceBrand.contains(StringDecoder.decode(new byte[] {}, new byte[] {})) || deviceBrand.contains(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    public static boolean isKnownBoardDevice() {
        // With knownBoards empty, boardInList always returns false, so the result rests entirely
        // on hasBuildVersionMarker.
        return boardInList(RomUtils2.knownBoards) || hasBuildVersionMarker();
    }
    
    @Nullable
    private static String getSystemProperty(final Properties properties, final Method method, String property) {
        // A value from the loaded file wins; the reflected getter is consulted only when the file
        // had no entry for the key.
        String name = properties.getProperty(property);
        if (name == null) {
            try {
                // Invoked on null as a static call; a null result or any exception leaves name
                // null.
                property = (String)method.invoke(null, property);
                if (property != null) {
                    name = property;
                }
            }
            catch (Exception ex) {}
        }
        if (name != null) {
            // Lowercased so callers can compare against fixed lowercase values; null passes
            // through unchanged.
            return name.toLowerCase();
        }
        return name;
    }
    
    public static boolean isVersionBelowThreshold() {
        // Starts true and is cleared only by a parsed version below the threshold, so a missing
        // property, a failed match or a version without exactly three parts leaves it true.
        boolean b = true;
        if (RomUtils2.buildVersionDesc != null && !RomUtils2.buildVersionDesc.equals("")) {
            final Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(RomUtils2.buildVersionDesc);
            if (matcher.find()) {
                final String group = matcher.group();
                if (group != null && !group.equals("")) {
                    final String[] split = group.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Only a three-part version below 5.2.4 clears the flag
                    if (split.length == 3) {
                        // Example: parts 5, 1, 9 give 5 == 5 and 1 < 2, clearing the flag; parts
                        // 5, 2, 4 pass neither test and keep it; a first part of 4 clears it at
                        // once. Non-numeric parts make parseInt throw NumberFormatException to the
                        // caller.
                        if (Integer.parseInt(split[0]) < 5) {
                            b = false;
                        }
                        else if (Integer.parseInt(split[0]) == 5) {
                            if (Integer.parseInt(split[1]) < 2 || (Integer.parseInt(split[1]) == 2 && Integer.parseInt(split[2]) < 4)) {
                                b = false;
                            }
                        }
                    }
                }
            }
        }
        // The flag survives only when isKnownBoardDevice also holds.
        if (!isKnownBoardDevice() || !b) {
            b = false;
        }
        return b;
    }
    
    private static boolean isLargeScreen(final Context context) {
        // Masks the size bits of screenLayout; 3 and 4 are SCREENLAYOUT_SIZE_LARGE and
        // SCREENLAYOUT_SIZE_XLARGE, so small, normal and undefined sizes give false.
        return (context.getResources().getConfiguration().screenLayout & 0xF) >= 3;
    }
    
    private static boolean boardInList(final String[] array) {
        final String board = Build.BOARD;
        // A null board gives false before equals is reached; matching is exact and case-sensitive.
        if (board == null) {
            return false;
        }
        for (int length = array.length, i = 0; i < length; ++i) {
            if (board.equals(array[i])) {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isVersionBelowEight() {
        // Starts false and is set only when the first version part is below 8, so 7 sets it while
        // 8 or 10 don't; as above, the result also needs isKnownBoardDevice.
        boolean b = false;
        if (RomUtils2.buildVersionDesc != null && !RomUtils2.buildVersionDesc.equals("")) {
            final Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[] {}, new byte[] {})).matcher(RomUtils2.buildVersionDesc);
            if (matcher.find()) {
                final String group = matcher.group();
                if (group != null && !group.equals("")) {
                    final String[] split = group.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (split.length >= 1 && Integer.parseInt(split[0]) < 8) {
                        b = true;
                    }
                }
            }
        }
        if (!isKnownBoardDevice() || !b) {
            b = false;
        }
        return b;
    }
    
    public static boolean isLargeScreenCached(final Context context) {
        // Only the first call computes and stores; later calls return the stored value even after
        // a configuration change or with another Context.
        if (RomUtils2.largeScreenChecked) {
            return RomUtils2.largeScreenCached;
        }
        RomUtils2.largeScreenCached = isLargeScreen(context);
        RomUtils2.largeScreenChecked = true;
        return RomUtils2.largeScreenCached;
    }
    
    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyRethrow(t) so the
        // compiler sees the path end. The cast to T is erased at runtime, so the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
