package unnamed;

import java.util.Iterator;

import org.json.JSONObject;

public class DeviceReport {

    public static void mergeJson(JSONObject src, JSONObject dst) {
        if (src == null) {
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
    }
}
