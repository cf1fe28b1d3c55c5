/*
 * Static helpers that save and read launch-related values through PrefsStore: timestamps, an int
 * counter, a boolean flag and an interval. Each call opens a new PrefsStore, with a store name and
 * key built by StringDecoder. Every method wraps its work in a timing check that prints the
 * elapsed milliseconds only above a fixed threshold. Some methods build on others: decrementCount
 * reads through getCount and writes through saveCount, resetIfNewDay clears the flag through
 * saveFlag, and saveFlag then calls recordDisplayTime, so every flag write also stamps a time. The
 * only in-memory state is the static isFirstLaunch, set by handleFirstLaunch.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class LaunchStateHelper {

    /**
     * Starts false and is set to true only by handleFirstLaunch when its stored time is not
     * positive; nothing here sets it back to false, so once set it stays true for the life of the
     * process.
     */
    public static boolean isFirstLaunch;

    /**
     * Stores the current wall-clock time in milliseconds as a long; startTime is taken first so
     * the measured duration covers the store call.
     */
    public static void recordLaunchTime(Context context) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long __duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // recurs in every method below, some with a threshold one higher.
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Zero and negative counts are both treated as empty, so a count pushed below zero by repeated
     * decrementCount calls still reports empty.
     */
    public static boolean isCountEmpty(Context context) {
        long startTime = System.currentTimeMillis();
        boolean __result = getCount(context) <= 0;
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927635L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * Writes the count as given with no range check, so negative values are stored too;
     * decrementCount relies on this path.
     */
    public static void saveCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).saveInt(StringDecoder.decode(new byte[]{},new byte[]{}), count);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Clears the flag when no positive time is stored, or when the stored time and the current
     * time format to different strings under the SimpleDateFormat pattern; if both strings match,
     * the flag is left as it is.
     */
    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();
        long lastTime = getLastTime(context);
        // A zero or negative stored time counts as never saved, and that also clears the flag.
        if (lastTime <= 0) {
            saveFlag(context, false);
        } else {
            try {
                // Any exception from building the format or formatting is caught and ignored,
                // which leaves the flag untouched.
                SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
                // DateFormat.format(Object) accepts the boxed long as milliseconds since the epoch
                // and renders it in the formatter's default time zone.
                String savedDate = fmt.format(lastTime);
                String currentDate = fmt.format(System.currentTimeMillis());
                if (!savedDate.equals(currentDate)) {
                    saveFlag(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927635L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Negative stored values are clamped to zero, so getHoursSinceSaved can treat 0 as nothing
     * saved.
     */
    public static long getLastSavedTime(Context context) {
        long startTime = System.currentTimeMillis();
        long __result = Math.max(new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getLong(StringDecoder.decode(new byte[]{},new byte[]{})), 0);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    public static void saveCurrentTime(Context context) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                .saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored long unclamped; resetIfNewDay does its own <= 0 check on the result.
     */
    public static long getLastTime(Context context) {
        long startTime = System.currentTimeMillis();
        long __result = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * Gives whole hours since the stored time, truncated toward zero, or 0 when no positive time
     * is stored; a time saved 5,400,000 ms ago gives 5400000 / 1000 / 3600 = 1.
     */
    public static int getHoursSinceSaved(Context context) {
        long startTime = System.currentTimeMillis();
        long savedTime = getLastSavedTime(context);
        if (savedTime <= 0) {
            long __duration = System.currentTimeMillis() - startTime;
            if (__duration > 1716189927634L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // A stored time later than now gives a negative difference, and long division truncates
        // toward zero: -3,000,000 ms yields 0, while -7,200,000 ms yields -2.
        long hours = (System.currentTimeMillis() - savedTime) / 1000 / 3600;
        int __result = (int) hours;
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * Stamps the current time; saveFlag calls this after every flag write.
     */
    public static void recordDisplayTime(Context context) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}))
                .saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored long exactly as read, with no clamping, like getLastTime.
     */
    public static long getLastTimeAlt(Context context) {
        long startTime = System.currentTimeMillis();
        long __result = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * The boolean is written first and then recordDisplayTime stamps the current time, so each
     * flag write, true or false, is followed by a timestamp write.
     */
    public static void saveFlag(Context context, boolean value) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).saveBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), value);
        recordDisplayTime(context);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Passes false as the fallback, so a flag that was never written reads as false.
     */
    public static boolean getFlag(Context context) {
        long startTime = System.currentTimeMillis();
        boolean __result = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * A stored start time of zero or less counts as a first launch: the static flag is set, an
     * info block is logged and the current time is saved. Otherwise only the other info block is
     * logged. One PrefsStore instance serves both the read and the write.
     */
    public static void handleFirstLaunch(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore startupStore = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        long savedTime = startupStore.getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (savedTime <= 0) {
            isFirstLaunch = true;
            Logger.infoBlock(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            startupStore.saveLong(StringDecoder.decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
        } else {
            Logger.infoBlock(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored long as PrefsStore.getLong yields it, with no clamping.
     */
    public static long getSavedLong(Context context) {
        long startTime = System.currentTimeMillis();
        long __result = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getLong(StringDecoder.decode(new byte[]{},new byte[]{}));
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * A stored interval of zero or less falls back to 24 * 60 * 60 = 86,400 seconds; any positive
     * stored value is returned unchanged.
     */
    public static int getIntervalSeconds(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore intervalStore = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        int interval = intervalStore.getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        int __result = interval > 0 ? interval : 24 * 60 * 60;
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

    /**
     * There is no lower bound, so a count of 0 becomes -1, which isCountEmpty still reports as
     * empty; at Integer.MIN_VALUE the subtraction wraps to Integer.MAX_VALUE.
     */
    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis();
        int currentCount = getCount(context);
        int newCount = currentCount - 1;
        saveCount(context, newCount);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927635L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes an int with the same argument shape as saveCount; decrementCount goes through
     * saveCount, not this method.
     */
    public static void storeCount(Context context, int count) {
        long startTime = System.currentTimeMillis();
        new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).saveInt(StringDecoder.decode(new byte[]{},new byte[]{}), count);
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns whatever PrefsStore.getInt yields; isCountEmpty and decrementCount both read the
     * count through here.
     */
    public static int getCount(Context context) {
        long startTime = System.currentTimeMillis();
        int __result = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{})).getInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        long __duration = System.currentTimeMillis() - startTime;
        if (__duration > 1716189927634L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return __result;
    }

}
