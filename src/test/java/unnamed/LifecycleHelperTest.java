/*
 * Tests that LifecycleHelper.unbind stops an observer from hearing a plain activity's lifecycle
 * events, even when a second observer was bound to the same activity just after it. The binder
 * returned by the first bind is the handle unbind needs. The test then pauses the activity and
 * checks that ON_PAUSE never reached the first observer's list.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleHelperTest {

    // two observers bound to a plain activity one right after the other share one helper fragment, so unbinding the first detaches it
    @Test
    public void anObserverUnboundFromAPlainActivityNoLongerFollowsIt() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<Lifecycle.Event> events = new ArrayList<>();
        LifecycleEventObserver first = (owner, event) -> events.add(event);
        LifecycleHelper.ObserverBinder binder = LifecycleHelper.bind(controller.get(), first);
        LifecycleHelper.bind(controller.get(), (LifecycleEventObserver) (owner, event) -> { });
        // Lets any work the two bind calls posted to the main looper finish before unbind runs.
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleHelper.unbind(binder, first);
        controller.pause();
        assertFalse(events.contains(Lifecycle.Event.ON_PAUSE));
    }
}
