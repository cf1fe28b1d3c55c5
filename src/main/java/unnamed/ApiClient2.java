/*
 * Builds a signed JSON POST request and sends it through a single client shared across the
 * process. The request carries cached device information plus three fields from the caller. The
 * URL is signed with the app id and the debug flag. The device data is then extended, wrapped into
 * the body, and handed to AdConfigHolder before ApiCall2 executes the request and returns its
 * handle.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient2 extends BaseApi {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile ApiClient2 INSTANCE;

    private ApiClient2() {
        super(AppHelper2.getApplication());
    }

    public static ApiClient2 getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from both constructing one.
        if (INSTANCE == null) {
            synchronized (ApiClient2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiClient2();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Any exception from URL signing or JSON building reaches the caller before a request object
     * is created or sent.
     */
    public ApiCall2 requestJson(String appName, String satisfySet, int sign, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        boolean isDebug = DebugFlags.isDebugEnabled();
        String requestUrl = DeviceInfoBuilder.buildSignedWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppId(), isDebug);
        JSONObject jsonData = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
        jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), satisfySet);
        jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        // The wrapper is built after the three puts, so the caller's fields are part of the body.
        JSONObject jsonBody = DeviceInfoBuilder.buildWrapper(jsonData, isDebug);

        JsonPostRequest request = new JsonPostRequest(requestUrl, jsonBody, listener, errorListener);
        request.setLogEnabled(true);           //日志消息
        AdConfigHolder.add(request);
        return ApiCall2.execute(request);
    }

}
