/*
 * Tests that AppSdk.reportAdCache returns the highest-priced loaded ad of one ad type that clears
 * the high-price recycle floor, searching both AdLoaderPool's store and its pool factory. A
 * GlobalConfigBeanPb response is converted and written as JSON into MMKV. Three loaded
 * RewardVideoLoader2 sources are then cached under one position. The answer comes back by
 * callback, so the test waits on a latch while idling the main looper. Teardown removes the
 * loaders and the stored value so other tests start empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * AppSdk.reportAdCache asks the cache manager (through AdCacheMonitor) for the best ready ad of an ad type across the
 * loader pools, filtered by the server's high-price recycle config (floor price per ad type, minimum cache age).
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    /**
     * Used as both the loaders' ad type and the recycle field's position type, so the floor
     * applies to them; the returned priority must equal it.
     */
    private static final int AD_TYPE = 2;
    // PositionCache's store name and key are hidden strings
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @After
    public void tearDown() {
        AdLoaderPool.getStore().removeLoader("cache_pos");
        AdLoaderPool.getPoolFactory().removeLoader("cache_pos");
        MmkvHelper.openMmkv(HIDDEN).removeValueForKey(HIDDEN);
    }

    private static AdLoader loadedSource(Activity activity, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(AD_TYPE);
        AdLoader loader = new RewardVideoLoader2(activity, new NoOpAdSource(), item, null, new AdSlotState(), "cache_pos");
        loader.setEcpm(ecpm);
        loader.setCacheMinutes(30);
        loader.load();
        // Runs what the load posted to the main looper, so isLoaded reflects the finished load.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        return loader;
    }

    @Test
    public void theCacheHandsBackTheBestReadyAdAboveTheFloor() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
        // Cache time 0 and a floor of 5 for type 2. The cached prices are 10 and 3 in the store
        // and 20 in the pool factory. The 3 falls under the floor, leaving 10 and 20. The expected
        // answer, 20, sits in the pool factory, which shows both pools are searched.
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                        .setHighPriceCacheTime(0)
                        .addHighPriceUnShowRecycleFields(GlobalConfigBeanPb.HighPriceUnShowRecycleField.newBuilder()
                                .setPositionType(AD_TYPE).setEcpm(5)))
                .build();
        MMKV store = MmkvHelper.openMmkv(HIDDEN);
        store.encode(HIDDEN, JSON.toJSONString(ConfigConverter.toConfigBundle(resp)));

        AdLoaderPool.getStore().cacheLoader("cache_pos", loadedSource(activity, "945001", 10));
        AdLoaderPool.getPoolFactory().cacheLoader("cache_pos", loadedSource(activity, "945002", 20));
        AdLoaderPool.getStore().cacheLoader("cache_pos", loadedSource(activity, "945003", 3));

        PriorityWeight[] fetched = new PriorityWeight[1];
        CountDownLatch done = new CountDownLatch(1);
        AppSdk.reportAdCache(AD_TYPE, weight -> {
            fetched[0] = weight;
            done.countDown();
        });
        // Waits at most 100 rounds of 50 ms, about 5 seconds. Each round idles the main looper so
        // a callback posted there can run.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            done.await(50, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(fetched[0]);
        assertEquals(AD_TYPE, fetched[0].getPriority());
        // The weight is the chosen loader's price, 20, with no tolerance.
        assertEquals(20.0, fetched[0].getWeight(), 0.0);
    }
}
