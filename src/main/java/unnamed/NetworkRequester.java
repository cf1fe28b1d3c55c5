/*
 * Builds JSON POST requests to one API endpoint and queues them through a lazily created
 * singleton. Each send method signs a URL, gathers device info into a header object, packs the
 * caller's params into one field of that object via encodeParams, wraps the object and enqueues
 * it, returning an ApiCall2 handle for the queued request. encodeParams adds entries to the params
 * object the caller passed in, so that object changes.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class NetworkRequester extends BaseApi {

    /**
     * Published through double-checked locking; volatile makes the fully constructed instance
     * visible to other threads.
     */
    private volatile static NetworkRequester instance;

    private NetworkRequester() {
        super(AppHelper2.getApplication());
    }

    /**
     * Adds channel, device id and timestamp to the params, then compresses and Base64-encodes them.
     * Falls back to the plain JSON text on failure.
     */
    private String encodeParams(JSONObject params) {
        try {
            String channel = AppConfig3.configString42;
            // The put calls change params in place, so the caller's object keeps these entries
            // after the call.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

            String deviceId = DeviceInfoBuilder.getDeviceIdentifier(context);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // getBytes() uses the platform default charset, and the compressed bytes, not the
            // text, are what gets Base64-encoded.
            byte[] compress = ByteCompressor.compress(params.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 output on a single line with no line breaks, so it fits in
            // one JSON string value.
            return new String(Base64.encode(compress, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, including a JSON put error, the uncompressed JSON text goes out
            // instead, so the field's format differs in that case.
            return params.toString();
        }
    }

    public static NetworkRequester getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads from both creating one.
        if (instance == null) {
            synchronized (NetworkRequester.class) {
                if (instance == null) {
                    instance = new NetworkRequester();
                }
            }
        }
        return instance;
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds the UserPrefs int setting to params before encoding, then enqueues the request without
     * a custom retry policy.
     */
    public ApiCall2 sendSync(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , getBaseUrl(), DebugFlags.isDebug());
        JSONObject headers = DeviceInfoBuilder.buildDeviceInfoWithCache(context);

        int abInt = UserPrefs.getInstance().getIntSetting();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abInt);

        // Must come after the put above, or the encoded payload would lack the UserPrefs setting.
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(params));

        JsonPostRequest req = new JsonPostRequest(url,
                DeviceInfoBuilder.buildWrapper(headers, DebugFlags.isDebug()),
                listener, errorListener);
        req.setLogEnabled(true);
        AdConfigHolder.enqueue(req);
        return ApiCall2.create(req);
    }

    /**
     * Same flow as sendSync but without the UserPrefs setting, and the request is given a
     * RetryPolicy built with 5000, 0, 0.
     */
    public ApiCall2 sendAsync(JSONObject params, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder.buildSignedWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , getBaseUrl(), DebugFlags.isDebug());
        JSONObject headers = DeviceInfoBuilder.buildDeviceInfoWithCache(context);
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(params));
        JsonPostRequest req = new JsonPostRequest(url,
                DeviceInfoBuilder.buildWrapper(headers, DebugFlags.isDebug()),
                listener, errorListener);
        req.setLogEnabled(true);
        req.setRetryPolicy(new RetryPolicy(5000, 0, 0));
        AdConfigHolder.enqueue(req);
        return ApiCall2.create(req);
    }
}
