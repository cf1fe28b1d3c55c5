/*
 * Gives KsFullScreenAd a concrete type for this ad source; the constructor forwards its six
 * arguments unchanged and adds no behaviour.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手全屏视频广告（加载器工厂按广告类型 2 创建）
 */
public class KsFullScreenAdapter extends KsFullScreenAd {

    public KsFullScreenAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener5, adSlotState, str);
    }
}
