/*
 * Decides whether a position config item should be filtered out because its ad platform is
 * switched off in a persistent MMKV store. filter passes the item's platform to
 * isPlatformDisabled. When that reports a disabled platform, filter writes a block of warnings
 * naming the platform and ad id and then returns true.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements LoadListener {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null or empty platform name counts as enabled, so items without a platform are never
     * reported as disabled.
     */
    private boolean isPlatformDisabled(String platform) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927545L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // The key is the upper-cased platform name, and a missing key defaults to true, which
            // means enabled. For example, "xyz" reads the key "XYZ", and only a stored false makes
            // this return true.
            boolean disabled = !MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927545L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabled;
        }
    }

    @Override
    public boolean filter(PositionConfigBean.PositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean disabled = this.isPlatformDisabled(adPlatform);
        if (disabled) {
            String tag = logTag;
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId());
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927545L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True means the item's platform is disabled, while false covers both enabled and empty
        // platforms.
        return disabled;
    }
}
