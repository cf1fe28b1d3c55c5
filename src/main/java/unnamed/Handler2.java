/*
 * Six player callbacks; only onError carries data, an error code and a message.
 */
package unnamed;

/**
 * 播放器回调
 */
public interface Handler2 {
    void onStart();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();

    void onPause();

    void onPlay();
}
