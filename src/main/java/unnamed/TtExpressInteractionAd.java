/*
 * Loads and shows a template-rendered interstitial ad through the ad SDK, as one bidding ad source
 * run by a base controller. finishLoad builds a request slot with buildAdSlot4, whose height comes
 * from computeAdSize and the position's ad style. It keeps the first returned ad, attaches
 * download and interaction listeners and starts rendering. A successful render reports the ad as
 * loaded, while errors, empty results and render failures hand control on through loadNext. show
 * later displays the kept ad in an activity, fetchData reads an internal JSON from the loaded ad
 * by reflection, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 今日头条模板渲染插屏
 */
@Deprecated
public class TtExpressInteractionAd extends BiddingAdSource {

    /**
     * First ad from the last successful load; null before a load, after an empty result and after
     * destroy, and show and getExtraInfoJson both depend on it.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built during loading and kept so that show can attach the same callbacks again right before
     * display.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read once from the position config in the constructor; it picks the height ratio in
     * computeAdSize.
     */
    private int adStyle;

    public TtExpressInteractionAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String adMarkup) {
        super(context, controller, positionConfigItem, adListener, adSlotState, adMarkup);
        this.adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Turns a width in dp into the accepted height for the current ad style, using integer
     * arithmetic throughout.
     */
    private int computeAdSize(int screenWidthDP) {
        long startTime = System.currentTimeMillis();
        // Style 52 is square: 350 gives a height of 350.
        if (adStyle == 52) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927243L) {
                System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return screenWidthDP;
        } else if (adStyle == 53) {
            // Division truncates before the multiply: 350 / 2 = 175, times 3 gives 525.
            int size = screenWidthDP / 2 * 3;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927243L) {
                System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        } else if (adStyle == 54) {
            // 350 / 3 truncates to 116, times 2 gives 232, not 233.
            int size = screenWidthDP / 3 * 2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927243L) {
                System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        } else {
            // Any other style yields a height of 0.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927243L) {
                System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Builds the request slot shared by loading and bid-token requests, so both use the same
     * sizes: width fixed at 350, one ad, deep links allowed and images of 640 by 320.
     */
    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        // 创建广告请求参数AdSlot
        int expressViewWidth = 350;

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, computeAdSize(expressViewWidth))
                .setImageAcceptedSize(640, 320);
        // A null or empty markup leaves this as a plain request with no bid data attached.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The base class gets the builder before build, so any settings it adds end up in the
        // returned slot.
        applyAdSlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 通过反射读取广告对象内部的扩展信息
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        // Reads a field declared on the loaded ad's own class by name, then calls a no-argument
        // method declared on that field's value and casts the result to JSONObject. It throws if
        // no ad is loaded, if either member is absent, or if the result is not a JSONObject.
        long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the concrete class, not its superclasses, so the field
        // must be declared there.
        Field field = expressAd.getClass().getDeclaredField(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object o = field.get(expressAd);
        Method m = o.getClass().getDeclaredMethod(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) m.invoke(o);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the reflected extra info of the loaded ad; any reflection failure reaches the caller
     * unchanged.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = getExtraInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad and clears the reference, so a later
     * show does nothing and a later fetchData fails.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only starts the request; the outcome arrives later through the listener below, after this
     * method has returned.
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the error code and message together, records the same text, then lets the
                // controller move on through loadNext.
                Logger.error(logTag, ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + code + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordError(code + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927243L) {
                    System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load, but unlike onError nothing is
                // recorded before loadNext.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189927243L) {
                        System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the single ad requested in the slot.
                expressAd = ads.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                // The download tracker gets this source, so download events are tied to this ad.
                expressAd.setDownloadListener(new AppDownloadTracker(TtExpressInteractionAd.this));
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Clicks, closes and shows are forwarded only while a listener is set;
                        // otherwise they are just logged.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927242L) {
                            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927242L) {
                            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927242L) {
                            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(logTag, ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927242L) {
                            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189927242L) {
                            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render so that the render success or failure
                // callbacks reach it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render(); // 调用render开始渲染广告
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927243L) {
                    System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs both a loaded ad and an activity, and silently does nothing otherwise. It attaches
        // a fresh download tracker and the kept listener again right before display.
        if (this.expressAd != null && activity != null) {
            this.expressAd.setDownloadListener(new AppDownloadTracker(this));
            this.expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927243L) {
            System.out.println(elapsed + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
