/*
 * Formats, parses, converts and shifts dates, either as Date objects or as strings whose pattern
 * is detected by trying every DateStyle that is not display-only. The string methods first run
 * detectDateStyle, which keeps only the styles that consume the whole string and lets closestDate
 * choose among them. They then parse with that style, apply Calendar arithmetic or read a field,
 * and format back. All formatting and parsing share one non-lenient SimpleDateFormat per thread,
 * and its pattern is reset on each use. Failures are printed and become null, 0 or -1 rather than
 * exceptions.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {
    private static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Object lock = new Object();
    /**
     * One formatter per thread, created on first use and reused for every later pattern; lock
     * guards only its construction.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    public static String formatDateWithStyle(Date date, DateStyle dateStyle) {
        if (dateStyle != null) {
            return formatDate(date, dateStyle.getValue());
        }
        return null;
    }

    /**
     * Returns null for a null date, or when the pattern is rejected or formatting fails; the
     * exception is printed, not rethrown.
     */
    public static String formatDate(Date date, String str) {
        if (date != null) {
            try {
                SimpleDateFormat formatter = getFormatter(str);
                return formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parsing is strict because the formatter is non-lenient, so month 13 returns null. Unlike
     * detectDateStyle, this ignores trailing characters after a valid date.
     */
    public static Date parseDate(String str, String str2) {
        if (str != null) {
            try {
                SimpleDateFormat formatter = getFormatter(str2);
                return formatter.parse(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Date parseDateWithStyle(String str, DateStyle dateStyle) {
        if (dateStyle != null) {
            return parseDate(str, dateStyle.getValue());
        }
        return null;
    }

    public static String convertDateStyle(String str, DateStyle dateStyle) {
        return convertDateStyles(str, detectDateStyle(str), dateStyle);
    }

    public static String convertToStyle(String str, DateStyle dateStyle) {
        return convertDateStyle(str, dateStyle);
    }

    public static String convertDateStyles(String str, DateStyle dateStyle, DateStyle dateStyle2) {
        if (dateStyle != null && dateStyle2 != null) {
            return convertFormat(str, dateStyle.getValue(), dateStyle2.getValue());
        }
        return null;
    }

    public static String convertPatternToStyle(String str, String str2, DateStyle dateStyle) {
        if (dateStyle != null) {
            return convertFormat(str, str2, dateStyle.getValue());
        }
        return null;
    }

    public static String convertToPattern(String str, String str2) {
        return convertToPattern(str, detectDateStyle(str), str2);
    }

    public static String convertToPattern(String str, DateStyle dateStyle, String str2) {
        if (dateStyle != null) {
            return convertFormat(str, dateStyle.getValue(), str2);
        }
        return null;
    }

    /**
     * A parse failure gives a null date, which formatDate turns into null, so the conversion fails
     * as a whole.
     */
    public static String convertFormat(String str, String str2, String str3) {
        return formatDate(parseDate(str, str2), str3);
    }

    /**
     * The int passed to addField is a Calendar field constant: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11
     * HOUR_OF_DAY, 12 MINUTE, 13 SECOND.
     */
    public static Date addYears(Date date, int i) {
        return addField(date, 1, i);
    }

    public static String addYearsToString(String str, int i) {
        return addFieldToString(str, 1, i);
    }

    public static Date addMonths(Date date, int i) {
        return addField(date, 2, i);
    }

    public static String addMonthsToString(String str, int i) {
        return addFieldToString(str, 2, i);
    }

    public static Date addDays(Date date, int i) {
        return addField(date, 5, i);
    }

    public static String addDaysToString(String str, int i) {
        return addFieldToString(str, 5, i);
    }

    public static Date addHoursToDate(Date date, int i) {
        return addField(date, 11, i);
    }

    public static String addHours(String str, int i) {
        return addFieldToString(str, 11, i);
    }

    public static Date addMinutes(Date date, int i) {
        return addField(date, 12, i);
    }

    public static String addMinutesOf(String str, int i) {
        return addFieldToString(str, 12, i);
    }

    public static String addMinutesToString(String str, int i) {
        return addFieldToString(str, 13, i);
    }

    public static Date addSeconds(Date date, int i) {
        return addField(date, 13, i);
    }

    /**
     * Calendar.add carries into larger fields and clamps the day: adding 1 month to 31 January
     * gives the last day of February, and adding -1 day to 1 March lands in February.
     */
    private static Date addField(Date date, int i, int i2) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(i, i2);
            return calendar.getTime();
        }
        return null;
    }

    /**
     * The output keeps the input's detected style; the result is null when no style is detected or
     * the parse fails.
     */
    private static String addFieldToString(String str, int i, int i2) {
        DateStyle dateStyleDetectDateStyle = detectDateStyle(str);
        Date dateAddField = addField(parseDateWithStyle(str, dateStyleDetectDateStyle), i, i2);
        if (dateStyleDetectDateStyle != null) {
            return formatDateWithStyle(dateAddField, dateStyleDetectDateStyle);
        }
        return null;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, 1);
    }

    public static int getMonth(Date date) {
        // Calendar months run from 0 to 11, hence the +1: March is read as 2 and returned as 3. A
        // null date gives 0 from getCalendarField, so it yields 1 here.
        return getCalendarField(date, 2) + 1;
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, 5);
    }

    public static int getHour(Date date) {
        return getCalendarField(date, 11);
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, 12);
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, 13);
    }

    /**
     * Returns 0 for a null date, so the getters cannot tell a null date from a real zero such as
     * hour 0.
     */
    private static int getCalendarField(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        int i2 = 0;
        if (date != null) {
            calendar.setTime(date);
            i2 = calendar.get(i);
        }
        return i2;
    }

    public static int getYearOf(String str) {
        return getYear(parseDateOf(str));
    }

    public static int getMonthOf(String str) {
        return getMonth(parseDateOf(str));
    }

    public static int getDayOfMonthOf(String str) {
        return getDayOfMonth(parseDateOf(str));
    }

    public static int getHourOf(String str) {
        return getHour(parseDateOf(str));
    }

    public static int getMinuteOf(String str) {
        return getMinute(parseDateOf(str));
    }

    public static int getSecondOf(String str) {
        return getSecond(parseDateOf(str));
    }

    public static Week getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps it onto 0 to
        // 6 with Sunday first.
        int i = calendar.get(7) - 1;
        if (i == 0) {
            return Week.SUNDAY;
        }
        if (i == 1) {
            return Week.MONDAY;
        }
        if (i == 2) {
            return Week.TUESDAY;
        }
        if (i == 3) {
            return Week.WEDNESDAY;
        }
        if (i == 4) {
            return Week.THURSDAY;
        }
        if (i == 5) {
            return Week.FRIDAY;
        }
        if (i == 6) {
            return Week.SATURDAY;
        }
        return null;
    }

    public static Week getWeekOf(String str) {
        DateStyle dateStyleDetectDateStyle = detectDateStyle(str);
        if (dateStyleDetectDateStyle != null) {
            return getWeek(parseDateWithStyle(str, dateStyleDetectDateStyle));
        }
        return null;
    }

    public static String formatTime(Date date) {
        return formatDateWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static String formatTimeOf(String str) {
        return convertDateStyle(str, DateStyle.HH_MM_SS);
    }

    public static String formatDay(Date date) {
        return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatAsDate(String str) {
        return convertDateStyle(str, DateStyle.YYYY_MM_DD);
    }

    /**
     * Both dates are formatted as year-month-day and reparsed, which moves them to midnight so the
     * time of day does not count: 10 January 23:00 and 11 January 01:00 give 1. The result is
     * absolute, and -1 when either date is null or cannot be reparsed.
     */
    public static int daysBetween(Date date, Date date2) {
        Date dateParseDateWithStyle = parseDateWithStyle(formatDay(date), DateStyle.YYYY_MM_DD);
        Date dateParseDateWithStyle2 = parseDateWithStyle(formatDay(date2), DateStyle.YYYY_MM_DD);
        return (dateParseDateWithStyle == null || dateParseDateWithStyle2 == null) ? -1 : (int) (Math.abs(dateParseDateWithStyle.getTime() - dateParseDateWithStyle2.getTime()) / 86400000);
    }

    /**
     * The result is signed and truncated toward zero, with no alignment to midnight: 36 hours
     * apart gives 1, and a smaller first argument gives a negative count.
     */
    public static int daysBetweenMillis(long j, long j2) {
        return (int) ((j - j2) / 86400000);
    }

    public static long millisToDays(long j) {
        return j / 86400000;
    }

    /**
     * Round-trips the time through the decoded pattern, so fields that pattern does not carry are
     * reset. On any failure the input is returned unchanged.
     */
    public static long truncateToDay(long j) {
        try {
            SimpleDateFormat formatter = getFormatter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return formatter.parse(formatter.format(new Date(j))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return j;
        }
    }

    public static long[] splitMillis(long j) {
        // Each unit is the remainder of the next larger unit, so 90061000 ms gives {1, 1, 1, 1};
        // leftover milliseconds are dropped.
        return new long[]{j / 86400000, (j % 86400000) / 3600000, (j % 3600000) / 60000, (j % 60000) / 1000};
    }

    public static int daysBetweenStrings(String str, String str2) {
        return daysBetween(parseDateOf(str), parseDateOf(str2));
    }

    public static boolean isDate(String str) {
        return str != null && detectDateStyle(str) != null;
    }

    public static Date parseDateOf(String str) {
        return parseDateWithStyle(str, detectDateStyle(str));
    }

    /**
     * A null string yields no candidates and so null. The map is keyed by time, so when two styles
     * parse to the same instant, the style later in values() replaces the earlier one.
     */
    public static DateStyle detectDateStyle(String str) {
        HashMap map = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (DateStyle dateStyle : DateStyle.values()) {
            if (!dateStyle.isShowOnly()) {
                Date date = null;
                if (str != null) {
                    try {
                        ParsePosition parsePosition = new ParsePosition(0);
                        date = getFormatter(dateStyle.getValue()).parse(str, parsePosition);
                        // A parse that stops before the end of the string is discarded, so only
                        // styles that account for every character count as matches.
                        if (parsePosition.getIndex() != str.length()) {
                            date = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (date != null) {
                    arrayList.add(Long.valueOf(date.getTime()));
                    map.put(Long.valueOf(date.getTime()), dateStyle);
                }
            }
        }
        Date dateClosestDate2 = closestDate(arrayList);
        return dateClosestDate2 != null ? (DateStyle) map.get(Long.valueOf(dateClosestDate2.getTime())) : null;
    }

    @SuppressLint({"SimpleDateFormat"})
    private static SimpleDateFormat getFormatter(String str) throws RuntimeException {
        SimpleDateFormat simpleDateFormat = formatCache.get();
        if (simpleDateFormat == null) {
            synchronized (lock) {
                simpleDateFormat = new SimpleDateFormat(str);
                simpleDateFormat.setLenient(false);
                formatCache.set(simpleDateFormat);
            }
        }
        simpleDateFormat.applyPattern(str);
        return simpleDateFormat;
    }

    // Returns the single candidate, or for three or more the larger of the pair lying closest together; otherwise null.
    private static Date closestDate(List<Long> list) {
        long j;
        ArrayList<Long> arrayList2 = new ArrayList<>();
        HashMap<Long, long[]> map = new HashMap<>();
        long j2 = 0;
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                int i = 0;
                while (i < list.size()) {
                    int i2 = i + 1;
                    for (int i3 = i2; i3 < list.size(); i3++) {
                        // Every pair is compared once. The map is keyed by the gap, so pairs with
                        // equal gaps keep only the last one written. For example, candidates 100,
                        // 105 and 200 give gaps 5, 100 and 95; the smallest, 5, belongs to (100,
                        // 105), and 105 is returned.
                        long jAbs = Math.abs(list.get(i).longValue() - list.get(i3).longValue());
                        arrayList2.add(Long.valueOf(jAbs));
                        map.put(Long.valueOf(jAbs), new long[]{list.get(i).longValue(), list.get(i3).longValue()});
                    }
                    i = i2;
                }
                if (!arrayList2.isEmpty()) {
                    j = arrayList2.get(0).longValue();
                    for (int i4 = 1; i4 < arrayList2.size(); i4++) {
                        if (j > arrayList2.get(i4).longValue()) {
                            j = arrayList2.get(i4).longValue();
                        }
                    }
                } else {
                    j = -1;
                }
                if (j != -1) {
                    long[] jArr = (long[]) map.get(Long.valueOf(j));
                    long j3 = jArr[0];
                    long j4 = jArr[1];
                    // With exactly two candidates there is a single gap and the result is forced
                    // to 0, so two matching styles lead to null.
                    if (arrayList2.size() > 1) {
                        if (Math.abs(j3) <= Math.abs(j4)) {
                            j3 = j4;
                        }
                    } else {
                        j3 = 0;
                    }
                    j2 = j3;
                }
            } else {
                j2 = list.get(0).longValue();
            }
        }
        // A result of 0 means no choice, so a single candidate at the epoch itself also gives
        // null.
        if (j2 != 0) {
            return new Date(j2);
        }
        return null;
    }
}
