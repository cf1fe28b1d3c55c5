/*
 * Lazily creates one shared instance and turns report calls into JSON requests. sendRequest wraps
 * an event name and its payload in a new object, posts it, and logs the response or error.
 * sendPost and sendGet pass the caller's payload unchanged and use the caller's listeners. All
 * three go through send, which builds a ServerJsonRequest and hands it to AdConfigHolder.enqueue.
 */
package unnamed;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报请求：把 {@link EventReporter} 的事件与数据以 JSON 请求发往服务端。
 */
public class AdRequestManager2 {
    /**
     * Tag for the log lines written by sendRequest's response and error handlers.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Being volatile lets the double-checked init in getInstance publish a fully built instance to
     * every thread.
     */
    private static volatile AdRequestManager2 instance;

    private AdRequestManager2() {
    }

    public static AdRequestManager2 getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager2.class) {
                // Checked again under the lock, so two threads that race past the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new AdRequestManager2();
                }
            }
        }
        return instance;
    }

    public void sendRequest(String eventName, JSONObject payload) {
        JSONObject body = new JSONObject();
        try {
            // The name and payload go under two keys of a new outer object; they are not merged
            // into the payload.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }
        // The outcome only reaches the log, never the caller.
        send(Request.Method.POST, StringDecoder.decode(new byte[]{}, new byte[]{}), body,
                response -> Logger.info(TAG, String.valueOf(response)),
                error -> Logger.warn(TAG, String.valueOf(error)));
    }

    public void sendPost(JSONObject payload, HttpCallbacks.SuccessListener<JSONObject> successListener,
                         HttpCallbacks.ErrorListener errorListener) {
        send(Request.Method.POST, StringDecoder.decode(new byte[]{}, new byte[]{}), payload, successListener, errorListener);
    }

    public void sendGet(JSONObject payload, HttpCallbacks.SuccessListener<JSONObject> successListener,
                        HttpCallbacks.ErrorListener errorListener) {
        send(Request.Method.GET, StringDecoder.decode(new byte[]{}, new byte[]{}), payload, successListener, errorListener);
    }

    private void send(int method, String url, JSONObject payload, HttpCallbacks.SuccessListener<JSONObject> successListener,
                      HttpCallbacks.ErrorListener errorListener) {
        AdConfigHolder.enqueue(new ServerJsonRequest(method, url, payload,
                response -> {
                    // Null listeners are allowed; the wrapper then drops the result.
                    if (successListener != null) {
                        successListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }));
    }
}
