/*
 * Process-wide singleton that carries one pending string-and-WebViewRef-class pair and one
 * RequestCallback from the code that sets them to the code that later takes them. Each set
 * replaces any earlier value and each take returns the value and clears it, so a second take
 * without a new set returns null.
 */
package unnamed;

import android.util.Pair;

public class RequestHolder {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RequestHolder instance;
    private RequestCallback callback;
    private Pair<String, Class<? extends WebViewRef>> pending;

    public static RequestHolder getInstance() {
        long start = System.currentTimeMillis();
        // The unlocked first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (RequestHolder.class) {
                if (instance == null) {
                    instance = new RequestHolder();
                }
            }
        }

        RequestHolder holder = instance;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927634L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return holder;
    }

    public void setPending(String value, Class<? extends WebViewRef> clazz) {
        long start = System.currentTimeMillis();
        // A new Pair is built on every call, replacing any pending entry that was never taken.
        this.pending = new Pair<>(value, clazz);
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927634L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Hands out the pending entry once and clears it.
    public Pair<String, Class<? extends WebViewRef>> takePending() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewRef>> taken = this.pending;
        this.pending = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927634L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return taken;
    }

    public void setCallback(RequestCallback callback) {
        long start = System.currentTimeMillis();
        // An earlier callback that was not taken is dropped without being called.
        this.callback = callback;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927634L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Hands out the stored callback once and clears it.
    public RequestCallback takeCallback() {
        long start = System.currentTimeMillis();
        RequestCallback taken = this.callback;
        this.callback = null;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927634L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return taken;
    }
}
