// Stand-in for MMKV (com.tencent:mmkv): its native library exists only for Android ABIs and does not load on the JVM.
// Each MMKV instance keeps its values for real in the SharedPreferences file named after its mmap ID.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Values live in one SharedPreferences file per mmap ID and are written with apply(), and each
 * encode returns true whatever happens, whereas the real MMKV writes into its own memory-mapped
 * file and its encode returns false when a write fails.
 */
public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static Context appContext;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        synchronized (instances) {
            // a new application (each Robolectric test makes one) opens its own files
            if (appContext != context.getApplicationContext()) {
                instances.clear();
            }
        }
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * The level is ignored here, while the real MMKV passes it on to its native logger.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    /**
     * A double is kept as the long holding its raw bits, and this stub has no decodeDouble, so
     * reading the key back through decodeLong or getLong gives that bit pattern rather than the
     * number.
     */
    public boolean encode(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public String decodeString(String key) {
        return read(key, null, String.class);
    }

    public String decodeString(String key, String defaultValue) {
        return read(key, defaultValue, String.class);
    }

    public int decodeInt(String key) {
        return read(key, 0, Integer.class);
    }

    public int decodeInt(String key, int defaultValue) {
        return read(key, defaultValue, Integer.class);
    }

    public long decodeLong(String key) {
        return read(key, 0L, Long.class);
    }

    public long decodeLong(String key, long defaultValue) {
        return read(key, defaultValue, Long.class);
    }

    public boolean decodeBool(String key) {
        return read(key, false, Boolean.class);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return read(key, defaultValue, Boolean.class);
    }

    // MMKV decodes a value stored as another type without throwing: the default comes back
    private <T> T read(String key, T defaultValue, Class<T> type) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clearAll() {
        prefs.edit().clear().apply();
    }

    // SharedPreferences-style access, as the real MMKV offers
    public String getString(String key, String defValue) {
        return read(key, defValue, String.class);
    }

    public int getInt(String key, int defValue) {
        return read(key, defValue, Integer.class);
    }

    public long getLong(String key, long defValue) {
        return read(key, defValue, Long.class);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return read(key, defValue, Boolean.class);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public MMKV clear() {
        clearAll();
        return this;
    }
}
