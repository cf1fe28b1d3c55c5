package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot's sources load through the waterfall chain; the chain hands on the loaded ad and shows the best one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdListener4 recorder(String name) {
        return new AdListener4() {
            @Override
            public void onAdLoaded() {
                events.add(name + ":loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add(name + ":failed");
            }

            @Override
            public void onAdShowed() {
                events.add(name + ":showed");
            }
        };
    }

    private WaterfallAdController waterfall() {
        // the controller as its position config left it: the pool name and the report record of the chain
        AdLoadController controller = new AdLoadController(activity, new CacheKey("reward_pos"));
        controller.adPosName = "reward_pos";
        controller.getOrCreateEntry("reward_pos").setSettings(new Document());
        Settings2 settings = new Settings2();
        settings.setSource(controller);
        settings.setLabel("reward_pos");
        settings.setTitle("reward_pos");
        settings.setBadge(recorder("slot"));
        settings.setContext(activity);
        settings.setSettings(new AdSlotState());
        settings.setEntry(new Settings2.Entry());
        settings.setPriority(1);
        return new WaterfallAdController(settings);
    }

    private AdLoader source(String name, String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(2);
        AdLoader loader = new RewardVideoLoader2(activity, new NoOpAdSource(), item, recorder(name), new AdSlotState(), "reward_pos");
        loader.setEcpm(ecpm);
        loader.setCacheMinutes(30);
        return loader;
    }

    @Test
    public void theChainHandsOnTheLoadedAdAndShowsTheHigherPricedSource() {
        WaterfallAdController chain = waterfall();
        // the waterfall in the order the position config ranks its sources: the higher price first
        AdLoader dear = source("dear", "945002", 20);
        AdLoader cheap = source("cheap", "945001", 10);
        chain.addLoader(dear);
        chain.addLoader(cheap);

        chain.onStop();
        idle();
        assertTrue(events.toString(), events.contains("slot:loaded"));

        chain.showAd(activity, 0);
        idle();
        assertTrue(events.toString(), events.contains("slot:showed"));
        assertTrue(dear.isShown());
        assertFalse(cheap.isShown());
    }

    @Test
    public void aFailedSourceFallsToTheNext() {
        WaterfallAdController chain = waterfall();
        AdLoader broken = source("broken", "", 20);
        AdLoader next = source("next", "945002", 10);
        chain.addLoader(broken);
        chain.addLoader(next);

        chain.onStop();
        idle();
        chain.showAd(activity, 0);
        idle();
        assertTrue(events.toString(), events.contains("broken:failed"));
        assertTrue(next.isShown());
    }
}
