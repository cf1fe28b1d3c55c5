package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class WorkerHandlerPool {
    private static final String threadNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int THREAD_COUNT = 2;
    private final LoadTrackingHandler[] workers = new LoadTrackingHandler[THREAD_COUNT];

    private LoadTrackingHandler selectLeastBusy() {
        LoadTrackingHandler[] handlerArr = this.workers;
        if (handlerArr.length <= 0) {
            return null;
        }
        LoadTrackingHandler leastBusy = handlerArr[0];
        for (LoadTrackingHandler handler : handlerArr) {
            if (handler.getPendingCount() < leastBusy.getPendingCount()) {
                leastBusy = handler;
            }
        }
        return leastBusy;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler workerHandler = selectLeastBusy();
        if (workerHandler != null) {
            workerHandler.postDelayed(runnable, delayMillis);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (LoadTrackingHandler worker : this.workers) {
            worker.removeCallbacks(runnable);
        }
    }

    public void startWorkers() {
        for (int i = 0; i < THREAD_COUNT; i++) {
            HandlerThread workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            workerThread.start();
            this.workers[i] = new LoadTrackingHandler(workerThread.getLooper());
        }
    }

    public void post(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        Handler workerHandler = selectLeastBusy();
        if (workerHandler == null) {
            return;
        }
        // Run inline when already on the chosen worker thread, unless posting is forced
        if (Looper.myLooper() == workerHandler.getLooper() && !forcePost) {
            runnable.run();
        } else {
            workerHandler.post(runnable);
        }
    }

    public void post(Runnable runnable) {
        post(runnable, false);
    }

    /** Handler that counts messages queued but not yet dispatched. */
    public static class LoadTrackingHandler extends Handler {
        private int pendingCount = 0;

        public LoadTrackingHandler(Looper looper) {
            super(looper);
        }

        public int getPendingCount() {
            return pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
