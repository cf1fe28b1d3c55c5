/*
 * Lifecycle of one download: a start, byte progress as it arrives, then the finished file or the
 * failure.
 */
package unnamed;

import java.io.File;

/**
 * 下载过程的回调
 */
public interface DownloadCallback {
    void onStart();

    void onDownloadProgress(long current, long total);

    void onSuccess(File file);

    void onError(Throwable th);
}
