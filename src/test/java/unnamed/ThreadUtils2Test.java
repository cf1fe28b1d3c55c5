/*
 * Tests that ThreadUtils2.runOnMainThread, called from a worker thread, runs its task on the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtils2Test {

    @Test
    public void workPostedFromABackgroundThreadRunsOnTheMainThread() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread worker = new Thread(() -> ThreadUtils2.runOnMainThread(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();

        // Joining the worker only ensures the task was handed over; idling the main looper runs it
        // so ranOn can be checked.
        ShadowLooper.idleMainLooper();
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
