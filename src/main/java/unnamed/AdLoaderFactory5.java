/*
 * Takes everything one source's loader needs (context, controller, config item, listener, slot
 * state and key) and returns that loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告源的加载器创建者：按配置项的广告类型创建该源的加载器
 */
public interface AdLoaderFactory5 {

    AdLoader createLoader(Context context, AdBaseController config, PositionConfigBean.PositionConfigItem configItem,
                          AdListener5 listener, AdSlotState state, String adKey);
}
