/*
 * Singleton client that sends POST requests to several server endpoints. Most methods sign a URL
 * through DeviceInfoBuilder with the app key and the debug flag, build a device-info JSON object,
 * add their own fields, and wrap it with buildWrapper. They then queue a JsonPostRequest with
 * logging enabled on the inherited requestQueue and return it wrapped in ApiCall2. reportState
 * differs: it signs with buildRawSign against a device id, sends through ApiClient3.postEncoded
 * and returns nothing. All results reach the caller only through the listeners passed in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class StatsApi extends BaseApi {

    /**
     * volatile is needed by the double-checked locking below, so that a thread never sees the
     * reference before construction finishes.
     */
    private static volatile StatsApi instance;

    private StatsApi() {
        // Hands the application context to BaseApi; the context and requestQueue fields used below
        // are not declared here.
        super(AppHelper2.getApplication());
    }

    /**
     * 通过 OkHttp 发送请求
     */
    private Call doRequest(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Sends the wrapped body through ApiClient3 instead of requestQueue. reportState drops the
        // returned Call, so that request cannot be cancelled through this class.
        return ApiClient3.postEncoded(url, body, listener, errorListener);
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static StatsApi getInstance() {
        if (instance == null) {
            synchronized (StatsApi.class) {
                if (instance == null) {
                    instance = new StatsApi();
                }
            }
        }
        return instance;
    }

    /**
     * Sends only the device-info object built with false as its second argument, with no extra
     * fields.
     */
    public ApiCall2 fetchUserInfo(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isDebug());
        JSONObject o = DeviceInfoBuilder.buildWrappedDeviceInfo(context, false);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoBuilder.buildWrapper(o, DebugFlags.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return ApiCall2.wrap(request);
    }

    /**
     * Adds the unique id from AppHelper2 and the given count under two separate keys before
     * wrapping.
     */
    public ApiCall2 postCount(int count, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String deviceId = AppHelper2.getUniqueId();
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isDebug());
        JSONObject o = DeviceInfoBuilder.buildWrappedDeviceInfo(context, false);
        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoBuilder.buildWrapper(o, DebugFlags.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return ApiCall2.wrap(request);
    }

    /**
     * 上报时长到服务器
     *
     * @param isLive   是否是当天激活用户
     * @param duration 当前上报的时长，秒单位
     * @throws Exception 异常
     */
    public void reportState(boolean isLive, int duration, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // Unlike the other methods, the id comes from getPrimaryId and feeds the signature itself
        // rather than the body.
        String deviceId = DeviceInfoBuilder.getPrimaryId(DebugFlags.isDebug());
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoBuilder.buildRawSign(deviceId, api, getAppKey(), DebugFlags.isDebug());
        JSONObject o = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        // The boolean is sent as the integer 1 or 0, not as JSON true or false.
        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isLive ? 1 : 0);
        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        doRequest(url, DeviceInfoBuilder.buildWrapper(o, DebugFlags.isDebug()), listener, errorListener);
    }

    /**
     * Supplies BaseApi with this client's name as a decoded constant.
     */
    @Override
    public String getApiName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds p under one key exactly as given. The device-info object here comes from the cached
     * variant, not from buildWrappedDeviceInfo.
     */
    public ApiCall2 postWithParam(String p, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isDebug());
        JSONObject o = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoBuilder.buildWrapper(o, DebugFlags.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return ApiCall2.wrap(request);
    }

    public ApiCall2 fetchConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // The device identifier is placed in the URL between two decoded segments before signing,
        // so each device gets its own signed URL.
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication())
                + StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isDebug());
        // Sends a null body, so all request data travels in the URL.
        JsonPostRequest request = new JsonPostRequest(url, null, listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return ApiCall2.wrap(request);
    }

    public ApiCall2 postDeviceInfo(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugFlags.isDebug());
        // Each field is added in order inside one try block. If any step throws, the fields added
        // so far stay in the body and the request is still sent.
        JSONObject o = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        try {
            String android_id = DeviceInfoUtils.getAndroidId(context);
            // The Android id is added only when present. It is compressed by ByteCompressor,
            // Base64-encoded, and turned into a String using the decoded charset name.
            if (!TextUtils.isEmpty(android_id)) {
                byte[] encoded = ByteCompressor.compress(android_id.getBytes(), 3);
                String encodedString = new String(Base64.encode(encoded, 2), StringDecoder.decode(new byte[]{}, new byte[]{}));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedString);
            }
            String userKey = ComponentManager.Companion.getInstance().getUserComponent().getUserKey();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().isFlagEnabled());
            ComponentManager.Companion.getInstance().getAppComponent().getCacheTime();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().getStoredString());
            String access = UserPrefs.getInstance().readStoredString();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access);
            String pkgName = UserPrefs.getInstance().getMmkvString();
            o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonPostRequest request = new JsonPostRequest(url, DeviceInfoBuilder.buildWrapper(o, DebugFlags.isDebug()), listener, errorListener);
        request.setLogEnabled(true);
        requestQueue.add(request);
        return ApiCall2.wrap(request);
    }

}
