/*
 * Wraps one SharedPreferences file, chosen by sceneId, with typed getters and setters. Each save
 * builds a fresh editor, writes one key and calls commit, which writes to storage synchronously on
 * the calling thread. Frequent saves from the main thread therefore block it. Getters return fixed
 * defaults for absent keys (0, 0L, 0f, false or an empty string), so a stored zero or false cannot
 * be told apart from a missing key without hasKey. Each method also times itself and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写封装
 */
public class PrefsStore {
    /**
     * Holds one file per sceneId. Two stores built with the same sceneId read and write the same
     * keys, while stores with different ids never see each other's data.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String sceneId) {
        // MODE_PRIVATE restricts the file to the calling app.
        prefs = context.getSharedPreferences(sceneId, Context.MODE_PRIVATE);
    }

    public void saveInt(String key, int value) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        __sf.putInt(key, value);
        // Unlike remove, this method returns nothing, so the caller cannot learn whether the
        // commit reached storage.
        __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getLong(String key) {
        final long __ts = System.currentTimeMillis();
        // Returns 0L for an absent key. It throws ClassCastException if the key holds another
        // type, for example a value written with saveInt and then read with getLong.
        long __r = prefs.getLong(key, 0L);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public boolean getBoolean(String key) {
        final long __ts = System.currentTimeMillis();
        // Behaves like getBooleanOr with a default of false.
        boolean __r = prefs.getBoolean(key, false);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void saveFloat(String key, float value) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        // Float values are stored as floats, so only getFloat reads them back. getInt or getLong
        // on this key throws ClassCastException.
        __sf.putFloat(key, value);
        __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveString(String key, String value) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        // Passing null as the value is treated by SharedPreferences as removing the key. A later
        // getString then returns the empty-string default, not null.
        __sf.putString(key, value);
        __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveLong(String key, long value) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        __sf.putLong(key, value);
        __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public float getFloat(String key) {
        final long __ts = System.currentTimeMillis();
        // Returns 0f for an absent key.
        float __r = prefs.getFloat(key, 0f);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public String getString(String key) {
        final long __ts = System.currentTimeMillis();
        // Returns an empty string rather than null when the key is absent, so callers can use the
        // result without a null check.
        String __r = prefs.getString(key, "");
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public boolean getBooleanOr(String key, boolean def) {
        final long __ts = System.currentTimeMillis();
        // Returns the caller's def only when the key is absent. A stored false wins over a def of
        // true.
        boolean __r = prefs.getBoolean(key, def);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public boolean remove(String key) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        __sf.remove(key);
        // commit returns true when the change reached storage and false if the write failed.
        // Removing a key that does not exist still commits.
        boolean __r = __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void saveBoolean(String key, boolean value) {
        final long __ts = System.currentTimeMillis();
        SharedPreferences.Editor __sf = prefs.edit();
        __sf.putBoolean(key, value);
        __sf.commit();
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getInt(String key) {
        final long __ts = System.currentTimeMillis();
        // Returns 0 for an absent key. A value saved with saveLong throws ClassCastException here,
        // because the types must match exactly.
        int __r = prefs.getInt(key, 0);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public boolean hasKey(String key) {
        final long __ts = System.currentTimeMillis();
        // Reports presence regardless of type. This is the only way to tell a stored default such
        // as 0 apart from a missing key.
        boolean __r = prefs.contains(key);
        long __elapsed = System.currentTimeMillis() - __ts;
        if (__elapsed > 1716189928213L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }
}
