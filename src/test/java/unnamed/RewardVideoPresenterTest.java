/*
 * Tests the callbacks a loaded RewardVideoPresenter reports, for a full show and for a show that
 * cannot start. setUp builds a fresh activity and initializes the ad network SDK before each test.
 * loadedAd finishes the load and idles the main looper, so "loaded" is recorded ahead of any show
 * callback.
 */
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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoPresenterTest {
    private Activity activity;
    private final AdEventRecorder listener = new AdEventRecorder();
    /**
     * events is the recorder's own list, so the tests read what the listener recorded directly.
     */
    private final List<String> events = listener.events;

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
        // The show fails at once without an activity, so no looper idle is needed before
        // "showFailed" is checked.
        loadedAd().show(null);
        assertEquals(Arrays.asList("loaded", "showFailed"), events);
    }
}
