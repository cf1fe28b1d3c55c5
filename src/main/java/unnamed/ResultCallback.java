package unnamed;

/** 支付结果回调：成功，或失败码与原因。 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
