/*
 * Payment outcome callback: success with no arguments, or failure with a code and a message.
 */
package unnamed;

/** 支付结果：成功，或失败码与说明（取消、未支付、出错）。 */
public interface PayCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
