/*
 * Holds shared compile-time flags and codes plus three preference keys, each produced at class
 * initialization by StringDecoder.decode.
 */
package unnamed;

public final class AppConstants9 {

    public static final boolean DEBUG = false;

    public static final int REQUEST_CODE = 3001;

    public static final String PREF_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
