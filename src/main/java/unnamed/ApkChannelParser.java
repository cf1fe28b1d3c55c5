/*
 * Finds the ZIP end-of-central-directory record near the end of the file and takes the central
 * directory offset from it. It then checks the 24-byte signing-block footer just before that
 * offset and walks the block's length-prefixed id/value pairs until the channel id appears. That
 * value is decoded as UTF-8 JSON, its top-level keys are flattened into a string map, and parse
 * wraps the channel entry. All reads are little-endian.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads the channel payload that the packer writes as a JSON object into the APK Signing Block (id 0x71777777).
 * No block, no payload or an unreadable file: null.
 */
public final class ApkChannelParser {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ApkChannelParser() {
    }

    public static ChannelInfo parse(File apk) {
        Map<String, String> map = parseMap(apk);
        if (map == null) {
            return null;
        }
        // A payload without a channel key still yields a ChannelInfo, holding null.
        return new ChannelInfo(map.get(CHANNEL_KEY));
    }

    public static Map<String, String> parseMap(File apk) {
        try {
            String payload = readPayload(apk);
            if (payload == null) {
                return null;
            }
            JSONObject json = new JSONObject(payload);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readPayload(File apk) throws IOException {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirectoryOffset(file);
            // The offset must leave room for the 8-byte leading size field plus the 24-byte
            // footer; a -1 from a missing record also stops here.
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!java.util.Arrays.equals(magic, SIG_BLOCK_MAGIC)) {
                return null;
            }
            // The size counts everything after the leading size field, so pairs start at offset
            // minus size. For example, offset 10000 and size 4096 give pairs from 5904 to 9976.
            long blockSize = footer.getLong(0);
            long pairsStart = centralDirOffset - blockSize;
            long pairsEnd = centralDirOffset - 24;
            // A size under 24 cannot hold the footer, and pairsStart under 8 would put the leading
            // size field before the start of the file.
            if (blockSize < 24 || pairsStart < 8) {
                return null;
            }
            ByteBuffer pairs = read(file, pairsStart, (int) (pairsEnd - pairsStart));
            while (pairs.remaining() >= 12) {
                // Each pair's 8-byte length covers its 4-byte id plus the value. For example,
                // length 20 gives 16 value bytes.
                long length = pairs.getLong();
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                // A negative length, or one that runs past the buffer, marks the block as corrupt.
                if (valueLength < 0 || valueLength > pairs.remaining()) {
                    return null;
                }
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips this value to reach the next pair's header.
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            return -1;
        }
        // The record is 22 bytes plus a comment of at most 0xFFFF bytes, so it must lie within
        // that many bytes of the end.
        int searchSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
        ByteBuffer tail = read(file, length - searchSize, searchSize);
        // Scans backwards from the last position where a full record fits, so the match nearest
        // the end wins.
        for (int i = searchSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE) {
                // Byte 16 of the record holds the directory offset, read as an unsigned 32-bit
                // value.
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
