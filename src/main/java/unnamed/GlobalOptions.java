/*
 * Stores one process-wide option object; this class offers no getter.
 */
package unnamed;

/**
 * 接入方设置的全局选项。
 */
public class GlobalOptions {
    private static Object option;

    public static void setOption(Object value) {
        option = value;
    }
}
