/*
 * Lazily creates one shared OkHttp client with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, and returns it from getClient.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OKHttp客户端获取类
 */
public final class HttpClientProvider {

    /**
     * Null until the first getClient call; after that, the same instance is returned.
     */
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        long startMillis = System.currentTimeMillis();
        try {

            // Double-checked creation: the outer test skips locking once the client is built, and
            // the inner test stops a thread that waited on the lock from building a second client.
            if (client == null) {
                synchronized (HttpClientProvider.class) {
                    if (client == null) {
                        // 1000 * 15 ms is 15,000 ms, so each of the three timeouts is 15 seconds.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                                .writeTimeout(1000 * 15, TimeUnit.MILLISECONDS)
                                .readTimeout(1000 * 15, TimeUnit.MILLISECONDS)
                                .connectTimeout(1000 * 15, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LoggingInterceptor());
                        client = builder.build();
                    }
                }
            }
            return client;
        } finally {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1716189934317L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
