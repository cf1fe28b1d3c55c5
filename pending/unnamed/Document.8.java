package unnamed;

import java.util.List;

import org.json.JSONObject;

public class Document extends AdBaseInfo {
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
    public static final String KEY_EXTRA = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SOURCE = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TRACE = StringCodec.decode(new byte[]{},
            new byte[]{});
    private double price;
    private String deepCallback;
    private String privacyUrl;
    private String relationCreativeId;
    private String videoInteractUrl;
    private Long configId;
    private int duration;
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
    private String title;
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
    private int width;
    private String advCreativeId;
    private String updateTime;
    private long loadTime;
    private int height;
    private String requestId;
    private String newsTime;
    private String shortUrl;
    private int status;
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
    private long showTime;
    private String landUrl;
    private long requestTime;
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
    private boolean cached;
    private String dataFlag;
    private double ecpmFloor;
    private String iconUrl;
    private Boolean skippable;
    private long clickTime;
    private String description;
    private long cacheTime;
    private long id = -1L;
    private double bidPrice = -1.0;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double winPrice = -1.0;
    private int retryCount = 0;
    private int slotIndex = -1;
    private boolean debugMode = FeatureFlags.isDebugEnabled();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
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
}
