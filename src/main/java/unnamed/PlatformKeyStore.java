/*
 * Keeps per-platform credentials (app key, partner, secret and id) in a process-wide singleton
 * backed by MMKV. The constructor opens the storage and restores the map from a JSON string.
 * update swaps the in-memory map and writes it back as JSON. Each getter looks up the entry for
 * platform plus type and returns the field, or the caller's default when the map, the entry or the
 * field is missing or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {
    /**
     * Opened once in the constructor and reused by update for every write.
     */
    private final MMKV storage;
    // Entries are keyed by platform followed by platform type.
    private Map<String, ContentPlatformKey> keys;
    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed instance
     * published by another thread.
     */
    private static volatile PlatformKeyStore instance;


    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String action, String defaultValue) {
        long start = System.currentTimeMillis();
        String key = null;
        // The lookup key is plain concatenation with no separator. For example, platform "ab" with
        // action "c" and platform "a" with action "bc" both read entry "abc".
        ContentPlatformKey config = this.keys == null ? null : this.keys.get(platform + action);
        // Null and empty appKey are treated alike: either one yields defaultValue, as does a
        // missing map or entry.
        if (config == null || TextUtils.isEmpty(config.appKey)){key= defaultValue;}else{
            key = config.appKey;

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    public static PlatformKeyStore getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                try {
                    if (instance == null) {
                        instance = new PlatformKeyStore();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189934306L){
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        PlatformKeyStore platformKeyStore = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return platformKeyStore;
    }

    private PlatformKeyStore() {
        // The stored JSON is parsed into a map through a Gson TypeToken's Type. keys may end up
        // null, and every getter checks for that before the lookup.
        this.storage = MmkvHelper.openMmkv(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Restores the keys that were persisted by update().
        this.keys = JSON.parseObject(this.storage.getString(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})) , new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    /**
     * Uses the same lookup and fallback as getAppKey but reads appPartner.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String action, String defaultValue) {
        long start = System.currentTimeMillis();
        String partner = null;
        ContentPlatformKey config = this.keys == null ? null : this.keys.get(platform + action);
        if (config == null || TextUtils.isEmpty(config.appPartner)){partner= defaultValue;}else{
            partner = config.appPartner;

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return partner;
    }

    /**
     * Uses the same lookup and fallback but reads appSecureKey.
     */
    public String getAppSecret(@ContentPlatform String platform, @ContentPlatformType String action, String defaultValue) {
        long start = System.currentTimeMillis();
        String key = null;
        ContentPlatformKey config = this.keys == null ? null : this.keys.get(platform + action);
        if (config == null || TextUtils.isEmpty(config.appSecureKey)){key= defaultValue;}else{
            key = config.appSecureKey;

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Uses the same lookup and fallback but reads appId.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String action, String defaultValue) {
        long start = System.currentTimeMillis();
        String key = null;
        ContentPlatformKey config = this.keys == null ? null : this.keys.get(platform + action);
        if (config == null || TextUtils.isEmpty(config.appId)){key= defaultValue;}else{
            key = config.appId;

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Stores the caller's map reference itself. Later changes the caller makes to that map show up
     * in lookups but are not persisted until update is called again.
     */
    public void update(Map<String, ContentPlatformKey> keys) {
        long start2 = System.currentTimeMillis();
        this.keys = keys;
        // Writes the whole map as one JSON string, overwriting the previous value that the
        // constructor restores on the next start.
        this.storage.putString(StringCipher.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(keys));
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1716189934306L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
