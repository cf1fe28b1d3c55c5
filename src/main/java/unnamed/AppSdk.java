package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The members of AppSdk the ad core calls (Part B holds the whole class; the two are one class at merge).
 */
public class AppSdk {

    private static AdSourceConfig sdkConfig;

    private static boolean preInitialized;

    private static boolean initialized;

    private static Application application;

    public static Application getAppContext() {
        Application app = application;
        if (app == null) {
            return Utils.getApp();
        }
        return app;
    }

    public static AdSourceConfig getConfig() {
        return sdkConfig;
    }

    public static void setConfig(AdSourceConfig config) {
        sdkConfig = config;
    }

    public static boolean isDebugMode() {
        AdSourceConfig config = sdkConfig;
        return config != null && config.isDebugMode();
    }

    /** 已开始初始化、尚未完成 */
    public static boolean isInitializing() {
        return preInitialized && !initialized;
    }

    public static String getConfigAppId() {
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            return config.getAdTitle();
        }
        return "";
    }
}
