/*
 * Builds JSON HTTP requests and sends them through a Volley RequestQueue. A caller gets a Builder
 * from newBuilder or Builder.create, sets the URL, method, params or array, listeners, flags and
 * retry policy, then calls build, which copies those values into a new ApiRequest through the
 * Builder's static getters. sendSigned or sendUnsigned then builds a body from device info plus a
 * timestamp, picks either the array or the params object as the payload, wraps both in a
 * BaseJsonRequest2 and adds it to the queue. Replies and failures are logged in chunks and then
 * passed to whichever listeners were set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries one request's settings from the Builder to the send methods. Its fields are public and
 * stay mutable after build, and the send methods read them when they run, so any change made
 * between build and sending shapes the request that goes out.
 */
public class ApiRequest {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Non-null only for instances made through build, which rejects a null URL; the public
     * constructor accepts any Builder, including one whose URL was never set.
     */
    @NonNull
    public String url;
    /**
     * Never null straight after build, because build puts in an empty object when none was set. It
     * is sent only when jsonArray is null or empty.
     */
    public JSONObject params;
    /**
     * When it holds at least one element, buildParams sends it in place of params.
     */
    public JSONArray jsonArray;

    /**
     * Passed unchanged to BaseJsonRequest2; it is 0 unless setFlags was called.
     */
    public int flags;
    /**
     * A Volley Request.Method value; the Builder starts it at POST.
     */
    public int method;

    /**
     * Read by buildSignedBody to collect device info for every body it builds.
     */
    public Context context;

    public ResponseCallbacks.SuccessListener<JSONObject> successListener;
    public ResponseCallbacks.ErrorListener errorListener;

    /**
     * When null, createRequest applies its own default policy.
     */
    public RetryPolicy retryPolicy;

    /**
     * The queue that sendSigned and sendUnsigned add the finished request to.
     */
    public RequestQueue requestQueue;

