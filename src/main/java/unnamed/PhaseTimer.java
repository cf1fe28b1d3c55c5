/*
 * Records lifecycle moments as SystemClock.elapsedRealtime() readings and derives durations from
 * pairs of them. Each setXxxMark call overwrites one field with the current time. Each latency or
 * duration getter subtracts an earlier mark from a later one and clamps the result at zero. The
 * getters assume each pair was set in order, because a mark that was never set stays 0 and a
 * repeated call keeps only the newest reading. The time offset is stored and read back apart from
 * the marks.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Every mark field holds milliseconds since boot, counting deep sleep, so wall-clock changes do
 * not move it; a mark reads as 0 until its setter runs.
 */
public class PhaseTimer { private long stopMark, bindMark, attachMark;

    private long readyMark;

    private long resumeMark, openMark;

    private long startMark, releaseMark, detachMark;

    private long recycleMark, bufferMark, unbindMark;

    private long destroyMark, endMark;

    private long lastMark, finishMark, pauseMark;

    private long timeOffset, closeMark;

    public void setEnterMark() {
        bufferMark = SystemClock.elapsedRealtime();
    }

    /**
     * Sets the start point for getTotalDuration and the value returned by getStartMark; calling it
     * again moves the start forward and shortens the total.
     */
    public void setStartMark() {
         long time = System.currentTimeMillis();
         startMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPauseMark() {
         long time = System.currentTimeMillis();
         pauseMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Measures the time from resumeMark to stopMark. Resume at 5000 and stop at 7300 give 2300. If
     * stop was recorded before resume, say 4000 against 5000, the difference is -1000 and the
     * result is 0. If resume was never set, the result is the whole stopMark value.
     */
    public long getRunDuration() {
         long time = System.currentTimeMillis();
        final long runDuration = Math.max(0, stopMark - resumeMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return runDuration;
    }

    public void setResumeMark() {
         long time = System.currentTimeMillis();
         resumeMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setBindMark() {
        long time = System.currentTimeMillis();
        bindMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setReadyMark() {
         long time = System.currentTimeMillis();
         readyMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setReleaseMark() {
        long time = System.currentTimeMillis();
        releaseMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setUnbindMark() {
         long time = System.currentTimeMillis();
         unbindMark = SystemClock.elapsedRealtime();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Measures from readyMark to pauseMark, so setReadyMark is expected first; a pause taken
     * before ready, or never taken, clamps to 0.
     */
    public long getReadyLatency() {
        long time = System.currentTimeMillis();
        final long readyLatency = Math.max(0, pauseMark - readyMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return readyLatency;
    }

    /**
     * Measures from finishMark to unbindMark. If finish was never set, finishMark is 0 and the
     * result is the raw unbind reading, e.g. 9000, rather than a short interval.
     */
    public long getUnbindLatency() {
         long time = System.currentTimeMillis();
        final long unbindLatency = Math.max(0, unbindMark - finishMark);
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return unbindLatency;
    }

    /**
     * Sets the end point of getRunDuration.
     */
    public void setStopMark() {
         long time = System.currentTimeMillis();
         stopMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDetachMark() {
        long time = System.currentTimeMillis();
        detachMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Kept exactly as given, unlike the marks, and never added to any duration in this class; no
     * unit is enforced.
     */
    public void setTimeOffset(long offset) {
        long time = System.currentTimeMillis();
        timeOffset = offset;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOpenMark() {
        long time = System.currentTimeMillis();
        openMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a raw elapsed-realtime reading, not a duration, so it only compares meaningfully
     * with other elapsedRealtime values.
     */
    public long getStartMark() {
        long time = System.currentTimeMillis();
        final long startMark1 = startMark;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return startMark1;
    }

    /**
     * Measures from destroyMark to recycleMark: destroy at 2000 and recycle at 2600 give 600.
     */
    public long getRecycleLatency() {
        long time = System.currentTimeMillis();
        final long recycleLatency = Math.max(0, recycleMark - destroyMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return recycleLatency;
    }

    /**
     * This mark is only read as the fallback end when lastMark is unset or not after startMark.
     */
    public void setCloseMark() {
         long time = System.currentTimeMillis();
         closeMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Measures from attachMark to openMark, so setAttachMark is expected before setOpenMark;
     * otherwise the result clamps to 0.
     */
    public long getAttachLatency() {
        long time = System.currentTimeMillis();
        final long attachLatency = Math.max(0, openMark - attachMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return attachLatency;
    }

    public void setEndMark() {
         long time = System.currentTimeMillis();
         endMark = SystemClock.elapsedRealtime();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This mark takes precedence over closeMark in both getTotalDuration and getLatestMark.
     */
    public void setLastMark() {
        long time = System.currentTimeMillis();
        lastMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDestroyMark() {
         long time = System.currentTimeMillis();
         destroyMark = SystemClock.elapsedRealtime();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Measures from releaseMark to detachMark: release at 3000 and detach at 3450 give 450.
     */
    public long getReleaseLatency() {
        long time = System.currentTimeMillis();
        final long releaseLatency = Math.max(0, detachMark - releaseMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return releaseLatency;
    }

    public void setAttachMark() {
        long time = System.currentTimeMillis();
        attachMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers lastMark as the end. When that gives zero or less, for example lastMark unset (0)
     * with startMark at 1000, it retries with closeMark: close at 4500 gives 3500. If both ends
     * fail, the clamp returns 0.
     */
    public long getTotalDuration() {
         long time = System.currentTimeMillis();
         long duration = lastMark - startMark;
         // A lastMark equal to startMark also counts as unusable, because the test is <= 0 rather
         // than < 0.
         if (duration <= 0) duration = closeMark - startMark;
         final long totalDuration = Math.max(0, duration);
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return totalDuration;
    }

    public long getTimeOffset() {
         long time = System.currentTimeMillis();
         final long timeOffset1 = timeOffset;
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return timeOffset1;
    }

    public long getLatestMark() {
         long time = System.currentTimeMillis();
         // lastMark wins whenever it is nonzero, even if it is earlier than startMark, since no
         // comparison with start is made here. Otherwise closeMark is returned, which is itself 0
         // if neither setter ran.
         if (lastMark != 0) {
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return lastMark;
         }
         final long latestMark = closeMark;
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         return latestMark;
    }

    public void setFinishMark() {
         long time = System.currentTimeMillis();
         finishMark = SystemClock.elapsedRealtime();
         long cost = System.currentTimeMillis() - time;
         if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Measures from endMark to bindMark; a bind taken before the end, e.g. end at 800 and bind at
     * 500, clamps to 0.
     */
    public long getBindLatency() {
        long time = System.currentTimeMillis();
        final long bindLatency = Math.max(0, bindMark - endMark);
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bindLatency;
    }

    public void setRecycleMark() {
        long time = System.currentTimeMillis();
        recycleMark = SystemClock.elapsedRealtime();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716189928192L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
