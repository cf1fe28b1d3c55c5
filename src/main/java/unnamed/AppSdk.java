package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The members of AppSdk the ad core calls (Part B holds the whole class; the two are one class at merge).
 */
public class AppSdk {

    private static ResultListener resultListener;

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

    /** 穿山甲广告 SDK 在包里 */
    public static boolean hasPrimarySdk() {
        return hasClass(com.bytedance.sdk.openadsdk.TTAdSdk.class.getName());
    }

    /** 快手广告 SDK 在包里 */
    public static boolean hasSecondarySdk() {
        return hasClass(com.kwad.sdk.api.KsAdSDK.class.getName());
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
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

    public static String getAppKey() {
        String appKey;
        AdSourceConfig config = sdkConfig;
        if (config != null && !config.isPopupDisabled()) {
            appKey = StringDecoder.decode(new byte[] {}, new byte[] {});
            return appKey;
        }
        appKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        return appKey;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static JSONObject getDeviceParams() {
        JSONObject deviceInfo = new JSONObject();
        try {
            String macAddress = DeviceInfo.getUniqueId(application);
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdkConfig.getAdTitle());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), !TextUtils.isEmpty(macAddress) ? StringCipher.encrypt(macAddress) : "");
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), !TextUtils.isEmpty(macAddress) ? Convert.hash(macAddress) : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return deviceInfo;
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

    public static boolean isPreInitialized() {
        boolean __r = preInitialized;
        return __r;
    }

    @MainThread
    public static void initialize(Application app, AdSourceConfig config) {
        application = app;
        if (!shouldInit(app)) {
            return;
        }
        sdkConfig = config;
        Logger.setEnabled(config.isDebugMode());
        TrackerHolder.init(app);
        AdPolicy.getInstance().loadFromStorage();
        if (!EnvironmentChecks.StatusChecks.isSecondaryStatusAllowed()) {
            DeviceInfo.initUserAgent(application);
        }
        if (!initialized) {
            preInitialized = true;
            initBasics();
        }
        AdReporter2.reportPrivacy(ConsentManager.getInstance().isEnabled());
        if (isMainProcess(application)) {
            if (config.isAdEnabled() && !EnvironmentChecks.StatusChecks.isStatusOk()) {
                startPushService();
            }
            loadUserInfo();
        }
    }

    private static void initBasics() {
        Utils.init(application);
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleManager.initModules(application);
        LogConfigE[] logConfigs = sdkConfig.getLogConfigs();
        if (logConfigs == null) {
            LogConfigE[] defaultConfigs = ReflectionBridge.getLogConfigs();
            LogFilter.getInstance().disableTags(defaultConfigs);
        } else {
            LogFilter.getInstance().disableTags(logConfigs);
        }
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            ActivityTracker2 activityTracker = new ActivityTracker2(sdkConfig);
            application.registerActivityLifecycleCallbacks(activityTracker);
            application.registerActivityLifecycleCallbacks(ActivityStackMonitor.getInstance());
            AppStateMonitor.getInstance().init(application);
        }
        StatsTracker.getInstance(application).reportDeviceInfo();
        if (mainProcess) {
            AdSourceConfig config = sdkConfig;
            if (config != null && config.isAutoRefresh()) {
                application.registerActivityLifecycleCallbacks(new AppLifecycleTracker());
                DeviceReport.reportAppInfo();
                DeviceReport.reportDeviceInfo();
            }
        }
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            DebugSwitch.debug = config.isDebugMode();
        }
        ExceptionHandler.install(application);
        new InitTask().execute();
        AdConfigManager.getInstance().preload();
        GlobalOptions.setOption(sdkConfig.getGlobalOption());
    }

    private static boolean shouldInit(Application app) {
        boolean z = true;
        try {
            String channel = getCurrentProcessName();
            if (channel != null) {
                String replaceAll = channel.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).contains(replaceAll)) {
                    z = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    public static void startPushService() {
        if (!sdkConfig.isAdEnabled()) {
            IllegalStateException __r = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            throw __r;
        }
        OaidFetcher.getInstance(application).fetchOaid(application, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static ResultListener getSessionConfig() {
        ResultListener __r = resultListener;
        return __r;
    }

    private static void loadUserInfo() {
        if (ConsentManager.getInstance().isEnabled()) {
            return;
        }
        ModuleManager.getModule(UserService.class).refreshUser(new Callbacks.SuccessListener() {
            public void handleUserInfo(UserInfo info) {
                Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + info.toString());
                Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + info.toString());
                if (AppSdk.getSessionConfig() != null) {
                    AppSdk.getSessionConfig().onUserInfo(info);
                }
            }

            @Override
            public void onResponse(Object result) {
                handleUserInfo((UserInfo) result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                if (AppSdk.getSessionConfig() != null) {
                    AppSdk.getSessionConfig().onUserInfo(null);
                }
            }
        });
    }

    public interface DoneCallback {
        void onDone();
    }
}
