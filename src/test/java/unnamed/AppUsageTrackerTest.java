package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * ActivityTracker2 calls onActivityResumed when an activity starts (with the started count) and
 * onActivityStarted when one stops (count 0: the app went to the background).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {

    // The tracker's counters go under a hidden key (""), which other stores read as a boolean: later tests find none.
    @After
    public void dropTheCounters() {
        AppSdk.getAppContext().getSharedPreferences("", Context.MODE_PRIVATE).edit().remove("").commit();
    }

    @Test
    public void aRestartBeforeTheRefreshKeepsTheSessionLength() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppUsageTracker tracker = new AppUsageTracker(Activity.class.getCanonicalName());
        tracker.onActivityResumed(activity, 1);
        // the activity is recreated (a rotation): stop and start in one step, before the posted refresh runs
        tracker.onActivityStarted(activity, 0);
        tracker.onActivityResumed(activity, 1);
        ShadowLooper.idleMainLooper();
        // to the background: the session is reported
        tracker.onActivityStarted(activity, 0);

        Field usage = AppUsageTracker.class.getDeclaredField("usageMillis");
        usage.setAccessible(true);
        assertTrue(usage.getLong(tracker) < 60_000L);
    }
}
