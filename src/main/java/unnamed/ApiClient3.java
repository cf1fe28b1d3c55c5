/*
 * Sends JSON POST requests through one shared OkHttp client and turns each asynchronous reply into
 * a success or error callback. postJson builds the request, optionally encoding the body with
 * GZEncodeUtils.aEn3, enqueues it, and in the callback parses the reply and reads a nested status
 * object. The success listener runs only when that status equals SUCCESS_CODE and its error code
 * is 0; network failures, unparseable replies and missing bodies become CommonServerError
 * instances for the error listener. Logging goes through logResponse and logError, which do work
 * only while DebugFlags reports enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built on the first getClient call and reused by every later request.
     */
    private static OkHttpClient client;
    /**
     * Status value that, together with an error code of 0, marks a reply as successful in
     * postJson.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Creates the client with a 10 second connect timeout and retry on connection failure.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public static void logResponse(Call call, JSONObject params, JSONObject data) {
        logSuccess(call, params, data);
    }

    /**
     * Same as postJson with createGzip true, so the body is encoded and the reply passes through
     * the decoding check in onResponse.
     */
    public static Call postEncoded(String url,
                                   JSONObject params,
                                   Callbacks.SuccessListener<JSONObject> listener,
                                   Callbacks.ErrorListener errorListener) {

        return postJson(true, url, params, listener, errorListener);
    }

    public static void logError(Call call, JSONObject params, Exception exception) {
        logFailure(call, params, exception);
    }

    /**
     * Acts only when DebugFlags is enabled; it gathers the request method, URL, params (an empty
     * string when null) and the exception message.
     */
    private static void logFailure(@NonNull Call call, JSONObject params, Exception exception) {
        if (DebugFlags.isEnabled()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String event = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(params == null ? "" : params.toString());
            String request_params = sb.toString();
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            String s = error + exception.getMessage();
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static void logSuccess(@NonNull Call call, JSONObject params, JSONObject data) {
        if (DebugFlags.isEnabled()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String event = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(params == null ? "" : params.toString());
            String request_params = sb.toString();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + data;
            String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the Call at once so the caller can cancel it; the outcome arrives later through the
     * listeners on an OkHttp worker thread.
     */
    public static Call postJson(boolean createGzip,
                                String url,
                                final JSONObject params,
                                final Callbacks.SuccessListener<JSONObject> listener,
                                final Callbacks.ErrorListener errorListener) {

        Request.Builder builder = new Request.Builder()
                .url(url);
        // With null params no body is set, so the builder keeps its default GET method.
        if (params != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.post(createGzip ? RequestBody.create(GZEncodeUtils.aEn3(params.toString()), mediaType) : RequestBody.create(params.toString(), mediaType));
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failure: the exception text is stored as the error's response.
                logError(call, params, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // These defaults mean a reply without a parsed status can never pass the
                    // success check.
                    int status = 0;
                    int errorCode = 0;
                    CommonServerError serverError = null;
                    JSONObject data = null;
                    JSONObject statusJson = null;
                    try {
                        // Reads the whole body; an IOException here is caught below like a parse
                        // error.
                        String responseStr = responseBody.string();
                        if (createGzip) {
                            // Plain JSON is parsed as is; anything else is decoded first, falling back to plain parsing
                            if (!responseStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || !responseStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                try {
                                    // If the decoded text is not valid JSON, the raw text is
                                    // parsed instead; a failure there propagates to the outer
                                    // catch.
                                    data = new JSONObject(GZEncodeUtils.aDe3(responseStr));
                                } catch (JSONException e) {
                                    data = new JSONObject(responseStr);
                                }
                            } else {
                                data = new JSONObject(responseStr);
                            }
                        } else {
                            data = new JSONObject(responseStr);
                        }
                        // A missing status object throws JSONException, which sends the reply down
                        // the serverError path.
                        statusJson = data.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An absent error code counts as 0.
                        errorCode = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // The message is the parsed reply when parsing got that far (the status
                        // object was missing), otherwise the exception message.
                        serverError = new CommonServerError();
                        if (data != null) {
                            serverError.setMessage(data.toString());
                        } else {
                            serverError.setMessage(e.getMessage());
                        }
                    }

                    if (serverError != null) {
                        logError(call, params, serverError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(serverError);
                        }
                    } else if (status == SUCCESS_CODE && errorCode == 0) {
                        logResponse(call, params, data);
                        if (listener != null) {
                            listener.onResponse(data);
                        }
                    } else {
                        // A non-success reply is still logged as a response because its body
                        // parsed.
                        logResponse(call, params, data);

                        if (errorListener != null) {
                            // data is non-null here, since serverError stays null only when
                            // parsing succeeded.
                            CommonServerError error = createServerError(statusJson, data.toString(), status);
                            errorListener.onErrorResponse(error);
                        }
                    }
                } else {
                    // No body at all: an error with a fixed message is reported.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logError(call, params, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Copies error code and message from the status object, prefixes the constructor message to
     * the status JSON and stores the raw reply text; statusJ must be non-null.
     */
    public static CommonServerError createServerError(JSONObject statusJ, String s, int status) {
        int errorCode = statusJ.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = statusJ.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusJ);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(s);
        return error;
    }
}
