/*
 * Static forwards to ThreadUtils2. post and postOnMainThread both go to ThreadUtils2.post.
 * runOnMainThread, runOnUiThread and the one-argument runInUiThread share
 * ThreadUtils2.runOnMainThread.
 */
package unnamed;

/**
 * 主线程投递，同 ThreadUtils2
 */
public class ThreadUtils {

    public static void post(Runnable runnable) {
        ThreadUtils2.post(runnable);
    }

    public static void postOnMainThread(Runnable runnable) {
        ThreadUtils2.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    public static void runInUiThread(Runnable runnable) {
        ThreadUtils2.runOnMainThread(runnable);
    }

    /**
     * forcePost reaches ThreadUtils3.runOnMainThread unchanged through ThreadUtils2.
     */
    public static void runInUiThread(Runnable runnable, boolean forcePost) {
        ThreadUtils2.runOnMainThread(runnable, forcePost);
    }

    /**
     * Goes through ThreadUtils2.postDelayed, which passes delayMillis to
     * ThreadUtils3.postDelayedOnMain.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postDelayed(runnable, delayMillis);
    }
}
