/*
 * Holds the SDK's fixed settings: a debug switch that is off, version code 3020000, and decoded
 * strings for the base URL and the app key and IV, computed once when the class initializes.
 */
package unnamed;

/**
 * SDK常量配置类
 *
 */
public final class AppConstants4 {

    public static final boolean DEBUG_MODE = false;

    public static final int SDK_VERSION_CODE = 3020000;

    
    
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    
    public static final String APP_IV = StringDecoder.decode(new byte[]{}, new byte[]{});

}