    /**
     * Copies references rather than contents, so a JSONObject or JSONArray given to the Builder is
     * the same object this request later reads and sends.
     */
    public ApiRequest(Builder builder) {
        this.params = Builder.getParams(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.flags = Builder.getFlags(builder);
    }

    /**
     * Like Builder.create, but always uses the queue that RequestQueues.getLimitedQueue returns
     * for this context.
     */
    public static Builder newBuilder(Context context) {
        long timeNow = System.currentTimeMillis();
        Builder b = Builder.create(context, RequestQueues.getLimitedQueue(context));
        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Collects settings through chained setters before build. Until a setter changes them, method
     * is POST, flags is 0 and every other field is null, apart from the context and queue given at
     * creation.
     */
    public static class Builder {

        private JSONObject params;
        private JSONArray jsonArray;

        private String url;
        private int method = Request.Method.POST;
        private Context context;

        private ResponseCallbacks.SuccessListener<JSONObject> successListener;
        private ResponseCallbacks.ErrorListener errorListener;

        private RetryPolicy retryPolicy;

        private int flags = 0;

        private RequestQueue requestQueue;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Lets the caller choose the queue, where newBuilder always uses the limited one.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long timeNow = System.currentTimeMillis();
            Builder b = new Builder(context);
            b.requestQueue = requestQueue;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }

        /**
         * Each of these static getters returns one private field of the given builder. They exist
         * so the ApiRequest constructor can read the builder's private state.
         */
        public static JSONObject getParams(Builder builder) {
            long timeNow = System.currentTimeMillis();
            JSONObject result = builder.params;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long timeNow = System.currentTimeMillis();
            int result = builder.method;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long timeNow = System.currentTimeMillis();
            JSONArray result = builder.jsonArray;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static ResponseCallbacks.ErrorListener getErrorListener(Builder builder) {
            long timeNow = System.currentTimeMillis();
            ResponseCallbacks.ErrorListener result = builder.errorListener;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            long timeNow = System.currentTimeMillis();
            Context result = builder.context;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static ResponseCallbacks.SuccessListener getSuccessListener(Builder builder) {
            long timeNow = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> result = builder.successListener;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getFlags(Builder builder) {
            long timeNow = System.currentTimeMillis();
            int result = builder.flags;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static String getUrl(Builder builder) {
            long timeNow = System.currentTimeMillis();
            String result = builder.url;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long timeNow = System.currentTimeMillis();
            RetryPolicy result = builder.retryPolicy;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long timeNow = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Every setter stores its value and returns this so calls can be chained. Calling the same
         * setter twice keeps only the last value.
         */
        public Builder setMethod(int method) {
            long timeNow = System.currentTimeMillis();
            this.method = method;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long timeNow = System.currentTimeMillis();
            this.url = url;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setParams(JSONObject params) {
            long timeNow = System.currentTimeMillis();
            this.params = params;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray) {
            long timeNow = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFlags(int flags) {
            long timeNow = System.currentTimeMillis();
            this.flags = flags;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long timeNow = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSuccessListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            long timeNow = System.currentTimeMillis();
            this.successListener = successListener;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long timeNow = System.currentTimeMillis();
            this.errorListener = errorListener;
            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks and fills in the builder's state, then makes the request. It can be called more
         * than once, and each call gives a new ApiRequest over the same referenced objects.
         */
        public ApiRequest build() {

            long timeNow = System.currentTimeMillis();

            // The empty object is stored in the builder itself, so later builds from this builder
            // share it rather than each getting its own.
            if (params == null) {
                params = new JSONObject();
            }

            // A url is required to build the request
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

                long timePin =  System.currentTimeMillis() - timeNow;
                if (timePin > 1716189928185L){
                    System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw e;
            }

            // Reached only with a non-null URL. An empty string is not rejected here.
            ApiRequest apiRequest = new ApiRequest(this);

            long timePin = System.currentTimeMillis() - timeNow;
            if (timePin > 1716189928185L){
                System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequest;
        }
    }

    /**
     * Sends with the body encoded by Convert.encodeSigned. The steps run in a fixed order: body,
     * then payload, then request, then enqueue. A failure in an early step stops the later ones.
     */
    public final void sendSigned() {
        long timeNow = System.currentTimeMillis();
        try {
            // Passing true selects the encodeSigned branch inside buildSignedBody.
            String body = buildSignedBody(true);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            // A JSONException is only printed: nothing is enqueued, and neither listener is
            // called. The caller gets no other sign that the send failed.
            e.printStackTrace();
        }
        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the payload by a length check. For example, a non-null array of length 0 fails the
     * check, so the params object goes to wrapInData instead. An array of length 2 goes to
     * wrapArray, and params is left out.
     */
    public JSONObject buildParams() {
        long timeNow = System.currentTimeMillis();
        JSONObject result = (jsonArray != null && jsonArray.length() > 0) ? DeviceInfoHelper.wrapArray(jsonArray) : DeviceInfoHelper.wrapInData(params);
        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the body string from device info. A true flag encodes with Convert.encodeSigned, a
     * false one with Convert.encodeUnsigned. The order of steps is fixed: first the timestamp,
     * then the encoding, then the encoded body is put back, then the signature helper is called.
     * Each step works on the result of the one before it.
     */
    public String buildSignedBody(boolean um) throws JSONException {
        long timeNow = System.currentTimeMillis();
        JSONObject payload = DeviceInfoHelper.buildDeviceInfo(context);
        // The current time is added before encoding, so the encoded body includes it.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String body = um ? Convert.encodeSigned(payload) : Convert.encodeUnsigned(payload);
        // The encoded string is stored back into the same payload it was made from. The payload
        // then holds both the raw fields and their encoding.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);

        // Called only after the timestamp and the encoded body are in place, so it receives the
        // complete payload. The string returned below is taken after this call.
        SignatureHelper.attachSignature(payload);

        String result = payload.toString();

        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same as sendSigned except that encodeUnsigned builds the body. The JSONException
     * handling and the enqueue order are the same.
     */
    public final void sendUnsigned() {
        long timeNow = System.currentTimeMillis();
        try {
            String body = buildSignedBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the Volley request from the current fields plus the given body and payload, applies a
     * retry policy and logs what will be sent. It does not enqueue; both send methods do that with
     * its result.
     */
    public Request<?> createRequest(String Str_endBody, JSONObject params) {
        long timeNow = System.currentTimeMillis();

        Request<JSONObject> request = new BaseJsonRequest2(
                method,
                url,
                params,
                Str_endBody,
                (JSONObject response) -> {
                    // Both callbacks capture the body string, so the reply and failure logs show
                    // the exact body that was sent with this request.
                    handleSuccess(Str_endBody, response);
                },
                (VolleyError error) -> {
                    handleError(Str_endBody, error);
                },
                flags
        );

        // A policy set on the Builder takes precedence. Otherwise every request gets a new default
        // policy with fixed arguments.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
        }

        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The logged payload is chosen by a null check alone. A non-null but empty array is
        // therefore logged here even though buildParams sent params for it.
        if (jsonArray != null) {
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            // params can be null here only if the public field was cleared after build. An empty
            // string is then logged instead of the object.
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + Str_endBody);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs when the request succeeds. It logs the request's method, URL, params, body and reply,
     * then hands the reply to the success listener. With no listener set, the reply is only
     * logged.
     */
    private void handleSuccess(String Str_endBody, JSONObject response) {
        long timeNow = System.currentTimeMillis();
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + Str_endBody);
        // A null reply is logged as an empty string, but it is still passed to the listener as
        // null.
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The listener is read when the reply arrives, not when the request was made, so changing
        // the public field in between changes who is notified.
        if (successListener != null) {
            successListener.onSuccess(response);
        }

        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs when Volley reports a failure, after any retries. It logs the same request details as
     * handleSuccess plus the error message, then passes the VolleyError to the error listener if
     * one is set.
     */
    private void handleError(String Str_endBody, VolleyError error) {
        long timeNow = System.currentTimeMillis();
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + Str_endBody);
        // Only the message is logged, not the stack trace or the response. A null error logs an
        // empty string.
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With no error listener, the failure is only logged and the caller is not told.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long timePin = System.currentTimeMillis() - timeNow;
        if (timePin > 1716189928186L){
            System.out.println(timePin + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
