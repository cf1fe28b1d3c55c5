/*
 * Static pass-through to StringDecoder.decode with the same two byte arrays.
 */
package unnamed;

/**
 * 隐藏字符串的取值
 */
public class MethodUtils {

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
