package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    @Test
    public void aFailedConfigFetchFallsBackToTheStoredOrDefaultConfig() throws Exception {
        RuntimeEnvironment.getApplication();
        AdConfigManager manager = AdConfigManager.getInstance();
        AdConfig7 earlier = new AdConfig7();
        earlier.passPercent = 0;
        earlier.allowedPositions = Collections.singletonList("pos-1");
        AdConfigManager.updateConfig(manager, earlier);
        // the stored config's keys are hidden (empty), so it reads back as whatever the store last held, or nothing
        AdConfig7 stored = PositionCache.getSourceConfigs();

        // the server URL is hidden (empty) too: the fetch ends in its error callback
        manager.loadConfigFromServer();
        for (int i = 0; i < 100 && manager.allowedPositions == earlier.allowedPositions; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (stored == null) {
            assertEquals(Collections.emptyList(), manager.allowedPositions);
            assertEquals(100, manager.passPercent);
        } else {
            assertEquals(stored.allowedPositions, manager.allowedPositions);
            assertEquals(stored.passPercent != null ? (int) stored.passPercent : 100, manager.passPercent);
        }
    }
}
