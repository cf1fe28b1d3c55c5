/*
 * Sends four kinds of signed requests to a remote API: login, config fetch, status fetch and a
 * batch of key/value events. Each request method gets its URL from getNewUrl, which joins the
 * device UUID, the name from getFunName and one of four fixed path strings. It then sets up the
 * inherited requestBuilder with a body or a JSON array, the caller's listeners and a retry policy,
 * and calls build followed by sendSigned. Results reach the caller only through the success and
 * error listeners, because the methods return nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程API客户端
 * 处理登录、配置和状态请求
 */
public class RemoteApiClient extends BaseApiClient {

    /**
     * The four path constants are decoded once when the class loads and reused by every request;
     * each one picks the endpoint that getNewUrl builds for.
     */
    private static final String loginPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String configPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String statusPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String batchPath = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public RemoteApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call rather than cached, so every URL that getNewUrl builds
        // repeats this decode.
        String funName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String uuid = DeviceInfoHelper.getDeviceUuid();
        // Joins three parts in this order: the device UUID, the getFunName value and the endpoint
        // path. Every request method in this class gets its URL here.
        String url = DeviceInfoHelper.buildUniqueKey(uuid, getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * 获取配置
     */
    public void fetchConfig(Callbacks.SuccessListener<JSONObject> onSuccess,
                            Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Config takes no body, so params is null, and it uses the same RetryPolicy arguments
        // (10000, 1, 1f) as the other three requests.
        requestBuilder()
                .setUrl(getNewUrl(configPath))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送批量事件
     */
    public void postBatch(Map<String, String> events,
                          Callbacks.SuccessListener<JSONObject> onSuccess,
                          Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Each map entry becomes one JSON object with two fixed keys, one holding the entry's key
        // and the other its value, in the map's own iteration order. An empty map sends an empty
        // array.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : events.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getKey());
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), entry.getValue());
            } catch (JSONException e) {
                // After a JSONException the partly filled object is still appended, so the array
                // keeps exactly one element per map entry.
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        // The batch is the only request here that sends a JSON array through setJsonArray instead
        // of a body through setParams.
        requestBuilder()
                .setUrl(getNewUrl(batchPath))
                .setJsonArray(jsonArray)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态
     */
    public void fetchStatus(Callbacks.SuccessListener<JSONObject> onSuccess,
                            Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // Status is built exactly like config except for the path, with no body.
        requestBuilder()
                .setUrl(getNewUrl(statusPath))
                .setParams(null)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登录
     */
    public void login(String packageName, String appId, String appVersion,
                      String openId, Callbacks.SuccessListener<JSONObject> onSuccess,
                      Callbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        // The login body holds four fields under fixed decoded keys. With org.json, putting a null
        // value removes that key, so a null argument is simply left out of the body.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), packageName);
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), appId);
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), appVersion);
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), openId);
        } catch (Exception e) {
            // Any failure while filling the body is only printed, and the request is still sent
            // with whatever fields were set before it.
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getNewUrl(loginPath))
                .setParams(body)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1f))
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927752L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
