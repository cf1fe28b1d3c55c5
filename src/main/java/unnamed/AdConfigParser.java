package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdConfigParser {
    private String deviceModel;
    private String sessionId;
    private String deviceId;
    private String appKey;
    private String channelId;
    private String rawParams;
    private String osVersion;

    public AdConfigParser(Map<String, String> map, boolean paramStarts) {
        if (map == null) {
            return;
        }
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawParams = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appKey = map.get(key);
            }
        }
        if (rawParams == null) {
            return;
        }
        String[] parts = rawParams.split(StringDecoder.decode(new byte[]{30}, new byte[]{}));
        for (String part : parts) {
            if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sessionId = unwrapValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), paramStarts);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                channelId = unwrapValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), paramStarts);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceModel = unwrapValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), paramStarts);
            } else if (part.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                osVersion = unwrapValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), part), paramStarts);
            }
        }
    }

    private String unwrapValue(String value, boolean paramStarts) {
        if (paramStarts && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private String stripPrefix(String prefix, String raw) {
        return raw.substring(prefix.length(), raw.length());
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRawParams() {
        return rawParams;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceModel + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawParams + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
