/*
 * Implements UserService by forwarding each call to a UserSessionManager built from the
 * Application passed to setApplication. Several methods forward to delegate methods with different
 * names, for example clearSession to refreshCachedUserInfo and setConfig to addPendingCallback, so
 * the real behaviour lives in the manager. setApplication must run first, because until then
 * delegate is null and every other method throws NullPointerException.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends ApplicationHolder implements UserService {

    /**
     * Created only in setApplication, and each call there replaces it with a new manager, so this
     * class stops referring to the old one.
     */
    private UserSessionManager delegate;

    @Override
    public UserInfo getUserInfo() {
        return delegate.getUserInfo();
    }

    @Override
    public void refreshUser(HttpCallbacks.SuccessListener<UserInfo> successListener, HttpCallbacks.ErrorListener errorListener) {
        delegate.loadUserInfo(successListener, errorListener);
    }

    @Override
    public void requestWithParams(Entry entry, HttpCallbacks.SuccessListener<UserInfo> successListener, HttpCallbacks.ErrorListener errorListener) {
        delegate.login(entry, successListener, errorListener);
    }

    @Override
    public void saveAccount(String username, String headIcon, String ctime, String token) {
        delegate.loginWithCredentials(username, headIcon, ctime, token);
    }

    @Override
    public boolean isAccountValid() {
        return delegate.isAliBound();
    }

    @Override
    public void setToken(String newToken) {
        delegate.bindAliUserId(newToken);
    }

    @Override
    public long getLastSyncTime() {
        return delegate.getCtime();
    }

    @Override
    public void setCacheTime(long time) {
        delegate.setServerTime(time);
    }

    @Override
    public long getCacheTime() {
        return delegate.getServerTime();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isWeixinBound();
    }

    @Override
    public void clearSession() {
        delegate.refreshCachedUserInfo();
    }

    @Override
    public void uploadJson(String requestPath, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener) {
        delegate.postWithSession(requestPath, successListener, errorListener);
    }

    @Override
    public void postRequest(String requestPath, HttpCallbacks.SuccessListener<JSONObject> successListener, HttpCallbacks.ErrorListener errorListener) {
        delegate.postWithToken(requestPath, successListener, errorListener);
    }

    @Override
    public void setConfig(ServiceConfig config) {
        delegate.addPendingCallback(config);
    }

    @Override
    public void setApplication(Application application) {
        // The base class receives the application before the manager is built from that same
        // instance.
        super.setApplication(application);
        delegate = new UserSessionManager(application);
    }
}
