/*
 * A request that sends a JSON object encoded with GZEncodeUtils.aEn3 and delivers the reply as a
 * JSONObject. parseNetworkResponse turns raw bytes into text through FileUtils2.decodeGzipText and
 * then aDe3; deliverResponse parses that text, checks the nested status object and either passes
 * the string on to the base class or builds a CommonServerError. The wrapping listener made in the
 * constructor then parses the string a second time for the caller. deliverError replaces any
 * incoming error with a CommonServerError whose response JSON holds a flag and, when available,
 * the server body.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseNetRequest<String> {

    public static final int DEFAULT_VERSION = 1;

    private static final String CONTENT_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String url;
    private String requestBody;
    private boolean logEnabled = true;

    public JsonPostRequest(String url, JSONObject object, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        this(-1, url, object, listener, errorListener);
    }

    public JsonPostRequest(int method, String url, JSONObject object, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // The wrapper does nothing when listener is null; a reply that fails to parse as JSON goes
        // to errorListener.
        super(method, url, GZEncodeUtils.aEn3(object.toString()), new Callbacks.SuccessListener<String>() {
            @Override
            public void onResponse(String response) {
                if (listener != null) {
                    try {
                        JSONObject data = new JSONObject(response);
                        listener.onResponse(data);
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        // Keeps the plain, unencoded text for logging and ExternalLogger.
        this.requestBody = object.toString();
        // Applied in the constructor so every instance gets the same policy.
        setRetryPolicy();
    }

    private void setRetryPolicy() {
        RetryPolicy policy = new RetryPolicy(10000, 0, 0f);
        setRetryPolicy(policy);
    }

    /**
     * Same fields as ApiClient3.createServerError, plus an ExternalLogger.logEvent call with the
     * URL, body and status.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject statusJ, String s, int status) {
        int errorCode = statusJ.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = statusJ.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusJ);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(s);
        ExternalLogger.getInstance().logEvent(url, body, statusJ);
        return error;
    }

    /**
     * Only chooses between the two cache-key prefixes in getCacheKey.
     */
    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError override, so it is wrapped as a
                // CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject data = new JSONObject(response);
            if (DebugFlags.isEnabled()) {
                String log = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, data.toString());
            }
            // A missing status object throws JSONException and ends in a ParseError.
            JSONObject status = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subCode = status.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Same rule as ApiClient3: code 1 and sub code 0 succeed, and any other pair becomes a
            // server error.
            if (code == 1 && subCode == 0) {
                super.deliverResponse(response);
            } else {
                CommonServerError error = buildServerError(url, requestBody, status, response, code);
                // Calls super directly, so this error skips the wrapping in this class's
                // deliverError.
                super.deliverError(error);
            }
            // Runs after both success and server-error outcomes, but not when parsing throws.
            ExternalLogger.getInstance().logEventIfOverThreshold(url, requestBody, status);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        if (logEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject data = new JSONObject();
        try {
            // A failed put is ignored, leaving the object without this flag.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {

        }
        com.android.volley.NetworkResponse networkResponse = error.networkResponse;
        // The server body is attached only when bytes exist and parse as JSON; otherwise it is
        // silently left out.
        if (networkResponse != null && networkResponse.data != null) {
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {

            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(data.toString());
        // Only the wrapped JSON reaches the listener, not the original error object.
        super.deliverError(serverError);
        if (DebugFlags.isEnabled()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String log = "\n" + message;
            ExternalLogger.getInstance().logDebug(url, message);
        }
    }

    @Override
    public Callbacks<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure in either decoding step becomes a ParseError.
            String result = GZEncodeUtils.aDe3(FileUtils2.decodeGzipText(response.data));
            return Callbacks.success(result, HeaderParser.parse(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }
}
