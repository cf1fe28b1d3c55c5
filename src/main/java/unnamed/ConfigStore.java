/*
 * Persists one JSON config string under a fixed key in a named MMKV store and parses it back into
 * AdStatsInfo: saveConfig writes the text, loadConfigJson reads it back, and getConfig parses
 * whatever loadConfigJson returns.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {

    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AdStatsInfo getConfig() {
        String json = loadConfigJson();
        try {
            return JSON.parseObject(json, AdStatsInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
    public static void saveConfig(String json) {
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (store != null) {
            store.encode(CONFIG_KEY, json);
        }
    }

    public static String loadConfigJson() {
        MMKV store = MmkvManager.getInstance().getMmkv(STORE_NAME);
        if (store != null) {
            return store.decodeString(CONFIG_KEY, "");
        }
        return "";
    }
}
