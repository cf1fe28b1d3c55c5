/*
 * Builds JSON property sets for a member-goods page and reports them through SensorsDataAPI. Each
 * public track method starts from buildBaseProperties, adds the page entry and a fixed decoded
 * value, then passes the object to sendTrackEvent. If a put throws JSONException, the call ends
 * without sending anything.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {


    /**
     * Starts from AnalyticsEventTracker.buildProperties and adds one constant. The product and
     * commodity ids are added only when goodConfig is non-null, so a null config sends just the
     * shared fields.
     */
    private static JSONObject buildBaseProperties(UserProfile.MemberInfo.MemberGoodsConfig goodConfig) throws JSONException {
        JSONObject properties = AnalyticsEventTracker.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Append goods details if available
        if (goodConfig != null) {
            // The product id comes from static AppConfig3 state, not from goodConfig.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig3.productId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackPageEnter(UserProfile.MemberInfo.MemberGoodsConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            // Putting the entry before the constant here, and after it in the other methods, does
            // not change the JSON object's content.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrackEvent(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackPageExit(UserProfile.MemberInfo.MemberGoodsConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Builds its properties by the same steps as trackPageExit, differing only in the decoded
     * values.
     */
    public static void trackPageLeave(UserProfile.MemberInfo.MemberGoodsConfig goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * All three public methods report under the same decoded event name, so only their properties
     * tell the events apart.
     */
    private static void sendTrackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String format = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
