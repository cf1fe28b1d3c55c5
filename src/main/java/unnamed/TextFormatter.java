/*
 * For example, "  12 " becomes "12"; trim removes only characters up to U+0020.
 */
package unnamed;

/**
 * 文本整理：去掉首尾空白，空值记为空串。
 */
public class TextFormatter {
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }
}
