/*
 * Maps string keys to AdVersion constants in a static table filled once at class initialization,
 * and turns those keys into VersionInfo code and name pairs by two routes. getVersionLoader takes
 * the code and name from the entry AdSourceManager has registered for the key and memoizes the
 * result in LOADER_CACHE. preloadAll runs getVersionLoader for every key to fill that cache ahead
 * of use. getVersionInfo instead reads the target code and name straight from the AdVersion
 * constant and builds a new object on each call, without touching the cache.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 广告版本注册表
 */
public class AdVersionRegistry {

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 版本枚举映射
     */
    public static final Map<String, AdVersion> VERSION_MAP = new HashMap<String, AdVersion>();

    /**
     * 缓存
     */
    public static final Map<String, VersionInfo> LOADER_CACHE = new HashMap<>();

    static {
        // Fifteen AdVersion constants are registered here, each under a decoded key; only keys put
        // here can pass the lookups below.
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{})
                , AdVersion.MUSTANG);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        VERSION_MAP.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        Set<String> versionKeySet = VERSION_MAP.keySet();
        // Visits every registered key; a key with no AdSourceManager entry is skipped and left
        // uncached, so a later getVersionLoader call tries it again.
        for (String key : versionKeySet) {
            getVersionLoader(key);
        }
        long costTime = System.currentTimeMillis() - startTime;
        // Same timing pattern as in AdBaseController, with its own fixed threshold constant.
        if (costTime > 1716189927534L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static VersionInfo getVersionLoader(String key) {
        long startTime = System.currentTimeMillis();
        AdVersion adVersion = VERSION_MAP.get(key);
        // A key missing from VERSION_MAP yields null even if AdSourceManager has an entry for it,
        // so the static table gates every lookup.
        if (adVersion == null) {
            // Each return path repeats the timing check before leaving, so a new branch needs the
            // same block.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only a successful registry lookup is stored in LOADER_CACHE, so a key whose entry was
        // missing is looked up again on each call rather than remembered as absent.
        if (LOADER_CACHE.containsKey(key)) {
            VersionInfo versionInfo = LOADER_CACHE.get(key);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return versionInfo;
        } else {
            // Code and name come from the registered entry rather than the AdVersion constant, so
            // they can differ from what getVersionInfo returns for the same key.
            LoaderRegistryEntry loaderRegistryEntry = AdSourceManager.getRegisteredConfig(key);
            if (loaderRegistryEntry == null) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716189927534L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.code = loaderRegistryEntry.code;
            versionInfo.name = loaderRegistryEntry.name;
            // The cached object is shared, so a caller that changes its public code or name fields
            // changes what later calls for the same key receive.
            LOADER_CACHE.put(key, versionInfo);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return versionInfo;
        }

    }

    /**
     * Never returns null: an unknown key gives a fresh VersionInfo with code 0 and name null,
     * which callers must tell apart from a real entry.
     */
    @NonNull
    public static VersionInfo getVersionInfo(String key) {
        long startTime = System.currentTimeMillis();
        VersionInfo versionInfo = new VersionInfo();
        AdVersion adVersion = VERSION_MAP.get(key);
        if (adVersion == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Values come from the AdVersion constant's target code and name, with no cache
            // lookup, so each call allocates a new object.
            versionInfo.code = adVersion.getTargetCode();
            versionInfo.name = adVersion.getTargetName();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return versionInfo;
    }

    /**
     * Mutable holder with public fields; the getters return those same fields after the timing
     * check, so direct access and the getters always agree.
     */
    public static final class VersionInfo {
        public int code;// 源码值
        public String name;// 源名称

        public String getName() {
            long startTime = System.currentTimeMillis();
            String ret = name;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public int getCode() {
            long startTime = System.currentTimeMillis();
            int ret = code;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716189927534L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
