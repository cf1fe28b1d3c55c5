/*
 * Holds one ad placement's configuration and per-ad report data as a mutable bean:
 * fromPositionConfig copies a PositionConfigBean into a new instance, and the many setters and
 * getters then write and read single fields. Several accessor pairs share one field under
 * different method names (setLocked, setVisible and isVisible all use locked), so a change must
 * follow the field each method actually touches rather than its name. Many accessors take
 * System.currentTimeMillis before and after their one assignment or read and print the difference
 * only past a fixed bound; what they store or return never depends on that check. A handful of
 * methods derive values: clamped time spans from SystemClock.uptimeMillis or stored timestamps, a
 * fallback weight, separator-joined strings, and hashCode and toString built from long runs of
 * getters. The flags active2 and switchOn are seeded from AdConfigManager.isSwitchOn() when each
 * instance is built, while isActive consults that switch again on every call.
 */
package unnamed;
import java.util.Map;
import java.util.Objects;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置信息
 */
public class Document extends AdBaseInfo {
    /**
     * Plain int codes grouped by prefix (STATE_, MODE_, LEVEL_, PRIORITY_, KIND_); groups reuse
     * the same numbers, for example MODE_ONE, MODE_SINGLE, STATE_ACTIVE and LEVEL_MIN are all 1,
     * so a stored int alone does not tell which group it belongs to and callers must know which
     * group a field uses.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_IDLE = 0;
    public static final int MODE_TWO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int MODE_ONE = 1;
    public static final int RETRY_LIMIT = 3;
    public static final int PRIORITY_NORMAL = 2;
    public static final int KIND_SECONDARY = 2;
    public static final int LEVEL_MAX = 4;
    public static final int MODE_NONE = 0;
    public static final int PRIORITY_LOW = 1;
    public static final int NO_VALUE = -1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int KIND_TERTIARY = 3;
    public static final int KIND_NONE = 0;
    public static final int LEVEL_MIN = 1;
    public static final int KIND_QUATERNARY = 4;
    public static final int MAX_ITEMS = 4;
    public static final int MODE_SINGLE = 1;
    /**
     * KEY_A through KEY_O are each produced once, during class initialization, by
     * StringDecoder.decode instead of being written as literals, so their text is only known at
     * run time and any failure inside the decoder would surface as a class initialization error.
     */
    public static final String KEY_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_E = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_F = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_G = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_H = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_I = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_J = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_K = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_L = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_M = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_N = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_O = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Fields declared without an initializer start at the Java defaults (0, 0.0, false, null);
     * many are reached through accessors whose names differ from the field name, and each accessor
     * below notes the field it reads or writes.
     */
    private double weight;
    private String slotCode;
    private String adId;
    private String status;
    private String adType;
    private Long requestTime;
    private int height;
    private double delay;
    private String headline;
    private String positionId;
    private String targetUrl;
    private String strategyId;
    private double ratio;
    private boolean active;
    private String genre;
    private String summary;
    private String author;
    private Boolean valid;
    private Double threshold2;
    private String description;
    private String category2;
    private boolean paused;
    private Double predictedEcpm;
    private int total;
    private String category3;
    private String colour;
    private String brandName;
    private String comment;
    private String authorName;
    private boolean loaded;
    private int count;
    private double ecpm;
    private long startUptime;
    private String address;
    private String owner;
    private JSONObject payload;
    private int priority2;
    private String sourceId;
    private String sourceName;
    private String sessionId;
    private long expiryTime;
    private int depth;
    private String requestId;
    private String caption2;
    private boolean configFromCache;
    private String description2;
    private String traceId;
    private String channel;
    private String platform;
    private int width;
    private int limit;
    private String tagList;
    private int level;
    private int batchSize;
    private Boolean enabled;
    private String host;
    private String placementId;
    private int levelValue;
    private String code;
    private String groupId;
    private String groupName;
    private String extraInfo;
    private String errorMessage;
    private String iconUrl;
    private String sdkVersion;
    private long deadline;
    private String networkName;
    private String reference;
    private long loadTime;
    private String unitId;
    private List<String> items;
    private String creativeId;
    private int retries;
    private String title;
    private String subtitle;
    private int position2;
    private String currency;
    private String headlineText;
    private int order;
    private String orderId;
    private String tag;
    private boolean usePresetCache;
    private int priority;
    private boolean cached;
    @Deprecated
    private String legacyId;
    private String label;
    private int autoStrategyType;
    private List<String> tags;
    private String alias;
    private int sortIndex;
    private boolean reported;
    private String rangeKey;
    private double bidPrice;
    private String bounds;
    private Boolean marked;
    private long showTime;
    private String keyword;
    private long clickTime;

    /**
     * The fields from here down carry explicit starting values, so their getters report -1, -1.0
     * or Integer.MAX_VALUE instead of zero until a setter runs; getLastUpdate, for example,
     * returns -1 on a fresh instance.
     */
    private long lastUpdate = -1L;
    private double maximumRatio = -1.0;
    private double threshold = -1.0;
    private double factor = -1.0;
    private double maxValue = -1.0;
    private int state = 0;
    /**
     * maxWait is the field getLimit returns and setLimit (not setLimit2) writes; starting at
     * Integer.MAX_VALUE, a document whose limit was never set reports the largest int, and
     * hashCode folds that value in.
     */
    private int maxWait = Integer.MAX_VALUE;
    private int index2 = -1;
    private int position = -1;
    private Boolean enabledOverride = null;
    /**
     * Captured from AdConfigManager once per instance during construction; later changes to the
     * switch do not update this field.
     */
    private boolean switchOn = AdConfigManager.isSwitchOn();

