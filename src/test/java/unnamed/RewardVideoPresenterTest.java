package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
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
public class RewardVideoPresenterTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final AdListener5 listener = new AdListener5() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            events.add("showFailed");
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
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("ks-app").build());
    }

    private RewardVideoPresenter loadedAd() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("5001");
        item.setAdType(2);
        RewardVideoPresenter ad = new RewardVideoPresenter(activity, new NoOpAdSource(), item, listener, new AdSlotState(), "reward");
        ad.finishLoad();
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void aShownRewardVideoReportsItsShow() {
        loadedAd().show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
    }

    @Test
    public void aShowThatCannotStartReportsTheFailure() {
        loadedAd().show(null);
        assertEquals(Arrays.asList("loaded", "showFailed"), events);
    }
}
