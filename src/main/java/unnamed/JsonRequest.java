/*
 * Builds and runs JSON requests on top of BaseJsonRequest and the Volley types it imports. A
 * Builder checks that a URL is set, fills in missing params with an empty JSONObject and
 * constructs the JsonRequest. createRequest then wraps it in a ResponseRequest bound to one token,
 * with callbacks that log and forward to the caller's listeners. ResponseRequest sends the encoded
 * body and turns raw bytes into a string, decoding them first when its compressed flag is set.
 * parseResponse then reads an envelope object whose integer code decides between delivering its
 * data string and reporting a YGServerError. The listener given to the superclass constructor
 * parses that data string into a JSONObject for deliverSuccess.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends BaseJsonRequest<JsonRequest, JSONObject> {

    /**
     * Sets timeoutMs to 0 regardless of what the base constructor set. createRequest passes
     * timeoutMs to ResponseRequest as its expected code, so with this value a reply whose code is
     * 0 counts as success.
     */
    public JsonRequest(BaseJsonRequest.Builder<JsonRequest, JSONObject> builder) {
        super(builder);
        timeoutMs = 0;
    }

    /**
     * Builder whose buildRequest and build2 both yield a JsonRequest. It extends the raw base
     * builder, so params, url and the other fields it touches belong to BaseJsonRequest.Builder.
     */
    public static class Builder extends BaseJsonRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * params is set to an empty JSONObject before the URL check, so the builder holds non-null
         * params even when that check then throws. A null URL throws IllegalArgumentException and
         * no JsonRequest is constructed.
         */
        public JsonRequest buildRequest() {
            long time = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            // Only null is rejected here; an empty URL string passes and reaches the request
            // unchanged.
            if (this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringCodec.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1716189928189L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                throw exception;
            } else {
                JsonRequest request = new JsonRequest(this);
                time = System.currentTimeMillis() - time;
                if (time > 1716189928189L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return request;
            }
        }

        /**
         * Delegates to buildRequest, so both build entry points apply the same URL check and the
         * same params default.
         */
        @Override
        public JsonRequest build2() {
            long time = System.currentTimeMillis();
            JsonRequest request = this.buildRequest();
            time = System.currentTimeMillis() - time;
            if (time > 1716189928189L) {
                System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return request;
        }
    }

    /**
     * Success callback that createRequest binds to the token the request was sent with. When
     * logging is on, it writes the method, URL, params, token and response, and logs a null params
     * or response as an empty string rather than throwing. The response then goes to the caller's
     * listener if one is set; with no listener the result is dropped.
     */
    private void deliverSuccess(String token, JSONObject response) {
        long time = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + token);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        if (this.listener != null) {
            this.listener.onSuccess(response);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716189928190L) {
            System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a builder tied to the given context and to the queue that
     * RequestQueues.getLimitedQueue yields for it. The return type is the base builder type.
     */
    public static BaseJsonRequest.Builder<JsonRequest, JSONObject> newBuilder(Context context) {
        long time = System.currentTimeMillis();
        Builder builder = new Builder(context, RequestQueues.getLimitedQueue(context));
        time = System.currentTimeMillis() - time;
        if (time > 1716189928190L) {
            System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * Error counterpart of deliverSuccess with the same logging, except that it logs the error's
     * message, or an empty string for a null error. The error reaches errorListener only when one
     * is set.
     */
    private void deliverError(String token, VolleyError error) {
        long time = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + token);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716189928190L) {
            System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Both lambdas capture the token, so the later success or error logs show which token was
     * used. Builder state maps onto the constructor in a way that is easy to miss: shouldCache
     * becomes the compressed flag that makes parseNetworkResponse decode the reply, and timeoutMs
     * becomes the expected success code.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject body) {
        long time = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> successListener = response -> deliverSuccess(token, response);
        Callbacks.ErrorListener failureListener = error -> deliverError(token, error);
        Request<String> request = new ResponseRequest(this.method, this.url, body, token, this.shouldCache, successListener, failureListener, this.timeoutMs);
        // A retry policy set on the builder wins; otherwise each created request gets its own new
        // RequestRetryPolicy with fixed arguments.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }

        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.url);
            // When an array payload is present, it is logged instead of params, so only one of the
            // two appears in this log.
            if (this.paramArray != null) {
                Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }

            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + token);
            Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716189928190L) {
            System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * Request that carries the encoded body and the token, unpacks the server's envelope and
     * passes reply strings on for conversion into JSONObject callbacks.
     */
    public static class ResponseRequest extends BaseNetRequest {

        public static final int DEFAULT_FLAG = 0;
        /**
         * Value that the envelope's code must equal for a reply to count as success; createRequest
         * fills it from timeoutMs.
         */
        private int expectedCode = 0;
        /**
         * When true, parseNetworkResponse runs the reply through Convert.decode before use.
         */
        private boolean compressed;
        /**
         * Token as it will be sent; the constructor may replace it with a copy that lacks one JSON
         * entry.
         */
        private String token;

        /**
         * params must be non-null, because its toString is encoded here as the body and again for
         * logging. The lambda given to the superclass parses each string it receives into a
         * JSONObject. A string that is not a JSON object, such as a plain fallback value, is
         * turned into a VolleyError for errorListener instead. If successListener is null, the
         * string is neither parsed nor reported.
         */
        public ResponseRequest(int method, String url, JSONObject params, String token, boolean compressed, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener, int expectedCode) {
            super(method, url, Convert.encode(params.toString()), body -> {
                long time = System.currentTimeMillis();
                if (successListener != null) {
                    try {
                        successListener.onSuccess(new JSONObject((String) body));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }

                time = System.currentTimeMillis() - time;
                if (time > 1716189928190L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            this.compressed = compressed;
            if (Logger.isEnabled()) {
                Logger.verboseChunked(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }

            this.expectedCode = expectedCode;
            this.token = token;

            // Strip one entry from the token JSON before it is sent
            try {
                // A token that is not a JSON object raises JSONException, which is swallowed, so
                // the token is kept exactly as passed. Re-serializing happens only when the entry
                // is present, so every other token keeps its original text.
                JSONObject tokenJson = new JSONObject(token);
                if (tokenJson.has(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                    tokenJson.remove(StringCodec.decode(new byte[]{}, new byte[]{}));
                    this.token = tokenJson.toString();
                }
            } catch (JSONException e) {
                ;
            }

        }

        /**
         * A null string, which parseNetworkResponse can produce for an empty compressed body, is
         * delivered as a fixed fallback value. Otherwise the string must be a JSON object, and its
         * integer code is compared with expectedCode.
         */
        public void parseResponse(String response) {
            long time = System.currentTimeMillis();
            Logger.info(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + response);
            if (response == null) {
                super.deliverResponse(StringCodec.decode(new byte[]{}, new byte[]{}));
                time = System.currentTimeMillis() - time;
                if (time > 1716189928190L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when the code field is missing or not numeric. With
                    // expectedCode at 0, an envelope without a code is therefore treated as
                    // success.
                    int code = json.optInt(StringCodec.decode(new byte[]{}, new byte[]{}));
                    // Only the expected code counts as success; anything else becomes a server error
                    if (code == expectedCode) {
                        // An empty data field, or one equal to the compared constant, is replaced
                        // by a fixed fallback before delivery. For example, code 0 with data ""
                        // delivers the fallback, not an empty string.
                        String data = json.optString(StringCodec.decode(new byte[]{}, new byte[]{}));
                        if (data != null && !StringCodec.decode(new byte[]{}, new byte[]{}).equals(data) && !"".equals(data)) {
                            super.deliverResponse(data);
                        } else {
                            super.deliverResponse(StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // Any other code, such as 1 when expectedCode is 0, becomes a
                        // YGServerError carrying that code and the envelope's message field. It is
                        // reported through the inherited single-argument deliverError, not the
                        // success path.
                        String message = json.optString(StringCodec.decode(new byte[]{}, new byte[]{}));
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(code);
                        serverError.setMessage(message);
                        deliverError(serverError);
                    }
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }

                    // The catch covers malformed JSON and anything thrown while
                    // super.deliverResponse or deliverError runs inside the try. Each becomes a
                    // ParseError that copies the original exception's stack trace, so logs point
                    // at where the failure happened.
                    ParseError parseError = new ParseError(e);
                    parseError.setStackTrace(e.getStackTrace());
                    deliverError(parseError);
                }

                time = System.currentTimeMillis() - time;
                if (time > 1716189928190L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

            }
        }

        /**
         * Content type reported for the encoded body; it is a constant decoded on each call.
         */
        @Override
        public String getBodyContentType() {
            long time = System.currentTimeMillis();
            String contentType = StringCodec.decode(new byte[]{}, new byte[]{});
            time = System.currentTimeMillis() - time;
            if (time > 1716189928190L) {
                System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return contentType;
        }

        /**
         * Only turns bytes into a string plus parsed headers; the envelope checks wait for
         * parseResponse. In compressed mode, if Convert.decode yields null for a non-empty body,
         * the undecoded text is used instead, while an empty body can leave the string null. Any
         * exception, including one from HeaderParser.parse, becomes an error result wrapping a
         * ParseError instead of propagating.
         */
        @Override
        public Callbacks<String> parseNetworkResponse(RawResponse response) {
            long time = System.currentTimeMillis();
            Callbacks result;
            try {
                String body;
                if (this.compressed) {
                    body = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && body == null) {
                        body = new String(response.data);
                    }
                } else {
                    // Both branches build the string with the platform default charset.
                    body = new String(response.data);
                }

                result = Callbacks.success(body, HeaderParser.parse(response));
            } catch (Exception e) {
                Callbacks<String> error = Callbacks.error(new ParseError(e));
                time = System.currentTimeMillis() - time;
                if (time > 1716189928190L) {
                    System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return error;
            }

            time = System.currentTimeMillis() - time;
            if (time > 1716189928190L) {
                System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * The object must be a String, as parseNetworkResponse produces, because it is cast before
         * parseResponse unpacks it.
         */
        @Override
        public void deliverResponse(Object response) {
            long time = System.currentTimeMillis();
            this.parseResponse((String) response);
            time = System.currentTimeMillis() - time;
            if (time > 1716189928190L) {
                System.out.println(time + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Returns a new one-entry map holding the stored token under a fixed decoded key whenever
         * the token is non-empty, and defers to the superclass otherwise. Nothing from super.ilil
         * is merged into that one-entry map.
         */
        @Override
        public Map<String, String> ilil() throws AuthFailureError {
            long l = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringCodec.decode(new byte[]{}, new byte[]{}), token);
                l = System.currentTimeMillis() - l;
                if (l > 1716189928190L)
                    System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
                return map;
            }
            Map<String, String> map = super.ilil();
            l = System.currentTimeMillis() - l;
            if (l > 1716189928190L)
                System.out.println(l + StringCodec.decode(new byte[]{}, new byte[]{}));
            return map;
        }

    }

}
