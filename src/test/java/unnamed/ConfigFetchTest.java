package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        // the server URL is hidden (empty): the fetch ends in its error callback; the stored config's keys are
        // hidden too, so it reads back as nothing and the manager takes the default config
        manager.loadConfigFromServer();
        for (int i = 0; i < 100 && manager.passPercent != 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(100, manager.passPercent);
        assertTrue(manager.allowedPositions.isEmpty());
    }
}
