/*
 * Builds a property object for a screen position and sends it as a Sensors Analytics event.
 * trackPosition maps position codes 0 to 2 onto label strings, adds the stored withdraw-guide
 * value when it is positive, and hands the object to trackEvent. trackEvent calls track on the
 * shared SensorsDataAPI instance under a fixed event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {

    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties
        );
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPosition(int position) {
        String pos = "";
        // Any position other than 0, 1 or 2 leaves pos empty, so nothing is sent; for example,
        // position 5 returns without tracking.
        switch (position) {
            case 0:
                pos = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                pos = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                pos = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(pos)) {
            // If either put throws JSONException, the catch below swallows it and the event is
            // dropped.
            try {
                //构建扩展参数
                final JSONObject properties = new JSONObject();
                properties.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        pos
                );

                final int randomDay = DataCenter.Companion.getInstance().getStoredWithdrawGuide();
                // Zero or negative stored values are left out of the properties instead of being
                // sent.
                if (randomDay > 0) {
                    properties.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            randomDay
                    );
                }
                trackEvent(properties);
            } catch (JSONException ignored) {

            }
        }
    }
}
