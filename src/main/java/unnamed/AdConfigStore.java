/*
 * Keeps one JSON config object as a string in a PrefsStore, which is opened at construction with
 * the app context from AppSdk. AppSdk must therefore hold its context before an instance is made.
 * readConfig parses the stored text, and saveConfig writes object.toString() under a key decoded
 * from the same arguments.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigStore {

    private final PrefsStore store;

    public AdConfigStore() {
        store = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns an empty JSONObject when nothing is stored and the parsed object when the text is
     * valid; invalid JSON leaves data null after the caught exception, so callers must check for
     * null.
     */
    public JSONObject readConfig() {
        long readAt = System.currentTimeMillis(); long slice;

        final String record = store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        JSONObject data = null;
        if (TextUtils.isEmpty(record)) {
            data = new JSONObject();

            long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927744L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
            return data;
        }


        try {
            data = new JSONObject(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927744L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return data;
    }

    /**
     * object must be non-null; its compact JSON text replaces any record stored earlier.
     */
    public void saveConfig(JSONObject object) {
        long readAt = System.currentTimeMillis(); long slice;

        store.saveString(StringDecoder.decode(new byte[]{},new byte[]{}), object.toString());

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189927744L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
