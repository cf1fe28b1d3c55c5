/*
 * Static string helpers: encrypt and decrypt pass non-empty text to Convert.aEn1 and Convert.aDe1,
 * and the two byte-array methods hand data and key straight to StringDecoder.decode. The text
 * methods time their own work and print a line only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.PrintStream;

public class StringCipher {
    /**
     * Null or empty input returns an empty string without calling Convert; any other text goes to
     * Convert.aEn1, and its exceptions propagate to the caller.
     */
    public static String encrypt(String str) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null as well as for length zero, so a null argument yields
        // "" rather than throwing.
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // A run of, say, 3 ms gives 3 > 1716189928217, which is false, so nothing is printed
            // and "" is returned.
            if (currentTimeMillis2 > 1716189928217L) {
                PrintStream printStream = System.out;
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(str2);
                printStream.println(sb.toString());
            }
            return "";
        }
        String encrypted = Convert.aEn1(str);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189928217L) {
            PrintStream printStream2 = System.out;
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis3);
            sb2.append(str3);
            printStream2.println(sb2.toString());
        }
        return encrypted;
    }
    /**
     * Works like encrypt: null or empty input returns "" and any other text is handed to
     * Convert.aDe1.
     */
    public static String decrypt(String str) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928217L) {
                PrintStream printStream = System.out;
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(str2);
                printStream.println(sb.toString());
            }
            return "";
        }
        String decrypted = Convert.aDe1(str);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189928217L) {
            PrintStream printStream2 = System.out;
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis3);
            sb2.append(str3);
            printStream2.println(sb2.toString());
        }
        return decrypted;
    }

    /**
     * Gives the same result as decode below, because both pass the arrays to StringDecoder.decode
     * unchanged.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
