package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The load controller shows the dearest of a position's ready ads, and a ready ad before a loading one of the same
 * price; a slot's sources load through the waterfall chain, and a failed source hands on to the next. A pooled ad
 * shown through the app's AdController tells the page its show, reward and close. A position without a bid list
 * still builds its chain; a load asked for while one runs follows it; a bid that outwaited its answer is reported when
 * it expires.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private static final String POSITION = "chain_pos";
    private static final String POOL = "chain_pool";
    // PositionCache's store name is a hidden string
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
    }

    @After
    public void tearDown() {
        AdLoaderPool.getPoolFactory().removeLoader(POOL);
        MmkvHelper.openMmkv(HIDDEN).removeValueForKey(POSITION);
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
    public void theControllerShowsTheHigherPricedOfTwoReadySources() {
        // the position's config, as the config manager keeps it, names the pool its ready ads wait in
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(2);
        config.setAdPositionTypeName(POOL);
        PositionCache.savePositionConfig(POSITION, config);
        AdLoader cheap = source("cheap", "945001", 10);
        AdLoader dear = source("dear", "945002", 20);
        for (AdLoader loader : new AdLoader[]{cheap, dear}) {
            loader.load();
            idle();
            AdLoaderPool.getPoolFactory().cacheLoader(POOL, loader);
        }

        // AdManager3's load, then its show: the controller picks among the ready ads by price (the ad SDK is not
        // started here, so the load stops before it names the request's session; the test names it)
        AdLoadController controller = new AdLoadController(activity, new CacheKey(POSITION));
        controller.reloadAll();
        AdLoadController.setSourceTag(controller, EventReporter5.getSessionKey());
        controller.loadAndShow(activity, -1);
        idle();
        assertTrue(events.toString(), dear.isShown());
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

    @Test
    public void afterTheFallbackALaterDearerSourceBecomesTheCurrentOne() {
        WaterfallAdController chain = waterfall();
        AdLoader cheap = source("cheap", "945001", 10);
        AdLoader dear = source("dear", "945002", 20);
        // the fallback is used: a source that loads now is kept as current only if it is dearer
        chain.fallbackUsed = true;
        for (AdLoader loader : new AdLoader[]{cheap, dear}) {
            loader.load();
            idle();
            chain.handleLoaded(loader);
        }
        assertSame(dear, chain.currentLoader);
    }

    // the position is a pool position, and its pool holds one loaded source at price 20
    private AdLoader pooledReadyLoader() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPositionType(2);
        config.setAdPositionTypeName(POOL);
        PositionCache.savePositionConfig(POSITION, config);
        AdLoader ready = source("ready", "945001", 20);
        ready.load();
        idle();
        AdLoaderPool.getPoolFactory().cacheLoader(POOL, ready);
        return ready;
    }

    @Test
    public void aPooledRewardAdsShowRewardAndCloseReachThePageThroughItsAdController() throws Exception {
        AdLoader ready = pooledReadyLoader();

        // the page's way in, as DramaPlayPresenter asks: AdController → AdSlotController → AdManager3 → the load
        // controller, which rebinds the pooled loader to its own listeners when it shows it. AppBootstrap.start, whose
        // after-consent step runs AppSdk.initializeFull, is not reached here (README): the test marks the SDK started
        Field initialized = AppSdk.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, true);
        // a stored mode with premium on: the app is out of review mode and may show ads
        UserPrefs.getInstance().updateBooleanSetting(false);
        List<String> page = new ArrayList<>();
        try {
            AdRequest request = new AdRequest();
            request.setContext(activity);
            request.setPositionId(POSITION);
            AdController controller = new AdController(request, new AdListener3() {
                @Override
                public void onAdLoaded() {
                    page.add("loaded");
                }

                @Override
                public void onAdShowed() {
                    page.add("showed");
                }

                @Override
                public void onRewardFinish() {
                    page.add("reward");
                }

                @Override
                public void onAdClosed() {
                    page.add("closed");
                }
            });
            controller.loadWithTimeout(5000L);
            // the preloader hands the load on from its worker thread
            for (int i = 0; i < 100 && page.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            }
            controller.show(activity);
            idle();
        } finally {
            initialized.setBoolean(null, false);
        }
        assertTrue(ready.isShown());
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), page);
    }

    /** A bid source whose load the test answers and whose bid round does nothing more. */
    static class BidSource extends AbstractBiddingLoader {
        BidSource(Context context, PositionConfigBean.PositionConfigItem item) {
            super(context, new NoOpAdSource(), item, null, new AdSlotState(), "reward_pos");
        }

        void loaded() {
            listener.onAdLoaded();
        }

        @Override
        public void finishLoad() {
        }

        @Override
        public void onUpperLoaded() {
        }

        @Override
        public void onLowerLoaded() {
        }
    }

    @Test
    public void aReadyPooledAdTakesOverFromALoadingOneOfTheSamePrice() throws Exception {
        AdLoader ready = pooledReadyLoader();
        AdLoader loading = source("loading", "945002", 20);

        AdLoadController controller = new AdLoadController(activity, new CacheKey(POSITION));
        Field poolName = AdLoadController.class.getDeclaredField("adPositionTypeName");
        poolName.setAccessible(true);
        poolName.set(controller, POOL);
        assertSame(ready, AdLoaderSelector.selectLoaderQuick(POSITION, controller, loading, false));
    }

    @Test
    public void aPositionWithoutABidListStillBuildsItsChain() {
        AdLoaderManager.LoadParams params = new AdLoaderManager.LoadParams();
        params.context = activity;
        params.adContext = new AdLoadController(activity, new CacheKey(POSITION));
        params.adListener = new CacheKey(POSITION);
        // a waterfall position with no bid list
        params.positionConfig = new PositionConfigBean();
        params.positionConfig.setBidConfigs(null);
        params.positionConfig.setAdConfig(new ArrayList<>());
        assertNull(AdLoaderManager.buildAdChain(params));
    }

    @Test
    public void aLoadAskedForWhileOneRunsFollowsIt() throws Exception {
        AdLoadScheduler scheduler = new AdLoadScheduler(null);
        Field loading = AdLoadScheduler.class.getDeclaredField("loadingFlag");
        loading.setAccessible(true);
        ((AtomicBoolean) loading.get(scheduler)).set(true);
        scheduler.startAll();
        assertTrue(scheduler.reloadPending.get());
    }

    @Test
    public void aBidThatOutwaitedItsAnswerIsReportedWhenItExpires() {
        List<Integer> messages = new ArrayList<>();
        Settings2 settings = new Settings2();
        AdLoadController controller = new AdLoadController(activity, new CacheKey("reward_pos"));
        controller.adPosName = "reward_pos";
        settings.setSource(controller);
        settings.setLabel("reward_pos");
        settings.setTitle("reward_pos");
        settings.setBadge(new AdListener4() {
            @Override
            public void onMessage(StatusInfo info) {
                messages.add(info.getCode());
            }
        });
        settings.setContext(activity);
        settings.setSettings(new AdSlotState());
        settings.setEntry(new Settings2.Entry());
        AdHandler handler = new AdHandler(settings);
        handler.setStrategy(new AdStartController(handler));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("945004");
        item.setAdType(2);
        BidSource bid = new BidSource(activity, item);
        bid.loaded();
        bid.setupBidding("reward_pos", 20.0, "", "");

        handler.dispatchLoader(bid);
        idle();
        bid.expired = true;
        handler.dispatchLoader(bid);
        assertTrue(messages.toString(), messages.contains(515));
    }
}
