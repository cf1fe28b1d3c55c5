/*
 * Loads one native express ad from TTAdSdk for a configured slot, renders it, and places the
 * rendered view into the slot's container when shown. finishLoad builds an AdSlot sized from the
 * container and requests the ad. On success it keeps the first ad, wires a download tracker and an
 * interaction listener, and calls render. Only a successful render stores the view and its size
 * and fires the loaded callback on the shared listener. Load errors, empty results and render
 * failures all hand control to loadNext. getBidToken and fetchData serve the bidding side: a token
 * built from the same slot, and a JSON object read out of the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Native express ad source backed by the TTAdSdk, with bidding support.
 */
public class TouTiaoNativeExpressAd extends BiddingAdSource {

    /**
     * The ad taken from the load result, set in onNativeExpressAdLoad and cleared by destroy.
     * showAd, getMediaExtraJson and the dislike callback treat null as "nothing loaded", so code
     * that reads it must keep that check.
     */
    private TTNativeExpressAd expressAd;

    /** View produced by a successful render, attached to the container when shown. */
    private View adView;

    /** Rendered width of the ad view. */
    private int adWidth;

    /** Rendered height of the ad view. */
    private int adHeight;

    /**
     * Built once per successful load and kept so showAd can attach the same click, show and render
     * handlers again before display.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * All arguments go straight to BiddingAdSource. A non-empty adMarkup later switches the slot
     * request into bid mode in buildAdSlot5.
     */
    public TouTiaoNativeExpressAd(Context context, AdBaseController controller,
                                  PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener5 callback, AdSlotState adSlotState,
                                  String adMarkup) {
        super(context, controller, positionConfigItem, callback, adSlotState, adMarkup);
    }

