/*
 * Loads a single native ad through the openadsdk TTAdNative API for a bidding ad source. Each load
 * builds an AdSlot from adId and, when present, adMarkup. On success it keeps the first
 * TTNativeAd, wraps it in a CsjNativeAd stored as nativeAdData, and tells the listener. On an
 * error or an empty result it calls loadNext and records a message. The static accessors let the
 * anonymous load listener read and write the loader's fields. getBidToken and fetchData expose
 * bidding data, and destroy releases the held ad before the base class cleans up.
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

public class PangleNativeAdLoader extends BiddingAdSource {
    /**
     * Null until onNativeAdLoad stores the first returned ad through setNativeAd; destroy and
     * reflectExtraInfo read it from here.
     */
    private TTNativeAd nativeAd;

    public PangleNativeAdLoader(Context context, AdBaseController fallbackController, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState state, String slotId) {
        super(context, fallbackController, configItem, listener, state, slotId);
    }

    /**
     * A fresh slot is built on each call, and both getBidToken and finishLoad use it, so the token
     * request and the load describe the same size, type and count.
     */
    private AdSlot buildAdSlot8() {
        long a = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid markup is attached only when adMarkup is non-empty; with null or empty markup
        // the slot is built without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Lets the base class add its own settings to the same builder before build is called.
        applyAdSlotParams(builder);
        AdSlot t = builder.build();
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public Object fetchData() throws Throwable {
        long a = System.currentTimeMillis();
        // Returns the JSON from reflectExtraInfo, so any failure in that reflection chain
        // propagates out as the declared Throwable.
        Object t = reflectExtraInfo();
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        TTNativeAd ad = this.nativeAd;
        // Null when no ad was ever loaded, so only an ad that actually arrived is destroyed.
        if (ad != null) {
            ad.destroy();
        }
        // Base-class cleanup runs only after the SDK ad has been released.
        super.destroy();
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject reflectExtraInfo() throws Throwable {
        long a = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that value, then calls a method on the
        // result, taking each name from StringDecoder. The result is cast to JSONObject, so any
        // other return type throws ClassCastException.
        JSONObject t = ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object)
                ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public String getBidToken() {
        long a = System.currentTimeMillis();
        // The token is requested for a slot built exactly as in finishLoad.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 1);
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
public void finishLoad() {
        long a = System.currentTimeMillis();
        // finishLoad only starts the request; the outcome arrives later through the listener
        // passed below.
        AdSlot adSlot = buildAdSlot8();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
        @Override
        public void onError(int code, String message) {
            long a = System.currentTimeMillis();
            // On failure the source first moves on through loadNext, then records the code and
            // message joined by a decoded separator.
            finishLoading(PangleNativeAdLoader.this);
            reportError(PangleNativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            long b = System.currentTimeMillis() - a;
            if (b > 1716189927252L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onNativeAdLoad(List<TTNativeAd> ads) {
            long a = System.currentTimeMillis();
            // Only the first ad is used, which matches the ad count of 1 set on the slot; a null
            // or empty list falls through to the no-fill path.
            if (ads != null && !ads.isEmpty()) {
                PangleNativeAdLoader.setNativeAd(PangleNativeAdLoader.this, ads.get(0));
                // handleExtras receives the ad's media extra info before the wrapper is created.
                handleExtras(getNativeAd(PangleNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper is given the ad, the listener and this loader.
                CsjNativeAd csjNativeAd = new CsjNativeAd(getNativeAd(PangleNativeAdLoader.this), getCallbackHolder(PangleNativeAdLoader.this), PangleNativeAdLoader.this);
                setAdWrapper(PangleNativeAdLoader.this, csjNativeAd);
                Logger.info(getSlotId(PangleNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when a listener was supplied; getCallback and
                // getAdListener both read the same listener field.
                if (getCallback(PangleNativeAdLoader.this) != null) {
                    getAdListener(PangleNativeAdLoader.this).onAdLoaded();
                }
                long b = System.currentTimeMillis() - a;
                if (b > 1716189927252L) {
                    System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    return;
                }
            }
            // An empty result is handled like an error: loadNext, then recordError with a fixed
            // decoded message.
            finishLoadingQuietly(PangleNativeAdLoader.this);
            reportNoFill(PangleNativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis() - a;
            if (b > 1716189927252L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    });
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long a = System.currentTimeMillis();
        // Display is left entirely to the base class's showNativeAd.
        showNativeAd(activity);
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter used by the anonymous listener; it returns the ad it stored.
     */
    public static TTNativeAd setNativeAd(PangleNativeAdLoader loader, TTNativeAd ad) {
        long a = System.currentTimeMillis();
        loader.nativeAd = ad;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * reportNoFill and reportError both just call recordError and differ only in the message their
     * callers pass.
     */
    public static void reportNoFill(PangleNativeAdLoader loader, String str) {
        long a = System.currentTimeMillis();
        loader.recordError(str);
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * finishLoading and finishLoadingQuietly both just call loadNext.
     */
    public static void finishLoading(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        loader.loadNext();
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(PangleNativeAdLoader loader, String str) {
        long a = System.currentTimeMillis();
        loader.recordError(str);
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        TTNativeAd ad = loader.nativeAd;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static void finishLoadingQuietly(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        loader.loadNext();
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper in the base-class field nativeAdData and returns it.
     */
    public static AdLifecycleBase setAdWrapper(PangleNativeAdLoader loader, AdLifecycleBase wrapper) {
        long a = System.currentTimeMillis();
        loader.nativeAdData = wrapper;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * getCallback, getAdListener and getCallbackHolder all return the same loader.listener value.
     */
    public static AdListener5 getCallback(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getAdListener(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adId, which the success path passes as the first argument to Logger.info.
     */
    public static String getSlotId(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        String sb = loader.adId;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public static AdListener5 getCallbackHolder(PangleNativeAdLoader loader) {
        long a = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        long b = System.currentTimeMillis() - a;
        if (b > 1716189927252L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
