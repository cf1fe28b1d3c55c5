/*
 * Builds small JSON objects of app and device facts and hands them to the EventReporter singleton,
 * through saveData or submitData. It also provides JSON merge helpers, a manufacturer-name
 * normalizer and two mirrored integer selectors. No state is kept in the class: each report method
 * fills a local JSONObject and passes it on. Failures inside the helpers are caught and swallowed,
 * so callers get partial results rather than exceptions.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReport {
    public static void reportDeviceInfo() {
        long tStart = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Every key comes from StringDecoder.decode. The app ids from getConfigAppId and
            // resolveAppId are each written twice, and a second put under the same key would
            // overwrite the first.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfigAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfigAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.resolveAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.resolveAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even if a put above threw, so the saved object may hold only the fields
        // written before the failure.
        EventReporter.getInstance().saveData(json);
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNormalizedManufacturer() {
        long tStart = System.currentTimeMillis();
        String rawManuf = Build.MANUFACTURER;
        String result;
        // A null Build.MANUFACTURER becomes a decoded default instead of being trimmed. Otherwise
        // surrounding whitespace is removed before matching.
        if (rawManuf == null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = rawManuf.trim();
        }
        try {
            // An empty name is returned unchanged. Otherwise it is compared, ignoring case,
            // against three decoded names in turn, and the first match replaces it with its
            // decoded counterpart. A name with no match comes back only trimmed, and any exception
            // here leaves result as it was.
            if (TextUtils.isEmpty(result)) {
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(result)) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(result)) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(result)) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the caller's object to saveData as is; this method neither copies nor checks it,
     * and passes null through.
     */
    public static void reportJson(JSONObject json) {
        long tStart = System.currentTimeMillis();
        EventReporter.getInstance().saveData(json);
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each source key, the first destination key that matches it ignoring case is removed
     * before the source value is put. Duplicates that differ only in case therefore collapse to
     * the source's spelling. Example: src {"Id":1} and dst {"id":0,"x":2} end as dst
     * {"x":2,"Id":1}. An empty source key skips the removal and is put directly. Null arguments or
     * a failed get/put stop the merge silently, leaving dst as far as it got.
     */
    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject dst) {
        long tStart = System.currentTimeMillis();
        try {
            Iterator<String> iter0 = src.keys();
            while (iter0.hasNext()) {
                String key0 = iter0.next();
                Iterator<String> iter1 = dst.keys();
                while (iter1.hasNext()) {
                    String key1 = iter1.next();
                    if (!TextUtils.isEmpty(key0) && key0.toLowerCase().equals(key1.toLowerCase())) {
                        dst.remove(key1);
                        break;
                    }
                }
                dst.put(key0, src.get(key0));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns val1 when opt0 is 0 or 2 and val0 for any other value. Example: chooseByType(2, 10,
     * 20) gives 20, and chooseByType(1, 10, 20) gives 10.
     */
    public static int chooseByType(int opt0, int val0, int val1) {
        long tStart = System.currentTimeMillis();
        int result = (opt0 == 0 || opt0 == 2) ? val1 : val0;
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is a case-sensitive copy, so dst {"id":0} merged with src {"Id":1} keeps both keys, and
     * same-named keys are overwritten. A null src returns early. A null dst with a non-empty src
     * throws inside the try, and that exception is swallowed.
     */
    public static void mergeJson(JSONObject src, JSONObject dst) {
        long tStart = System.currentTimeMillis();
        if (src == null) {
            long elapsed0 = System.currentTimeMillis() - tStart;
            if (elapsed0 > 1716189927741L) {
                System.out.println(elapsed0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> iter0 = src.keys();
            while (iter0.hasNext()) {
                String key0 = iter0.next();
                dst.put(key0, src.get(key0));
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the mirror of chooseByType: it returns val0 when opt0 is 0 or 2 and val1 otherwise.
     * Example: pickIfNotType(2, 10, 20) gives 10.
     */
    public static int pickIfNotType(int opt0, int val0, int val1) {
        long tStart = System.currentTimeMillis();
        int result = (opt0 == 0 || opt0 == 2) ? val0 : val1;
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportAppInfo() {
        long tStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfigAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.resolveAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // The submission sits inside the try, so a failed put skips it entirely, unlike
            // reportDeviceInfo, which saves a partial object.
            EventReporter.getInstance().submitData(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - tStart;
        if (elapsed > 1716189927741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
