/*
 * Keeps one process-wide ad policy state and drives the requests that fill it. There are two
 * request styles. fetchConfig queues ConfigCallback2 listeners and answers them from saved values
 * or through fetchRemoteConfig or loadRemoteConfig. requestConfig holds a single ResultCallback4,
 * which refreshConfig answers at most once per day. Both styles wait on flags set by setReady,
 * onConnectionChanged and the constructor's permission check, remember waiting work in pending,
 * and retry each request once before answering with 500. Results pass through updateState, which
 * writes the tag, enabled state, number and start flag to memory and on some paths to PrefsStore,
 * from which loadFromStorage restores them.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results handed to callbacks carry a status in retryCount: 200 for a parsed server answer or a
 * copy of saved values, -1 when there is no network, -2 while the disabled flag set by
 * setReady(false) is on, and 500 after a request has failed twice. Only instance creation is
 * synchronized; the flags below are plain fields read and written by the request listeners and by
 * the main-thread posts.
 */
public class AdPolicy {


    /**
     * 单例实例，用于线程安全的全局访问。
     */
    private static volatile AdPolicy instance;

    /**
     * 远程配置请求失败后的重试次数。
     */
    private int retryCount = 0;

    /**
     * 详细配置请求失败后的重试次数。
     */
    private int failCount = 0;

    /**
     * 刷新配置请求失败后的重试次数。
     */
    private int attemptCount = 0;

    /**
     * 持久化存储，用于读写配置数据。
     */
    private PrefsStore storage;

    /**
     * 当前标签。
     */
    private String currentTag;

    /**
     * 当前详细配置。
     */
    private ResponseData currentConfig;

    /**
     * 等待配置结果的回调列表。
     */
    private List<ConfigCallback2> pendingCallbacks;

    /**
     * 是否已从存储中加载过配置。
     */
    private boolean configLoaded = false;

    /**
     * 上次处理启动标志时记录的状态，决定是否需要再次处理。
     */
    private boolean networkReady = false;

    /**
     * 上次标记配置已加载的时间戳。
     */
    private long lastRequestTime;

    /**
     * 启动标志。
     */
    public boolean sessionActive;

    /**
     * 覆盖标志，非空时优先于启用状态。
     */
    public Boolean overrideFlag;

    /**
     * 详细配置请求是否正在进行，防止重复请求。
     */
    private boolean busy;

    /**
     * 当天的配置是否已加载。
     */
    private boolean cacheValid;

    /**
     * 刷新请求是否正在进行。
     */
    private boolean requesting;

    /**
     * 是否已安排延迟刷新。
     */
    private boolean scheduled;

    /**
     * 是否有等待处理的配置请求。
     */
    private boolean pending;

    /**
     * 是否已获得所需权限。
     */
    private boolean permissionGranted;

    /**
     * 是否已收到状态 3 或 4。
     */
    private boolean resumed;

    /**
     * 远程配置请求是否正在进行。
     */
    private boolean loading;

    /**
     * 是否已被禁用。
     */
    private boolean disabled;

    /**
     * 启用状态。
     */
    private boolean adEnabled;

    /**
     * Restored from storage by loadFromStorage, overwritten by updateState from a result's
     * maxCount, and copied back into maxCount when fetchConfig answers from saved values; it is
     * public, so code outside this class can also change it.
     */
    public int channel;
    /**
     * 是否已就绪。
     */
    private boolean hasSession = false;

    /**
     * 等待详细配置结果的回调。
     */
    private ResultCallback4 callback;

    /**
     * 按键登记的监听。
     */
    private final Map<String, KeyedListener> keyedListeners = new HashMap<>();

    /**
     * 用于调度延迟刷新的分钟数。
     */
    private int scheduleMinute;
    /**
     * 提交 ID 的请求对象。
     */
    private ApiRequest2 loader;