    /**
     * Builds the request used both for loading and for the bidding token, so the two always
     * describe the same slot: one ad, deep links allowed, and a width taken from the container
     * when it has been laid out.
     */
    private AdSlot buildAdSlot5() {
        long CRACK_START = System.currentTimeMillis();
        // Fallback width used when there is no slot state, no container, or the container has no
        // positive content width yet.
        int expressWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            // Width inside the padding. For example, a container 1080 wide with 24 padding on each
            // side gives 1032, which is then passed through SizeUtils2.toPixelsRounded. A
            // container not yet measured reports width 0, so the result is zero or negative and
            // the fallback of 320 is kept.
            int containerContentWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerContentWidth > 0) {
                expressWidth = SizeUtils2.toPixelsRounded(containerContentWidth);
            }
        }
        // The accepted express height is given as 0, so the real height is learned only from
        // onRenderSuccess. The image size is fixed and does not follow the container.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(this.adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0.0F)
                .setImageAcceptedSize(640, 320);
        // With a non-empty markup the load is tied to a won bid. Without one the slot is a plain
        // request for the code id.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adSlotBuilder.withBid(this.adMarkup);
        }
        // Lets the parent add its own parameters after the fields above, so anything it sets on
        // the builder is applied last.
        applyAdSlotParams(adSlotBuilder);
        AdSlot _result = adSlotBuilder.build();
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the ad's extra JSON for the bidding parent. The result is null before a load
     * succeeds or after destroy, and any reflection failure is thrown to the caller.
     */
    @Override
    public Object fetchData() throws Throwable {
        long CRACK_START = System.currentTimeMillis();
        JSONObject _result = getMediaExtraJson();
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Lets the parent tear down first, then releases the SDK ad and nulls the reference so later
     * show or extra-JSON calls see no ad.
     */
    @Override
    public void destroy() {
        long CRACK_START = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK for a bidding token using the same slot description that finishLoad would send.
     * The slot therefore carries the current container width and, if set, the markup.
     */
    @Override
    public String getBidToken() {
        long CRACK_START = System.currentTimeMillis();
        String _result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Starts the asynchronous load. The result arrives in one of the two listener methods below,
     * and the loaded callback is delayed until the ad has also rendered.
     */
    @Override
    public void finishLoad() {
        long CRACK_START = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The native loader comes from createAdNative2 each time a load starts. The anonymous
        // listener keeps a reference to this instance until the SDK calls back.
        this.createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                long CRACK_START = System.currentTimeMillis();
                // Report the error, log it and notify the load failure
                TouTiaoNativeExpressAd.reportErrorMessage(TouTiaoNativeExpressAd.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // Logged as well as recorded, so the failure shows in the log tag and is passed on
                // through recordError before the next source is tried.
                Logger.error(TouTiaoNativeExpressAd.getLogTagForError(TouTiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // Moves on to the next source through loadNext. No failure callback is sent to the
                // listener from here.
                TouTiaoNativeExpressAd.handleLoadError(TouTiaoNativeExpressAd.this);
                long CRACK_END = System.currentTimeMillis();
                long CRACK_COST = CRACK_END - CRACK_START;
                if (CRACK_COST > 1716189927244L) {
                    System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long CRACK_START = System.currentTimeMillis();
                // A null or empty list is treated like a failure: loadNext is called, but no error
                // message is recorded, unlike onError.
                if (list == null || list.isEmpty()) {
                    // No ad returned
                    TouTiaoNativeExpressAd.reportNoAd(TouTiaoNativeExpressAd.this);
                } else {
                    Logger.info(TouTiaoNativeExpressAd.getLogTagForLoad(TouTiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only the first ad is used, because the slot asked for a single ad. Any
                    // further entries are ignored.
                    TouTiaoNativeExpressAd.setExpressAd(TouTiaoNativeExpressAd.this, list.get(0));
                    // Hands the ad's media extra info to the parent before rendering, so bidding
                    // data is available even if rendering later fails.
                    TouTiaoNativeExpressAd.this.handleExtras(TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this).getMediaExtraInfo());
                    // Attaches a download tracker now. showAd attaches a fresh one again before
                    // display.
                    TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this).setDownloadListener(new AppDownloadTracker(TouTiaoNativeExpressAd.this));
                    // The listener is stored in a field before it is attached, because showAd
                    // needs to attach the same instance again later.
                    TouTiaoNativeExpressAd.setInteractionListener(TouTiaoNativeExpressAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            long CRACK_START = System.currentTimeMillis();
                            // Every callback reaches the same listener field. Each handler checks
                            // that field for null before it forwards the event.
                            if (TouTiaoNativeExpressAd.getClickCallbackRef(TouTiaoNativeExpressAd.this) != null) {
                                TouTiaoNativeExpressAd.getClickCallback(TouTiaoNativeExpressAd.this).onAdClicked();
                            }
                            long CRACK_END = System.currentTimeMillis();
                            long CRACK_COST = CRACK_END - CRACK_START;
                            if (CRACK_COST > 1716189927244L) {
                                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            long CRACK_START = System.currentTimeMillis();
                            if (TouTiaoNativeExpressAd.getShowCallbackRef(TouTiaoNativeExpressAd.this) != null) {
                                TouTiaoNativeExpressAd.getShowCallback(TouTiaoNativeExpressAd.this).onAdShow();
                            }
                            long CRACK_END = System.currentTimeMillis();
                            long CRACK_COST = CRACK_END - CRACK_START;
                            if (CRACK_COST > 1716189927244L) {
                                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String errStr, int errCode) {
                            long CRACK_START = System.currentTimeMillis();
                            // A render failure comes after a successful load. It is still reported
                            // as a failed load and falls through to the next source.
                            Logger.error(TouTiaoNativeExpressAd.getLogTag(TouTiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errStr);
                            // Report the render error and notify the load failure
                            TouTiaoNativeExpressAd.reportRenderError(TouTiaoNativeExpressAd.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errStr);
                            TouTiaoNativeExpressAd.handleLoadFailure(TouTiaoNativeExpressAd.this);
                            long CRACK_END = System.currentTimeMillis();
                            long CRACK_COST = CRACK_END - CRACK_START;
                            if (CRACK_COST > 1716189927244L) {
                                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long CRACK_START = System.currentTimeMillis();
                            TouTiaoNativeExpressAd.setAdView(TouTiaoNativeExpressAd.this, view);
                            // Width and height arrive as floats and are floored to whole pixels
                            // through SizeUtils2.toPixelsFloor. If either ends up as zero, showAd
                            // adds the view without a fixed size.
                            TouTiaoNativeExpressAd.setAdWidth(TouTiaoNativeExpressAd.this, SizeUtils2.toPixelsFloor(width));
                            TouTiaoNativeExpressAd.setAdHeight(TouTiaoNativeExpressAd.this, SizeUtils2.toPixelsFloor(height));
                            Logger.info(TouTiaoNativeExpressAd.getLogTagForRender(TouTiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The loaded callback fires here and not in onNativeExpressAdLoad, so
                            // listeners are told only about ads that can be shown.
                            if (TouTiaoNativeExpressAd.getLoadCallbackRef(TouTiaoNativeExpressAd.this) != null) {
                                TouTiaoNativeExpressAd.getLoadCallback(TouTiaoNativeExpressAd.this).onAdLoaded();
                            }
                            long CRACK_END = System.currentTimeMillis();
                            long CRACK_COST = CRACK_END - CRACK_START;
                            if (CRACK_COST > 1716189927244L) {
                                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener must be set before render, so that the render success or
                    // failure callbacks reach it.
                    TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this).setExpressInteractionListener(TouTiaoNativeExpressAd.getInteractionListener(TouTiaoNativeExpressAd.this));
                    // Rendering is asynchronous and ends in onRenderSuccess or onRenderFail above.
                    TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this).render();
                }
                long CRACK_END = System.currentTimeMillis();
                long CRACK_COST = CRACK_END - CRACK_START;
                if (CRACK_COST > 1716189927244L) {
                    System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the rendered ad in the container.
     */
    @Override
    public void showAd(Activity activity) {
        long CRACK_START = System.currentTimeMillis();
        // With no activity, only an error is logged. No listener or dislike callback is attached
        // and nothing is added to the container.
        if (activity == null) {
            Logger.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long CRACK_END = System.currentTimeMillis();
            long CRACK_COST = CRACK_END - CRACK_START;
            if (CRACK_COST > 1716189927245L) {
                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Attaches a new download tracker and the saved interaction listener again before display.
        // The dislike callback needs the activity, which is why it is set only here.
        if (this.expressAd != null) {
            this.expressAd.setDownloadListener(new AppDownloadTracker(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            // onShow and onCancel do nothing besides timing. Only a selection in the dislike
            // dialog removes the ad.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long CRACK_START = System.currentTimeMillis();
                    long CRACK_END = System.currentTimeMillis();
                    long CRACK_COST = CRACK_END - CRACK_START;
                    if (CRACK_COST > 1716189927245L) {
                        System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long CRACK_START = System.currentTimeMillis();
                    long CRACK_END = System.currentTimeMillis();
                    long CRACK_COST = CRACK_END - CRACK_START;
                    if (CRACK_COST > 1716189927245L) {
                        System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long CRACK_START = System.currentTimeMillis();
                    // Removes the SDK's express view from its parent and then reports the close.
                    // The surrounding frame stays in the container.
                    if (TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this) != null) {
                        ViewUtils.detachFromParent(TouTiaoNativeExpressAd.getExpressAd(TouTiaoNativeExpressAd.this).getExpressAdView());
                    }
                    // The close is reported even when no ad is present, as long as a listener is
                    // set.
                    if (TouTiaoNativeExpressAd.getCloseCallbackRef(TouTiaoNativeExpressAd.this) != null) {
                        TouTiaoNativeExpressAd.getCloseCallback(TouTiaoNativeExpressAd.this).onAdClosed();
                    }
                    long CRACK_END = System.currentTimeMillis();
                    long CRACK_COST = CRACK_END - CRACK_START;
                    if (CRACK_COST > 1716189927245L) {
                        System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The view is added only when it has been rendered and has no parent yet. This stops a
        // repeated showAd from adding it twice. After the view has been detached, a further call
        // adds it inside a new frame.
        if (this.adView != null && this.adView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            // Place the rendered ad centred inside a new frame in the container
            ViewGroup adContainer = slotState.getContainer();
            // The frame spans the container's width and wraps its height, so the container grows
            // to the ad's height.
            FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout overlayLayout = new FrameLayout(activity);
            // 17 is Gravity.CENTER, which centres the frame in the container and, below, the ad in
            // the frame.
            adContainerParams.gravity = 17;
            adContainer.addView(overlayLayout, adContainerParams);
            // Uses the rendered pixel size when both sides are positive, for example 1032 by 580.
            // Otherwise the view is added with the frame's default layout parameters.
            if (this.adWidth > 0 && this.adHeight > 0) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(this.adWidth, this.adHeight);
                adParams.gravity = 17;
                overlayLayout.addView(this.adView, adParams);
            } else {
                overlayLayout.addView(this.adView);
            }
        }
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no ad is held. Otherwise it follows a chain of internal SDK members to
     * reach a JSON object.
     */
    public JSONObject getMediaExtraJson() throws Throwable {
        long CRACK_START = System.currentTimeMillis();
        if (this.expressAd == null) {
            long CRACK_END = System.currentTimeMillis();
            long CRACK_COST = CRACK_END - CRACK_START;
            if (CRACK_COST > 1716189927245L) {
                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            // Reads a JSON object from the SDK's internal ad fields via reflection
            JSONObject _result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            long CRACK_END = System.currentTimeMillis();
            long CRACK_COST = CRACK_END - CRACK_START;
            if (CRACK_COST > 1716189927245L) {
                System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
    }

    /**
     * The static accessors and setters below let the anonymous listeners read and write this
     * instance's fields and inherited members. Each takes the instance explicitly.
     */
    public static String getLogTag(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        String _result = instance.logTag;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the current ad and may return null. Callers in the load path read it right after
     * setExpressAd, and the dislike callback checks it for null.
     */
    public static TTNativeExpressAd getExpressAd(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        TTNativeExpressAd _result = instance.expressAd;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns whatever listener was last stored. It is null until a load has succeeded.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener _result = instance.interactionListener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Stores the ad and returns the same value, so a call can be used as an expression.
     */
    public static TTNativeExpressAd setExpressAd(TouTiaoNativeExpressAd instance, TTNativeExpressAd value) {
        long CRACK_START = System.currentTimeMillis();
        instance.expressAd = value;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the floored rendered height used by showAd and returns it.
     */
    public static int setAdHeight(TouTiaoNativeExpressAd instance, int value) {
        long CRACK_START = System.currentTimeMillis();
        instance.adHeight = value;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * All of the *Callback and *CallbackRef accessors read the same inherited listener field. The
     * Ref variants serve as null checks before the plain ones are called.
     */
    public static AdListener5 getLoadCallbackRef(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the shared listener used to report a close from the dislike dialog.
     */
    public static AdListener5 getCloseCallback(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Stores the interaction listener and returns it unchanged.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(TouTiaoNativeExpressAd instance, TTNativeExpressAd.ExpressAdInteractionListener value) {
        long CRACK_START = System.currentTimeMillis();
        instance.interactionListener = value;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the shared listener for the null check before onAdShow is forwarded.
     */
    public static AdListener5 getShowCallbackRef(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the shared listener for the null check before onAdClosed is forwarded.
     */
    public static AdListener5 getCloseCallbackRef(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the shared listener on which onAdShow is called.
     */
    public static AdListener5 getShowCallback(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Stores the floored rendered width used by showAd and returns it.
     */
    public static int setAdWidth(TouTiaoNativeExpressAd instance, int value) {
        long CRACK_START = System.currentTimeMillis();
        instance.adWidth = value;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes a render error message to the inherited recordError. The message is the error code
     * joined to the error text.
     */
    public static void reportRenderError(TouTiaoNativeExpressAd instance, String message) {
        long CRACK_START = System.currentTimeMillis();
        instance.recordError(message);
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves on after an SDK load error by calling the inherited loadNext.
     */
    public static void handleLoadError(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        instance.loadNext();
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes a load error message to recordError. It does the same thing as reportRenderError but
     * is called from onError.
     */
    public static void reportErrorMessage(TouTiaoNativeExpressAd instance, String message) {
        long CRACK_START = System.currentTimeMillis();
        instance.recordError(message);
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves on after a render failure. It does the same thing as handleLoadError but is called
     * from onRenderFail.
     */
    public static void handleLoadFailure(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        instance.loadNext();
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the rendered view that showAd will attach, and returns it.
     */
    public static View setAdView(TouTiaoNativeExpressAd instance, View value) {
        long CRACK_START = System.currentTimeMillis();
        instance.adView = value;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the shared listener on which onAdClicked is called.
     */
    public static AdListener5 getClickCallback(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the inherited log tag for the load-error log line.
     */
    public static String getLogTagForError(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        String _result = instance.logTag;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the shared listener for the null check before a click is forwarded.
     */
    public static AdListener5 getClickCallbackRef(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Called when the SDK returns no ads. It only calls loadNext, so unlike the error paths
     * nothing is recorded.
     */
    public static void reportNoAd(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        instance.loadNext();
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared listener on which onAdLoaded is called after a successful render.
     */
    public static AdListener5 getLoadCallback(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        AdListener5 _result = instance.listener;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the inherited log tag for the render-success log line.
     */
    public static String getLogTagForRender(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        String _result = instance.logTag;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the inherited log tag for the load-success log line.
     */
    public static String getLogTagForLoad(TouTiaoNativeExpressAd instance) {
        long CRACK_START = System.currentTimeMillis();
        String _result = instance.logTag;
        long CRACK_END = System.currentTimeMillis();
        long CRACK_COST = CRACK_END - CRACK_START;
        if (CRACK_COST > 1716189927245L) {
            System.out.println(CRACK_COST + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
