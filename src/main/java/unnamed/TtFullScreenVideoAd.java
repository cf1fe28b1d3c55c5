/*
 * Wraps the TTAdSdk full-screen video ad as a bidding ad source that a base-class controller can
 * request a bid token from, load, show and query. One slot builder feeds both getBidToken and
 * finishLoad, so the token and the later load describe the same slot. finishLoad starts an
 * asynchronous load whose callbacks store the returned ad, attach a download tracker and an
 * interaction listener, and then report success or failure to the shared listener. showAd and
 * readMediaExtraJson both read the stored ad, so they have effect only after a successful load
 * callback has run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-screen video source that turns SDK load, show, click, close, complete and skip callbacks
 * into calls on the inherited listener.
 */
public class TtFullScreenVideoAd extends BiddingAdSource {

    /**
     * Null until onFullScreenVideoAdLoad runs; showAd does nothing while it is null, and
     * readMediaExtraJson reflects on whatever it holds.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created once per successful load and attached again on every showAd, so all showings of one
     * loaded ad report through the same callbacks.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener5 listener, AdSlotState slotState, String sourceId) {
        super(context, controller, positionConfigItem, listener, slotState, sourceId);
    }

    /**
     * Builds a fresh slot on every call from the inherited adId, a 500 by 500 express size,
     * deep-link support and orientation 1.
     */
    private AdSlot buildAdSlot9() {
        long startTime4 = System.currentTimeMillis();

        // 构建AdSlot
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).
                setOrientation(1);

        // When the inherited adMarkup holds a bid response it is attached with withBid; null and
        // empty markup both skip this, because TextUtils.isEmpty treats them alike, and the slot
        // loads without a bid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The inherited hook gets the builder after the fixed settings above and before build(),
        // so whatever it sets ends up in the returned slot.
        applyAdSlotParams(builder);
        AdSlot adSlot = builder.build();

