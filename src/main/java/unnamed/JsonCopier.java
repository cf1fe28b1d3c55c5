/*
 * Copies JSON keys from source into dest without overwriting keys dest already has.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonCopier {
    public static void copyMissingKeys(final JSONObject source, JSONObject dest) {
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (dest.has(key)) {
                    continue;
                }
                Object obj = source.get(key);
                // Dates are stored as text formatted with the Chinese locale, except under one
                // decoded key name, where the Date object itself is copied.
                if (obj instanceof Date && !StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(key)) {
                    dest.put(key, TimeUtils.formatDate((Date) obj, Locale.CHINA));
                    continue;
                }
                dest.put(key, obj);
            }
        } catch (Exception e) {
            // Any exception stops the copy partway through and is only logged; keys already copied
            // stay in dest.
            SALog.printStackTrace(e);
        }
    }
}
