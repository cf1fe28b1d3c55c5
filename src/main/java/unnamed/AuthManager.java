/*
 * Wraps the Alipay SDK for login and payment. Login checks UserService first; if no user is logged
 * in, requestAuthInfo fetches auth info through authClient, handleAuthInfo decodes it and may
 * extend it, and doAuth runs AuthTask.authV2 on TaskExecutor2's shared executor. doAuth then posts
 * the result to the main thread, where a success is sent through authClient and stored as the user
 * id. Payment runs PayTask.payV2 the same way and forwards some failed results to authClient.
 * setApplication must run before either flow, because it creates authClient.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApplicationHolder supplies the application field that authClient is built from; the four
 * overridden methods are the entry points callers use.
 */
public class AuthManager extends ApplicationHolder implements ActivityService {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time in milliseconds of the last auth-info request; zero means no request has been sent yet.
     * requestAuthInfo uses it to drop repeats.
     */
    private long lastRequestTime;
    /**
     * Stays null until setApplication runs, so a logged-out checkLogin and payment-failure
     * forwarding both depend on that call having been made first.
     */
    private FunctionApi authClient;

    /**
     * 检查登录状态
     *
     * @param activity 当前 Activity
     * @param isDebug  选择追加到授权信息的后缀
     * @param listener 登录结果回调
     */
    @Override
    public void checkLogin(Activity activity, boolean isDebug, final ScreenCallback listener) {
        // 检查用户是否已登录
        UserService userService = ModuleManager.getModule(UserService.class);
        // A logged-in user skips the network entirely: the stored Alipay user id is logged and
        // returned as the token.
        if (userService.isLoggedIn()) {
            logAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            AdToken adToken = new AdToken();
            adToken.setToken(userService.getUserInfo().getAliUserId());
            listener.onSuccess(adToken);
            return;
        }

        // 用户未登录，触发登录流程
        requestAuthInfo(activity, isDebug, listener);
    }

