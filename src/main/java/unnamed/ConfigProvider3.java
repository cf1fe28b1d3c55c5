package unnamed;

/**
 * 持有应用启动时设置的模块配置（应用对象由它取得）。
 */
public class ConfigProvider3 {
    private static final ConfigProvider3 INSTANCE = new ConfigProvider3();

    private ApplicationHolder config;

    private ConfigProvider3() {
    }

    public static ConfigProvider3 getInstance() {
        return INSTANCE;
    }

    public ApplicationHolder getConfig() {
        return config;
    }

    public void setConfig(ApplicationHolder config) {
        this.config = config;
    }
}
