/*
 * Keeps a server timestamp together with the elapsedRealtime at which it was set, so getServerTime
 * advances it by monotonic elapsed time rather than the device's wall clock. Until setServerTime
 * runs, the 0x80000000 sentinel makes getServerTime return System.currentTimeMillis.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 维护服务器时间。
 */
public class ServerClock {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    private static long serverTimeOffset = 0x80000000;
    private static long elapsedAtSync = 0x80000000;

    public static void setServerTime(long timeMillis) {
        serverTimeOffset = timeMillis;
        elapsedAtSync = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if (serverTimeOffset == 0x80000000 || elapsedAtSync == 0x80000000) {
            return System.currentTimeMillis();
        }
        long elapsed = SystemClock.elapsedRealtime() - elapsedAtSync;
        return serverTimeOffset + elapsed;
    }

    /**
     * 以 UTC 16:00 为一天的分界点，判断两个时间戳是否属于同一天
     */
    public static boolean isSameBusinessDay(long timestamp1, long timestamp2) {
        long dayBase1 = (timestamp1 / DAY_MILLIS) * DAY_MILLIS;
        long dayBase2 = (timestamp2 / DAY_MILLIS) * DAY_MILLIS;
        long sub1 = timestamp1 % DAY_MILLIS;
        long sub2 = timestamp2 % DAY_MILLIS;
        // Hour 16 or later of a UTC day rolls to the next day's base: 16:30 on day D and 10:00 on
        // day D+1 both map to midnight of D+1 and count as the same day.
        long interestTimestamp1 = sub1 / HOUR_MILLIS >= 16 ? dayBase1 + DAY_MILLIS : dayBase1;
        long interestTimestamp2 = sub2 / HOUR_MILLIS >= 16 ? dayBase2 + DAY_MILLIS : dayBase2;
        return interestTimestamp1 == interestTimestamp2;
    }
}
