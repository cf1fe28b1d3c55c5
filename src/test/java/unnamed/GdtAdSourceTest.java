package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GdtAdSourceTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final AdListener5 listener = new AdListener5() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onRewardFinish() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfigManager.init(activity);
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(adType);
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGdtCreatorsSplashLoadsThenShowsInItsContainerAndCloses() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        AdLoader splash = new PrimaryAdLoaderCreator().createLoader(activity, new NoOpAdSource(), item("9001", 8), listener, slot, "splash");
        assertTrue(splash instanceof SplashAdController);

        splash.start();
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        splash.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
        assertTrue(splash.isClosed());
    }

    @Test
    public void theGdtCreatorsRewardGivesItsRewardAndClosesOnce() {
        AdLoader reward = new PrimaryAdLoaderCreator().createLoader(activity, new NoOpAdSource(), item("9002", 6), listener, new AdSlotState(), "reward");
        assertTrue(reward instanceof RewardVideoAdWrapper);

        reward.start();
        idle();
        reward.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
        assertTrue(reward.isRewarded());
    }
}
