/*
 * Builds loaders for a no-op ad source and a server response holding one impression limit for ad
 * type 2. The response is converted into an AdConfig7 and passed to AdLoaderCache5. The cooldown
 * is then driven through getCooldownSeconds, recordLoadTime and isInCooldown, with the shadow
 * clock moving time forward. The cache's config is static, so each test calls updateConfig first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The server's impression limit (GlobalConfigBeanPb.Resp, through ConfigConverter into AdConfig7) as
 * AdLoaderCache5 applies it to a loader: after a platform's ad of one type was loaded, that platform waits its
 * cooldown. Hidden strings decode to "", so the no-op source's platform key is "".
 */
@RunWith(RobolectricTestRunner.class)
public class AdImpressionLimitTest {

    /**
     * This is the only ad type the server limit names, so a loader of type 3 (AD_TYPE + 1) falls
     * outside it.
     */
    private static final int AD_TYPE = 2;

    /**
     * The config item sets only the ad type, which is all the cache matches on here; the ecpm is
     * set on the built loader.
     */
    private static AdLoader loader(int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        AdLoader loader = new AdSourceLoader(RuntimeEnvironment.getApplication(), new NoOpAdSource(), item,
                null, new AdSlotState(), "pos");
        loader.setEcpm(ecpm);
        return loader;
    }

    /**
     * The response holds one limit for AD_TYPE with one platform entry, keyed by the no-op
     * source's ad key. For example, serverConfig(30) gives that platform a 30 s cooldown.
     */
    private static AdConfig7 serverConfig(int cooldownSeconds) {
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                .addImpressionLimits(GlobalConfigBeanPb.ImpressionLimitVO.newBuilder()
                        .setAdPositionType(AD_TYPE)
                        .addPlatformLimits(GlobalConfigBeanPb.PlatformLimitVO.newBuilder()
                                .setLimitedPlatform(new NoOpAdSource().getAdKey())
                                .setLimitedTime(cooldownSeconds)))
                .build();
        return ConfigConverter.toConfigBundle(resp);
    }

    @Test
    public void aLoadedPlatformWaitsItsCooldown() {
        AdLoaderCache5.updateConfig(serverConfig(30));
        AdLoader loader = loader(AD_TYPE, 1.0);

        assertEquals(Integer.valueOf(30), AdLoaderCache5.getCooldownSeconds(loader, false));
        assertFalse(AdLoaderCache5.isInCooldown(loader));
        // Recording a load starts the cooldown, so the same loader now reports that it is waiting.
        AdLoaderCache5.recordLoadTime(loader);
        assertTrue(AdLoaderCache5.isInCooldown(loader));

        // Moving 31 s past a 30 s cooldown leaves a one-second margin, after which the loader is
        // free again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertFalse(AdLoaderCache5.isInCooldown(loader));
    }

    @Test
    public void otherAdTypesAndAnEmptyConfigHaveNoCooldown() {
        AdLoaderCache5.updateConfig(serverConfig(30));
        assertNull(AdLoaderCache5.getCooldownSeconds(loader(AD_TYPE + 1, 1.0), false));

        // A null config leaves the cache with no limit for any loader.
        AdLoaderCache5.updateConfig(null);
        assertFalse(AdLoaderCache5.hasConfig(loader(AD_TYPE, 1.0)));
    }
}
