/*
 * Pulls three string values out of a key-value map by comparing each key with a decoded name, and
 * formats them for display.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class StringParams {

    private String appId;
    private String channel;
    private String deviceId;

    public StringParams(Map<String, String> map) {
        // A null map leaves all three fields null. Keys that match no name are skipped, and a name
        // missing from the map also leaves its field null.
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // TextUtils.equals handles null on either side without throwing.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.appId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.channel = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.deviceId = entry.getValue();
            }
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
