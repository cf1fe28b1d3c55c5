/*
 * Gives the full-screen video ad base class a concrete type; the constructor passes all six
 * arguments straight to TtFullScreenVideoAd and adds no behaviour.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲全屏视频广告（加载器工厂按广告类型 26 创建）
 */
public class FullScreenVideoAdSource extends TtFullScreenVideoAd {

    public FullScreenVideoAdSource(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String positionId) {
        super(context, controller, configItem, listener, slotState, positionId);
    }
}
