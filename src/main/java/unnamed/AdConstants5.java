/*
 * Holds fixed values: a boolean flag set to false, three strings built by StringDecoder when the
 * class loads, and an integer error code.
 */
package unnamed;

/**
 * Constant definitions.
 */
public final class AdConstants5 {
    public static final boolean FLAG_ENABLED = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 30042;
}
