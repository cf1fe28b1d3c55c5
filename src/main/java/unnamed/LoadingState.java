/*
 * Two callbacks that take an int state, one for the error display and one for the loading display.
 */
package unnamed;

/**
 * 加载状态的显示：加载中、出错
 */
public interface LoadingState {
    void changeError(int state);

    void changeLoading(int state);
}
