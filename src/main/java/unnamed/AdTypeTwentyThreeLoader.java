/*
 * A loader for ad type 23 that adds nothing to ExpressBannerAd; its constructor passes every
 * argument unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲广告类型 23（横幅）的加载器
 */
public class AdTypeTwentyThreeLoader extends ExpressBannerAd {

    public AdTypeTwentyThreeLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionItem, AdListener5 adListener, AdSlotState slotState, String adMarkup) {
        super(context, controller, positionItem, adListener, slotState, adMarkup);
    }
}
