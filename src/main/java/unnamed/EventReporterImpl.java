/*
 * Collects statistics events in a StatEventHandler queue and flushes it either on demand or from a
 * delayed run posted to a dedicated Handler. The scheduled flag stops a second delayed run from
 * being posted while one is pending. scheduleFlush posts this object 15 seconds out, and run
 * clears the flag before flushing so the next schedule can post again. The constructor sends the
 * queue's init, asks both the queue and itself to schedule a flush, and so arms the first delayed
 * run.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporterImpl implements EventReporter6, Runnable, TimedFlusher {

    /**
     * 0x14 is 20; passed as the count to the queue's own scheduleFlush on each track call.
     */
    private static final int MAX_BATCH_SIZE = 0x14;
    /**
     * 0xf seconds, so 15000 ms pass between scheduleFlush posting and run firing.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(0xf);

    private final StatEventHandler eventQueue;
    private Handler handler;
    /**
     * Written by run, which the handler executes, and by scheduleFlush from its callers; volatile
     * makes each write visible across those threads.
     */
    private volatile boolean scheduled;

    public EventReporterImpl(EventConfig config) {

        eventQueue = new StatEventHandler(config, this);
        handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));

        eventQueue.sendInit();
        eventQueue.scheduleFlush(1);

        scheduleFlush(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // Flushes immediately and leaves any pending delayed run in place, so it still fires
        // later.
        eventQueue.flush();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927207L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleFlush(int count) {
        long startTime = System.currentTimeMillis();
        // count only feeds this log line and the one below; it never changes the delay.
        StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        // A delayed flush is already pending
        if (scheduled) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1716189927207L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduled = true;

        StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

        // Posts this object itself, so run fires on the handler after 15 s.
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927208L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Unlike track, queues the event without scheduling any flush.
        eventQueue.submitJson(jsonObject);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927208L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduled() {
        long startTime = System.currentTimeMillis();
        if (scheduled) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this);
                // scheduled stays true, so later scheduleFlush calls stop at the early return
                // instead of reaching the null handler, unless run is invoked directly.
                this.handler = null;
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927208L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String event, JSONObject object) {
        long startTime = System.currentTimeMillis();
        eventQueue.submitStat(event, object);
        // Asks the queue to schedule with 20 and also arms this reporter's own 15-second timer;
        // the 3 below appears only in the log.
        eventQueue.scheduleFlush(MAX_BATCH_SIZE);
        scheduleFlush(3);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927207L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Cleared before flushing so a scheduleFlush made during or after the flush can post a new
        // run.
        scheduled = false;
        eventQueue.flush();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716189927207L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
