/*
 * Sends commerce requests to one server address built by BaseApiClient.getHostCommerceNew. Each
 * post method follows the same steps: it builds a JSONObject of parameters, logs it through
 * Logger.debugChunked, and sends it with requestBuilder() and sendSigned(). Results come back only
 * through the caller's success and error listeners. The three methods differ in the body they
 * build: a tag with an encrypted payload, a flag with a plain payload, or a plain payload alone.
 * All share the static log tag cacheKey.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thin client: every request goes through the builder that BaseApiClient supplies, so signing
 * and transport are handled there and not in this class.
 */
public class CommerceApiRequest extends BaseApiClient {

    public CommerceApiRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the BaseApiClient hook with a constant string, which is computed again on each
     * call.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the tag, and data when it is present, as an encrypted string. Both listeners are
     * handed to the builder unchanged and are called from there.
     */
    public void postWithTagAndData(String tag, JSONObject data, Callbacks.SuccessListener<JSONObject> successListener,
                                   Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), tag);
            // With null data, only the tag entry is sent: there is no payload and no marker entry.
            if (data != null) {
                // The payload is serialized with toString() and encrypted before it is put in
                // params. The second put adds a true marker, which the server can read as a sign
                // that this entry is ciphertext.
                String dataStr = StringCipher.encrypt(data.toString());
                params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), dataStr);
                params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // Any failure in the try block lands here, including a failure inside
            // StringCipher.encrypt. The tag may already be in params at that point, and the
            // unencrypted data object is then added under a separate key.
            e.printStackTrace();
            try {
                params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Logs the plain tag and data in place of the encrypted params, and only in debug mode, so
        // the readable payload stays out of release logs.
        if (AppSdk.isDebugMode() && data != null) {
            try {
                // 构建结构化日志数据
                JSONObject logJson = new JSONObject();
                logJson.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), tag);
                logJson.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
                String logText = logJson.toString();
                String formattedLog = JsonUtils2.formatJson(logText);
                // Any failure while building or printing the log is swallowed, so logging can
                // never stop the request below from being sent.
                Logger.debugChunked(cacheKey, formattedLog);
            } catch (Exception e) {
                // 忽略日志打印异常
            }
        }

        // Uses the same policy arguments and method code 1 as the other two post methods;
        // requestTracking in EventReportRequest uses 0.
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends data unencrypted next to a true flag entry.
     */
    public void postWithFlag(JSONObject data, Callbacks.SuccessListener<JSONObject> successListener,
                             Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), true);
            // If data is null, JSONObject.put with a null value removes the key, so only the flag
            // entry is sent.
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike postWithTagAndData, there is no AppSdk.isDebugMode() check at this call site, and
        // what is logged is the full params object.
        Logger.debugChunked(cacheKey, JsonUtils2.formatJson(params.toString()));

        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The simplest variant: the body holds only the data object under one key, with no tag, flag
     * or encryption.
     */
    public void postObject(JSONObject data, Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debugChunked(cacheKey, JsonUtils2.formatJson(params.toString()));

        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The log tag shared by all three post methods. It is static, so it is set before any instance
     * method runs, even though it is declared last.
     */
    private static final String cacheKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
}
