/*
 * Loads a single draw-feed ad from the TTAdSdk SDK for one bidding slot and exposes it to the rest
 * of the ad flow. finishLoad requests ads for the slot from buildAdSlot. On success it keeps the
 * first ad, passes its media extra info to handleExtras, wraps it in a CsjNativeAd stored as
 * nativeAdData, and tells the listener. On an empty result or an error it calls loadNext and then
 * recordError. getBidToken asks the SDK for a token for the same slot. showAd, createView and
 * destroy work on the stored ad. The static helpers give the anonymous SDK callback access to this
 * loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BiddingAdSource {
    /**
     * Null until a load succeeds; read by showAd, destroy and readMediaExtraInfo, and replaced on
     * each successful load.
     */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener5, adSlotState, str);
    }

    /**
     * Static accessor used inside the load callback to read the stored ad.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTDrawFeedAd tTDrawFeedAd = drawFeedAdLoader.drawFeedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTDrawFeedAd;
    }

    /**
     * Same action as handleError: an empty result and an SDK error both move on through loadNext.
     */
    public static void handleEmptyResult(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as getAdListener and getDisplayListener; the callback uses
     * one to check for null and another to notify.
     */
    public static AdListener5 getListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static void handleError(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportError and reportEmpty both go to recordError, so the two failure kinds differ only in
     * the message text they pass.
     */
    public static void reportError(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEmpty(DrawFeedAdLoader drawFeedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTag(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = drawFeedAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the ad it stored, so the call can be used as an expression.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAdLoader drawFeedAdLoader, TTDrawFeedAd tTDrawFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.drawFeedAd = tTDrawFeedAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTDrawFeedAd;
    }

    public static AdListener5 getAdListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    public static AdListener5 getDisplayListener(DrawFeedAdLoader drawFeedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = drawFeedAdLoader.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Fills the inherited nativeAdData field with the wrapper built after a successful load.
     */
    public static AdLifecycleBase setAdContainer(DrawFeedAdLoader drawFeedAdLoader, AdLifecycleBase adLifecycleBase) {
        long currentTimeMillis = System.currentTimeMillis();
        drawFeedAdLoader.nativeAdData = adLifecycleBase;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLifecycleBase;
    }

    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject readMediaExtraInfo = readMediaExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readMediaExtraInfo;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null list and an empty list both count as no fill; if the SDK returns several
                // ads, only index 0 is kept. For example, with three ads the other two are
                // ignored.
                if (list != null && !list.isEmpty()) {
                    DrawFeedAdLoader.setDrawFeedAd(DrawFeedAdLoader.this, list.get(0));
                    // The extras are handled before the wrapper is built and the listener is told,
                    // so they are in place by the time onAdLoaded runs.
                    DrawFeedAdLoader.this.handleExtras(DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this).getMediaExtraInfo());
                    DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this).setCanInterruptVideoPlay(true);
                    // The wrapper gets the ad, the listener and this loader, and is stored as
                    // nativeAdData for the show path.
                    DrawFeedAdLoader.setAdContainer(DrawFeedAdLoader.this, new CsjNativeAd(DrawFeedAdLoader.getDrawFeedAd(DrawFeedAdLoader.this), DrawFeedAdLoader.getDisplayListener(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
                    // With no listener, the ad is still stored and wrapped, but nobody is
                    // notified.
                    if (DrawFeedAdLoader.getListener(DrawFeedAdLoader.this) != null) {
                        DrawFeedAdLoader.getAdListener(DrawFeedAdLoader.this).onAdLoaded();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716189927264L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // No-fill path: loadNext runs first, then the empty result is recorded.
                DrawFeedAdLoader.handleEmptyResult(DrawFeedAdLoader.this);
                DrawFeedAdLoader.reportEmpty(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1716189927264L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Error path in the same order; the SDK code and message are joined into one
                // string for recordError.
                DrawFeedAdLoader.handleError(DrawFeedAdLoader.this);
                DrawFeedAdLoader.reportError(DrawFeedAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                Logger.info(DrawFeedAdLoader.getTag(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716189927264L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 createView(AdView2 adView2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdView2 createView = super.createView(adView2);
        if (createView instanceof GradientBannerRender) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189927265L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createView;
        }
        AdSlotState adSlotState = this.slotState;
        // A null slotState gives a null container here, so it takes the early return below.
        ViewGroup container = adSlotState == null ? null : adSlotState.getContainer();
        if (container == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716189927265L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createView;
        }
        GradientBannerRender gradientBannerRender = new GradientBannerRender(this.context, container);
        // A non-null getSizes() is passed to setGradientColors, and a non-zero getRetryCount() to
        // setTextColor. Null or zero leaves that setter uncalled.
        if (this.slotState.getSizes() != null) {
            gradientBannerRender.setGradientColors(this.slotState.getSizes());
        }
        if (this.slotState.getRetryCount() != 0) {
            gradientBannerRender.setTextColor(this.slotState.getRetryCount());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716189927265L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gradientBannerRender;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity skips setActivityForDownloadApp, but showNativeAd is still called with
        // it.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        showNativeAd(activity);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the extra info through two nested internal fields of the ad and a method on the inner object.
    public JSONObject readMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(this.drawFeedAd);
        // The result is cast to JSONObject, so a null from the reflected method gives null, and a
        // return value of another type throws ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927265L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
