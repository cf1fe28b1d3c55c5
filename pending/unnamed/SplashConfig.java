/*
 * Holds splash-screen settings as one shared instance, backed by the default MMKV store, which
 * must already be initialized when the instance is first created. The constructor restores the
 * region, fallback and user-channel strings from MMKV, and each setter overwrites its field and
 * writes it back, but only for non-empty input. The lookups split a mapping string into entries
 * and each entry into tokens, then return the first entry whose selector passes
 * CodeChecksum.matchesCurrentCheck. Region entries may also carry a show limit, which is checked
 * against the ComponentManager counter. The timeout comes from a JSON list and is worked out once,
 * then cached.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashConfig {

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the static
     * INSTANCE field below triggers.
     */
    public static class SingletonHolder {
        private static final SplashConfig INSTANCE = new SplashConfig();

        private SingletonHolder() {}

        public static SplashConfig getInstance() {
            return INSTANCE;
        }
    }

    public static final String PREF_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    private final MMKV kvStore;
    private String userChannels;
    private String timeoutJson;
    public String delimiter = StringDecoder.decode(new byte[] {}, new byte[] {});
    private String regionCode;
    private String fallbackCode;
    /**
     * Sentinel meaning no timeout applies; getSplashTimeout stores the same value -2 as a literal.
     */
    private final int noTimeoutValue = -2;
    /**
     * -1 means the timeout has not been worked out yet, and any other value is cached.
     */
    private int splashTimeout = -1;

    /**
     * Set from the holder, so both getInstance methods return the same object.
     */
    private static final SplashConfig INSTANCE = SingletonHolder.getInstance();

    /**
     * True when a segment equals the decimal text of the current check digit; for example, digit 3
     * with segments "1" and "3" matches on the second. Empty input, or any exception while
     * splitting, gives false.
     */
    private boolean isInGroupList(String groupList) {
        if (TextUtils.isEmpty(groupList)) return false;
        String idxStr = String.valueOf(CodeChecksum.currentCheckDigit());
        try {
            String[] segments = groupList.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String seg : segments) {
                if (idxStr.equals(seg))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void setRegionCode(String regionCode) {
        if (!TextUtils.isEmpty(regionCode)) {
            this.regionCode = regionCode;
            this.kvStore.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), regionCode);
        }
    }

    public void setFallbackCode(String fallbackCode) {
        if (!TextUtils.isEmpty(fallbackCode)) {
            this.fallbackCode = fallbackCode;
            this.kvStore.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), fallbackCode);
        }
    }

    /**
     * Entries with fewer than two tokens are skipped, and the first entry whose group token
     * matches wins. Returns null when no channels are stored or nothing matches.
     */
    public String getUserChannel() {
        if (userChannels != null) {
            String[] mappings = userChannels.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String mapping : mappings) {
                String[] parts = mapping.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (parts.length > 1) {
                    String groupStr = parts[0];
                    String channel = parts[1];
                    if (CodeChecksum.matchesCurrentCheck(groupStr)) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each entry is selector, region and an optional show limit. For a matching entry with limit
     * 3, a show count of 2 returns the region and a count of 3 returns null at once, without
     * trying later entries. A non-numeric limit token throws NumberFormatException out of this
     * method. The descriptive strings built here are not returned.
     */
    public String findRegion(String configStrDup) {
        if (configStrDup != null) {
            String[] mapStrings = configStrDup.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String str : mapStrings) {
                String[] tokens = str.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (tokens.length > 1) {
                    String selectorToken = tokens[0];
                    String regionCode = tokens[1];
                    if (CodeChecksum.matchesCurrentCheck(selectorToken)) {
                        if (tokens.length > 2) {
                            int limit = Integer.parseInt(tokens[2]);
                            String limitDesc = StringDecoder.decode(new byte[] {}, new byte[] {}) + regionCode + 
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + limit;
                            int used = ComponentManager.Companion.getInstance().getCounter().getShowCount(regionCode);
                            String usedDesc = StringDecoder.decode(new byte[] {}, new byte[] {}) + regionCode + 
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + used;
                            if (used < limit) {
                                return regionCode;
                            } else {
                                String exceedDesc = StringDecoder.decode(new byte[] {}, new byte[] {}) + regionCode + 
                                    StringDecoder.decode(new byte[] {}, new byte[] {});
                                return null;
                            }
                        } else {
                            String regionDesc = StringDecoder.decode(new byte[] {}, new byte[] {}) + regionCode + 
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                            return regionCode;
                        }
                    }
                }
            }
        }
        return null;
    }

    public String getCurrentRegion() {
        ComponentManager.Companion mgr = ComponentManager.Companion;
        // A restricted config suppresses every region.
        if (mgr.getInstance().getConfig().isRestricted()) return null;
        String regionFromServer = mgr.getInstance().getConfig().getPresetRegion();
        // A non-empty preset region from the config takes priority over the locally stored
        // mapping.
        return (regionFromServer == null || regionFromServer.isEmpty()) ? findRegion(regionCode) : regionFromServer;
    }

    public void setUserChannels(String userChannels) {
        if (!TextUtils.isEmpty(userChannels)) {
            this.userChannels = userChannels;
            this.kvStore.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), userChannels);
        }
    }

    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            this.kvStore.encode(StringDecoder.decode(new byte[] {}, new byte[] {}), timeoutJson);
        }
    }

    public static SplashConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Same lookup as the main region, but over the fallback mapping string.
     */
    public String getFallbackRegion() {
        return findRegion(fallbackCode);
    }

    public boolean hasSplashTimeout() {
        return getSplashTimeout() != -2;
    }

    public int getSplashTimeout() {
        // Only recomputes while uncached; once -2 or a real timeout is stored, later calls to
        // setTimeoutJson do not change the result.
        if (splashTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // The JSON is not loaded in the constructor, so it is read from MMKV here on first
                // use.
                timeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> timeoutList = null;
                try {
                    // Malformed JSON leaves the list null, which falls through to the no-timeout
                    // value.
                    timeoutList = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    // ignored
                }
                if (timeoutList != null) {
                    int gid = CodeChecksum.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : timeoutList) {
                        // Picks the first bean whose userGroup equals the current check digit; a
                        // matching bean with no timeout defaults to 5.
                        if (bean.userGroup != null && bean.userGroup == gid) {
                            splashTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // No JSON, no parsable list or no matching group all end here and are cached as -2, so
        // hasSplashTimeout reports false.
        if (splashTimeout == -1) {
            splashTimeout = -2;
        }
        return splashTimeout;
    }

    private SplashConfig() {
        kvStore = MMKV.defaultMMKV();
        regionCode = kvStore.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        fallbackCode = kvStore.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        userChannels = kvStore.decodeString(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
