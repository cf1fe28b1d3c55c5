/*
 * Single-method callback, so it can be written as a lambda.
 */
package unnamed;

/** 异步请求失败时交回错误码与说明。 */
public interface ErrorCallback {
    void onError(ErrorInfo error);
}
