/*
 * Two-outcome callback: an AdToken on success or a message on error.
 */
package unnamed;

/**
 * 授权结果：成功时带回令牌，失败时带回原因。
 */
public interface ScreenCallback {
    void onSuccess(AdToken token);

    void onError(String message);
}
