/*
 * Sends Volley requests whose body is a serialized protobuf message and turns the reply bytes back
 * into a typed protobuf message. A caller gets a ProtobufRequestBuilder from createBuilder, which
 * stores the response prototype. The caller may then set a request message and call enableRaw, and
 * buildRequest copies those three values into a ProtobufRequest. When createRequest runs with an
 * auth token, it wraps them in a ProtoVolleyRequest. That object serializes the body, passes the
 * reply bytes through untouched, and parses them only at delivery time, either directly or out of
 * a NetProtobuf.Response envelope. Parsed results and errors come back through the outer
 * deliverResponse and deliverError, which may log and then call the listeners inherited from
 * BaseJsonRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the reply type; the request body may be any Message type, which is why requestMessage is
 * typed as plain Message.
 */
public class ProtobufRequest<T extends Message> extends BaseJsonRequest<ProtobufRequest<T>, T> {

    /**
     * The body to serialize; it may be null, in which case getBody returns null and no bytes are
     * sent.
     */
    private final Message requestMessage;
    /**
     * Template whose newBuilderForType is used to parse every reply, so its concrete class fixes
     * the type delivered to the listener.
     */
    private final T responsePrototype;
    /**
     * When true, the reply bytes are the message itself; when false, they are a
     * NetProtobuf.Response envelope with code, msg and data.
     */
    private boolean isRaw;

