/*
 * Ignores success, error and cancel, so an instance used as is drops every outcome.
 */
package unnamed;

/** 授权回调的空实现：只覆写关心的结果。 */
public class LoginCallbackAdapter implements AuthCallback {
    @Override
    public void onSuccess(AuthInfo authInfo) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onCancel() {
    }
}
