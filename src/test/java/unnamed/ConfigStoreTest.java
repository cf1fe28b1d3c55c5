/*
 * Round-trips ad statistics JSON through ConfigStore. Each test first initializes the MMKV
 * manager. One test saves a full JSON object and reads back four typed fields: a long time, a
 * string ARPU and two int counts. The other saves text that is not JSON and expects getConfig to
 * return null rather than throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Before
    public void initStores() {
        // @Before runs this ahead of every test method, so each save happens after the MMKV
        // manager is initialized.
        MmkvManager.getInstance().initialize();
    }

    @Test
    public void aSavedConfigIsParsedBackFromItsJson() {
        ConfigStore.saveConfig("{\"dataTime\":1700000000000,\"realtimeAllArpu\":\"12.5\","
                + "\"rewardVideoFinishCount\":7,\"splashShowCount\":3}");
        AdStatsInfo info = ConfigStore.getConfig();
        assertEquals(1700000000000L, info.dataTime);
        assertEquals("12.5", info.realtimeAllArpu);
        assertEquals(7, info.rewardVideoFinishCount);
        assertEquals(3, info.splashShowCount);
    }

    @Test
    public void aConfigThatIsNotJsonReadsAsNone() {
        ConfigStore.saveConfig("not json");
        // For text it cannot parse, getConfig yields null, so callers never get a partly filled
        // object.
        assertNull(ConfigStore.getConfig());
    }
}
