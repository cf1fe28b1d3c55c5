/*
 * Forwards every callback to the wrapped delegate through ThreadUtils2.runOnMainThread, so a
 * download running on a worker thread reports to its listener on the main thread.
 */
package unnamed;

import java.io.File;

/**
 * 把下载线程上的回调转到主线程交给 delegate
 */
public class DownloadCallbackWrapper implements DownloadCallback {
    private final DownloadCallback delegate;

    public DownloadCallbackWrapper(DownloadCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        ThreadUtils2.runOnMainThread(delegate::onStart);
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        // The lambda captures current and total by value, so each queued progress report keeps its
        // own numbers even though it runs later.
        ThreadUtils2.runOnMainThread(() -> delegate.onDownloadProgress(current, total));
    }

    @Override
    public void onSuccess(File file) {
        ThreadUtils2.runOnMainThread(() -> delegate.onSuccess(file));
    }

    @Override
    public void onError(Throwable th) {
        ThreadUtils2.runOnMainThread(() -> delegate.onError(th));
    }
}
