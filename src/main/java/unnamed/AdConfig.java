/*
 * Holds one ad unit's settings as public mutable fields, plus a nested set of response status
 * codes. isEnabled resolves the effective flag by letting a non-null enabledOverride win over
 * enabled, which starts true.
 */
package unnamed;

import java.util.List;

public class AdConfig {
    public String appId;
    public String adUnitId;
    public SubConfig config;

    public List<String> keywords;
    public boolean debugMode;
    public boolean enabled = true;
    public boolean cacheable; //是否开启缓存
    public int priority = 1;
    public int maxCount; //最大加载数量
    public long expireTime; // 过期时间
    public int retryCount; // 重试次数
    /**
     * Null means no override is set; the boxed Boolean exists so that the unset state can be told
     * apart from false.
     */
    public Boolean enabledOverride;

    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        try {
            // Example: enabled true with enabledOverride FALSE gives false, and with
            // enabledOverride null it gives true.
            return enabledOverride != null ? enabledOverride : enabled;
        } finally {
            // The finally block runs on every exit, so the elapsed time is always measured, and it
            // is printed only when it exceeds the fixed threshold.
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1716189927657L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface StatusCode {
        int SUCCESS = 200;
        int SERVER_ERROR = 500;
        int ERROR_UNKNOWN = -1;
        int ERROR_NETWORK = -2;
    }
}
