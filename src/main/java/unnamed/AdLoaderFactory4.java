/*
 * Builds the ad loader for one placement. The controller's key must match a single decoded key,
 * and then the config item's ad type picks the loader class, each built from the same six
 * arguments. Any other key, or an ad type with no case, yields null. The call is timed, and the
 * elapsed milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    public static AdLoader createAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        KuaishouBiddingAd platformAdLoader;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A null controller gives an empty key and a null config item gives type -1, so either one
        // makes the method return null instead of throwing.
        String adKey = adBaseController != null ? adBaseController.getAdKey() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        byte b = -1;
        // The hash is compared first so that a different key skips the decode and the equals call;
        // b becomes 0 only when both checks pass.
        if (adKey.hashCode() == 1202078029 && adKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            b = 0;
        }
        if (b == 0) {
            // For example, adType 7 selects SplashAdapter and 9 selects KsInterstitialWrapper,
            // while 6, 8 and every value outside 1 to 11 fall to the null branch.
            switch (adType) {
                case 1:
                    platformAdLoader = new RewardVideoPresenter(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 2:
                    platformAdLoader = new KsFullScreenAdapter(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 3:
                    platformAdLoader = new NativeAdLoader(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 4:
                    platformAdLoader = new KsFeedAdWrapper(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 5:
                    platformAdLoader = new DrawAdLoader(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 6:
                case 8:
                default:
                    platformAdLoader = null;
                    break;
                case 7:
                    platformAdLoader = new SplashAdapter(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 9:
                    platformAdLoader = new KsInterstitialWrapper(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 10:
                    platformAdLoader = new KsFullScreenAd(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
                case 11:
                    platformAdLoader = new InteractionAd(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
                    break;
            }
        } else {
            platformAdLoader = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Only an elapsed time above this constant is printed; the loader, or null, is returned
        // either way.
        if (jCurrentTimeMillis2 > 1716189928124L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformAdLoader;
    }
}
