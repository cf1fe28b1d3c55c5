/*
 * Implements a Volley-style JSON request that sends a JSON string in a single header, gunzips the
 * response and unwraps a response envelope. parseNetworkResponse turns the raw bytes into a
 * JSONObject. deliverResponse then routes it through parseResponse. That method compares the
 * envelope code with the expected code and either hands the inner data object to the base class or
 * turns the envelope into a YGServerError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonRequest2 extends BaseRequest {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_PARSE_ERROR = -2;
    public static final int CODE_NETWORK_ERROR = -3;
    public static final int CODE_TIMEOUT = -4;

    /**
     * Envelope code treated as success; it is 0 unless the longer constructor is given another
     * excepCode.
     */
    private int expectedCode = CODE_SUCCESS;

    /**
     * Holds the string sent as a header by getHeaders, not the body given to the base class.
     */
    private String requestBody;

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the JSON at
     * @param jsonRequest   A {@link JSONObject} to post with the request
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public BaseJsonRequest2(int method, String url, JSONObject jsonRequest, String header,
                            HttpCallbacks.SuccessListener<JSONObject> listener, HttpCallbacks.ErrorListener errorListener) {
        // Passes CODE_SUCCESS, so with this constructor only an envelope code of 0 counts as
        // success.
        this(method, url, jsonRequest, header, listener, errorListener, CODE_SUCCESS);
    }

    public BaseJsonRequest2(int method, String url, JSONObject jsonRequest, String header,
                            HttpCallbacks.SuccessListener<JSONObject> listener, HttpCallbacks.ErrorListener errorListener, int excepCode) {
        super(method, url, jsonRequest, listener, errorListener);
        requestBody = header;
        // The header string is parsed so that one key can be stripped before sending. If it is not
        // valid JSON, the exception is printed and the string is sent unchanged.
        try {
            JSONObject headerObject = new JSONObject(requestBody);
            if (headerObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestBody = headerObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        expectedCode = excepCode;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] result = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        parseResponse(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }

        try {
            int responseCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt gives 0 when the code key is missing, so with the default expected code an
            // envelope without a code counts as success. For example, code 1001 against expected 0
            // yields a YGServerError with errorCode 1001 and the envelope's message.
            if(responseCode == expectedCode) {
                String dataContent = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A data field that is empty or equal to the decoded marker is delivered as an
                // empty JSONObject rather than null.
                if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataContent) || "".equals(dataContent)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the data field is not a JSON object, so the
                    // listener can receive null on this path.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(responseCode);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            // Any exception raised while unwrapping, including one thrown by a listener inside
            // super.deliverResponse, becomes a ParseError with the original stack trace and goes
            // to the error listener.
            if (Logger.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public HttpCallbacks<JSONObject> parseNetworkResponse(RawResponse response) {
        long startTime = System.currentTimeMillis();
        HttpCallbacks<JSONObject> result;
        try {
            // Response bytes are always gunzipped before parsing. A gunzip or JSON failure
            // produces a ParseError result instead of throwing.
            String jsonString = FileUtils3.gunzipToString(response.data);
            result = HttpCallbacks.success(new JSONObject(jsonString), HeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            result = HttpCallbacks.error(new ParseError(je));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // When a header string is present, a new map holding only that entry replaces the base
        // class headers; otherwise the base headers are returned.
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> result = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928191L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
