/*
 * Single-method callback; onPageClose takes no arguments and returns nothing.
 */
package unnamed;

/** 挽留页关闭时的回调（主业务服务在打开挽留页时给出）。 */
public interface PageCloseCallback {
    void onPageClose();
}
