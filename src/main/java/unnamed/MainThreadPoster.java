/*
 * Offers five static names over ThreadUtils2. post and runOnUiThread map to its post and
 * runOnMainThread. The three delayed methods all call postDelayed, so they behave the same.
 */
package unnamed;

/**
 * 主线程投递，同 ThreadUtils2
 */
public class MainThreadPoster {

    public static void post(Runnable runnable) {
        ThreadUtils2.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayed(runnable, delayMillis);
    }
}
