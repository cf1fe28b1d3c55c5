/*
 * Holds one process-wide ConfigFetcher built on the application context and offers two ways to
 * load the global ad config. getInstance creates the single instance lazily, using double-checked
 * locking on a volatile field. fetchResponse forwards the fetcher's typed result straight to the
 * callback, while fetchObject takes a raw response and parses it into AdConfig7 with fastjson.
 * Both report a failure by passing only the error's message to onError.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * AD 配置仓库
 */
public class ConfigRepository {

    /**
     * The field is volatile so that a thread which sees it non-null also sees a fully constructed
     * object under double-checked locking.
     */
    private static volatile ConfigRepository instance;
    private static final String EMPTY_TAG = "";

    private final ConfigFetcher client;

    private ConfigRepository(Context context) {
        // Keeping the application context instead of the caller's avoids holding an Activity for
        // the lifetime of the singleton.
        Context appContext = context.getApplicationContext();
        this.client = new ConfigFetcher(appContext);
    }


    /**
     * The context is used only on the first successful call; later calls return the existing
     * instance whatever context they pass.
     */
    public static ConfigRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // If construction throws, the throwable is rethrown and instance stays null, so the
            // next call tries to construct again.
            try {
                synchronized (ConfigRepository.class) {
                    if (instance == null) {
                        instance = new ConfigRepository(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927345L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ConfigRepository result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchResponse(BidCallback<AdConfig7> callback) {
        long startTime = System.currentTimeMillis();
        // A success goes straight through as a method reference, while an error is reduced to its
        // message, so its type and stack trace do not reach the callback.
        client.fetchGlobalConfig(callback::onSuccess, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716189927346L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchObject(BidCallback<AdConfig7> callback) {
        long startTime = System.currentTimeMillis();
        // The response is turned into text with toString and then parsed; a parse exception thrown
        // here escapes from this success lambda and is not routed to callback.onError.
        client.postGlobalConfig(response -> {
            long callbackStart = System.currentTimeMillis();
            callback.onSuccess(JSON.parseObject(response.toString(), AdConfig7.class));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716189927346L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716189927346L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927346L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
