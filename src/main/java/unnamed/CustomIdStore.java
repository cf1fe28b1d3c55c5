/*
 * A lazily created singleton wrapping one SharedPreferences file; save writes the id through
 * apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 接入方自定义 ID 的本地存储。
 */
public class CustomIdStore {
    private static volatile CustomIdStore instance;
    private final SharedPreferences prefs;

    private CustomIdStore(Context context) {
        // The application context is used, so the singleton never holds on to an Activity.
        prefs = context.getApplicationContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking on a volatile field: the Context of the first call builds the
     * instance, and Contexts passed later are ignored.
     */
    public static CustomIdStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CustomIdStore.class) {
                if (instance == null) {
                    instance = new CustomIdStore(context);
                }
            }
        }
        return instance;
    }

    public void save(String customId) {
        // apply returns at once, and the write reaches disk in the background.
        prefs.edit().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), customId).apply();
    }
}
