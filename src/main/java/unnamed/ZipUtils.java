/*
 * Converts strings to and from compressed bytes in two formats. zipString and unzipToString use a
 * zip archive holding a single entry. deflateString and inflateString use raw Deflater and
 * Inflater output. Both directions encode text with the shared charset constant. Null or empty
 * input, and any caught exception, give null after the stack trace is printed.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Encoding and decoding must both use this charset, or multi-byte text will not round-trip.
     */
    public static final String charset = StringFog.decrypt(new byte[]{}, new byte[]{});

    public static byte[] zipString(String data) {
        // An empty string gives null rather than an empty archive, so "" cannot round-trip.
        if (TextUtils.isEmpty(data)) return null;
        ByteArrayOutputStream bos = null;
        ZipOutputStream zop = null;
        try {
            bos = new ByteArrayOutputStream();
            zop = new ZipOutputStream(bos);
            ZipEntry entry = new ZipEntry(StringFog.decrypt(new byte[]{}, new byte[]{}));
            zop.putNextEntry(entry);
            zop.write(data.getBytes(charset));
            zop.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the zip stream writes the archive's trailing directory, so bytes read after
            // the finally block form a complete archive.
            if (zop != null) {
                try {
                    zop.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // ByteArrayOutputStream keeps its bytes after close, so toByteArray still works here.
        return bos.toByteArray();
    }

    public static String unzipToString(byte[] bytes) {
        if (bytes == null) return null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        ZipInputStream zis = null;
        String returnStr = null;
        try {
            bos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(bytes);
            zis = new ZipInputStream(bis);
            // Only the first entry is read. With no entry present, read returns -1 at once and the
            // result is an empty string.
            zis.getNextEntry();
            byte[] buffer = new byte[1024];
            int read;
            // The entry's data is copied 1024 bytes at a time until the end of the entry.
            while ((read = zis.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
            returnStr = bos.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnStr;
    }

    public static String inflateString(byte[] input, int compressLevel, boolean nowrap) {
        if (input == null) return null;
        try {
            // nowrap must match the flag used when the data was deflated. true expects raw deflate
            // data with no zlib header or checksum.
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(input);
            int decompressedDataLength = 0;
            byte[] decompressedData = new byte[2955];
            // A single inflate call writes at most the buffer's length, and copyOf trims the
            // result to the count actually produced.
            decompressedDataLength = decompresser.inflate(decompressedData);
            // end releases the native zlib memory, which the garbage collector would otherwise
            // free only later.
            decompresser.end();
            return new String(Arrays.copyOf(decompressedData, decompressedDataLength), charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] deflateString(String input, int compressLevel, boolean nowrap) {
        if (TextUtils.isEmpty(input)) return null;
        byte[] output = null;
        try {
            byte[] data = input.getBytes(charset);
            int inputByteLength = data.length;
            // Output capacity is the input length plus 10 plus a quarter of the length, rounded
            // up. For example, 100 bytes give 100 + 10 + 25 = 135.
            output = new byte[inputByteLength + 10 + new Double(Math.ceil((float) inputByteLength * 0.25f)).intValue()];
            Deflater compresser = new Deflater(compressLevel, nowrap);
            compresser.setInput(input.getBytes(charset));
            // finish makes the single deflate call below emit all data and the stream end, and
            // copyOf trims to the bytes written.
            compresser.finish();
            int totalByteLength = compresser.deflate(output);
            compresser.end();
            return Arrays.copyOf(output, totalByteLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
