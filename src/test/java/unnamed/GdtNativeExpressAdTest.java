/*
 * Loads and shows a GdtNativeExpressAd in a container set as an activity's content view. It then
 * checks that the ad view nested inside the container's first child was created with that activity
 * as its context.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdtNativeExpressAdTest {

    @Test
    public void theAdIsLoadedInItsHostActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfigManager.reload();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("8001");
        // A null listener is passed, because this test checks only the placed view, not events.
        GdtNativeExpressAd ad = new GdtNativeExpressAd(activity, new NoOpAdSource(), item, null, slot, "");

        // finishLoad issues the request; idling the main looper lets its callbacks run before
        // showAd.
        ad.finishLoad();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAd(activity);

        // The ad view sits one level down, inside the view group added to the container.
        assertSame(activity, ((ViewGroup) container.getChildAt(0)).getChildAt(0).getContext());
    }
}
