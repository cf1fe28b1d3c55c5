/*
 * Static build constants: a fixed version code, a debug flag set to false, and three strings that
 * StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AppConstants3 {

    public static final int VERSION_CODE = 3001;
    public static final boolean DEBUG = false;
    public static final String SERVER_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
}
