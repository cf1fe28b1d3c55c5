package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * A high-eCPM pool load (AHighEcpmDramaA's cacheable request) does not take the ad waiting in the shared pre-cache
 * pool; a plain load of the same position does.
 */
@RunWith(RobolectricTestRunner.class)
public class HighEcpmPoolTest {
    private static final String POSITION = "ecpm_pos";
    private static final String POOL = "ecpm_pool";
    // PositionCache's store name is a hidden string
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @After
    public void tearDown() {
        AdLoaderPool.getPoolFactory().removeLoader(POOL);
        MmkvHelper.openMmkv(HIDDEN).removeValueForKey(POSITION);
    }

    private static Object field(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        if (value != null) {
            f.set(owner, value);
        }
        return f.get(owner);
    }

    /**
     * The position's load controller behind the loader the ad provider makes for the request (the slot and its manager
     * keep it private), with the pool name its load takes from the position config before it picks a loader.
     */
    private static AdLoadController controllerFor(boolean cacheable) throws Exception {
        AdRequest request = new AdRequest();
        request.setContext(AppHelper2.getApplication());
        request.setPosition(POSITION);
        request.setCacheable(cacheable);
        AdLoader2 slot = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(request);
        AdLoadController controller = (AdLoadController) field(field(slot, "adController", null), "core", null);
        field(controller, "adPositionTypeName", POOL);
        return controller;
    }

    @Test
    public void onlyAPlainLoadTakesThePreCachedAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(2);
        config.setAdPositionTypeName(POOL);
        PositionCache.savePositionConfig(POSITION, config);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("945010");
        item.setAdType(2);
        AdLoader waiting = new RewardVideoLoader2(activity, new NoOpAdSource(), item, null, new AdSlotState(), POOL);
        waiting.setEcpm(50);
        waiting.setCacheMinutes(30);
        waiting.load();
        shadowOf(Looper.getMainLooper()).idle();
        AdLoaderPool.getPoolFactory().cacheLoader(POOL, waiting);

        PositionConfigBean stored = PositionCache.getPositionConfig(POSITION);
        assertNull(AdLoadController.selectBestLoader(controllerFor(true), stored, false));
        assertFalse(waiting.isUsed());

        assertSame(waiting, AdLoadController.selectBestLoader(controllerFor(false), stored, false));
        assertTrue(waiting.isUsed());
    }
}