    /**
     * 主线程 Handler，用于延迟刷新。
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 私有构造函数，用于初始化单例实例。
     */
    private AdPolicy() {
        // On Android 10 and later the permission counts as granted without a check; on older
        // versions the runtime check decides, and a failed check can still be turned into granted
        // later by onConnectionChanged with state 1 or 2. refreshConfig will not send anything
        // until this flag is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                AppSdk.getAppContext(), StringCipher.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
        // Every persisted value read or written in this class goes through this one store.
        storage = new PrefsStore(AppSdk.getAppContext(), StringCipher.decode(new byte[]{}, new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();

        // Restoring saved values here means isEnabled, getCurrentTag and fetchConfig's saved-value
        // shortcut work from the first call, before any request has finished.
        loadFromStorage();
    }

    /**
     * 获取单例实例。
     *
     * @return 单例实例。
     */
    public static AdPolicy getInstance() {
        long a = System.currentTimeMillis();
            // Double-checked locking: the volatile field lets the unsynchronized first check see
            // only a fully built instance, and the second check inside the lock stops two threads
            // that both saw null from each creating one.
            if (instance == null) {
                synchronized (AdPolicy.class) {
                    if (instance == null) {
                        instance = new AdPolicy();
                    }
                }
            }
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
    }

    /**
     * 提交指定的 ID，并通过回调返回结果。
     *
     * @param defaultAppId 要提交的 ID。
     * @param callback 结果回调，可为空。
     */
    public void loadAdConfig(String defaultAppId, AdBaseController.ResultCallback callback) {
        long a = System.currentTimeMillis();
            // 获取应用程序上下文
            Application context = AppSdk.getAppContext();
            // Without an application context nothing is sent and the callback is never invoked, so
            // a caller waiting on it gets no answer at all.
            if (context == null) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 如果loader未初始化，则初始化loader
            if (loader == null) {
                // Created lazily on the first call that has a context, then reused for every later
                // ID.
                loader = new ApiRequest2(context);
            }

            // Both outcomes are reported to AdReporter2 with the same ID, then the optional
            // callback gets true with an empty message or false with the Volley error message.
            loader.post2(defaultAppId, new HttpCallbacks.SuccessListener() {
                public void onSuccessParsed(JSONObject response) {
                    long a1 = System.currentTimeMillis();
                    // 报告结果
                    AdReporter2.reportResult(defaultAppId, true);
                    if (callback != null) {
                        callback.onResult(true, "");
                    }
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927651L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object responseObject) {
                    long a1 = System.currentTimeMillis();
                    // The response arrives as Object; the cast assumes this request yields a
                    // JSONObject, and any other type would throw ClassCastException here.
                    onSuccessParsed((JSONObject) responseObject);
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927651L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new HttpCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long a1 = System.currentTimeMillis();
                    // 报告结果
                    AdReporter2.reportResult(defaultAppId, false);
                    if (callback != null) {
                        // The message passed on may be null when the VolleyError carries none.
                        callback.onResult(false, error.getMessage());
                    }
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927651L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 请求详细配置，结果通过回调返回。
     *
     * @param state 传给连接状态处理的状态码。
     * @param callback 接收详细配置的回调。
     */
    public void requestConfig(int state, ResultCallback4 callback) {
        long a = System.currentTimeMillis();
            // A config marked loaded by markLoaded is returned at once without any date check; the
            // once-per-day check lives in refreshConfig and scheduleRefresh, so this branch can
            // hand back a config from an earlier day until one of them runs.
            if (cacheValid) {
                callback.onResult(currentConfig);
            } else if (!NetworkUtils2.isNetworkAvailable(AppSdk.getAppContext().getApplicationContext())) {
                // Offline, whatever detailed config storage holds is returned with the status it
                // carries; loadCachedConfig gives null both when nothing is stored and when
                // parsing fails.
                ResponseData local = loadCachedConfig();
                if (local == null) {
                    local = new ResponseData();
                    // -1 marks an offline call with no usable stored config.
                    local.retryCount = -1;
                }
                callback.onResult(local);
            } else {
                // A disabled policy answers -2 at once and does not keep the callback.
                if (disabled) {
                    ResponseData disabled = new ResponseData();
                    disabled.retryCount = -2;
                    callback.onResult(disabled);
                } else {
                    // Only one callback is held. A second call before the first is answered
                    // replaces it, and the first caller is then never answered. The held callback
                    // is answered by applyConfig, by refreshConfig's second failure, or by
                    // setReady(false).
                    this.callback = callback;

                    // The state code only opens gates. onConnectionChanged calls refreshConfig
                    // only on the first 3 or 4 and the first 1 or 2, so a call repeating a state
                    // already seen just leaves this callback waiting for the next refresh started
                    // elsewhere.
                    scheduleRequest(state);
                }
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 在主线程上处理指定的连接状态。
     *
     * @param state 连接状态码。
     */
    public void scheduleRequest(int state) {
        long a = System.currentTimeMillis();
            // ThreadUtils3 moves the state handling to the main thread, the same thread the
            // delayed-refresh handler uses.
            ThreadUtils3.postOnMainThread(() -> onConnectionChanged(state));
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 获取当前的详细配置。
     *
     * @return 当前的详细配置，可能为空。
     */
    public ResponseData getConfig() {
        long a = System.currentTimeMillis();
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        // Null before the first successful refresh and after clear(); each successful
        // refreshConfig response replaces the whole object.
        return currentConfig;
    }

    /**
     * 上报错误信息。
     *
     * @param errorCode 错误码。
     * @param description 错误描述。
     */
    public void reportAdError(int errorCode, String description) {
        long a = System.currentTimeMillis();
            // 获取应用程序上下文
            Application context = AppSdk.getAppContext();
            // 检查应用程序上下文是否为空
            if (context == null) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 关键词列表非空且不包含当前错误码时，只在本地上报
            ResponseData config = currentConfig;
            // The keyword list acts as an allow-list for server reports. Example: with keywords
            // ["101","202"], code 303 is only logged and reported through AdReporter2, while 101
            // goes on to StatsApiClient. A null config, a null list or an empty list sends every
            // code to the server.
            if (config != null && config.keywords != null && !config.keywords.isEmpty()
                && !config.keywords.contains(String.valueOf(errorCode))) {
                Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decode(new byte[]{}, new byte[]{}));
                AdReporter2.reportError(errorCode, description, true, false);
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 创建API客户端并发送错误报告
            StatsApiClient client = new StatsApiClient(context);
            // A new client is built for each report; nothing is kept between calls.
            client.sendReport(errorCode, description);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 调度刷新操作。
     *
     * 当天已加载过则直接返回；在 0 点 0 分到 10 分之间按设备计算的分钟数延迟刷新，否则立即刷新。
     */
    public void scheduleRefresh() {
        long a = System.currentTimeMillis();
            // A config already loaded today ends the call; one loaded on an earlier day falls
            // through, so the first call after the date changes starts a new fetch.
            if (cacheValid && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // In the first ten minutes after midnight the refresh is spread out by device: each
            // device waits for its own minute 0 to 9 instead of every device refreshing at 00:00.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
                int minute = Calendar.getInstance().get(Calendar.MINUTE);
                if (minute <= 10) {
                    // While a delayed refresh is pending, further calls in the window do nothing;
                    // resetScheduled clears the flag when the delay ends.
                    if (scheduled) {
                        Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        long b = System.currentTimeMillis();
                        if (b - a > 1716189927655L){
                            System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The remainder is taken before Math.abs, so the value lies in 0 to 9 for any
                    // hash, including Integer.MIN_VALUE. Because 0 also means "not yet computed",
                    // a device whose value is 0 recomputes it on every call and gets 0 again.
                    if (scheduleMinute == 0) {
                        scheduleMinute = Math.abs(
                                DeviceInfo.getUniqueId(AppSdk.getAppContext()).hashCode()
                                    % 10);
                    }
                    // Seconds are only logged. The delay counts whole minutes from now, so the
                    // refresh fires at the same second offset inside the target minute: at
                    // 00:03:45 with minute 7 it fires at 00:07:45.
                    int second = Calendar.getInstance().get(Calendar.SECOND);
                    // Example: scheduleMinute 7 at minute 3 gives (7 - 3) * 60 * 1000 = 240000 ms;
                    // at minute 7 it gives 0; at minute 9, scheduleMinute < minute gives 0, so a
                    // device already past its minute refreshes as soon as the post runs.
                    long delay =
                            (scheduleMinute < minute) ? 0
                                    : ((scheduleMinute - minute) * 60 * 1000L);
                    long delay2 = delay > 0 ? delay : 0;
                    Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + minute
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + second);
                    Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + delay2);
                    // The handler is bound to the main looper, so resetScheduled and the refresh
                    // it starts run on the main thread. The flag set just after turns away calls
                    // that arrive before the post fires.
                    handler.postDelayed(this::resetScheduled, delay2);
                    scheduled = true;
                    long b = System.currentTimeMillis();
                    if (b - a > 1716189927655L){
                        System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Outside the midnight window the refresh starts at once; refreshConfig applies its
            // own in-flight, day and gate checks.
            refreshConfig();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 上报状态。
     *
     * @param type 状态类型。
     */
    public void reportAdNotice(int type) {
        long a = System.currentTimeMillis();
            Application context = AppSdk.getAppContext();
            if (context == null) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Like reportAdError this is silent without a context, but every status type goes
            // straight to StatsApiClient with no keyword filter.
            StatsApiClient client = new StatsApiClient(context);
            client.sendStatus(type);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 刷新配置，从远程服务器获取最新的详细配置。
     *
     * 请求进行中或当天已加载过时不发起请求；需要已就绪、已获得权限并已收到状态 3 或 4。
     */
    public void refreshConfig() {
        long a = System.currentTimeMillis();
            Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            // Only one refresh runs at a time; requesting is cleared by applyConfig on success or
            // by the error listener below.
            if (requesting) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (cacheValid) {
                if (isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1716189927655L){
                        System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A load from an earlier day no longer counts, so cacheValid is dropped before the
                // new request. From here on, requestConfig stops returning the old config
                // directly.
                cacheValid = false;
            }
            // All three gates must be open: hasSession from setReady(true), permissionGranted from
            // the constructor or state 1/2, and resumed from state 3/4. If any is closed the call
            // does nothing and sets no pending mark; each method that opens a gate calls
            // refreshConfig again itself.
            if (hasSession && permissionGranted && resumed) {
                requesting = true;

                DeviceReporter2 collector = new DeviceReporter2(AppSdk.getAppContext().getApplicationContext());
                collector.collectDeviceInfo(new HttpCallbacks.SuccessListener() {
                    public void onSuccessParsed(JSONObject response) {
                        long a1 = System.currentTimeMillis();
                        Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + response);
                        // Parse configuration data
                        currentConfig = ConfigParser.parseDetail(response);
                        // The parsed detail replaces currentConfig before anything else reads it,
                        // and the 200 stamp marks it as a server answer for the handlers and for
                        // the copy that saveConfigAsync writes.
                        currentConfig.retryCount = 200;

                        // 上报配置事件
                        sendConfigEvent(StringCipher.decode(new byte[]{}, new byte[]{}),
                                currentConfig.appId,
                                currentConfig.enabled, currentConfig.maxCount,
                                currentConfig.debugMode);

                        // A non-empty answer from UrlConfigManager forces enabled to true,
                        // overriding the parsed value, before the provider or applyConfig see the
                        // config.
                        UrlConfigManager.getInstance()
                                .requestConfig(AppSdk.getAppContext().getApplicationContext(), uaConf -> {
                                    long a2 = System.currentTimeMillis();
                                    if (!TextUtils.isEmpty(uaConf)) {
                                        currentConfig.enabled = true;
                                    }

                                    // With an ad provider installed, its decision becomes both
                                    // enabledOverride on the config and the override passed to
                                    // applyConfig. updateState stores that override in
                                    // overrideFlag, so isEnabled then follows the provider rather
                                    // than enabled.
                                    if (AppSdk.getConfig().getAdProvider() != null) {
                                        AppSdk.getConfig()
                                                .getAdProvider()
                                                .loadPolicy(currentConfig,
                                                        new ResultCallback.ResultCallbackImpl() {
                                                            @Override
                                                            public void onResult(boolean show) {
                                                                long a3 = System.currentTimeMillis();
                                                                currentConfig.enabledOverride = show;
                                                                // In this branch applyConfig is moved onto the main
                                                                // thread, whereas the branch without a provider
                                                                // calls it on whichever thread delivered the
                                                                // UrlConfigManager answer.
                                                                ThreadUtils3.postOnMainThread(
                                                                        new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                long a4 = System.currentTimeMillis();
                                                                                applyConfig(
                                                                                        currentConfig,
                                                                                        show);
                                                                                long b4 = System.currentTimeMillis();
                                                                                if (b4 - a4 > 1716189927650L){
                                                                                    System.out.println(b4 - a4 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                                                                }
                                                                            }
                                                                        });
                                                                long b3 = System.currentTimeMillis();
                                                                if (b3 - a3 > 1716189927650L){
                                                                    System.out.println(b3 - a3 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                                                }
                                                            }
                                                        });
                                    } else {
                                        // Without a provider the override is null, so updateState
                                        // clears overrideFlag and isEnabled falls back to the
                                        // enabled value set above.
                                        applyConfig(currentConfig, null);
                                    }

                                    // In the provider branch this report does not wait for the
                                    // provider's decision, so it can run before the config has
                                    // been applied.
                                    AdReporter2.reportItem(currentConfig, uaConf);
                                    long b2 = System.currentTimeMillis();
                                    if (b2 - a2 > 1716189927651L){
                                        System.out.println(b2 - a2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                        long b1 = System.currentTimeMillis();
                        if (b1 - a1 > 1716189927651L){
                            System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object responseObject) {
                        long a1 = System.currentTimeMillis();
                        onSuccessParsed((JSONObject) responseObject);
                        long b1 = System.currentTimeMillis();
                        if (b1 - a1 > 1716189927651L){
                            System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new HttpCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long a1 = System.currentTimeMillis();
                        Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        reportEvent(AdPolicy.this, StringCipher.decode(new byte[]{}, new byte[]{}),
                                error.getMessage());
                        // requesting is cleared before any retry, so the nested refreshConfig call
                        // is not turned away by its own in-flight guard.
                        requesting = false;
                        // attemptCount allows a single retry, taken only while it is still 0.
                        // After that, a failure answers the held callback with 500 and drops it;
                        // if no callback is held, the failure leaves nothing to answer.
                        if (attemptCount == 0) {
                            attemptCount++;
                            // 首次失败时重试一次
                            Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}));
                            // The retry runs refreshConfig from the top and repeats all of its
                            // checks before sending again.
                            refreshConfig();
                        } else {
                            if (callback != null) {
                                ResponseData config = new ResponseData();
                                config.retryCount = 500;
                                callback.onResult(config);
                                callback = null;
                            }
                        }
                        long b1 = System.currentTimeMillis();
                        if (b1 - a1 > 1716189927652L){
                            System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 获取当前标签。
     *
     * @return 当前标签。
     */
    public String getCurrentTag() {
        long a = System.currentTimeMillis();
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        // Holds the tag restored by loadFromStorage or last written by updateState.
        return currentTag;
    }

    /**
     * 检查是否启用。
     *
     * 覆盖标志非空时返回覆盖标志，否则返回保存的启用状态。
     *
     * @return 如果启用返回 true，否则返回 false。
     */
    public boolean isEnabled() {
        long a = System.currentTimeMillis();
            // Example: adEnabled true with overrideFlag false gives false; with overrideFlag null
            // it gives true. The override comes from the provider's decision in applyConfig, the
            // value passed to handleResult or handleConfig, or the stored value read by
            // loadFromStorage.
            if (overrideFlag != null) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return overrideFlag;
            }
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return adEnabled;
    }

    /**
     * 清除缓存的配置（内存与存储中的），下次重新拉取。
     */
    public void clear() {
        // Dropping cacheValid makes the next refreshConfig or scheduleRefresh fetch again even on
        // the same day, and sends requestConfig down its network path. Only one stored entry is
        // removed; the in-memory tag, enabled state and override stay as they are.
        currentConfig = null;
        cacheValid = false;
        storage.remove(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 从存储中加载配置信息。
     *
     * 1. 如果尚未加载，则从存储中读取各项配置。
     * 2. 如果标签不为空且应用配置存在，则设置标签。
     */
    public void loadFromStorage() {
        long a = System.currentTimeMillis();
            // 如果尚未加载，则从存储中加载配置信息
            if (!configLoaded) {
                currentTag = storage.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
                // 加载启用状态标识
                adEnabled = storage.getBooleanOr(StringCipher.decode(new byte[]{}, new byte[]{}), true);

                channel = storage.getInt(StringCipher.decode(new byte[]{}, new byte[]{}));

                sessionActive = storage.getBoolean(StringCipher.decode(new byte[]{}, new byte[]{}));

                // The override is read only when its key exists; otherwise overrideFlag stays null
                // and isEnabled uses the enabled value.
                if (storage.hasKey(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                    overrideFlag = storage.getBoolean(StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                // 标记为已加载
                configLoaded = true;
            }

            // 如果标签不为空且应用配置不为空，则设置标签
            if (!TextUtils.isEmpty(currentTag) && AppSdk.getConfig() != null) {
                // The tag is pushed to the app config on every call, not only the first, so
                // calling loadFromStorage again once AppSdk's config exists applies it again.
                AppSdk.getConfig().setCurrentTag(currentTag);
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 读取存储中的标志，默认为 false。
     *
     * @return 存储中的标志值。
     */
    public boolean isPolicyEnabled() {
        long a = System.currentTimeMillis();
            // A missing entry reads as false here, unlike the enabled state in loadFromStorage,
            // which defaults to true.
            boolean enabled = storage.getBooleanOr(StringCipher.decode(new byte[]{}, new byte[]{}), false);
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
    }

    /**
     * 标记当天配置已加载，并记录当前时间。
     */
    public void markLoaded() {
        long a = System.currentTimeMillis();
            // cacheValid and lastRequestTime together make up the once-per-day rule:
            // scheduleRefresh and refreshConfig skip work while cacheValid is true and
            // isSameDay(now, lastRequestTime) holds.
            cacheValid = true;
            lastRequestTime = System.currentTimeMillis();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 获取配置。
     *
     * 已有标签且不强制获取时直接返回保存的配置，否则发起请求并在完成后回调。
     *
     * @param callback 配置获取回调接口，用于接收配置获取结果
     * @param delayFetch 为 true 时忽略已保存的标签，重新获取
     */
    public void fetchConfig(ConfigCallback2 callback, boolean delayFetch) {
        long a = System.currentTimeMillis();
            // Two cases. With delayFetch false and a saved tag, the answer is built from saved
            // fields without touching the network. Otherwise the call needs the network: offline
            // it answers -1 at once, and online it goes on to the request paths below.
            if (delayFetch || TextUtils.isEmpty(currentTag)) {
                if (!NetworkUtils2.isNetworkAvailable(AppSdk.getAppContext()
                        .getApplicationContext())) {
                    AdConfig errorConfig = new AdConfig();
                    errorConfig.retryCount = -1;
                    callback.onResult(errorConfig);
                    long b = System.currentTimeMillis();
                    if (b - a > 1716189927655L){
                        System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // Example: tag "a", adEnabled false, channel 3 and sessionActive true give an
                // AdConfig with status 200, appId "a", enabled false, maxCount 3 and debugMode
                // true. overrideFlag is not copied into it.
                AdConfig playConfig = new AdConfig();
                playConfig.retryCount = 200;
                playConfig.appId = currentTag;
                playConfig.enabled = adEnabled;
                playConfig.maxCount = channel;
                playConfig.debugMode = sessionActive;

                callback.onResult(playConfig);
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // On the consent path the callback is queued first, so even the early return below
            // leaves it to be answered by a later notifyCallbacks.
            if (ConsentManager.getInstance().isEnabled()) {
                addCallback(callback);
                // If the session has already started, the callback just waits in the queue; no
                // request is started from here.
                if (AppSdk.getConfig().isSessionStarted()) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1716189927655L){
                        System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // fetchRemoteConfig starts if state 3/4 has arrived or the status check passes;
                // otherwise pending lets the first 3 or 4 in onConnectionChanged start it.
                if (resumed || EnvironmentChecks.StatusChecks.isStatusOk()) {
                    fetchRemoteConfig();
                } else {
                    pending = true;
                }
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Outside the consent path a disabled policy answers -2 without queuing the callback;
            // the consent path above does not look at the disabled flag.
            if (disabled) {
                AdConfig errorConfig = new AdConfig();
                errorConfig.retryCount = -2;
                callback.onResult(errorConfig);
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            addCallback(callback);
            // Without a session, or before state 3/4, the callback waits with pending set.
            // setReady(true) starts loadRemoteConfig once resumed is also true, and the first 3 or
            // 4 starts it once hasSession is true.
            if (!hasSession || !resumed) {
                pending = true;
                if (!hasSession) {
                    // A user refresh is requested, but both listeners ignore its outcome;
                    // hasSession is set only by setReady(true), so the wait ends only when that is
                    // called.
                    ModuleManager.getModule(UserService.class)
                            .refreshUser(new HttpCallbacks.SuccessListener() {
                                public void onSuccessParsed(UserInfo userInfo) {
                                    long a1 = System.currentTimeMillis();
                                    long b1 = System.currentTimeMillis();
                                    if (b1 - a1 > 1716189927652L){
                                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onResponse(Object responseObject) {
                                    long a1 = System.currentTimeMillis();
                                    onSuccessParsed((UserInfo) responseObject);
                                    long b1 = System.currentTimeMillis();
                                    if (b1 - a1 > 1716189927652L){
                                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }, new HttpCallbacks.ErrorListener() {
                                @Override
                                public void onError(VolleyError error) {
                                    long a1 = System.currentTimeMillis();
                                    long b1 = System.currentTimeMillis();
                                    if (b1 - a1 > 1716189927652L){
                                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                }
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Every gate is open, so the detailed request starts now. If one is already running,
            // the busy guard drops this call and the queued callback is answered when that request
            // notifies the queue.
            loadRemoteConfig();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 设置就绪状态。
     *
     * @param ready 为 true 时标记就绪并继续等待中的请求；为 false 时禁用并以 -2 通知所有等待的回调。
     */
    public void setReady(boolean ready) {
        long a = System.currentTimeMillis();
            // setReady(false) sets disabled, and setReady(true) does not clear it, so
            // requestConfig and the non-consent path of fetchConfig keep answering -2 afterwards.
            // Both waiting styles are answered here: every queued ConfigCallback2 and the single
            // held ResultCallback4.
            if (!ready) {
                disabled = true;
                AdConfig errorConfig = new AdConfig();
                errorConfig.retryCount = -2;
                notifyCallbacks(errorConfig);
                ResponseData disabledConfig = new ResponseData();
                disabledConfig.retryCount = -2;
                if (callback != null) {
                    callback.onResult(disabledConfig);
                    callback = null;
                }
            } else {
                // A waiting request resumes here only if state 3/4 has also arrived, and it
                // resumes as loadRemoteConfig even when it was queued on the consent path.
                // refreshConfig then still needs permissionGranted and resumed.
                hasSession = true;
                if (pending && resumed) {
                    loadRemoteConfig();
                }
                refreshConfig();
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 从远程服务器获取配置，失败时重试一次。
     */
    private void fetchRemoteConfig() {
        long a = System.currentTimeMillis();
            // loading keeps requests from overlapping. It is cleared by handleResult and by both
            // error branches; the retry branch clears it first so that its own nested call gets
            // past this check.
            if (loading) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loading = true;
            StatsApiClient collector =
                    new StatsApiClient(AppSdk.getAppContext().getApplicationContext());
            collector.uploadDeviceInfo(new HttpCallbacks.SuccessListener() {
                public void onSuccessParsed(JSONObject jSONObject) {
                    long a1 = System.currentTimeMillis();
                    Logger.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + jSONObject);
                    // Parse configuration data
                    AdConfig config = ConfigParser.parseConfig(jSONObject);
                    // The 200 stamp is what lets notifyCallbacks call
                    // ConsentManager.setEnabled(false, true) when the policy is required and the
                    // result is not enabled.
                    config.retryCount = 200;

                    String urlId = config.appId;
                    boolean enable = config.enabled;
                    sendConfigEvent(StringCipher.decode(new byte[]{}, new byte[]{}), urlId, enable,
                            config.maxCount, config.debugMode);

                    // When the primary status check allows it, the result is applied without the
                    // UrlConfigManager lookup, so enabled keeps the parsed value; otherwise a
                    // non-empty lookup answer forces enabled to true first.
                    if (EnvironmentChecks.StatusChecks.isPrimaryStatusAllowed()) {
                        applyResult(config);
                    } else {
                        UrlConfigManager.getInstance()
                                .requestConfig(AppSdk.getAppContext().getApplicationContext(), uaConf -> {
                                    long a2 = System.currentTimeMillis();
                                    if (!TextUtils.isEmpty(uaConf)) {
                                        config.enabled = true;
                                    }

                                    applyResult(config);
                                    long b2 = System.currentTimeMillis();
                                    if (b2 - a2 > 1716189927652L){
                                        System.out.println(b2 - a2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                    }
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927652L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object responseObject) {
                    long a1 = System.currentTimeMillis();
                    onSuccessParsed((JSONObject) responseObject);
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927652L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new HttpCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long a1 = System.currentTimeMillis();
                    Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    reportEvent(AdPolicy.this, StringCipher.decode(new byte[]{}, new byte[]{}),
                            error.getMessage());
                    // This retryCount is the instance counter, not the status field of a config.
                    // Only while it is 0 does a failure retry; later failures answer every queued
                    // callback with 500 and clear loading.
                    if (retryCount == 0) {
                        retryCount++;
                        // 首次失败时重试一次
                        Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        loading = false;
                        callFetchRemoteConfig(AdPolicy.this);
                    } else {
                        // 以 500 通知所有等待的回调
                        AdConfig config = new AdConfig();
                        config.retryCount = 500;
                        notifyCallbacks(config);
                        // 更新加载标志
                        loading = false;
                    }
                    long b1 = System.currentTimeMillis();
                    if (b1 - a1 > 1716189927653L){
                        System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 从远程服务器获取详细配置，失败时重试一次。
     */
    private void loadRemoteConfig() {
        long a = System.currentTimeMillis();
            if (busy) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            busy = true;

            DeviceReporter2 collector =
                    new DeviceReporter2(AppSdk.getAppContext().getApplicationContext());
            // Success goes to AdPolicy$ResponseHandler, built with this instance; handleConfig
            // clears busy at its end, and the error branches below clear it on failure.
            collector.collectDeviceInfo(new AdPolicy$ResponseHandler(this),
                    new HttpCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long a1 = System.currentTimeMillis();
                            Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            reportEvent(AdPolicy.this, StringCipher.decode(new byte[]{}, new byte[]{}),
                                    error.getMessage());
                            // failCount gives loadRemoteConfig the same single retry: busy is
                            // cleared first so that the nested call passes the guard, and after
                            // the retry every queued callback gets 500.
                            if (failCount == 0) {
                                failCount++;
                                // 首次失败时重试一次
                                Logger.error(StringCipher.decode(new byte[]{}, new byte[]{}),
                                        StringCipher.decode(new byte[]{}, new byte[]{}));
                                busy = false;
                                callLoadRemoteConfig(AdPolicy.this);
                            } else {
                                // 以 500 通知所有等待的回调
                                AdConfig config = new AdConfig();
                                config.retryCount = 500;
                                notifyCallbacks(config);
                                // 更新加载标志
                                busy = false;
                            }
                            long b1 = System.currentTimeMillis();
                            if (b1 - a1 > 1716189927654L){
                                System.out.println(b1 - a1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 发送事件。
     *
     * @param fileName 事件的第一个字段值。
     * @param summary 事件的第二个字段值，为空时使用默认值。
     */
    private void sendEvent(String fileName, String summary) {
        long a = System.currentTimeMillis();
            JSONObject event = new JSONObject();
            try {
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), fileName);
                // A null summary is replaced by a fixed default, so the event always carries its
                // second field.
                String actionType = summary;
                // 为空时设置默认值
                if (summary == null) {
                    actionType = StringCipher.decode(new byte[]{}, new byte[]{});
                }
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), actionType);
            } catch (JSONException e) {
                // A JSONException is only printed; the event is still logged and dispatched with
                // whatever fields were added before the failure.
                e.printStackTrace();
            }
            // 在触发事件之前添加日志输出
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + event.toString());
            // Events go through the StatsTracker for the application context under a single fixed
            // event name.
            StatsTracker.getInstance(AppSdk.getAppContext()).dispatchEvent(StringCipher.decode(new byte[]{}, new byte[]{}), event);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 发送配置事件。
     *
     * @param name 事件的第一个字段值。
     * @param appId 配置中的标签。
     * @param enabled 配置中的启用状态。
     * @param maxCount 配置中的数值。
     * @param debugMode 配置中的启动标志。
     */
    private void sendConfigEvent(String name, String appId, boolean enabled, int maxCount, boolean debugMode) {
        long a = System.currentTimeMillis();
            JSONObject event = new JSONObject();
            try {
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), name);
                // The second field is a constant, so every config event carries the same value
                // there, whichever request produced it.
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // These fields capture the config as parsed: in refreshConfig and
                // fetchRemoteConfig this runs before the UrlConfigManager answer can force enabled
                // to true and before any provider decision.
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), appId);
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), maxCount);
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), debugMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + event.toString());
            StatsTracker.getInstance(AppSdk.getAppContext()).dispatchEvent(StringCipher.decode(new byte[]{}, new byte[]{}), event);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 清除延迟刷新标志并刷新配置。
     */
    private void resetScheduled() {
        long a = System.currentTimeMillis();
            // The flag is cleared before refreshing, so a scheduleRefresh call later in the same
            // window can schedule again if this refresh does not complete the day's load.
            scheduled = false;
            refreshConfig();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 处理连接状态变化。
     *
     * @param stateCode 状态码：1、2 表示获得权限；3、4 表示可以继续等待中的请求。
     */
    private void onConnectionChanged(int stateCode) {
        long a = System.currentTimeMillis();
            switch (stateCode) {
                case 3:
                case 4:
                    // Only the first 3 or 4 has any effect; later ones fall through to break, so
                    // they neither resume waiting requests nor start a refresh.
                    if (!resumed) {
                        resumed = true;
                        // 继续等待中的请求
                        if (pending) {
                            // A waiting request resumes on the path that queued it: the consent
                            // path uses fetchRemoteConfig. Otherwise loadRemoteConfig runs only if
                            // setReady(true) has already set hasSession; without a session,
                            // pending stays set for setReady to pick up.
                            if (ConsentManager.getInstance().isEnabled()) {
                                fetchRemoteConfig();
                            } else if (hasSession) {
                                loadRemoteConfig();
                            }
                        }
                        refreshConfig();
                    }
                    break;
                case 1:
                case 2:
                    // The first 1 or 2 marks the permission as granted even if the constructor's
                    // check failed, then retries the refresh that was waiting on it.
                    if (!permissionGranted) {
                        permissionGranted = true;
                        refreshConfig();
                    }
                    break;
                default:
                    break;
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 按键登记监听，同一键的新监听替换旧的。
     */
    public void addListener(String key, KeyedListener listener) {
        // A later put with the same key replaces the earlier listener; HashMap also accepts a null
        // key as one more entry.
        keyedListeners.put(key, listener);
    }

    /**
     * 将回调加入等待列表。
     *
     * @param callback 等待配置结果的回调，为空时忽略。
     */
    private void addCallback(ConfigCallback2 callback) {
        long a = System.currentTimeMillis();
            // Add callback to listener list if not null
            if (callback == null) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList<>();
            }
            // Duplicates are not filtered: a callback added twice is called twice by
            // notifyCallbacks.
            pendingCallbacks.add(callback);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 将配置结果通知所有等待的回调，并清空等待列表。
     *
     * @param config 要通知的配置。
     */
    private void notifyCallbacks(AdConfig config) {
        long a = System.currentTimeMillis();
            // pending is cleared whatever the status, so a -2 or 500 answer also ends the wait
            // that onConnectionChanged or setReady would otherwise resume.
            pending = false;
            // Only a 200 result that is not enabled, while ConsentManager requires the policy,
            // calls setEnabled(false, true); -1, -2 and 500 results never reach it.
            if (ConsentManager.getInstance().isPolicyRequired()
                && config.retryCount == 200 && !config.isEnabled()) {
                ConsentManager.getInstance().setEnabled(false, true);
            }
            if (pendingCallbacks != null) {
                // The copy-on-write list is iterated over a snapshot. A callback added while this
                // loop runs is not called in this pass and is then removed by the clear() below.
                for (ConfigCallback2 callback : pendingCallbacks) {
                    callback.onResult(config);
                }
                pendingCallbacks.clear();
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 加载本地缓存的详细配置。
     *
     * @return 缓存的详细配置；没有缓存或解析失败时返回 null。
     */
    private ResponseData loadCachedConfig() {
        long a = System.currentTimeMillis();
            try {
                // Any failure, including a parse error, ends in the catch and yields null;
                // requestConfig then answers with an empty result carrying -1.
                String raw = storage.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(raw)) {
                    long b = System.currentTimeMillis();
                    if (b - a > 1716189927655L){
                        System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                ResponseData config = JSON.parseObject(raw, ResponseData.class);
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            } catch (Exception ignore) {
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
            }
    }

    /**
     * 比较两个日期是否为同一日。
     *
     * @param timestamp1 第一个日期的时间戳。
     * @param timestamp2 第二个日期的时间戳。
     * @return 如果两个日期是同一日则返回 true，否则返回 false。
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        long a = System.currentTimeMillis();
            // The formatter is built on each call from a stored pattern. Two timestamps count as
            // the same day exactly when their formatted strings are equal, using the default time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}));
            boolean flag = sdf.format(timestamp1).equals(sdf.format(timestamp2));
            long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return flag;
    }

    /**
     * 处理远程配置结果。
     *
     * @param config 配置对象。
     * @param errorHandling 覆盖标志，可为空。
     */
    private void handleResult(AdConfig config, Boolean errorHandling) {
        long a = System.currentTimeMillis();
            // updateState below gets persist = !enable: a disabled result is written to storage,
            // while an enabled one only changes memory. Example: an enabled result leaves the
            // stored values as they were, so a restart restores whatever was last persisted.
            String urlId = config.appId;
            boolean enable = config.enabled;
            // 启用时不保存到存储
            updateState(urlId, enable, config.maxCount, config.debugMode,
                    !enable, errorHandling);
            // The privacy config is requested for the result's ad unit before the waiting
            // callbacks are answered.
            PrivacyConfigLoader.fetchPrivacyConfig(config.adUnitId);
            notifyCallbacks(config);
            // loading is cleared only after notifyCallbacks, so a callback that calls fetchConfig
            // during the notification can be turned away by fetchRemoteConfig's guard.
            loading = false;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 处理详细配置结果，并通知所有等待的回调。
     *
     * @param config 详细配置对象。
     * @param errorHandling 覆盖标志，可为空。
     */
    private void handleConfig(ResponseData config, Boolean errorHandling) {
        long a = System.currentTimeMillis();
            // Unlike applyConfig, this does not call markLoaded, so the daily refresh in
            // refreshConfig and scheduleRefresh still runs afterwards.
            AppLoginManager.getInstance().onResponse(config);
            markUpdated();
            updateState(config.appId, config.enabled, config.maxCount,
                    config.debugMode, !config.enabled, errorHandling);

            // 将用户 ID 应用到用户服务
            UserService userService =
                    ModuleManager.getModule(UserService.class);

            // The user ID is set only when a UserService module exists and config.config is
            // non-null; config.userId itself is passed on without a check.
            if (userService != null && config.config != null) {
                userService.setAliUserId(config.userId);
            }

            notifyCallbacks(config);
            // busy is cleared after the callbacks run, so a loadRemoteConfig call made from inside
            // a callback is dropped by the busy guard.
            busy = false;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 应用刷新得到的详细配置。
     *
     * @param config 详细配置对象。
     * @param errorFlag 覆盖标志，可为空。
     */
    private void applyConfig(ResponseData config, Boolean errorFlag) {
        long a = System.currentTimeMillis();
            // markLoaded on the singleton records today's load before the state is applied, so
            // refreshConfig and scheduleRefresh treat the day as done from this point on.
            getInstance().markLoaded();
            AppLoginManager.getInstance().onResponse(config);
            updateState(config.appId, config.enabled, config.maxCount,
                    config.debugMode, true, errorFlag);
            // Unlike handleResult and handleConfig, the update above is always persisted, so
            // values from a refresh survive a restart whether or not the config is enabled.
            markUpdated();

            // 将用户 ID 应用到用户服务
            UserService userService =
                    ModuleManager.getModule(UserService.class);

            if (userService != null && config.config != null) {
                userService.setAliUserId(config.userId);
            }

            // The held callback is answered once and then dropped, so a later refresh does not
            // call it again.
            if (callback != null) {
                callback.onResult(config);
                callback = null;
            }

            // On success requesting is cleared only here, which lets the next refreshConfig
            // through its in-flight guard.
            requesting = false;

            // refreshCache reads isEnabled after updateState, so it sees the new enabled value and
            // override.
            refreshCache();

            // Saving comes last and runs on a worker thread, so the calling thread does not wait
            // for the write.
            saveConfigAsync(config);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 未启用时刷新缓存。
     */
    private void refreshCache() {
        long a = System.currentTimeMillis();
            // Example: with an override of false, isEnabled gives false and
            // AdSourceManager.initAll runs; when isEnabled gives true, nothing happens.
            if (isEnabled()) {
                long b = System.currentTimeMillis();
                if (b - a > 1716189927655L){
                    System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AppSdk.getConfig() != null) {
                AdSourceManager.getInstance(AppSdk.getConfig()).initAll();
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 应用远程配置结果；存在提供者时先交给提供者处理。
     *
     * @param config 配置对象。
     */
    private void applyResult(AdConfig config) {
        long a = System.currentTimeMillis();
            // With a provider, AdPolicy$ConfigCallback receives both this instance and the config
            // to finish the result; without one, handleResult runs with a null override, which
            // clears overrideFlag.
            if (AppSdk.getConfig().getAdProvider() != null) {
                AppSdk.getConfig()
                        .getAdProvider()
                        .loadPolicy(config, new AdPolicy$ConfigCallback(this, config));
            } else {
                handleResult(config, null);
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 更新当前状态，并按需保存到存储。
     *
     * @param packageName 标签。
     * @param enabled 启用状态。
     * @param startNum 数值。
     * @param launch 启动标志。
     * @param persist 是否保存到存储。
     * @param errorHandling 覆盖标志，可为空。
     */
    private void updateState(String packageName, boolean enabled,
            int startNum, boolean launch, boolean persist, Boolean errorHandling) {
        long a = System.currentTimeMillis();
            // The tag, enabled state and number are replaced in memory every time, even when the
            // tag is empty; only the push to the app config and the stored tag skip an empty one.
            currentTag = packageName;
            adEnabled = enabled;
            channel = startNum;

            // sessionActive still holds the previous start flag here, so order matters. The
            // privacy check runs when the flag turns on, and on later starts only while
            // networkReady is true. Example: previous false, launch true and privacy not accepted
            // call onPrivacyNotAccepted and set networkReady false; the next result with launch
            // true skips the check until the flag has been off once.
            if (launch && (!sessionActive || networkReady)) {
                if (!AppSdk.isPrivacyAccepted()) {
                    PrivacyGuard.getInstance().onPrivacyNotAccepted();
                    networkReady = false;
                } else {
                    // 已接受隐私协议，记录以便再次处理
                    networkReady = true;
                }
            }

            sessionActive = launch;
            // The override is replaced even by null, which drops an earlier provider decision from
            // memory and hands isEnabled back to the enabled value.
            overrideFlag = errorHandling;

            // 设置标签
            if (!TextUtils.isEmpty(packageName)
                && AppSdk.getConfig() != null) {
                AppSdk.getConfig().setCurrentTag(packageName);
            }

            if (persist) {
                if (!TextUtils.isEmpty(packageName)) {
                    storage.saveString(StringCipher.decode(new byte[]{}, new byte[]{}),
                            packageName);
                }
                storage.saveBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), enabled);
                storage.saveInt(StringCipher.decode(new byte[]{}, new byte[]{}), startNum);
                storage.saveBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), launch);
                // A null override is not written, so a previously stored override stays in storage
                // and is read back by loadFromStorage after a restart.
                if (errorHandling != null) {
                    storage.saveBoolean(StringCipher.decode(new byte[]{}, new byte[]{}),
                            errorHandling);
                }
            }
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 在存储中记录已更新标志。
     */
    private void markUpdated() {
        long a = System.currentTimeMillis();
            // Writes true on every handleConfig and applyConfig; this method never writes false.
            storage.saveBoolean(StringCipher.decode(new byte[]{}, new byte[]{}), true);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 发送事件。
     *
     * @param policy 实例。
     * @param fileName 事件的第一个字段值。
     * @param summary 事件的第二个字段值。
     */
    public static void reportEvent(AdPolicy policy, String fileName, String summary) {
        long a = System.currentTimeMillis();
            // Public static entry that lets the listener classes, which pass AdPolicy.this, reach
            // the private sendEvent.
            policy.sendEvent(fileName, summary);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * 在后台线程中保存详细配置。
     *
     * @param config 需要保存的详细配置。
     */
    private void saveConfigAsync(final ResponseData config) {
        long a = System.currentTimeMillis();
            ThreadUtils3.executeOnWorker(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // The config is serialized when the worker runs, not when saveConfigAsync is
                    // called, so changes made to the same object in between end up in the saved
                    // copy.
                    storage.saveString(StringCipher.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716189927651L) {
                        System.out.println((elapsedTime) + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Sets the loadRemoteConfig guard from outside the class and returns the value passed in, not
     * the old one; clearing it lets the next loadRemoteConfig start.
     */
    public static boolean setBusy(AdPolicy policy, boolean busy) {
        long a = System.currentTimeMillis();
            policy.busy = busy;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return busy;
    }

    /**
     * Reads fetchRemoteConfig's retry counter; 0 means its single retry is still available.
     */
    public static int getRetryCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            int count = policy.retryCount;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * @return 递增前的值。
     */
    public static int incrementAttemptCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            // Post-increment returns 0 on the first call, which uses up refreshConfig's single
            // retry, because its error listener retries only while attemptCount is 0.
            int count = policy.attemptCount++;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * Runs the private loadRemoteConfig, which still applies its busy guard.
     */
    public static void callLoadRemoteConfig(AdPolicy policy) {
        long a = System.currentTimeMillis();
            policy.loadRemoteConfig();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Answers every queued ConfigCallback2 with config and empties the queue, clearing pending
     * just as notifyCallbacks does internally.
     */
    public static void callNotifyCallbacks(AdPolicy policy, AdConfig config) {
        long a = System.currentTimeMillis();
            policy.notifyCallbacks(config);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Sets the fetchRemoteConfig guard and returns the argument.
     */
    public static boolean setLoading(AdPolicy policy, boolean loading) {
        long a = System.currentTimeMillis();
            policy.loading = loading;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return loading;
    }

    /**
     * Sets the refreshConfig guard; while it stays true, refreshConfig returns at once without
     * sending anything.
     */
    public static boolean setRequesting(AdPolicy policy, boolean requesting) {
        long a = System.currentTimeMillis();
            policy.requesting = requesting;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return requesting;
    }

    /**
     * Replaces the config that getConfig and requestConfig return, without touching cacheValid or
     * lastRequestTime.
     */
    public static ResponseData setCurrentConfig(AdPolicy policy, ResponseData config) {
        long a = System.currentTimeMillis();
            policy.currentConfig = config;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return config;
    }

    /**
     * Runs handleResult, which persists only disabled results, notifies the queue and clears
     * loading.
     */
    public static void callHandleResult(AdPolicy policy, AdConfig config, Boolean errorHandling) {
        long a = System.currentTimeMillis();
            policy.handleResult(config, errorHandling);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Runs applyConfig, which marks today's load, persists the values, answers the held callback
     * and clears requesting.
     */
    public static void callApplyConfig(AdPolicy policy, ResponseData config, Boolean errorFlag) {
        long a = System.currentTimeMillis();
            policy.applyConfig(config, errorFlag);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Starts fetchRemoteConfig unless loading is set; the retry path clears loading before calling
     * this.
     */
    public static void callFetchRemoteConfig(AdPolicy policy) {
        long a = System.currentTimeMillis();
            policy.fetchRemoteConfig();
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * @return 递增前的值。
     */
    public static int incrementRetryCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            // Returns the old value; once the counter is non-zero, fetchRemoteConfig's error
            // listener no longer retries.
            int count = policy.retryCount++;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * Exposes the shared PrefsStore, so writes from outside go to the same storage that
     * updateState and loadFromStorage use.
     */
    public static PrefsStore getStorage(AdPolicy policy) {
        long a = System.currentTimeMillis();
            PrefsStore store = policy.storage;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return store;
    }

    /**
     * Runs applyResult, which hands the config to the provider when one is installed.
     */
    public static void callApplyResult(AdPolicy policy, AdConfig config) {
        long a = System.currentTimeMillis();
            policy.applyResult(config);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * @return 递增前的值。
     */
    public static int incrementFailCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            // Returns the old value; a non-zero failCount stops loadRemoteConfig's retry.
            int count = policy.failCount++;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * Reads refreshConfig's retry counter; 0 means its single retry is still available.
     */
    public static int getAttemptCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            int count = policy.attemptCount;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * Sends a config event with the given fields through the private sendConfigEvent.
     */
    public static void callSendConfigEvent(AdPolicy policy, String name, String appId, boolean enabled,
            int maxCount, boolean debugMode) {
        long a = System.currentTimeMillis();
            policy.sendConfigEvent(name, appId, enabled, maxCount, debugMode);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Reads loadRemoteConfig's retry counter; 0 means its single retry is still available.
     */
    public static int getFailCount(AdPolicy policy) {
        long a = System.currentTimeMillis();
            int count = policy.failCount;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return count;
    }

    /**
     * Gives the same value as getConfig, reached through an instance argument, so it may be null.
     */
    public static ResponseData getCurrentConfig(AdPolicy policy) {
        long a = System.currentTimeMillis();
            ResponseData config = policy.currentConfig;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return config;
    }

    /**
     * Returns the held ResultCallback4, or null once it has been answered or never set.
     */
    public static ResultCallback4 getCallback(AdPolicy policy) {
        long a = System.currentTimeMillis();
            ResultCallback4 callback = policy.callback;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return callback;
    }

    /**
     * Runs handleConfig, which notifies the queue and then clears busy.
     */
    public static void callHandleConfig(AdPolicy policy, ResponseData config, Boolean errorHandling) {
        long a = System.currentTimeMillis();
            policy.handleConfig(config, errorHandling);
        long b = System.currentTimeMillis();
            if (b - a > 1716189927656L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Replaces the held callback without answering the previous one, and returns the argument.
     */
    public static ResultCallback4 setCallback(AdPolicy policy, ResultCallback4 callback) {
        long a = System.currentTimeMillis();
            policy.callback = callback;
        long b = System.currentTimeMillis();
            if (b - a > 1716189927655L){
                System.out.println(b - a + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        return callback;
    }
}
