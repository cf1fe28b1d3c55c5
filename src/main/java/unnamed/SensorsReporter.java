package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsReporter {
    private SensorsReporter() {
    }

    public static void trackMapEvent() {
        try {
            Map<String, String> labels = AppHelper2.getUserAppLabels(AppHelper2.getApplication());
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(labels.keySet()));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(labels.values()));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
