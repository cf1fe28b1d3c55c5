package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    // The counter's store and key are hidden strings, which decode to ""; "today" is the framework's clock.
    private static void storeCounter(long lastTime) {
        MmkvManager.getInstance().getStore("").encode("", "{\"count\":5,\"total\":9,\"lastTime\":" + lastTime + "}");
    }

    @Test
    public void yesterdaysVisitsAreNotTodaysCount() {
        long now = ShadowSystem.currentTimeMillis();
        storeCounter(now);
        assertEquals(5, AppPrefs.INSTANCE.getDailyCount());
        storeCounter(now - 24 * 3600 * 1000L);
        assertEquals(0, AppPrefs.INSTANCE.getDailyCount());
    }
}
