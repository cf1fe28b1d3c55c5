/*
 * Wraps the ad SDK's full-screen video ad as one loader in the app's ad framework. loadAd builds
 * the SDK object with an anonymous listener, sets request parameters and an app sid, and starts
 * the request. The SDK then drives the lifecycle through those callbacks, which log, forward
 * events to the `listener` held by BaseAdLoader, record errors, and call loadNext on failure. The
 * eCPM is stored once the video has downloaded, confirmed to the SDK as a bidding success when the
 * ad shows, and reported as a loss by notifyBiddingFail. The static helpers give the anonymous
 * listener access to base-class fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * One instance owns at most one SDK ad object at a time, in `videoAd`. Every method wraps its work
 * in a timing block that prints the elapsed milliseconds only when they exceed a fixed threshold.
 * That block never changes a return value or side effect.
 */
public class FullVideoAd extends BaseAdLoader {

    /**
     * Null until loadAd runs, and replaced by each later loadAd call. showAd and fetchData
     * dereference it without a check, so loadAd must come first. onAdShow and notifyBiddingFail do
     * check it for null.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Hands every argument to BaseAdLoader unchanged. No SDK object is created and no request is
     * made until loadAd is called.
     */
    public FullVideoAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener
            , AdSlotState slotState, String adKey) {
        super(context, controller, positionConfig, listener, slotState, adKey);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Built from the base-class `application` context and `adId`; the trailing `false` goes
        // straight to the SDK constructor. The callbacks below read `videoAd` through getVideoAd
        // at the moment they run. So after a second loadAd, a callback from the earlier object
        // acts on the newer object.
        videoAd = new FullScreenVideoAd(application, adId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();

                Logger.info(getShowLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getShowListener and getListener both return the same `listener` field, so this
                // null check does guard the call that follows.
                if (getShowListener(FullVideoAd.this) != null) {
                    getListener(FullVideoAd.this).onAdShow();
                }

                /**
                 bidding方案start
                 */
                if (getVideoAd(FullVideoAd.this) != null) {
                    // Logs the ad key, the ad id and the SDK's eCPM level under one tag. The next
                    // line then confirms the win to the SDK using that same eCPM level. The
                    // confirmed price is therefore whatever the SDK itself reported, with no value
                    // from this app's own ranking.
                    Logger.debugChunked(getShowEcpmLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(FullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullVideoAd.this).getECPMLevel());
                    getVideoAd(FullVideoAd.this).biddingSuccess(getVideoAd(FullVideoAd.this).getECPMLevel());
                }
                /**
                 bidding方案end
                 */

                {
                    // Timing block: milliseconds since this callback began, printed only above the
                    // fixed threshold. The same pattern closes every method below and has no
                    // effect on the callback's work.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdSkip(float percentage) {
                long startTime = System.currentTimeMillis();

                Logger.info(getSkipLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getSkipHandler and getSkipListener read the same `listener` field, so the check
                // and the call act on one object.
                if (getSkipHandler(FullVideoAd.this) != null) {
                    getSkipListener(FullVideoAd.this).onSkippedVideo();
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                Logger.error(getFailLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The reason is recorded before loadNext runs. Whatever loadNext does next
                // therefore already sees this loader's error.
                setLoadError(FullVideoAd.this, reason);
                retryLoad(FullVideoAd.this);

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();

                Logger.info(getCloseLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullVideoAd.this) != null) {
                    getCloseCallback(FullVideoAd.this).onAdClosed();
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                Logger.info(getDownloadLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is taken only when isReady() reports true. parseEcpm turns the SDK's
                // eCPM level into a double, and the static setEcpm stores it on this loader.
                if (isReady()) {
                    double ecpm = parseEcpm(getVideoAd(FullVideoAd.this).getECPMLevel());
                    setEcpm(FullVideoAd.this, ecpm);
                }
                // This runs even when isReady() was false. In that case the listener hears about a
                // load while no eCPM was stored by this callback.
                if (getVideoLoadedListener(FullVideoAd.this) != null) {
                    getLoadedListener(FullVideoAd.this).onAdLoaded();
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                Logger.error(getDownloadFailLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadError(FullVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                retryAfterDownloadFail(FullVideoAd.this);

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();

                Logger.info(getCompleteLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListener(FullVideoAd.this) != null) {
                    getCompletionCallback(FullVideoAd.this).onAdCompleted();
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                Logger.info(getClickLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(FullVideoAd.this) != null) {
                    getClickedListener(FullVideoAd.this).onAdClicked();
                }

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();

                Logger.info(getLoadedLogTag(FullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928088L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }, false);
        // Parameters come from the base-class builder. They are set before load() so they are
        // already on the object when the request starts.
        videoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid is whatever getServiceDuration() returns on the global AppSdk config, passed
        // through unchanged.
        videoAd.setAppSid(AppSdk.getConfig().getServiceDuration());
        // Starts the request. Its outcome arrives only through the listener callbacks above, never
        // as a return value.
        videoAd.load();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        videoAd.show();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isAdValid() {
        long startTime = System.currentTimeMillis();

        boolean ready = super.isAdValid();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType type = AdSourceType.FULL_VIDEO;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return type;
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();

        // reads a nested field of the SDK ad object by reflection
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    @Override
    public void notifyBiddingFail(AdLoader loserLoader) {
        long startTime = System.currentTimeMillis();

        super.notifyBiddingFail(loserLoader);

        /**
         bidding方案start
         */
        if (videoAd != null) {
            // The reason text comes from getStatusText(). The map comes from buildLoaderInfo on
            // the loader passed in. Both are logged and then handed to biddingFail in that form.
            String winReason = getStatusText();
            HashMap based = buildLoaderInfo(loserLoader);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + based.toString());
            videoAd.biddingFail(winReason, based);
        }
        /**
         bidding方案end
         */

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like every log-tag helper in this class, this returns the single `logTag` field. All
     * callbacks therefore log under one tag, whichever helper they use.
     */
    public static String getDownloadLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Shares its body with setLoadError. Both store the message with recordError, and they differ
     * only in which callback calls them.
     */
    public static void setDownloadError(FullVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();

        ad.recordError(message);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shares its body with retryAfterDownloadFail. Both just call loadNext, after the caller has
     * already recorded its error.
     */
    public static void retryLoad(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        ad.loadNext();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the shared `listener` as it is at call time, which may be null. Each listener helper
     * here returns that same field under a different name.
     */
    public static AdListener5 getVideoLoadedListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `logTag` for the skip callback's log line.
     */
    public static String getSkipLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `listener`; playCompletion calls through it after a null check made with
     * getCompletionListener.
     */
    public static AdListener5 getCompletionCallback(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Autoboxes the eCPM double passed in from onVideoDownloadSuccess and hands it to the instance
     * setEcpm.
     */
    public static void setEcpm(FullVideoAd ad, Double d) {
        long startTime = System.currentTimeMillis();

        ad.setEcpm(d);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads `videoAd` at call time, so callbacks always see the object created by the latest
     * loadAd. Unlike showAd, the callers here check it for null.
     */
    public static FullScreenVideoAd getVideoAd(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        FullScreenVideoAd result = ad.videoAd;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `logTag` for the SDK's own loaded callback.
     */
    public static String getLoadedLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `logTag` for the playback-completion log line.
     */
    public static String getCompleteLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `listener`; used only for the null check before getClickedListener is called.
     */
    public static AdListener5 getClickListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`, on which onSkippedVideo is called once getSkipHandler has found it
     * non-null.
     */
    public static AdListener5 getSkipListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`; used only for the null check in onAdShow before getListener is called.
     */
    public static AdListener5 getShowListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`, on which onAdLoaded is called from onVideoDownloadSuccess.
     */
    public static AdListener5 getLoadedListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `logTag` for the show callback's log line.
     */
    public static String getShowLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `listener`; used only for the null check in onAdClose.
     */
    public static AdListener5 getCloseListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `logTag` for the close callback's log line.
     */
    public static String getCloseLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `logTag` for the request-failure log line, which ends with the SDK's reason.
     */
    public static String getFailLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `logTag` for the download-failure log line.
     */
    public static String getDownloadFailLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Used by onAdFailed; stores the SDK's reason through recordError with nothing added.
     */
    public static void setLoadError(FullVideoAd ad, String message) {
        long startTime = System.currentTimeMillis();

        ad.recordError(message);

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns `logTag` for the click callback's log line.
     */
    public static String getClickLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `listener`, on which onAdClosed is called after getCloseListener has checked it.
     */
    public static AdListener5 getCloseCallback(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns the base-class `adId`, the same id given to the SDK constructor in loadAd. onAdShow
     * logs it next to the eCPM.
     */
    public static String getAdId(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String result = ad.adId;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`; used only for the null check in playCompletion.
     */
    public static AdListener5 getCompletionListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`, on which onAdClicked is called after getClickListener has checked it.
     */
    public static AdListener5 getClickedListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns `listener`; used only for the null check in onAdSkip.
     */
    public static AdListener5 getSkipHandler(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Used by onVideoDownloadFailed; it calls loadNext just as retryLoad does.
     */
    public static void retryAfterDownloadFail(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        ad.loadNext();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns `logTag` for the eCPM line that onAdShow writes before confirming the bid.
     */
    public static String getShowEcpmLogTag(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        String tag = ad.logTag;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return tag;
    }

    /**
     * Returns `listener`, on which onAdShow is called after getShowListener has checked it.
     */
    public static AdListener5 getListener(FullVideoAd ad) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = ad.listener;

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

}
