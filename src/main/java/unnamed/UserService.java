/*
 * Most members are abstract; the default methods only map other names and callback shapes onto
 * them.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/** 用户服务：登录用户信息、账号与会话、带登录态的请求。 */
public interface UserService extends BaseBridge {
    UserInfo getUserInfo();

    void refreshUser(HttpCallbacks.SuccessListener<UserInfo> successListener, HttpCallbacks.ErrorListener errorListener);

    void requestWithParams(Entry entry, HttpCallbacks.SuccessListener<UserInfo> successListener, HttpCallbacks.ErrorListener errorListener);

    void saveAccount(String username, String headIcon, String ctime, String token);

    boolean isAccountValid();

    void setToken(String newToken);

    long getLastSyncTime();

    void setCacheTime(long time);

    long getCacheTime();

    boolean isLoggedIn();

    void clearSession();

    void uploadJson(String requestPath, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener);

    void postRequest(String requestPath, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener);

    void setConfig(ServiceConfig config);

    default void fetchUserInfo(Entry entry, HttpCallbacks.SuccessListener<UserInfo> successListener, HttpCallbacks.ErrorListener errorListener) {
        // Same request as requestWithParams, with both listeners passed through unchanged.
        requestWithParams(entry, successListener, errorListener);
    }

    default void refreshUserInfo(BooleanCallback<Boolean> callback) {
        // Folds both listeners into one boolean, true on success and false on any error; the
        // UserInfo and the error details are dropped.
        refreshUser(info -> callback.onResult(true), error -> callback.onResult(false));
    }

    default void setAliUserId(String aliUserId) {
        // The id goes to setToken, so implementations receive it as a new token.
        setToken(aliUserId);
    }

    default void addListener(ServiceConfig config) {
        // Delegates to setConfig, so whether a second call adds a listener or replaces one depends
        // on the implementation.
        setConfig(config);
    }

    default long getLastUpdateTime() {
        // getLastUpdateTime and getFirstLaunchTime both return getLastSyncTime, so they always
        // give the same value.
        return getLastSyncTime();
    }

    default long getFirstLaunchTime() {
        return getLastSyncTime();
    }
}
