/*
 * Every method has an empty default, so implementers override only the variants they need, and
 * calls to the others do nothing.
 */
package unnamed;

/**
 * 一次异步操作的结果。调用方按自己的情形调其中一种；实现方只实现它收的那些
 */
public interface ResultCallback<T> {

    default void onResult(T result) {
    }

    default void onSuccess(T data) {
    }

    default void onSuccess() {
    }

    default void onFailure(String msg) {
    }

    default void onFailure(int code, String msg) {
    }

    /** 只关心是否展示的结果 */
    abstract class ResultCallbackImpl implements ResultCallback<Object> {
        /**
         * An abstract boolean overload, separate from the inherited onResult(Object).
         */
        public abstract void onResult(boolean show);
    }
}
