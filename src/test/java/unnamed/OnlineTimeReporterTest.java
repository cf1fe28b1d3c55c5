package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnlineTimeReporterTest {

    @Test
    public void foregroundMinutesAreCountedAndKeptWhenTheReportFails() throws Exception {
        RuntimeEnvironment.getApplication();
        OnlineTimeReporter reporter = OnlineTimeReporter.getInstance();
        // the lifecycle monitor pauses it in the background and resumes it in the foreground
        reporter.pause();
        long before = pendingSeconds(reporter);
        reporter.resume();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // a minute's tick reports it; the report's URL is hidden (empty), so it fails and the minute stays to be sent
        assertEquals(before + 60, pendingSeconds(reporter));

        reporter.pause();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        // no ticks while in the background
        assertEquals(before + 60, pendingSeconds(reporter));
    }

    private static long pendingSeconds(OnlineTimeReporter reporter) throws Exception {
        Field field = OnlineTimeReporter.class.getDeclaredField("pendingSeconds");
        field.setAccessible(true);
        return field.getLong(reporter);
    }
}
