/*
 * Pairs a string key with a long timestamp, both fixed at construction and exposed only through
 * getters.
 */
package unnamed;

public class CacheEntry {
    private String key;
    private long timestamp;

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
