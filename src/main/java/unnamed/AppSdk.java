/*
 * Static entry point that keeps process-wide SDK state (the AdSourceConfig, the Application, two
 * init flags, a cached process name, a shared ServerConfig and a buffered custom id) and forwards
 * most public calls to module singletons such as AdPolicy, ConsentManager, EventReporter and
 * ModuleManager modules. There are two start-up paths. initialize() does a light start that sets
 * preInitialized and runs initBasics. initializeFull() runs the whole sequence, then sets
 * initialized and clears preInitialized. Many calls are gated on these flags: some need either
 * flag and only log a warning otherwise, some need initialized, and checkInitialized throws
 * instead. Each method times its own body with two wall-clock reads and prints only past a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 组装层：统一配置管理、初始化流程与公共 API 门面。
 */
public class AppSdk {

    /**
     * Listener stored by setSessionConfig and read back through getSessionConfig. The user-info
     * callbacks in loadUserInfo forward the loaded UserInfo to it, or null on a request error, and
     * skip the call when it is null.
     */
    private static ResultListener resultListener;

    /**
     * Active configuration, written by setConfig, initialize and initializeFull. Several readers
     * dereference it directly (initBasics, initStorage, startPushService, getExtraTag,
     * getDeviceParams), so those need a config set first, while others fall back when it is null.
     */
    private static AdSourceConfig sdkConfig;

    private static final int MODE_SECONDARY = 2;

    /**
     * Set to true by initialize() just before it runs initBasics, and reset to false at the end of
     * initializeFull. initializeFull reads it to avoid running initBasics a second time.
     */
    private static boolean preInitialized;

    /**
     * Process-name cache filled lazily by getChannel. Once it holds a non-empty value it is never
     * refreshed, so the first non-empty lookup wins for the life of the process.
     */
    private static String processName;

    /**
     * Becomes true only after every step of initializeFull has run. It decides whether setCustomId
     * buffers or applies, whether checkInitialized throws, and whether the service getters return
     * modules.
     */
    private static boolean initialized;

    /**
     * Holder replaced wholesale by setCacheEntry. hasCacheEntry treats it as present only when it
     * is non-null and its key is non-empty.
     */
    private static CacheEntry cacheEntry;

    /**
     * Assigned by initialize, initializeFull and setAppAndOptions. Methods that pass it on
     * (StatsTracker, PermissionManager, SignatureVerifier and others) receive null until one of
     * these has run, and getAppContext falls back to Utils.getApp() in that case.
     */
    private static Application application;

    private static boolean featureFlag;

    private static final int MODE_PRIMARY = 1;

    /**
     * Plain holder written by setDeviceToken and returned as-is by getDeviceToken. No other method
     * here reads it.
     */
    private static String deviceToken;

    /**
     * Created when the class loads and never replaced. putDeviceKey, putDeviceValue and
     * putDeviceFlag each mutate this same instance and return it, so the calls can be chained.
     * getDeviceId reads its host back.
     */
    private static ServerConfig serverConfig = new ServerConfig();

    /**
     * Custom id held by setCustomId while initialized is false. initializeFull applies it through
     * applyPendingCustomId once the flag is true, then clears it. A later call before init
     * overwrites an earlier one, so only the last value is applied.
     */
    private static String pendingCustomId = null;

    /**
     * The private constructor makes the class a pure static holder with no instances.
     */
    private AppSdk() {}

