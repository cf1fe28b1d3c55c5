/*
 * Chooses and constructs an ad loader for one placement. It reads a key from the controller and a
 * network type from the config item, and only when the key equals one decoded string does it map
 * the type to a concrete AdLoader subclass. Every branch passes the same six arguments through
 * unchanged, so all these loaders share one constructor shape. The call is timed, may print its
 * duration, and then returns the loader or null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {
    /**
     * 创建对应的广告加载器
     *
     * @param context    上下文
     * @param itemConfig 广告平台配置项
     * @return 对应的广告加载器实例，若类型不支持则返回 null
     */
    public static AdLoader createLoader(Context context, AdBaseController adKey, PositionConfigBean.PositionConfigItem itemConfig,
                                        AdListener5 callback, AdSlotState positionId, String adUnitId) {
        long startTime = System.currentTimeMillis();
        // A null controller becomes an empty key so the equals call below cannot throw; a null
        // config becomes -1, which lands in the default branch.
        String adType = (adKey != null) ? adKey.getAdKey() : "";
        int adNetworkType = (itemConfig != null) ? itemConfig.getAdType() : -1;
        AdLoader loader = null;
        // When the key does not match, the switch is skipped and null is returned whatever the
        // network type is.
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 through 15 each create one loader class, for example 9 creates
            // BaiduExpressAd; any value outside that range, including -1 and 1, leaves loader
            // null.
            switch (adNetworkType) {
                case 2:
                    loader = new TypeTwoAdLoader(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 3:
                    loader = new BaiduFeedAd3(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 4:
                    loader = new BaiduFeedAdLoader(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 5:
                    loader = new BaiduFeedAd4(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 6:
                    loader = new RewardVideoAdAdapter(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 7:
                    loader = new BannerAdLoader(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 8:
                    loader = new BaiduFeedAd2(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 9:
                    loader = new BaiduExpressAd(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 10:
                    loader = new BaiduExpressInterstitialAd(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 11:
                    loader = new RewardVideoLoader(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 12:
                    loader = new BaiduNativeAd(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 13:
                    loader = new BaiduFeedAd(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 14:
                    loader = new FullVideoAd(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                case 15:
                    loader = new SplashAd2(context, adKey, itemConfig, callback, positionId, adUnitId);
                    break;
                default:
                    break;
            }
        }

        // Elapsed wall-clock milliseconds, printed only above the fixed threshold; printing never
        // changes the returned loader.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
