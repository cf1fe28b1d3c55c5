/*
 * Drives the application's startup sequence as a singleton. initSdks prepares MMKV storage, Umeng
 * pre-initialisation, logging and lifecycle monitoring. init stores the launch configuration and
 * puts the SDK components into a disabled, pre-initialised state. When the stored setting allows,
 * init also runs a full session at once; otherwise start runs it later. A session enables and
 * initialises the SDK components, configures Umeng crash reporting, may auto-login, and identifies
 * the device to Sensors Analytics. The static initialized flag makes start do nothing once init or
 * an earlier start has run a session.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    private final Application application;
    /**
     * Supplied by init. enableModules and disableModules write activityClass into it and pass it
     * to the SDK components, so it must be set before either runs; calling start before init would
     * dereference null.
     */
    private AdRequest2 launchConfig;
    /**
     * Static, so one value serves the whole process. It is set by start, or by init when init runs
     * a session immediately, and only start checks it.
     */
    private static boolean initialized = false;
    /**
     * Initialising this field loads SingletonHolder, whose constructor reads
     * AppHelper2.getApplication(), so the application must be available before AppBootstrap is
     * first touched.
     */
    private static final AppBootstrap INSTANCE = AppBootstrap.SingletonHolder.getInstance();

    /**
     * Pre-initialises Umeng with the app key read from manifest meta-data and the current channel.
     * The full UMConfigure.init happens later, in initUmengCrash, and SDK logging follows the
     * debug flag.
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugFlags.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelHelper.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Modules are enabled and crash reporting configured before any login. Auto-login is tried
     * only when a saved account exists and UserPrefs reports the date as not expired.
     */
    private void startSession() {
        enableModules();
        initUmengCrash();
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppComponent().getSavedAccount())) {
            if (!UserPrefs.getInstance().isDateExpired()) {
                ComponentManager.Companion.getInstance().getLaunchComponent().autoLogin();
            }
        }
        ComponentManager.Companion.getInstance().getLaunchComponent().openApp();
        ComponentManager.Companion.getInstance().getStartupComponent().onStartup();
        // The same device identifier feeds both the Sensors distinct id below and the profile
        // properties.
        String identifier = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConfig3.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + identifier);
        JSONObject properties = new JSONObject();
        // Any exception while building or uploading the profile is caught, so device component
        // initialisation below still runs.
        try {
            if (!TextUtils.isEmpty(identifier)) {
                // Only the last character is used, lowercased: an identifier ending in 'F' records
                // 'f' and the slot CodeChecksum.charToSlot gives for it, while decodeIndex
                // receives the whole identifier.
                char lastIdentifier = identifier.charAt(identifier.length() - 1);
                lastIdentifier = Character.toLowerCase(lastIdentifier);
                int slotValue = CodeChecksum.charToSlot(lastIdentifier);
                int count = CodeChecksum.decodeIndex(identifier);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastIdentifier);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotValue);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            }
            // The manufacturer is recorded even when the identifier is empty, in which case it is
            // the only property uploaded.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsAnalytics.uploadProfile(properties, true);
        } catch (Exception e) {
        }
        ComponentManager.Companion.getInstance().getDeviceComponent().init(application);
        new OverScroller(AppHelper2.getApplication());
    }

    /**
     * Configures the log writer with a fixed config: debug off, level 0 and seven days' retention.
     */
    private void initConfig() {
        LogConfig config = LogConfig.builder()
                .setDebug(false)
                .setLevel(0)
                .setRetentionDays(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // The filter ignores priority and tag, so every message is logged while
        // DebugFlags.isDebug() is true and none otherwise.
        LogWriter.setConfig(new LogFilter(config) {
            @Override
            public boolean shouldLog(int priority, @Nullable String tag) {
                return DebugFlags.isDebug();
            }
        });
    }

    /**
     * Switches both SDK components on and initialises them with launchConfig, mirroring
     * disableModules.
     */
    private void enableModules() {
        // Only while debugging does a stored, non-empty host URL override the SDK host, and this
        // happens before the SDK is enabled.
        if (DebugFlags.isDebug()) {
            String hostUrl = DeviceInfoBuilder.getStoredValue();
            if (!TextUtils.isEmpty(hostUrl)) {
                ComponentManager.Companion.getInstance().getSdkComponent().setHostUrl(hostUrl);
            }
        }
        ComponentManager.Companion.getInstance().getSdkComponent().setEnabled(application, true);
        ComponentManager.Companion.getInstance().getExtraSdkComponent().setEnabled(application, true);
        new ToggleState().activate();
        // activityClass is set before both init calls so each component receives MainActivity.
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkComponent().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdkComponent().init(application, launchConfig);
        ComponentManager.Companion.getInstance().getTrackingComponent().start(application);
    }

    /**
     * Reports the channel as a Sensors event, then disables and pre-initialises both SDK
     * components, initialises reporting and stops tracking.
     */
    private void disableModules() {
        // The channel comes from the app component first; an empty value falls back to
        // ChannelHelper.
        String orDefault = ComponentManager.Companion.getInstance().getAppComponent().getChannel();
        if (TextUtils.isEmpty(orDefault)) {
            orDefault = ChannelHelper.getChannel(AppHelper2.getApplication());
        }
        // A failure building or sending the event is printed and does not stop the module switch
        // below.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orDefault);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ComponentManager.Companion.getInstance().getSdkComponent().setEnabled(application, false);
        ComponentManager.Companion.getInstance().getExtraSdkComponent().setEnabled(application, false);
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkComponent().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getExtraSdkComponent().preInit(application, launchConfig);
        ComponentManager.Companion.getInstance().getReportComponent().init(AppHelper2.getApplication());
        stopTracking();
    }

    private void initDeferred() {
        ComponentManager.Companion.getInstance().getDeferredComponent().init();
    }

    /**
     * Private, so instances come only from SingletonHolder; the application is captured at
     * construction time.
     */
    private AppBootstrap() {
        application = AppHelper2.getApplication();
    }

    public static class SingletonHolder {
        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private SingletonHolder() {
        }

        public static AppBootstrap getInstance() {
            return INSTANCE;
        }
    }

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }


    /**
     * Completes Umeng initialisation and sets the version data attached to crash reports.
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ChannelHelper.getChannel(AppHelper2.getApplication()));
        String versionCode = Integer.toString(AppSystemUtils.getVersionCode(AppHelper2.getApplication(), AppHelper2.getApplication().getPackageName()));
        String versionName = AppSystemUtils.getVersionName(AppHelper2.getApplication(), AppHelper2.getApplication().getPackageName());
        // In debug mode this version comes from UserPrefs, otherwise from
        // AppConfig3.releaseVersionCode. The callback below captures it.
        String newVersionCode = Integer.toString(DebugFlags.isDebug() ?
                UserPrefs.getInstance().getConfigInt() : AppConfig3.releaseVersionCode);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper2.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, AppConfig3.pushSecret);
        UMCrash.setAppVersion(versionName, newVersionCode, versionCode);
        // Each crash report gets the decoded prefix followed by newVersionCode.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + newVersionCode;
            }
        });
        FileLogger.getInstance().reportError(channel, versionName, newVersionCode);
    }

    /**
     * Later calls, and calls after init has already run a session, return at once.
     */
    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        UserPrefs.getInstance().enableFlag();
        startSession();
        // Data collection is enabled only after the session, and the distinct id is set again from
        // a fresh device-identifier lookup.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppConfig3.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication()));
    }

    /**
     * launchConfig is stored first because disableModules, and startSession when it runs here,
     * both read it.
     */
    public void init(AdRequest2 launchConfig) {
        this.launchConfig = launchConfig;
        ComponentManager.Companion.getInstance().getLaunchComponent().openApp();
        DensityUtil.init(application);
        SensorsAnalytics.init(application);
        // Stores are initialised on the posted task, and preload is posted from that task to run
        // later.
        ThreadUtils2.post(() -> {
            ThreadUtils2.postLater(() -> {
                ComponentManager.Companion.getInstance().getAppComponent().preload();
            });
            PreferenceStore.initStores();
        });
        disableModules();
        // SDK version super properties are registered only when the version name is non-empty; a
        // JSONException skips them.
        try {
            int versionCode = ComponentManager.Companion.getInstance().getSdkComponent().getSDKVersionCode();
            String versionName = ComponentManager.Companion.getInstance().getSdkComponent().getSDKVersionName();
            if (!TextUtils.isEmpty(versionName)) {
                JSONObject superProperties = new JSONObject();
                superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
                superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
            }
        } catch (JSONException e) {
        }
        // When the stored setting is on, the session starts here, and initialized stops a later
        // start from repeating it.
        if (UserPrefs.getInstance().isSettingEnabled()) {
            initialized = true;
            startSession();
        }
        // Deferred component initialisation runs whether or not a session started.
        initDeferred();
    }

    /**
     * Sets up MMKV storage, Umeng pre-init, logging and lifecycle monitoring without touching
     * session state.
     */
    public void initSdks() {
        MmkvManager.getInstance().initialize();
        preInitUmeng();
        initConfig();
        AppLifecycleMonitor.getInstance().register(application);
    }

    /**
     * Public so tracking can be stopped outside disableModules, which also calls it.
     */
    public void stopTracking() {
        ComponentManager.Companion.getInstance().getTrackingComponent().stop();
    }
}
