/*
 * Turns a span of milliseconds, or the gap between two dates, into days, hours, minutes and
 * seconds joined with fixed decoded separator strings.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * Computes date2 minus date1, so an earlier date2 gives negative parts.
     */
    public static String formatDateDiff(Date date1, Date date2) {
        long diffMillis = date2.getTime() - date1.getTime();
        return formatDuration(diffMillis);
    }

    /**
     * Each unit is the remainder left after the larger unit, divided by this unit's size; for
     * example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds are
     * dropped. Java's truncating division makes every part negative for negative input.
     */
    public static String formatDuration(long durationMillis) {
        long days = durationMillis / (24 * 60 * 60 * 1000);
        long hours = (durationMillis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minutes = (durationMillis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (durationMillis % (60 * 1000)) / 1000;
        return days + StringDecoder.decode(new byte[] {}, new byte[] {}) + hours
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + minutes
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + seconds
                + StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
