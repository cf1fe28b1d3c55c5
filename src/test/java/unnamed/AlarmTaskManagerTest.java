/*
 * Forces the SDK level to Android 5 and creates an alarm task manager with the alarm service
 * injected. It schedules a repeating task, fires its first alarm and checks two things: the task
 * ran once, and another alarm was armed afterwards. The real SDK level is restored in finally,
 * since SDK_INT is a static field shared by later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmTaskManagerTest {

    @Test
    public void aRepeatingTaskIsArmedAgainAfterItFiresOnAndroid5() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        int sdk = Build.VERSION.SDK_INT;
        // LOLLIPOP is API 21. Faking it makes the manager take its Android 5 path, where the test
        // expects a repeating task to be re-armed after each fire.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            AlarmTaskManager manager = new AlarmTaskManager(app, app.getPackageName() + ".alarm-test");
            // the service name it looks up is hidden (empty): hand it the alarm service
            ReflectionHelpers.setField(manager, "alarmManager", app.getSystemService(AlarmManager.class));
            AtomicInteger runs = new AtomicInteger();
            // The callback only counts its runs; the assertions below rely on that count.
            manager.scheduleRepeating(7, 1000L, 60000L, true, taskId -> runs.incrementAndGet());
            ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
            assertNotNull(first);
            alarms.fireAlarm(first);
            // Idling the main looper lets work posted by the fired alarm run before the checks.
            ShadowLooper.idleMainLooper();
            assertEquals(1, runs.get());
            // An alarm is pending again after the first one fired, which shows the task was
            // re-armed.
            assertNotNull(alarms.peekNextScheduledAlarm());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
