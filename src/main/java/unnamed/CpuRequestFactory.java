/*
 * Turns an AdConfig3, a ContentConfig and a channel id string into Baidu content request objects,
 * and exposes selected settings to callers. buildAdRequest builds its request from getFontSize and
 * getChannelId, so the channel string decides whether the city label or list scene 19 is set.
 * buildWebAdRequestParam reads the settings directly and always uses the regular font.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

public final class CpuRequestFactory {

    private final AdConfig3 settings;
    private final ContentConfig contentConfig;
    private final String channelId;

    public CpuRequestFactory(@NonNull AdConfig3 settings, @NonNull ContentConfig contentConfig, @NonNull String channelId) {
        this.settings = settings;
        this.contentConfig = contentConfig;
        this.channelId = channelId;
    }

    /**
     * The dark-mode answer comes from settings.isDebug(), the same flag that both builders pass to
     * setLpDarkMode.
     */
    public boolean isDarkMode() {
        long l = System.currentTimeMillis();
        boolean ret = settings.isDebug();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public CPUAdRequest buildAdRequest() {
        long l = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // The device id is used as the custom user id, so every request from one device carries
        // the same id.
        String deviceId = DeviceUtils.getDeviceId();
        builder.setCustomUserId(deviceId);
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(settings.isDebug());
        // Example: channel "1080" sets the city from settings.getLabel(); "1090", or any string
        // that does not parse, resolves to 1090 and sets list scene 19; any other number sets
        // neither.
        int channelId = getChannelId();
        if (channelId == 1080) {
            builder.setCityIfLocalChannel(settings.getLabel());
        } else if (channelId == 1090) {
            builder.setListScene(19);
        }
        // TextUtils.isEmpty treats null and "" alike, so the sub-channel is set only when the tag
        // has text.
        if (!TextUtils.isEmpty(settings.getTag())) {
            builder.setSubChannelId(settings.getTag());
        }
        CPUAdRequest ret = builder.build();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public ContentConfig getContentConfig() {
        long l = System.currentTimeMillis();
        ContentConfig ret = contentConfig;
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Unlike buildAdRequest, this ignores both the channel id and the configured text size: the
     * font is always REGULAR, and the city label is passed for every channel.
     */
    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long l = System.currentTimeMillis();
        String deviceId = DeviceUtils.getDeviceId();
        boolean isDarkMode = settings.isDebug();
        String cityName = settings.getLabel();
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(deviceId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(isDarkMode)
                .setCityIfLocalChannel(cityName);
        if (!TextUtils.isEmpty(settings.getTag())) {
            builder.setSubChannelId(settings.getTag());
        }
        CPUWebAdRequestParam ret = builder.build();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * The scene id is settings.getMaxCount() returned as is, with no range check.
     */
    public int getSceneId() {
        long l = System.currentTimeMillis();
        int ret = settings.getMaxCount();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Maps the settings text size onto Baidu font sizes: SMALL and LARGE map one to one, and every
     * other value falls to REGULAR. A null text size would throw NullPointerException at the
     * switch rather than reach the default.
     */
    public CpuLpFontSize getFontSize() {
        long l = System.currentTimeMillis();
        CpuLpFontSize ret;
        switch (settings.getTextSize()) {
            case SMALL:
                ret = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                ret = CpuLpFontSize.LARGE;
                break;
            default:
                ret = CpuLpFontSize.REGULAR;
                break;
        }
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    public AdEventListener2 getTracker() {
        long l = System.currentTimeMillis();
        AdEventListener2 ret = settings.getListener();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Reads sourceId straight from the held ContentConfig on each call.
     */
    public String getSourceId() {
        long l = System.currentTimeMillis();
        String ret = contentConfig.sourceId;
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Parses the channel id string on each call. Integer.parseInt throws NumberFormatException for
     * null, empty or non-numeric input, and the catch turns any of these into 1090. Example:
     * "1080" gives 1080 and "12a" gives 1090.
     */
    public int getChannelId() {
        long l = System.currentTimeMillis();
        int ret;
        try {
            ret = Integer.parseInt(channelId);
        } catch (Exception e) {
            // A non-numeric channel id falls back to 1090
            long acc = (System.currentTimeMillis() - l);
            if (acc > 1716189934360L) {
				System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 1090;
        }
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * The page number is settings.getTimeout() passed through unchanged.
     */
    public int getPageNum() {
        long l = System.currentTimeMillis();
        int ret = settings.getTimeout();
        long acc = (System.currentTimeMillis() - l);
        if (acc > 1716189934360L) {
			System.out.println(acc + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }
}
