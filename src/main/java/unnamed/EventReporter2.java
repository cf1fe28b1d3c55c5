/*
 * Each public method reads a key, and sometimes a value or default, from a JSON object, prefixes
 * the key, and acts on the MMKV store named by mmkvId. getValue falls back to the authentication
 * preference store when MMKV returns only the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * Reads, writes and removes MMKV values whose key and value come from a JSON object.
 */
public class EventReporter2 {
    /**
     * The store id is decoded once, when the class loads, and shared by all three methods.
     */
    private final static String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject jo) {
        // optString yields an empty string for a missing field, so a missing key still removes the
        // bare prefixed key.
        String key = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    public static boolean putValue(JSONObject jo) {
        String key = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        // False when no MMKV instance is available for the store id, without touching any store.
        return false;
    }

    public static String getValue(JSONObject jo) {
        String key = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default is an empty string when the JSON object has no default field.
        String defaultValue = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String string = "";
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            string = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // Fall back to the preference store when MMKV only yields the default
        if (defaultValue.equals(string)) {
            // This also runs when MMKV really holds a value equal to the default, so the
            // preference store's value wins in that case.
            return PreferenceStore.openAuthStore(AppHelper2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return string;
    }
}
