/*
 * Four hooks: warning text, integer percentage, message text, completion.
 */
package unnamed;

/**
 * 进度回调
 */
public interface ProgressListener {
    void onWarning(String message);

    void onProgress(int percentage);

    void onMessage(String message);

    void onComplete();
}
