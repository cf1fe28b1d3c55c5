/*
 * A reversible XOR transform. Encrypt prefixes a version byte and XORs each data byte with the MD5
 * key, cycling the key every 16 bytes. Decrypt drops the first byte and applies the same XOR,
 * which restores the data.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A byte cipher: a version byte, then the data XOR-ed with the MD5 of the app key ({@link AppKeys#appKey}).
 */
public class ByteCipher {
    private static byte[] key() {
        try {
            return MessageDigest.getInstance("MD5").digest(AppKeys.appKey.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // The one-byte fallback key keeps the modulo below from dividing by zero.
            return new byte[]{0};
        }
    }

    public static byte[] encrypt(byte[] data, int version) {
        byte[] key = key();
        byte[] out = new byte[data.length + 1];
        // Only the low 8 bits of version are kept, and decrypt never reads this byte.
        out[0] = (byte) version;
        for (int i = 0; i < data.length; i++) {
            // Example: the data byte at index 17 uses key[1], since 17 % 16 = 1.
            out[i + 1] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        // Null or empty input yields an empty array, so the length below never goes negative.
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        byte[] key = key();
        // The output is one byte shorter than the input, because the leading version byte is
        // skipped.
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ key[i % key.length]);
        }
        return out;
    }
}
