/*
 * Limits how often a strategy may be used within a sliding time window. configure sets the window
 * length and the limit, and turns capping on only when both are positive. reportError marks a
 * position/strategy pair as pending; a later reportResult for the same pair moves it from pending
 * to a timestamp in the window. resolveStatus purges expired timestamps and returns 6 once
 * in-window plus pending entries reach maxCount, otherwise 0. All state lives in plain collections
 * with no synchronization.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyCapper implements StrategyEventSink {

    /**
     * Window length in seconds. It is multiplied by 1000 before being compared with
     * elapsedRealtime differences, which are in milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Stays false until configure gets a positive window and a positive max. While false, both
     * report methods do nothing and resolveStatus returns 0.
     */
    private boolean enabled = false;
    /**
     * A set of makeKey strings. A repeated error for the same pair adds nothing, so each pair
     * counts at most once while pending.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Holds elapsedRealtime stamps appended in order, oldest at the head, so purgeExpired can stop
     * at the first entry still in the window.
     */
    private LinkedList<Long> timestamps = new LinkedList();

    /**
     * Joins position and strategy keys with a decoded separator. The same pair always yields the
     * same string, which lets reportResult find the entry that reportError added.
     */
    private String makeKey(String a, String b) {
        long t = System.currentTimeMillis();
        String result = a + StringDecoder.decode(new byte[]{}, new byte[]{}) + b;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Drops timestamps that are older than the configured window.
    private void purgeExpired() {
        long t = System.currentTimeMillis();
        Long first = timestamps.peekFirst();
        while (first != null) {
            // The clock is re-read on each pass, and an entry expires once its age reaches the
            // window. With a 60 s window, a stamp of 10000 ms expires when now reaches 70000 ms.
            long now = SystemClock.elapsedRealtime();
            if (now - first >= windowSeconds * 1000) {
                timestamps.poll();
                first = timestamps.peekFirst();
            } else {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void configure(final int wSec, final int max) {
        long t = System.currentTimeMillis();
        windowSeconds = wSec;
        maxCount = max;
        // Both values must be positive. For example, configure(60, 0) stores the values but leaves
        // capping off.
        enabled = wSec > 0 && max > 0;
        HandlerDispatcher.getInstance().logMessage(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + wSec
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + max
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled ? StringDecoder.decode(new byte[]{-35, -114, -72, -42, -92, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-35, -73, -117, -38, -93, -98}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportError(final String posKey, final String strategyKey, final String sourceKey) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only errors for one decoded source key are tracked; errors for any other source return
        // early.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        pendingKeys.add(makeKey(posKey, strategyKey));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportResult(final String posKey, final String strategyKey, final String sourceKey, final int resultCode, final String msg) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String key = makeKey(posKey, strategyKey);
        // A result counts toward the window only if a pending error for the same pair exists.
        // Removing the pending key means each pair is counted once, either as pending or as a
        // timestamp. resultCode and msg do not affect this.
        if (pendingKeys.remove(key)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Returns 6 once pending plus in-window entries reach maxCount, otherwise 0.
    @Override
    public int resolveStatus(final String posKey, final String strategyKey, final String sourceKey, final boolean hasAvailable, final boolean canSkip) {
        long t = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // This filter compares strategyKey, whereas the two report methods compare sourceKey.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strategyKey)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // When an ad is available, 0 is returned before any purge or count.
        if (hasAvailable) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // The purge runs first so that only in-window timestamps are counted. With maxCount 3, two
        // in-window stamps and one pending key give a total of 3 and return 6; if one stamp has
        // aged out, the total is 2 and 0 is returned.
        purgeExpired();
        int total = timestamps.size() + pendingKeys.size();
        // The log text holds the position key and both counts. It is logged on both paths, with an
        // extra decoded segment appended when the cap is hit.
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(posKey);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (total >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            HandlerDispatcher.getInstance().logMessage(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sb.toString());
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        }
        HandlerDispatcher.getInstance().logMessage(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                sb.toString());
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }
}
