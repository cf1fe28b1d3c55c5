package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class Document extends BaseAdConfig {
    public static final int LEVEL_MAX = 4;
    public static final int RETRY_LIMIT2 = 2;
    public static final int MODE_ZERO = 0;
    public static final int MODE_TWO = 2;
    public static final int MODE_ONE = 1;
    public static final int LEVEL_WARN = 3;
    public static final int PRIORITY_NORMAL = 2;
    public static final int MODE_FOUR = 4;
    public static final int LEVEL_MIN = 1;
    public static final int NO_VALUE = -1;
    public static final int KIND_SECONDARY = 2;
    public static final int KIND_TERTIARY = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MAX_ITEMS = 4;
    public static final int PRIORITY_LOW = 1;
    public static final String KEY_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double scale;
    private String keyword;
    private String headlineText;
    private String status;
    private String cursor;
    private Long expiresAtMillis;
    private int retryCount;
    private long duration;
    private String endpointUrl;
    private String token3;
    private String authorName;
    private String hostName;
    private boolean archived;
    private String description5;
    private String backupName;
    private String group;
    private Boolean flagged;
    private Double threshold2;
    private String colour;
    private String fileName;
    private boolean visible;
    private Double scoreTwo;
    private String alias3;
    private String category4;
    private String category3;
    private String category5;
    private String brandName;
    private boolean locked;
    private double weight2;
    private long startUptime;
    private String address;
    private String category6;
    private JSONObject payload;
    private int batchSize;
    private String label4;
    private String description;
    private String summary2;
    private long expiryTime;
    private int displayMode;
    private String label6;
    private String code2;
    private String bounds2;
    private String genre2;
    private int height;
    private String label5;
    private int depth2;
    private Boolean marked;
    private String alias4;
    private String description6;
    private int page;
    private int code3;
    private String author3;
    private String category7;
    private String alias5;
    private String owner4;
    private String note2;
    private String language3;
    private long deadline;
    private String rangeKey;
    private String accountId;
    private long deadline2;
    private String title5;
    private List<String> items2;
    private int position2;
    private String digest;
    private int position3;
    private String note3;
    private String token4;
    private int position4;
    private String slug2;
    private boolean active4;
    private int priority;
    private String zone2;
    private List<String> items3;
    private String language4;
    private boolean enabled4;
    private String region2;
    private double ratio2;
    private String owner3;
    private Boolean boost;
    private long delay2;
    private String summary3;
    private long lastUpdatedAt;
    private long lastUpdate = -1L;
    private double maxValue = -1.0;
    private double maximumRatio = -1.0;
    private double factor3 = -1.0;
    private double ratio3 = -1.0;
    private int retries = 0;
    private int maxWait = Integer.MAX_VALUE;
    private int index2 = NO_VALUE;
    private Boolean enabledTwo = null;
    private boolean active2 = AdConfigManager2.isSwitchOn();

    @Override
    public int hashCode() {
        long startTime0 = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getRatio();
        final long $lastUpdate = getLastUpdate();
        result = result * PRIME + (int) ($lastUpdate ^ ($lastUpdate >>> 32));
        result = result * PRIME + getExpiresAt();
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
        final long $offset = getOffset();
        result = result * PRIME + (int) ($offset ^ ($offset >>> 32));
        final long $lastUpdate1 = getLastUpdate2();
        result = result * PRIME + (int) ($lastUpdate1 ^ ($lastUpdate1 >>> 32));
        final long $timestamp = getTimestamp();
        result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));
        final long $maximumRatio = Double.doubleToLongBits(getComment());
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
        result = result * PRIME + getLimit();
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
        result = result * PRIME + getTag();
        result = result * PRIME + getPosition();
        result = result * PRIME + getTotal();
        final Object $startMillis = getStartMillis();
        result = result * PRIME + ($startMillis == null ? 43 : $startMillis.hashCode());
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
        if (endTime0 > 1716189927590L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setOverride(final Boolean enabledTwo) {
        long startTime0 = System.currentTimeMillis();
        this.enabledTwo = enabledTwo;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setDisplayName(final String owner2) {
        long startTime0 = System.currentTimeMillis();
        this.owner3 = owner2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927589L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled2() {
        long startTime0 = System.currentTimeMillis();
        boolean result = this.visible;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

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

    public String getLabel2() {
        long startTime0 = System.currentTimeMillis();
        String result = this.rangeKey;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTitle() {
        long startTime0 = System.currentTimeMillis();
        String result = this.status;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setOwner(final String digest) {
        long startTime0 = System.currentTimeMillis();
        this.digest = digest;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927589L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority5() {
        long startTime0 = System.currentTimeMillis();
        int result = this.code3;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isVisible2() {
        long startTime0 = System.currentTimeMillis();
        boolean result = this.active2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPriority2(final int type) {
        long startTime0 = System.currentTimeMillis();
        this.height = type;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L) System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Double getScore2() {
        long startTime0 = System.currentTimeMillis();
        Double result = this.threshold2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getLimit() {
        long startTime0 = System.currentTimeMillis();
        int result = this.maxWait;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public double getWeight() {
        long startTime0 = System.currentTimeMillis();
        double result = this.weight2;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getDepth() {
        long startTime0 = System.currentTimeMillis();
        int result = this.retryCount;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927590L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSource2(final String description) {
        long startTime0 = System.currentTimeMillis();
        this.description = description;
        long endTime0 = System.currentTimeMillis() - startTime0;
        if (endTime0 > 1716189927591L)
            System.out.println(endTime0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
