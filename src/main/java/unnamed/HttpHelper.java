/*
 * Sends JSON requests through one lazily built OkHttp client and turns the replies into listener
 * calls on the main thread. postRequest puts device info, a timestamp and a signature from
 * Convert.sign into a single header, wraps the request object under one key, encodes the body with
 * Convert.encode and enqueues the call. The callback decodes the reply with Convert.decode and
 * reads an integer code. A zero code goes to the success listener. Any other code, a missing body
 * or any exception goes to the error listener. Before each listener call, the request and its
 * outcome are written as a block of chunked verbose log lines when Logger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    /**
     * Log tag used for every verbose line this class writes.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first getClient call and reused for every later request.
     */
    private static OkHttpClient client;

    /**
     * Writes one completed exchange as a block of verbose lines: the method and URL read from the
     * call's own request, the request object, the address argument and the parsed reply. Nothing
     * is formatted when Logger is disabled, so the JSON toString calls cost nothing then.
     */
    private static void logRequest(@NonNull Call call, String address, JSONObject requestObject, JSONObject responseObject) {
        long start = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null request object, as in a bodiless request, logs as empty text instead of the
            // word null.
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestObject == null ? "" : requestObject.toString()));
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + address);
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseObject);
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to logRequest with the same arguments. postRequest calls it on the main thread
     * just before the success or server-error listener runs.
     */
    public static void logResponse(Call call, String address, JSONObject requestObject, JSONObject responseObject) {
        long start = System.currentTimeMillis();
        logRequest(call, address, requestObject, responseObject);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and the listeners run later on the main thread.
     * Either listener may be null. That outcome is then dropped without being logged, because
     * logging happens only inside the posted task.
     */
    public static void postRequest(Context context, String address, JSONObject requestObject,
                                   final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        // The start and end timing around each body only prints to standard output when the
        // elapsed milliseconds exceed the fixed constant. It never changes what is sent or
        // reported.
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = RequestHeaders.buildDeviceInfo(context);
        try {
            // The timestamp is stored before signing, so the signature from Convert.sign covers it
            // too, and the signature is then added under its own key. A JSONException is
            // swallowed, and the header then goes out without one or both fields.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String str = Convert.sign(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException ignored) {
        }
        String header = deviceInfo.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // The whole device info object travels as one header value. addUnsafeNonAscii lets it hold
        // characters outside ASCII that Headers.Builder.add would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), header);
        Request.Builder builder = new Request.Builder().url(address).headers(headerBuilder.build());
        // With no request object no body is attached, so OkHttp sends a GET carrying just the
        // header.
        if (requestObject != null) {
            final JSONObject body = new JSONObject();
            try {
                // The request object is nested under a single key rather than sent as the
                // top-level body.
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body is the encoded form of that wrapper, not plain JSON, and the reply is
            // passed back through Convert.decode in onResponse.
            builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(body.toString())));
        }
        final Request request = builder.build();
        final String finalHeader = header;
        final JSONObject finalRequestObject = requestObject;
        // enqueue runs the call on OkHttp's dispatcher threads, so both callback methods run off
        // the main thread and hand listener work over through ThreadUtils3.postOnMainThread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long start = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtils3.postOnMainThread(() -> {
                        long taskStart = System.currentTimeMillis();
                        // The header string is passed in the address slot, so the address line of
                        // the log shows the signed header, while the URL comes from the call
                        // itself.
                        logFailure(call, finalHeader, finalRequestObject, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskEnd = System.currentTimeMillis();
                        long taskElapsed = taskEnd - taskStart;
                        if (taskElapsed > 1716189928194L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716189928194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull Response response) {
                long start = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body and can be read only once. A read, decode
                        // or JSON parse failure jumps to the catch below and is reported as a
                        // ParseError, not through onFailure.
                        String responseString = Convert.decode(responseBody.string());
                        final JSONObject responseObject = new JSONObject(responseString);
                        // optInt yields 0 when the key is missing or not numeric, so a reply
                        // without a code counts as success.
                        final int errorCode = responseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (successListener != null) {
                                ThreadUtils3.postOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, finalHeader, finalRequestObject, responseObject);
                                    // Only the nested object under one key reaches the listener,
                                    // and it is null when that key is absent or holds something
                                    // other than an object.
                                    successListener.onSuccess(responseObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskEnd = System.currentTimeMillis();
                                    long taskElapsed = taskEnd - taskStart;
                                    if (taskElapsed > 1716189928194L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // Any non-zero code, for example 1001, becomes a YGServerError
                            // carrying that code and the reply's message string, which is empty
                            // when absent.
                            final String msg = responseObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError yGServerError = new YGServerError();
                            yGServerError.setErrorCode(errorCode);
                            yGServerError.setMessage(msg);
                            if (errorListener != null) {
                                ThreadUtils3.postOnMainThread(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, finalHeader, finalRequestObject, responseObject);
                                    errorListener.onError(yGServerError);
                                    long taskEnd = System.currentTimeMillis();
                                    long taskElapsed = taskEnd - taskStart;
                                    if (taskElapsed > 1716189928194L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A reply without a body is reported as a ParseError wrapping a
                        // NullPointerException. The exception's stack trace is copied onto the
                        // error so it points here.
                        NullPointerException exception = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils3.postOnMainThread(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, finalHeader, finalRequestObject, exception);
                                errorListener.onError(error);
                                long taskEnd = System.currentTimeMillis();
                                long taskElapsed = taskEnd - taskStart;
                                if (taskElapsed > 1716189928194L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // The stack trace prints only when logging is enabled. The error listener is
                    // still notified either way.
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils3.postOnMainThread(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, finalHeader, finalRequestObject, e);
                            errorListener.onError(error);
                            long taskEnd = System.currentTimeMillis();
                            long taskElapsed = taskEnd - taskStart;
                            if (taskElapsed > 1716189928194L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716189928194L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same block layout as logRequest, but the last data line is the exception message instead of
     * a reply.
     */
    private static void logRequestError(@NonNull Call call, String address, JSONObject requestObject, Exception exception) {
        long start = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestObject == null ? "" : requestObject.toString()));
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + address);
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on first use with a 30 second connect timeout, retry on connection failure
     * and the event listener factory from UrlEventListener. Later calls return that same instance.
     */
    public static OkHttpClient getClient() {
        long start = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(UrlEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient result = client;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public entry to logRequestError. postRequest uses it for transport failures, bodiless
     * replies and exceptions raised while handling a reply.
     */
    public static void logFailure(Call call, String address, JSONObject requestObject, Exception exception) {
        long start = System.currentTimeMillis();
        logRequestError(call, address, requestObject, exception);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716189928194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
