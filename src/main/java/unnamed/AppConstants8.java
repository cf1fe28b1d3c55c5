/*
 * Holds app-wide constants: a version code, API host, path and token key decoded at class load
 * through StringDecoder, and a debug switch fixed to false.
 */
package unnamed;

public final class AppConstants8 {

    public static final int VERSION_CODE = 3010318;
    public static final String API_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TOKEN_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final boolean DEBUG = false;
}
