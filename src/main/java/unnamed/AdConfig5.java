/*
 * Plain data with public fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预设策略：各类型广告位的预设配置（随包文件，StrategyLoader 读出）
 */
public class AdConfig5 {

    public boolean enabled;
    public boolean forceShow;
    public List<AdPosition> positions;

    public static class AdPosition {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean config;

        /** 以本项配置作广告位配置 */
        public PositionConfigHolder toAdParams(boolean enabled) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.enabled = enabled;
            holder.setConfig(config);
            return holder;
        }
    }
}
