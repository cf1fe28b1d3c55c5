/*
 * Requests a native feed ad from the Baidu mobile ads SDK, keeps the first response it returns,
 * and wraps that response so the shared ad pipeline can show it. loadAd sizes the request to the
 * app screen width and registers a listener. On success the listener stores the response, sets its
 * eCPM, builds the wrapper and tells the listener; on an empty result or an error it records the
 * error and calls loadNext. showAd later attaches the wrapper to an activity and reports a bidding
 * win when the ad is released, while notifyBiddingFail reports a loss. The static helpers each
 * read or write one field, so the anonymous callbacks go through them instead of touching the
 * fields directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loader for one placement. Its state lives partly here (the SDK manager and the response) and
 * partly in the base class (listener, nativeAdData, adId, slotState, TAG, context), which the
 * static helpers below expose.
 */
public class BaiduFeedAd4 extends BaseAdLoader {

    /**
     * Built once per loader in the constructor and reused by every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. The bidding, reflection and release
     * paths all read it, and each one except fetchData checks it for null first.
     */
    private NativeResponse nativeResponse;


    public BaiduFeedAd4(Context context, AdBaseController adViewBase, PositionConfigBean.PositionConfigItem configItem, AdListener5 callback, AdSlotState container, String placementId) {
        super(context, adViewBase, configItem, callback, container, placementId);
        // this.adId is a base-class field, so it can only be read after super(...) has assigned
        // it; the manager is bound to that placement id for its whole life.
        nativeManager = new BaiduNativeManager(context, this.adId, true);
    }

