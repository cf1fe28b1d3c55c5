/*
 * Loads one native ad through TTAdSdk for a slot managed by the BiddingAdSource base class, then
 * wraps it in a CsjNativeAd for showing. finishLoad builds an AdSlot from adId and, when set,
 * adMarkup, and requests the ad. The SDK callback either calls loadNext and records an error, or
 * stores the first ad, passes its media extras to handleExtras, builds the CsjNativeAd holder and
 * tells the listener the ad loaded. getBidToken builds the same AdSlot to ask the SDK for a
 * bidding token. fetchData reads a JSON object out of the stored ad by reflection, so it needs a
 * successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader2 extends BiddingAdSource {

    /**
     * Set only by a successful load callback and released in destroy; getNativeAd and
     * extractExtraJson read it.
     */
    private TTNativeAd nativeAd;

    /**
     * Every argument goes straight to BiddingAdSource, which holds adId, adMarkup, listener and
     * nativeAdData.
     */
    public NativeAdLoader2(Context context, AdBaseController adSlot, PositionConfigBean.PositionConfigItem posCfg, AdListener5 listener, AdSlotState strategy, String logTag) {
        super(context, adSlot, posCfg, listener, strategy, logTag);
    }

    /**
     * The static accessors below give the anonymous SDK listener in finishLoad a way to read and
     * write this loader's state. Each one times its own body with currentTimeMillis and prints the
     * elapsed time only when it goes above a fixed constant. That is the same check every method
     * in this class ends with.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader2 loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Used when the SDK returns no ads; it records the message just as reportError does.
     */
    public static void notifyLoadError(NativeAdLoader2 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getListener(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on SDK errors; it calls loadNext, the same step onLoadEmpty takes for an empty result.
     */
    public static void onLoadFailed(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(NativeAdLoader2 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void onLoadEmpty(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the holder in the inherited nativeAdData field and returns it unchanged.
     */
    public static AdLifecycleBase setAdHolder(NativeAdLoader2 loader, AdLifecycleBase adHolder) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = adHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder;
    }

    public static AdListener5 getAdListener(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The placement id is the inherited adId, which is also the code id set in buildAdSlot11, and
     * it serves as the log tag once an ad has loaded.
     */
    public static String getPlacementId(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String placementId = loader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static AdListener5 getCallback(NativeAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = extractExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds a full AdSlot just for the token request, so an adMarkup that is already set is
        // included through withBid.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot11(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // The result comes back only through the listener, so after this call nothing here is
        // loaded yet.
        createAdNative2().loadNativeAd(buildAdSlot11(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // loadNext runs before the error is recorded. The recorded text is the numeric
                // code joined to the SDK message.
                NativeAdLoader2.onLoadFailed(NativeAdLoader2.this);
                NativeAdLoader2.reportError(NativeAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927261L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list take the same path: loadNext and an error are
                // recorded, and onAdLoaded is not called.
                if (list == null || list.isEmpty()) {
                    NativeAdLoader2.onLoadEmpty(NativeAdLoader2.this);
                    NativeAdLoader2.notifyLoadError(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927261L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single-ad count requested in
                // buildAdSlot11.
                NativeAdLoader2.setNativeAd(NativeAdLoader2.this, list.get(0));
                // The media extras are taken from the ad just stored, before the holder is built.
                NativeAdLoader2.this.handleExtras(NativeAdLoader2.getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                // The holder gets the ad, the current listener and this loader, and is stored in
                // nativeAdData before any listener is told the ad loaded.
                NativeAdLoader2.setAdHolder(NativeAdLoader2.this, new CsjNativeAd(NativeAdLoader2.getNativeAd(NativeAdLoader2.this), NativeAdLoader2.getCallback(NativeAdLoader2.this), NativeAdLoader2.this));
                Logger.info(NativeAdLoader2.getPlacementId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener the ad is still stored and logged, but no callback fires.
                if (NativeAdLoader2.getListener(NativeAdLoader2.this) != null) {
                    NativeAdLoader2.getAdListener(NativeAdLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927261L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showNativeAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used both for loading and for the bidding token, so a change here affects both. The image
     * size, the native ad type and the ad count of one are fixed values.
     */
    private AdSlot buildAdSlot11() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2).setAdCount(1);
        // A non-empty adMarkup turns the request into a bid-based load. Without one the slot is
        // requested by code id alone.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class gets the builder after the fixed settings and before build, so whatever
        // it sets is part of the final slot.
        applyAdSlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is released before the base class tears down its own state. A loader that
        // never loaded skips this step.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object out of the native ad's internals through reflection.
     */
    public JSONObject extractExtraJson() throws Throwable {
        // Walks two unnamed fields of the stored ad by reflection and then calls an unnamed method
        // on the result, returning its value as JSON. If any step does not resolve, ReflectUtils
        // throws and the exception reaches fetchData's caller.
        long startTime = System.currentTimeMillis();
        JSONObject extra = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927261L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }


}
