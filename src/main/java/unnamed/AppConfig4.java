/*
 * Holds Integer.MAX_VALUE as decimal text; the class cannot be instantiated.
 */
package unnamed;

/**
 * 内容请求的常量
 */
public final class AppConfig4 {
    public static final String maxIntValue = String.valueOf(Integer.MAX_VALUE);

    private AppConfig4() {
    }
}
