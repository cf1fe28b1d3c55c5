/*
 * Adapts one IBasicCPUData item to the ContentInfo interface so callers can read titles, images,
 * app details and counts through one type. Most accessors forward to a single cpuData getter,
 * often under a different name: play counts become the rank and the thumb URL becomes the content
 * id. A few derive values instead: getPublishTime scales the score, getSummary and getCoverUrl add
 * fixed strings, and getInfoType maps the type text to an InfoType. The only mutable state is
 * contentConfig, which setContentConfig stores and onClick and onImpression attach to the events
 * they send.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * Holds no state apart from the wrapped item and the config, so each getter reads the SDK object
 * again on every call rather than caching a value.
 */
public final class BaiduInfoAdapter implements ContentInfo {

    /**
     * Set once in the constructor and never replaced, so every accessor reads from the same SDK
     * item for the adapter's whole life.
     */
    private final IBasicCPUData cpuData;

    /**
     * Starts as null and stays null until setContentConfig is called, so events sent before that
     * call carry a null config.
     */
    private ContentConfig contentConfig;

    public BaiduInfoAdapter(@NonNull IBasicCPUData data) {
        this.cpuData = data;
    }

    @Override
    public List<String> getImageUrls() {
        // Each method follows this pattern: read the start time, do its work, then print the
        // elapsed milliseconds with a string from StringDecryptor only if they exceed the fixed
        // threshold; the returned value never depends on that check.
        long l = System.currentTimeMillis();
        List<String> imageUrls = cpuData.getImageUrls();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getAppPackageName() {
        long l = System.currentTimeMillis();
        String appPackageName = cpuData.getAppPackageName();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long l = System.currentTimeMillis();
        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long l = System.currentTimeMillis();
        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPublisher() {
        long l = System.currentTimeMillis();
        String appPublisher = cpuData.getAppPublisher();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long l = System.currentTimeMillis();
        String appVersion = cpuData.getAppVersion();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long l = System.currentTimeMillis();
        String author = cpuData.getAuthor();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long l = System.currentTimeMillis();
        int commentCounts = cpuData.getCommentCounts();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    @Override
    public String getLabel() {
        long l = System.currentTimeMillis();
        String label = cpuData.getLabel();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long l = System.currentTimeMillis();
        String title = cpuData.getTitle();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public ContentType getType() {
        long l = System.currentTimeMillis();
        // Returns the same constant for every instance, whatever the wrapped data holds.
        ContentType infoBaidu = ContentType.INFO_BAIDU;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return infoBaidu;
    }

    @Override
    public String getUpdateTime() {
        long l = System.currentTimeMillis();
        String updateTime = cpuData.getUpdateTime();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    @Override
    public int getVideoDuration() {
        long l = System.currentTimeMillis();
        int duration = cpuData.getDuration();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Gives callers the wrapped SDK object itself, so they can reach fields this adapter does not
     * map.
     */
    public IBasicCPUData getCpuData() {
        long l = System.currentTimeMillis();
        IBasicCPUData cpuData = this.cpuData;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return cpuData;
    }

    @Override
    public boolean isReady() {
        long l = System.currentTimeMillis();
        // The readiness flag is taken directly from isNeedDownloadApp, so isReady is true exactly
        // when the SDK item reports that an app download is needed.
        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getSummary() {
        long l = System.currentTimeMillis();
        // A non-empty brand name is always returned unchanged, whatever the info type.
        String brandName = cpuData.getBrandName();
        // Ads without a brand name fall back to a fixed one
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            // TextUtils.isEmpty treats both null and "" as empty. Because of the &&, getInfoType
            // runs only when the brand is empty. A non-ad item with an empty brand falls through
            // and returns that null or empty value as is.
            String fallback = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934355L) {
                System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716189934355L) {
            System.out.println(l3 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public int getRank() {
        long l = System.currentTimeMillis();
        int playCounts = cpuData.getPlayCounts();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public long getPublishTime() {
        long l = System.currentTimeMillis();
        // Turns the fractional score into a long by scaling it by one million and rounding: a
        // score of 1.2345678 becomes Math.round(1234567.8) = 1234568, and a score of 0 gives 0.
        long round = Math.round(cpuData.getScore() * 1E06);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return round;
    }

    /**
     * Callers should set this before the view is shown or clicked, because onImpression and
     * onClick read the field at the moment they fire.
     */
    public void setContentConfig(ContentConfig contentConfig) {
        long l = System.currentTimeMillis();
        this.contentConfig = contentConfig;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getTags() {
        long l = System.currentTimeMillis();
        // The tag list is the SDK's small-image URL list, passed through as returned, with no copy
        // or filtering.
        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getContentId() {
        long l = System.currentTimeMillis();
        // The content id is the thumb URL text, so two items with the same thumb URL report the
        // same id.
        String thumbUrl = cpuData.getThumbUrl();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    @Override
    public String getCoverUrl() {
        long l = System.currentTimeMillis();
        // String concatenation puts a fixed prefix before the image value; if getImage returns
        // null, the result ends in the text "null" rather than throwing.
        String str = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getIconUrl() {
        long l = System.currentTimeMillis();
        // The icon URL is the item's hot word, returned without any change.
        String hotWord = cpuData.getHotWord();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    @Override
    public InfoType getInfoType() {
        long l = System.currentTimeMillis();
        // The type string is read once and then compared against four fixed strings in a set
        // order; the first match wins.
        String type = cpuData.getType();
        // Calling equalsIgnoreCase on the fixed string makes each comparison ignore letter case,
        // and it returns false for a null type, so a missing type falls through to UNKNOWN instead
        // of throwing.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716189934355L) {
                System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return InfoType.Ad;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1716189934355L) {
                System.out.println(l3 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return InfoType.INFO;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1716189934355L) {
                System.out.println(l4 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return InfoType.IMAGE;
        } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1716189934355L) {
                System.out.println(l5 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return InfoType.VIDEO;
        } else {
            // Any type text that matches none of the four strings, including null or empty, ends
            // here.
            long l6 = System.currentTimeMillis() - l;
            if (l6 > 1716189934355L) {
                System.out.println(l6 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return InfoType.UNKNOWN;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long l = System.currentTimeMillis();
        // The click event is built with the current contentConfig and sent before the timing
        // callbacks are configured and before the SensorsData click tracking runs.
        EventTracker2.createEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig).send();
        // Hands the same config to ActivityTimingCallbacks, so whatever that class does next sees
        // the config of the item just clicked.
        ActivityTimingCallbacks.initConfig(contentConfig);
        // Reports the click to the SensorsData auto-track helper, pairing with the
        // @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onImpression(View view) {
        long l = System.currentTimeMillis();
        // Sends an impression event with the current config and nothing else: unlike onClick, it
        // neither updates ActivityTimingCallbacks nor calls the SensorsData helper.
        EventTracker2.createEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setContentConfig(contentConfig).send();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716189934355L) {
            System.out.println(l2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
