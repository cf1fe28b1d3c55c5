/*
 * Counts elapsed time up toward a fixed duration, calling onTick on interval boundaries and
 * onFinish when elapsed reaches the duration. Time comes from SystemClock.elapsedRealtime.
 * startTime marks the last moment folded into elapsed; each tick or pause adds now minus startTime
 * to elapsed and moves startTime to now. A chain of Handler messages drives the ticks: resume
 * starts it, and suspend and pause remove pending messages. State changes happen under the
 * instance lock, which the handler also takes, so public calls and ticks do not interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {
    private static final int MSG_TICK = 1;
    /**
     * Total run length in milliseconds, compared with elapsed to decide when to finish.
     */
    private final long duration;
    /**
     * Tick spacing in milliseconds. It must be greater than zero: the alignment step takes elapsed
     * modulo it, and at zero the negative-delay loop would never end.
     */
    private final long interval;

    /**
     * Milliseconds counted so far, not including time since startTime; reset sets it back to zero.
     */
    private long elapsed = 0;
    /**
     * Set only by suspend. While it is true, a tick message that still arrives does nothing and
     * schedules no next tick.
     */
    private boolean paused = false;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        duration = millisInFuture;
        interval = countDownInterval;
    }

    /**
     * Adds t to elapsed and returns the new total; the handler's tick uses it.
     */
    public static long addElapsed(CountdownTimer countdownTimer, long t) {
        long t_addElapsed_start = System.currentTimeMillis();
        long total = countdownTimer.elapsed += t; long t_addElapsed_1716189927336 = System.currentTimeMillis() - t_addElapsed_start;
if (t_addElapsed_1716189927336 > 1716189927336L)
System.out.println(t_addElapsed_1716189927336 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return total;
}
    /**
     * The elapsedRealtime value at which time was last folded into elapsed; it stays 0 until
     * resume, pause or a tick sets it.
     */
    private long startTime;

    public static long getStartTime(CountdownTimer countdownTimer) {
        long t_getStartTime_start = System.currentTimeMillis();
        long value = countdownTimer.startTime; long t_getStartTime_1716189927337 = System.currentTimeMillis() - t_getStartTime_start;
if (t_getStartTime_1716189927337 > 1716189927335L)
System.out.println(t_getStartTime_1716189927337 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return value;
}
    public static long getDuration(CountdownTimer countdownTimer) {
        long t_getDuration_start = System.currentTimeMillis();
        long value = countdownTimer.duration; long t_getDuration_1716189927337 = System.currentTimeMillis() - t_getDuration_start;
if (t_getDuration_1716189927337 > 1716189927336L)
System.out.println(t_getDuration_1716189927337 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return value;
}
    public static long getElapsed(CountdownTimer countdownTimer) {
        long t_getElapsed_start = System.currentTimeMillis();
        long value = countdownTimer.elapsed; long t_getElapsed_1716189927337 = System.currentTimeMillis() - t_getElapsed_start;
if (t_getElapsed_1716189927337 > 1716189927336L)
System.out.println(t_getElapsed_1716189927337 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return value;
}

    /**
     * Stores the given time as startTime and returns it unchanged.
     */
    public static long setStartTime(CountdownTimer countdownTimer, long elapsedRealtime) {
        long t_setStartTime_start = System.currentTimeMillis();
        countdownTimer.startTime = elapsedRealtime; long t_setStartTime_1716189927338 = System.currentTimeMillis() - t_setStartTime_start;
if (t_setStartTime_1716189927338 > 1716189927335L)
System.out.println(t_setStartTime_1716189927338 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return elapsedRealtime;
}
    public static boolean isPaused(CountdownTimer countdownTimer) {
        long t_isPaused_start = System.currentTimeMillis();
        boolean value = countdownTimer.paused; long t_isPaused_1716189927338 = System.currentTimeMillis() - t_isPaused_start;
if (t_isPaused_1716189927338 > 1716189927335L)
System.out.println(t_isPaused_1716189927338 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return value;
}
    public static long getInterval(CountdownTimer countdownTimer) {
        long t_getInterval_start = System.currentTimeMillis();
        long value = countdownTimer.interval; long t_getInterval_1716189927338 = System.currentTimeMillis() - t_getInterval_start;
if (t_getInterval_1716189927338 > 1716189927336L)
System.out.println(t_getInterval_1716189927338 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return value;
}

    /**
     * Stops ticking, folds the time since startTime into elapsed, then reports that total through
     * onTick. paused is left unchanged, and resume restarts ticking. Call it only after resume has
     * set startTime; while startTime is still 0, the whole device uptime would be added.
     */
    public synchronized CountdownTimer pause() {
        long t_pause_start = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        long lastStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        elapsed += startTime - lastStartTime;
        onTick(elapsed); long t_pause_1716189927335 = System.currentTimeMillis() - t_pause_start;
if (t_pause_1716189927335 > 1716189927335L)
System.out.println(t_pause_1716189927335 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return this;
    }

    /**
     * Clears paused, then either finishes at once or restarts the tick chain.
     */
    public synchronized CountdownTimer resume() {
        long t_resume_start = System.currentTimeMillis();
        paused = false;
        // When elapsed is already at or past duration, onFinish runs again with that total and no
        // message is sent, so the chain does not restart.
        if (duration <= elapsed) {
            onFinish(elapsed); long t_resume_1716189927335 = System.currentTimeMillis() - t_resume_start;
if (t_resume_1716189927335 > 1716189927335L)
System.out.println(t_resume_1716189927335 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return this;
        }
        // Moving startTime to now keeps the stopped gap out of elapsed. The first tick is sent
        // with no delay and adds close to zero.
        startTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK)); long t_resume_1716189927336 = System.currentTimeMillis() - t_resume_start;
if (t_resume_1716189927336 > 1716189927335L)
System.out.println(t_resume_1716189927336 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return this;
    }

    /**
     * Zeroes elapsed and clears paused but leaves startTime and any queued tick alone, so a
     * running timer keeps ticking from zero.
     */
    public synchronized void reset() {
        long t_reset_start = System.currentTimeMillis();
        elapsed = 0;
        paused = false; long t_reset_1716189927336 = System.currentTimeMillis() - t_reset_start;
if (t_reset_1716189927336 > 1716189927335L)
System.out.println(t_reset_1716189927336 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    /**
     * Adds the time since startTime, so the value is live while running. After suspend it keeps
     * growing, because suspend does not move startTime.
     */
    public final synchronized long getElapsedTime() {
        long t_getElapsedTime_start = System.currentTimeMillis();
        long elapsedTime = elapsed + SystemClock.elapsedRealtime() - startTime; long t_getElapsedTime_1716189927335 = System.currentTimeMillis() - t_getElapsedTime_start;
if (t_getElapsedTime_1716189927335 > 1716189927335L)
System.out.println(t_getElapsedTime_1716189927335 + StringDecoder.decode(new byte[]{}, new byte[]{}));
return elapsedTime;
}

    /**
     * Stops ticks without folding time into elapsed. The span from the last tick to this call is
     * lost, because resume resets startTime.
     */
    public synchronized void suspend() {
        long t_suspend_start = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK); long t_suspend_1716189927335 = System.currentTimeMillis() - t_suspend_start;
if (t_suspend_1716189927335 > 1716189927335L)
System.out.println(t_suspend_1716189927335 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    /**
     * Receives the elapsed total in milliseconds from the handler and from pause, not the time
     * remaining.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Receives the elapsed total at finish. It can exceed duration by however late the final tick
     * ran.
     */
    public abstract void onFinish(long millisPassed);

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs the timer. That thread must have a Looper, and the callbacks run on it.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            long t_handleMessage_start = System.currentTimeMillis();
            try {
            // Holding the timer's lock keeps pause, suspend and reset from changing state
            // mid-tick. onTick and onFinish also run while the lock is held.
            synchronized (CountdownTimer.this) {
                // A tick that was already dequeued when suspend ran is ignored here, which ends
                // the chain.
                if (!isPaused(CountdownTimer.this)) {
                    // add the time passed since the last tick
                    final long lastStartTime = getStartTime(CountdownTimer.this);
                    setStartTime(CountdownTimer.this, SystemClock.elapsedRealtime());
                    final long realOffset = getStartTime(CountdownTimer.this) - lastStartTime;

                    addElapsed(CountdownTimer.this, realOffset);

                    // Finishing schedules nothing further, so the chain stops after onFinish.
                    if (getDuration(CountdownTimer.this) <= getElapsed(CountdownTimer.this)) {
                        onFinish(getElapsed(CountdownTimer.this));
                    } else {
                        onTick(getElapsed(CountdownTimer.this));

                        // Remaining time. When it is no more than one interval, the next tick is
                        // set to land at the end.
                        long delay = getDuration(CountdownTimer.this) - getElapsed(CountdownTimer.this);

                        // Example: interval 1000 and elapsed 2300 right after this tick. startTime
                        // is about now, so delay is 1000 minus 300, or 700, and the next tick
                        // lands near elapsed 3000.
                        if (delay > getInterval(CountdownTimer.this)) {
                            // align the next tick to the interval boundary
                            delay = getStartTime(CountdownTimer.this) + getInterval(CountdownTimer.this) - SystemClock.elapsedRealtime() - getElapsed(CountdownTimer.this) % getInterval(CountdownTimer.this);
                        }
                        // Slow callbacks can push the aligned target into the past. If onTick
                        // takes 1200 ms with elapsed 2300, delay is 1000 - 1200 - 300 = -500;
                        // adding one interval gives 500.
                        while (delay < 0L) {
                            delay += getInterval(CountdownTimer.this);
                        }

                        // Uses MSG_TICK so removeMessages in pause and suspend can cancel this
                        // pending tick.
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            }
            } finally { long t_handleMessage_1716189927335 = System.currentTimeMillis() - t_handleMessage_start;
if (t_handleMessage_1716189927335 > 1716189927335L)
System.out.println(t_handleMessage_1716189927335 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
}
    };
}
