/*
 * Marks keys whose results match a given result code and tag on the current day, then asks callers
 * to treat those keys specially at a configured percentage. configure sets the percentage and the
 * allowed position ids, and it switches the filter on only when that list is non-empty.
 * reportResult adds a key to the shown set or removes it again. resolveStatus returns 5 for a key
 * in that set with probability percent/100 and returns 0 in every other case. Both methods clear
 * the set before use whenever the day of the month has changed, so membership lasts for one
 * calendar day.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyFilter implements StrategyEventSink {

    /**
     * A result counts as a show only when its code equals this value and its tag equals
     * requiredTag; any other result clears the key.
     */
    private final int adTypeId = 20001;
    private final String requiredTag;
    private int percent;
    private List<String> positionIds;
    /**
     * -1 means no day has been seen yet, so the first check only records today without clearing
     * anything.
     */
    private int lastDay;
    /**
     * Holds the keys of the current day; it changes only in reportResult and in the daily clear.
     */
    private Set<String> shownKeys;
    private boolean enabled;

    public AdFrequencyFilter() {
        this.requiredTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.lastDay = -1;
        this.shownKeys = new HashSet<>();
        this.enabled = false;
    }

    /**
     * Returns its argument unchanged, so the set holds the raw key strings, and a null key is
     * stored as null.
     */
    private String keyOf(String value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Compares only the day of the month, so two calls made on the same day number in different
     * months are treated as the same day and do not clear the set.
     */
    private void resetIfNewDay() {
        long start = System.currentTimeMillis();
        // 5 is Calendar.DAY_OF_MONTH
        int today = Calendar.getInstance().get(5);
        int previousDay = this.lastDay;
        if (previousDay == -1) {
            this.lastDay = today;
        } else if (previousDay != today) {
            this.shownKeys.clear();
            this.lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportResult(String label, String key, String channel, int resultCode, String resultTag) {
        long start = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927499L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events from one particular channel affect the set; others return without touching
        // it or the day check.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927499L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The daily clear happens before the add or remove, so a key shown yesterday cannot leak
        // into today's membership.
        this.resetIfNewDay();
        if (resultCode == adTypeId && requiredTag.equals(resultTag)) {
            // Set.add returns true only for a new key, so the log line appears once per key per
            // day, however many times that key is reported.
            if (this.shownKeys.add(keyOf(key))) {
                HandlerDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + label);
            }
        } else if (this.shownKeys.remove(keyOf(key))) {
            HandlerDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + label + resultCode + "  " + resultTag);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * percent is stored without limits; with nextInt(100) giving 0 to 99, a percent of 0 never
     * hits and 100 or above always hits.
     */
    public void configure(int percent, List<String> positionIds) {
        long start = System.currentTimeMillis();
        this.percent = percent;
        this.positionIds = positionIds;
        // Passing null or an empty list disables the filter, so reportResult does nothing and
        // resolveStatus returns 0 until a non-empty list is configured.
        this.enabled = positionIds != null && positionIds.size() > 0;
        String positionsText = positionIds != null ? positionIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        HandlerDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(percent)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionsText)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(this.enabled
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927498L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors have no effect on the set or on the returned status.
     */
    @Override
    public void reportError(String key, String channel, String detail) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927499L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int resolveStatus(String key, String channel, String positionId, boolean primaryFlag, boolean secondaryFlag) {
        long start = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!primaryFlag && !secondaryFlag) {
            // TextUtils.isEmpty accepts null, so a null or empty position id, or one missing from
            // the configured list, gives 0 before any random draw.
            if (!TextUtils.isEmpty(positionId) && positionIds != null && positionIds.contains(positionId)) {
                this.resetIfNewDay();
                if (this.shownKeys.contains(keyOf(key))) {
                    // Hit with the configured percentage
                    if (new Random().nextInt(100) < this.percent) {
                        HandlerDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927498L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 5;
                    } else {
                        HandlerDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189927498L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 0;
                    }
                } else {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927498L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927498L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927498L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }
}
