/*
 * Tests when ViewRemoveUtil.addRemoveListener calls its listener. With an ad view given, removing
 * another child leaves the count at zero, and removing the ad view raises it to one. With no ad
 * view, the listener waits until the container itself leaves the activity's content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ViewRemoveUtilTest {

    @Test
    public void anAdViewTakenOutOfItsContainerTellsItsListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View adView = new View(activity);
        View other = new View(activity);
        container.addView(adView);
        container.addView(other);
        AtomicInteger removed = new AtomicInteger();
        ViewRemoveUtil.addRemoveListener(container, adView, removed::incrementAndGet);

        container.removeView(other);
        assertEquals(0, removed.get());
        container.removeView(adView);
        assertEquals(1, removed.get());
    }

    @Test
    public void withoutAnAdViewTheListenerFiresWhenTheContainerLeavesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AtomicInteger removed = new AtomicInteger();
        ViewRemoveUtil.addRemoveListener(container, null, removed::incrementAndGet);
        // Registering while the container is already attached to the activity does not fire the
        // listener.
        assertEquals(0, removed.get());

        ((FrameLayout) container.getParent()).removeView(container);
        // The container's parent is the frame the activity placed it in through setContentView, so
        // removing it there takes it off the screen.
        assertEquals(1, removed.get());
    }
}
