/*
 * Formats and parses timestamps and compares days between them. Each formatting or parsing method
 * builds a new SimpleDateFormat from a pattern returned by StringDecoder, so no formatter instance
 * is shared between calls or threads. Formatting uses the default locale and time zone, and two
 * methods take the current time from ServerClock2 instead of the device clock. The remaining
 * methods compare or split epoch milliseconds with plain arithmetic or with Calendar.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    /**
     * Used only by isSameDayRounded.
     */
    private static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long oneHourMillis = TimeUnit.HOURS.toMillis(1);

    /**
     * The ParsePosition form of parse reads from the start and stops at the first character it
     * cannot match, so trailing text is ignored.
     */
    public static long parseToMillis(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(dateStr, pos);
        return strtodate.getTime();
    }

    /**
     * The time to format comes from ServerClock2 rather than from the device clock.
     */
    public static String formatServerTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(ServerClock2.getInstance().now());
    }

    /**
     * Two timestamps count as the same day exactly when their formatted strings, in the default
     * time zone, are equal.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String date1 = sdf.format(timestamp1);
        String date2 = sdf.format(timestamp2);

        // 判断两个日期是否相同
        return date1.equals(date2);
    }

    public static String formatNow() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    public static String formatMillis(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timeStamp));
    }

    /**
     * Integer division truncates toward zero, so 1.9 days gives 1 and minus 1.5 days gives -1; the
     * result is negative when date2 is before date1.
     */
    public static int daysBetween(Date date1, Date date2) {
        // 计算两个日期之间的毫秒数
        long diffMillis = date2.getTime() - date1.getTime();
        // 将毫秒数转换为天数
        long diffDays = diffMillis / (24 * 60 * 60 * 1000);
        return (int) diffDays;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    /**
     * Returns null when the text does not match the pattern, since the ParsePosition form of parse
     * does not throw.
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(dateStr, pos);
        return strtodate;
    }

    public static String formatToday() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String todayDateString = formatter.format(currentTime);
        return todayDateString;
    }

    // 是否同一天（四舍五入）
    public static boolean isSameDayRounded(long time1000, long time2000) {
        // Days are counted from the epoch in UTC by plain division, and a time at hour 16 or later
        // of its day is moved to the next day. For example 57,600,000 ms, which is hour 16 of day
        // 0, maps to 86,400,000, the same value as 100,000,000 ms on day 1, so the two match.
        long totalDays1 = time1000 / oneDayMillis; // 总天数
        long time1 = totalDays1 * oneDayMillis;// 当天0点的时间戳
        long inDayMilis1 = (time1000 % oneDayMillis);// 一天内的毫秒数
        long inDayHours1 = (inDayMilis1 / oneHourMillis) % 24;// 一天内的小时数
        if (inDayHours1 >= 16) {
            // 超过16小时了
            time1 += oneDayMillis;
        }
        long totalDays2 = time2000 / oneDayMillis; // 总天数
        long time2 = totalDays2 * oneDayMillis;// 当天0点的时间戳
        long inDayMilis2 = (time2000 % oneDayMillis);// 一天内的毫秒数
        long inDayHours2 = (inDayMilis2 / oneHourMillis) % 24;// 一天内的小时
        if (inDayHours2 >= 16) {
            // 超过16小时了
            time2 += oneDayMillis;
        }
        return time1 == time2;
    }


    public static String formatServerDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(ServerClock2.getInstance().now());
    }

    public static String formatTime(long ts) {
        // 通过毫秒来初始化java.util.Date对象
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new java.util.Date(ts));
    }

    /**
     * Removes whole days and then whole hours, so the result is the minute within the hour, from 0
     * to 59, as a string: 5,400,000 ms, which is 1.5 hours, gives 30.
     */
    public static String minutesWithinDay(long ts) {
        long totalOneDayMilis = 24 * 3600000;
        // 一天内的毫秒数
        long remainCurrentDayMilis = ts - (ts / totalOneDayMilis) * totalOneDayMilis;
        long oneHourMilis = 60 * 60 * 1000;
        // 一小时内的毫秒数
        long remainCurrentHourMilis = remainCurrentDayMilis - (remainCurrentDayMilis / oneHourMilis) * oneHourMilis;
        long minutes = remainCurrentHourMilis / 60000;
        return minutes + "";
    }

    public static String formatCurrentTime() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * Both timestamps are cut back to local midnight before the absolute difference is taken, so
     * 23:00 on one day and 01:00 on the next count as 1 day apart although only 2 hours pass
     * between them.
     */
    public static long calendarDaysBetween(long ts1, long ts2) {
        // 计算两个时间戳的日期
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(ts1));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(ts2));
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);
        // 计算两个日期之间的天数差
        return Math.abs((cal2.getTime().getTime() - cal1.getTime().getTime()) / (24 * 60 * 60 * 1000));
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }
}
