/*
 * Holds the app's build-time constants as static fields. The string values come from StringDecoder
 * when the class is first initialized, and stay fixed for the life of the process. The int and
 * long values are literals or are read from BuildConfig. AppConfig builds its notification tag
 * from productId.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用构建常量：产品、渠道、目录与 SDK 配置。
 */
public final class AppConfig3 {
    /**
     * Every decode call runs during class initialization; if one throws, the class fails to
     * initialize and every later access to it fails too.
     */
    public static final String PRD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String environment = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_FOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A decoded string, separate from the int productId below; nothing ties the two together.
     */
    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SOURCE_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BASE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LANDING_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ICON_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * final fixes only the reference. The map starts empty here, is not synchronized, and its
     * entries can be changed by any code.
     */
    public static final Map<String, List<String>> EXTRA = new HashMap<>();
    public static final String VIDEO_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEMPLATE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RETRY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String METEOR_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String distinctIdPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pushSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString45 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString62 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString63 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString66 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A compile-time constant, so javac copies the value into the code that reads it; a change
     * reaches only callers that are recompiled.
     */
    public static final int productId = 0;
    /**
     * configInt1, SDK_VERSION_CODE and releaseVersionCode all read the same
     * BuildConfig.versionCode, so they are always equal.
     */
    public static final int configInt1 = BuildConfig.versionCode;
    public static final int SDK_VERSION_CODE = BuildConfig.versionCode;
    public static final int releaseVersionCode = BuildConfig.versionCode;
    public static final int configInt2 = 0;
    public static final long configLong1 = 0L;
    public static final int POLL_INTERVAL = 0;
    public static final int DURATION = 0;
}
