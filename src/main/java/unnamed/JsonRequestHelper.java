/*
 * Sends a request through a BaseApiClient and reports the outcome to a caller's callback as an
 * ApiResponse. requestAndParse gets its parameters from createJsonObject. It attaches a success
 * listener that parses the reply with Gson into the given BaseModel subclass, and an error
 * listener that turns server errors into a bare model. It then builds and sends the request. Each
 * step also prints its elapsed time, but only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * Only reads the clock twice and prints the gap when it passes the fixed threshold; it sends
     * no request.
     */
    public static <T> void measureRequestTime(Object tag, String url, Class<T> clazz, Callback2<JSONObject> urlParams, final Callback2<ApiResponse<T>> callback) {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1716189928189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results reach the callback later through the listeners; this method returns once the request
     * is sent. The callback gets ApiResponse.success wrapping a model whose success flag is true
     * for a parsed body and false for a server error code. It gets ApiResponse.failure when no
     * model could be produced.
     */
    public static <T extends BaseModel> void requestAndParse(BaseApiClient apiClient, Object tag, int retryCount, String url, final Class<T> modelClass, @Nullable Callback2<JSONObject> params, @NonNull final Callback2<ApiResponse<T>> callback) {
        long a = System.currentTimeMillis();
        apiClient.requestBuilder()
            .setUrl(apiClient.getUrl(url))
            .setParams(createJsonObject(params))
            .setSuccessListener(new Callbacks.SuccessListener() {
                public void handleResponse(JSONObject response) {
                    final long l = System.currentTimeMillis();
                    try {
                        // Any exception while parsing or flagging, such as a body whose shape does
                        // not fit modelClass, falls to the catch and yields a failure instead of a
                        // model.
                        T data = new GsonBuilder()
                            .create()
                            .fromJson(response.toString(), modelClass);
                        data.setSuccess(true);
                        callback.accept(ApiResponse.success(modelClass.cast(data)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.accept(ApiResponse.failure());
                    }
                    final long cost = System.currentTimeMillis() - l;
                    if (cost > 1716189928188L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override public void onResponse(Object response) {
                    long l = System.currentTimeMillis();
                    // The cast sits outside handleResponse's try block, so a response that is not
                    // a JSONObject throws from here rather than producing a failure.
                    handleResponse((JSONObject) response);
                    long cost = System.currentTimeMillis() - l;
                    if (cost > 1716189928188L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setErrorListener(new Callbacks.ErrorListener() {
                @Override public void onError(VolleyError error) {
                    long l = System.currentTimeMillis();
                    // A YGServerError is still delivered as success so its error code reaches the
                    // caller. modelClass needs an accessible no-argument constructor; otherwise
                    // the reflection exception is printed and control falls through to the failure
                    // below.
                    if (error instanceof YGServerError) {
                        YGServerError serverError = ((YGServerError) error);
                        try {
                            T data = modelClass.newInstance();
                            data.setCode(serverError.getErrorCode());
                            data.setSuccess(false);
                            callback.accept(ApiResponse.success(modelClass.cast(data)));
                            return;
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.accept(ApiResponse.failure());
                    long cost = System.currentTimeMillis() - l;
                    if (cost > 1716189928188L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setRetryPolicy(new RetryPolicy(10000, retryCount, 1f))
            .build()
            .sendSigned();
        long cost = System.currentTimeMillis() - a;
        if (cost > 1716189928189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Hands the params callback an empty object to fill, and a null callback yields that empty
     * object. An exception from the callback is printed and swallowed, so keys added before it
     * stay and the request still goes out with them.
     */
    private static JSONObject createJsonObject(@Nullable Callback2<JSONObject> params) {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        if (params == null) {
            long cost = System.currentTimeMillis() - l;
            if (cost > 1716189928189L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
        try {
            params.accept(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1716189928189L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
