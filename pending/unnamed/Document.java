package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置信息
 */
public class Document extends AdBaseInfo {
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

    private double weight;
    private String slotCode;
    private String adId;
    private String status;
    private String adType;
    private Long requestTime;
    private int height;
    private long delay;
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
    private int code;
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

    private long lastUpdate = -1L;
    private double maximumRatio = -1.0;
    private double threshold = -1.0;
    private double factor = -1.0;
    private double maxValue = -1.0;
    private int state = 0;
    private int maxWait = Integer.MAX_VALUE;
    private int index2 = -1;
    private int position = -1;
    private Boolean enabledOverride = null;
    private boolean switchOn = AdConfigManager.isSwitchOn();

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
        document.setReference(positionConfig.getStgName());
        document.setGenre(positionConfig.getCrowdId());
        document.setAuthor(positionConfig.getModuleId());
        document.setSummary(positionConfig.getModuleName());
        document.setPriority(positionConfig.getEcpmLimit());
        document.setLimit(positionConfig.getShowLimit());
        document.setActive2(positionConfig.isConfigFromCache());
        document.setLocked(positionConfig.isUsePresetCache());
        document.setDescription(positionConfig.getUseLocalStgReason());
        document.setEnabled2(positionConfig.isAlgStrategy());
        document.formatWeights(positionConfig.getPredictEcpmMap());
        document.setColour(positionConfig.getPredictId());
        document.setVersion(positionConfig.getAutoStrategyType());
        document.setPosition2(positionConfig.getAutoStrategyType());
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return document;
    }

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

    public void setPriority2(int priority) {
        long startTs = System.currentTimeMillis();
        this.priority2 = priority;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setEnabled(Boolean enabled) {
        long startTs = System.currentTimeMillis();
        this.marked = enabled;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCursor(String cursor) {
        long startTs = System.currentTimeMillis();
        this.rangeKey = cursor;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setIconUrl(String iconUrl) {
        long startTs = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode3(int code) {
        long startTs = System.currentTimeMillis();
        this.code = code;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setCaption2(String v) {
        long startTs = System.currentTimeMillis();
        this.caption2 = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public long getUptime() {
        long startTs = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long costTs = System.currentTimeMillis() - startTs;
            if (costTs > 1716189927589L) {
                System.out.println(costTs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsed = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    public void setLastUpdate(long lastUpdate) {
        long startTs = System.currentTimeMillis();
        this.lastUpdate = lastUpdate;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setColour(String v) {
        long startTs = System.currentTimeMillis();
        this.colour = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKeyword(String v) {
        long startTs = System.currentTimeMillis();
        this.keyword = v;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setHeadlineText(String headlineText) {
        long startTs = System.currentTimeMillis();
        this.headlineText = headlineText;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927590L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setCategory2(String category) {
        long startTs = System.currentTimeMillis();
        this.category2 = category;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927589L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setStatus(String status) {
        long startTs = System.currentTimeMillis();
        this.status = status;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold2(Double threshold2) {
        long startTs = System.currentTimeMillis();
        this.threshold2 = threshold2;
        long costTs = System.currentTimeMillis() - startTs;
        if (costTs > 1716189927591L) {
            System.out.println(costTs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
