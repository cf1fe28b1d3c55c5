/*
 * Exercises the ByteDance open ad SDK loaders under Robolectric. AdLoaderFactoryImpl2 picks the
 * loader class from an item's ad type: 7 gives a splash adapter, 2 a reward loader, 5 a
 * full-screen provider. Each test starts or loads its loader and drains the main looper so queued
 * callbacks run. It then shows the ad and compares the ordered event names the shared
 * AdEventRecorder captured. Failure paths use a blank code id, or a TTAdNative shadow that answers
 * with no banner. One test checks the cents conversion of a bid price.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjAdSourceTest {
    private Activity activity;
    /**
     * JUnit builds a new test instance per test, so each test gets its own recorder and the events
     * never carry over.
     */
    private final AdEventRecorder listener = new AdEventRecorder();
    /**
     * Alias of the recorder's list; the assertions read the events through it.
     */
    private final List<String> events = listener.events;

    /** An ad network that answers a banner load with no ad. */
    @Implements(TTAdNative.class)
    public static class NoBannerAdNative {
        /**
         * When a test enables this shadow, Robolectric routes TTAdNative.loadBannerExpressAd here.
         * It answers at once with an empty list: a load that completed but returned zero ads.
         */
        @Implementation
        protected void loadBannerExpressAd(AdSlot slot, TTAdNative.NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(new ArrayList<>());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is initialized before any loader is built in every test.
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
    }

    /**
     * Builds a minimal position item with only the ad id and ad type set, the two values the
     * factory and loaders are given here.
     */
    private static PositionConfigBean.PositionConfigItem item(String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(adType);
        return item;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so callbacks posted by start or show have
        // fired before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSplashSourceLoadsThenShowsInItsContainerAndCloses() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        // Ad type 7 makes the factory return the splash adapter, which the next line checks.
        AdLoader splash = new AdLoaderFactoryImpl2().createLoader(activity, new NoOpAdSource(), item("887001", 7), listener, slot, "splash");
        assertTrue(splash instanceof CsjSplashAdapter);

        splash.start();
        idle();
        // show has not been called yet, so only the load event is expected.
        assertEquals(Arrays.asList("loaded"), events);

        splash.show(activity);
        idle();
        // The splash view is added to the container as its single child.
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
        assertTrue(splash.isClosed());
    }

    @Test
    public void aSplashSourceWithoutItsCodeIdFailsToTheNextLoader() {
        // The adapter is built directly, not through the factory, with a blank code id.
        CsjSplashAdapter splash = new CsjSplashAdapter(activity, new NoOpAdSource(), item("", 7), listener, new AdSlotState(), "splash");

        splash.start();
        idle();
        // Only failed is recorded; no loaded event comes before it.
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(splash.isFailed());
    }

    @Test
    public void aRewardSourcesRewardReachesItsListener() {
        AdLoader reward = new AdLoaderFactoryImpl2().createLoader(activity, new NoOpAdSource(), item("945001", 2), listener, new AdSlotState(), "reward");
        assertTrue(reward instanceof RewardVideoLoader2);

        reward.start();
        idle();
        reward.show(activity);
        idle();
        // The reward event arrives between showed and closed.
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
        assertTrue(reward.isRewarded());
    }

    @Test
    public void aFullScreenSourceReportsItsShowAndOneClose() {
        AdLoader full = new AdLoaderFactoryImpl2().createLoader(activity, new NoOpAdSource(), item("947001", 5), listener, new AdSlotState(), "full");
        assertTrue(full instanceof FullScreenVideoAdProvider);

        full.start();
        idle();
        full.show(activity);
        idle();
        // closed appears exactly once, after showed.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
    }

    @Test
    public void aLowerBidsPriceKeepsItsCents() {
        RewardVideoLoader2 reward = new RewardVideoLoader2(activity, new NoOpAdSource(), item("945001", 2), listener, new AdSlotState(), "reward");
        // an ecpm of 1.5 plus the default scale factor of 1, in cents
        assertEquals(250, reward.toCents(1.5));
    }

    @Test
    @Config(shadows = NoBannerAdNative.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void aBannerSourceAnsweredWithNoAdFailsToTheNextLoader() {
        ExpressBannerAd banner = new ExpressBannerAd(activity, new NoOpAdSource(), item("946001", 20), listener, new AdSlotState(), "");

        // finishLoad, not start, issues the banner request, which the NoBannerAdNative shadow
        // answers with no ads.
        banner.finishLoad();
        idle();
        // The empty ad list is reported as a single failure.
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(banner.isFailed());
    }
}
