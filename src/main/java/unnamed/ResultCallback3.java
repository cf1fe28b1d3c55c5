/*
 * Generic single-method callback with the same shape as ResultCallback2, declared as a separate
 * type.
 */
package unnamed;

/**
 * 异步得到的结果
 */
public interface ResultCallback3<T> {

    void onResult(T result);
}
