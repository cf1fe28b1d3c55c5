/*
 * A single-method callback that delivers one result of any type T and can be written as a lambda.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface BooleanCallback<T> {
    void onResult(T result);
}