    /**
     * Each method here reads System.currentTimeMillis() before and after its body and prints the
     * difference plus a StringDecoder suffix only when it exceeds the fixed threshold. That
     * wrapper never changes a return value or branch, so only the lines between the two reads
     * carry behaviour.
     */
    public static boolean isPreInitialized() {
        long start = System.currentTimeMillis();
        boolean __r = preInitialized;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Replaces the config without running any init step. It lets callers supply a config before
     * using methods that dereference sdkConfig directly.
     */
    public static void setConfig(AdSourceConfig config) {
        long start = System.currentTimeMillis();
        sdkConfig = config;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Stores the value as the shared ServerConfig host. getDeviceId then prefers this host over
     * DeviceInfo.getUniqueId whenever it is non-empty.
     */
    public static ServerConfig putDeviceKey(String value) {
        long start = System.currentTimeMillis();
        serverConfig.setHost(value);
        ServerConfig __r = serverConfig;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Looks up the RegistrySourceC module and returns false when ModuleManager has none
     * registered, so callers never see a null dereference from this check.
     */
    public static boolean isServiceEnabled() {
        long start = System.currentTimeMillis();
        RegistrySourceC adRegistrySource = ModuleManager.getModule(RegistrySourceC.class);
        if (adRegistrySource == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        boolean __r = adRegistrySource.isEnabled();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns the fixed constant 30042 regardless of config or init state.
     */
    public static int getVersionCode() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return 30042;
    }

    /**
     * Returns the single shared ServerConfig instance itself, so changes a caller makes to it are
     * seen by getDeviceId and by the put methods.
     */
    public static ServerConfig getDeviceStore() {
        long start = System.currentTimeMillis();
        ServerConfig __r = serverConfig;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Pass-through to AdCacheMonitor.removeListener. It undoes addAdListener for the same listener
     * object.
     */
    public static void removeAdListener(@NonNull AdListener2 listener) {
        long start = System.currentTimeMillis();
        AdCacheMonitor.removeListener(listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Pass-through to AdCacheMonitor.addListener. The owner is nullable by its annotation, and
     * what a null owner means is left to AdCacheMonitor.
     */
    public static void addAdListener(@Nullable LifecycleOwner owner, @NonNull AdListener2 listener) {
        long start = System.currentTimeMillis();
        AdCacheMonitor.addListener(owner, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns RevenueTracker's getArpu() value as-is.
     */
    public static BigDecimal getBalance() {
        long start = System.currentTimeMillis();
        BigDecimal __r = RevenueTracker.getInstance().getArpu();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Uses the AuthService module without a null check, so it requires ModuleManager.initModules
     * (run in initBasics) to have registered that module. It always passes the fixed mode argument
     * 1 to login.
     */
    public static void requestLogin(Context context, ResultListener listener) {
        long start = System.currentTimeMillis();
        ModuleManager.getModule(AuthService.class).login(context, 1, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards the tag to StatsTracker using the stored application, which is still null if no
     * init or setAppAndOptions call has run.
     */
    public static void setUserTag(String tag) {
        long start = System.currentTimeMillis();
        StatsTracker.getInstance(application).reportWithPendingTag(tag);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards a key and a caller-supplied duration to StatsTracker.reportWithTimestamp. The
     * duration is passed through unchanged.
     */
    public static void reportDuration(String key, long duration) {
        long start = System.currentTimeMillis();
        StatsTracker.getInstance(application).reportWithTimestamp(key, duration);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Asks StatsTracker for a report with a null payload, with the same dependency on the stored
     * application as the other stats calls.
     */
    public static void flushStats() {
        long start = System.currentTimeMillis();
        StatsTracker.getInstance(application).reportNullPayload();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Before either init path it logs a warning and answers false, rather than asking
     * AppLoginManager.
     */
    public static boolean isLoginEnabled() {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        boolean __r = AppLoginManager.getInstance().isEnabled();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Unlike the other guarded calls, this one only warns when neither init flag is set and still
     * continues. It resets LoginStats to state 0 before storing the callback, so each new callback
     * starts from that state. The activity argument is not read.
     */
    public static void setLoginCallback(Activity activity, LoginCallback callback) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        LoginStats.setState(0);
        AppLoginManager.getInstance().setCallback(callback);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    @MainThread
    public static void initialize(Application app, AdSourceConfig config) {
        long start = System.currentTimeMillis();
        // The application is stored before the process check, so even a process that shouldInit
        // rejects gets it, which getCurrentProcessName needs for its lookup.
        application = app;
        // In a process that shouldInit rejects, the method returns before the config is stored,
        // and sdkConfig stays as it was.
        if (!shouldInit(app)) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        sdkConfig = config;
        Logger.setEnabled(config.isDebugMode());
        TrackerHolder.init(app);
        AdPolicy.getInstance().loadFromStorage();
        // The user agent is set up here only when the secondary status check disallows it.
        // initializeFull calls initUserAgent unconditionally.
        if (!EnvironmentChecks.StatusChecks.isSecondaryStatusAllowed()) {
            DeviceInfo.initUserAgent(application);
        }
        // After a full init the basics are already in place, so initBasics is skipped and
        // preInitialized stays false. Otherwise the flag is raised first and initBasics runs with
        // the config stored just above.
        if (!initialized) {
            preInitialized = true;
            initBasics();
        }
        // The current ConsentManager state is reported on every accepted call, whether or not
        // initBasics ran.
        AdReporter2.reportPrivacy(ConsentManager.getInstance().isEnabled());
        if (isMainProcess(application)) {
            // startPushService throws when ads are disabled, and the isAdEnabled check here keeps
            // that from happening. Both the push start and the user-info load run only in the main
            // process.
            if (config.isAdEnabled() && !EnvironmentChecks.StatusChecks.isStatusOk()) {
                startPushService();
            }
            loadUserInfo();
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    @MainThread
    public static void initializeFull(Application app, AdSourceConfig config) {
        long start = System.currentTimeMillis();

        // This runs before the initialized check, so every call, including a repeat after a
        // successful init, resets the stored application and calls
        // ConsentManager.setEnabled(false, true).
        initWithApp(app, false);
        // A second full init returns here, so the steps below run once per process.
        if (initialized) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }

        // In debug mode a non-empty ad code must parse as an int. A code such as "12a" throws
        // NumberFormatException here and aborts init before anything below runs. Any code is
        // accepted in release mode.
        if (config.isDebugMode()) {
            String chnmel = config.getAdCode();
            if (!TextUtils.isEmpty(chnmel)) {
                Integer.parseInt(chnmel);
            }
        }

        // Unlike initialize(), the config, application and tracker are stored before the process
        // check. A rejected process therefore still has sdkConfig set, with initialized left
        // false.
        Utils.init(app);
        application = app;
        Logger.setEnabled(config.isDebugMode());
        sdkConfig = config;
        TrackerHolder.init(app);

        // First-launch handling runs before the process check, so it also runs in processes that
        // shouldInit rejects.
        LaunchStateHelper.handleFirstLaunch(app);
        SystemClock.currentThreadTimeMillis();
        if (!shouldInit(app)) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        // Runs before the storage, module and network steps below, and only in processes that pass
        // shouldInit.
        bypassHiddenApi();

        AdPolicy.getInstance().loadFromStorage();
        DeviceInfo.initUserAgent(application);

        // If initialize() already ran initBasics, preInitialized is true and the basics are not
        // repeated, which avoids a second round of lifecycle registrations.
        if (!preInitialized) {
            initBasics();
        }

        // The user id manager receives the config before the status report and the three config
        // loads that follow.
        UserIdManager.getInstance().init(application, config);
        AdReporter2.reportAdStatus(config);
        PositionCache.getUserStats();

        // Global, ad and position configs are requested in this fixed order, before the image
        // loader and AdSourceManager are set up.
        AdConfigManager.getInstance().loadGlobalConfig();
        AdConfigManager.getInstance().loadAdConfig();
        AdConfigManager.getInstance().loadPositionConfig();

        ImageLoaderHelper.init(application);

        // The first getInstance call with this config sets up the source manager. Later methods
        // such as notifyActivityListeners and registerMessageHandler rely on requireInstance
        // finding it.
        AdSourceManager.getInstance(config);

        // The flags flip only after every step above has succeeded. An exception earlier leaves
        // initialized false, so a later call retries the whole sequence.
        initialized = true;
        preInitialized = false;

        // Start-up reporting, the process lifecycle observer, the background tasks and the black
        // box run only in the main process.
        if (isMainProcess(application)) {
            StatsTracker.getInstance(app).reportStartup();
            ProcessLifecycleObserver.init();
            runAfterStartup(app);
            BlackBoxManager.initBlackBox(application);
        }

        // A value of 0 is passed on as a refresh interval, while any negative value keeps
        // AdPreloadManager's own setting.
        if (config.getAdDuration() >= 0) {
            AdPreloadManager.getInstance().setRefreshIntervalMinutes(config.getAdDuration());
        }

        // This must come after initialized is set. Otherwise setCustomId would see the flag still
        // false and store the buffered id back into pendingCustomId instead of applying it.
        applyPendingCustomId();

        AppInstallTracker.getInstance().checkPendingInstalls();

        // The reflection bridge and the signature report are set up only when the config has debug
        // mode on.
        if (isDebugMode()) {
            ReflectionBridge.init(app);
            SignatureVerifier.reportSignature(app);
        }

        // A new observer is created and registered on each successful full init.
        VideoMediaObserver observer = new VideoMediaObserver();
        observer.register(app);

        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Throws IllegalStateException when the config has permissions disabled. It also dereferences
     * sdkConfig, so a config must be set. runAfterStartup checks isPermissionEnabled before
     * calling it.
     */
    public static void initStorage() {
        long start = System.currentTimeMillis();
        if (!sdkConfig.isPermissionEnabled()) {
            IllegalStateException __r = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            throw __r;
        }
        PermissionManager.getInstance().updatePermissionState(application);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Fixes autoFetchConfig to true. Only the revoke-dialog flag is left to the caller.
     */
    public static void initWithApp(Application app, boolean showRovDialog) {
        long start = System.currentTimeMillis();
        setAppAndOptions(app, showRovDialog, true);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public static void setDeviceToken(String token) {
        long start = System.currentTimeMillis();
        deviceToken = token;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public static String getDeviceToken() {
        long start = System.currentTimeMillis();
        String __r = deviceToken;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    public static void setCustomId(String customId) {
        long start = System.currentTimeMillis();
        // Before full init the id is only buffered, with no empty check, and applyPendingCustomId
        // later drops empty values.
        if (!initialized) {
            // 尚未初始化时先暂存，初始化完成后再应用
            pendingCustomId = customId;
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        // Cannot throw at this point, because the branch above has already returned when
        // initialized is false.
        checkInitialized();
        // Null or empty ids are ignored after init, so they never overwrite a stored id.
        if (TextUtils.isEmpty(customId)) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            // The id goes both into the live config (when one is present) and into CustomIdStore,
            // which receives it even when sdkConfig is null.
            config.setCustomId(customId);
        }
        CustomIdStore.getInstance(application).save(customId);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Called by initializeFull after initialized is true. setCustomId therefore takes its applying
     * branch, and the buffer is cleared so the id is not applied twice.
     */
    private static void applyPendingCustomId() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCustomId)) {
            setCustomId(pendingCustomId);
            pendingCustomId = null;
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Builds a JSON object with the config's title, a fixed value, and two forms of the device
     * unique id: StringCipher.encrypt and Convert.hash. An empty id gives empty strings for both.
     * Any failure while adding those two is caught, so the caller can get a partly filled object,
     * never an exception. sdkConfig must be non-null.
     */
    public static JSONObject getDeviceParams() {
        long start = System.currentTimeMillis();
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
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return deviceInfo;
    }

    /**
     * Shared by both init paths. It initialises Utils and MMKV, registers modules, applies log
     * filters, installs lifecycle callbacks in the main process, reports device info, installs the
     * exception handler and starts the async init task. It reads sdkConfig.getLogConfigs without a
     * null check, so a config must be stored before it runs.
     */
    private static void initBasics() {
        long start = System.currentTimeMillis();
        Utils.init(application);
        // MMKV is initialised before ModuleManager.initModules and every later step, so those
        // steps run with MMKV already set up.
        MMKV.initialize(application);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        ModuleManager.initModules(application);
        LogConfigE[] logConfigs = sdkConfig.getLogConfigs();
        // When the config supplies no log configs, the defaults from ReflectionBridge are used to
        // disable tags. Otherwise the supplied array is used.
        if (logConfigs == null) {
            LogConfigE[] defaultConfigs = ReflectionBridge.getLogConfigs();
            LogFilter.getInstance().disableTags(defaultConfigs);
        } else {
            LogFilter.getInstance().disableTags(logConfigs);
        }
        // The process check is computed once and reused for both main-process blocks below.
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            // A fresh tracker and the stack monitor are registered only in the main process.
            // Because initializeFull skips initBasics after initialize() has run it, they are
            // registered at most once across the two paths.
            ActivityTracker2 activityTracker = new ActivityTracker2(sdkConfig);
            application.registerActivityLifecycleCallbacks(activityTracker);
            application.registerActivityLifecycleCallbacks(ActivityStackMonitor.getInstance());
            AppStateMonitor.getInstance().init(application);
        }
        // Device info is reported in every process that reaches here, not only the main one.
        StatsTracker.getInstance(application).reportDeviceInfo();
        if (mainProcess) {
            AdSourceConfig config = sdkConfig;
            // The extra lifecycle tracker and the app and device reports run only in the main
            // process, and only when the config enables auto refresh.
            if (config != null && config.isAutoRefresh()) {
                application.registerActivityLifecycleCallbacks(new AppLifecycleTracker());
                DeviceReport.reportAppInfo();
                DeviceReport.reportDeviceInfo();
            }
        }
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            // Copies the config's debug mode into the DebugSwitch static so code that reads that
            // field sees the same setting.
            DebugSwitch.debug = config.isDebugMode();
        }
        ExceptionHandler.install(application);
        // After the exception handler is installed, a new InitTask is executed, and then the
        // AdConfigManager preload and the global option are applied.
        new InitTask().execute();
        AdConfigManager.getInstance().preload();
        GlobalOptions.setOption(sdkConfig.getGlobalOption());
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns PermissionManager.getLastTime for the id. saveStoredValue writes through the same
     * manager with saveTime.
     */
    public static long getStoredLong(String id) {
        long start = System.currentTimeMillis();
        long __r = PermissionManager.getInstance().getLastTime(id);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Does nothing when no config is stored. Otherwise it passes the flag to setAllEnabled on the
     * source manager obtained with that config.
     */
    public static void setDebugFlag(boolean debug) {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        if (config == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        AdSourceManager.getInstance(config).setAllEnabled(debug);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Defaults to true, so initialization proceeds. The process name has a StringDecoder pattern
     * replaced by a StringDecoder replacement. If a StringDecoder string contains the result, the
     * process is rejected. A null process name, or any exception along the way, leaves the answer
     * true.
     */
    private static boolean shouldInit(Application app) {
        long start = System.currentTimeMillis();
        boolean z = true;
        try {
            String channel = getCurrentProcessName();
            if (channel != null) {
                String replaceAll = channel.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // String.contains("") is always true, so a name that becomes empty after the
                // replacement is always rejected.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).contains(replaceAll)) {
                    z = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return z;
    }

    /**
     * Returns ConsentManager.isEnabled() as-is. loadUserInfo reads the same flag and skips the
     * user request when it is true.
     */
    public static boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();
        boolean __r = ConsentManager.getInstance().isEnabled();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Deprecated and guarded like the other read calls: before either init it logs and answers
     * false. After that it asks ConfigManager built from the stored application.
     */
    @Deprecated
    public static boolean isConfigEnabled() {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        boolean enabled = ConfigManager.getInstance(application).isEnabled();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return enabled;
    }

    /**
     * Forwards the event only after initialize or initializeFull. Earlier calls are dropped after
     * a warning, with no buffering.
     */
    public static void trackEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        EventReporter.getInstance().logEventWithData(event, params);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Sends the payload through EventReporter.sendRequest with both callbacks null, so the caller
     * is not told the outcome. It needs either init flag.
     */
    public static void sendPayload(JSONObject params) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        EventReporter.getInstance().sendRequest(params, null, null);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Reads the current activity held by ActivityTracker2. initBasics registers an
     * ActivityTracker2 as lifecycle callbacks only in the main process.
     */
    public static Activity getTopActivity() {
        long start = System.currentTimeMillis();
        Activity __r = ActivityTracker2.getCurrentActivity();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Forwards the activity to ConsentManager.showRevokeDialog with no init check.
     */
    public static void handleActivity(Activity activity) {
        long start = System.currentTimeMillis();
        ConsentManager.getInstance().showRevokeDialog(activity);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards the activity to ConsentManager.fetchConfig with no init check.
     */
    public static void dismissDialog(Activity activity) {
        long start = System.currentTimeMillis();
        ConsentManager.getInstance().fetchConfig(activity);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Hands the string to AdRouter.handleAdResponse unchanged. openAppPage builds its own JSON
     * string and uses the same router.
     */
    public static void openUrl(Context context, String adReq) {
        long start = System.currentTimeMillis();
        AdRouter.handleAdResponse(context, adReq);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Writes through PermissionManager.saveTime. The value can be read back through
     * getStoredLong's getLastTime.
     */
    public static void saveStoredValue(String time) {
        long start = System.currentTimeMillis();
        PermissionManager.getInstance().saveTime(time);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Stores the application and sets both consent options. initWithApp calls this with
     * autoFetchConfig fixed to true.
     */
    public static void setAppAndOptions(Application app, boolean showRovDialog, boolean autoFetchConfig) {
        long start = System.currentTimeMillis();
        application = app;
        ConsentManager.getInstance().setEnabled(showRovDialog, autoFetchConfig);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns 0 when no RegistrySourceC module is registered, otherwise the module's getLimit().
     */
    public static long getServiceDuration() {
        long start = System.currentTimeMillis();
        RegistrySourceC adRegistrySource = ModuleManager.getModule(RegistrySourceC.class);
        if (adRegistrySource == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return 0L;
        }
        long __r = adRegistrySource.getLimit();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns null when the module is missing. Callers must handle null as well as whatever the
     * module's getLabel returns.
     */
    public static String getServiceStatus() {
        long start = System.currentTimeMillis();
        RegistrySourceC adRegistrySource = ModuleManager.getModule(RegistrySourceC.class);
        if (adRegistrySource == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return null;
        }
        String __r = adRegistrySource.getLabel();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Replaces any previous entry with a new one built from the key and day count.
     */
    public static void setCacheEntry(String configKey, long maxCacheDays) {
        long start = System.currentTimeMillis();
        cacheEntry = new CacheEntry(configKey, maxCacheDays);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * The field keeps only the latest listener, but each call also adds its listener to the
     * AuthService module, which has to be registered or this throws on the null module.
     */
    public static void setSessionConfig(ResultListener listener) {
        long start = System.currentTimeMillis();
        resultListener = listener;
        ModuleManager.getModule(AuthService.class).addListener(listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns a fixed string produced by StringDecoder. Nothing else is read.
     */
    public static String getDefaultLabel() {
        long start = System.currentTimeMillis();
        String __r = StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Throws the RuntimeException from checkInitialized before full init, then reads the key from
     * the config.
     */
    public static String getProductKey() {
        long start = System.currentTimeMillis();
        checkInitialized();
        String __r = sdkConfig.getProductKey();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Needs full init and a config whose getDoneCallback is non-null. The callback runs
     * synchronously on the caller's thread.
     */
    public static void flushPending() {
        long start = System.currentTimeMillis();
        checkInitialized();
        sdkConfig.getDoneCallback().onDone();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Pass-through that reports an event code and cache object to AdCacheMonitor.
     */
    public static void reportAdCache(int event, AdCache cache) {
        long start = System.currentTimeMillis();
        AdCacheMonitor.report(event, cache);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Returns ConsentManager.shouldShowDialog for the given ad config, with no init guard.
     */
    public static boolean checkPolicy(AdConfig config) {
        long start = System.currentTimeMillis();
        boolean __r = ConsentManager.getInstance().shouldShowDialog(config);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Passes the stored application and the string to SignatureVerifier.verifySignature and
     * returns its result.
     */
    public static boolean checkPermission(String permission) {
        long start = System.currentTimeMillis();
        boolean verifySignature = SignatureVerifier.verifySignature(application, permission);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return verifySignature;
    }

    /**
     * Requires the UserService module to be registered, since the result is used without a null
     * check.
     */
    public static void addUserListener(ServiceConfig listener) {
        long start = System.currentTimeMillis();
        ModuleManager.getModule(UserService.class).addListener(listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Requires full init and only warns when called earlier. It uses the caller's context for
     * ConfigManager and passes null for both loadConfig arguments.
     */
    public static void syncUser(Context context) {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        ConfigManager.getInstance(context).loadConfig(null, null);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public static void reportInfo(String channel, String appId, String appVersion, String appVersionCode) {
        long start = System.currentTimeMillis();
        AdEventReporter.report(channel, appId, appVersion, appVersionCode);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Full init is required. The flag is passed on as the preLoadAll argument.
     */
    public static void setNotifyEnabled(boolean isNotify) {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        AdPreLoader.getInstance().preLoadAll(isNotify);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Stops AdPreLoader after full init. Earlier calls only log a warning.
     */
    public static void stopPreload() {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        AdPreLoader.getInstance().stop();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Starts AdPreLoader after full init, the counterpart of stopPreload with the same guard.
     */
    public static void startPreload() {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        AdPreLoader.getInstance().startPreLoad();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Posts to the default EventBus with message type 0 and the action and url wrapped in a
     * KeyValue. Delivery follows EventBus's rules for the registered subscribers.
     */
    public static void postEvent(String action, String url) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().post(new EventMessage2(0, new KeyValue(action, url)));
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Requires either init flag before handing the activity to ReflectionBridge.initWithActivity.
     */
    public static void openPage(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        ReflectionBridge.initWithActivity(activity);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Needs full init. It builds an outer JSON object with one fixed entry and a nested params
     * object holding the device serial joined to the app name and a true flag, then routes the
     * serialized string through AdRouter. Any failure while building or routing is caught and
     * printed.
     */
    public static void openAppPage(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoHelper.getDeviceSerial() + StringDecoder.decode(new byte[] {}, new byte[] {}) + AppUtils.getAppName());
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
            AdRouter.handleAdResponse(activity, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * The current time is added before Convert.sign, so the signature covers the timestamp. The
     * signature is then added and SignatureHelper.attachSignature runs last. A JSONException stops
     * the remaining steps, and whatever the object holds at that point is returned as a string.
     */
    public static String buildRequestJson(Context context) {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currentTimeMillis);
            String encodeToString = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encodeToString);
            SignatureHelper.attachSignature(deviceInfo);
        } catch (JSONException ignored) {
        }
        String __r = deviceInfo.toString();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns the listener stored by setSessionConfig, or null if none has been set.
     */
    public static ResultListener getSessionConfig() {
        long start = System.currentTimeMillis();
        ResultListener __r = resultListener;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns the current entry, which is null until setCacheEntry runs.
     */
    public static CacheEntry getCacheEntry() {
        long start = System.currentTimeMillis();
        CacheEntry __r = cacheEntry;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * An entry with a null or empty key counts as absent, so ("", 7) gives false and ("k", 7)
     * gives true.
     */
    public static boolean hasCacheEntry() {
        long start = System.currentTimeMillis();
        CacheEntry entry = cacheEntry;
        boolean z = entry != null && !TextUtils.isEmpty(entry.getKey());
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return z;
    }

    /**
     * Returns the featureFlag field.
     */
    public static boolean getFeatureFlag() {
        long start = System.currentTimeMillis();
        boolean __r = featureFlag;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns null before full init, and also when no BuyFunction module is registered. The module
     * itself is returned as the FunctionInnerBuy.
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        long j;
        long start = System.currentTimeMillis();
        if (initialized) {
            BuyFunction buyFunction = ModuleManager.getModule(BuyFunction.class);
            if (buyFunction != null) {
                j = System.currentTimeMillis();
                if ((j - start) > 1716189927608L) {
                    System.out.println((j - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return buyFunction;
            }
        }
        j = System.currentTimeMillis();
        if ((j - start) > 1716189927608L) {
            System.out.println((j - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Same gating as getInnerBuyService: null until initialized and a UserModule is registered.
     */
    @Nullable
    public static FunctionUserInfo getUserInfoService() {
        long j;
        long start = System.currentTimeMillis();
        if (initialized) {
            UserModule userModule = ModuleManager.getModule(UserModule.class);
            if (userModule != null) {
                j = System.currentTimeMillis();
                if ((j - start) > 1716189927608L) {
                    System.out.println((j - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return userModule;
            }
        }
        j = System.currentTimeMillis();
        if ((j - start) > 1716189927608L) {
            System.out.println((j - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Throws IllegalStateException when the config has ads disabled, and needs sdkConfig non-null.
     * Otherwise it starts an OAID fetch with the stored application, and the completion callback
     * does no work besides its timer.
     */
    public static void startPushService() {
        long start = System.currentTimeMillis();
        if (!sdkConfig.isAdEnabled()) {
            IllegalStateException __r = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            throw __r;
        }
        OaidFetcher.getInstance(application).fetchOaid(application, new Runnable() {
            @Override
            public void run() {
                long start2 = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if ((end-start2)>1716189927607L) { System.out.println(end-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            }
        });
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards to SyncStateManager.incrementCounter.
     */
    public static void flushLogs() {
        long start = System.currentTimeMillis();
        SyncStateManager.getInstance().incrementCounter();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards to AdPolicy.clear().
     */
    public static void clearConfig() {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().clear();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Passes the listener to AdPolicy.fetchConfig with its second argument fixed to false.
     */
    public static void registerConfigListener(ConfigCallback2 listener) {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().fetchConfig(listener, false);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Deprecated. It asks AdPolicy to schedule a request with the fixed argument 6.
     */
    @Deprecated
    public static void triggerConfigUpdate() {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().scheduleRequest(6);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Pass-through that registers the listener with AdPolicy under the given key.
     */
    public static void addKeyedCallback(String key, KeyedListener listener) {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().addListener(key, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Always resolves through getChannel with the stored application, so the answer comes from the
     * cached process name once one has been found.
     */
    public static String getCurrentProcessName() {
        long start = System.currentTimeMillis();
        String __r = getChannel(application);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Release means any environment other than 1. With no config, getEnvironment returns 1, so
     * this gives false. A config whose type is 2 gives true.
     */
    public static boolean isReleaseEnv() {
        long start = System.currentTimeMillis();
        boolean z = getEnvironment() != 1;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return z;
    }

    /**
     * Returns null when the UserService module is missing or has no user info yet. getUserInfo is
     * called twice, once for the check and once for the read.
     */
    public static String getAliUserId2() {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null && userService.getUserInfo() != null) {
            String aliUserId = userService.getUserInfo().getAliUserId();
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return aliUserId;
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return null;
    }

    /**
     * Same null fallbacks as getAliUserId2, but the user info is read once and held in a local.
     */
    public static String getUserId() {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                String userId = userInfo.getUserId();
                long end = System.currentTimeMillis();
                if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
                return userId;
            }
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return null;
    }

    /**
     * Picks one of two StringDecoder constants. The first applies when a config is present and
     * popups are not disabled, and the second applies otherwise, including when no config is
     * stored.
     */
    public static String getAppKey() {
        String appKey;
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        if (config != null && !config.isPopupDisabled()) {
            appKey = StringDecoder.decode(new byte[] {}, new byte[] {});
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return appKey;
        }
        appKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return appKey;
    }

    /**
     * Reads the tag from sdkConfig without a null check, so a config must be set first.
     */
    public static String getExtraTag() {
        long start = System.currentTimeMillis();
        String __r = sdkConfig.getExtraTag();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Needs full init, then returns the config's getAdWidth() value.
     */
    public static int getConfigUserNum() {
        long start = System.currentTimeMillis();
        checkInitialized();
        int adWidth = sdkConfig.getAdWidth();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return adWidth;
    }

    /**
     * Returns 0 when the module or its user info is missing, which callers cannot tell apart from
     * a real count of 0.
     */
    public static int getMustangUserCount() {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                int mustangUserNum = userInfo.getMustangUserNum();
                long end = System.currentTimeMillis();
                if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
                return mustangUserNum;
            }
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return 0;
    }

    public static void handleCode(int code, String message) {
        long start = System.currentTimeMillis();
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped, and every other code is reported with
        // its message. For example 10 is ignored while 11 or 10028 reaches AdPolicy.reportAdError.
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            AdPolicy.getInstance().reportAdError(code, message);
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Prefers the application stored by the init calls, and falls back to Utils.getApp() while
     * that is still null.
     */
    public static Application getAppContext() {
        long start = System.currentTimeMillis();
        Application app = application;
        if (app == null) {
            Application utilsApp = Utils.getApp();
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return utilsApp;
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return app;
    }

    /**
     * Throws a RuntimeException with a StringDecoder message when full init has not completed.
     * preInitialized alone does not satisfy it.
     */
    private static void checkInitialized() {
        long start = System.currentTimeMillis();
        if (!initialized) {
            RuntimeException __r = new RuntimeException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            throw __r;
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public static boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean z = initialized;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return z;
    }

    /**
     * Android names an app's default process after its package, so the cached process name equals
     * getPackageName() only there. A process named with a suffix such as ":remote" does not match.
     */
    public static boolean isMainProcess(Context context) {
        long start = System.currentTimeMillis();
        boolean equals = TextUtils.equals(getCurrentProcessName(), context.getPackageName());
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return equals;
    }

    /**
     * With no stored config this answers false, so debug-only steps stay off until a config
     * exists.
     */
    public static boolean isDebugMode() {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        if (config == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        boolean z = config.isDebugMode();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return z;
    }

    /**
     * Returns the stored config itself, or null before any setConfig or init call.
     */
    public static AdSourceConfig getConfig() {
        long start = System.currentTimeMillis();
        AdSourceConfig __r = sdkConfig;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        // The lookup is repeated while the cache is null or empty, so a failed lookup is retried
        // on the next call. The first non-empty result is kept for good, even if later calls pass
        // another context.
        if (TextUtils.isEmpty(processName)) {
            processName = AppUtils2.getProcessName(context);
        }
        String str = processName;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return str;
    }

    /**
     * With no config the environment is 1, otherwise it is the config's getAdType().
     */
    public static int getEnvironment() {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        int type = config == null ? 1 : config.getAdType();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return type;
    }

    private static void bypassHiddenApi() {
        long start = System.currentTimeMillis();
        // Does nothing below API level 28 and returns straight away.
        if (Build.VERSION.SDK_INT < 28) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        // Looks up a class named by StringDecoder and makes its String constructor accessible. A
        // failure is printed and does not stop the second block.
        try {
            Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {})).getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gets an object from a static no-argument method of a StringDecoder-named class and sets
        // a boolean field on it to true, making both the method and the field accessible first.
        // Any reflection failure is printed, and initializeFull carries on.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Object obj;
            Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            declaredMethod.setAccessible(true);
            obj = declaredMethod.invoke(null);
            Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            declaredField.setAccessible(true);
            declaredField.setBoolean(obj, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards the activity and spec to ConsentManager.checkAndStart with no init guard.
     */
    public static void showDialog(Activity activity, DialogSpec spec) {
        long start = System.currentTimeMillis();
        ConsentManager.getInstance().checkAndStart(activity, spec);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Deprecated. With either init flag set it asks ConfigManager asynchronously and starts
     * LogoutTipActivity only when the result is true. Before init it only warns.
     */
    @Deprecated
    public static void logoutWithTip(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        } else {
            ConfigManager.getInstance(activity).fetchConfig(result -> {
                long start2 = System.currentTimeMillis();
                if (result) {
                    LogoutTipActivity.start(activity);
                }
                long end2 = System.currentTimeMillis();
                if ((end2-start2)>1716189927609L) { System.out.println(end2-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            });
            long end3 = System.currentTimeMillis();
            if ((end3-start)>1716189927609L) { System.out.println(end3-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        }
    }

    /**
     * Same as launchActivity with isToast fixed to true. The ActivityService module must be
     * registered.
     */
    public static void openScreen(Activity context, ScreenCallback listener) {
        long start = System.currentTimeMillis();
        ModuleManager.getModule(ActivityService.class).checkLogin(context, true, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards the caller's isToast choice to ActivityService.checkLogin. The module is used
     * without a null check.
     */
    public static void launchActivity(Activity context, boolean isToast, ScreenCallback listener) {
        long start = System.currentTimeMillis();
        ModuleManager.getModule(ActivityService.class).checkLogin(context, isToast, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Needs either init flag and forwards the params to EventReporter.submitData.
     */
    public static void sendUserEvent(JSONObject params) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        EventReporter.getInstance().submitData(params);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Same guard as sendUserEvent, but the params go to EventReporter.saveData instead.
     */
    public static void sendUserProperties(JSONObject params) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        EventReporter.getInstance().saveData(params);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Passes the int and listener to AdPolicy.requestConfig.
     */
    public static void dispatchResult(int result, ResultCallback4 listener) {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().requestConfig(result, listener);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Needs full init. It then calls onActivity on each controller in the source list in index
     * order, on the caller's thread.
     */
    public static void notifyActivityListeners(Activity activity) {
        long start = System.currentTimeMillis();
        checkInitialized();
        List<AdBaseController> sourceList = AdSourceManager.requireInstance().getSourceList();
        for (int i = 0; i < sourceList.size(); i++) {
            sourceList.get(i).onActivity(activity);
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Goes through requireInstance, so AdSourceManager must already have been created with a
     * config, as initializeFull does.
     */
    public static void registerMessageHandler(String action, MessageHandler handler) {
        long start = System.currentTimeMillis();
        AdSourceManager.requireInstance().requestSource(action, handler);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Forwards the int to AdPolicy.reportAdNotice unchanged.
     */
    public static void applyMode(int i) {
        long start = System.currentTimeMillis();
        AdPolicy.getInstance().reportAdNotice(i);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Starts a user load only when the UserService module exists and holds no user info yet.
     * Otherwise it does nothing.
     */
    public static void checkUserInfo() {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        } else if (userService.getUserInfo() != null) {
            long end2 = System.currentTimeMillis();
            if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        } else {
            loadUserInfo();
            long end3 = System.currentTimeMillis();
            if ((end3-start)>1716189927609L) { System.out.println(end3-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        }
    }

    /**
     * Without the RegistrySourceC module, a non-null listener is answered at once with failure,
     * two StringDecoder strings and an empty JSON object. A null listener is skipped. When the
     * module exists the callback is registered with it.
     */
    public static void queryServiceData(String source, final RegistrySourceC.ServiceCallback listener) {
        long start = System.currentTimeMillis();
        RegistrySourceC adRegistrySource = ModuleManager.getModule(RegistrySourceC.class);
        if (adRegistrySource == null) {
            if (listener != null) {
                listener.onResult(false, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), new JSONObject());
            }

            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        } else {
            adRegistrySource.addCallback(source, listener);
            long end2 = System.currentTimeMillis();
            if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        }
    }

    /**
     * Same fallback as queryServiceData, but with the module present the callback is registered
     * for both the source and the keyword.
     */
    public static void queryServiceStatus(String source, String keyword, final RegistrySourceC.ServiceCallback listener) {
        long start = System.currentTimeMillis();
        RegistrySourceC adRegistrySource = ModuleManager.getModule(RegistrySourceC.class);
        if (adRegistrySource == null) {
            if (listener != null) {
                listener.onResult(false, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), new JSONObject());
            }

            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        } else {
            adRegistrySource.addScopedCallback(source, keyword, listener);
            long end2 = System.currentTimeMillis();
            if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        }
    }

    /**
     * Sets the shared ServerConfig password field and returns that same instance.
     */
    public static ServerConfig putDeviceValue(String value) {
        long start = System.currentTimeMillis();
        serverConfig.setPassword(value);
        ServerConfig __r = serverConfig;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Sets the shared ServerConfig user field and returns that same instance.
     */
    public static ServerConfig putDeviceFlag(String flag) {
        long start = System.currentTimeMillis();
        serverConfig.setUser(flag);
        ServerConfig __r = serverConfig;
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Deprecated. It needs either init flag before asking ConfigManager, built from the activity,
     * to check the logout tip.
     */
    @Deprecated
    public static void logout(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isPreInitialized() && !isInitialized()) {
            Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        ConfigManager.getInstance(activity).checkLogoutTip(activity);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    public static String getDeviceId(Context context) {
        long start = System.currentTimeMillis();
        // A non-empty host set through putDeviceKey takes priority. Only when it is null or empty
        // is the device unique id looked up from the given context.
        String deviceId = getDeviceStore().getHost();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getUniqueId(context);
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return deviceId;
    }

    /**
     * Resolves the identity against the stored application, so before init it takes the
     * null-context path and skips the debug and channel lookups.
     */
    public static String resolveAppId() {
        long start = System.currentTimeMillis();
        String identity = resolveIdentity(application);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return identity;
    }

    /**
     * The config's ad code is the first choice. With a context, a non-null debug value from
     * ReflectionBridge overrides it, and if the result is still empty the channel is read from the
     * context. Any remaining empty value becomes a StringDecoder default. For example, with debug
     * off, ad code "" and channel "x", the result is "x".
     */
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

    /**
     * Returns TextFormatter.format(text) unchanged.
     */
    public static String formatText(String text) {
        long start = System.currentTimeMillis();
        String __r = TextFormatter.format(text);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns Convert.signRequestBody for the body, which the annotation marks as non-null.
     */
    public static String signRequestBody(@NonNull String body) {
        long start = System.currentTimeMillis();
        String __r = Convert.signRequestBody(body);
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns the MessageQueue singleton.
     */
    public static MessageQueue getLogSettings() {
        long start = System.currentTimeMillis();
        MessageQueue __r = MessageQueue.getInstance();
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return __r;
    }

    /**
     * Returns an empty string instead of null when no config is stored, otherwise the config's
     * title as-is.
     */
    public static String getConfigAppId() {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            String adTitle = config.getAdTitle();
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return adTitle;
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927608L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return "";
    }

    /**
     * Returns "" when no config is stored, otherwise the config's package-name value.
     */
    public static String getConfigKey() {
        long start = System.currentTimeMillis();
        AdSourceConfig config = sdkConfig;
        if (config != null) {
            String adPackageName = config.getAdPackageName();
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927609L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return adPackageName;
        }
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927609L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return "";
    }

    /**
     * Queues the work on a worker thread and returns at once. The task reads sdkConfig each time
     * it needs it, so it sees the config as it stands when the task runs.
     */
    private static void runAfterStartup(Application app) {
        long start = System.currentTimeMillis();
        ThreadUtils3.executeOnWorker(() -> {
            long start2 = System.currentTimeMillis();
            // Runs in this order: push start when ads are enabled, storage when permissions are
            // enabled, user info when a config exists, then PostInitTasks, then an info log with
            // the app id and device id. The guards keep startPushService and initStorage from
            // throwing.
            AdSourceConfig config = sdkConfig;
            if (config != null && config.isAdEnabled()) {
                startPushService();
            }
            AdSourceConfig config2 = sdkConfig;
            if (config2 != null && config2.isPermissionEnabled()) {
                initStorage();
            }
            if (sdkConfig != null) {
                loadUserInfo();
            }
            PostInitTasks.run();
            Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + resolveAppId() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + getDeviceId(app));
            long end2 = System.currentTimeMillis();
            if ((end2-start2)>1716189927609L) { System.out.println(end2-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
        });
        long end = System.currentTimeMillis();
        if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    private static void loadUserInfo() {
        long start = System.currentTimeMillis();
        // The user request is skipped while ConsentManager reports enabled, and nothing is sent to
        // the session listener in that case.
        if (ConsentManager.getInstance().isEnabled()) {
            long end = System.currentTimeMillis();
            if ((end-start)>1716189927608L) { System.out.println(end-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return;
        }
        // Uses the UserService module without a null check, so modules must already be registered
        // by initBasics.
        ModuleManager.getModule(UserService.class).refreshUser(new Callbacks.SuccessListener() {
            // Logs the user info twice under StringDecoder tags and forwards it to the session
            // listener when one is set.
            public void handleUserInfo(UserInfo info) {
                long start2 = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + info.toString());
                Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + info.toString());
                if (AppSdk.getSessionConfig() != null) {
                    AppSdk.getSessionConfig().onUserInfo(info);
                }
                long end2 = System.currentTimeMillis();
                if ((end2-start2)>1716189927607L) { System.out.println(end2-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            }

            @Override
            public void onResponse(Object result) {
                long start2 = System.currentTimeMillis();
                handleUserInfo((UserInfo) result);
                long end2 = System.currentTimeMillis();
                if ((end2-start2)>1716189927607L) { System.out.println(end2-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start2 = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                if (AppSdk.getSessionConfig() != null) {
                    AppSdk.getSessionConfig().onUserInfo(null);
                }
                long end2 = System.currentTimeMillis();
                if ((end2-start2)>1716189927607L) { System.out.println(end2-start2+StringDecoder.decode(new byte[] {}, new byte[] {})); }
            }
        });
        long end2 = System.currentTimeMillis();
        if ((end2-start)>1716189927608L) { System.out.println(end2-start+StringDecoder.decode(new byte[] {}, new byte[] {})); }
    }

    /**
     * Callback with a single no-argument method.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * True only between a light initialize() and the end of initializeFull, because initializeFull
     * sets initialized and clears preInitialized together.
     */
    public static boolean isInitializing() {
        return preInitialized && !initialized;
    }

    /** 穿山甲广告 SDK 在包里 */
    public static boolean hasPrimarySdk() {
        // Checks through hasClass for the class named in the code.
        return hasClass(com.bytedance.sdk.openadsdk.TTAdSdk.class.getName());
    }

    /** 快手广告 SDK 在包里 */
    public static boolean hasSecondarySdk() {
        // Same check as hasPrimarySdk, for the other class named in the code.
        return hasClass(com.kwad.sdk.api.KsAdSDK.class.getName());
    }

    /**
     * Class.forName also runs the class's static initialisers when it loads it. Only
     * ClassNotFoundException is turned into false, so other errors raised while loading are passed
     * on to the caller.
     */
    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
