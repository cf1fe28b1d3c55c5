/*
 * Encrypts and decrypts strings with javax.crypto after padKey forces both the key and the IV to
 * 16 characters. The cipher transformation and key algorithm come from decoded constants. encrypt
 * turns UTF-8 plaintext into NO_WRAP Base64, and decrypt reverses this from Base64 back to UTF-8.
 * A value therefore round-trips only with the same key and IV strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *  AES 加解密
 */
public class AesCipher {

    /**
     * Shorter strings get the decoded pad prepended once per missing character, and longer strings
     * keep only their first 16 characters. For a 10-character key, diff is -6, so six pads are
     * prepended. A null argument throws.
     */
    private static String padKey(String sKey) {
        int diff = sKey.length() - 16;
        if (diff < 0) { /* sKey 不足16字符, 前面补齐 */
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < (-1 * diff); i++) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            stringBuilder.append(sKey);
            sKey = stringBuilder.toString();
        } else if (diff > 0) { /* sKey 超过16字符, 舍去后面的 */
            sKey = sKey.substring(0, 16);
        }
        return sKey;
    }

    /**
     * AES解密
     */
    public static String decrypt(String input, String key, String iv) throws Exception {
        // The IV and the key go through the same padding, the IV first.
        String paddedKey = padKey(iv);
        iv = paddedKey;
        key = padKey(key);

        // getBytes() uses the platform default charset, so non-ASCII characters can make the byte
        // length differ from the 16 characters counted by padKey.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // DEFAULT decoding also accepts the single-line NO_WRAP output produced by encrypt.
        byte[] encryptedBytes = Base64.decode(input, Base64.DEFAULT);

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // doFinal throws if the key, the IV or the ciphertext do not match. The exception
        // propagates to the caller.
        byte[] result = cipher.doFinal(encryptedBytes);

        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * AES加密
     * @param input 待加密字符串
     * @param key 密钥
     * @param iv 向量
     */
    public static String encrypt(String input, String key, String iv) throws Exception {
        String paddedKey = padKey(iv);
        iv = paddedKey;
        key = padKey(key);

        byte[] keyBytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        byte[] encryptedBytes = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP gives one line with no line breaks, and trim then drops any surrounding
        // whitespace.
        return new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();

    }
}
