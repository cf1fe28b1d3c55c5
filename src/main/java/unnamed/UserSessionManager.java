/*
 * Keeps the signed-in user's profile, two server timestamps and the WeChat and Ali bind flags,
 * filling them from a remote client and an MMKV store. loadUserInfo is the main entry point. It
 * answers at once from memory, or reuses a stored profile saved within the last 30 minutes when
 * not in debug mode, or else starts a single status request; callers that arrive while that
 * request runs only add their listeners. Every load result goes through updateUserInfo or
 * handleLoginError. Each of these notifies the waiting listeners, walks the queued ServiceConfig
 * tasks and then clears the listener lists, so the next load starts from an empty state. The login
 * methods parse the reply into userInfo and persist it on a worker thread through saveUserInfo.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理器.
 */
public class UserSessionManager {

    /**
     * 登录状态请求远程接口.
     */
    private final RemoteApiClient userApi;

    /**
     * 推迟任务队列.
     */
    private List<ServiceConfig> serviceConfigs;

    /**
     * 用户信息.
     */
    private UserInfo userInfo;

    /**
     * 用户是否绑定微信标记.
     */
    private boolean weixinBound;

    /**
     * 用户是否绑定阿里系标记.
     */
    private boolean aliBound;

    /**
     * 接口登录失败标记.
     */
    private boolean loginFailed = false;

    /**
     * 服务端标准时间.
     */
    private long ctime;

    /**
     * 本地时间，用于续期校准.
     */
    private long serverTime;

    /**
     * 使用缓存标记（用户信息）.
     */
    private boolean cacheLoaded = false;

    /**
     * 成功回调列表.
     */
    private final List<Callbacks.SuccessListener<UserInfo>> successCallbacks;

    /**
     * 失败回调列表.
     */
    private final List<Callbacks.ErrorListener> errorCallbacks;

    /**
     * 缓存名.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 缓存标准本地时间键.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 远程刷新续期时间键.
     */
    private static final String serverTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 用户信息键.
     */
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 登录时间键.
     */
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 带参构造.
     *
     * @param context 上下文
     */
    public UserSessionManager(Context context) {
        // Both listener lists are CopyOnWriteArrayList, so the loops in updateUserInfo and
        // handleLoginError iterate over a snapshot: a listener added during a callback is not
        // visited in that pass and does not raise ConcurrentModificationException.
        this.userApi = new RemoteApiClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        // ctime and serverTime are restored from the store here, so getCtime and getServerTime
        // have values before any network reply. MMKV decodeLong returns 0 for an absent key, and
        // getServerTime treats 0 as "not set".
        MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.serverTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only assignment of serviceConfigs in this class, so the null checks further
        // down never find it null.
        this.serviceConfigs = new CopyOnWriteArrayList<>();
    }

