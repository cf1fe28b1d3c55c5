/*
 * Caches one long timestamp kept in a PrefsStore so that repeated reads can skip storage.
 * getLastUpdateTime rereads the stored value when the cached value is more than 30 seconds behind
 * the current clock. setLastUpdateTime writes the value to storage and to the cache in the same
 * call.
 */
package unnamed;

public class CachedTimestampStore {
    /**
     * 30000 ms; getRefreshInterval computes the same figure as 5 * 6000.
     */
    private static final int REFRESH_INTERVAL = 30000;
    private final PrefsStore prefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at 0, so with any real clock the first read always goes to storage.
     */
    private long lastUpdateTime = 0;

    public long getLastUpdateTime() {
        long currentTime = System.currentTimeMillis();
        // re-read the stored value once it is older than the refresh interval
        if (currentTime - lastUpdateTime > REFRESH_INTERVAL) {
            lastUpdateTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastUpdateTime;
        // elapsed-time check whose threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getRefreshInterval() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5 * 6000;
    }

    public void setLastUpdateTime(long currentTime) {
        long startTime = System.currentTimeMillis();
        prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);
        // Updating the cache with the same value lets reads within 30 s of that time return it
        // without touching storage.
        lastUpdateTime = currentTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927743L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
