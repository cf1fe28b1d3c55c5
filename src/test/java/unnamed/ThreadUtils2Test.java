package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtils2Test {

    @Test
    public void workPostedFromABackgroundThreadRunsOnTheMainThread() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread worker = new Thread(() -> ThreadUtils2.runOnMainThread(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        worker.join();

        ShadowLooper.idleMainLooper();
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void delayedWorkWaitsAndCanBeCancelled() {
        AtomicBoolean ran = new AtomicBoolean();
        AtomicBoolean cancelled = new AtomicBoolean();
        Runnable toCancel = () -> cancelled.set(true);
        ThreadUtils2.postDelayed(() -> ran.set(true), 1000L);
        ThreadUtils2.postDelayed(toCancel, 1000L);
        ThreadUtils2.removeCallbacks(toCancel);

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(ran.get());
        ShadowLooper.idleMainLooper(Duration.ofMillis(600).toMillis(), TimeUnit.MILLISECONDS);
        assertTrue(ran.get());
        assertFalse(cancelled.get());
    }

    @Test
    public void backgroundWorkLeavesTheMainThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean onMain = new AtomicBoolean(true);
        ThreadUtils2.runInBackground(() -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(onMain.get());
    }
}
