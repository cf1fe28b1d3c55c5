/*
 * Loads a single Pangle feed ad through TTAdNative for the bidding base class. finishLoad builds
 * an AdSlot with buildAdSlot3 and registers an anonymous listener. On success that listener stores
 * the first TTFeedAd in feedAd, wraps it in a CsjNativeAd as nativeAdData and calls
 * listener.onAdLoaded; errors and empty results both go to loadNext. The static accessors let the
 * listener read and write this instance's fields. getBidToken reuses the slot to ask the SDK for a
 * bidding token. fetchData reads bidding info from feedAd by reflection, and feedAd is set only by
 * a successful load. destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Pangle FeedAd
 */
public class PangleFeedAd extends BiddingAdSource {
    /**
     * Set only by setFeedAd from a successful load, and cleared by destroy.
     */
    private TTFeedAd feedAd;

    /**
     * Passes every argument unchanged to BiddingAdSource.
     */
    public PangleFeedAd(
            Context context,
            AdBaseController baseController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener5 listener5,
            AdSlotState adSlotState,
            String uuId4Log
    ) {
        super(
                context,
                baseController,
                configItem,
                listener5,
                adSlotState,
                uuId4Log
        );
        // Pangle Feed 广告渲染回调模式
        renderControl = true;
    }

    /**
     * Static accessors like this one take the instance explicitly and are called from the
     * anonymous listener in finishLoad with PangleFeedAd.this.
     */
    public static AdListener5 getAdListener(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener field, the same value as getAdListener and getLoadListener.
     */
    public static AdListener5 getAdConfig(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTag(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same value as getLogTag: both read logTag.
     */
    public static String getTag(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getErrorPositionId(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener5 getLoadListener(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns its argument unchanged after storing it as nativeAdData.
     */
    public static AdLifecycleBase setAdLifecycle(PangleFeedAd ad, AdLifecycleBase nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAdData = nativeAdData;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    public static String getAdCodeId(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getLoadedAdCodeId(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = ad.adId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getPositionId(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Passes the text straight to the inherited recordError.
     */
    public static void reportError(PangleFeedAd ad, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.recordError(error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty load result and an error (notifyFailure) follow the same loadNext path.
     */
    public static void notifyNoAd(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTFeedAd getFeedAd(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFeedAd feedAd = ad.feedAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    public static void notifyFailure(PangleFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad so the call can be used inline.
     */
    public static TTFeedAd setFeedAd(PangleFeedAd ad, TTFeedAd feedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.feedAd = feedAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // loadFeedAd reports its result through the callbacks below, so the ad may not be ready
        // when finishLoad returns.
        createAdNative2().loadFeedAd(buildAdSlot3(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the position id, the ad code id, the error code and the message.
                Logger.info(PangleFeedAd.getTag(PangleFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorPositionId(PangleFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCodeId(PangleFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the error text is recorded; the recorded text is the code
                // followed by the message.
                notifyFailure(PangleFeedAd.this);
                reportError(PangleFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189927258L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(PangleFeedAd.getLogTag(PangleFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(PangleFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedAdCodeId(PangleFeedAd.this));
                // A null or empty list is a load with no ad, handled as a failure without logging
                // an error.
                if (ad == null || ad.isEmpty()) {
                    notifyNoAd(PangleFeedAd.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716189927258L) {
                        System.out.println(l
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; the slot asks for one ad via setAdCount(1), so extra
                // entries are ignored.
                PangleFeedAd.setFeedAd(PangleFeedAd.this, ad.get(0));
                // Must come after setFeedAd, because getFeedAd reads the field just written when
                // building the CsjNativeAd.
                PangleFeedAd.setAdLifecycle(PangleFeedAd.this, new CsjNativeAd(getFeedAd(PangleFeedAd.this), getAdConfig(PangleFeedAd.this), PangleFeedAd.this));
                // Hands the first ad's media extra info to the inherited handleExtras.
                handleExtras(ad.get(0).getMediaExtraInfo());

                // onAdLoaded is called only after feedAd and nativeAdData are set, so the listener
                // can show the ad right away; a null listener skips the notification.
                if (PangleFeedAd.getLoadListener(PangleFeedAd.this) != null) {
                    PangleFeedAd.getAdListener(PangleFeedAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716189927258L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by finishLoad and getBidToken, so both use the same code id, sizes and options; adId
     * must be set before either is called.
     */
    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                //设置用户id
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // The base-class hook runs after the fixed settings above, so it can override them, and
        // before render control and the bid are added.
        applyAdSlotParams(adSlotBuilder);
        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }
        String bidToken = this.adMarkup;
        // TextUtils.isEmpty is true for null and for an empty string, so the bid is attached only
        // when adMarkup has text.
        if (!TextUtils.isEmpty(bidToken)) {
            adSlotBuilder.withBid(bidToken);
        }
        AdSlot adSlot = adSlotBuilder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity act) {
        long currentTimeMillis = System.currentTimeMillis();
        showNativeAd(act);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is destroyed before the feed ad; nulling feedAd makes a second destroy
        // skip the SDK call.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the bidding info through the SDK's internal fields
    public JSONObject getBiddingInfo() throws Throwable {
        // Follows three nested fields from feedAd, then invokes a method on the last object to get
        // the JSONObject. Any reflection failure propagates through the declared Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        Object model = ReflectUtils.reflect(feedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        model = ReflectUtils.reflect(model).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        model = ReflectUtils.reflect(model).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject biddingInfo = ReflectUtils.reflect(model).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingInfo;
    }

    @Override
    public String getBidToken(){
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot each call, so a non-empty adMarkup is included in the slot sent to
        // getBiddingToken.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject biddingInfo = getBiddingInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927259L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingInfo;
    }
}
