/*
 * Provides one shared ContextSingleton, created lazily the first time getInstance runs and guarded
 * by a lock on the class. Every public method brackets its body with two clock reads and prints
 * the elapsed milliseconds plus a decoded suffix when the difference passes a fixed threshold. The
 * class keeps no state besides the shared instance, and the constructor does not keep the Context
 * it receives.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {
    /**
     * volatile makes an instance written inside the lock visible to threads that read it in the
     * unlocked check.
     */
    private static volatile ContextSingleton instance;

    public static ContextSingleton getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and taking the lock; without this, two
                    // instances could be built.
                    if (instance == null) {
                        instance = new ContextSingleton(context);
                    }
                } catch (Throwable e) {
                    // the timing check also runs when creation fails
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927351L) {
                        System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Read once into a local so the returned value is the one this call saw.
        ContextSingleton result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927351L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private ContextSingleton(Context context) {
    }

    public void reset() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927351L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927351L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
