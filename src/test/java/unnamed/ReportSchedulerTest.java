package unnamed;

import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReportSchedulerTest {

    @Test
    public void theScheduledReportRunsOffTheMainThreadIntoItsErrorPaths() throws Exception {
        RuntimeEnvironment.getApplication();
        // the SDK's activity tracker schedules it at the first activity; on API 31+ a Timer runs it every 25 minutes
        ReportScheduler.scheduleReports();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread timer = new Thread(() -> {
            try {
                // the config refresh and the report event go out to hidden (empty) addresses
                ReportScheduler.runReport();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        timer.start();
        timer.join(10000);
        ShadowLooper.idleMainLooper();
        // an exception on the Timer's thread would reach the crash handler and end the process
        assertNull(failure.get());
    }
}
