/*
 * Keeps one AlarmTaskManager per storage name inside a process-wide instance, so repeated
 * getOrCreate calls with the same name return the same manager. Each manager is built from the
 * stored context and a name made of the package name, keySeparator and the storage name. Lookups
 * and inserts on the map happen while synchronized on the map itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class StorageCache {
    private static final String keySeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static StorageCache instance;
    private HashMap<String, AlarmTaskManager> cache = new HashMap<>();
    private Context appContext;

    /**
     * Prefers the application context so the long-lived instance does not keep a shorter-lived
     * context, and falls back to the given one when getApplicationContext returns null.
     */
    private StorageCache(Context context) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
    }

    public static StorageCache getInstance(Context context) {
        long t = System.currentTimeMillis();
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new StorageCache(context);
        }
        StorageCache result = instance;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AlarmTaskManager getOrCreate(String storageName) {
        long t = System.currentTimeMillis();
        // A null or empty name returns null without touching the map, so callers must check the
        // result.
        if (TextUtils.isEmpty(storageName)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmTaskManager obj;
        try {
            synchronized (this.cache) {
                obj = this.cache.get(storageName);
                if (obj == null) {
                    // The package-name prefix keeps the name distinct per application package; the
                    // map itself is keyed by the bare storage name.
                    obj = new AlarmTaskManager(this.appContext, this.appContext.getPackageName() + keySeparator + storageName);
                    this.cache.put(storageName, obj);
                }
            }
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716189927666L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Rethrows unchanged. If the constructor failed, nothing was put into the map, so the
            // next call for that name tries again.
            throw e;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927666L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }
}
