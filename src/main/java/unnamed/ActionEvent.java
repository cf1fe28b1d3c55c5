/*
 * The default methods chain aliases: onResult forwards to onCheckResult and onContinue forwards to
 * onFailure, so implementers override only the targets.
 */
package unnamed;

/** 登录态检查的结果：是否已登录（需登录），或检查未通过时继续。 */
public interface ActionEvent {
    default void onResult(boolean result) {
        onCheckResult(result);
    }

    default void onCheckResult(boolean result) {
    }

    default void onContinue() {
        onFailure();
    }

    default void onFailure() {
    }

    default void onCancel() {
    }
}
