/*
 * Sends Sensors Analytics events for an app open and a withdrawal, both built on a shared set of
 * base properties. buildProperties writes an activity-state label and number, then adds the cached
 * user's total viewed episodes, withdrawn money and coin count when DataCenter has them. The
 * public methods add their own fields and pass the object to trackEvent, which submits it under
 * one decoded event name. A JSONException is swallowed, so a failed build sends no event.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if(DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String beta = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * Uses activity-state value 4. The three arguments are put after the base fields, so any key
     * shared with buildProperties would overwrite the base value.
     */
    public static void trackWithdraw(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject jsonObject = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(jsonObject);
        } catch (JSONException jsonException) {
        }
    }

    public static void trackOpen() {
        try {
            // Uses activity-state value 1 and sends only the base properties.
            JSONObject jsonObject = buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(jsonObject);
        } catch (JSONException jsonException) {
        }

    }

    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfile userProfile = companion.getInstance().getDramaIndexByCache();
        // With no cached profile, only the two state fields and possibly the coin count are sent;
        // each nested field is skipped on its own when its holder is null.
        if (userProfile != null) {
            if (userProfile.userStatisticalData != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.totalViewEpisode);
            }
            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            if (balanceInfo != null && balanceInfo.userWithdrawInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.balanceInfo.userWithdrawInfo.withdrawMoney);
            }
        }
        int coin = companion.getInstance().getCoinCount();
        // A coin count of zero or less is left out rather than sent as 0.
        if (coin > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coin);
        }
        return jsonObject;
    }
}
