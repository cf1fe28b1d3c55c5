/*
 * Generic single-method callback taking one result of type T.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface ResultCallback2<T> {
    void onResult(T result);
}
