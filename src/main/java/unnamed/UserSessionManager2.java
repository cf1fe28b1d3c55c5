/*
 * Keeps one process-wide instance that fetches, caches and persists the current user record and
 * the app config. getUser moves work to a background thread. requestUser then either answers from
 * memory or queues the callback, and an AtomicBoolean lets only the first caller start
 * reportDevice. That result is posted to the UI thread and passed to every queued callback before
 * the queue is cleared. fetchConfig issues its own refreshSession call per caller and stores the
 * parsed config. Both records are saved as JSON in an MMKV store and read back lazily by
 * getCachedUser and getConfig, while the login methods forward to LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserSessionManager2 {
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    private static volatile UserSessionManager2 instance;
    // 用户信息缓存
    private UserInfo2 cachedUser;
    
    // 回调等待队列和请求锁
    private List<ConfigCallback> callbacks = new ArrayList<>();
    /**
     * True from the moment reportDevice is started until a success or failure handler resets it;
     * while it is true, new callers are only queued.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private final IPushService pushService = ComponentManager.Companion.getInstance().pushService();

    private UserSessionManager2(){}

    public void onUserKeyReady(String userkey) {

    }

    // 设置里存的用户 key（loadCachedUser 读的同一项）
    public String getUserKey() {
        return PreferenceStore.openSettingsStore(AppHelper2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    private void dispatchError(VolleyError error) {
        // Posting to the UI thread means the queue is drained and the flag reset on that thread,
        // not on the network callback thread.
        ThreadUtils2.runInUiThread(() -> notifyFailure(error));
    }

    private void dispatchSuccess(JSONObject response) {
        ThreadUtils2.runInUiThread(() -> handleUserResponse(response));
    }
    
    private AppConfig2 config;

    /**
     * The next getInstance call builds a fresh instance with an empty cache and queue; callers
     * still holding the old instance keep using it.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserSessionManager2 getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager2.class) {
                if (instance == null) {
                    instance = new UserSessionManager2();
                }
            }
        }

        return instance;
    }
    
    private void saveConfig(AppConfig2 config) {
        this.config = config;
        
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(this.config).toString();
        String key = DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug());
        // The key is a decoded prefix followed by the decimal hashCode of the device primary id,
        // the same key getConfig reads.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), value);
    }
    
    private void reloadComponents() {
        SensorsAnalytics.reset();
        
        ComponentManager.Companion.getInstance().commonService().refresh();
    }
    
    private void handleConfigResponse(ConfigCallback3 callback, JSONObject response) {
        String val = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppConfig2 appConfig = JSON.parseObject(val, AppConfig2.class);
        // When parsing yields null, the callback gets an error and nothing is saved; both outcomes
        // reach the callback on the UI thread.
        if(appConfig == null) {
            if (callback != null) {
                ThreadUtils2.runInUiThread(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveConfig(appConfig);
            if (callback != null) {
                ThreadUtils2.runInUiThread(() -> callback.onSuccess(appConfig));
            }
        }
    }

    // 持久化存储用户信息
    private void saveUserInfo(String unionid, UserInfo2 user) {
        this.cachedUser = user;
        SensorsAnalytics.setProfileValue(user.userId);

        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(user).toString();
        // A non-empty union id is used as the key; otherwise the device primary id is used. Either
        // one is MD5-hashed, and the device-id form is the one getCachedUser looks up first.
        String key = TextUtils.isEmpty(unionid) ? DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug()) : unionid;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5(key), value);
    }

    private void notifyFailure(VolleyError error) {
        // Resetting the flag before notifying lets any later requestUser call start a new request;
        // every queued callback gets the error message.
        requesting.set(false);
        for (ConfigCallback callback : callbacks) {
            if (callback != null) callback.onError(error.getMessage());
        }
        callbacks.clear();
    }

    private void notifyEmptyFailure() {
        // Used when reportDevice throws while the request is being started; queued callbacks get a
        // decoded message instead of a network error.
        requesting.set(false);
        for (ConfigCallback callback : callbacks) {
            if (callback != null) callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        callbacks.clear();
    }

    private void handleUserResponse(JSONObject response) {
        String str = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo2 userInfo = JSON.parseObject(str, UserInfo2.class);

        // The union id comes from a separate response field and defaults to "", which makes
        // saveUserInfo fall back to the device id.
        saveUserInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), userInfo);

        requesting.set(false);
        for (ConfigCallback callback : callbacks) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        }
        callbacks.clear();
    }

    // 主请求流程
    private void requestUser(final ConfigCallback callback) {
        // 优先返回缓存
        if (cachedUser != null) {
            // A cache hit answers at once and never touches the queue or the request flag.
            if (callback != null) callback.onSuccess(cachedUser);
            return;
        }

        // 添加到等待队列
        if (callback != null) {
            callbacks.add(callback);
        }

        // 发起网络请求（仅在没有进行中的请求时触发）
        if (requesting.compareAndSet(false, true)) {
            try {
                UserAccountApi.getInstance().reportDevice(response -> dispatchSuccess(response), error -> dispatchError(error));
            }catch (Exception e) {
                ThreadUtils2.runInUiThread(() -> notifyEmptyFailure());
            }
        }
    }

    public void fetchConfig(ConfigCallback3 callback) {
        try {
            // There is no cache check or de-duplication, so each call sends its own refreshSession
            // request.
            UserAccountApi.getInstance().refreshSession(response ->  handleConfigResponse(callback, response), (error) -> {
                if (callback != null) {
                    ThreadUtils2.runInUiThread(() -> callback.onError(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // This error path runs on the calling thread, unlike the UI-thread posts used for
                // network results.
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void trackLogin(String user) {
        // Null returns early. An empty string skips the event but is still written to the cache
        // store.
        if (user == null) return;

        String originUser = ComponentManager.Companion.getInstance().accountService().getUserId();
        // The login event is sent only when the id differs from the account service's current user
        // id.
        if(!TextUtils.isEmpty(user) && !user.equals(originUser)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
        preferenceStore.commit2();
    }

    /**
     * The passed callback must be non-null, because each wrapper method calls it unconditionally.
     */
    public void loginAlipay(Context context, final AlipayAuthCallback callback) {
        LoginManager.getInstance().loginAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }
        });
    }

    public UserInfo2 getCachedUser() {
        if (cachedUser == null) {
            String key = DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Looks up the MD5 key first, then falls back to the hashCode key. When neither
            // parses, null is cached and the lookup repeats on the next call.
            String value = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.md5(key), null);
            cachedUser = JSON.parseObject(value, UserInfo2.class);
            if (cachedUser == null) {
                value = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null);
                cachedUser = JSON.parseObject(value, UserInfo2.class);
            }
        }

        return cachedUser;
    }

    public void loginOneKey(Context context, final AuthCallback callback) {

        LoginManager.getInstance().loginOneKey(context, new AuthCallback() {
            @Override
            public void onSuccess(AuthInfo authInfo) {
                callback.onSuccess(authInfo);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String err) {
                callback.onError(err);
            }
        });
    }

    public void getUser(ConfigCallback callback) {
        // Callbacks run on the background thread on a cache hit, but on the UI thread after a
        // network response.
        ThreadUtils2.runInBackground(() -> requestUser(callback), false);
    }
    
    public 
    AppConfig2 getConfig() {
        // Reads lazily from the same hashCode key that saveConfig writes; it stays null and is
        // re-read on later calls while nothing is stored.
        if(config == null) {
            String key = DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String value = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.hashCode(), null);
            config = JSON.parseObject(value, AppConfig2.class);
        }
        
        return config;
    }
    
    public void loadCachedUser() {
        try {
            final PreferenceStore preferenceStore = PreferenceStore.openSettingsStore(AppHelper2.getApplication());
            String user = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            // When no key is stored yet, the store is read once more after 2000 ms, and whatever
            // it holds then, possibly null, is passed to onUserKeyReady.
            if (TextUtils.isEmpty(user)) {
                ThreadUtils2.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String user = PreferenceStore.openSettingsStore(AppHelper2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onUserKeyReady(user);
                    }
                }, 2000L);
            } else {
                onUserKeyReady(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
