/*
 * Checks two lookups in the ad config layer: a product id maps to the position id saved in the
 * position cache, and an unknown product falls back to its own id. It also checks that an ad item
 * built for a slot with no matching rule can still describe itself. Each test initializes the
 * store manager before touching the cache or the helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    @Test
    public void productIdsMapToTheStoredPositionIds() {
        MmkvManager.getInstance().initialize();
        // A default SDK config is set before the manager loads, so the load has a config to read.
        AppSdk.setConfig(AdSourceConfig.newBuilder().build());
        Map<String, String> map = new HashMap<>();
        map.put("prod-1", "pos-9");
        PositionCache.saveStringMap(map);

        AdConfigManager manager = AdConfigManager.getInstance();
        manager.loadPositionConfig();

        assertTrue(manager.hasProductPosition("prod-1"));
        assertEquals("pos-9", manager.getPositionIdByProduct("prod-1"));
        assertFalse(manager.hasProductPosition("prod-2"));
        // An unknown product has no stored position, so its own id comes back as the position id.
        assertEquals("prod-2", manager.getPositionIdByProduct("prod-2"));
    }

    @Test
    public void anItemBuiltWhenNoRuleMatchesCanBeDescribed() {
        MmkvManager.getInstance().initialize();
        // The slot name matches no rule, so the built item's rule is null, and describe must still
        // return a value.
        AdConfigHelper.AdItem item = AdConfigHelper.getAdItem(1, "no-such-slot", 2, 3.0, "");
        assertNull(item.rule);
        assertNotNull(item.describe());
    }
}
