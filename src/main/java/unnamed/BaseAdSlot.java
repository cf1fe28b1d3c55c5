/*
 * Base for ad slot controllers built on AbstractAdController. The constructor passes the global
 * Settings2 and the position config up, fixes positionId, gives it to the strategy and creates an
 * AdListLoader as the requester. setPositionConfig keeps the slot's copy and the requester's copy
 * of the position config in step, and isNextAvailable reports on that stored copy.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告控制器基类
 */
public abstract class BaseAdSlot extends AbstractAdController {

    public PositionConfigBean positionConfig;
    /**
     * A field initializer runs after the superclass constructor returns and before the constructor
     * body, so this reads unitId as the superclass left it.
     */
    public final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;

    /**
     * 全局配置
     */
    public Settings2 adContext;

    public BaseAdSlot(Settings2 configContext, PositionConfigBean config) {
        super(configContext, config);
        // positionId has to be set before the next line hands it to the strategy and before the
        // loader is built.
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.adContext = configContext;
        this.strategy.setAdUnitId(positionId);
        // isPreloadEnabled is called during construction, so an override in a subclass runs before
        // that subclass's own fields are initialized.
        this.requester = new AdListLoader(this, config, configContext, isPreloadEnabled());
    }

    // 带前缀的日志标签
    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = adKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The interval is passed unchanged to setTimestamp.
     */
    public void setRefreshInterval(long intervalMillis) {
        long startTime = System.currentTimeMillis();
        setTimestamp(intervalMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The slot and the requester each hold a reference, so changing the config through this method
     * instead of the field keeps the two in step.
     */
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        this.requester.setPositionConfig(this.positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告位配置是否为空
     *
     * @return true: 无配置; false: 有配置
     */
    @Override
    public boolean isNextAvailable() {
        long startTime = System.currentTimeMillis();
        // A null config counts as empty; the constructor in this class never assigns
        // positionConfig, so this returns true until a config is set.
        boolean empty = positionConfig == null || positionConfig.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        super.onStop();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
