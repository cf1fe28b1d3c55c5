/*
 * Tests that ResourceDownloader.downloadCached hands a 404 answer to the callback's onError and
 * never to onSuccess. A JDK HttpServer on a free loopback port answers every path with 404 and a
 * short body. A latch lets the test wait up to ten seconds for whichever callback comes first.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceDownloaderTest {

    @Test
    public void aNotFoundAnswerIsReportedAsAnError() throws Exception {
        RuntimeEnvironment.getApplication();
        AdStrategyManager.getInstance();
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "not found".getBytes();
            exchange.sendResponseHeaders(404, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        AtomicReference<String> path = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        try {
            new ResourceDownloader(AdStrategyCache.getInstance()).downloadCached("strategy-404",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/strategy", new BidCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            path.set(data);
                            done.countDown();
                        }

                        @Override
                        public void onError(String msg) {
                            // String.valueOf turns even a null message into a non-null string, so
                            // any call to onError satisfies the assertNotNull below.
                            error.set(String.valueOf(msg));
                            done.countDown();
                        }
                    });
            // The wait result is not checked: on a timeout both references stay null, and the
            // assertNotNull on error fails instead.
            done.await(10, TimeUnit.SECONDS);
        } finally {
            server.stop(0);
        }
        assertNull(path.get());
        assertNotNull(error.get());
    }
}
