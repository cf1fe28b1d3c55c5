/*
 * Passes the text and key unchanged to ConvertR.decryptByPrivate and returns its result.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class DecryptUtil {

    public static String decryptWithKey(String encryptedText, String key) {
        return ConvertR.decryptByPrivate(encryptedText, key);
    }
}
