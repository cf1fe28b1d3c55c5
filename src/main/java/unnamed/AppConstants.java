/*
 * Holds app-wide constants: a version code, a debug switch, and three preference keys that
 * StringDecoder builds once when the class initializes.
 */
package unnamed;

public final class AppConstants {
    public static final int versionCode = 1_00_02_00;
    public static final boolean debugEnabled = false;
    public static final String prefKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
