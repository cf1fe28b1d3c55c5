/*
 * Only onSuccess is required. Every failure overload funnels into onError, which ignores the
 * message by default, and the code overload drops its code.
 */
package unnamed;

/**
 * 异步请求结果回调：成功带结果，失败带原因
 */
public interface BidCallback<T> {

    void onSuccess(T data);

    default void onError(String msg) {
    }

    default void onFail(String msg) {
        onError(msg);
    }

    default void onFailure(String msg) {
        onError(msg);
    }

    default void onFailure(int code, String msg) {
        onError(msg);
    }
}
