package unnamed;

import com.android.volley.Request;

/** Sends the API clients' requests on the application's request queue. */
public class AdConfigHolder {
    public static void enqueue(Request<?> request) {
        RequestQueueHolder.getApplicationQueue().add(request);
    }

    public static void add(Request<?> request) {
        enqueue(request);
    }

    public static void register(Request<?> request) {
        enqueue(request);
    }
}
