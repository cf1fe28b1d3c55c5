/*
 * Process-wide map from feature name to the time it was last marked, held in a ConcurrentHashMap
 * inside a lazily created singleton. putTimestamp records the current time, and getTimestamp
 * returns that time, or 0 for a null or unknown name.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * volatile lets the double-checked lock publish a fully built instance.
     */
    private static volatile TimestampCache instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    public long getTimestamp(String featureName) {
        if (featureName == null) {
            return 0;    // 如果 featureName 为 null，直接返回 0
        }
        Long timestamp = timestamps.get(featureName);
        return timestamp != null ? timestamp : 0;    // 防止返回 null
    }

    public void putTimestamp(String featureName) {
        if (featureName != null) {
            timestamps.put(featureName, System.currentTimeMillis());    // 仅在 featureName 非空时才放入时间戳
        }
    }
}
