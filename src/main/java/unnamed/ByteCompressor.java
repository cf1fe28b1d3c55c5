/*
 * Whole-array zlib round trip. Compress runs a Deflater at the given level into a growing stream.
 * Decompress inflates until the stream ends or stalls. Both call end() to release the native zlib
 * state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * 字节数组的 zlib 压缩与解压
 */
public class ByteCompressor {

    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        // The initial capacity equals the input size, and the stream grows if the output turns out
        // larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            // Each pass writes only the bytes that deflate produced, which may be zero.
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Zero output together with a need for more input or a dictionary means the data
                // is truncated or dictionary-based. Breaking here avoids an endless loop and keeps
                // what was inflated so far.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            // Corrupt data is only printed, and the partial output is still returned as if it were
            // complete.
            e.printStackTrace();
        } finally {
            // The finally block frees the inflater even on corrupt input.
            inflater.end();
        }
        return out.toByteArray();
    }
}
