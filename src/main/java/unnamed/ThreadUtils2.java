/*
 * A routing layer: main-thread calls end in ThreadUtils3's runOnMainThread, postOnMainThread,
 * postDelayedOnMain or removeMainCallbacks, and background calls end in
 * ThreadUtils3.executeOnWorker. Many names are aliases of the same few paths, so changing one
 * target changes every alias that leads to it. runTask is the only method that decides anything
 * itself, by checking the current Looper.
 */
package unnamed;

/**
 * 主线程与后台线程的任务投递，统一交给 ThreadUtils3 的主线程 Handler、后台 HandlerThread 和共享线程池
 */
public class ThreadUtils2 {

    // 主线程：已在主线程时直接执行，否则投递
    public static void runOnMainThread(Runnable runnable) {
        // forcePost false is the default shared by every one-argument main-thread alias below.
        ThreadUtils3.runOnMainThread(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable, boolean forcePost) {
        ThreadUtils3.runOnMainThread(runnable, forcePost);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runInUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runInUiThread(Runnable runnable, boolean forcePost) {
        ThreadUtils3.runOnMainThread(runnable, forcePost);
    }

    public static void runInUIThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void performOnMainThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    // 主线程：总是投递到消息队列
    public static void post(Runnable runnable) {
        ThreadUtils3.postOnMainThread(runnable);
    }

    public static void post(Runnable runnable, boolean forcePost) {
        // Unlike the one-argument post, this goes through ThreadUtils3.runOnMainThread with the
        // given flag, not through postOnMainThread.
        ThreadUtils3.runOnMainThread(runnable, forcePost);
    }

    public static void postToMain(Runnable runnable) {
        ThreadUtils3.postOnMainThread(runnable);
    }

    public static void postLater(Runnable runnable) {
        ThreadUtils3.postOnMainThread(runnable);
    }

    // 主线程延时
    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The six delayed aliases below all end here.
        ThreadUtils3.postDelayedOnMain(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayedOnMain(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void performOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // removeCallback, removeOnMainThread and cancel all reach this same call.
        ThreadUtils3.removeMainCallbacks(runnable);
    }

    public static void removeCallback(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void removeOnMainThread(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    // 后台
    public static void runInBackground(Runnable runnable) {
        // Always hands the task to the worker, even when the caller is already off the main
        // thread.
        ThreadUtils3.executeOnWorker(runnable);
    }

    public static void runInBackground(Runnable runnable, boolean forcePost) {
        // With forcePost false, the task may run inline on the caller's thread.
        runTask(runnable, forcePost);
    }

    // 已在后台线程且不强制投递时直接执行
    public static void runTask(Runnable runnable, boolean forcePost) {
        // A null task is dropped before any thread check; the other methods pass a null on without
        // checking it.
        if (runnable == null) {
            return;
        }
        // myLooper() is null on a plain thread, which also differs from the main Looper, so such a
        // thread runs the task inline. For example, runTask(r) from a pool thread runs r at once,
        // while from the UI thread r is queued on the worker.
        if (!forcePost && android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadUtils3.executeOnWorker(runnable);
        }
    }

    public static void runTask(Runnable runnable) {
        // forcePost false: the task runs inline when the caller is already off the main thread.
        runTask(runnable, false);
    }

    public static void runAsync(Runnable runnable) {
        // Same as the one-argument runInBackground; there is no inline shortcut.
        ThreadUtils3.executeOnWorker(runnable);
    }

    public static void execute(Runnable runnable) {
        ThreadUtils3.executeOnWorker(runnable);
    }
}
