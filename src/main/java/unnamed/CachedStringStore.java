/*
 * Stores a single string in MediaStoreProperties under one fixed key, reached through a lazily
 * created singleton; getValue returns an empty string when nothing is stored.
 */
package unnamed;

public class CachedStringStore {
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CachedStringStore instance;

    private CachedStringStore() {
        // 私有构造函数，防止外部实例化
    }

    public static CachedStringStore getInstance() {
        if (instance == null) {
            synchronized (CachedStringStore.class) {
                if (instance == null) {
                    instance = new CachedStringStore();
                }
            }
        }
        return instance;
    }

    public String getValue() {
        return MediaStoreProperties.getInstance().get(storageKey, "");
    }

    public void setValue(String value) {
        MediaStoreProperties.getInstance().put(storageKey, value);
    }
}
