/*
 * A process-wide singleton that keeps named integer counts in a map. setCount is the only write
 * and overwrites any earlier count for the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 展示统计的计数（竞价候选数等）
 */
public class ShowMode {
    /**
     * The key for the bidding candidate count, taken from a hidden string.
     */
    public static final String KEY_CANDIDATE_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final ShowMode INSTANCE = new ShowMode();
    private final Map<String, Integer> counts = new HashMap<>();

    public static ShowMode getInstance() {
        return INSTANCE;
    }

    public void setCount(String key, int count) {
        counts.put(key, count);
    }
}
