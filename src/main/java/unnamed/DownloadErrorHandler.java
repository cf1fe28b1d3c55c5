/*
 * Callback that ignores start, progress and success and only writes the failure to Logger.error
 * under TAG.
 */
package unnamed;

import java.io.File;

/**
 * 只关心失败的下载回调：失败时记下原因
 */
public class DownloadErrorHandler implements DownloadCallback {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onStart() {
    }

    @Override
    public void onDownloadProgress(long current, long total) {
    }

    @Override
    public void onSuccess(File file) {
    }

    @Override
    public void onError(Throwable th) {
        // String.valueOf turns a null throwable into the text "null" rather than throwing.
        Logger.error(TAG, String.valueOf(th));
    }
}
