/*
 * Counts down a latch once per distinct index, so waiters are released after count different
 * indexes are marked, however often each one is repeated.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IndexedCountdownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray doneFlags;

    public IndexedCountdownLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.doneFlags = new SparseBooleanArray();
    }

    private void recordDone(int index) {
        doneFlags.put(index, true);
    }

    private boolean isDone(int index) {
        return doneFlags.get(index);
    }

    /**
     * Returns false if the timeout passes before enough distinct indexes are marked.
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized so the check and the record stay atomic; a repeated index leaves the count
     * unchanged.
     */
    public synchronized void markDone(int index) {
        if (!isDone(index)) {
            recordDone(index);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }
}
