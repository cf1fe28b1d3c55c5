/*
 * Keeps an integer counter persisted in an MMKV store. Each start call increments it, passes the
 * new value to the callback as a string, and saves it, unless the first launch was more than a day
 * ago.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdPriceFetcher {
    private static final String LOG_TAG_RESET =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_TAG_COUNT =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public PersistentCounter() {
        store = MmkvStore2.getStore(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resumes from the stored value, or 0 when nothing is stored, so the first start on a
        // fresh store reports "1".
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void start(CounterCallback cb) {
        // With no UserService module the age check is skipped and counting always proceeds.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            // Stop counting once more than a day has passed since that time
            if (System.currentTimeMillis() - userService.getFirstLaunchTime() > 86_400_000L) {
                Logger.debugChunked(LOG_TAG_RESET,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The write lock keeps the increment, callback and save together, so concurrent calls each
        // see a distinct value; the callback gets the value before it is saved.
        lock.writeLock().lock();
        try {
            count++;
            Logger.debugChunked(LOG_TAG_RESET,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            cb.onResult(String.valueOf(count));
            store.encode(KEY_COUNT, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public void load(AdLoader loader, CounterCallback cb) {
    }

    @Override
    public int getKey() {
        return 10030;
    }

}
