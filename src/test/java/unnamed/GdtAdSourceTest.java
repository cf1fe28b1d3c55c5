package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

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
    public void aSplashLoadsThenShowsInItsContainerAndCloses() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        SplashAdController splash = new SplashAdController(activity, new NoOpAdSource(), item("9001", 4), listener, slot, "splash");

        splash.start();
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        splash.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "closed"), events);
        assertTrue(splash.isClosed());
    }

    @Test
    public void aRewardGivesItsRewardAndClosesOnce() {
        RewardVideoAdWrapper reward = new RewardVideoAdWrapper(activity, new NoOpAdSource(), item("9002", 2), listener, new AdSlotState(), "reward");

        reward.start();
        idle();
        reward.show(activity);
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
        assertTrue(reward.isRewarded());
    }
}
