/*
 * An eagerly created process-wide singleton holding one fixed key/value config and one shared,
 * mutable UserInfo.
 */
package unnamed;

/**
 * 应用的内容位配置：资讯频道请求所用内容位的键与值
 */
public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    /**
     * Both strings are decoded once at construction, so the config object never changes
     * afterwards.
     */
    private final KeyValue config = new KeyValue(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public KeyValue getConfig() {
        return config;
    }

    private final UserInfo userInfo = new UserInfo();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** 快手短剧内容页的用户配置：内容页以它的 userId 打开。 */
    public static class UserInfo {
        /**
         * Defaults to 0 until a caller sets it, and the value is shared by every reader of the
         * singleton.
         */
        public long userId;
    }
}
