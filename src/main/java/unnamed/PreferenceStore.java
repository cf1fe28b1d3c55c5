/*
 * Wraps SharedPreferences files behind one cached instance per file name, kept in a static map.
 * Reads go straight to the preferences. Each put goes into one lazily created editor, which is
 * shared until commit2 applies it in the background or commitEdits writes it synchronously; the
 * next put then starts a new editor. Puts therefore stay invisible to this store's getters until
 * one of the two commits runs. flush commits every cached store.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 存储：缓存、设置、授权三个文件；写入先进编辑器，commit2/commitEdits 落盘
 */
public class PreferenceStore {
    private static final String CACHE_STORE = "cache_store";
    private static final String SETTINGS_STORE = "settings_store";
    private static final String AUTH_STORE = "auth_store";
    /**
     * Guarded by its own monitor in open and flush; holds one entry per file name.
     */
    private static final Map<String, PreferenceStore> stores = new HashMap<>();

    private final Context appContext;
    private final SharedPreferences prefs;
    /**
     * Pending editor, null when nothing is waiting; guarded by this instance's monitor.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context appContext, SharedPreferences prefs) {
        this.appContext = appContext;
        this.prefs = prefs;
    }

    private static PreferenceStore open(Context context, String name) {
        synchronized (stores) {
            // Keying the check on the application context, not the caller's, lets every activity
            // of one application share a single cached store.
            Context appContext = context.getApplicationContext();
            PreferenceStore store = stores.get(name);
            // 按应用打开：换了 Application（如各测试各自的应用）时重新打开
            if (store == null || store.appContext != appContext) {
                store = new PreferenceStore(appContext, appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
                stores.put(name, store);
            }
            return store;
        }
    }

    public static PreferenceStore openCacheStore(Context context) {
        return open(context, CACHE_STORE);
    }

    public static PreferenceStore openSettingsStore(Context context) {
        return open(context, SETTINGS_STORE);
    }

    public static PreferenceStore openAuthStore(Context context) {
        return open(context, AUTH_STORE);
    }

    // 提前打开各存储，使其在后台载入
    public static void initStores() {
        // Utils.getApp supplies the application, so callers need no context of their own.
        Context context = Utils.getApp();
        openCacheStore(context);
        openSettingsStore(context);
        openAuthStore(context);
    }

    // 把各存储未提交的修改同步写盘（如重启进程前）
    public static void flush(Context context) {
        synchronized (stores) {
            // Holding the map lock keeps open from adding or replacing a store while each pending
            // editor is written synchronously.
            for (PreferenceStore store : stores.values()) {
                store.commitEdits();
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    /**
     * Chainable. For example, putString(a, x).putInt(b, 1).commit2() applies both values in one
     * write.
     */
    public PreferenceStore putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PreferenceStore putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PreferenceStore putStringSet(String key, Set<String> values) {
        edit().putStringSet(key, values);
        return this;
    }

    // 异步落盘
    public synchronized boolean commit2() {
        // Returns true because apply reports no result; nulling the editor makes the next put
        // start fresh.
        if (editor != null) {
            editor.apply();
            editor = null;
        }
        return true;
    }

    // 同步落盘
    public synchronized boolean commitEdits() {
        // Nothing pending counts as success. Otherwise the result of commit is returned, and the
        // editor is released whatever that result is.
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }
}
