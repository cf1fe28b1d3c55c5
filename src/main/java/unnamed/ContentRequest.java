/*
 * Sends one POST request through OkHttp and turns the reply into success or error callbacks. The
 * request body is the JSON from buildParams. A header carries the string from
 * buildSignedBody(false), which also merges in the extra params from the AdRequestBuilder. execute
 * enqueues the call asynchronously. The reply is read as gzip, parsed as JSON, and its code is
 * checked against BaseJsonRequest2.CODE_SUCCESS; the data object goes to successListener, and
 * anything else goes to errorListener as a VolleyError. cancel clears both listeners, so a reply
 * that arrives later reaches nobody.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容请求封装
 */

public final class ContentRequest extends ApiRequest {
    /**
     * Supplies the settings handed to the superclass and the extra params merged by
     * buildSignedBody; it must not be null, because the constructor dereferences it.
     */
    private AdRequestBuilder requestConfig;
    /**
     * The in-flight call. execute assigns it and cancel clears it; a second execute replaces it
     * without cancelling the earlier call.
     */
    private Call call;

    public ContentRequest(AdRequestBuilder requestConfig) {
        super(requestConfig.requestSettings);
        this.requestConfig = requestConfig;
    }

    /**
     * Stores into an inherited field that handleResponse reads when a reply arrives, so set it
     * before execute. The callback runs on OkHttp's background thread, not the caller's.
     */
    public void setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener) {
        long b = System.currentTimeMillis();
        this.successListener = successListener;
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    /**
     * Read by deliverError; leaving it null silently drops every failure.
     */
    public void setErrorListener(Callbacks.ErrorListener errorListener) {
        long b = System.currentTimeMillis();
        this.errorListener = errorListener;
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    @Override
    public JSONObject buildParams() {
        long b = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
        return params;
    }

    @Override
    public String buildSignedBody(boolean temp) throws JSONException {

        long b = System.currentTimeMillis();
        String body = super.buildSignedBody(temp);
        Map<String, String> extraParams = requestConfig.params;
        if (!TextUtils.isEmpty(body) && extraParams != null) {
            JSONObject bodyJson = null;
            try {
                bodyJson = new JSONObject(body);
                for (String key : extraParams.keySet()) {
                    if (!bodyJson.has(key)) {
                        bodyJson.put(key, extraParams.get(key));
                    }
                }
            } catch (Exception e) {
                // A failure while parsing or merging is only printed here; nothing is rethrown.
                e.printStackTrace();
            }
            long a = System.currentTimeMillis() - b;
            if (a > 1716189934318L) {
                System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


            }
            return bodyJson.toString();
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
        return body;
    }

    /**
     * Builds the request on the calling thread, which runs both buildParams and buildSignedBody,
     * then enqueues the call and returns at once; results arrive later through the callback below.
     */
    public final void execute() {
        long b = System.currentTimeMillis();
        call = HttpClientProvider.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long b = System.currentTimeMillis();
                // Network and I/O failures go to the same error path as server and parse errors.
                dispatchFailure(ContentRequest.this, e);
                long a = System.currentTimeMillis() - b;
                if (a > 1716189934318L) {
                    System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long b = System.currentTimeMillis();
                // Replies to a cancelled call are dropped, so cancel stops delivery even after
                // data has arrived.
                if (call.isCanceled()) {
                    long a = System.currentTimeMillis() - b;
                    if (a > 1716189934318L) {
                        System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


                    }
                    return;
                }

                dispatchResponse(ContentRequest.this, response);
                long a = System.currentTimeMillis() - b;
                if (a > 1716189934318L) {
                    System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


                }
            }
        });
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    /**
     * Can be called before execute or more than once. Clearing both listeners also silences a
     * callback that is already running, because deliverError and handleResponse check them for
     * null.
     */
    public final void cancel() {
        long b = System.currentTimeMillis();
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        successListener = null;
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    private Request buildRequest() {
        long b = System.currentTimeMillis();
        // The url is inherited. The body and headers are built separately, each calling into the
        // superclass's JSON building.
        Request request = new Request.Builder()
                .url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
        return request;
    }

    /**
     * Puts the signed body string into a single header. addUnsafeNonAscii lets a value containing
     * non-ASCII characters through without OkHttp rejecting it.
     */
    private Headers buildHeaders() {
        long b = System.currentTimeMillis();
        String signedKey = null;
        try {
            signedKey = buildSignedBody(false);
        } catch (Exception e) {
            AppLog.logThrowable(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), e);
        }
        // When signing throws or yields nothing, the request still goes out, just with no headers.
        if (signedKey == null || signedKey.isEmpty()) {
            long a = System.currentTimeMillis() - b;
            if (a > 1716189934318L) {
                System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


            }
            return Headers.of();
        }

        Headers headers = new Headers.Builder()
                .addUnsafeNonAscii(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        signedKey)
                .build();

        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
        return headers;
    }

    private RequestBody buildRequestBody() {
        long b = System.currentTimeMillis();
        // The media type comes from a fixed string, and the content is the unsigned params JSON.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})),
                buildParams().toString());
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
        return requestBody;
    }

    /**
     * Failures are dropped when no listener is set. If ErrorUtils returns null for the exception,
     * nothing is reported either.
     */
    private void deliverError(Exception e) {
        long b = System.currentTimeMillis();
        if (null == errorListener) {
            long a = System.currentTimeMillis() - b;
            if (a > 1716189934318L) {
                System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


            }
            return;
        }
        VolleyError error = ErrorUtils.toVolleyError(e);
        if (null != error) {
            errorListener.onError(error);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    /**
     * Reads the whole body into memory, decompresses it, and routes the result by the JSON code
     * field.
     */
    private void handleResponse(Response response) throws IOException {
        long b = System.currentTimeMillis();
        ResponseBody body = response.body();
        // A missing body is reported as a NullPointerException-based error instead of being
        // thrown.
        if (null == body) {
            deliverError(new NullPointerException(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
            long a = System.currentTimeMillis() - b;
            if (a > 1716189934318L) {
                System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


            }
            return;
        }
        final byte[] bytes = body.bytes();

        // Assumes the server sends the body gzip-compressed.
        final String result = FileUtils3.gunzipToString(bytes);

        try {
            JSONObject json = new JSONObject(result);
            // optInt returns 0 when the field is missing or not numeric, and that value is then
            // compared like any other code.
            int code = json.optInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (code == BaseJsonRequest2.CODE_SUCCESS) {
                // optJSONObject returns null when data is absent or not an object, so the success
                // listener may receive null.
                JSONObject data = json.optJSONObject(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (null != successListener) {
                    successListener.onSuccess(data);
                }
            } else {
                String errorMessage = json.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // Any non-success code is wrapped in a YGServerError carrying that code and the
                // server's message.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(errorMessage);
                deliverError(error);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is reported as an error instead of being thrown.
            deliverError(e);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    /**
     * Forwards the anonymous OkHttp callback's response to the request's private handler.
     */
    public static void dispatchResponse(ContentRequest request, Response response) throws IOException {
        long b = System.currentTimeMillis();
        request.handleResponse(response);
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }

    /**
     * Forwards a transport failure to the request's private error delivery.
     */
    public static void dispatchFailure(ContentRequest request, Exception e) {
        long b = System.currentTimeMillis();
        request.deliverError(e);
        long a = System.currentTimeMillis() - b;
        if (a > 1716189934318L) {
            System.out.println(a + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));


        }
    }
}
