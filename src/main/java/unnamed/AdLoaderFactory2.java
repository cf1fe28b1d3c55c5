/*
 * Picks the ad loader for one slot from the slot's ad key and the config item's numeric ad type.
 * The key is checked first: only a matching key lets the switch on the type run. Each recognised
 * type builds a different loader class, and every one gets the same six arguments unchanged. The
 * method returns null when the key does not match or the type has no case, so callers must handle
 * a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory2 {

    /**
     * 按广告类型创建对应的加载器，广告编码或类型不匹配时返回null
     */
    public static AdLoader createLoader(Context context, AdBaseController adSlot, PositionConfigBean.PositionConfigItem adItem,
                                        AdListener5 adListener, AdSlotState adCallback, String link) {
        long adType = System.currentTimeMillis();
        //获取广告编码
        String key = "";
        // A null slot keeps the default key, so the key check below decides the outcome without
        // ever dereferencing the slot.
        if (adSlot != null) {
            key = adSlot.getAdKey();
        }
        int adSouce = -1;
        // A null config item leaves adSouce at -1, which matches no case below, so the method
        // returns null without reading the item.
        if (adItem != null) {
            adSouce = adItem.getAdType();
        }
        //创建广告对象
        AdLoader loader = null;
        // contentEquals compares the decoded text with the key character by character; any other
        // key skips the switch entirely and the method returns null.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).contentEquals(key)) {
            // Worked example: an item whose getAdType() is 5 builds a FullScreenVideoAdProvider.
            // Types with no case, such as 3, 9, 13, 18 or 24, fall through to default and leave
            // loader null.
            switch (adSouce) {
                case 1:
                    loader = new TtBiddingAdLoader(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 2:
                    loader = new RewardVideoLoader2(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 4:
                    loader = new PangleFeedAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 5:
                    loader = new FullScreenVideoAdProvider(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 6:
                    loader = new NativeAdLoader2(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 7:
                    loader = new CsjSplashAdapter(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 8:
                    loader = new DrawFeedAdLoader(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 12:
                    loader = new ActivityLoader(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 15:
                    loader = new TtExpressInteractionAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 16:
                    loader = new TouTiaoNativeExpressAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 17:
                    loader = new ExpressDrawFeedAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 20:
                    loader = new ExpressBannerAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 21:
                    loader = new PangleNativeAdLoader(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 22:
                    loader = new SplashAdSource(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 23:
                    loader = new AdTypeTwentyThreeLoader(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 25:
                    loader = new TtFullScreenVideoAd(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 26:
                    loader = new FullScreenVideoAdSource(context, adSlot, adItem, adListener, adCallback, link);
                    break;
                case 27:
                    loader = new FullScreenVideoAdAdapter(context, adSlot, adItem, adListener, adCallback, link);
                    break;

                default:
                    break;
            }
        }

        long group = System.currentTimeMillis();
        if (group - adType >  1716189927265L) {
            System.out.println(group - adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here means either a key mismatch or an unlisted ad type; the two cases are not told
        // apart.
        return loader;
    }

}
