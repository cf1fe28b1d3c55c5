/*
 * Builds analytics events as JSON and sends them through the Sensors Data SDK's shared instance.
 * Both public track methods start from buildEventJson with a numeric type (1 for detail, 2 for
 * value) and then add their own fields before sendEvent tracks them. The static page name is
 * shared state: setPageName and resetPageName change it, and each event built afterwards carries
 * it.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventTracker3 {

    /**
     * Read into every payload when it is built, so changes only affect events built after them.
     */
    private static String pageName = StringDecoder.decode(new byte[]{}, new byte[]{});



    /**
     * A failed put is only printed, so the event is still sent with whatever fields were added.
     */
    public static void trackEventDetail(String appEvent, String value, String eventType) {
        JSONObject jo = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appEvent);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendEvent(jo);
    }

    /**
     * 重置页面名称
     */
    public static void resetPageName() {
        pageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackEventValue(String appEvent, String eventType) {

        // Unlike trackEventDetail, only appEvent is added here; there is no value field.
        JSONObject jo = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(jo);
    }

    private static void sendEvent(JSONObject jo) {
        // Every event uses the same tracked event name; the two kinds differ only by their JSON
        // fields.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jo);

        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jo.toString());
        }
    }

    public static void setPageName(String pageName) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName;
        EventTracker3.pageName = pageName;
    }

    private static JSONObject buildEventJson(int eventType, String appEvent, String eventMsg) {

        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appEvent);
            // Stored as a JSON number, not a string.
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            // A null or empty message gets a default under the same key, so the key is written
            // either way.
            if (eventMsg != null && !eventMsg.isEmpty()) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventMsg);
            } else {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jo;
    }

}
