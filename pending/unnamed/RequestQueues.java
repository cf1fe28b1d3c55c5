package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The request queues the API clients send through. */
public class RequestQueues {
    public static RequestQueue getLimitedQueue(Context context) {
        return RequestQueueHolder.getContextQueue(context.getApplicationContext());
    }
}
