/*
 * Sends account and device requests to a backend, each as a signed JSON POST. Every public method
 * follows the same steps: build a URL with DeviceInfoBuilder, start the body from cached device
 * info, put in the method's own fields, and wrap the body. It then creates a logging
 * JsonPostRequest, enqueues it through AdConfigHolder and returns the handle from
 * ApiCall2.execute. The URL comes in one of two forms: signed from the primary device id and
 * getAppId, or signed from a decoded suffix and getBaseUrl. DebugFlags.isEnabled is read again at
 * each step rather than cached. A shared instance comes from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户账户相关接口
 */
public class UserAccountApi extends BaseApi {

    /**
     * Created lazily by getInstance. Because the constructor is public, other instances can exist
     * besides this one.
     */
    private static UserAccountApi instance;

    public UserAccountApi() {
        // Passes the application held by AppHelper2 to BaseApi. The methods below read the
        // inherited context field when building device info.
        super(AppHelper2.getApplication());
    }

    /**
     * synchronized, so concurrent first calls create only one shared instance.
     */
    public static synchronized UserAccountApi getInstance() {
        if (instance == null) instance = new UserAccountApi();
        return instance;
    }

    /**
     * Used as the base for the suffix-signed URLs in updateOpenId, updateUserInfo, bindAlipay,
     * refreshSession and deleteAccount.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall2 reportDevice(
            final Callbacks.SuccessListener<JSONObject> successListener,
            Callbacks.ErrorListener errorListener) throws Exception {

        // Kept in a local because it both signs the URL and is later written into the response
        // handed to the caller.
        String deviceId = DeviceInfoBuilder.getPrimaryId(DebugFlags.isEnabled());
        String url = DeviceInfoBuilder.buildRawSign(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        int source = UserPrefs.getInstance().getIntSetting();
        // The source setting is sent only when positive, so 0 or a negative value leaves the key
        // out.
        if (source > 0) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
        String deviceVendorToken = ComponentManager.Companion.getInstance().getAccountProvider().getDeviceVendorToken();
        // TextUtils.isEmpty treats null and "" alike, so the vendor token key is sent only with a
        // non-empty value.
        if (!TextUtils.isEmpty(deviceVendorToken)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceVendorToken);
        }
        // Unlike source and the token, this flag is always sent.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().isFlagEnabled());

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A JSONException from put is swallowed, so successListener is called even if the
                // device id could not be added.
                try {
                    // 将 deviceId 塞进 response 里。
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                } catch (JSONException ignored) {
                }
                successListener.onSuccess(response);
            }
        }, errorListener);

        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 updateOpenId(final AuthInfo authInfo,
                                final Callbacks.SuccessListener<JSONObject> successListener,
                                Callbacks.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        // Only openId is taken from authInfo. If it is null, org.json's put drops the key instead
        // of storing a null.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.openId);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 updateUserInfo(final AuthInfo authInfo,
                                 final Callbacks.SuccessListener<JSONObject> successListener,
                                 Callbacks.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        // Seven AuthInfo fields go under their own decoded keys. Android's JSONObject.put removes
        // a key whose value is null, so null fields are simply absent from the body.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.token);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.nickname);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.openId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.avatar);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.phone);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.unionId);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    /**
     * 绑定支付宝账号
     * @param authInfo 授权信息
     * @param successListener 成功回调
     * @param errorListener 错误回调
     * @return 请求句柄
     * @throws Exception 异常
     */
    public ApiCall2 bindAlipay(final AlipayAuthBean authInfo,
                                  final Callbacks.SuccessListener<JSONObject> successListener,
                                  Callbacks.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        // Only the two identifiers from the authorization bean are added to the device info.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.aliOpenId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo.aliUserId);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 refreshSession(Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) throws Exception {

        // Sends device info alone, with no account fields, to a suffix-signed URL.
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 updateFlag(int flag, Callbacks.SuccessListener<JSONObject> successListener,
                               Callbacks.ErrorListener errorListener) throws Exception {

        String deviceId = DeviceInfoBuilder.getPrimaryId(DebugFlags.isEnabled());
        // Signs the URL from the device id and app id, like reportDevice. The int flag is sent
        // unchanged under a decoded key.
        String url = DeviceInfoBuilder.buildRawSign(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 queryAccount(Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) throws Exception {

        String deviceId = DeviceInfoBuilder.getPrimaryId(DebugFlags.isEnabled());
        // Same URL form as reportDevice, but with no extra fields, and the response reaches
        // successListener unchanged.
        String url = DeviceInfoBuilder.buildRawSign(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    public ApiCall2 deleteAccount(final Callbacks.SuccessListener<JSONObject> successListener,
                                Callbacks.ErrorListener errorListener) throws Exception {

        // Like refreshSession, the body is only the wrapped device info, so the request relies on
        // the device identity it carries.
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isEnabled());
        JSONObject params = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        JSONObject wrappedParams = DeviceInfoBuilder.buildWrapper(params, DebugFlags.isEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrappedParams, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.enqueue(request);
        return ApiCall2.execute(request);
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
