/*
 * Builds JSON HTTP calls for Volley on top of ApiRequest, using a nested builder that collects the
 * URL, body, flags, retry policy and listeners before construction. The constructor copies the two
 * JSON listeners and wraps them in the inherited successListener. buildParams caches the params it
 * builds so that wrapper can pass them to the first listener when a reply arrives. createRequest
 * makes a JsonRequestImpl whose success and error lambdas run through handleSuccess and
 * handleError, which write verbose log lines and then notify the inherited listeners. buildParams
 * must run before a reply comes back, or the first listener receives null.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonCallRequest extends ApiRequest {
    /**
     * Despite its SuccessListener type, this listener gets the cached params object held in
     * response, not the server reply, and the wrapper calls it before successCallback.
     */
    private final Callbacks.SuccessListener<JSONObject> errorCallback;
    /**
     * Receives the JSONObject that the network call returned, after errorCallback has run; it is
     * skipped when null.
     */
    private final Callbacks.SuccessListener<JSONObject> successCallback;
    /**
     * Written only by buildParams and read only by the wrapper listener; it stays null until
     * buildParams has been called.
     */
    private JSONObject response;

    /**
     * Each setter either stores a listener here or forwards its value to the wrapped
     * ApiRequest.Builder, then returns this so calls can chain. Nothing is validated, so a
     * listener left unset stays null and is skipped when the request runs.
     */
    public static class JsonCallRequestBuilder {
        /**
         * Holds the URL, body, flags, retry policy and error listener until build passes it to the
         * ApiRequest constructor through super.
         */
        private final ApiRequest.Builder requestBuilder;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.SuccessListener<JSONObject> errorListener;

        public JsonCallRequestBuilder(Context context) {
            this.requestBuilder = ApiRequest.newBuilder(context);
        }

        /**
         * The constructor copies the listener references, so changing this builder's listeners
         * after build does not affect a request that was already built.
         */
        public JsonCallRequest build() {
            long startTime = System.currentTimeMillis();
            JsonCallRequest request = new JsonCallRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            // Prints only when the measured milliseconds exceed this constant. The same guarded
            // block recurs in every method and changes neither state nor return values.
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public JsonCallRequestBuilder setSuccessListener(Callbacks.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.successListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public JsonCallRequestBuilder setJsonBody(JSONObject jsonBody) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setParams(jsonBody);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int reaches the base builder through setFlags rather than setMethod, and
         * createRequest passes this.method and this.flags to JsonRequestImpl as separate
         * arguments.
         */
        public JsonCallRequestBuilder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setFlags(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public JsonCallRequestBuilder setErrorListener(Callbacks.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The count is handed to requestBuilder.setMethod, not to a retry policy. setRetryPolicy
         * is the separate route for retry behaviour.
         */
        public JsonCallRequestBuilder setRetries(int retries) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setMethod(retries);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When the base request's retryPolicy is null, createRequest falls back to a fixed default
         * policy instead.
         */
        public JsonCallRequestBuilder setRetryPolicy(RequestRetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setRetryPolicy(policy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The array and the params are separate values, and createRequest logs the array when one
         * is set and the params otherwise.
         */
        public JsonCallRequestBuilder setJsonArrayBody(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setJsonArray(jsonArray);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Takes an ErrorListener despite the method's name and stores it through setErrorListener;
         * handleError later calls onError on the inherited errorListener.
         */
        public JsonCallRequestBuilder setCallback(Callbacks.ErrorListener shouldCallback) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setErrorListener(shouldCallback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public JsonCallRequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.requestBuilder.setUrl(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927212L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * The builder's request data goes to super first, because the listener wrapper below reads the
     * response field of the finished object.
     */
    public JsonCallRequest(JsonCallRequestBuilder builder) {
        super(builder.requestBuilder);
        this.successCallback = builder.successListener;
        this.errorCallback = builder.errorListener;
        // Hands the built request params to errorCallback, then the response to successCallback
        this.successListener = new Callbacks.SuccessListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonResponse) {
                long startTime = System.currentTimeMillis();
                // Example: if buildParams returned {"id":1}, a reply of {"ok":true} first calls
                // errorCallback with {"id":1} and then successCallback with {"ok":true}. Without
                // an earlier buildParams call, errorCallback receives null.
                if (errorCallback != null) {
                    errorCallback.onSuccess(response);
                }
                if (successCallback != null) {
                    successCallback.onSuccess(jsonResponse);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927212L) {
                    System.out.println(elapsed
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Success path of the lambda built in createRequest. It logs a framed block with the method,
     * URL, params, type and reply, then forwards the reply to the inherited successListener that
     * the constructor installed.
     */
    private void handleSuccess(String type, JSONObject jsonResponse) {
        long startTime = System.currentTimeMillis();
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                + (this.params != null ? this.params.toString() : ""));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + type);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                + (jsonResponse != null ? jsonResponse.toString() : ""));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The listener is checked for null, so a reply with no listener is only logged.
        if (this.successListener != null) {
            this.successListener.onSuccess(jsonResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927213L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path of the lambda built in createRequest. It mirrors handleSuccess but logs the
     * VolleyError's message in place of a reply, then passes the error object itself to the
     * inherited errorListener.
     */
    private void handleError(String type, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                + (this.params != null ? this.params.toString() : ""));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + type);
        // A null error is logged as an empty string, and the null is still passed on to
        // errorListener below.
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{})
                + (volleyError != null ? volleyError.getMessage() : ""));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927213L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the base class and keeps the result in response, so the wrapper listener can
     * later give errorCallback the exact object that was built.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        this.response = super.buildParams();
        JSONObject result = this.response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927213L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The param argument, not this.params, becomes the request body. The log lines below print the
     * fields instead, so the logged body can differ from what is sent.
     */
    @Override
    public Request<?> createRequest(String type, JSONObject param) {
        long startTime = System.currentTimeMillis();
        // Each lambda captures type, so handleSuccess and handleError log the same type that this
        // call received.
        Request<JSONObject> request = new JsonRequestImpl(this.method, this.url, param, type,
        (response -> handleSuccess(type, response)), (error -> handleError(type, error)), this.flags);
        RetryPolicy retryPolicy = this.retryPolicy;
        // A policy set on the base request takes priority. Otherwise every request gets a new
        // default built from 30000, 0 and 1.0f.
        if (null != retryPolicy) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0f));
        }
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.method);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.url);
        // A JSON array, when present, is logged in place of the params object.
        if (this.jsonArray != null) {
            Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
        } else {
            Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{})
                    + (this.params != null ? this.params.toString() : ""));
        }
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}) + type);
        Logger.verboseChunked(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927213L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // The request is only built and configured here, not added to any queue.
        return request;
    }
}
