/*
 * Sends one event through AppSdk.trackEvent, with the channel, app id, version and version code as
 * JSON parameters under keys from StringDecoder.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报接入方的渠道、应用 ID 与版本。
 */
public class AdEventReporter {
    public static void report(String channel, String appId, String appVersion, String appVersionCode) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSdk.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }
}
