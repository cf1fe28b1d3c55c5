/*
 * One callback with a success flag and a detail string.
 */
package unnamed;

/**
 * 广告源请求的结果。
 */
public interface MessageHandler {
    void handle(boolean isSuccess, String detail);
}
