/*
 * Tests that a NativeAdContainerHolder built around an AdView2 whose container already sits in a
 * parent ends up with its own container in that slot. The ad's container is the middle of three
 * children and is 200 pixels high. After the holder is built, the test checks both the child index
 * and the layout height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdContainerHolderTest {

    @Test
    public void theWrapperTakesTheAdsPlaceAndSizeInItsParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        parent.setOrientation(LinearLayout.VERTICAL);
        AdView2 view = new NativeAdHolder(activity, parent);
        parent.addView(new View(activity));
        parent.addView(view.getContainer(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        parent.addView(new View(activity));

        NativeAdContainerHolder holder = new NativeAdContainerHolder(view);

        // Index 1 is the slot the ad's container held, between the two plain views.
        assertSame(holder.getContainer(), parent.getChildAt(1));
        assertEquals(200, holder.getContainer().getLayoutParams().height);
    }
}