    /**
     * The message passed here becomes the response prototype, not the body: withRequestMessage
     * calls setMessage, which fills the builder's message field. The body must be set separately
     * with setRequestMessage. The builder is bound to the queue from
     * RequestQueues.getLimitedQueue.
     */
    public static <T extends Message>
    ProtobufRequest.ProtobufRequestBuilder<T> createBuilder(Context context, T message) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtobufRequest.ProtobufRequestBuilder builder = ProtobufRequest.ProtobufRequestBuilder.withRequestMessage(
                new ProtobufRequest.ProtobufRequestBuilder<>(context,
                        RequestQueues.getLimitedQueue(context)), message);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928195L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * super(builder) runs first and takes the shared settings such as url, method and listeners;
     * only after that are the protobuf-specific values read through the builder's static
     * accessors.
     */
    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtobufRequestBuilder.getRequestMessage(builder);
        this.responsePrototype = (T) ProtobufRequestBuilder.getMessage(builder);
        this.isRaw = ProtobufRequestBuilder.isRaw(builder);
        // Zeroes the inherited timeoutMs after super has run, so any value the base constructor
        // set is replaced.
        timeoutMs = 0;
    }

    /**
     * The authToken is captured by both lambdas, so the success and error paths log the same token
     * that went into the request headers.
     */
    @Override
    public Request<?> createRequest(final String authToken, JSONObject jsonParams) {
        long currentTimeMillis = System.currentTimeMillis();

        // Volley's callbacks are routed back into this object, so logging and the inherited
        // listener run on every delivery instead of the caller's listener being handed to Volley
        // directly.
        Callbacks.SuccessListener<T> successListener = responseObj -> deliverResponse(authToken, responseObj);

        Callbacks.ErrorListener errorListener = error -> deliverError(authToken, error);

        ProtoVolleyRequest<T> request = new ProtoVolleyRequest<>(method, url, authToken, this.requestMessage,
                this.responsePrototype, this.isRaw, successListener, errorListener);

        // A retry policy set on the builder wins; otherwise a fixed policy built from 10000, 1 and
        // 1.0F is used, so every request leaves here with a policy.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }

        // The whole block runs only when logging is enabled, so JsonFormat conversion costs
        // nothing in normal runs.
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When a paramArray is present it is logged instead of the protobuf body. A null
            // requestMessage logs an empty string rather than failing inside JsonFormat.
            if (paramArray != null) {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928195L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;

    }

    /**
     * Called on the success path once ProtoVolleyRequest has parsed the reply into T. It logs the
     * request and response side by side, then forwards to the inherited listener.
     */
    private void deliverResponse(String authToken, Message responseObj) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            // The response is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two decoded names; otherwise a fixed line is logged instead.
            if (responseObj != null && !responseObj.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !responseObj.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(responseObj));
            } else {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The inherited listener is typed loosely, so it is cast to a raw SuccessListener. With no
        // listener set, the parsed response is dropped silently.
        if (this.listener != null) {
            ((Callbacks.SuccessListener) this.listener).onResponse(responseObj);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928195L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors deliverResponse for failures, which can come from the network, a server code other
     * than zero, or a parse error. A null error logs an empty message.
     */
    private void deliverError(String authToken, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing errorListener means the failure is only logged, when logging is on, and
        // nothing else sees it.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928195L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Holds the three protobuf values on top of the generic Builder settings. Its constructor is
     * private, so createBuilder is the only way to obtain one.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends Builder<ProtobufRequest<T>, T> {

        private Message requestMessage;
        private T message;
        private boolean raw = false;

        private ProtobufRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * M does not have to match T, because the body and reply types are independent; passing
         * null leaves the request without a body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMessage = message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private because the response prototype should be set once, through createBuilder and
         * withRequestMessage.
         */
        private ProtobufRequestBuilder<T> setMessage(T message) {
            long currentTimeMillis = System.currentTimeMillis();
            this.message = message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * params is filled with an empty JSONObject when absent, so later code never sees null. A
         * missing url fails here with IllegalArgumentException before any request object is made.
         */
        public ProtobufRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189928195L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            ProtobufRequest<T> request = new ProtobufRequest<>(this);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * The override the generic Builder exposes; it adds nothing beyond buildRequest.
         */
        @Override
        public ProtobufRequest<T> build2() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest<T> baseJsonRequest = buildRequest();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseJsonRequest;
        }

        /**
         * Static accessors on raw builder types let the ProtobufRequest constructor read private
         * fields without generic casts at each call.
         */
        public static Message getRequestMessage(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }

        /**
         * Returns the response prototype; the constructor casts it back to T.
         */
        public static Message getMessage(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.message;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isRaw(ProtobufRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean raw = builder.raw;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }

        /**
         * Despite its name, this sets the response prototype field through setMessage, not
         * requestMessage, and returns the same builder.
         */
        public static ProtobufRequest.ProtobufRequestBuilder withRequestMessage(ProtobufRequest.ProtobufRequestBuilder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest.ProtobufRequestBuilder result = builder.setMessage(message);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * One-way switch: once raw is on, this builder has no call to turn it off again.
         */
        public ProtobufRequestBuilder<T> enableRaw() {
            long currentTimeMillis = System.currentTimeMillis();
            this.raw = true;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * At the network layer the reply stays a byte[]; protobuf parsing is deferred to
     * deliverResponse, so parse failures surface through deliverError rather than
     * parseNetworkResponse.
     */
    public static class ProtoVolleyRequest<T extends Message> extends BaseNetRequest<byte[]> {

        /**
         * Same value as Volley's Request.Method.GET.
         */
        public final static int methodGet = 0;
        private final MessageLite requestProto;
        private final T responseTemplate;
        /**
         * Monitor held in parseAndDeliver while the listener is read.
         */
        private final Object lock = new Object();
        private final String authToken;
        private final Callbacks.SuccessListener<T> listener;
        private final boolean rawResponse;

        public ProtoVolleyRequest(int method, String url, String authToken,
                                  MessageLite requestProto, T responseTemplate, boolean rawResponse,
                                  Callbacks.SuccessListener<T> successListener,
                                  @Nullable Callbacks.ErrorListener errorListener) {
            // The two nulls fill base-class slots this class does not use; the success listener is
            // kept here instead and called from parseAndDeliver.
            super(method, url, null, null, errorListener);
            this.authToken = authToken;
            this.requestProto = requestProto;
            this.listener = successListener;
            this.responseTemplate = responseTemplate;
            this.rawResponse = rawResponse;
        }

        /**
         * Serializes requestProto on each call. With no request message it returns null, so
         * nothing is written as a body.
         */
        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            if (requestProto != null) {
                byte[] bArr = requestProto.toByteArray();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189928195L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bArr;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716189928195L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * The content type is a fixed string from StringDecoder and does not depend on the
         * message.
         */
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        /**
         * Volley hands over the raw bytes returned by parseNetworkResponse, and all decoding
         * happens from here.
         */
        @Override
        public void deliverResponse(byte[] obj) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponse(obj);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Example: with rawResponse false and an envelope of code 0 and 500 bytes of data, those
         * 500 bytes are parsed as T and delivered. With code 3, the data is ignored and a
         * YGServerError carrying code 3 and msg is delivered instead.
         */
        public void handleResponse(byte[] bArr) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Raw responses hold the message itself; otherwise it is wrapped in NetProtobuf.Response
                if (this.rawResponse) {
                    parseAndDeliver(ByteString.copyFrom(bArr));
                } else {
                    NetProtobuf.Response parseFrom = NetProtobuf.Response.parseFrom(bArr);
                    if (Logger.isEnabled()) {
                        // The payload size is measured in whole thousands of bytes by integer
                        // division. 7999 bytes gives 7, so the full envelope is printed; 8000
                        // bytes gives 8, so only the count is logged.
                        int length = parseFrom.getData().size() / 1000;
                        if (length <= 7) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(parseFrom));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Zero is the only code treated as success, and every other value takes the
                    // error branch.
                    if (parseFrom.getCode() == 0) {
                        parseAndDeliver(parseFrom.getData());
                    } else {
                        YGServerError yGServerError = new YGServerError();
                        yGServerError.setErrorCode(parseFrom.getCode());
                        yGServerError.setMessage(parseFrom.getMsg());
                        deliverError(yGServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (Logger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copies the protobuf exception's stack trace so the ParseError points at the
                // parse site rather than at this line.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A non-empty token yields a map holding only the auth header, so super's headers are
         * replaced, not merged. A null or empty token falls back to super.getHeaders.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189928195L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716189928195L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Passes the body bytes through unchanged with a cache entry built by HeaderParser. Any
         * exception during that step becomes a ParseError result rather than propagating.
         */
        @Override
        public Callbacks<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            long currentTimeMillis = System.currentTimeMillis();
            Callbacks response;
            try {
                // Decoding is left to delivery time, so a malformed protobuf body still counts as
                // a success at this stage.
                response = Callbacks.success(networkResponse.data, HeaderParser.parseCacheHeaders(networkResponse));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716189928195L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            } catch (Exception e) {
                response = Callbacks.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716189928195L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return response;
            }
        }

        /**
         * Builds a fresh message of the template's type and merges the bytes into it; an empty
         * ByteString yields T's default instance. When there is no listener, the bytes are never
         * parsed, so a malformed payload raises no error.
         */
        private void parseAndDeliver(ByteString byteString) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.listener != null) {
                Callbacks.SuccessListener successListener;
                synchronized (this.lock) {
                    successListener = this.listener;
                }
                // The listener is called outside the synchronized block, so the lock is held only
                // while the field is read and not during user code.
                successListener.onResponse(responseTemplate.newBuilderForType().mergeFrom(byteString).build());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928195L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
