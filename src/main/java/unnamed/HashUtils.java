/*
 * Turns byte arrays, strings and file contents into hexadecimal digest strings. md5 digests a
 * string's bytes and renders them through bytesToHex, which spells each byte as two entries from
 * HEX_DIGITS; fileMd5 maps the whole file read-only and renders the digest through BigInteger
 * instead. Both digest methods get the algorithm name from MethodUtils.decode and return null if
 * anything throws.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * byteToHex indexes this table with values from 0 to 15, once for each half of a byte.
     */
    private static final String[] HEX_DIGITS = new String[]{ };

    public static String bytesToHex(byte[] b) {
        long startTime = System.currentTimeMillis();
        StringBuffer builder = new StringBuffer();
        // An empty array yields an empty string; a null array throws NullPointerException.
        for (int i = 0; i < b.length; i++) {
            builder.append(byteToHex(b[i]));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928211L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return result;
    }


    public static String fileMd5(File file) {
        long startTime = System.currentTimeMillis();
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file in a single read-only buffer, sized by file.length().
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance( MethodUtils.decode( new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            // Signum 1 keeps the digest positive; toString(16) drops leading zero digits, so the
            // text can be shorter than two characters per digest byte.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether or not the digest succeeded.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928211L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return value;
    }

    private static String byteToHex(byte b) {
        long startTime = System.currentTimeMillis();
        int n = b;
        // Shifts a signed byte into 0 to 255 before splitting it; for example -1 becomes 255,
        // giving d1 15 and d2 15, while 60 gives d1 3 and d2 12.
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        String hex = HEX_DIGITS[d1] + HEX_DIGITS[d2];
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928211L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return hex;
    }

    public static String md5(String inStr) {
        long startTime = System.currentTimeMillis();
        MessageDigest md5 = null;
        String value = null;
        try {
            // A null input throws here, is caught below, and makes the method return null.
            value = new String(inStr);
            md5 = MessageDigest.getInstance( MethodUtils.decode( new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on that charset.
            byte[] valueBytes = md5.digest(value.getBytes());
            value = bytesToHex(valueBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() -startTime ;
        if(elapsed > 1716189928211L){
            System.out.println(elapsed+ MethodUtils.decode( new byte[]{}, new byte[]{})) ;
        }
        return value;
    }
}
