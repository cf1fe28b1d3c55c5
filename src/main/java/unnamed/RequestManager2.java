/*
 * Gives the process one shared entry point for sending JSON to a server through a JsonRequester.
 * getInstance lazily builds the single object, and sendData wraps a string in a one-field JSON
 * object and reports progress on the default EventBus. sendRequest forwards a caller-built object
 * along with a string argument. Subscribers see EventMessage 1 when a send starts, then 2 on
 * success or 3 on a Volley error. Each timing block prints only when the elapsed time exceeds a
 * fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile RequestManager2 instance = null;
    private Context appContext;
    private JsonRequester requestClient;

    private RequestManager2(Context context) {
        // Keeping the application context means the singleton does not hold on to the caller's
        // Activity.
        this.appContext = context.getApplicationContext();
        this.requestClient = new JsonRequester(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the object exists, and the inner
     * check stops two threads that both saw null from each building one. Only the context of the
     * first successful call is kept; contexts passed later are ignored.
     */
    public static RequestManager2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RequestManager2.class) {
                try {
                    if (instance == null) {
                        instance = new RequestManager2(context);
                    }
                } catch (Throwable e) {
                    long j = startTime;
                    long elapsed = System.currentTimeMillis() - j;
                    long j2 = 1716189927350L;
                    if (elapsed > j2) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        RequestManager2 requestManager2 = instance;
        long j3 = startTime;
        long j4 = 1716189927350L;
        long elapsed = System.currentTimeMillis() - j3;
        if (elapsed > j4) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestManager2;
    }

    public void sendData(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Posted before the JSON is built, so event 1 goes out even when building fails; in that
        // case neither 2 nor 3 follows.
        EventBus.getDefault().post(new EventMessage(1));
        try {
            JSONObject json = new JSONObject();
            // The object holds a single field containing str; with org.json, putting a null value
            // stores no field at all.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            this.requestClient.sendData(json, new RequestCallbacks.SuccessListener() {
                // The response body is not inspected; the only effect is posting event 2.
                public void handleResponse(JSONObject json) {
                    long currentTimeMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(2));
                    long j = currentTimeMillis;
                    long j2 = 1716189927350L;
                    long currentTimeMillis2 = System.currentTimeMillis() - j;
                    if (currentTimeMillis2 > j2) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cast throws ClassCastException if the requester delivers anything other
                    // than a JSONObject.
                    handleResponse((JSONObject) obj);
                    long j = currentTimeMillis;
                    long j2 = 1716189927350L;
                    long currentTimeMillis2 = System.currentTimeMillis() - j;
                    if (currentTimeMillis2 > j2) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(3));
                    long j = currentTimeMillis;
                    long j2 = 1716189927350L;
                    long currentTimeMillis2 = System.currentTimeMillis() - j;
                    if (currentTimeMillis2 > j2) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // The exception is logged under TAG and the method returns normally, without sending
            // any request.
            Logger.logException(TAG, e);
            e.printStackTrace();
        }
        long j = currentTimeMillis;
        long j2 = 1716189927350L;
        long currentTimeMillis2 = System.currentTimeMillis() - j;
        if (currentTimeMillis2 > j2) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String str, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike sendData, this path posts no EventBus messages and attaches no success or error
        // callbacks.
        this.requestClient.sendRequest(str, json);
        long j = currentTimeMillis;
        long j2 = 1716189927350L;
        long currentTimeMillis2 = System.currentTimeMillis() - j;
        if (currentTimeMillis2 > j2) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
