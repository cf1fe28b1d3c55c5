/*
 * Loads one draw-feed express ad through the TTAdSdk, renders it, and places its view in the
 * slot's container. finishLoad builds a request with buildAdSlot6 and starts an asynchronous load.
 * The load callback keeps the first returned ad in expressAd, wires download and interaction
 * listeners, and calls render. A render success reports the ad as loaded; load errors, empty
 * results and render failures each move on through loadNext. showAd, destroy and
 * readMediaExtraJson all work on the same expressAd field, so they only act on an ad once a load
 * has filled that field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Draw-feed ad source backed by a {@link TTNativeExpressAd}.
 */
public class ExpressDrawFeedAd extends BiddingAdSource {
    /**
     * Null until a load callback delivers at least one ad, and reset to null by destroy; showAd
     * checks it before touching the view.
     */
    public TTNativeExpressAd expressAd; //广告数据对象

    /**
     * Passes every argument unchanged to BiddingAdSource; nothing is loaded until finishLoad is
     * called.
     */
    public ExpressDrawFeedAd(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState slotState, String uuId) {
        super(context, adController, positionConfigItem, listener, slotState, uuId);
    }

    @Override
    public void destroy() {
        long myTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released and the field cleared, so
        // a later showAd finds null and adds nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long myTime = System.currentTimeMillis();
        // Builds the same slot that finishLoad would use, so the token reflects the current
        // container size and ad id.
        String o = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 9);
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public void finishLoad() {
        long myTime = System.currentTimeMillis();
        // The slot takes its size from the container at this moment, so a container that is not
        // yet laid out falls back to the screen size.
        AdSlot adSlot = buildAdSlot6();
        TTAdNative adNative = createAdNative2();
        //模版渲染模式加载广告
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long myTime = System.currentTimeMillis();
                Logger.error(getErrorTag(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The error is recorded before loadNext runs, so the code and message are stored
                // before the next source starts.
                recordLoadError(ExpressDrawFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoadFailure(ExpressDrawFeedAd.this);
                long myTime2 = System.currentTimeMillis() - myTime;
                if (myTime2 > 1716189927246L) {
                    System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long myTime = System.currentTimeMillis();
                // A null or empty list is treated like a failed load and moves on, rather than
                // leaving the source waiting for a render that never comes.
                if (ads == null || ads.size() == 0) {
                    handleEmptyLoad(ExpressDrawFeedAd.this);
                    long myTime2 = System.currentTimeMillis() - myTime;
                    if (myTime2 > 1716189927246L) {
                        System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for a single ad (setAdCount(1)), so only the first element is kept
                // and any others are ignored.
                expressAd = ads.get(0);
                // The SDK's extra info for this ad is handed to the base class before any listener
                // is set, so it is in place before the ad can render or be shown.
                handleExtras(expressAd.getMediaExtraInfo());
                ExpressDrawFeedAd.this.expressAd.setCanInterruptVideoPlay(true);
                // Download events for the ad are routed to an AppDownloadTracker bound to this
                // source.
                ExpressDrawFeedAd.this.expressAd.setDownloadListener(new AppDownloadTracker(ExpressDrawFeedAd.this));
                //设置广告互动监听回调
                ExpressDrawFeedAd.this.expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long myTime = System.currentTimeMillis();
                        // getClickCheckListener and getClickListener return the same listener
                        // field, so this check keeps a missing listener from causing a
                        // NullPointerException.
                        if (getClickCheckListener(ExpressDrawFeedAd.this) != null) {
                            getClickListener(ExpressDrawFeedAd.this).onAdClicked();
                        }
                        long myTime2 = System.currentTimeMillis() - myTime;
                        if (myTime2 > 1716189927246L) {
                            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long myTime = System.currentTimeMillis();
                        // Same pattern as the click handler: both helpers read the one listener
                        // field, and a null listener means the impression is silently dropped.
                        if (getShowListener(ExpressDrawFeedAd.this) != null) {
                            getImpressionListener(ExpressDrawFeedAd.this).onAdShow();
                        }
                        long myTime2 = System.currentTimeMillis() - myTime;
                        if (myTime2 > 1716189927246L) {
                            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long myTime = System.currentTimeMillis();
                        // Here loadNext runs before the error is recorded, which is the reverse of
                        // the order in onError.
                        Logger.error(getRenderErrorTag(ExpressDrawFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        handleRenderFailure(ExpressDrawFeedAd.this);
                        recordRenderError(ExpressDrawFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long myTime2 = System.currentTimeMillis() - myTime;
                        if (myTime2 > 1716189927246L) {
                            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long myTime = System.currentTimeMillis();
                        // Only a successful render reports the ad as loaded; an ad that loaded but
                        // failed to render goes through onRenderFail and loadNext instead.
                        if (getRenderSuccessListener(ExpressDrawFeedAd.this) != null) {
                            getAdLoadedListener(ExpressDrawFeedAd.this).onAdLoaded();
                        }
                        long myTime2 = System.currentTimeMillis() - myTime;
                        if (myTime2 > 1716189927246L) {
                            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after all listeners are attached, so the success or
                // failure callback always has a handler to reach.
                expressAd.render();
                long myTime2 = System.currentTimeMillis() - myTime;
                if (myTime2 > 1716189927246L) {
                    System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long myTime = System.currentTimeMillis();
        //获取SDK渲染好的view
        if (expressAd != null) {
            // Android throws if a view that already has a parent is added again, so the ad view is
            // attached only when it has no parent yet; calling showAd twice adds it once.
            if (expressAd.getExpressAdView().getParent() == null) {
                // Without a slot state or a container, the rendered view is never attached, and no
                // error is reported.
                if (slotState != null && slotState.getContainer() != null) {
                    slotState.getContainer().addView(expressAd.getExpressAdView());
                }
            }
        }
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long myTime = System.currentTimeMillis();
        JSONObject extraJ = readMediaExtraJson();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJ;
    }

    /**
     * Reads a field of expressAd, then a field of that value, and calls a no-argument method on
     * the result, which must return a JSONObject; it relies on a loaded ad and on those inner
     * members existing.
     */
    public JSONObject readMediaExtraJson() throws Throwable {
        long myTime = System.currentTimeMillis();
        // walks two private SDK fields and invokes a method on the innermost object
        Object fieldValue = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedFieldValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraJson = ReflectUtils.reflect(nestedFieldValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    /**
     * Builds the request for both the load and the bid token; the target size comes from the
     * container or the screen, bid markup is attached when present, and base-class parameters are
     * applied last.
     */
    private AdSlot buildAdSlot6() {
        long myTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // a laid-out container overrides the screen size
        if (slotState != null) {
            ViewGroup viewGroup = slotState.getContainer();
            if (viewGroup != null) {
                int width = viewGroup.getWidth();
                int height = viewGroup.getHeight();
                // Both sides must be positive for the container to win. A 1080×600 container gives
                // 1080×600, while a 1080×0 container leaves both values at the screen size, so
                // width and height always come from the same source.
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        // The same width and height feed the image size here and, after conversion, the express
        // view size below.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdCount(1)
                .setOrientation(1);
        // express view size is passed through SizeUtils2, image size stays raw
        builder.setExpressViewAcceptedSize(SizeUtils2.toPixelsRounded(screenWidth), SizeUtils2.toPixelsRounded(screenHeight));
        // withBid is used only when adMarkup is non-empty, so a null or empty markup gives a plain
        // non-bidding request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Applied after all the builder settings above, so applyAdSlotParams can override any of
        // them before build.
        applyAdSlotParams(builder);
        AdSlot adSlot = builder.build();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Static accessor used by the load error callback; it returns the instance's logTag.
     */
    public static String getErrorTag(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        String str = expressDrawFeedAd.logTag;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Moves a failed load on through loadNext.
     */
    public static void finishLoadFailure(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        expressDrawFeedAd.loadNext();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the "code + message" text built by onError through recordError.
     */
    public static void recordLoadError(ExpressDrawFeedAd expressDrawFeedAd, String str) {
        long myTime = System.currentTimeMillis();
        expressDrawFeedAd.recordError(str);
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a null or empty ad list the same way as a load error, but without recording
     * anything.
     */
    public static void handleEmptyLoad(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        expressDrawFeedAd.loadNext();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same logTag as getErrorTag; it is used for render failure logs.
     */
    public static String getRenderErrorTag(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        String str = expressDrawFeedAd.logTag;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * After a render failure, this source gives way to the next one through loadNext.
     */
    public static void handleRenderFailure(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        expressDrawFeedAd.loadNext();
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the "code + message" text built by onRenderFail through recordError.
     */
    public static void recordRenderError(ExpressDrawFeedAd expressDrawFeedAd, String str) {
        long myTime = System.currentTimeMillis();
        expressDrawFeedAd.recordError(str);
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener field; all six listener accessors below return this same field,
     * so their null checks and calls always refer to one object.
     */
    public static AdListener5 getClickListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called only after getShowListener has found the listener non-null.
     */
    public static AdListener5 getImpressionListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called only after getRenderSuccessListener has found the listener non-null; this is the
     * point where onAdLoaded is reported.
     */
    public static AdListener5 getAdLoadedListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check that guards the impression callback.
     */
    public static AdListener5 getShowListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check that guards the loaded callback after a successful render.
     */
    public static AdListener5 getRenderSuccessListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check that guards the click callback.
     */
    public static AdListener5 getClickCheckListener(ExpressDrawFeedAd expressDrawFeedAd) {
        long myTime = System.currentTimeMillis();
        AdListener5 adListener = expressDrawFeedAd.listener;
        long myTime2 = System.currentTimeMillis() - myTime;
        if (myTime2 > 1716189927247L) {
            System.out.println(myTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
