/*
 * Holds compile-time settings: a debug flag set to false, three strings decoded once at class
 * initialization, and a fixed request code.
 */
package unnamed;

public final class AdConfig4 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;
}
