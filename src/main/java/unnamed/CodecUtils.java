/*
 * Converts text to and from a transport form: encodeString turns a string into bytes using a
 * charset name from StringDecoder, passes them through ByteCipher.encrypt with mode argument 1,
 * then Base64-encodes the result. decodeString runs the chain backwards with Base64.decode,
 * ByteCipher.decrypt and the same charset name. Each public method records its start time and
 * prints a message only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CodecUtils {

    public static void printSelfTest(String[] ignored) {
        long start = System.currentTimeMillis();
        // Runs the full decode chain on a string taken from StringDecoder and prints the text,
        // which prints "null" if the charset name is rejected.
        String decodeString = decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        System.out.println(decodeString);
        long j = start;
        start = 1716189928155L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > start) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] encodeBytes(byte[] bytes) {
        long start = System.currentTimeMillis();
        // The bytes from ByteCipher are returned unchanged once the timing check has run;
        // decodeBytes is the counterpart that decodeString uses.
        byte[] encrypt = ByteCipher.encrypt(bytes, 1);
        long j = start;
        start = 1716189928155L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > start) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypt;
    }

    public static byte[] decodeBytes(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] decrypt = ByteCipher.decrypt(bytes);
        long j = 1716189928155L;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > j) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decrypt;
    }

    public static String decodeString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Flag 0 is Base64.DEFAULT. Only UnsupportedEncodingException is caught, so malformed
            // Base64 input escapes this method as an IllegalArgumentException.
            String str2 = new String(decodeBytes(Base64.decode(str, 0)), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j = 1716189928155L;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > j) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name prints the stack trace and returns null, so callers have to
            // handle a null result.
            e.printStackTrace();
            long j2 = 1716189928155L;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > j2) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static String encodeString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // With flag 0 (DEFAULT), the output is wrapped every 76 characters and ends with a
            // newline, so it is not a single-line token.
            String encodeToString = Base64.encodeToString(encodeBytes(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
            long j = 1716189928155L;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > j) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeToString;
        } catch (UnsupportedEncodingException e) {
            // As in decodeString, a rejected charset name yields null rather than an exception.
            e.printStackTrace();
            long j2 = 1716189928155L;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > j2) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
