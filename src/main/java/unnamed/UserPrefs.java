/*
 * Wraps the app's persisted settings behind one lazily created singleton. Most accessors open a
 * PreferenceStore on the application context for each call, and each key comes from a
 * StringDecoder.decode call. A few methods use a named MMKV file from MmkvManager instead, and
 * others read MediaStoreProperties. A per-instance HashMap holds values that exist only in memory.
 * isFeatureAvailable and isPremiumDisabled combine a stored key, a remote switch override and a
 * stored flag into one decision.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserPrefs {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile UserPrefs instance;

    /**
     * Shared by every MMKV accessor below, so they all read and write the same MMKV file.
     */
    private static final String mmkvFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String boolKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held only in memory, so values are lost when the process ends. The cacheBooleanFlag and
     * cacheIntValue setters pair with the isMemoryFlagEnabled and getMemoryInt readers.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when there is no Android ID.
     */
    public static boolean isLastDigitEven(Context context) {
        String androidID = DeviceInfoUtils.getAndroidId(context);
        if (TextUtils.isEmpty(androidID)) {
            return false;
        }
        // Integer.valueOf receives a char here, so lastDigit is the character's code, not its
        // digit value. For '0' to '9' (codes 48 to 57) the parity still matches the digit: '4'
        // gives 52, which is even, and '7' gives 55, which is odd. Hex letters also count: 'b'
        // gives 98 (even) and 'a' gives 97 (odd).
        int lastDigit = Integer.valueOf(androidID.charAt(androidID.length() - 1));
        return lastDigit % 2 == 0;
    }

    /**
     * Returns 0 when the MMKV store is null or the key has never been written.
     */
    public static long getCounter() {
        MMKV midk = MmkvManager.getInstance().get(mmkvFileName);
        long countValue = 0;
        if (midk != null) {
            countValue = midk.decodeLong(counterKey, 0);
        }
        return countValue;
    }

    /**
     * Does nothing if the store is null. Otherwise it re-reads the value through getCounter and
     * writes value plus one, so a stored 4 becomes 5 and a missing key becomes 1.
     */
    public static void incrementCounter() {
        MMKV midk = MmkvManager.getInstance().get(mmkvFileName);
        if (midk != null) {
            long count = getCounter();
            count += 1;
            midk.encode(counterKey, count);
        }
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public boolean isActivated() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getBooleanDefaultTrue() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Needs the key to be present, whatever its stored value, and premium not to be disabled.
     */
    public boolean isFeatureAvailable() {
        return getInstance().hasKey() && !getInstance().isPremiumDisabled();
    }

    /**
     * The order sets the priority. A non-null override from the switch service wins outright.
     * Otherwise the stored value decides, and only when isFlagEnabled is true; a missing key then
     * counts as true. In every other case the result is false.
     */
    public boolean isPremiumDisabled() {
        Boolean config = ComponentManager.Companion.getInstance().getSwitchService().getPremiumDisabledOverride();
        if (config != null) {
            return config;
        }
        if (isFlagEnabled()) {
            boolean value = PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
            return value;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    public boolean isDisabled() {
        return false;
    }

    /**
     * Writes are committed through commit2, as in most setters here. saveStringAsync uses
     * commitEdits instead, and saveStringNoCommit uses neither.
     */
    public void updateBooleanSetting(boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    /**
     * Read back by isMemoryFlagEnabled, which defaults to true until this is called.
     */
    public void cacheBooleanFlag(boolean flag) {
        cache.put(flagKey, flag);
    }

    /**
     * There are three cases. A missing or empty value gets an initial string written. One specific
     * existing value is replaced by another. Any other value is left untouched.
     */
    public void initDefaultValue() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        String value = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            preferenceStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(value)) {
            preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            preferenceStore.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public boolean isFlagSet() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean isFlagEnabled() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Assumes MmkvManager returns a non-null store for the file. getCounter is the only reader
     * here that guards against null.
     */
    public String getStoredString() {
        MmkvManager mmkv = MmkvManager.getInstance();
        return mmkv.get(mmkvFileName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean getStoredBoolean() {
        MmkvManager mmkv = MmkvManager.getInstance();
        return mmkv.get(mmkvFileName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveStringSetting(String value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public void saveStringAsync(String value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commitEdits();
    }

    public boolean isSettingEnabled() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveLongSetting(long value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public long getStoredLong() {
        return PreferenceStore.openCacheStore(AppHelper2.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Calls neither commit2 nor commitEdits, unlike the other setters.
     */
    public void saveStringNoCommit(String value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * A missing key reads as "0", which gives 0.0f. A stored value that is not numeric makes
     * parseFloat throw NumberFormatException.
     */
    public float getPlaybackRate() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        return Float.parseFloat(preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "0"));
    }

    public int getIntSetting() {
        int value = 0;
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        value = preferenceStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return value;
    }

    /**
     * Returns false only when the stored string equals one decoded value. A missing key reads as
     * "" and goes through the same comparison.
     */
    public boolean isNotDefaultValue() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        String storedValue = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        final String key1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (key1.equals(storedValue)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public boolean isStoredFlagSet() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        boolean value = preferenceStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        return value;
    }

    /**
     * Stored as a decimal string in MediaStoreProperties (42 becomes "42"), so readers of that key
     * must parse it back.
     */
    public void saveIntValue(int value) {
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        MediaStoreProperties.getInstance().put(key,
                String.valueOf(value));
    }

    /**
     * Any failure leaves count at 0 and the result false. This covers a null in the service chain
     * and a non-numeric count. The comparison is strict: "10000" gives false and "10001" gives
     * true.
     */
    public boolean isCountAboveThreshold() {
        int count = 0;
        try {
            final String config = ComponentManager.Companion.getInstance().getAccountService().getAccountInfo().getCount();
            count = Integer.parseInt(config);
        } catch (Exception ignored) {
        }
        return count > 10000;
    }

    /**
     * Integer.parseInt throws on a non-numeric stored or default string. A parsed 0 is treated as
     * unset and replaced by AppConfig3.configInt1.
     */
    public int getConfigInt() {
        String configInt1 = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String value = configInt1;
        Integer parseInt = Integer.parseInt(value);
        if (parseInt == 0) {
            return AppConfig3.configInt1;
        }
        return parseInt;
    }

    /**
     * Returns -1 in three cases: the key was never cached by cacheIntValue, the value is null, or
     * it is not an Integer, where the cast's ClassCastException is caught.
     */
    public int getMemoryInt() {
        String key = countKey;
        if (cache.containsKey(key)) {
            Object integer = cache.get(key);
            if (integer != null) {
                try {
                   return (Integer) integer;
                }catch (Exception e){
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Defaults to false when the key has not been cached.
     */
    public boolean isMemoryFlagSet() {
        if (cache.containsKey(boolKey)) {
            return (boolean) cache.get(boolKey);
        }
        return false;
    }

    public void setIntValue(int value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public void enableFlag() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        preferenceStore.commit2();
    }

    /**
     * Reads what cacheBooleanFlag stored and defaults to true when nothing has been cached yet.
     */
    public boolean isMemoryFlagEnabled() {
        if (cache.containsKey(flagKey)) {
            return (boolean) cache.get(flagKey);
        }
        return true;
    }

    /**
     * The null default lets callers tell a missing key apart from a stored empty string.
     */
    @Nullable
    public String getNullableString() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        final String value = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        return value;
    }

    public void saveMmkvString(String value) {
        MmkvManager mmkv = MmkvManager.getInstance();
        mmkv.get(mmkvFileName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String readStoredString() {
        MmkvManager mmkv = MmkvManager.getInstance();
        return mmkv.get(mmkvFileName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void storeString(String value) {
        MmkvManager mmkv = MmkvManager.getInstance();
        mmkv.get(mmkvFileName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void cacheIntValue(int value) {
        cache.put(countKey, value);
    }

    public void setBooleanFlag(boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public void storeBooleanSetting(boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public void saveBoolean(boolean value) {
        MmkvManager mmkv = MmkvManager.getInstance();
        mmkv.get(mmkvFileName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Anything that cannot be compared counts as expired and returns true. That covers a missing
     * stored date or an empty formatted current date.
     */
    public boolean isDateExpired() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}); // 获取key
        final String dateVerify = preferenceStore.getString(key, "");
        final String currentDate = DateUtils3.formatDay(new Date());
        if (!TextUtils.isEmpty(dateVerify) && !TextUtils.isEmpty(currentDate)) {
            // The day difference comes from daysBetweenStrings, with the current day first and the
            // stored day second. A value of 55 still counts as valid and 56 as expired.
            int estimateDate = DateUtils3.daysBetweenStrings(currentDate, dateVerify);
            return estimateDate > 55; // 超过55天视为过期
        }
        return true;
    }

    public void persistBooleanSetting(boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();
    }

    public String getMmkvString() {
        MmkvManager mmkv = MmkvManager.getInstance();
        return mmkv.get(mmkvFileName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSettingString() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String data = preferenceStore.getString(key, "");
        return data;
    }
    public void saveString(String value) {
        MmkvManager mmkv = MmkvManager.getInstance();
        mmkv.get(mmkvFileName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * The write is committed before isFlagEnabled is read, so the check sees the store after this
     * update. The event is sticky, so EventBus also delivers the last posted value to subscribers
     * that register later.
     */
    public void setFlagAndNotify(boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        preferenceStore.commit2();

        if (isFlagEnabled()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(value));
        }

    }

    public String getStringOrEmpty(){
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String value = preferenceStore.getString(key, "");
        return value;
    }

    /**
     * Checks only whether the key exists, so a stored false still counts as present.
     */
    public boolean hasKey() {
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean result = preferenceStore.contains(key);
        return result;
    }
}
