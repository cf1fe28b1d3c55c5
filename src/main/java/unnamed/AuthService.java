/*
 * Declares the WeChat login, payment and response-handling calls; BaseResp comes from the WeChat
 * open SDK.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信授权与支付模块：登录、支付，并把微信的回应交给监听。
 */
public interface AuthService extends BaseBridge {
    void addListener(ResultListener listener);

    void login(Context context, int tempFrom, ResultListener listener);

    void onResp2(int type, BaseResp resp);

    void dispatchResult(int tempFrom, Entry ev);

    void pay(Context context, String payData, ResultCallback callback);
}
