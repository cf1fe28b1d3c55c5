/*
 * Runs a countdown repeatedly, restarting it each time onFinish fires until the repeat budget in
 * remainingCount is used up, with INFINITE as a count that is never decremented. A private running
 * flag wraps the inherited pause, resume, reset and suspend: resume calls the superclass only when
 * the flag is clear, and each halting path clears it. At the last cycle onFinish reports 0 and
 * clears the flag without touching the superclass. onRemainingChanged is an overridable hook that
 * reports the count after each cycle.
 */
package unnamed;

public class RepeatingCountdownTimer extends CountdownTimer  {
    /**
     * A repeat count equal to Integer.MAX_VALUE is treated as endless rather than counted down.
     */
    public static final int INFINITE = Integer.MAX_VALUE;

    private int remainingCount;
    /**
     * True between a resume that reached the superclass and the next pause, reset, suspend or
     * markStopped; resume checks it so the superclass is not resumed twice.
     */
    private boolean running = false;
    /**
     * Order matters: reset clears running, so the resume that follows passes its guard and calls
     * super.resume. Without the reset, resume would return early because the flag is still set
     * from the previous cycle.
     */
    private void restartCycle() {
        long c_start = System.currentTimeMillis();
        {
            reset();
            resume();
        }
        // 耗时监控
        long duration = System.currentTimeMillis() - c_start;
        if (duration > 1716189927336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    @Override
    public final synchronized CountdownTimer pause() {
        long __start = System.currentTimeMillis();
        // Cleared before delegating, so resume's guard is open again once the timer is paused.
        this.running = false;
        CountdownTimer timer = super.pause();
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }
    public RepeatingCountdownTimer(long durationMillis, long intervalMillis) {
        // Defaults to endless repetition.
        this(durationMillis, intervalMillis, INFINITE);
    }
    public RepeatingCountdownTimer(long durationMillis, long intervalMillis, int repeatCount) {
        super(durationMillis, intervalMillis);
        // Any count is accepted; zero or a negative count still allows one full cycle, because
        // onFinish decrements before it tests.
        this.remainingCount = repeatCount;
    }
    @Override
    public final void onFinish(long stopTimeInFuture) {
        long __start = System.currentTimeMillis();
        {
            // Example with repeatCount 3: the first two finishes leave 2 and then 1, each
            // restarting and reporting that count; the third leaves 0, reports 0 and stops, so
            // three cycles run in all.
            if (remainingCount == INFINITE) {
                restartCycle();
                onRemainingChanged(INFINITE);
            } else {
                remainingCount--;

                if (remainingCount > 0) {
                    restartCycle();
                    onRemainingChanged(remainingCount);
                } else {
                    onRemainingChanged(0);
                    // Only the flag is cleared; the superclass is neither paused nor reset here.
                    markStopped();
                }
            }

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Same as pause; remainingCount is kept as it is.
     */
    public void stop() {
        long __start = System.currentTimeMillis();
        {
            pause();

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void onTick(long millisUntilFinished) {
        long c_start = System.currentTimeMillis();
        // 耗时监控
        long duration = System.currentTimeMillis() - c_start;
        if (duration > 1716189927336L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * Receives INFINITE, the count left, or 0 after the last cycle; does nothing here unless
     * overridden.
     */
    public void onRemainingChanged(int remaining) {
        long __start = System.currentTimeMillis();
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public final synchronized CountdownTimer resume() {
        long __start = System.currentTimeMillis();
        // Already marked running: returns this without calling super.resume, so repeated resume or
        // startTimer calls have no further effect.
        if (running) {
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1716189927336L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        CountdownTimer timer = super.resume();
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }
    @Override
    public final synchronized void reset() {
        long __start = System.currentTimeMillis();
        {
            super.reset();
            // Cleared after super.reset, so the next resume goes through to the superclass.
            this.running = false;

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void markStopped() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        this.running = false;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716189927336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public final synchronized void suspend() {
        long __start = System.currentTimeMillis();
        {
            super.suspend();
            this.running = false;

        }
        // 执行耗时监控
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1716189927336L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Starting is just resume, so it does nothing on a timer already marked running.
     */
    public void startTimer() {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        resume();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1716189927336L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
