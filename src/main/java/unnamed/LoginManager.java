/*
 * Process-wide singleton that serves three login interfaces. Each login method turns the Context
 * into an Activity, falls back to ActivityTracker's current activity, and returns silently if
 * neither exists. It then checks a permission through AppHelper2 where required and hands off to
 * WeixinAuthHelper or AlipayAuthHelper. loginWeixin reaches WeixinAuthHelper by wrapping its
 * LoginCallback and calling loginOneKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * Module:  LoginManager
 * Description: 登录管理类
 */
public class LoginManager implements LoginService, WeixinLoginService, AlipayLoginService {
    /**
     * Nested holder class: the JVM creates INSTANCE once, the first time the holder is touched
     * through getInstance.
     */
    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance(){
        return InstanceHolder.getInstance();
    }

    @Override
    public void loginByPhone(Context context, AuthCallback authCallback) {
        // A null context, or no activity from either source, returns without calling the callback,
        // so the caller gets no result at all.
        if(context == null)return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityTracker.getInstance().getCurrentActivity();
            if(activity==null){
                return;
            }
        }
        // Unlike the other two login methods, this path checks no permission before handing off to
        // WeixinAuthHelper.deleteAuth.
        WeixinAuthHelper.deleteAuth(activity, authCallback);
    }

    @Override
    public void loginAlipay(Context context, AlipayAuthCallback authCallback) {
        if(context == null)return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityTracker.getInstance().getCurrentActivity();
            if(activity==null){
                return;
            }
        }
        // When the check fails, the callback gets an error before Alipay is reached; authCallback
        // is not null-checked here, unlike inside AlipayAuthHelper.
        if(!AppHelper2.hasBackgroundPopPermission()) {
            authCallback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        AlipayAuthHelper.loginWithAlipay(activity, authCallback);
    }

    @Override
    public void loginOneKey(Context context, AuthCallback callback) {
        if(context == null)return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity==null){
            activity = ActivityTracker.getInstance().getCurrentActivity();
            if(activity==null){
                return;
            }
        }
        if(!AppHelper2.isPermissionGranted(activity)) {
            callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        WeixinAuthHelper.fetchUserInfo(activity, callback);
    }

    @Override
    public void loginAlipayCallback(Context context, AlipayAuthCallback alipayAuthCallback) {

    }

    @Override
    public void loginWeixin(String from, Context context, final @Nullable LoginCallback callback) {
        // The permission is checked here against the raw context and again inside loginOneKey
        // against the resolved activity; if this first check fails, nothing runs and callback is
        // never called.
        if (AppHelper2.isPermissionGranted(context)) {
            if (callback != null) {
                callback.li1llI1ll(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            // Cancel and error both collapse to callback.onError(); success only reaches the
            // adapter's own onSuccess, so callback hears nothing further after li1llI1ll.
            loginOneKey(context, new LoginCallbackAdapter() {
                @Override
                public void onSuccess(AuthInfo weixinUserInfo) {
                    super.onSuccess(weixinUserInfo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only LoginManager ever built.
     */
    private LoginManager() {
    }

}
