/*
 * Reuses the Baidu express interstitial ad behavior for splash positions. The constructor passes
 * every argument unchanged to BaiduExpressInterstitialAd, and the one override reports
 * AdSourceType.SPLASH, so the parent's logic runs with a splash source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduExpressInterstitialAd {
    public SplashAd2(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
                     AdListener5 listener, AdSlotState slotState, String positionsConfigId) {
        super(context, controller, item, listener, slotState, positionsConfigId);
    }

    /**
     * This is the only behavior that differs from the parent class; everything else is inherited.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long objid = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189928089l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return type;
    }

}
