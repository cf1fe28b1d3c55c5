/*
 * Adds onFail, which reports a failure as onAdFailed with a null argument.
 */
package unnamed;

/**
 * 广告位状态监听：在广告回调之外多一个失败通知
 */
public interface AdStateListener extends AdListener5 {

    default void onFail() {
        onAdFailed(null);
    }
}