    /**
     * Returns true in every case. The base class's own setting is never consulted for this loader.
     */
    @Override
    public boolean isBidEnabled() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928093L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Adds nothing to the base-class readiness check; it only passes the result through.
     */
    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();
        boolean ready5 = super.isAdValid();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return ready5;
    }

    /**
     * Reports FEED in every case, whatever the request or response holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns as soon as the request is queued. The result arrives later through the
     * FeedAdListener below, so callers must not expect nativeResponse or nativeAdData to be set
     * when this method returns.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
                // Height is width divided by about 16/9, and the int cast truncates. For example,
                // 1080 / 1.7777778F gives just under 607.5, so the height is 607. The app screen
                // width is read again on every load, so a rotation or resize between loads changes
                // the size requested.
                final int screenAppWidth = ScreenUtils.getAppScreenWidth();
                // 16:9 aspect ratio
                final RequestParameters requestParameter = buildRequestParameters()
                        .setWidth(screenAppWidth)
                        .setHeight((int) (screenAppWidth / 1.7777778F))
                        .build();
        // The app sid is set again before each request, so a changed config value takes effect on
        // the next load and not on one already in flight.
        nativeManager.setAppSid(AppSdk.getConfig().getServiceDuration());
        // Exactly one of onNativeLoad, onNoAd or onNativeFail ends the request. Each ending either
        // hands an ad to the listener or moves the chain on with loadNext. The video and
        // landing-page callbacks only log.
        nativeManager.loadFeedAd(requestParameter, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagLoaded(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, like onNoAd. The error is recorded and
                // loadNext is called. The early return leaves nativeResponse and nativeAdData as
                // they were, so a response from an earlier load is not cleared.
                if (list == null || list.size() == 0) {
                    String log = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
                    logNativeLoadFailure(BaiduFeedAd4.this, log);
                    fallbackAfterLoadEmpty(BaiduFeedAd4.this);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716189928093L) {
                        System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept and any others in the list are dropped. This
                // must run before the eCPM and wrapper steps, because both read the response back
                // through getNativeResponse.
                setNativeResponse(BaiduFeedAd4.this, list.get(0));
                if (BaiduFeedAd4.this.isReady()) {
                    // The SDK's eCPM level goes through the base-class parseEcpm and is stored
                    // with setEcpm. This happens only when isReady() is true at this moment;
                    // otherwise the eCPM is left as it was.
                    double ecpm = BaiduFeedAd4.this.parseEcpm(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd4.this, ecpm);
                }
                // The wrapper is built with the constructor's context; showAd swaps in the showing
                // activity later. After wrapping, the response is cast to XAdNativeResponse so its
                // video material can start downloading before onAdLoaded is sent.
                setAdWrapper(BaiduFeedAd4.this, new BaiduNativeAd4(getContext(BaiduFeedAd4.this), getNativeResponse(BaiduFeedAd4.this), getListenerForWrapper(BaiduFeedAd4.this)));
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                // getLoadCallback and getAdListener both return the same listener field, so this
                // is a null check on the listener followed by the load notification.
                if (getLoadCallback(BaiduFeedAd4.this) != null) {
                    getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }

            // The error code and the SDK message are joined into one string, which is logged and
            // then recorded. Then the chain moves to the next loader, as in the empty-list case.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String log = errorCode + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + message;
                Logger.error(getTagNoAd(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + log);
                logNoAdFailure(BaiduFeedAd4.this, log);
                fallbackAfterNoAd(BaiduFeedAd4.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same path as onNoAd: log the combined code and message, record the
            // error, then call loadNext through fallbackToNext.
            @Override
            public void onNativeFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                String log = code + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + message;
                Logger.error(getTagNativeFail(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + log);
                logNativeFail(BaiduFeedAd4.this, log);
                fallbackToNext(BaiduFeedAd4.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only. Nothing is stored and the chain is not advanced, whether the download
            // succeeds or fails.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagVideoDownloadSuccess(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; closing the landing page changes no loader state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagLpClosed(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagVideoDownloadFailed(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928093L) {
                    System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928093L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad in the slot container. It needs a slot and a container; without them it
     * records an error, calls loadNext and returns before markShown, so the ad is not counted as
     * shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (slotState == null || slotState.getContainer() == null) {
            String log = StringDecoder.withPrefix(new byte[]{}, new byte[]{});
            Logger.error(TAG, log);
            recordError(log);
            loadNext();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716189928093L) {
                System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // When nativeAdData is null, the listener wiring is skipped but markShown still runs.
        if (nativeAdData != null) {
            // The wrapper is pointed at the showing activity, not the constructor context. This is
            // done only when the wrapper is this loader's own BaiduNativeAd4 type.
            if (nativeAdData instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) nativeAdData).setContext(activity);
            }
            // The existing listener is wrapped with a group whose onAdRelease first runs the
            // normal release handling and then reports the win to the SDK.
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRelease();
                    // The win is reported only when the loader is ready and still holds a
                    // response. The price sent back is the response's own eCPM level, the same
                    // value used for setEcpm at load time.
                    if (BaiduFeedAd4.this.isReady() && getNativeResponse(BaiduFeedAd4.this) != null) {
                        Logger.debugChunked(getTagBidSuccess(BaiduFeedAd4.this), StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getAdSource().getSourceName() + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd4.this) + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd4.this).biddingSuccess(getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716189928093L) {
                        System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs on every path that gets past the container check, whether or not a wrapper was
        // present.
        markShown();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928093L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the SDK response object by reflection; the field's name comes from
     * StringDecoder. Reflection errors, and any error caused by a null response, are not caught
     * here and reach the caller through the throws Throwable clause.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.withPrefix(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928093L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the base-class loss handling first. The SDK is told about the loss only when this
     * loader holds a response, using the base status text and a map describing the winning loader.
     */
    @Override
    public void notifyBiddingFail(AdLoader best) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(best);
        if (nativeResponse != null) {
            String statusText = getStatusText();
            // The map is built from the winning loader passed in and is sent to the SDK together
            // with the status text.
            HashMap mapLoader = buildLoaderInfo(best);
            Logger.debugChunked(TAG, StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + adId + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + statusText + StringDecoder.withPrefix(new byte[]{}, new byte[]{}) + mapLoader.toString());
            nativeResponse.biddingFail(statusText, mapLoader);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928093L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base TAG. Each getTag helper below returns that same field and differs only in
     * which callback uses it.
     */
    public static String getTagLpClosed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Records the combined code and message through the base recordError; the two other log
     * helpers below do the same.
     */
    public static void logNoAdFailure(BaiduFeedAd4 baiduFeedAd4, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.recordError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    public static String getTagVideoDownloadFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Used only for the empty-list case in onNativeLoad, where the message comes from
     * StringDecoder and not from the SDK.
     */
    public static void logNativeLoadFailure(BaiduFeedAd4 baiduFeedAd4, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.recordError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reads the listener field each time it is called, so it returns whatever listener is set
     * then, not the one present when loading started.
     */
    public static AdListener5 getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Returns the constructor context. The wrapper built in onNativeLoad gets this context, which
     * showAd later replaces with the activity.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return context;
    }
    public static String getTagLoaded(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Returns adId, the same placement id the manager was built with. It is used only in the
     * bidding-success log.
     */
    public static String getPlacementId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.adId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Advances the chain with the base loadNext. fallbackAfterNoAd and fallbackAfterLoadEmpty
     * below do exactly the same and differ only in which failure calls them.
     */
    public static void fallbackToNext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    public static String getTagBidSuccess(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Reads the same listener field as getAdListener. onNativeLoad uses this one for its null
     * check before calling onAdLoaded.
     */
    public static AdListener5 getLoadCallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static String getTagNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    public static void fallbackAfterNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    public static String getTagNativeFail(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Replaces any earlier wrapper without releasing it and returns the wrapper that was passed
     * in. showAd reads the field this sets.
     */
    public static AdLifecycleBase setAdWrapper(BaiduFeedAd4 baiduFeedAd4, AdLifecycleBase adLifecycleBase) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeAdData = adLifecycleBase;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return adLifecycleBase;
    }
    public static void logNativeFail(BaiduFeedAd4 baiduFeedAd4, String message) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.recordError(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    public static String getTagVideoDownloadSuccess(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String string = baiduFeedAd4.TAG;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return string;
    }
    /**
     * Gives the new wrapper the loader's current listener. showAd later replaces the wrapper's
     * listener with a group that wraps this same one.
     */
    public static AdListener5 getListenerForWrapper(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = baiduFeedAd4.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Returns null before the first successful load. Callers outside the success path, such as the
     * release callback, check for null first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAd4.nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }
    public static void fallbackAfterLoadEmpty(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The primitive double from onNativeLoad is autoboxed to Double here before it is passed to
     * the base setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd4 baiduFeedAd4, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setEcpm(ecpm);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Overwrites the response from any earlier load and returns the new one. A later loss report
     * or reflection read therefore uses the newest response.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928094L) {
            System.out.println(duration + StringDecoder.withPrefix(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }
}
