/*
 * Computes message digests of a file's bytes or of a string's bytes and renders them as hex text,
 * taking each algorithm name from IIi1Ill.li1llI1ll. The digest methods catch every exception,
 * print it and return null or the input instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {
    private static final String[] hexDigits = {};

    public static String digestOfFile(File inputFile) {
        String string = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(inputFile);
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, inputFile.length());
            MessageDigest digest = MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            BigInteger bi = new BigInteger(1, digest.digest());
            // BigInteger drops leading zero bytes, and the width of twice the digest length pads
            // them back: a 16-byte digest starting 0x0a still formats as 32 characters.
            string = String.format("%0" + digest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    // Closing the stream also closes the channel taken from it.
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return string;
    }

    // Middle 16 characters of a 32-character hex digest, or the input itself otherwise
    public static String shortDigest(String string) {

        String digest = null;
        try {
            digest = bytesToHex(MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).digest(string.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Characters 8 to 23 are kept. Null input or a failure leaves digest null, so the input
        // itself is returned.
        if (digest != null && digest.length() == 32) {
            digest = digest.substring(8, 24);
            return digest;
        } else {
            return string;
        }

    }

    private static String byteToHex(byte b) {
        // Maps a signed byte into 0..255: -1 becomes 255, giving indexes 15 and 15 into hexDigits.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buffer.append(byteToHex(b[i]));
        }
        return buffer.toString();
    }

    // Hex digest of the string
    public static String digestHex(String string) {
        String digest = null;
        try {
            digest = new String(string);
            // If the algorithm lookup throws, digest still holds the copy, so the input text comes
            // back. Null input fails on the copy and returns null.
            digest = bytesToHex(MessageDigest.getInstance(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).digest(digest.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digest;
    }
}
