/*
 * Formats Date objects and epoch milliseconds as text, and compares times against a reference date
 * parsed from a decoded string. Every formatter comes from getFormatter, which is synchronized on
 * the class and keeps one ThreadLocal per pattern in a shared map, so each thread lazily builds
 * and reuses its own SimpleDateFormat. Null or empty patterns fall back to DEFAULT_PATTERN. A
 * formatter that cannot be built, or an IllegalArgumentException while formatting, gives an empty
 * string instead of an exception. Each method also measures its own wall-clock duration.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {

    /**
     * Both constants are decoded once, during class initialization, and are shared by every method
     * below.
     */
    public static final String EMPTY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // One thread-local formatter per pattern, as SimpleDateFormat is not thread-safe
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatMillis(long millis, String pattern) {
        // The start time feeds the elapsed check before each return, and the message is printed
        // only when the elapsed time exceeds the constant.
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either falls back to DEFAULT_PATTERN.
        SimpleDateFormat sdf = DateFormatUtil.getFormatter(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        String formattedString = "";
        if (sdf == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return "";
        }
        try {
            // SimpleDateFormat.format(Object) accepts a Number, so the boxed long is read as epoch
            // milliseconds. A value it rejects throws IllegalArgumentException, which leaves the
            // result as "".
            formattedString = sdf.format(millis);
        } catch (IllegalArgumentException ignore) {

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return formattedString;
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        long start = System.currentTimeMillis();
        String res = formatDateWithPatternAndLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return res;
    }

    /**
     * The class lock guards the non-thread-safe HashMap. The formatter returned is confined to the
     * calling thread, so callers can format and parse with it outside the lock.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long start = System.currentTimeMillis();
        // The cache is keyed by pattern alone. The locale captured when a pattern's ThreadLocal is
        // first created therefore applies to that pattern on every thread afterwards, and later
        // locale arguments for the same pattern have no effect.
        ThreadLocal<SimpleDateFormat> local = formatCache.get(pattern);
        if (local == null) {
            local = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat sdf = createFormat();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927744L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return sdf;
                }

                public SimpleDateFormat createFormat() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat sdf = null;
                    try {
                        // A null locale falls back to the default locale. Any exception from the
                        // constructor, such as IllegalArgumentException for a pattern it rejects,
                        // leaves sdf null.
                        sdf = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception ignore) {

                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927744L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return sdf;
                }
            };
            // Calling get() here runs initialValue on the current thread. The ThreadLocal is
            // cached only if that gives a formatter, so a rejected pattern is rebuilt on every
            // call and callers receive null each time.
            if (local.get() != null) {
                formatCache.put(pattern, local);
            }
        }
        // For a cached ThreadLocal, a thread calling for the first time gets a new formatter built
        // with the captured pattern and locale.
        SimpleDateFormat sdf = local.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return sdf;
    }

    /**
     * This applies the given locale only if DEFAULT_PATTERN has not been cached yet, because the
     * cache lookup ignores the locale.
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        String res = formatDateWithPatternAndLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return res;
    }

    public static String formatDateWithPatternAndLocale(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        pattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        String formattedString = "";
        // Because of the isEmpty fallback above, getFormatter never receives a null pattern from
        // this path.
        SimpleDateFormat sdf = DateFormatUtil.getFormatter(pattern, locale);
        if (sdf == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return "";
        }
        try {
            formattedString = sdf.format(date);
        } catch (IllegalArgumentException ignore) {

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return formattedString;
    }

    public static boolean isAfterReferenceDate(Date time) {
        long start = System.currentTimeMillis();
        boolean after;
        try {
            // The reference string is parsed with DEFAULT_PATTERN in the default locale. The
            // result is true only when time is strictly later, and a ParseException returns false.
            after = time.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException ignore) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return after;
    }

    /**
     * This delegates through formatDateWithPattern, so it uses the default locale, subject to the
     * per-pattern cache.
     */
    public static String formatDateDefault(Date date) {
        long start = System.currentTimeMillis();
        String res = formatDateWithPattern(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927745L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return res;

    }


    public static boolean isParsedReferenceBefore(long time) {
        long start = System.currentTimeMillis();
        try {
            Date date = getFormatter(DEFAULT_PATTERN, Locale.getDefault())
                    .parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                return false;
            }
            // The comparison is strict. If the reference parses to 1000 ms, a time of 1000 returns
            // false and 1001 returns true.
            boolean res = date.getTime() < time;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return res;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927745L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
    }
}
