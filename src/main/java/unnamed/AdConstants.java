/*
 * Holds compile-time constants: an integer version code, a debug switch fixed to false, and three
 * config key strings built by StringDecoder when the class initializes.
 */
package unnamed;

public final class AdConstants {
    public static final int VERSION_CODE = 30042;

    public static final boolean DEBUG_ENABLED = false;

    public static final String primaryConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String tertiaryConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
