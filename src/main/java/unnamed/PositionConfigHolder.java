/*
 * Holds one ad position configuration together with a public on/off flag, and every read of the
 * configuration marks it to use the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 保存一份广告位配置信息及一个开关标记
 */

public class PositionConfigHolder {

    /**
     * 开关
     */
    public boolean enabled;

    /**
     * Held by reference: setConfig stores the object as given and getConfig returns that same
     * object.
     */
    private PositionConfigBean config;

    @Nullable
    public PositionConfigBean getConfig() {
        long startTime = System.currentTimeMillis();

        // This mutates the stored bean, so the flag is set on the first read and every caller
        // shares it, while a null config is returned unchanged.
        if (config != null) {
            config.setUsePresetCache(true);
        }
        PositionConfigBean result = config;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927352L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        this.config = config;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927352L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
