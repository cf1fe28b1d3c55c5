/*
 * Builds a minimal zip, inserts an APK Signing Block before its central directory and repoints the
 * end record at the moved directory. The block holds a JSON channel payload under block id
 * 0x71777777. The application's source path is set to this file, and the channel is expected to
 * read back as "8801".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = apkWithChannel("{\"channel\":\"8801\"}").getPath();
        // The channel is cached in a static field; clearing it makes getChannel read the new file.
        ChannelReader.channel = null;
        assertEquals("8801", ChannelReader.getChannel(context));
    }

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A zip with an APK Signing Block holding the payload under the channel block id, before its central directory. */
    private File apkWithChannel(String payload) throws Exception {
        byte[] zip = zip();
        // With no zip comment, the end-of-central-directory record is the last 22 bytes, and its
        // offset 16 holds the central directory's start offset.
        int cdOffset = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 22 + 16);
        byte[] value = payload.getBytes(StandardCharsets.UTF_8);
        // One id-value pair is an 8-byte length, a 4-byte id and the value. For the 18-byte
        // payload {"channel":"8801"} that is 30 bytes.
        int pairsSize = 8 + 4 + value.length;
        // The block is an 8-byte leading size, then the pairs, then a 24-byte footer of an 8-byte
        // size and a 16-byte magic. With the 18-byte payload that is 62 bytes.
        ByteBuffer block = ByteBuffer.allocate(8 + pairsSize + 24).order(ByteOrder.LITTLE_ENDIAN);
        // The leading size counts everything after itself (30 + 24 = 54), and the pair's length
        // covers its id and value (4 + 18 = 22).
        block.putLong(pairsSize + 24).putLong(4 + value.length).putInt(0x71777777).put(value);
        // The footer repeats the size and ends with the 16-byte magic that readers search for just
        // before the central directory.
        block.putLong(pairsSize + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer apk = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        // The order is entries, then the signing block, then the central directory and end record,
        // so the block sits right before the directory.
        apk.put(zip, 0, cdOffset).put(block.array()).put(zip, cdOffset, zip.length - cdOffset);
        // The directory moved forward by the block's size (62 bytes here), so the end record's
        // offset field is rewritten to match.
        apk.putInt(apk.capacity() - 22 + 16, cdOffset + block.capacity());
        File file = folder.newFile("channel.apk");
        Files.write(file.toPath(), apk.array());
        return file;
    }
}
