/*
 * Tests that an AdShowChain whose owner is a WaterfallAdController starts that chain when its
 * onStop is called, and releases it with itself. settings() builds a fresh Settings2 around an
 * AdLoadController for reward_pos, whose listener appends "slot:loaded" to the shared events list.
 * The chain and the observer each get their own settings. The chain holds one RewardVideoLoader2
 * at price 20, and the test polls until the slot reports loaded.
 */
package unnamed;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The observer the controller holds (AdLoaderManager sets the waterfall chain as its owner) starts that chain when it
 * loads, and releases it with itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainOwnerTest {
    private Activity activity;
    /**
     * Filled by the listener of every Settings2 that settings() builds.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ad SDK is started on the fresh activity before each test.
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
    }

    private Settings2 settings() {
        AdLoadController controller = new AdLoadController(activity, new CacheKey("reward_pos"));
        controller.adPosName = "reward_pos";
        // The reward_pos entry gets a Document as its settings before any chain reads the
        // controller.
        controller.getOrCreateEntry("reward_pos").setSettings(new Document());
        Settings2 settings = new Settings2();
        settings.setSource(controller);
        settings.setLabel("reward_pos");
        settings.setTitle("reward_pos");
        settings.setBadge(new AdListener4() {
            @Override
            public void onAdLoaded() {
                events.add("slot:loaded");
            }
        });
        settings.setContext(activity);
        settings.setSettings(new AdSlotState());
        settings.setEntry(new Settings2.Entry());
        settings.setPriority(1);
        return settings;
    }

    @Test
    public void theObserverStartsTheChainItOwnsAndReleasesIt() throws Exception {
        WaterfallAdController chain = new WaterfallAdController(settings());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("945002");
        item.setAdType(2);
        AdLoader source = new RewardVideoLoader2(activity, new NoOpAdSource(), item, null, new AdSlotState(), "reward_pos");
        source.setEcpm(20);
        source.setCacheMinutes(30);
        chain.addLoader(source);

        AdShowChain observer = new AdShowChain(settings());
        // The strategy is built around the observer itself and set before the owner.
        observer.setStrategy(new AdStartController(observer));
        observer.setOwner(chain);

        // The test calls onStop directly; this is the step expected to start the owned chain.
        observer.onStop();
        // Up to 50 rounds. Each sleeps 20 ms of real time for work off the main thread, then
        // advances the main looper by 100 ms so delayed posts run.
        for (int i = 0; i < 50 && !events.contains("slot:loaded"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(events.toString(), events.contains("slot:loaded"));

        observer.release();
        // The chain's released field is read directly to confirm that releasing the observer
        // released its owner.
        assertTrue(chain.released);
    }
}
