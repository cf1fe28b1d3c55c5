/*
 * Wraps one bottom ad pool item in a final field set once by the constructor. getItem hands back
 * that same reference without copying.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池中的某一层广告配置.
 */
public class PoolItemHolder {

    /**
     * 广告配置.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemHolder(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    /**
     * Returns null if the holder was built with null, since nothing checks the argument.
     */
    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {

        long beginTime = System.currentTimeMillis();

        BottomAdPoolConfig.BottomAdPoolConfigItem result = item;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927616L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
