/*
 * Pass-through: getStringa returns what StringDecoder.decode returns for the same arguments.
 */
package unnamed;

/**
 * 隐藏字符串的取值
 */
public class StringEncryptor {

    public static String getStringa(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