        long endTime4 = System.currentTimeMillis();
        long costTime4 = endTime4 - startTime4;
        if (costTime4 > 1716189927254L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * This source reports itself supported in every case and checks no device or SDK state.
     */
    @Override
    public boolean isSupported() {
        long startTime10 = System.currentTimeMillis();

        boolean returnValue10 = true;

        long endTime10 = System.currentTimeMillis();
        long costTime10 = endTime10 - startTime10;
        if (costTime10 > 1716189927254L) {
            System.out.println(costTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue10;
    }

    /**
     * Returns the media extra JSON read by reflection; any exception from readMediaExtraJson
     * passes straight out through the declared Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime33 = System.currentTimeMillis();

        JSONObject returnValue33 = readMediaExtraJson();

        long endTime33 = System.currentTimeMillis();
        long costTime33 = endTime33 - startTime33;
        if (costTime33 > 1716189927254L) {
            System.out.println(costTime33 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue33;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a newly built slot, passing the fixed
     * arguments true and 8 as they stand.
     */
    @Override
    public String getBidToken() {
        long startTime11 = System.currentTimeMillis();

        String returnValue11 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);

        long endTime11 = System.currentTimeMillis();
        long costTime11 = endTime11 - startTime11;
        if (costTime11 > 1716189927254L) {
            System.out.println(costTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue11;
    }

    /**
     * Only starts the load and returns; the outcome arrives later through one of the listener
     * callbacks below.
     */
    @Override
    public void finishLoad() {
        long startTime3 = System.currentTimeMillis();

        AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // On failure the error is logged with position and ad ids, loadNext is called first to
            // move on, and only then is the error recorded as the code and message joined by a
            // separator.
            @Override
            public void onError(int code, final String str) {
                long startTime1 = System.currentTimeMillis();

                Logger.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                loadNext();
                recordError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);

                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime1;
                if (costTime1 > 1716189927253L) {
                    System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the ad before anything else so the extras, the download tracker and later
            // showAd all work on the same object.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime2 = System.currentTimeMillis();

                Logger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                fullScreenVideoAd = ad;
                // Hands the ad's media extra info to the inherited handler before the listener
                // hears about the load.
                handleExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(TtFullScreenVideoAd.this));
                // The interaction callbacks each check the listener for null, so a source built
                // without a listener still plays the ad without failing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Besides forwarding the show, passes the slot session id to ContextSingleton,
                    // or an empty string when there is no slot state.
                    @Override
                    public void onAdShow() {
                        long startTime2 = System.currentTimeMillis();

                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adId);
                        if (listener != null) {
                            listener.onAdShow();
                        }
                        ContextSingleton.getInstance(application).onEvent(slotState != null ? slotState.getSessionId() : "");

                        long endTime2 = System.currentTimeMillis();
                        long costTime2 = endTime2 - startTime2;
                        if (costTime2 > 1716189927253L) {
                            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime3 = System.currentTimeMillis();

                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }

                        long endTime3 = System.currentTimeMillis();
                        long costTime3 = endTime3 - startTime3;
                        if (costTime3 > 1716189927253L) {
                            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime4 = System.currentTimeMillis();

                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClose();
                            listener.onAdClosed();
                        }

                        long endTime4 = System.currentTimeMillis();
                        long costTime4 = endTime4 - startTime4;
                        if (costTime4 > 1716189927253L) {
                            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime5 = System.currentTimeMillis();

                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                        ContextSingleton.getInstance(application).reset();

                        long endTime5 = System.currentTimeMillis();
                        long costTime5 = endTime5 - startTime5;
                        if (costTime5 > 1716189927253L) {
                            System.out.println(costTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime6 = System.currentTimeMillis();

                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }

                        long endTime6 = System.currentTimeMillis();
                        long costTime6 = endTime6 - startTime6;
                        if (costTime6 > 1716189927253L) {
                            System.out.println(costTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                // onAdLoaded fires only after the interaction listener is attached, so a listener
                // that calls showAd right away shows a fully wired ad.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (listener != null) {
                    listener.onAdLoaded();
                }

                long endTime2 = System.currentTimeMillis();
                long costTime2 = endTime2 - startTime2;
                if (costTime2 > 1716189927253L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime1 = System.currentTimeMillis();

                Logger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long endTime1 = System.currentTimeMillis();
                long costTime1 = endTime1 - startTime1;
                if (costTime1 > 1716189927253L) {
                    System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd cachedAd) {
                long startTime3 = System.currentTimeMillis();

                long endTime3 = System.currentTimeMillis();
                long costTime3 = endTime3 - startTime3;
                if (costTime3 > 1716189927253L) {
                    System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long endTime3 = System.currentTimeMillis();
        long costTime3 = endTime3 - startTime3;
        if (costTime3 > 1716189927254L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identifies this source to the controller as a full-video type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime12 = System.currentTimeMillis();

        AdSourceType returnValue12 = AdSourceType.FULL_VIDEO;

        long endTime12 = System.currentTimeMillis();
        long costTime12 = endTime12 - startTime12;
        if (costTime12 > 1716189927254L) {
            System.out.println(costTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue12;
    }

    /**
     * Does nothing unless an ad has loaded and an activity is given; a new download tracker
     * replaces the old one and the stored interaction listener is attached again before the ad is
     * shown in the GAME_GIFT_BONUS scene.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime9 = System.currentTimeMillis();

        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long endTime9 = System.currentTimeMillis();
        long costTime9 = endTime9 - startTime9;
        if (costTime9 > 1716189927254L) {
            System.out.println(costTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The final cast throws ClassCastException if the reflected method returns a non-JSON object;
     * a null result is returned as null. Failures in the field or method lookups reach callers
     * through fetchData.
     */
    public JSONObject readMediaExtraJson() throws Throwable {
        long startTime32 = System.currentTimeMillis();

        // Reads two nested fields of the SDK ad by reflection, then calls a method on the innermost object
        Object ad = fullScreenVideoAd;
        Object outerField = ReflectUtils.reflect(ad).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerField = ReflectUtils.reflect(outerField).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object result = ReflectUtils.reflect(innerField).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject returnValue32 = (JSONObject) result;

        long endTime32 = System.currentTimeMillis();
        long costTime32 = endTime32 - startTime32;
        if (costTime32 > 1716189927254L) {
            System.out.println(costTime32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue32;
    }
}
