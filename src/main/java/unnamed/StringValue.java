/*
 * Immutable ContentItem that holds one string, set once in the constructor and returned by
 * getValue.
 */
package unnamed;

public class StringValue implements ContentItem {
    private final String value;  // 字符串内容

    // 构造函数：接收字符串并初始化
    public StringValue(String value) {
        // null is accepted and later returned unchanged by getValue.
        this.value = value;
    }

    // Getter方法：获取字符串内容
    public String getValue() {
        long start = System.currentTimeMillis();
        String result = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927902L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
