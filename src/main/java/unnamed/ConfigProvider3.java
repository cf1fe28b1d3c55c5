/*
 * An eager singleton holding the Config set at app start, from which other code reads the
 * Application. getConfig returns null until setConfig has run, so callers depend on that order.
 */
package unnamed;

import android.app.Application;

/**
 * 持有应用启动时设置的配置，应用对象由它取得。
 */
public class ConfigProvider3 {
    private static final ConfigProvider3 INSTANCE = new ConfigProvider3();

    private Config config;

    private ConfigProvider3() {
    }

    public static ConfigProvider3 getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        // There is no synchronization here; the last call wins.
        this.config = config;
    }

    /**
     * 启动配置。
     */
    public static class Config {
        private final Application application;

        public Config(Application application) {
            this.application = application;
        }

        public Application getApplicationContext() {
            return application;
        }

        /**
         * The directory name is the package name; for example, an app with package a.b gets the
         * directory name a.b.
         */
        public String getDirectoryName() {
            return application.getPackageName();
        }
    }
}
