/*
 * Registers a counting ad source under the key TEST_SOURCE and gives it app ids, then has the
 * manager load its configs. The ids are removed again before initAll runs. The test expects the
 * source's doLoad to run exactly once, so initAll works from what loadConfigs captured.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {

    /**
     * A source that counts its doLoad calls in a static field, so the count can be read without a
     * handle on the instance the manager creates.
     */
    public static class CountingSource extends AdBaseController {
        static int loads;

        @Override
        public String getAdKey() {
            return "TEST_SOURCE";
        }

        @Override
        public void doLoad(Context context, AdSourceConfig config) {
            loads++;
        }
    }

    @Test
    public void initAllLoadsTheRegisteredSources() {
        RuntimeEnvironment.getApplication();
        LoaderRegistryEntry entry = new LoaderRegistryEntry();
        entry.key = "TEST_SOURCE";
        entry.configClass = CountingSource.class;
        AdSourceManager.registerConfig(entry);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = "TEST_SOURCE";
        ids.appId = "app-1";
        AdSourceConfigManager.reload();
        // The ids are put straight into the config map after reload, so loadConfigs finds a
        // platform entry for TEST_SOURCE.
        AdSourceConfigManager.getInstance().getConfigs().put("TEST_SOURCE", ids);
        AdSourceManager manager = AdSourceManager.getInstance(AppSdk.getConfig());
        manager.loadConfigs();
        // Removing the ids before initAll shows that initAll does not look them up again.
        AdSourceConfigManager.getInstance().getConfigs().remove("TEST_SOURCE");

        manager.initAll();
        assertEquals(1, CountingSource.loads);
    }
}
