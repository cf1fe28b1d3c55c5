/*
 * Checks that a loaded full-screen ad from the ad network SDK reports a failed show, rather than
 * throwing, when show is given no activity. The recorder keeps each listener callback as a string
 * in arrival order. Comparing the whole list therefore fixes both which callbacks come and their
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KsFullScreenAdTest {
    @Test
    public void aShowThatCannotStartReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEventRecorder listener = new AdEventRecorder();
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("ks-app").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("5002");
        item.setAdType(5);
        KsFullScreenAd ad = new KsFullScreenAd(activity, new NoOpAdSource(), item, listener, new AdSlotState(), "full");

        ad.finishLoad();
        // Idling the main looper runs any work finishLoad posted, so "loaded" is recorded before
        // show is called.
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(null);
        assertEquals(Arrays.asList("loaded", "showFailed"), listener.events);
    }
}
