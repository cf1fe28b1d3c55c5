package unnamed;

/** Schedules a flush of the statistics store once stats are waiting in it. */
public interface TimedFlusher {
    void scheduleFlush(int count);
}
