/*
 * Receives the outcome of a third-party login: the account info, an error message, or a
 * cancellation.
 */
package unnamed;

/** 第三方授权（微信/一键登录）的结果回调。 */
public interface AuthCallback {
    void onSuccess(AuthInfo authInfo);

    void onError(String message);

    void onCancel();
}
