/*
 * A Volley JSON request that checks the server's status envelope before handing the response to
 * the success listener. Responses are gunzipped and parsed in parseNetworkResponse.
 * deliverResponse then reads the envelope object and sends either the full response or a
 * CommonServerError built by buildServerError. Every request uses the same retry policy, and the
 * isDebug flag set by newRequest picks which URL prefix getUrl prepends.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验服务端返回状态码的JSON请求
 */
public class ServerJsonRequest extends BaseRequest {

    private String url;
    private String body;
    private boolean isDebug = false;
    public static final int STATUS_OK = 1;


    /**
     * jsonRequest must be non-null here because toString is called on it directly, unlike the
     * other constructor, which substitutes an empty object.
     */
    public ServerJsonRequest(int method, String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        body = jsonRequest.toString();
        applyDefaultRetry();
    }

    /**
     * Turning on the debug flag makes getUrl use the first of its two prefixes.
     */
    public static ServerJsonRequest newRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, jsonRequest, listener, errorListener);
        request.setDebugEnabled(true);
        return request;
    }

    private void applyDefaultRetry() {
        // Both constructors call this, so every instance gets the same retry policy.
        setRetryPolicy(new ServerRetryPolicy(10000, 0, 0f));
    }

    public ServerJsonRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // A null body is replaced by an empty JSON object, so both body and the log line hold
        // valid JSON text.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        body = jsonRequest.toString();
        Logger3.info(jsonRequest.toString());
        applyDefaultRetry();
    }

    public static CommonServerError buildServerError(String url, String body, JSONObject jsonDef, JSONObject extra, int status) {
        int errorCode = extra.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String displayMsg = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the error code and display message from the envelope. When the code is 4, the
        // message is also shown to the user as a toast.
        if (errorCode == 4) {
            ToastUtil.show(AppHelper2.getApplication(), displayMsg);
        }
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(displayMsg);
        if(DebugFlags.isEnabled()){
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + displayMsg + "   " + url);
        }

        // The event is sent to the external logger whether or not debug logging is on. jsonDef is
        // the full response as passed from deliverResponse.
        ExternalLogger.getInstance().logEvent(url, body, jsonDef);
        return serverError;
    }

    public void setDebugEnabled(boolean b) {
        isDebug = b;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger3.info(response.toString());

            if (DebugFlags.isEnabled()) {
                String logStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = "\n" + logStr;
            }

            // A missing envelope object throws JSONException, which the catch below turns into a
            // ParseError.
            JSONObject jsonRes = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = jsonRes.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = jsonRes.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status 1 and code 0, where a missing code counts as 0 but a missing
            // status also reads as 0. For example, status 1 and code 0 succeeds, status 1 and code
            // 5 fails, and no status fails.
            if (status == STATUS_OK && code == 0) {
                super.deliverResponse(response);
            } else {
                // This calls super.deliverError directly, so the debug logging in this class's
                // deliverError override is skipped for server-side errors.
                super.deliverError(buildServerError(url, body, response, jsonRes, status));
            }


            if (DebugFlags.isEnabled()) {
                int cost = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cost > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + "   " + getDebugInfo());
                }
            }
            // Runs after either outcome, so the response is also checked against the logger's
            // threshold.
            ExternalLogger.getInstance().logEventIfOverThreshold(url, body, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The url stored by the constructor is not used here; the result is always a fixed prefix
        // plus getRequestPath.
        if (isDebug) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestPath();
        } else
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestPath();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is notified first, and the debug log is written afterwards only when debug
        // flags are enabled.
        super.deliverError(error);
        if (DebugFlags.isEnabled()) {
            String logStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = "\n" + logStr;
            ExternalLogger.getInstance().logDebug(url, logStr);
        }
    }

    @Override
    public Callbacks<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is gunzipped to text, parsed, and paired with cache headers. Any exception,
            // whether from decompression or invalid JSON, becomes a ParseError result.
            String json = FileUtils2.decodeGzipText(response.data);
            return Callbacks.success(new JSONObject(json), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Callbacks.error(new ParseError(e));
        }
    }

}
