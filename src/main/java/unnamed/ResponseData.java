package unnamed;

import java.util.List;

/** The app's launch/detail configuration from the server: the ad config fields plus the detail, account and status fields. */
public class ResponseData extends AdConfig {
    public boolean forceUpdate;
    public String title;
    public String content;
    public String url;
    public String message;
    public boolean needLogout;
    public boolean vip;
    public long serverTime;
    public boolean needCheck;
    public String token;
    public String userId;
    public List<String> tags;
    public String pageName;
    public String policy;

    public Integer code;
    public int statusCode;
    public int errorCode;
    public String version;
    public boolean resolved;
    public boolean cached;
    public boolean forceLogout;
    public boolean cacheCallbacks;
    public Integer refreshDays;
    public boolean unusable;
    public Object data;
    public Object extra;
}
