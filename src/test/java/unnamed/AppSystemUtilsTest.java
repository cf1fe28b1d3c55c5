/*
 * Checks that the app counts as on top only when its package owns the first running task. The test
 * feeds a shadow activity manager a task list through a context that returns that manager for any
 * service name.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSystemUtilsTest {

    /**
     * Builds a task whose top activity belongs to the given package, which is all the check
     * compares.
     */
    private static ActivityManager.RunningTaskInfo task(String packageName) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.topActivity = new ComponentName(packageName, packageName + ".Main");
        return info;
    }

    @Test
    public void theAppIsOnTopOnlyWhenItsTaskIsTheFirst() {
        Application app = AppHelper2.getApplication();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // the service name the code asks for is hidden
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return activityManager;
            }
        };
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        tasks.add(task("other.app"));
        // Another app's task comes first and this app's second, so the app is not on top.
        tasks.add(task(app.getPackageName()));
        shadowOf(activityManager).setTasks(tasks);
        assertFalse(AppSystemUtils.isAppOnTop(context));

        // Removing the other app's task leaves this app's task first, so the app is now on top.
        tasks.remove(0);
        shadowOf(activityManager).setTasks(tasks);
        assertTrue(AppSystemUtils.isAppOnTop(context));
    }
}
