/*
 * Keeps one process-wide map from an integer key to the latest value string. It is reached through
 * a single eagerly created instance.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 各收益统计项（AdPriceFetcher）算出的最新值，按统计项的 key 存放
 */
public class AdValueStore {
    private static final AdValueStore INSTANCE = new AdValueStore();

    /**
     * The synchronized wrapper serializes concurrent puts; a put for an existing key replaces the
     * earlier value.
     */
    private final Map<Integer, String> values = Collections.synchronizedMap(new HashMap<>());

    public static AdValueStore getInstance() {
        return INSTANCE;
    }

    public void put(int key, String value) {
        values.put(key, value);
    }
}
