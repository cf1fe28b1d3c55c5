package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

/**
 * The members of AppSdk the ad core calls (Part B holds the whole class; the two are one class at merge).
 */
public class AppSdk {

    private static AdSourceConfig sdkConfig;

    private static boolean preInitialized;

    private static boolean initialized;

    private static Application application;

    private static String processName;

    private static String deviceToken;

    private static ServerConfig serverConfig = new ServerConfig();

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

    public static String resolveAppId() {
        long start = System.currentTimeMillis();
        String identity = resolveIdentity(application);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return identity;
    }

    public static String resolveIdentity(Context context) {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        String adCode = config != null ? config.getAdCode() : null;
        if (context != null) {
            if (isDebugMode()) {
                String testChannel = ReflectionBridge.getConfigString();
                if (testChannel != null) {
                    adCode = testChannel;
                }
            }
            if (TextUtils.isEmpty(adCode)) {
                adCode = ChannelReader.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return adCode;
    }

    public static boolean isPrivacyAccepted() {
        return ConsentManager.getInstance().isEnabled();
    }

    public static void trackEvent(String event, JSONObject params) {
        if (!preInitialized && !initialized) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        EventReporter.getInstance().logEventWithData(event, params);
    }

    public static Activity getTopActivity() {
        return ActivityTracker2.getCurrentActivity();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        if (initialized) {
            BuyFunction buyFunction = ModuleManager.getModule(BuyFunction.class);
            if (buyFunction != null) {
                return buyFunction;
            }
        }
        return null;
    }

    public static int getVersionCode() {
        return 30042;
    }

    public static int getEnvironment() {
        AdSourceConfig config = sdkConfig;
        return config == null ? 1 : config.getAdType();
    }

    public static String getConfigKey() {
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            return config.getAdPackageName();
        }
        return "";
    }

    public static ServerConfig getDeviceStore() {
        return serverConfig;
    }

    public static ServerConfig putDeviceKey(String value) {
        serverConfig.setHost(value);
        return serverConfig;
    }

    public static ServerConfig putDeviceValue(String value) {
        serverConfig.setPassword(value);
        return serverConfig;
    }

    public static ServerConfig putDeviceFlag(String flag) {
        serverConfig.setUser(flag);
        return serverConfig;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getDeviceId(Context context) {
        String deviceId = getDeviceStore().getHost();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getUniqueId(context);
        }
        return deviceId;
    }

    public static boolean isMainProcess(Context context) {
        return TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }

    public static String getCurrentProcessName() {
        return getChannel(application);
    }

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils2.getProcessName(context);
        }
        return processName;
    }

    public interface DoneCallback {
        void onDone();
    }
}
