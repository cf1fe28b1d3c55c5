/*
 * Shares text starting from the application context and checks that the chooser activity it starts
 * carries FLAG_ACTIVITY_NEW_TASK. Android needs that flag to start an activity from a non-activity
 * context.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelper2Test {

    @Test
    public void sharingTextFromTheApplicationStartsTheChooserInANewTask() {
        Application app = AppHelper2.getApplication();
        AppHelper2.shareText("content", "title");

        Intent started = shadowOf(app).getNextStartedActivity();
        // The bitmask test passes whatever other flags the intent carries.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
