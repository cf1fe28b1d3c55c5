/*
 * Static helpers that run Runnables on the main thread, on one lazily started background
 * HandlerThread, or on TaskExecutor2's shared executor. The main and background Handlers are
 * created on first use and kept in static fields shared by all callers. The remove methods act
 * only once the matching Handler exists. Every run and post method ignores a null Runnable. Each
 * method times itself and prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils3 {
    /**
     * Bound to handlerThread's looper; it stays null until the first background post.
     */
    private static Handler backgroundHandler;
    private static Handler mainHandler;
    /**
     * Started once and kept alive; nothing in this class quits it.
     */
    private static HandlerThread handlerThread;

    /**
     * With forcePost false, a call already on the main thread runs the Runnable synchronously
     * before returning. Otherwise the Runnable is queued and runs after the caller returns.
     */
    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189928214L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Double-checked creation. The outer test skips the lock once the Handler exists, and the
        // inner test stops two threads that both saw null from each building a Handler.
        if (mainHandler == null) {
            try {
                synchronized (ThreadUtils3.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                // Report the elapsed time before propagating the failure
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189928214L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // For example, forcePost true from the main thread still takes the post branch, so the
        // Runnable runs on a later pass of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing while mainHandler is null, since no Runnable can be queued on a Handler that
     * does not exist yet.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay l is in milliseconds and is passed unchanged to Handler.postDelayed.
     */
    public static void postDelayedInBackground(Runnable runnable, long l) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189928214L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must come before the post, because backgroundHandler is null until this call creates it.
        ThreadUtils3.initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, l);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * start must run before getLooper, which returns null for a thread that has not started; the
     * thread name comes from IIi1Ill.
     */
    private static void initBackgroundHandler() {
        long start = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadUtils3.class) {
                    if (backgroundHandler == null) {
                        handlerThread = new HandlerThread(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        handlerThread.start();
                        backgroundHandler = new Handler(handlerThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                // Report the elapsed time before propagating the failure
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189928214L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always queues, even when called from the main thread, by forcing the post path.
     */
    public static void postOnMainThread(Runnable runnable) {
        long start = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(runnable, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bypasses both Handlers and hands the work to TaskExecutor2.executeOnShared.
     */
    public static void executeOnWorker(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189928214L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor2.executeOnShared(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks ThreadUtils3.class, the same monitor as the block in
     * runOnMainThread, so the two creation paths cannot both build a Handler.
     */
    private static synchronized void initMainHandler() {
        long start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay l is in milliseconds; removeMainCallbacks with the same Runnable cancels it if it
     * has not yet run.
     */
    public static void postDelayedOnMain(Runnable runnable, long l) {
        long start = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189928214L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils3.initMainHandler();
        mainHandler.postDelayed(runnable, l);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928214L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
