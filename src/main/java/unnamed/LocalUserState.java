/*
 * Keeps per-user flags, key sets and a token set, split between an in-memory map and two
 * PreferenceStore files. The agreement flag lives only in booleanCache, so it is lost when the
 * process ends and then reads as its default. addKeys and removeKeys work on the settings store;
 * the token, timestamp and membership methods work on the cache store. Each of these reopens its
 * store from the application on every call, and each write is saved with commitEdits. The single
 * instance comes from getInstance, which delegates to the nested holder.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalUserState implements PreferenceStore2 {

    private LocalUserState() {
    }

    public static LocalUserState getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is initialized, which the JVM does once and
     * thread-safely on first use.
     */
    public static class SingletonHolder {

        private final static LocalUserState INSTANCE = new LocalUserState();

        private SingletonHolder() {
        }

        public static LocalUserState getInstance() {
            return INSTANCE;
        }
    }

    private Map<String, Boolean> booleanCache = new HashMap<>();

    /**
     * Returns defaultValue both for an absent key and for a key mapped to null, since a HashMap
     * can hold null values.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!booleanCache.containsKey(key)) {
            return defaultValue;
        }
        return booleanCache.get(key) == null ? defaultValue : booleanCache.get(key);
    }

    @Override
    public void setAgreed(boolean agreed) {
        booleanCache.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), agreed);
    }

    @Override
    public boolean isAgreed() {
        // Reads true until setAgreed has been called in this process.
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    /**
     * Removes the stored set's members from keySet in place, so the caller's own set changes, then
     * returns how many remain. For example, keySet {a,b,c} with stored {b} becomes {a,c} and the
     * method returns 2. A null keySet returns 0.
     */
    @Override
    public int removeKeys(Set<String> keySet) {
        PreferenceStore prefs = PreferenceStore.openSettingsStore(AppHelper2.getApplication());
        Set<String> removedKeys = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<String>());
        if (keySet != null) {
            keySet.removeAll(removedKeys);
            return keySet.size();
        }
        return 0;
    }

    @Override
    public String getToken() {
        PreferenceStore prefs = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        // Returns "" when no token has been stored.
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
    }

    @Override
    public void setToken(String token) {
        PreferenceStore prefs = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        Set<String> removedKeys = prefs.getStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<String>());
        // Adds the token to a set rather than replacing a single value, so adding the same token
        // twice leaves one copy.
        removedKeys.add(token);
        prefs.putStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}),removedKeys);
        prefs.commitEdits();
    }

    @Override
    public void addKeys(Set<String> keySet) {
        // A null keySet leaves the store untouched; any other set replaces the stored set whole.
        if (keySet == null) return;
        PreferenceStore prefs = PreferenceStore.openSettingsStore(AppHelper2.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), keySet);
        prefs.commitEdits();
    }

    @Override
    public void clearAll() {
        PreferenceStore prefs = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        // Stores the current server time, formatted in the YYYY_MM_DD_HH_MM_SS style, in the cache
        // store; no entries are removed here.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),  DateUtils3.formatDateWithStyle(new Date(ServerClock2.getInstance().getServerTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        prefs.commitEdits();
    }

    @Override
    public boolean contains2(String key) {
        PreferenceStore prefs = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        Set<String> removedKeys = prefs.getStringSet(StringDecoder.decode(new byte[]{},
                new byte[]{}), new HashSet<String>());
        // If no set has been stored, the empty default makes this return false.
        return removedKeys.contains(key);
    }
}
