/*
 * Picks a concrete AdLoader for one ad slot. The controller's key must equal one decoded string;
 * then the config's integer ad type chooses which loader class to build, and each loader gets the
 * same six arguments unchanged. Any other key, or a type with no matching case, returns null, so
 * callers must handle a null loader. The call's duration is measured and printed only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * 广告加载器创建工厂
     *
     * @param context            上下文
     * @param adController       广告位控制器
     * @param positionConfigItem 广告位配置信息
     * @param listener           广告事件回调
     * @param adSlotState        广告位当前状态记录
     * @param argsArray          参数
     * @return 广告加载器，不支持时为 null
     */
    public static AdLoader createAdLoader(Context context,
                                          AdBaseController adController,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener5 listener,
                                          AdSlotState adSlotState,
                                          String argsArray) {
        long startTime = System.currentTimeMillis();

        // A null controller becomes an empty key and a null config becomes type -1, so neither
        // throws here; type -1 matches no case and leaves the loader null.
        String adKey = (adController != null) ? adController.getAdKey() : "";
        int adType = (positionConfigItem != null) ? positionConfigItem.getAdType() : -1;
        AdLoader adLoader = null;
        // The type switch runs only when the key matches the decoded string; otherwise the method
        // goes straight to timing and returns null.
        if (adKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Eleven type codes are handled: 3, 6 through 13, 22 and 23. For example, type 8
            // builds a SplashAdController, while type 14 falls to default and returns null.
            switch (adType) {
                case 3: {
                    adLoader = new GdtNativeExpressAd(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 6: {
                    adLoader = new RewardVideoAdWrapper(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 7: {
                    adLoader = new TencentNativeAdLoader(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 8: {
                    adLoader = new SplashAdController(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 9: {
                    adLoader = new GdtInterstitialAdapter(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 10: {
                    adLoader = new UnifiedBannerAd(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 11: {
                    adLoader = new TencentNativeAd(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 12: {
                    adLoader = new GdtInterstitialAd(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 13: {
                    adLoader = new PangleRewardAd(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 22: {
                    adLoader = new SplashAd3(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                case 23: {
                    adLoader = new InterstitialAdWrapper(context, adController, positionConfigItem, listener, adSlotState, argsArray);
                    break;
                }
                default:
                    break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        // The duration is printed with a decoded suffix only when it exceeds this fixed constant;
        // otherwise nothing is printed.
        if (elapsed > 1716189927848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
