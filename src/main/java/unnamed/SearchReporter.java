/*
 * Builds property objects for analytics events and hands them to SensorsDataAPI under a decoded
 * event name. Every public method starts from buildCommonProperties, which reads the cached user
 * profile. It then adds a numeric type code from 1 to 4 and a decoded label, plus the keyword,
 * source type and result count where it takes them, and calls sendTrack. A JSONException from any
 * put is swallowed before sendTrack runs, so that event is dropped without a trace.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchReporter {
    /**
     * Uses type code 4 and carries the same fields as trackSearch plus the result count. A null
     * keyword or sourceType makes org.json remove the key instead of storing null, so the event is
     * sent without it.
     */
    public static void trackSearchResult(String keyword, String sourceType, int resultCount) {
        try {
            JSONObject commonProps = buildCommonProperties();
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCount);
            sendTrack(commonProps);
        } catch (JSONException ignored) {
        }
    }

    public static void trackEventTypeOne() {
        try {
            JSONObject commonProps = buildCommonProperties();
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrack(commonProps);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns an empty object when DataCenter has no cached profile. Balance and statistical data
     * are each checked for null on their own, so either can be missing while the ticket count is
     * present.
     */
    private static JSONObject buildCommonProperties() throws JSONException {
        JSONObject commonProps = new JSONObject();
        UserProfile userProfile = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userProfile != null) {
            int movieTicket = userProfile.currMovieTicket;
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicket);

            UserProfile.BalanceInfo balanceInfo = userProfile.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                // org.json rejects a NaN or infinite double with a JSONException, which discards
                // the whole event in the calling method.
                commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            if (userProfile.userStatisticalData != null) {
                commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userProfile.userStatisticalData.dramaSourceType);
            }
        }
        return commonProps;
    }

    public static void trackSearch(String keyword, String sourceType) {
        try {
            JSONObject commonProps = buildCommonProperties();
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            sendTrack(commonProps);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Uses type code 2 and has the same shape as trackEventTypeOne.
     */
    public static void trackEventTypeTwo() {
        try {
            JSONObject commonProps = buildCommonProperties();
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            commonProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendTrack(commonProps);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The track call happens in every build; only in debug mode is a pretty-printed copy of the
     * properties, prefixed by a decoded label, also built.
     */
    private static void sendTrack(final JSONObject commonProps) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), (commonProps));
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(commonProps.toString());
        }
    }
}
