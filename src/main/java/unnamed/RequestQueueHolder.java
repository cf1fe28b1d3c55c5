/*
 * Builds Volley request queues that send through OkHttp and cache on disk, and hands out two
 * lazily created shared queues. Both getters are synchronized, so concurrent first calls still
 * create only one queue apiece. createQueue is not synchronized, and every call to it builds and
 * starts a fresh queue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueHolder {
    private RequestQueueHolder() {

    }

    private static RequestQueue applicationQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue spareQueue;

    public static synchronized RequestQueue getApplicationQueue() {
        // The thread count is processors minus one, clamped to 1..4: on 8 cores min(4, max(1, 7))
        // = 4, on 1 core max(1, 0) = 1.
        int curThreads = Runtime.getRuntime().availableProcessors();
        if (applicationQueue == null) {
            Application application = AppHelper2.getApplication();
            applicationQueue = createQueue(application,
                    Math.min(4, Math.max(1, curThreads - 1)));
        }
        return applicationQueue;
    }

    /**
     * Only the first call's context is used; later calls return that same queue whatever context
     * they pass.
     */
    public static synchronized RequestQueue getContextQueue(Context context) {
        int curThreads = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // At least 6 threads: on 4 cores max(6, 3) = 6, on 12 cores it is 11.
            contextQueue = createQueue(context,
                    Math.max(6, curThreads - 1));
        }
        return contextQueue;
    }


    public static RequestQueue createQueue(Context context, int threadCount) {
        File cacheDir = new File(context.getCacheDir(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(okHttpClient);
        OkHttpNetwork network = new OkHttpNetwork(stack);
        // Responses go to an ExecutorResponseDelivery built on AsyncTask's serial executor.
        RequestQueue queue = new RequestQueue(new DiskCache2(cacheDir),
                network,
                threadCount,
                new ExecutorResponseDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Started before it is returned, so callers can add requests without calling start
        // themselves.
        queue.start();
        return queue;
    }
}
