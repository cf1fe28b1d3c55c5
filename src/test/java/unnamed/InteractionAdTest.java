/*
 * Initializes KsAdSDK, builds an InteractionAd for ad type 11 bound to a container, finishes its
 * load, drains the main looper and shows it. It then expects exactly one view added to the
 * container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdTest {

    @Test
    public void aLoadedInteractionAdShowsInItsContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is set up with a test app id before the ad is built.
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("ks-app").build());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("7001");
        item.setAdType(11);
        InteractionAd ad = new InteractionAd(activity, new NoOpAdSource(), item, null, slot, "interaction");

        // finishLoad issues the request; idling runs its posted callbacks before showAd is called.
        ad.finishLoad();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAd(activity);

        // Exactly one child: the show adds a single view to the container.
        assertEquals(1, container.getChildCount());
    }
}
