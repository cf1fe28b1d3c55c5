/*
 * Keeps a process-wide map of ad-source id configurations keyed by string, loaded from
 * PositionCache. init creates the single instance on first call and replaces its map on every
 * call. reload simply runs init again, and clear empties the current map before reloading.
 * getInstance throws until one of these has run at least once, and getConfigs and getConfig serve
 * from whatever map was loaded last. Each method measures its own elapsed time and prints it only
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    /**
     * Tag handed to Logger when the freshly loaded map is dumped in init.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first init, which reload and clear both reach, so getInstance fails
     * before that.
     */
    private static AdSourceConfigManager instance;

    /**
     * init swaps in a new map reference instead of filling this one, so a map returned by
     * getConfigs before a reload is no longer the one the manager reads.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    /**
     * Construction happens only inside init.
     */
    private AdSourceConfigManager() {
        // 禁止外部实例化
    }

    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        // Runs even when the instance already existed, which is what lets reload and clear refresh
        // the data.
        instance.configMap = PositionCache.getAdSourceIdConfigs();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除广告源id配置缓存
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Empties the current map in place before reload swaps in a new one; when no instance
            // exists yet this is skipped and reload creates it.
            instance.configMap.clear();
        }
        reload();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告源id配置
     */
    public static void reload() {
        long startTime = System.currentTimeMillis();
        // Because init creates the instance when missing, reload also works as a first-time load.
        init(null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Callers must have run init, reload or clear first; otherwise this throws
        // IllegalStateException.
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927495L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取所有广告源id配置
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result;
        // A null map yields a new empty map on each call, so anything a caller puts into it is
        // lost; otherwise the live map is returned and caller edits change what getConfig sees.
        if (configMap == null) {
            result = new HashMap<>();
        } else {
            result = configMap;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告源id配置
     */
    public AdSourceIDConfig getConfig(String key) {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927495L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A missing key and a key mapped to null both return null, so callers cannot tell them
        // apart.
        if (!configMap.containsKey(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189927495L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configMap.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189927495L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }
}
