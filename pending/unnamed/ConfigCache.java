/*
 * Caches two settings kept in an MMKV store: a timeout in milliseconds derived from a JSON list of
 * ad configs, and a plain integer read by getInterval. The timeout is resolved lazily, first from
 * memory and then by parsing the stored JSON. It falls back to 12000 when no config matches.
 * updateFromJson parses fresh JSON at once and persists the raw text on a background task. Callers
 * reach a single instance that a nested holder class creates on first use.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache {
    private static final int DEFAULT_TIMEOUT = 12000;
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intervalKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 marks the timeout as unresolved, and getTimeout re-reads and re-parses the stored JSON on
     * every call while it stays -1.
     */
    private int cachedTimeout = -1;
    // null until read from MMKV
    private Integer cachedInterval = null;

    private final MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public static ConfigCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private void saveJson(String value) {
        try {
            mmkv.encode(timeoutKey, value);
        } catch (Exception e) {
            // ignored
        }
    }

    private ConfigCache() {
    }

    /**
     * The break leaves only the group loop, so later configs are still checked and the last
     * matching config wins. For example, a timeout of 5 gives 5000 ms. When nothing matches, the
     * previous value is kept.
     */
    private void parseConfigs(List<AdManager2.AdConfig> configs) {
        for (AdManager2.AdConfig config : configs) {
            String[] groups = config.getUserGroups();
            for (String group : groups) {
                if (CodeChecksum.matchesCurrentCheck(group)) {
                    cachedTimeout = config.timeout * 1000;
                    break;
                }
            }
        }
    }

    public int getTimeout() {
        if (cachedTimeout == -1) {
            String value = mmkv.decodeString(timeoutKey, "");
            if (!TextUtils.isEmpty(value)) {
                try {
                    List<AdManager2.AdConfig> configs = JSON.parseArray(value, AdManager2.AdConfig.class);
                    if (configs != null) {
                        parseConfigs(configs);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        // Still unresolved after the lookup, because there was no stored JSON, parsing failed or
        // no group matched, so the default 12000 ms is returned.
        if (cachedTimeout == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedTimeout + StringDecoder.decode(new byte[]{}, new byte[]{});
            return cachedTimeout;
        }
    }

    public int getInterval() {
        if (cachedInterval == null) {
            cachedInterval = mmkv.decodeInt(intervalKey, -1);
        }
        return cachedInterval;
    }

    /**
     * Saving sits outside the try, so the raw string is persisted even when parsing fails. Null or
     * empty input is neither parsed nor saved.
     */
    public void updateFromJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            List<AdManager2.AdConfig> configs = JSON.parseArray(value, AdManager2.AdConfig.class);
            if (configs != null) {
                parseConfigs(configs);
            }
        } catch (Exception e) {
            // ignored
        }

        TaskExecutor.getInstance().execute(() -> saveJson(value));
    }

    /**
     * Writes the value that getInterval returns, setting memory first so getInterval sees it
     * without a store read.
     */
    public void setTimeout(int value) {
        cachedInterval = value;
        mmkv.encode(intervalKey, value);
    }

    private static final class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM performs once even
         * under concurrent calls.
         */
        private static final ConfigCache INSTANCE = new ConfigCache();

        private SingletonHolder() {
        }

        public static ConfigCache getInstance() {
            return INSTANCE;
        }
    }

}
