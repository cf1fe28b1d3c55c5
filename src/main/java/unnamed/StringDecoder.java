package unnamed;

import java.nio.charset.StandardCharsets;

/** Turns the given bytes into a String as they stand; it decodes nothing. */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(String data, String key) {
        return data;
    }

    public static String withPrefix(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String joinText(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
