/*
 * Wraps a TTAdSdk express banner as a bidding ad source. It builds an AdSlot sized to the host
 * container and hands that slot to the SDK, either to get a bidding token or to run a load.
 * finishLoad stores the first returned ad and its interaction listener in fields, then starts
 * rendering. Loaded is reported only from the render-success callback, while every failure path
 * calls loadNext instead. showAd later attaches the stored ad's view to the container, and destroy
 * releases it; fetchData reads data out of the loaded ad by reflection, so it depends on a prior
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 Express Banner 广告封装类
 */
public class ExpressBannerAd extends BiddingAdSource {

    /**
     * Height passed with the computed width to setExpressViewAcceptedSize; it is public so callers
     * can set it before a slot is built, and it stays 0 unless they do.
     */
    public int expressHeight = 0;
    /**
     * The single ad kept from the last successful load; it is null before loading and after
     * destroy, and a null value turns showAd into a no-op.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept in a field so showAd can attach the same callbacks again when it adds the view, not
     * only at load time.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    private boolean rendered;
    private boolean pendingShow;

    /**
     * All arguments go straight to BiddingAdSource; adMarkup is read later by buildAdSlot7 to
     * decide whether the request carries a bid.
     */
    public ExpressBannerAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionItem, AdListener5 adListener, AdSlotState slotState, String adMarkup) {
        super(context, controller, positionItem, adListener, slotState, adMarkup);
    }

    /**
     * Width starts at 320 and is replaced only when a container exists and its inner width is
     * positive. A container not yet laid out reports width 0, so the fallback applies. For
     * example, width 1080 with start and end padding of 24 gives 1032, which then goes through
     * SizeUtils2.toPixelsRounded.
     */
    private AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        int expectedWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int availableWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (availableWidth > 0) {
                expectedWidth = SizeUtils2.toPixelsRounded(availableWidth);
            }
        }

        // Requests exactly one ad, with deep links allowed and a fixed image size set next to the
        // express view size.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectedWidth, expressHeight)
                .setImageAcceptedSize(640, 320);

        // A non-empty adMarkup makes this a bid-response request; null or empty markup leaves a
        // plain request, since TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Applied after the local settings and just before build, so base-class parameters are the
        // last ones written to this builder.
        applyAdSlotParams(builder);
        AdSlot adSlot = builder.build();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure inside getMediaExtraJson leaves this method as the Throwable it
        // declares.
        JSONObject result = getMediaExtraJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot builder as finishLoad, so the token is requested with the same code
        // id and size as a later load.
        AdSlot adSlot = buildAdSlot7();
        TTAdManager adManager = TTAdSdk.getAdManager();
        String biddingToken = adManager.getBiddingToken(adSlot, true, 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        TTAdNative adNative = createAdNative2();

        // Results come back only through this listener, and each of its outcomes either reaches
        // the render step or falls through to loadNext.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long timeoutStart = System.currentTimeMillis();
                // Records the code and message joined into one string, then moves on to the next
                // source with loadNext.
                ExpressBannerAd.this.recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                ExpressBannerAd.this.loadNext();
                long timeoutEnd = System.currentTimeMillis();
                if (timeoutEnd - timeoutStart > 1716189927250L) {
                    System.out.println((timeoutEnd - timeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadTimeoutStart = System.currentTimeMillis();
                // A null or empty list counts as a failure: loadNext is called, but recordError is
                // not, unlike onError.
                if (ads == null || ads.size() == 0) {
                    ExpressBannerAd.this.loadNext();
                    long loadEnd = System.currentTimeMillis();
                    if (loadEnd - loadTimeoutStart > 1716189927250L) {
                        System.out.println((loadEnd - loadTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }

                // Only the first ad is kept, which matches setAdCount(1); its extras go to
                // handleExtras before any listener is set.
                ExpressBannerAd.this.expressAd = ads.get(0);
                ExpressBannerAd.this.handleExtras(expressAd.getMediaExtraInfo());
                // Download events are reported through an AppDownloadTracker bound to this source.
                expressAd.setDownloadListener(new AppDownloadTracker(ExpressBannerAd.this));
                
                ExpressBannerAd.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long clickTimeoutStart = System.currentTimeMillis();
                        // listener may be null, so each callback checks it before notifying.
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdClicked();
                        }
                        Logger.info(ExpressBannerAd.this.adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long clickTimeoutEnd = System.currentTimeMillis();
                        if (clickTimeoutEnd - clickTimeoutStart > 1716189927250L) {
                            System.out.println((clickTimeoutEnd - clickTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long showTimeoutStart = System.currentTimeMillis();
                        // Showing clears both flags before the listener is told the ad is on
                        // screen.
                        ExpressBannerAd.this.rendered = false;
                        ExpressBannerAd.this.pendingShow = false;
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdShowed();
                        }
                        Logger.info(ExpressBannerAd.this.adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long showTimeoutEnd = System.currentTimeMillis();
                        if (showTimeoutEnd - showTimeoutStart > 1716189927250L) {
                            System.out.println((showTimeoutEnd - showTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long renderFailTimeoutStart = System.currentTimeMillis();
                        // A render failure after a successful load still counts as a failed
                        // source. It moves on to loadNext, and onAdLoaded is never sent for this
                        // ad.
                        ExpressBannerAd.this.loadNext();
                        Logger.error(ExpressBannerAd.this.adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long renderFailTimeoutEnd = System.currentTimeMillis();
                        if (renderFailTimeoutEnd - renderFailTimeoutStart > 1716189927250L) {
                            System.out.println((renderFailTimeoutEnd - renderFailTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long renderSuccessTimeoutStart = System.currentTimeMillis();
                        // onAdLoaded fires here rather than in onNativeExpressAdLoad, so callers
                        // hear about the ad only once its view has rendered.
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdLoaded();
                        }
                        Logger.info(ExpressBannerAd.this.adId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long renderSuccessTimeoutEnd = System.currentTimeMillis();
                        if (renderSuccessTimeoutEnd - renderSuccessTimeoutStart > 1716189927250L) {
                            System.out.println((renderSuccessTimeoutEnd - renderSuccessTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The interaction listener is attached before render, so render success or failure
                // reaches the callbacks above.
                expressAd.render();
                
                long loadEnd = System.currentTimeMillis();
                if (loadEnd - loadTimeoutStart > 1716189927250L) {
                    System.out.println((loadEnd - loadTimeoutStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from expressAd, reads two fields in turn, then calls a method on the second value, so
     * it depends on a load having set expressAd. The final value is cast to JSONObject, and any
     * other non-null type throws ClassCastException.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object mediaExtraInfo = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object rawData = ReflectUtils.reflect(mediaExtraInfo)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject result = (JSONObject) ReflectUtils.reflect(rawData)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A view that already has a parent is not added again, so calling showAd again on an ad
        // already on screen does nothing.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (slotState != null && slotState.getContainer() != null) {
                // The download, interaction and dislike callbacks are set again here, so they are
                // bound to the activity the ad is being shown in.
                expressAd.setDownloadListener(new AppDownloadTracker(this));
                expressAd.setExpressInteractionListener(interactionListener);
                // Only a selected dislike reason removes the view and reports closing; onCancel
                // and onShow do nothing.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        long timeStart = System.currentTimeMillis();
                        long timeEnd = System.currentTimeMillis();
                        if (timeEnd - timeStart > 1716189927250L) {
                            System.out.println((timeEnd - timeStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSelected(int index, String message, boolean structured) {
                        long selectStart = System.currentTimeMillis();
                        // Checks expressAd again because destroy may have cleared it before the
                        // user picks a reason.
                        if (expressAd != null) {
                            ViewUtils.detachFromParent(expressAd.getExpressAdView());
                        }
                        if (ExpressBannerAd.this.listener != null) {
                            ExpressBannerAd.this.listener.onAdClosed();
                        }
                        long selectEnd = System.currentTimeMillis();
                        if (selectEnd - selectStart > 1716189927250L) {
                            System.out.println((selectEnd - selectStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onShow() {
                        long showStart = System.currentTimeMillis();
                        long showEnd = System.currentTimeMillis();
                        if (showEnd - showStart > 1716189927250L) {
                            System.out.println((showEnd - showStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The view is added last, after every callback is in place.
                slotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the ad is destroyed and its field cleared, so
        // later calls to showAd or getMediaExtraJson no longer see it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
