/*
 * A static facade over ThreadUtils3 that offers four ways to run a Runnable. A task can run after
 * a delay on a background thread, after a delay on the main thread, on the main thread without a
 * delay, or on a worker. Each method forwards its arguments unchanged.
 */
package unnamed;

public final class TaskDispatcher {
    /**
     * Runs the task off the main thread after the delay; postLater takes the same arguments but
     * runs on the main thread.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        long t = System.currentTimeMillis();
        ThreadUtils3.postDelayedInBackground(task, delayMillis);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postLater(Runnable task, long delayMillis) {
        long t = System.currentTimeMillis();
        ThreadUtils3.postDelayedOnMain(task, delayMillis);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like postLater but with no delay; the task still goes through the main-thread queue rather
     * than running inline.
     */
    public static void post(Runnable task) {
        long t = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(task);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, the task is handed to a worker through executeOnWorker rather than run on
     * the calling thread.
     */
    public static void postImmediate(Runnable task) {
        long t = System.currentTimeMillis();
        ThreadUtils3.executeOnWorker(task);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