    /**
     * 获取到用户信息时操作.
     *
     * @param info      用户信息
     * @param fromCache 是否来自本地缓存
     */
    private void updateUserInfo(final UserInfo info, final boolean fromCache) {
        long startTime = System.currentTimeMillis();
        // The field is assigned even when info is null. A null result therefore clears the held
        // profile: listeners are not called, but the queued tasks still receive onUserReady(null).
        userInfo = info;
        if (userInfo != null) {
            // Marks AdPolicy ready whenever a non-null profile arrives, whether it came from the
            // network or the store. handleLoginError sets it false only when no cached profile
            // exists.
            AdPolicy.getInstance().setReady(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            // 用户信息存入本地缓存
            if (!fromCache) {
                // Only fresh network data updates the server clock, ctime and the stored copy. A
                // cached profile already came from the store, and loadCachedUserInfo replaced its
                // timestamp with device time, so that value must not reach ServerClock.
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                setCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }

            // 刷新用户身份id
            UserIdManager.getInstance().flushPendingUserId();

            // Null entries are skipped. loadUserInfo never adds null listeners, but this check
            // keeps the loop tolerant anyway.
            for (Callbacks.SuccessListener<UserInfo> user : this.successCallbacks) {
                if (user != null) {
                    user.onSuccess(userInfo);
                }
            }
        }
        // Emptying both lists ends the "request in flight" state that loadUserInfo detects through
        // isEmpty. It runs for a null profile too, so a later loadUserInfo call can start a new
        // request.
        successCallbacks.clear();
        errorCallbacks.clear();
        // 当前任务队列（初始化任务队列）
        if (serviceConfigs != null) {
            // Tasks are not removed after they run. Every later pass through updateUserInfo or
            // handleLoginError calls each queued task again with the newest result.
            for (ServiceConfig poll : serviceConfigs) {
                poll.onUserReady(userInfo);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户信息至sp.
     *
     * @param info 用户信息
     */
    private void saveUserInfo(UserInfo info) {
        long startTime = System.currentTimeMillis();
        // The device id is stamped on the calling thread before the hand-off. loadCachedUserInfo
        // later compares this id with the current device and rejects a stored profile whose id
        // differs.
        info.setDeviceId(AppSdk.getDeviceId(AppSdk.getAppContext()));
        // The write runs off the calling thread, so saveUserInfo returns before the data is
        // stored. The worker serializes the same info object, so any change made to it before the
        // worker runs is included in what is written.
        ThreadUtils3.executeOnWorker(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV store = MmkvStore2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The whole profile is stored as fastjson text, which loadCachedUserInfo parses
                // back with JSON.parseObject into UserInfo.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                // 保存登录时间
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716189927751L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 成功登录时封装.
     *
     * @param success 成功回调
     * @param object  返回体
     */
    private void handleLoginSuccess(Callbacks.SuccessListener success, JSONObject object) {
        // Used by login. It stores the parsed reply as the current profile, persists it, records
        // ctime and reports only to the caller's listener. Unlike updateUserInfo, it does not set
        // the server clock, touch aliBound, or notify queued listeners and tasks.
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        saveUserInfo(userInfo);

        setCtime(userInfo.getCtime());

        if (null != userInfo) {
            // The flag can only be raised here. A reply without the WeChat bind flag leaves an
            // earlier true value in place.
            if (userInfo.isBindWeixinFlag()) {
                weixinBound = true;
            }
        }

        // The listener receives the field rather than a local copy, so it sees the same object
        // that later calls such as bindAliUserId modify.
        if (success != null) {
            success.onSuccess(this.userInfo);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存ctime.
     *
     * @param serverTime 服务器本地时间戳
     */
    private void setCtime(final long serverTime) {
        long startTime = System.currentTimeMillis();
        // A zero value is ignored, so a reply that carries no ctime leaves both the held value and
        // the stored value unchanged.
        if (serverTime == 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The memory value and the stored value change together, and the write happens on the
        // calling thread, unlike the profile write in saveUserInfo.
        this.ctime = serverTime;
        MMKV store = MmkvStore2.getStore(cacheName);
        store.encode(ctimeKey, this.ctime);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 失败登录封装.
     *
     * @param error 异常信息
     */
    private void handleLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // After a failed request, any stored profile that passes the device-id check is used,
        // whatever its age. This is unlike loadUserInfo, which only accepts one saved within 30
        // minutes.
        UserInfo cache = loadCachedUserInfo();
        if (cache != null) {
            // The cached profile goes through updateUserInfo with fromCache true, so listeners and
            // tasks see a success even though the request failed.
            updateUserInfo(cache, true);
        } else {
            // With loginFailed set, addPendingCallback fails new tasks immediately instead of
            // queueing them, until loadUserInfo resets the flag for a new request.
            loginFailed = true;
            AdPolicy.getInstance().setReady(false);
            for (Callbacks.ErrorListener listener : this.errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            // 当前任务队列（初始化任务队列）
            if (serviceConfigs != null) {
                for (ServiceConfig poll : serviceConfigs) {
                    // VolleyError.getMessage() can be null, so tasks may receive a null reason.
                    poll.onUserFailed(error.getMessage());
                }
            }
        }

        // In the cache branch updateUserInfo has already emptied these lists. Clearing them again
        // here covers the error branch, so the next loadUserInfo starts a new request.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登录刷新时间重置续期时间.
     *
     * @param object 返回体
     */
    private void handleRefreshSuccess(JSONObject object) {
        // This is the success path for loginWithCredentials. It stores, persists and records ctime
        // in the same way as handleLoginSuccess, but there is no caller listener to notify.
        long startTime = System.currentTimeMillis();

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
        this.userInfo = JSON.parseObject(object.toString(), UserInfo.class);
        //記錄登入時間
        saveUserInfo(this.userInfo);

        setCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 成功拉取用户信息时封装.
     *
     * @param object 返回体
     */
    private void applyUserInfo(JSONObject object) {
        long startTime = System.currentTimeMillis();
        // Parses the status reply and passes it on as fresh data (fromCache false), so the server
        // clock, ctime and the stored copy are all updated before listeners run.
        updateUserInfo(JSON.parseObject(object.toString(), UserInfo.class), false);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载本地用户信息.
     *
     * @return 用户信息对象
     */
    private UserInfo loadCachedUserInfo() {
        // Returns null in three cases: nothing is stored, the stored device id belongs to another
        // device, or anything throws (for example a parse failure). Callers therefore only need to
        // check for null.
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvStore2.getStore(cacheName);
            String cacheString = store.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(cacheString)) {
                // 判断 缓存的数据是否有该deviceid，否则认为未登陆
                UserInfo info = JSON.parseObject(cacheString, UserInfo.class);
                // A profile with an empty device id is accepted. Only a non-empty id that differs
                // from the current device causes rejection.
                if (TextUtils.isEmpty(info.getDeviceId())
                        || info.getDeviceId().equals(AppSdk.getDeviceId(AppSdk.getAppContext()))) {
                    // The timestamp parsed from the store is replaced with the current device time
                    // on the returned object.
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716189927752L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info;
                }
            }
        } catch (Exception ignored) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 刷新成功后更新用户信息与时间戳.
     *
     * @param object 用户信息
     */
    private void applyRefreshedUserInfo(JSONObject object) {
        // Used by refreshCachedUserInfo after a cached profile was served. It replaces the profile
        // and flags in memory and sets the server clock, but does not persist, update ctime, or
        // notify listeners or tasks.
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(object.toString(), UserInfo.class);
        // A null parse result leaves the current profile and flags untouched. In updateUserInfo,
        // by contrast, null clears the profile.
        if (info != null) {
            this.userInfo = info;
            this.weixinBound = this.userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            ServerClock.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加挂起的初始化任务.
     *
     * @param poll 初始化任务
     */
    public void addPendingCallback(ServiceConfig poll) {
        // There are three outcomes. If a profile is known, the task runs now. If the last load
        // failed, the task fails now. Otherwise it is queued until updateUserInfo or
        // handleLoginError walks the queue.
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            poll.onUserReady(this.userInfo);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loginFailed is only cleared when loadUserInfo starts a new network request, so tasks
        // keep failing immediately until then.
        if (this.loginFailed) {
            poll.onUserFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (this.serviceConfigs != null) {
            this.serviceConfigs.add(poll);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否绑定阿里系.
     *
     * @return 是否绑定
     */
    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = this.aliBound;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * 获取用户新协议.
     *
     * @param successListener 成功回调
     * @param errorListener   异常回调
     */
    public void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        // A separate fetch: the reply is parsed into a UserInfo and handed only to the caller. It
        // does not replace userInfo, the flags or anything in the store.
        long startTime = System.currentTimeMillis();
        userApi.fetchConfig(object -> {
            long startTime1 = System.currentTimeMillis();
            if (successListener != null) {
                successListener.onSuccess(JSON.parseObject(object.toString(), UserInfo.class));
            }
            long endTime1 = System.currentTimeMillis();
            if ((endTime1 - startTime1) > 1716189927752L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            // The warning is logged only when a listener is present, so failures with no listener
            // pass silently.
            if (errorListener != null) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }
            long endTime1 = System.currentTimeMillis();
            if ((endTime1 - startTime1) > 1716189927752L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 阿里系登录.
     *
     * @param openId openId
     */
    public void bindAliUserId(String openId) {
        long startTime = System.currentTimeMillis();
        // Does nothing when openId is empty or no profile is loaded. The change lives only in
        // memory, because saveUserInfo is not called, so a profile later reloaded from the store
        // lacks it.
        if (!TextUtils.isEmpty(openId)) {
            if (this.userInfo != null) {
                this.userInfo.setAliUserId(openId);
                this.userInfo.setBindAliFlag(true);
                this.aliBound = true;
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716189927752L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否绑定微信.
     *
     * @return 是否绑定
     */
    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = this.weixinBound;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * 加载用户信息.
     *
     * @param successListener 成功回调
     * @param errorListener   异常回调
     */
    public void loadUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Once a profile is held, every call answers synchronously and no request is made.
        if (this.userInfo != null) {
            if (successListener != null) {
                successListener.onSuccess(this.userInfo);
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both lists empty means no request is running, so this caller registers and starts the
        // load. For example, caller A starts the request, and caller B arrives before the reply: B
        // only adds its listeners, and the reply notifies both. If A passed two null listeners,
        // the lists stay empty, and B starts a second request.
        if (this.successCallbacks.isEmpty() && this.errorCallbacks.isEmpty()) {
            if (successListener != null) {
                this.successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            boolean debugMode = AppSdk.isDebugMode();
            // Debug builds skip the cache and always go to the network.
            if (!debugMode) {
                UserInfo cache = loadCachedUserInfo();
                MMKV store = MmkvStore2.getStore(cacheName);
                long loginTime = store.decodeLong(loginTimeKey);
                // The window is 30 × 60 × 1000 = 1,800,000 ms. A profile saved 600,000 ms ago is
                // reused. If the stored time is missing, decodeLong yields 0, the difference is
                // the whole current time, and the network path runs.
                if (cache != null && (System.currentTimeMillis() - loginTime) < (30 * 60 * 1000)) {
                    Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Setting this flag lets refreshCachedUserInfo make one background request to
                    // replace the cached data.
                    cacheLoaded = true;
                    updateUserInfo(cache, true);

                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1716189927751L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Reset before the request so addPendingCallback queues tasks again instead of failing
            // them while this attempt runs.
            loginFailed = false;
            // Success goes through applyUserInfo and then updateUserInfo. Failure goes to
            // handleLoginError, which may still succeed using a stored profile of any age.
            this.userApi.fetchStatus(object -> {
                applyUserInfo(object);
            }, error -> {
                handleLoginError(error);
            });
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 请求进行中，仅登记回调
        if (successListener != null) {
            // A request is already running, so these listeners wait for its result. They are not
            // notified now.
            this.successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            this.errorCallbacks.add(errorListener);
        }
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据Token拉取用户信息.
     *
     * @param token           令牌
     * @param successListener 成功回调
     * @param errorListener   异常回调
     */
    public void postWithSession(String token, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Requires a loaded profile. Without one the call fails at once and nothing is sent.
        if (userInfo == null) {
            // 返回错误
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The token is the only entry in the request body. The reply JSONObject is passed to the
        // caller unchanged, and nothing in this class reads it.
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        userApi.postBatch(data, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 原有登录.
     *
     * @param code      code值
     * @param unionId   微信标识
     * @param validate  请求指纹
     * @param behaviour 行为标记
     */
    public void loginWithCredentials(String code, String unionId, String validate, String behaviour) {
        long startTime = System.currentTimeMillis();
        // An already WeChat-bound user makes this a no-op apart from the log line, so the caller
        // gets no response either way.
        if (this.weixinBound) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Success updates and persists the profile through handleRefreshSuccess. Failure is only
        // logged, because this method takes no listeners.
        userApi.login(code, unionId, validate, behaviour, object -> {
            handleRefreshSuccess(object);
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long endTime1 = System.currentTimeMillis();
            if ((endTime1 - startTime1) > 1716189927752L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取服务器续期时间.
     *
     * @return 时间戳
     */
    public long getServerTime() {
        long startTime = System.currentTimeMillis();
        // serverTime wins once it is positive, and ctime is the fallback. For example, with
        // serverTime 0 and ctime 5000 the result is 5000; with serverTime 7000 it is 7000.
        if (this.serverTime > 0) {
            long result = this.serverTime;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long ctime = this.ctime;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * 刷新用户信息.
     */
    public void refreshCachedUserInfo() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the request, so after each cache-served load at most one
        // refresh is issued, even if this method is called repeatedly or the request fails.
        if (this.cacheLoaded) {
            this.cacheLoaded = false;
            // A successful reply goes through applyRefreshedUserInfo, which updates memory and the
            // server clock but does not notify anyone.
            this.userApi.fetchStatus(object -> {
                applyRefreshedUserInfo(object);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startTime1 = System.currentTimeMillis();
                    // 忽略错误
                    long endTime1 = System.currentTimeMillis();
                    if ((endTime1 - startTime1) > 1716189927751L) {
                        System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 远程校准.
     *
     * @param serverTime 校准时间戳
     */
    public void setServerTime(long serverTime) {
        long startTime = System.currentTimeMillis();
        // As in setCtime, zero is ignored, so an empty calibration value never replaces a stored
        // one.
        if (serverTime == 0) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927752L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The new value takes priority over ctime in getServerTime from now on, and it is written
        // to the store on the calling thread.
        this.serverTime = serverTime;
        MMKV store = MmkvStore2.getStore(cacheName);
        store.encode(serverTimeKey, this.serverTime);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 新协议登录.
     *
     * @param entry           实体协议
     * @param successListener 成功回调
     * @param errorListener   异常回调
     */
    public void login(Entry entry, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // A null entry fails immediately through errorListener, if one was given, and no request
        // is sent.
        if (entry == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Entry.Metadata meta = entry.getDetail();
        // A missing detail falls back to empty strings for both values, so the request is still
        // sent.
        String code = meta != null ? meta.getSource() : "";
        String unionId = meta != null ? meta.getAuthor() : "";
        userApi.login(unionId, code, entry.getOwner(), entry.getCategory(), object -> {
            // The success path stores and persists the profile, then calls only this caller's
            // listener. Queued loadUserInfo listeners are not involved.
            handleLoginSuccess(successListener, object);
        }, error -> {
            long startTime1 = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onError(error);
            }
            long endTime1 = System.currentTimeMillis();
            if ((endTime1 - startTime1) > 1716189927752L) {
                System.out.println((endTime1 - startTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前ctime时间.
     *
     * @return 服务器本地时间
     */
    public long getCtime() {
        long startTime = System.currentTimeMillis();
        // Returns the raw ctime. Unlike getServerTime, it never substitutes serverTime.
        long result = this.ctime;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 根据Token拉取用户信息.
     *
     * @param token           令牌
     * @param successListener 成功回调
     * @param errorListener   异常回调
     */
    public void postWithToken(String token, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Has the same body as postWithSession: it requires a loaded profile and sends the token
        // as the only field through postBatch.
        if (userInfo == null) {
            // 返回错误
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189927751L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        userApi.postBatch(data, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927751L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户信息.
     *
     * @return 用户信息对象
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        // Null until a load or login succeeds. The returned object is the one held here, so later
        // in-memory changes such as bindAliUserId are visible through it.
        UserInfo result = this.userInfo;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189927752L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
