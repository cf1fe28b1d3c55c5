/*
 * Lazily created singleton client bound to the application context through BaseApi. sendRequest
 * builds a URL with DeviceInfoBuilder, adds the result's match, owner and test name to cached
 * device info, wraps that payload, and registers the request with AdConfigHolder before returning
 * it as an ApiCall2.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient extends BaseApi {
    private static volatile ApiClient instance;
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public ApiClient() {
        super(AppHelper2.getApplication());
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiCall2 sendRequest(MatchResult result, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(), DebugFlags.isDebugEnabled());
        JSONObject deviceInfo = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        // JSONObject.put can throw JSONException, which sendRequest passes to its caller.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.match);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.owner);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.testName);

        JSONObject wrapper = DeviceInfoBuilder.buildWrapper(deviceInfo, DebugFlags.isDebugEnabled());

        JsonPostRequest request = new JsonPostRequest(url, wrapper, successListener, errorListener);
        request.setLogEnabled(true);
        AdConfigHolder.register(request);
        return ApiCall2.create(request);
    }
}