    /**
     * 打开指定的 URL
     *
     * @param context 上下文
     * @param url     目标 URL
     */
    @Override
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and such
        // contexts cannot start activities without it.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设置应用上下文
     *
     * @param application 应用实例
     */
    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        // authClient is built from the application that the superclass call has just stored, so
        // these two lines must stay in this order.
        authClient = new FunctionApi(this.application);
    }

    /**
     * 启动支付流程
     *
     * @param activity 当前 Activity
     * @param payInfo  支付信息
     * @param orderId  订单 ID
     * @param callback 支付结果回调
     */
    @Override
    public void startPayment(Activity activity, String payInfo, String orderId, PayCallback callback) {
        // doPay runs on TaskExecutor2's shared executor, and its outcome reaches the callback
        // through ThreadUtils3 on the main thread.
        TaskExecutor2.executeOnShared(() -> doPay(activity, payInfo, callback, orderId));
    }

    /**
     * 请求登录授权信息
     *
     * @param activity 当前 Activity
     * @param isDebug  选择追加到授权信息的后缀
     * @param listener 登录结果回调
     */
    private void requestAuthInfo(Activity activity, boolean isDebug, final ScreenCallback listener) {
        // 1 秒内的重复请求被忽略
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            // Example: calls at t=5000 and t=5600 are 600 ms apart, so the second is logged and
            // dropped, and its listener is never called. A lastRequestTime of zero lets the first
            // call through.
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The timestamp is set before sending, so the one-second window counts from the first send
        // and not from its reply.
        lastRequestTime = System.currentTimeMillis();

        // fetchJson delivers either a JSONObject to handleAuthInfo or a VolleyError to
        // onRequestError.
        authClient.fetchJson(
                response -> handleAuthInfo(isDebug, activity, listener, response),
                error -> onRequestError(listener, error)
        );
    }

    /**
     * 处理请求错误
     *
     * @param listener 登录结果回调
     * @param error    错误对象
     */
    private void onRequestError(ScreenCallback listener, VolleyError error) {
        // The VolleyError details are not passed on; the listener gets a fixed decoded message,
        // and a type-3 event is logged.
        reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
    }

    /**
     * 处理授权信息响应
     *
     * @param isDebug  选择追加到授权信息的后缀
     * @param activity 当前 Activity
     * @param listener 登录结果回调
     * @param response 服务器响应
     */
    private void handleAuthInfo(boolean isDebug, Activity activity, final ScreenCallback listener, JSONObject response) {
        try {
            // A null response, or one missing the expected key, fails the login through
            // reportFailure instead of throwing.
            if (response == null || !response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
                return;
            }

            String encodedData = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String decodedData = CodecUtils.decodeString(encodedData);

            // The isDebug-selected suffix is appended only when the decoded text lacks a decoded
            // marker, so auth info that already contains it is left unchanged.
            if (!decodedData.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                decodedData += isDebug ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            startAuth(activity, decodedData, listener);
        } catch (JSONException e) {
            // Any JSONException thrown while reading the response ends in the same reportFailure
            // path.
            e.printStackTrace();
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
    }

    /**
     * 启动授权流程
     *
     * @param activity 当前 Activity
     * @param authInfo 授权信息
     * @param listener 登录结果回调
     */
    private void startAuth(Activity activity, String authInfo, final ScreenCallback listener) {
        TaskExecutor2.executeOnShared(() -> doAuth(activity, authInfo, listener));
    }

    /**
     * 执行授权
     *
     * @param activity 当前 Activity
     * @param authInfo 授权信息
     * @param listener 登录结果回调
     */
    private void doAuth(Activity activity, String authInfo, final ScreenCallback listener) {
        try {
            // Checks that a class named by a decoded string can be loaded. If it cannot, the catch
            // branch reports an error instead of calling the SDK.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Both branches log event type 1. They differ only in the message, which records what
            // AppUtils2.canOpenUri returned.
            if (AppUtils2.canOpenUri(activity.getApplicationContext())) {
                logEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                logEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            // The map returned here is parsed by AuthRequest on the main thread.
            Map<String, String> authResult = new AuthTask(activity).authV2(authInfo, true);

            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AuthRequest authRequest = new AuthRequest(authResult, true);
                    String resultStatus = authRequest.getResultStatus();

                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    // Only a status equal to the decoded success constant goes on. Any other
                    // status, including null, reaches the else branch, because equals is called on
                    // the constant.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        // getResult becomes the token and getAuthCode becomes the uid; both are
                        // sent to postJson, and on success the uid is stored.
                        String token = authRequest.getResult();
                        String uid = authRequest.getAuthCode();
                        logEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), uid, token);
                        authClient.postJson(
                                token,
                                uid,
                                response -> handleSuccess(uid, listener, token, response),
                                error -> handleError(listener, uid, token, error)
                        );
                    } else {
                        // errorMessage, which combines the status and the SDK's error text, goes
                        // only into the event. The listener receives a decoded prefix plus the
                        // status.
                        String errorMessage = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, authRequest.getErrorMessage());
                        listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        logEvent(3, errorMessage, null, null);
                    }
                }

                private void handleSuccess(String uid, ScreenCallback listener, String token, JSONObject response) {
                    // The uid is stored in UserService before the listener is notified; the
                    // response body itself is never read.
                    ModuleManager.getModule(UserService.class).setAliUserId(uid);
                    AdToken adToken = new AdToken();
                    adToken.setToken(uid);
                    listener.onSuccess(adToken);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage);
                    logAuthEvent(true, logMessage, uid, token);
                }

                private void handleError(ScreenCallback listener, String uid, String token, VolleyError error) {
                    // The VolleyError text is appended so that both the listener and the logged
                    // event carry the network failure detail.
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    listener.onError(errorMessage);
                    logAuthEvent(false, errorMessage, uid, token);
                }
            });
        } catch (ClassNotFoundException e) {
            // The failure is posted to the main thread, the same thread the success path uses for
            // its callbacks.
            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener.onError(errorMessage);
                    logEvent(3, errorMessage, null, null);
                }
            });
        }
    }

    /**
     * 执行支付
     *
     * @param activity 当前 Activity
     * @param payInfo  支付信息
     * @param listener 支付结果回调
     * @param orderId  订单 ID
     */
    private void doPay(Activity activity, String payInfo, final PayCallback listener, final String orderId) {
        try {
            // This is the same class probe as in doAuth; when it fails, code 501 is reported
            // directly on the executor thread.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);

            ThreadUtils3.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // PayCallback codes: the parsed result status; 500 when the status is not an
                    // integer; 502 when payV2 returns null; 501 when the probed class is missing.
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMessage = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            listener.onSuccess();
                        } else {
                            try {
                                // Example: a status of "42" is passed on as 42 together with the
                                // SDK message. A null status makes parseInt throw, which gives
                                // 500.
                                int status = Integer.parseInt(resultStatus);
                                listener.onFailure(status, resultMessage);
                            } catch (Exception e) {
                                listener.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // This step runs after the listener has been told, and its exceptions
                            // are swallowed, so forwarding can never change the reported outcome.
                            try {
                                // This value is a JSON string that processResponse parses; it is
                                // paired with the caller's orderId.
                                String failedOrderId = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                processResponse(failedOrderId, orderId);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        listener.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            listener.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理失败的支付结果
     *
     * @param orderId      支付结果 JSON
     * @param previousInfo 上传信息
     */
    private void processResponse(String orderId, String previousInfo) {
        // A null or empty result string is ignored.
        if (!TextUtils.isEmpty(orderId)) {
            try {
                JSONObject jsonObject = new JSONObject(orderId);
                JSONObject alipayResponse = jsonObject
                        .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String code = alipayResponse.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // postPair sends the raw result string and the caller's order id only when the
                // nested code differs from a decoded constant. If the object or the key is
                // missing, a JSONException is printed and the step is skipped.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    authClient.postPair(orderId, previousInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 报告失败事件
     *
     * @param message  错误消息
     * @param listener 登录结果回调
     */
    private void reportFailure(String message, final ScreenCallback listener) {
        // The listener is notified first, and then the type-3 event is logged.
        listener.onError(message);
        logEvent(3, message, null, null);
    }

    /**
     * 记录身份验证事件
     *
     * @param isSuccess 是否成功
     * @param message   事件消息
     * @param uid       用户 ID
     * @param token     授权码
     */
    private void logAuthEvent(boolean isSuccess, String message, String uid, String token) {
        // Fields are added in order. A JSONException stops the later fields, but the event is
        // still tracked with whatever was added.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // uid and token are added only when non-empty, so checkLogin's call, which passes no
            // token, produces an event without that field.
            if (!TextUtils.isEmpty(uid)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            }
            if (!TextUtils.isEmpty(token)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }

    /**
     * 记录一般事件
     *
     * @param type      事件类型
     * @param message   事件消息
     * @param uid       用户 ID
     * @param token     授权码
     */
    private void logEvent(int type, String message, String uid, String token) {
        // Type codes used in this class are 1 before AuthTask runs, 2 after a successful auth
        // status, and 3 for every failure.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // A fixed decoded key/value pair is added to every general event.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(uid)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            }
            if (!TextUtils.isEmpty(token)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }
}