    /**
     * Builds a fresh Document by copying one bean getter into one setter each, in a fixed order.
     * Several targets differ from the setter name: the ecpm limit goes to priority, the show limit
     * to maxWait through setLimit, isConfigFromCache to active4 through setActive2,
     * isUsePresetCache to locked, the local-strategy reason to alias through setDescription,
     * isAlgStrategy to visible through setEnabled2, and the predicted-eCPM map is flattened into
     * path by formatWeights. A null positionConfig throws NullPointerException at the first
     * getter.
     */
    public static Document fromPositionConfig(PositionConfigBean positionConfig) {
        long startTs = System.currentTimeMillis();
        Document document = new Document();
        document.setSlotCode(positionConfig.getCpAdPosId());
        document.setAdId(positionConfig.getVAdPosId());
        document.setAdType(positionConfig.getVadPosName());
        document.setPositionId(positionConfig.getAdPosName());
        document.setAdPositionType(positionConfig.getAdPositionType());
        document.setTargetUrl(positionConfig.getAdPositionTypeName());
        document.setStrategyId(positionConfig.getStgId());
        // setReference stores the strategy name in fileName, which getToken returns and hashCode
        // folds in.
        document.setReference(positionConfig.getStgName());
        document.setGenre(positionConfig.getCrowdId());
        // setAuthor(String) stores the module id in author2, so getAuthor and getAuthor2 return
        // it, not getNote.
        document.setAuthor(positionConfig.getModuleId());
        // setSummary stores the module name in body, which getSummary returns.
        document.setSummary(positionConfig.getModuleName());
        // Goes through setPriority(int), so getPriority returns the bean's ecpm limit afterwards;
        // priority2 is untouched.
        document.setPriority(positionConfig.getEcpmLimit());
        document.setLimit(positionConfig.getShowLimit());
        document.setActive2(positionConfig.isConfigFromCache());
        document.setLocked(positionConfig.isUsePresetCache());
        document.setDescription(positionConfig.getUseLocalStgReason());
        document.setEnabled2(positionConfig.isAlgStrategy());
        // The map is joined into one string and kept in path; a null map leaves path as an empty
        // string rather than null.
        document.formatWeights(positionConfig.getPredictEcpmMap());
        document.setColour(positionConfig.getPredictId());
        // getAutoStrategyType is copied twice: setVersion(int) writes attempts here and
        // setPosition2 on the next line writes position, so getPosition reflects the strategy type
        // after this method returns.
        document.setVersion(positionConfig.getAutoStrategyType());
        document.setPosition2(positionConfig.getAutoStrategyType());
        long costTs = System.currentTimeMillis() - startTs;
        // The elapsed time is the difference of two currentTimeMillis reads around the copying; a
        // line is printed only when that difference exceeds this fixed bound, and the returned
        // document is the same either way.
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

    /**
     * Returns the value last passed to setPriority; after fromPositionConfig that is the bean's
     * ecpm limit. toString includes it.
     */
    public int getPriority() {
        long startTs = System.currentTimeMillis();
        int result = this.priority;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the URL last passed to setIconUrl, or null before that; both toString and hashCode
     * read it through this getter.
     */
    public String getIconUrl() {
        long startTs = System.currentTimeMillis();
        String result = this.iconUrl;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes priority2, read back by getPriority2 and folded into hashCode; it does not affect
     * priority or getPriority.
     */
    public void setPriority2(int priority) {
        long startTs = System.currentTimeMillis();
        this.priority2 = priority;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until setScale writes maximumRatio; hashCode folds the bit pattern of whatever
     * is stored, so -1.0 and a later value hash differently.
     */
    public double getMaximumRatio() {
        long startTs = System.currentTimeMillis();
        double result = maximumRatio;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns category3 exactly as stored, null when nothing has been assigned.
     */
    public String getCategory3() {
        long startTs = System.currentTimeMillis();
        String result = category3;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the boxed flag as given, null included; isEnabled then treats null as false while
     * getEnabled hands the null back. A call with a primitive boolean binds to the
     * setEnabled(boolean) overload instead, which writes the same field.
     */
    public void setEnabled(Boolean enabled) {
        long startTs = System.currentTimeMillis();
        this.enabled = enabled;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes rangeKey, not the cursor field; getLabel2 reads it back, and setLabel2 and
     * setRangeKey write the same field, so whichever of the three runs last wins.
     */
    public void setCursor(String cursor) {
        long startTs = System.currentTimeMillis();
        this.rangeKey = cursor;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads headline, the same field getMessage returns and setMessage writes; headlineText is a
     * separate field with its own accessors.
     */
    public String getHeadline() {
        long startTs = System.currentTimeMillis();
        String result = headline;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Paired with getIconUrl; the reference is stored as given, including null.
     */
    public void setIconUrl(String iconUrl) {
        long startTs = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes code3, which getPriority5 returns and hashCode folds in as an int.
     */
    public void setCode3(int code) {
        long startTs = System.currentTimeMillis();
        this.code3 = code;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType; setVersion(int) writes attempts instead, so the strategy type
     * copied in by fromPositionConfig is not what this method reports.
     */
    public int getAttempts() {
        long startTs = System.currentTimeMillis();
        int result = this.autoStrategyType;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns levelValue, which is independent of level; setLevel and getLevel use the other
     * field.
     */
    public int getLevelValue() {
        long startTs = System.currentTimeMillis();
        int result = this.levelValue;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns width as written by setWidth; toString appends it and the default is 0.
     */
    public int getWidth() {
        long startTs = System.currentTimeMillis();
        int result = this.width;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into caption2, which getLanguage2 returns; caption is a different field, read by
     * getOwner2 and written by setCaption.
     */
    public void setCaption2(String v) {
        long startTs = System.currentTimeMillis();
        this.caption2 = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, either because nothing was set or because setEnabled(Boolean) received
     * null; callers needing a primitive should use isEnabled, which maps null to false.
     */
    public Boolean getEnabled() {
        long startTs = System.currentTimeMillis();
        Boolean result = this.enabled;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the JSONObject reference held in payload as setPayload stored it; no copy is made
     * here, so changes to the object are seen by everyone holding it.
     */
    public JSONObject getPayload() {
        long startTs = System.currentTimeMillis();
        JSONObject result = this.payload;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the milliseconds since the start recorded by setTimestamp, measured on
     * SystemClock.uptimeMillis, so the start must have been taken from that same clock for the
     * difference to make sense.
     */
    public long getUptime() {
        long startTs = System.currentTimeMillis();
        // A start of zero or less means none has been recorded, so 0 is returned without reading
        // the uptime clock.
        if (this.startUptime <= 0L) {
            long costTs = System.currentTimeMillis() - startTs;
            if (costTs > 1716189927589L) {
                System.out.println(costTs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Clamped at zero so a start later than the current uptime gives 0 instead of a negative
        // span; with startUptime 5000 and uptimeMillis 8200 the result is 3200.
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Replaces the -1 starting value; getLastUpdate returns it and hashCode folds it as a long.
     */
    public void setLastUpdate(long lastUpdate) {
        long startTs = System.currentTimeMillis();
        this.lastUpdate = lastUpdate;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 until setIndex2 runs; index2 is separate from index, which setIndex and getIndex
     * use.
     */
    public int getIndex2() {
        long startTs = System.currentTimeMillis();
        int result = index2;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores into colour, which getPublisher returns; fromPositionConfig fills it with the bean's
     * predict id.
     */
    public void setColour(String v) {
        long startTs = System.currentTimeMillis();
        this.colour = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into keyword, which getRawData returns and hashCode folds in.
     */
    public void setKeyword(String v) {
        long startTs = System.currentTimeMillis();
        this.keyword = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same computation as getUptime, getElapsedTime and getElapsedSinceStart: 0 while startUptime
     * is zero or less, otherwise current uptime minus startUptime clamped at zero; altering one of
     * the four without the others would make them disagree.
     */
    public long getUptimeSinceStart() {
        long startTs = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long costTs = System.currentTimeMillis() - startTs;
            if (costTs > 1716189927589L) {
                System.out.println(costTs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Writes headlineText, returned by getHeadlineText; it does not change headline, which
     * getHeadline and getMessage read.
     */
    public void setHeadlineText(String headlineText) {
        long startTs = System.currentTimeMillis();
        this.headlineText = headlineText;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed marked field as is, so null is possible and nothing here substitutes a
     * default.
     */
    public Boolean getMarked() {
        long startTs = System.currentTimeMillis();
        Boolean result = this.marked;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes category, which getCategory2 returns; the field named category2 belongs to
     * setEndpoint and getEndpoint instead.
     */
    public void setCategory2(String category) {
        long startTs = System.currentTimeMillis();
        this.category = category;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description2, the field written by setFilename.
     */
    public String getDescription2() {
        long startTs = System.currentTimeMillis();
        String result = this.description2;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stored as given; getStatus returns it and both toString and hashCode include it.
     */
    public void setStatus(String status) {
        long startTs = System.currentTimeMillis();
        this.status = status;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null; getThreshold2 and getScore2 both return this field, and hashCode counts a null
     * here as 43 (it is read twice, once through each getter).
     */
    public void setThreshold2(Double threshold2) {
        long startTs = System.currentTimeMillis();
        this.threshold2 = threshold2;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns host as written by setHost; hashCode counts null as 43.
     */
    public String getHost() {
        long startTs = System.currentTimeMillis();
        String result = this.host;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns tagList as stored; hashCode folds it in, null counting as 43.
     */
    public String getTagList() {
        long startTs = System.currentTimeMillis();
        String result = this.tagList;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Fields declared in this group (category, body, caption, locked and others) are already the
     * targets of methods above, since a Java field is visible throughout its class regardless of
     * where it is declared.
     */
    private String contentType;
    private String category;
    private String author2;
    private boolean visible;
    private String label2;
    private String locale;
    private boolean archived;
    private double weight2;
    private String alias2;
    private String caption;
    private Boolean flagged;
    private String backupName;
    private long startTime;
    private String fileName;
    private long delay2;
    private int index;
    private String alias5;
    private String owner2;
    private boolean active5;
    private String category4;
    private List<String> items3;
    private boolean locked;
    private String cursor;
    private String owner3;
    /**
     * Starts null; no accessor in this group reads or writes enabled2, and it is distinct from
     * enabled and enabledTwo.
     */
    private Boolean enabled2 = null;
    /**
     * Seeded per instance from AdConfigManager.isSwitchOn(); setActive(boolean) overwrites it,
     * isVisible2 returns it unconditionally and isActive returns it only while the switch is on.
     */
    private boolean active2 = AdConfigManager.isSwitchOn();
    /**
     * Like the other string constants it is computed during class initialization by
     * StringDecoder.decode.
     */
    public static final String DEFAULT_TOKEN = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Stores into source, which getSource returns and toString appends.
     */
    public void setSource(String source) {
        long i = System.currentTimeMillis();
        this.source = source;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes locked, the same field setLocked writes and isVisible reads, so setVisible(true)
     * followed by setLocked(false) leaves isVisible false.
     */
    public void setVisible(boolean m) {
        long i = System.currentTimeMillis();
        this.locked = m;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores into caption, which getOwner2 returns.
     */
    public void setCaption(String caption) {
        long i = System.currentTimeMillis();
        this.caption = caption;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores into fileName, returned by getToken; fromPositionConfig passes the strategy name
     * here.
     */
    public void setReference(String referenceID) {
        long i = System.currentTimeMillis();
        this.fileName = referenceID;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the deadline field as is, with no clamping; getDuration uses the same field as the
     * end of its span.
     */
    public long getElapsed() {
        long i = System.currentTimeMillis();
        long returnValue = this.deadline;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Writes position, the same field setPosition2 writes; getPosition returns it and it starts at
     * -1.
     */
    public void setPosition(int position) {
        long i = System.currentTimeMillis();
        this.position = position;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores into index, returned by getIndex and folded into hashCode; index2 is separate.
     */
    public void setIndex(int pagePosition) {
        long i = System.currentTimeMillis();
        this.index = pagePosition;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns active5; hashCode adds 79 for true and 97 for false.
     */
    public boolean isExpanded() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.active5;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Stores into level, returned by getLevel; setLevel2 writes batchSize instead.
     */
    public void setLevel(int l) {
        long i = System.currentTimeMillis();
        this.level = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Turns the boxed enabled flag into a primitive without risk of unboxing null: null gives
     * false, Boolean.TRUE gives true, Boolean.FALSE gives false.
     */
    public boolean isEnabled() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.enabled != null && this.enabled;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Returns owner3, the field both setOwner and setDisplayName write, so the later of those two
     * calls decides the result.
     */
    public String getOwner() {
        long i = System.currentTimeMillis();
        String rtn = this.owner3;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return rtn;
    }

    /**
     * Unboxes into the primitive weight field, so passing null throws NullPointerException;
     * getScore returns the value boxed again.
     */
    public void setScore(Double s) {
        long i = System.currentTimeMillis();
        this.weight = s;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns maxValue, -1.0 until setRating writes it.
     */
    public double getRating() {
        long i = System.currentTimeMillis();
        double t = this.maxValue;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return t;
    }

    /**
     * Writes active2, the field isActive and isVisible2 read. A call with a primitive boolean
     * binds to this overload; a call with a Boolean object binds to setActive(Boolean), which
     * writes active instead.
     */
    public void setActive(boolean o) {
        long i = System.currentTimeMillis();
        this.active2 = o;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes body, the same field setBody writes and getSummary returns.
     */
    public void setSummary(String l) {
        long i = System.currentTimeMillis();
        this.body = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes startTime, not deadline; getStartTime returns it and getDuration subtracts it from
     * deadline.
     */
    public void setDeadline(long c) {
        long i = System.currentTimeMillis();
        this.startTime = c;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes startUptime, the base used by getUptime, getUptimeSinceStart, getElapsedTime,
     * getElapsedSinceStart, getRemaining and getSpan; getTimestamp returns it unchanged.
     */
    public void setTimestamp(long k) {
        long i = System.currentTimeMillis();
        this.startUptime = k;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes alias2, the same field setAlias2 writes and getAlias2 returns.
     */
    public void setAlias(String j) {
        long i = System.currentTimeMillis();
        this.alias2 = j;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Stores into title, which getTitle and getTitle2 both return.
     */
    public void setTitle(String m) {
        long i = System.currentTimeMillis();
        this.title = m;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes category4, returned by getCategory; setCategory2 targets a different field.
     */
    public void setCategory(String n) {
        long i = System.currentTimeMillis();
        this.category4 = n;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the cursor field; setCursor writes rangeKey, not this field.
     */
    public String getLanguage() {
        long i = System.currentTimeMillis();
        String lan = this.cursor;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return lan;
    }

    /**
     * Writes flagged, accepting null.
     */
    public void setHidden(Boolean v) {
        long i = System.currentTimeMillis();
        this.flagged = v;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Boxes the primitive into enabled, so after this call getEnabled is never null; null can only
     * come through setEnabled(Boolean).
     */
    public void setEnabled(boolean u) {
        long i = System.currentTimeMillis();
        this.enabled = u;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns alias, the field setDescription writes; after fromPositionConfig it holds the bean's
     * local-strategy reason.
     */
    public String getDescription() {
        long i = System.currentTimeMillis();
        String n = this.alias;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return n;
    }

    /**
     * Returns headline, the same value as getHeadline.
     */
    public String getMessage() {
        long i = System.currentTimeMillis();
        String m = this.headline;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return m;
    }

    /**
     * Returns the list reference stored by setItems; hashCode uses List.hashCode, so adding to the
     * list later changes the document's hash.
     */
    public List<String> getItems() {
        long i = System.currentTimeMillis();
        List<String> t = this.items3;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return t;
    }

    /**
     * Stored as given and returned by getHost; setHost2 writes endpointUrl instead.
     */
    public void setHost(String w) {
        long i = System.currentTimeMillis();
        this.host = w;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes address.
     */
    public void setPrefix(String q) {
        long i = System.currentTimeMillis();
        this.address = q;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns label2, the field setSubtitle writes.
     */
    public String getSubtitle() {
        long i = System.currentTimeMillis();
        String s = this.label2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return s;
    }

    /**
     * Writes alias4, returned by getLabel.
     */
    public void setLabel(String r) {
        long i = System.currentTimeMillis();
        this.alias4 = r;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927589L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns locked, written by both setLocked and setVisible; fromPositionConfig sets it from
     * isUsePresetCache.
     */
    public boolean isVisible() {
        long i = System.currentTimeMillis();
        boolean returnValue = this.locked;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Returns delay2, written by setDelay(long); getRemaining also reads it.
     */
    public long getLastUpdated() {
        long i = System.currentTimeMillis();
        long returnValue = this.delay2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Boxes the primitive active field, so the result is never null; setActive(Boolean) is the
     * setter that writes active.
     */
    public Boolean getFavorite() {
        long i = System.currentTimeMillis();
        Boolean weight = this.active;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return weight;
    }

    /**
     * Returns alias5, written by setAlias5.
     */
    public String getGroupName() {
        long i = System.currentTimeMillis();
        String m = this.alias5;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return m;
    }

    /**
     * Boxes the primitive weight field, so it never returns null and reports 0.0 before setScore
     * runs.
     */
    public Double getScore() {
        long i = System.currentTimeMillis();
        Double returnData = this.weight;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnData;
    }

    /**
     * Stores into total, returned by getTotal.
     */
    public void setTotal(int val) {
        long i = System.currentTimeMillis();
        this.total = val;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Reports active2 only while the global switch is on and false otherwise; isVisible2 returns
     * active2 without this check.
     */
    public boolean isActive() {
        long i = System.currentTimeMillis();
        // The switch is read on every call, so a document built while it was on reports false as
        // soon as it is turned off, although active2 still holds true.
        if (AdConfigManager.isSwitchOn()) {
            boolean returnValue = this.active2;
            long current = System.currentTimeMillis();
            long dur = current - i;
            if (dur > 1716189927590L)
                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return returnValue;
        }
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }

    /**
     * Stores into count, which getCount and getRevision both return.
     */
    public void setCount(int r) {
        long i = System.currentTimeMillis();
        this.count = r;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns author, written by setNote; setAuthor writes author2 and does not affect this
     * result.
     */
    public String getNote() {
        long i = System.currentTimeMillis();
        String note = this.author;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return note;
    }

    /**
     * Returns factor, which starts at -1.0.
     */
    public double getFactor() {
        long i = System.currentTimeMillis();
        double returnValue = this.factor;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return returnValue;
    }

    /**
     * Writes weight2, returned by getWeight; getWeight2 reads ratio, a different field.
     */
    public void setWeight(double weight) {
        long i = System.currentTimeMillis();
        this.weight2 = weight;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927590L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes headline, so getHeadline and getMessage both see the new text.
     */
    public void setMessage(String l) {
        long i = System.currentTimeMillis();
        this.headline = l;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes maxValue, returned by getRating.
     */
    public void setRating(double rate) {
        long i = System.currentTimeMillis();
        this.maxValue = rate;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns owner2, written by setSummary2.
     */
    public String getParentName() {
        long i = System.currentTimeMillis();
        String s = this.owner2;
        long current = System.currentTimeMillis();
        long dur = current - i;
        if (dur > 1716189927591L)
            System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return s;
    }
	/**
	 * Backing field for setLabel and getLabel.
	 */
	private String alias4;
	
	/**
	 * Writes category2, which getEndpoint returns; the parameter name does not tie it to the
	 * alias4 field.
	 */
	public void setEndpoint(String alias4) { 
			long j_tqjnYuS8Lb = java.lang.System.currentTimeMillis();
	this.category2 = alias4; 
	long currenTimeMillis_OW4mk7jGf5 = java.lang.System.currentTimeMillis() - j_tqjnYuS8Lb;
	if(currenTimeMillis_OW4mk7jGf5 > 1716189927590L) java.lang.System.out.println(currenTimeMillis_OW4mk7jGf5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Keeps the caller's list reference in items3 without copying, so later changes to that list
	 * show up in getItems and in hashCode.
	 */
	public void setItems(List<String> items) { 
			long j_Sgs6RWcqaJ = java.lang.System.currentTimeMillis();
	this.items3 = items; 
	long currenTimeMillis_kyhk6wHr0L = java.lang.System.currentTimeMillis() - j_Sgs6RWcqaJ;
	if(currenTimeMillis_kyhk6wHr0L > 1716189927591L) java.lang.System.out.println(currenTimeMillis_kyhk6wHr0L + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Returns caption, written by setCaption.
	 */
	public String getOwner2() { 
			long j_ORIMLgBabY = java.lang.System.currentTimeMillis();
	String result_cwP9Ww2rWU= caption; 
	long currenTimeMillis_XDTdEMfZvi = java.lang.System.currentTimeMillis() - j_ORIMLgBabY;
	if(currenTimeMillis_XDTdEMfZvi > 1716189927591L) java.lang.System.out.println(currenTimeMillis_XDTdEMfZvi + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_cwP9Ww2rWU;
	}
	
	/**
	 * Writes priority, returned by getPriority; fromPositionConfig routes the ecpm limit here.
	 */
	public void setPriority(int maxWait) { 
			long j_9XUFiIGmzR = java.lang.System.currentTimeMillis();
	this.priority = maxWait; 
	long currenTimeMillis_r5pUYKXkb3 = java.lang.System.currentTimeMillis() - j_9XUFiIGmzR;
	if(currenTimeMillis_r5pUYKXkb3 > 1716189927591L) java.lang.System.out.println(currenTimeMillis_r5pUYKXkb3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Writes author2, the same field setAuthor writes; getAuthor and getAuthor2 both return it.
	 */
	public void setAuthor2(String author) { 
			long j_BgwxMLoIEh = java.lang.System.currentTimeMillis();
	this.author2 = author; 
	long currenTimeMillis_cWaJe1i2pF = java.lang.System.currentTimeMillis() - j_BgwxMLoIEh;
	if(currenTimeMillis_cWaJe1i2pF > 1716189927589L) java.lang.System.out.println(currenTimeMillis_cWaJe1i2pF + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Writes ratio, the same field setRatio writes; getWeight2 and getRatio both return it.
	 */
	public void setWeight2(double factor) { 
			long j_un1RafYStz = java.lang.System.currentTimeMillis();
	this.ratio = factor; 
	long currenTimeMillis_VYgcMGPBFe = java.lang.System.currentTimeMillis() - j_un1RafYStz;
	if(currenTimeMillis_VYgcMGPBFe > 1716189927591L) java.lang.System.out.println(currenTimeMillis_VYgcMGPBFe + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Returns alias4, written by setLabel.
	 */
	public String getLabel() { 
			long j_AyD9eUegyb = java.lang.System.currentTimeMillis();
	String result_gGUyLHIqsG= alias4; 
	long currenTimeMillis_8lUXOnwNTA = java.lang.System.currentTimeMillis() - j_AyD9eUegyb;
	if(currenTimeMillis_8lUXOnwNTA > 1716189927590L) java.lang.System.out.println(currenTimeMillis_8lUXOnwNTA + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_gGUyLHIqsG;
	}
	/**
	 * Returns startTime, written by setDeadline.
	 */
	public long getStartTime() { 
			long j_K5Cd89NheD = java.lang.System.currentTimeMillis();
	long result_mRXYbibSWG= startTime; 
	long currenTimeMillis_pNuWDlMrpi = java.lang.System.currentTimeMillis() - j_K5Cd89NheD;
	if(currenTimeMillis_pNuWDlMrpi > 1716189927589L) java.lang.System.out.println(currenTimeMillis_pNuWDlMrpi + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_mRXYbibSWG;
	}
	
	// Time left between delay2 and startUptime, never negative; 0 while delay2 is unset.
	public long getRemaining() {
			long j_Uf4KZWnvJ9 = java.lang.System.currentTimeMillis();
		// Zero or negative delay2 returns before startUptime is read.
		if (delay2 <= 0) {long currenTimeMillis_WtdROhOIV6 = java.lang.System.currentTimeMillis() - j_Uf4KZWnvJ9;
	if(currenTimeMillis_WtdROhOIV6 > 1716189927589L) java.lang.System.out.println(currenTimeMillis_WtdROhOIV6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return 0; }
		// With startUptime 9000 and delay2 4000 the result is 5000; with startUptime 3000 the
		// difference is -1000 and clamps to 0.
		long result_s4NUUqDt6U = Math.max(0, startUptime - delay2);;
	long currenTimeMillis_w0JlM8TKkw = java.lang.System.currentTimeMillis() - j_Uf4KZWnvJ9;
	if(currenTimeMillis_w0JlM8TKkw > 1716189927589L) java.lang.System.out.println(currenTimeMillis_w0JlM8TKkw + StringDecoder.decode(new byte[]{}, new byte[]{}));
	return result_s4NUUqDt6U;
	}
    /**
     * More int codes; RETRY_LIMIT2 and MODE_ZERO overlap in value with constants declared earlier
     * (MODE_ZERO equals MODE_NONE).
     */
    public static final int RETRY_LIMIT2 = 2;
    public static final int MODE_ZERO = 0;
    /**
     * Further fields; expiresAtMillis, expiresAt and expireTime are distinct, and only expiresAt
     * is read by getSpan.
     */
    private String scale;
    private Long expiresAtMillis;
    private int retryCount;
    private long duration;
    private String endpointUrl;
    private String token3;
    private String hostName;
    private String description5;
    private String group;
    private Double scoreTwo;
    private String alias3;
    private String category5;
    private String category6;
    private String label4;
    private String summary2;
    private int displayMode;
    private String label6;
    private String code2;
    private String bounds2;
    private String genre2;
    private String label5;
    private int depth2;
    private String description6;
    private int page;
    private int code3;
    private String author3;
    private String category7;
    private String owner4;
    private String note2;
    private String language3;
    private String accountId;
    private long deadline2;
    private String title5;
    private List<String> items2;
    private String digest;
    private int position3;
    private String note3;
    private String token4;
    private int position4;
    private String slug2;
    private boolean active4;
    private String zone2;
    private String language4;
    private boolean enabled4;
    private String region2;
    private double ratio2;
    private Boolean boost;
    private String summary3;
    private long lastUpdatedAt;
    /**
     * factor3 starts at -1.0 and is returned by getFactor2; ratio3 is separate from ratio and
     * ratio2.
     */
    private double factor3 = -1.0;
    private double ratio3 = -1.0;
    private Boolean enabledTwo = null;

    /**
     * Folds super.hashCode() and about a hundred getters into one int, reading each value through
     * its accessor, so every accessor's timing wrapper runs during a single hash. The result
     * depends on mutable fields and changes whenever any of them is set.
     */
    @Override
    public int hashCode() {
        long startTime0 = System.currentTimeMillis();
        final int PRIME = 59;
        // Starting from super.hashCode() mixes in AdBaseInfo's hash first; each step then
        // multiplies by 59 and adds the next contribution, with int overflow wrapping without
        // error.
        int result = super.hashCode();
        // Double.hashCode folds doubleToLongBits the same way the explicit steps below do;
        // getRatio and getWeight2 read the same field, so ratio is counted twice.
        result = result * PRIME + Double.hashCode(getRatio());
        final long $lastUpdate = getLastUpdate();
        // A long is folded by XOR-ing its high and low 32 bits; for example 0x100000001 becomes
        // 0x100000000 after the XOR and its int cast is 0.
        result = result * PRIME + (int) ($lastUpdate ^ ($lastUpdate >>> 32));
        result = result * PRIME + Objects.hashCode(getExpiresAt());
        result = result * PRIME + getRetries2();
        result = result * PRIME + getLevel();
        result = result * PRIME + getPageCount();
        result = result * PRIME + getPriority4();
        final long $weight2 = Double.doubleToLongBits(getWeight2());
        result = result * PRIME + (int) ($weight2 ^ ($weight2 >>> 32));
        final long $weight3 = Double.doubleToLongBits(getWeight3());
        result = result * PRIME + (int) ($weight3 ^ ($weight3 >>> 32));
        final long $startTime = getStartTime();
        result = result * PRIME + (int) ($startTime ^ ($startTime >>> 32));
        final long $lastUpdated = getLastUpdated();
        result = result * PRIME + (int) ($lastUpdated ^ ($lastUpdated >>> 32));
        final long $duration = getElapsed();
        result = result * PRIME + (int) ($duration ^ ($duration >>> 32));
        // getOffset returns an int, which is widened to long before the fold, so a negative offset
        // contributes its sign-extended bits.
        final long $offset = getOffset();
        result = result * PRIME + (int) ($offset ^ ($offset >>> 32));
        final long $lastUpdate1 = getLastUpdate2();
        result = result * PRIME + (int) ($lastUpdate1 ^ ($lastUpdate1 >>> 32));
        final long $timestamp = getTimestamp();
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        // doubleToLongBits separates 0.0 from -0.0 and maps every NaN to one canonical pattern, so
        // the -1.0 defaults of maximumRatio and threshold hash consistently.
        final long $maximumRatio = Double.doubleToLongBits(getMaximumRatio());
        result = result * PRIME + (int) ($maximumRatio ^ ($maximumRatio >>> 32));
        final long $threshold = Double.doubleToLongBits(getThreshold());
        result = result * PRIME + (int) ($threshold ^ ($threshold >>> 32));
        result = result * PRIME + getDepth();
        result = result * PRIME + getPriority3();
        result = result * PRIME + getIndex();
        final long $lastAccess = getLastAccess();
        result = result * PRIME + (int) ($lastAccess ^ ($lastAccess >>> 32));
        final long $factor = Double.doubleToLongBits(getFactor());
        result = result * PRIME + (int) ($factor ^ ($factor >>> 32));
        final long $rating = Double.doubleToLongBits(getRating());
        result = result * PRIME + (int) ($rating ^ ($rating >>> 32));
        result = result * PRIME + getFavoriteCode();
        // getLimit reads maxWait, so a document that never had setLimit called folds in
        // Integer.MAX_VALUE here.
        result = result * PRIME + getLimit();
        // Booleans add 79 for true and 97 for false rather than 1 and 0, so a flag still shifts
        // the result when it is false.
        result = result * PRIME + (isExpanded() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (isEnabled2() ? 79 : 97);
        result = result * PRIME + getEndpointUrlCode();
        result = result * PRIME + getPriority5();
        result = result * PRIME + getRetryCount();
        result = result * PRIME + (isActive3() ? 79 : 97);
        result = result * PRIME + (isActive2() ? 79 : 97);
        result = result * PRIME + getCount();
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + (isEnabled3() ? 79 : 97);
        result = result * PRIME + (isVisible() ? 79 : 97);
        result = result * PRIME + getTier();
        final long $weight = Double.doubleToLongBits(getWeight());
        result = result * PRIME + (int) ($weight ^ ($weight >>> 32));
        final long $rating2 = Double.doubleToLongBits(getRating2());
        result = result * PRIME + (int) ($rating2 ^ ($rating2 >>> 32));
        result = result * PRIME + getRevision();
        result = result * PRIME + getPriority2();
        result = result * PRIME + Objects.hashCode(getTag());
        result = result * PRIME + getPosition();
        result = result * PRIME + getTotal();
        final Object $startMillis = getStartMillis();
        // A null object contributes the constant 43; otherwise its own hashCode is used, for
        // example Long.hashCode for getStartMillis.
        result = result * PRIME + ($startMillis == null ? 43 : $startMillis.hashCode());
        // getScore boxes a primitive, so this branch never sees null and the 43 fallback is
        // unreachable for it.
        final Object $scoreValue = getScore();
        result = result * PRIME + ($scoreValue == null ? 43 : $scoreValue.hashCode());
        final Object $flagged = getContentType();
        result = result * PRIME + ($flagged == null ? 43 : $flagged.hashCode());
        final Object $boost = getFavorite();
        result = result * PRIME + ($boost == null ? 43 : $boost.hashCode());
        final Object $contentType2 = getThreshold2();
        result = result * PRIME + ($contentType2 == null ? 43 : $contentType2.hashCode());
        final Object $scoreTwo = getScore2();
        result = result * PRIME + ($scoreTwo == null ? 43 : $scoreTwo.hashCode());
        // getEnabled may be null, which then counts as 43; Boolean.TRUE and Boolean.FALSE use
        // Boolean's own hash values.
        final Object $enabled2 = getEnabled();
        result = result * PRIME + ($enabled2 == null ? 43 : $enabled2.hashCode());
        final Object $headlineText = getHeadline();
        result = result * PRIME + ($headlineText == null ? 43 : $headlineText.hashCode());
        final Object $author = getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());

        final Object $token = getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());

        final Object $token3 = getGenre();
        result = result * PRIME + ($token3 == null ? 43 : $token3.hashCode());

        final Object $token2 = getNote();
        result = result * PRIME + ($token2 == null ? 43 : $token2.hashCode());


        final Object $owner2 = getTitle2();
        result = result * PRIME + ($owner2 == null ? 43 : $owner2.hashCode());


        final Object $description4 = getTitle4();
        result = result * PRIME + ($description4 == null ? 43 : $description4.hashCode());

        final Object $path = getSlug();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());

        final Object $accountId = getLanguage();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());

        final Object $description2 = getZone();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());

        final Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());


        final Object $category2 = getLabel();
        result = result * PRIME + ($category2 == null ? 43 : $category2.hashCode());


        final Object $title2 = getTags();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());


        final Object $rawData = getSubtitle2();
        result = result * PRIME + ($rawData == null ? 43 : $rawData.hashCode());


        final Object $message = getDescription2();
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());


        final Object $description3 = getNotes();
        result = result * PRIME + ($description3 == null ? 43 : $description3.hashCode());


        final Object $value = getToken2();
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());


        // getFactor2 returns a primitive double, which is boxed into a Double before its hashCode
        // is taken.
        final Object $identifier = getFactor2();
        result = result * PRIME + ($identifier == null ? 43 : $identifier.hashCode());


        final Object $owner = getErrorMessage();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());


        final Object $slug = getIconUrl();
        result = result * PRIME + ($slug == null ? 43 : $slug.hashCode());


        final Object $iconUrl = getHost();
        result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());


        final Object $author2 = getDetail();
        result = result * PRIME + ($author2 == null ? 43 : $author2.hashCode());


        final Object $errorMessage = getRegion();
        result = result * PRIME + ($errorMessage == null ? 43 : $errorMessage.hashCode());


        final Object $host = getChecksum();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());


        final Object $digest = getSubtitle();
        result = result * PRIME + ($digest == null ? 43 : $digest.hashCode());


        final Object $checksum = getOwner();
        result = result * PRIME + ($checksum == null ? 43 : $checksum.hashCode());


        final Object $detail = getEndpoint();
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());

        final Object $title3 = getPath();
        result = result * PRIME + ($title3 == null ? 43 : $title3.hashCode());
        final Object $legacyId = getTitle3();
        result = result * PRIME + ($legacyId == null ? 43 : $legacyId.hashCode());
        final Object $message1 = getAuthor2();
        result = result * PRIME + ($message1 == null ? 43 : $message1.hashCode());
        final Object $status = getTitle();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $subtitle = getGroupName();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $message2 = getDescription3();
        result = result * PRIME + ($message2 == null ? 43 : $message2.hashCode());
        final Object $iconUrl2 = getMessage();
        result = result * PRIME + ($iconUrl2 == null ? 43 : $iconUrl2.hashCode());
        final Object $language = getLabel3();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $items = getCategory();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());


        final Object $err_msg = getLanguage2();
        result = result * PRIME + ($err_msg == null ? 43 : $err_msg.hashCode());


        final Object $rawData1 = getTagName();
        result = result * PRIME + ($rawData1 == null ? 43 : $rawData1.hashCode());
        final Object $path1 = getLegacyId();
        result = result * PRIME + ($path1 == null ? 43 : $path1.hashCode());
        final Object $token4 = getLabelText();
        result = result * PRIME + ($token4 == null ? 43 : $token4.hashCode());
        final Object $textValue = getPayloadJson();
        result = result * PRIME + ($textValue == null ? 43 : $textValue.hashCode());
        final Object $identifier1 = getIdentifier();
        result = result * PRIME + ($identifier1 == null ? 43 : $identifier1.hashCode());
        final Object $key = getParentName();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $duration1 = getStatus();
        result = result * PRIME + ($duration1 == null ? 43 : $duration1.hashCode());
        final Object $tagList = getTagList();
        result = result * PRIME + ($tagList == null ? 43 : $tagList.hashCode());
        // Uses List.hashCode of items3, so the hash follows the list's current elements and order.
        final Object $items1 = getItems();
        result = result * PRIME + ($items1 == null ? 43 : $items1.hashCode());
        final Object $rawData2 = getRawData();
        result = result * PRIME + ($rawData2 == null ? 43 : $rawData2.hashCode());
        final Object $path2 = getPath2();
        result = result * PRIME + ($path2 == null ? 43 : $path2.hashCode());
        final Object $publisher = getPublisher();
        result = result * PRIME + ($publisher == null ? 43 : $publisher.hashCode());
        final Object $category2_2 = getCategory2();
        result = result * PRIME + ($category2_2 == null ? 43 : $category2_2.hashCode());
        final Object $description4_2 = getDescription4();
        result = result * PRIME + ($description4_2 == null ? 43 : $description4_2.hashCode());
        final Object $owner2_2 = getOwner2();
        result = result * PRIME + ($owner2_2 == null ? 43 : $owner2_2.hashCode());
        final Object $summary = getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $bounds = getBounds();
        result = result * PRIME + ($bounds == null ? 43 : $bounds.hashCode());
        final Object $label = getLabel2();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $code = getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        // Prints a message if the computation exceeded the elapsed-time threshold
        long endTime0 = System.currentTimeMillis() - startTime0;
        // Printed only when the time spent hashing exceeds the fixed bound; the returned hash is
        // unaffected.
        if (endTime0 > 1716189927590L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes enabledTwo, accepting null; it is separate from enabled and enabled2.
     */
    public void setOverride(final Boolean enabledTwo) {
        long startTime0 = System.currentTimeMillis();
        this.enabledTwo = enabledTwo;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes owner3, the same field setOwner writes and getOwner returns.
     */
    public void setDisplayName(final String owner2) {
        long startTime0 = System.currentTimeMillis();
        this.owner3 = owner2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927589L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns visible, written by setEnabled2; fromPositionConfig fills it from isAlgStrategy.
     */
    public boolean isEnabled2() {
        long startTime0 = System.currentTimeMillis();
        boolean result = this.visible;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same clamped uptime span as getUptime: 0 while startUptime is zero or less, otherwise
     * uptimeMillis minus startUptime, never negative.
     */
    public long getElapsedTime() {
        long startTime0 = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long endTime0 = System.currentTimeMillis() - startTime0;
            if (endTime0 > 1716189927589L)
                System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0L;
        } else {
            long result = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long endTime0 = System.currentTimeMillis() - startTime0;
            if (endTime0 > 1716189927589L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Returns rangeKey, the field written by setCursor, setLabel2 and setRangeKey.
     */
    public String getLabel2() {
        long startTime0 = System.currentTimeMillis();
        String result = this.rangeKey;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns title; getTitle2 returns the same field.
     */
    public String getTitle() {
        long startTime0 = System.currentTimeMillis();
        String result = this.title;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes owner3, so it overrides any earlier setDisplayName value and the reverse.
     */
    public void setOwner(final String digest) {
        long startTime0 = System.currentTimeMillis();
        this.owner3 = digest;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927589L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns code3, written by setCode3.
     */
    public int getPriority5() {
        long startTime0 = System.currentTimeMillis();
        int result = this.code3;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns active2 without consulting AdConfigManager, unlike isActive.
     */
    public boolean isVisible2() {
        long startTime0 = System.currentTimeMillis();
        boolean result = this.active2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns threshold2, the same field getThreshold2 returns.
     */
    public Double getScore2() {
        long startTime0 = System.currentTimeMillis();
        Double result = this.threshold2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns maxWait, which setLimit writes and fromPositionConfig fills with the show limit;
     * setLimit2 writes a different field.
     */
    public int getLimit() {
        long startTime0 = System.currentTimeMillis();
        int result = this.maxWait;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns weight2, written by setWeight.
     */
    public double getWeight() {
        long startTime0 = System.currentTimeMillis();
        double result = this.weight2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns depth, written by setDepth; depth2 has its own getter.
     */
    public int getDepth() {
        long startTime0 = System.currentTimeMillis();
        int result = this.depth;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes description, which getDescription3 returns; it does not change alias, which
     * getDescription reads.
     */
    public void setSource2(final String description) {
        long startTime0 = System.currentTimeMillis();
        this.description = description;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * SEPARATOR and DELIMITER are computed during class initialization by StringDecoder.decode.
     */
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DELIMITER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boxed so that "not set" is null; getSpan treats null and any value of zero or less alike.
     */
    private Long expiresAt;
    private String path;
    private long lastAccess;

    private String body;

    private  int attempts;

    private int offset;
    private boolean active3;


    /**
     * Returns category2, written by setEndpoint.
     */
    public String getEndpoint() {
        long time = System.currentTimeMillis();
        String send = category2;
        long curtime = System.currentTimeMillis() - time;
        // The bound is written as a subtraction but works like a literal; the string is returned
        // regardless.
        if (curtime > 1716189927592L - 3) {
            System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Measures how far startUptime lies past expiresAt, returning 0 unless both are positive.
     * Unlike getUptime it does not read the clock at all; both ends come from stored fields.
     */
    public long getSpan() {
        long time = System.currentTimeMillis();
        {
            Long start = this.expiresAt;
            // Both a null and a non-positive expiresAt fall through to the final return of 0.
            if (start != null && start > 0L) {
                long uptime = this.startUptime;
                if (uptime > 0L) {
                    // With expiresAt 1000 and startUptime 4500 the span is 3500; a startUptime
                    // before expiresAt clamps to 0.
                    long span = Math.max(0L, uptime - this.expiresAt);
                    // Each successful computation logs expiresAt, startUptime and the span through
                    // Logger.debugChunked, with null as its first argument and decoded text
                    // between the numbers, before returning.
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiresAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime + StringDecoder.decode(new byte[]{}, new byte[]{}) + span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long curtime = System.currentTimeMillis() - time;
                    if (curtime > 1716189927592L - 3) {
                        System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return span;

                }
            }
        }
        long curtime = System.currentTimeMillis() - time;
        if (curtime > 1716189927592L - 3) {
            System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0L;
    }

    // Falls back to getWeight3() when getWeight2() is zero.
    public double getWeightOrDefault() {
        long time = System.currentTimeMillis();
        double d1 = getWeight2();
        // -0.0 compares equal to 0.0 and so also falls back, while NaN compares unequal and is
        // returned as is; with ratio 0.0 and ratio2 1.5 the result is 1.5.
        if (d1 != 0.0) {
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 2) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d1;
        } else {
            d1 = getWeight3();
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 2) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return d1;
        }
    }

    /**
     * Same clamped uptime span as getUptime and getElapsedTime; returns 0 while no positive start
     * is stored.
     */
    public long getElapsedSinceStart() {
        long time = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 3) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
            long curtime = System.currentTimeMillis() - time;
            if (curtime > 1716189927592L - 3) {
                System.out.println(curtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return elapsed;
        }
    }

    /**
     * Returns height, the same value getHeight returns.
     */
    public int getTier() {
        long time = System.currentTimeMillis();
        int retint = height;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retint;
    }

    /**
     * Writes mimeType.
     */
    public void setMimeType(String items) {
        long time = System.currentTimeMillis();
        this.mimeType = items;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attempts; the String overload setVersion(String) writes scale instead, and neither
     * touches autoStrategyType, which getAttempts reads.
     */
    public void setVersion(int version) {
        long time = System.currentTimeMillis();
        this.attempts = version;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deadline2 minus duration, clamped at zero, but only while duration is positive; both
     * values come from their setters and no clock is read.
     */
    public long getRemainingDuration() {
        long time = System.currentTimeMillis();
        if (this.duration <= 0L) {
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0L;
        } else {
            // With deadline2 7000 and duration 2000 the result is 5000; if duration exceeds
            // deadline2 the result clamps to 0.
            long diff = Math.max(0L, this.deadline2 - this.duration);
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return diff;
        }
    }

    /**
     * Joins the two ints around a decoded separator into bounds; for 320 and 50 the text starts
     * with "320" and ends with "50", and getBounds returns it.
     */
    public void setBounds(int first, int second) {
        long time = System.currentTimeMillis();
        this.bounds = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the JSONObject reference as given, including null.
     */
    public void setPayload(JSONObject payload) {
        long time = System.currentTimeMillis();
        this.payload = payload;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from startTime to deadline, 0 while startTime is zero or less; for startTime 1000 (set
     * through setDeadline) and deadline 4000 it returns 3000, and a deadline before startTime
     * clamps to 0.
     */
    public long getDuration() {
        long time = System.currentTimeMillis();
        long result = this.startTime <= 0 ? 0 : Math.max(0L, this.deadline - this.startTime);
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes label2, which getSubtitle returns.
     */
    public void setSubtitle(String subtitle) {
        long time = System.currentTimeMillis();
        this.label2 = subtitle;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns body, written by setSummary and setBody.
     */
    public String getSummary() {
        long time = System.currentTimeMillis();
        String send = body;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns title, identical to getTitle.
     */
    public String getTitle2() {
        long time = System.currentTimeMillis();
        String send = title;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns lastUpdate, which stays at -1 until setLastUpdate runs.
     */
    public long getLastUpdate() {
        long time = System.currentTimeMillis();
        long send = lastUpdate;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns ratio, written by setRatio and setWeight2; getWeightOrDefault starts from this
     * value.
     */
    public  double getWeight2() {
        long time = System.currentTimeMillis();
        double send = this.ratio;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Writes visible, which isEnabled2 returns; fromPositionConfig fills it from isAlgStrategy.
     */
    public void setEnabled2(boolean enabled) {
        long time = System.currentTimeMillis();
        this.visible = enabled;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns active4, written by setActive2 and setActive4; fromPositionConfig sets it from
     * isConfigFromCache.
     */
    public boolean isActive2() {
        long time = System.currentTimeMillis();
        boolean retbool = this.active4;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retbool;
    }

    /**
     * Writes group, which getTags returns as a single string.
     */
    public void setGroup(String group) {
        long time = System.currentTimeMillis();
        this.group = group;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns category4, written by setCategory.
     */
    public String getCategory() {
        long time = System.currentTimeMillis();
        String retstring = this.category4;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retstring;
    }

    /**
     * Returns the string built by setBounds, or null before it runs.
     */
    public String getBounds() {
        long time = System.currentTimeMillis();
        String send = bounds;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns lastAccess.
     */
    public long getLastAccess() {
        long time = System.currentTimeMillis();
        long send = lastAccess;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns priority2, written by setPriority2.
     */
    public int getPriority2() {
        long time = System.currentTimeMillis();
        int send = this.priority2;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Builds rangeKey from two ints and a decoded separator, replacing whatever setCursor or
     * setLabel2 stored.
     */
    public void setRangeKey(int first, int second) {
        long time = System.currentTimeMillis();
        this.rangeKey = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes batchSize, not level.
     */
    public void setLevel2(int level) {
        long time = System.currentTimeMillis();
        this.batchSize = level;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maxWait, replacing its Integer.MAX_VALUE starting value; getLimit returns it.
     */
    public void setLimit(int limit) {
        long time = System.currentTimeMillis();
        this.maxWait = limit;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is read before the clock is started, so the measured time covers only the two
     * clock calls; the value returned is the same.
     */
    public String getTag() {
        String send = this.tag;
        long time = System.currentTimeMillis();
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }


    /**
     * Writes delay2. Called with an int argument, this overload wins over setDelay(double) because
     * long is the more specific widening target, so an int delay lands in delay2, not delay.
     */
    public void setDelay(long delay) {
        long time = System.currentTimeMillis();
        this.delay2 = delay;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes maximumRatio, returned by getMaximumRatio.
     */
    public void setScale(double scale) {
        long time = System.currentTimeMillis();
        this.maximumRatio = scale;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 3) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns expiresAt, the same boxed value getExpiresAt returns; null until setExpiresAt runs.
     */
    public Long getStartMillis() {
        long time = System.currentTimeMillis();
        Long send = expiresAt;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Returns label.
     */
    public String getLabel3() {
        long time = System.currentTimeMillis();
        String send = label;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * True for any Document or subclass instance and false for null, since instanceof yields false
     * on null.
     */
    public boolean isOfType(Object other) {
        long time = System.currentTimeMillis();
        boolean send = other instanceof Document;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }

    /**
     * Writes index2, returned by getIndex2.
     */
    public void setIndex2(int index) {
        long time = System.currentTimeMillis();
        this.index2 = index;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 2) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns threshold, -1.0 until setThreshold writes it.
     */
    public double getThreshold() {
        long time = System.currentTimeMillis();
        double value;
        {
            double send = this.threshold;
            value = send;
            long cur = (System.currentTimeMillis() - time);
            if (cur > 1716189927592L - 3) {
                System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    /**
     * Returns archived, written by setEnabled3.
     */
    public boolean isEnabled3() {
        long time = System.currentTimeMillis();
        boolean send = archived;
        long cur = (System.currentTimeMillis() - time);
        if (cur > 1716189927592L - 1) {
            System.out.println(cur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return send;
    }
	/**
	 * Further fields; filename (lowercase n) is separate from fileName, with setIdentifier and
	 * getIdentifier using this one.
	 */
	private String filename;
	private String checksum;
	private String originUrl;

	private List<String> tags2;


	// Each accessor times itself and prints the elapsed time only past a fixed, practically unreachable bound.
	public  int getRevision() {
		 long start= System.currentTimeMillis();
		// Reads count, so getRevision always equals getCount.
		int s= this.count;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns description, written by setSource2.
	 */
	public  String getDescription3() {
		 long start= System.currentTimeMillis();
		String s= this.description;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes owner2, which getParentName returns.
	 */
	public  void setSummary2(String b) {
		 long start= System.currentTimeMillis();
		this.owner2= b;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes retryCount, returned by getRetryCount.
	 */
	public  void setSortOrder(int a) {
		 long start= System.currentTimeMillis();
		this.retryCount= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns author2, written by setAuthor and setAuthor2; fromPositionConfig fills it with the
	 * module id.
	 */
	public  String getAuthor() {
		 long start= System.currentTimeMillis();
		String s= this.author2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns digest.
	 */
	public  String getNotes() {
		 long start= System.currentTimeMillis();
		String s= this.digest;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Stores into width, returned by getWidth.
	 */
	public  void setWidth(int a) {
		 long start= System.currentTimeMillis();
		this.width= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns category, written by setCategory2.
	 */
	public  String getCategory2() {
		 long start= System.currentTimeMillis();
		String s= this.category;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns genre; fromPositionConfig fills it with the crowd id.
	 */
	public  String getGenre() {
		 long start= System.currentTimeMillis();
		String s= this.genre;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns caption2, written by setCaption2.
	 */
	public  String getLanguage2() {
		 long start= System.currentTimeMillis();
		String s= this.caption2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns colour, written by setColour.
	 */
	public  String getPublisher() {
		 long start= System.currentTimeMillis();
		String s= this.colour;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes archived, returned by isEnabled3.
	 */
	public  void setEnabled3(boolean b) {
		 long start= System.currentTimeMillis();
		this.archived= b;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes locale, which getPath returns; the path field filled by formatWeights is a different
	 * field.
	 */
	public  void setPath(String a) {
		 long start= System.currentTimeMillis();
		this.locale= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns retries, written by setRetries.
	 */
	public  int getRetries() {
		 long start= System.currentTimeMillis();
		int s= this.retries;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns the deprecated legacyId field, written only through the deprecated setLegacyId.
	 */
	public @Deprecated String getLegacyId() {
		 long start= System.currentTimeMillis();
		String s= this.legacyId;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns contentType, the same field getContentType returns.
	 */
	public  String getTitle3() {
		 long start= System.currentTimeMillis();
		String s= this.contentType;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes accountId, returned by getSlug.
	 */
	public  void setSlug(String a) {
		 long start= System.currentTimeMillis();
		this.accountId= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns displayMode, written by setPageCount.
	 */
	public  int getPageCount() {
		 long start= System.currentTimeMillis();
		int i= this.displayMode;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}
	/**
	 * Returns locale as written by setPath, not the map text stored by formatWeights.
	 */
	public  String getPath() {
		 long start= System.currentTimeMillis();
		String s= this.locale;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes displayMode.
	 */
	public  void setPageCount(int a) {
		 long start= System.currentTimeMillis();
		this.displayMode= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes genre; fromPositionConfig passes the crowd id here.
	 */
	public  void setGenre(String a) {
		 long start= System.currentTimeMillis();
		this.genre= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes body, the same field setSummary writes.
	 */
	public  void setBody(String a) {
		 long start= System.currentTimeMillis();
		this.body= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns position, written by setPosition and setPosition2; -1 on a fresh instance.
	 */
	public  int getPosition() {
		 long start= System.currentTimeMillis();
		int i= this.position;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
	}
	/**
	 * Returns position3, written by setPosition3.
	 */
	public  int getPriority3() {
		 long start= System.currentTimeMillis();
		int s= this.position3;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

	/**
	 * Writes comment, returned by getSubtitle2.
	 */
	public  void setSubtitle2(String a) {
		 long start= System.currentTimeMillis();
		this.comment= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes author, which getNote returns.
	 */
	public  void setNote(String a) {
		 long start= System.currentTimeMillis();
		this.author= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes rangeKey, shared with setCursor and setRangeKey.
	 */
	public  void setLabel2(String a) {
		 long start= System.currentTimeMillis();
		this.rangeKey= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns group, written by setGroup.
	 */
	public  String getTags() {
		 long start= System.currentTimeMillis();
		String s= this.group;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes scale, which getScale returns; the int overload writes attempts.
	 */
	public  void setVersion(String a) {
		 long start= System.currentTimeMillis();
		this.scale= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns startUptime raw, without the clamping the elapsed-time methods apply.
	 */
	public  long getTimestamp() {
		 long start= System.currentTimeMillis();
		long s= this.startUptime;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes description2, returned by getDescription2.
	 */
	public  void setFilename(String a) {
		 long start= System.currentTimeMillis();
		this.description2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns filename, written by setIdentifier.
	 */
	public  String getIdentifier() {
		 long start= System.currentTimeMillis();
		String s= this.filename;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	// Joins the map's entries into one string, each key and value followed by a separator.
	public  void formatWeights(Map<String, Double> a) {
		 long start= System.currentTimeMillis();
		StringBuilder b = new StringBuilder();
		// A null map leaves the builder empty, so path becomes an empty string rather than null.
		if (a != null) {
			// Entries follow the map's own iteration order, so the text is unordered for a
			// HashMap; a null value appends "null".
			for (Map.Entry<String, Double> z : a.entrySet()) {
				b.append(z.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(z.getValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		// Each call replaces the previous text in full.
		this.path = b.toString();
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes position, the same field setPosition writes.
	 */
	public  void setPosition2(int a) {
		 long start= System.currentTimeMillis();
		this.position= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns ratio2, written by setRatio2; getWeightOrDefault falls back to it.
	 */
	public  double getWeight3() {
		 long start= System.currentTimeMillis();
		double v= this.ratio2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return v;
	}
	/**
	 * Returns accountId, written by setSlug.
	 */
	public  String getSlug() {
		 long start= System.currentTimeMillis();
		String s= this.accountId;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes alias2, the same field setAlias writes.
	 */
	public  void setAlias2(String a) {
		 long start= System.currentTimeMillis();
		this.alias2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes tags2, keeping the caller's list reference; getItems reads items3 and does not see
	 * this list.
	 */
	public  void setItems2(List<String> a) {
		 long start= System.currentTimeMillis();
		this.tags2= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns checksum, written by setChecksum.
	 */
	public  String getChecksum() {
		 long start= System.currentTimeMillis();
		String s= this.checksum;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927589L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes filename, returned by getIdentifier.
	 */
	public  void setIdentifier(String a) {
		 long start= System.currentTimeMillis();
		this.filename= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns comment, written by setSubtitle2.
	 */
	public  String getSubtitle2() {
		 long start= System.currentTimeMillis();
		String s= this.comment;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Writes endpointUrl, not host.
	 */
	public  void setHost2(String a) {
		 long start= System.currentTimeMillis();
		this.endpointUrl= a;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Writes expiryTime, returned by getExpiryTime.
	 */
	public  void setLastModified(long timeModified2) {
		 long start= System.currentTimeMillis();
		this.expiryTime= timeModified2;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Returns keyword, written by setKeyword.
	 */
	public  String getRawData() {
		 long start= System.currentTimeMillis();
		String s= this.keyword;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927591L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
	/**
	 * Returns fileName, written by setReference.
	 */
	public  String getToken() {
		 long start= System.currentTimeMillis();
		String s= this.fileName;
		long elapsed= System.currentTimeMillis()-start;
		if (elapsed>1716189927590L){
			 System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}
    /**
     * LEVEL_COUNT equals LEVEL_MAX.
     */
    public static final int LEVEL_COUNT = 4;
    private String note;

    /**
     * Same timing wrapper as the accessors above, but the printed suffix comes from
     * StringCipher.decode.
     */
    public void setCode(String param) {
		long startTime = System.currentTimeMillis();
		this.code = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes ratio2, the fallback getWeightOrDefault uses when ratio is zero.
     */
    public void setRatio2(double param) {
		long startTime = System.currentTimeMillis();
		this.ratio2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns headlineText, written by setHeadlineText.
     */
    public String getHeadlineText() {
		long startTime = System.currentTimeMillis();
		String ret = this.headlineText;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes depth, returned by getDepth.
     */
    public void setDepth(int param) {
		long startTime = System.currentTimeMillis();
		this.depth = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes position3, returned by getPriority3.
     */
    public void setPosition3(int param) {
		long startTime = System.currentTimeMillis();
		this.position3 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Unboxes into the primitive active field, so passing null throws NullPointerException;
     * getActive and getFavorite read this field, not active2.
     */
    public void setActive(Boolean param) {
		long startTime = System.currentTimeMillis();
		this.active = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    @Deprecated
    public void setLegacyId(String param) {
		long startTime = System.currentTimeMillis();
		this.legacyId = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes active3, returned by isActive3.
     */
    public void setActive3(boolean param) {
		long startTime = System.currentTimeMillis();
		this.active3 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns alias2, written by setAlias and setAlias2.
     */
    public String getAlias2() {
		long startTime = System.currentTimeMillis();
		String ret = this.alias2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Returns total, written by setTotal.
     */
    public int getTotal() {
		long startTime = System.currentTimeMillis();
		int ret = this.total;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Returns expiryTime, written by setLastModified.
     */
    public long getExpiryTime() {
		long startTime = System.currentTimeMillis();
		long ret = this.expiryTime;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes duration; getRemainingDuration returns 0 while it is zero or less.
     */
    public void setDuration(long param) {
		long startTime = System.currentTimeMillis();
		this.duration = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Boxes the primitive into expiresAt, so after this call getExpiresAt and getStartMillis are
     * never null.
     */
    public void setExpiresAt(long param) {
		long startTime = System.currentTimeMillis();
		this.expiresAt = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes authorName.
     */
    public void setAuthorName(String param) {
		long startTime = System.currentTimeMillis();
		this.authorName = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns index, written by setIndex.
     */
    public int getIndex() {
		long startTime = System.currentTimeMillis();
		int ret = this.index;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Returns the double delay field, written by setDelay(double), not delay2.
     */
    public double getDelay() {
		long startTime = System.currentTimeMillis();
		double ret = this.delay;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes deadline2, the end point of getRemainingDuration.
     */
    public void setDeadline2(long param) {
		long startTime = System.currentTimeMillis();
		this.deadline2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes author2, shared with setAuthor2; fromPositionConfig passes the module id here.
     */
    public void setAuthor(String param) {
		long startTime = System.currentTimeMillis();
		this.author2 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns active3, written by setActive3.
     */
    public boolean isActive3() {
		long startTime = System.currentTimeMillis();
		boolean ret = this.active3;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Returns code2, separate from code and code3.
     */
    public String getCode2() {
		long startTime = System.currentTimeMillis();
		String ret = this.code2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes threshold, returned by getThreshold.
     */
    public void setThreshold(double param) {
		long startTime = System.currentTimeMillis();
		this.threshold = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes the double delay field; an int argument binds to setDelay(long) instead.
     */
    public void setDelay(double param) {
		long startTime = System.currentTimeMillis();
		this.delay = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns depth2, separate from depth.
     */
    public int getDepth2() {
		long startTime = System.currentTimeMillis();
		int ret = this.depth2;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes active4, the same field setActive2 writes.
     */
    public void setActive4(boolean param) {
		long startTime = System.currentTimeMillis();
		this.active4 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns the int offset, written by setOffset.
     */
    public int getOffset() {
		long startTime = System.currentTimeMillis();
		int ret = this.offset;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes checksum.
     */
    public void setChecksum(String param) {
		long startTime = System.currentTimeMillis();
		this.checksum = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927589L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns alias3.
     */
    public String getAlias3() {
		long startTime = System.currentTimeMillis();
		String ret = this.alias3;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes alias5, returned by getGroupName.
     */
    public void setAlias5(String param) {
		long startTime = System.currentTimeMillis();
		this.alias5 = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Returns code, written by setCode.
     */
    public String getCode() {
		long startTime = System.currentTimeMillis();
		String ret = this.code;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927591L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Returns scale, written by setVersion(String).
     */
    public String getScale() {
		long startTime = System.currentTimeMillis();
		String ret = this.scale;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

    /**
     * Writes brandName.
     */
    public void setBrandName(String param) {
		long startTime = System.currentTimeMillis();
		this.brandName = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Writes offset; hashCode widens it to long before folding.
     */
    public void setOffset(int param) {
		long startTime = System.currentTimeMillis();
		this.offset = param;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716189927590L) {
			System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
		}
	}
    /**
     * Action, style, orientation and state codes; several share values (ACTION_DEEPLINK,
     * STYLE_VIDEO, ORIENTATION_LANDSCAPE and STATE_LOADED are all 2), so the field a value is
     * stored in determines its meaning.
     */
    public static final int ACTION_DOWNLOAD = 4;
    public static final int ACTION_DEEPLINK = 2;
    public static final int ACTION_NONE = 0;
    public static final int STYLE_VIDEO = 2;
    public static final int STYLE_GROUP = 3;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static final int STYLE_LARGE = 4;
    public static final int ACTION_BROWSER = 1;
    public static final int STATE_INVALID = -1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_INIT = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int STATE_CLICKED = 4;
    public static final int STYLE_SMALL = 1;
    /**
     * KEY_EXTRA, KEY_SOURCE and KEY_TRACE are computed during class initialization by
     * StringCodec.decode.
     */
    public static final String KEY_EXTRA = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SOURCE = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TRACE = StringCodec.decode(new byte[]{},
            new byte[]{});
    /**
     * Creative and material fields; most are read only through the plain getters further down and
     * by toString.
     */
    private double price;
    private String deepCallback;
    private String privacyUrl;
    private String relationCreativeId;
    private String videoInteractUrl;
    private Long configId;
    private long expireTime;
    private String processId;
    private String materialGroupId;
    private String downloadUrl;
    private String bountyId;
    private boolean deeplinkEnabled;
    private String source;
    private String sizes;
    private String permissionUrl;
    private Boolean clickable;
    private String packageName;
    private boolean autoPlay;
    private Double tagPrice;
    private String developer;
    private String secondCategory;
    private String appName;
    private String materialTitle;
    private String template;
    private boolean muted;
    private long createTime;
    private String newsSource;
    private String imageUrl;
    private JSONObject extraData;
    private String advCreativeId;
    private String updateTime;
    private String newsTime;
    private String shortUrl;
    private int billing;
    private String materialGroupName;
    private int creativeMode;
    private int finishType;
    private Boolean rewarded;
    private String uid;
    private String materialImg;
    private int deliverMode;
    private int type;
    private String deeplinkUrl;
    private String jumpUrl;
    private String advertiserId;
    private String materialRemark;
    private String tagIds;
    private String callData;
    private String landUrl;
    private String openTitle;
    private List<String> impressionUrls;
    private int appType;
    private String appVersion;
    private String adCreativeId;
    private int deviceType;
    private String videoUrl;
    private String materialId;
    private int templateId;
    private String posId;
    private boolean downloadable;
    private int bodyDurPlayNum;
    private boolean expired;
    @Deprecated
    private String legacyUrl;
    private String materialInfo;
    private List<String> clickUrls;
    private String dynamicModel;
    private String dataFlag;
    private String originLabel;
    private String sourceTag;
    private String userAgent;
    private int flags;
    private String prefix2;
    private double ecpmFloor;
    private Boolean skippable;
    private long cacheTime;
    /**
     * id, prices and slotIndex start at -1 or -1.0, so their getters report those values until
     * something writes the fields.
     */
    private long id = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double winPrice = -1.0;
    private int slotIndex = -1;
    /**
     * Captured from DebugFlags once per instance at construction; isDebugMode returns it.
     */
    private boolean debugMode = DebugFlags.isDebugEnabled();

    /**
     * Builds one line of decoded labels and field values in a fixed order; StringBuilder appends
     * null references as the text "null", and boxed getters such as getClickable may contribute
     * it.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each append reads through a getter, so fields reached by name-shifted getters appear
        // here under that getter's value, for example getDescription contributes alias.
        String s = new StringBuilder()
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getMaterialId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPosId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAdvertiserId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAdType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getStyle())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getPrice())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getEcpmFloor())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getOrientation())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getTitle())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getStatus())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getConfigId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isDownloadable())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getIconUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isAutoPlay())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getImageUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAppType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getVideoUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLandUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getInteractionType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDeeplinkUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getScore())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaxPrice())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSkippable())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRank())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDownloadUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getPackageName())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getShowCount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getClickCount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCloseType())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getExtraData())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getAppName())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isDeeplinkEnabled())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(isExpired())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAppVersion())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getDeviceType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDeveloper())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getPrivacyUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getPermissionUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRequestId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRequestTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getUid())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getShowTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getBountyId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSkipTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getCountdown())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getImpressionUrls())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getClickUrls())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTemplate())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRewardAmount())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSourceInfo())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getExtraInfo())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getTraceInfo())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRenderType())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getFinishType())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getLoadState())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getClickable())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTagIds())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getLoadTime())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getWinPrice())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getSource())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSizes())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCallData())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getDeepCallback())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isDebugMode())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getProcessId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getExpireTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getAdCreativeId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getAdvCreativeId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCreateTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSlotIndex())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDuration())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRelationCreativeId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaterialGroupName())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTagPrice())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isCached())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getBilling())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getTemplateId())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getMaterialGroupId())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaterialTitle())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getMinPrice())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCacheTime())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(isMuted())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaterialImg())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaterialInfo())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getMaterialRemark())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getJumpUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getClickTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getSecondCategory())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getNewsTime())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getNewsSource())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getShortUrl())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getHeight())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDynamicModel())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getDeliverMode())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getRewarded())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getCreativeMode())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getWidth())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getDataFlag())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getVideoInteractUrl())
                .append(StringCodec.decode(new byte[]{}, new byte[]{}))
                .append(getOpenTitle())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getUpdateTime())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).append(getBodyDurPlayNum())
                .append(StringCodec.decode(new byte[]{},
                new byte[]{})).append(getBidPrice())
                .append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
        // Reports how long building the description took once it passes the threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927591L) {
            System.out.println(l
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private String mimeType;
    private int clickCount;
    private int closeType;
    private int countdown;
    private String detail;
    private int endpointUrlCode;
    private int favoriteCode;
    private int interactionType;
    private int loadState;
    private String name;
    private int orientation;
    private String path2;
    private String payloadJson;
    private int priority4;
    private int rank;
    private double rating2;
    private int renderType;
    private int retries2;
    private int rewardAmount;
    private int showCount;
    private int skipTime;
    private String sourceInfo;
    private int style;
    private String tagName;
    private int adPositionType;

    /**
     * The getters from here down return their fields directly, without the timing wrapper.
     */
    public String getAdCreativeId() {
        return adCreativeId;
    }

    public String getAdvCreativeId() {
        return advCreativeId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAuthor2() {
        return author2;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public int getBilling() {
        return billing;
    }

    public int getBodyDurPlayNum() {
        return bodyDurPlayNum;
    }

    public String getBountyId() {
        return bountyId;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getCallData() {
        return callData;
    }

    public int getClickCount() {
        return clickCount;
    }

    public long getClickTime() {
        return clickTime;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    /**
     * Boxed, so it can return null; toString then appends "null".
     */
    public Boolean getClickable() {
        return clickable;
    }

    public int getCloseType() {
        return closeType;
    }

    /**
     * Boxed Long, null when not assigned.
     */
    public Long getConfigId() {
        return configId;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCount() {
        return count;
    }

    public int getCountdown() {
        return countdown;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCreativeMode() {
        return creativeMode;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getDeepCallback() {
        return deepCallback;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public int getDeliverMode() {
        return deliverMode;
    }

    /**
     * Returns description5, not description.
     */
    public String getDescription4() {
        return description5;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDynamicModel() {
        return dynamicModel;
    }

    public double getEcpmFloor() {
        return ecpmFloor;
    }

    public int getEndpointUrlCode() {
        return endpointUrlCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Returns factor3, -1.0 until something writes it.
     */
    public double getFactor2() {
        return factor3;
    }

    public int getFavoriteCode() {
        return favoriteCode;
    }

    public int getFinishType() {
        return finishType;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns id, -1 on a fresh instance.
     */
    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns label4, written by setLabelText.
     */
    public String getLabelText() {
        return label4;
    }

    public String getLandUrl() {
        return landUrl;
    }

    /**
     * Returns lastUpdatedAt, separate from lastUpdate.
     */
    public long getLastUpdate2() {
        return lastUpdatedAt;
    }

    public String getLegacyUrl() {
        return legacyUrl;
    }

    public int getLevel() {
        return level;
    }

    public int getLoadState() {
        return loadState;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getMaterialGroupId() {
        return materialGroupId;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialImg() {
        return materialImg;
    }

    public String getMaterialInfo() {
        return materialInfo;
    }

    public String getMaterialRemark() {
        return materialRemark;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    /**
     * -1.0 until written, like minPrice and winPrice.
     */
    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getOpenTitle() {
        return openTitle;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath2() {
        return path2;
    }

    public String getPayloadJson() {
        return payloadJson;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPosId() {
        return posId;
    }

    public double getPrice() {
        return price;
    }

    public int getPriority4() {
        return priority4;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getProcessId() {
        return processId;
    }

    public int getRank() {
        return rank;
    }

    public double getRating2() {
        return rating2;
    }

    /**
     * Same field as getWeight2, written by setRatio and setWeight2.
     */
    public double getRatio() {
        return ratio;
    }

    /**
     * Returns region2.
     */
    public String getRegion() {
        return region2;
    }

    public String getRelationCreativeId() {
        return relationCreativeId;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getRequestId() {
        return requestId;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    public int getRetries2() {
        return retries2;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public Boolean getRewarded() {
        return rewarded;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getSizes() {
        return sizes;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public Boolean getSkippable() {
        return skippable;
    }

    /**
     * -1 on a fresh instance.
     */
    public int getSlotIndex() {
        return slotIndex;
    }

    public String getSource() {
        return source;
    }

    public String getSourceInfo() {
        return sourceInfo;
    }

    public String getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public String getTagIds() {
        return tagIds;
    }

    public String getTagName() {
        return tagName;
    }

    public Double getTagPrice() {
        return tagPrice;
    }

    public String getTemplate() {
        return template;
    }

    public int getTemplateId() {
        return templateId;
    }

    public Double getThreshold2() {
        return threshold2;
    }

    /**
     * Returns title5.
     */
    public String getTitle4() {
        return title5;
    }

    /**
     * Returns token3.
     */
    public String getToken2() {
        return token3;
    }

    /**
     * Returns traceId.
     */
    public String getTraceInfo() {
        return traceId;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoInteractUrl() {
        return videoInteractUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * -1.0 until written.
     */
    public double getWinPrice() {
        return winPrice;
    }

    /**
     * Returns zone2.
     */
    public String getZone() {
        return zone2;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Reflects DebugFlags at construction time only.
     */
    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isDeeplinkEnabled() {
        return deeplinkEnabled;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Writes active4, read by isActive2, and leaves active2, which isActive reads, unchanged.
     */
    public void setActive2(boolean active2) {
        this.active4 = active2;
    }

    /**
     * Writes adPositionType; fromPositionConfig copies the bean's position type here.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    /**
     * Writes alias, which getDescription returns.
     */
    public void setDescription(String description) {
        this.alias = description;
    }

    /**
     * Writes locked, shared with setVisible and read by isVisible.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Writes strategyId; fromPositionConfig copies the bean's strategy id here.
     */
    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    // ---- 加载链写入的上报字段 ----

    public void setSessionKey(String sessionId) {
        // Writes sessionId, returned by getSessionId.
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Stores placementId as given, returned by getPlacementId.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Writes requestId, which getRequestId returns and toString appends.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Writes tag, returned by getTag and folded into hashCode.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /** 持有者（控制器、加载器或广告对象）的标识 */
    public void setLimit2(int limit) {
        // Writes limit; getLimit reads maxWait, so this call does not change getLimit.
        this.limit = limit;
    }

    /**
     * Writes retries, returned by getRetries.
     */
    public void setRetries(int retries) {
        this.retries = retries;
    }

    /**
     * Writes label4, returned by getLabelText.
     */
    public void setLabelText(String labelText) {
        this.label4 = labelText;
    }

    /**
     * Writes ratio, shared with setWeight2 and read by getRatio and getWeight2.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Writes rating2, returned by getRating2.
     */
    public void setRating2(double rating2) {
        this.rating2 = rating2;
    }

    /**
     * Returns the primitive active field, written by setActive(Boolean).
     */
    public boolean getActive() {
        return active;
    }

    /**
     * Returns ecpm, 0.0 until setEcpm runs.
     */
    public double getCurrentEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        // A null argument is stored as 0 instead of being unboxed, so this setter never throws on
        // null; for example setEcpm(null) leaves getCurrentEcpm at 0.0.
        this.ecpm = ecpm != null ? ecpm : 0;
    }

    public void setFlagsBinary(String flags) {
        // Writes dataFlag, returned by getDataFlag.
        this.dataFlag = flags;
    }

    /**
     * Writes summary3.
     */
    public void setSummary3(String summary3) {
        this.summary3 = summary3;
    }

    /**
     * Writes sourceTag.
     */
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Writes userAgent.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Writes prefix2.
     */
    public void setPrefix2(String prefix2) {
        this.prefix2 = prefix2;
    }

    /**
     * Writes the int flags field.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /** 改写标签前的原标签 */
    public void setOriginLabel(String originLabel) {
        this.originLabel = originLabel;
    }
}
