/*
 * A single-method success callback with no error path, usable as a lambda.
 */
package unnamed;

/** 异步请求成功时交回结果。 */
public interface Callback3<T> {
    void onSuccess(T result);
}
