/*
 * Tests that an event passed to HostReporter.track ends up as a row in the Stat database with its
 * JSON content intact. The write happens on the reporter's worker, so the test polls the DAO from
 * a single background executor. It polls every 20 ms for up to 250 tries, about five seconds, and
 * then reads the episode field back from the stored content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    @Test
    public void aTrackedEventIsStoredAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the SDK's event tracker (EventTracker5) hands its events to this reporter, which stores them on its worker
        new HostReporter(context).track("stat_store_test", new JSONObject().put("episode", 3));
        // Room refuses the main thread
        ExecutorService reader = Executors.newSingleThreadExecutor();
        Stat stored = null;
        // The loop ends at the first poll that finds a row named stat_store_test, or after the
        // last try.
        for (int i = 0; i < 250 && stored == null; i++) {
            Thread.sleep(20);
            stored = reader.submit(() -> {
                for (Stat stat : StatDatabaseHolder.getStatDao().getAll()) {
                    if ("stat_store_test".equals(stat.eventName)) {
                        return stat;
                    }
                }
                return null;
            }).get();
        }
        reader.shutdown();
        assertNotNull(stored);
        assertEquals(3, new JSONObject(stored.content).getInt("episode"));
    }
}
