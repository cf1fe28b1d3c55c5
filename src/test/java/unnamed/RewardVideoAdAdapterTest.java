/*
 * Tests that a reward video from RewardVideoAdAdapter, once started and shown, reports loaded,
 * showed, reward and closed in that order, with closed exactly once. The recorder keeps every
 * callback as a string. A second close would therefore add a fifth entry and fail the list
 * comparison.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdAdapterTest {
    // BidRecordCache's store name and key are hidden strings, which earlier tests' stores share
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void aClosedRewardVideoIsReportedClosedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEventRecorder listener = new AdEventRecorder();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("7001");
        item.setAdType(6);
        RewardVideoAdAdapter ad = new RewardVideoAdAdapter(activity, new NoOpAdSource(), item, listener, new AdSlotState(), "reward");

        // Clearing that value from the store before starting keeps records left by earlier tests
        // from affecting this run.
        MmkvStore2.getStore(HIDDEN).removeValueForKey(HIDDEN);
        ad.start();
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), listener.events);
    }
}
