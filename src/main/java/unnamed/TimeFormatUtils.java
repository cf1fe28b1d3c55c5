/*
 * Holds static display helpers: a relative age for a timestamp string, a check that an ad
 * NativeResponse carries full app-download details, and a count shortened by units of ten
 * thousand.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    /**
     * Months are fixed at 30 days and years at 365. So 360 days ago is 31,104,000 seconds, which
     * is below SECONDS_PER_YEAR (31,536,000), and reports 12 months.
     */
    private static final long SECONDS_PER_MINUTE = 60; // 1分钟的秒数
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60; // 1小时的秒数
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24; // 1天的秒数
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30; // 1个月的秒数
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365; // 1年的秒数

    /**
     * Returns the input unchanged when it is a future time or does not match the decoded pattern,
     * since parse errors are caught. Counts are truncated: 5,400 seconds ago fails the minute and
     * hour checks but passes the day check, giving 5400 / 3600 = 1 followed by its decoded suffix.
     */
    public static String formatRelativeTime(String timeString) {
        String result = timeString;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = simpleDateFormat.parse(timeString);
            if (date == null) {
                return timeString;
            }
            long time = date.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis >= time) {
                long diff = currentTimeMillis - time;
                long seconds = diff / 1000;
                if (seconds < SECONDS_PER_MINUTE) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (seconds < SECONDS_PER_HOUR) {
                    return ((int) (seconds / SECONDS_PER_MINUTE)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (seconds < SECONDS_PER_DAY) {
                    return ((int) (seconds / SECONDS_PER_HOUR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (seconds < SECONDS_PER_MONTH) {
                    return ((int) (seconds / SECONDS_PER_DAY)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (seconds < SECONDS_PER_YEAR) {
                    return ((int) (seconds / SECONDS_PER_MONTH)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return ((int) (seconds / SECONDS_PER_YEAR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                return timeString;
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * True only for action type 2 with the app version, publisher, permission link and privacy
     * link all non-empty.
     */
    public static boolean isAppDownloadAd(NativeResponse response) {
        return response.getAdActionType() == 2 && !TextUtils.isEmpty(response.getAppVersion()) && !TextUtils.isEmpty(response.getPublisher()) && !TextUtils.isEmpty(response.getAppPermissionLink()) && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * Negative input prints 0, and values below 10000 print as they are. Larger ones print the
     * ten-thousands and, when the remainder is non-zero, its thousands digit truncated, all
     * between the decoded prefix and suffix. So 123456 gives 12, separator, 3, while 120000 gives
     * just 12. 100999 gives 10, separator, 0, because the remainder 999 is non-zero but below
     * 1000.
     */
    public static String formatCountWithUnit(int power) {
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (power < 0) {
            stringBuilder.append(0);
        } else if (power < 10000) {
            stringBuilder.append(power);
        } else {
            int front = power / 10000;
            stringBuilder.append(front);
            int last = power % 10000;
            if (last > 0) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int decimals = last / 1000;
                stringBuilder.append(decimals);
            }
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder.toString();
    }

}
