/*
 * Has one abstract method, so a lambda can serve as this filter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 创建加载器前的过滤：返回 true 时跳过该配置项
 */
public interface LoadListener {

    boolean filter(PositionConfigBean.PositionConfigItem item);
}
