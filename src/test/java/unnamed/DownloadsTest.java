package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void aDownloadThatCannotStartReachesItsCallerOnTheMainThread() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Looper> heardOn = new AtomicReference<>();
        CacheRequest request = new CacheRequest();
        request.setUrl("");
        request.setFileName("page.zip");
        DownloadBuilder builder = DownloadBuilder.create();
        builder.setCacheFactory(new FileCache("downloads"));
        builder.setCallback(new DownloadCallbackWrapper(new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDownloadProgress(long current, long total) {
            }

            @Override
            public void onSuccess(File file) {
            }

            @Override
            public void onError(Throwable th) {
                heardOn.set(Looper.myLooper());
                error.set(th);
            }
        }));

        DownloadManager2.getInstance().enqueue(request, builder);

        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(error.get());
        assertEquals(Looper.getMainLooper(), heardOn.get());
    }

    @Test
    public void compressedBytesComeBackWhole() {
        byte[] data = "{\"uid\":1,\"uid\":1,\"uid\":1,\"uid\":1,\"uid\":1}".getBytes(StandardCharsets.UTF_8);

        byte[] packed = ByteCompressor.compress(data, 3);

        assertTrue(packed.length < data.length);
        assertArrayEquals(data, ByteCompressor.decompress(packed));
    }
}
