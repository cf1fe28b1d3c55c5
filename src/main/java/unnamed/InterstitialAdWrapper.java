/*
 * Wraps the ad SDK's UnifiedInterstitialAD in the RewardBidAd base so the controller can load,
 * show, price and settle bids on a full-screen ad. finishLoad builds the SDK object with an
 * anonymous listener and starts the load. That listener forwards SDK events to the shared listener
 * field, records price and extra info when an ad arrives, and moves on to the next source through
 * loadNext when none arrives. showAd, retryLoad, sendBidEvent and destroy act on the
 * interstitialAD field only once finishLoad has set it, so they do nothing before a load. Static
 * accessors let the anonymous listeners reach the wrapper's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Keeps all SDK interaction behind the base-class hooks: finishLoad to load, showAd to display,
 * retryLoad and sendBidEvent for bid results, fetchData for raw ad data, and destroy for teardown.
 */
public class InterstitialAdWrapper extends RewardBidAd {
    /**
     * Null until finishLoad takes its activity branch; later finishLoad calls replace it with a
     * new SDK object without destroying the old one.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to the base class; the SDK object is not created here but in
     * finishLoad, so constructing the wrapper starts no network work.
     */
    public InterstitialAdWrapper(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String slotDataSlotKey) {
        super(context, adController, positionConfigItem, adListener, adSlotState, slotDataSlotKey);
    }

    /**
     * Always reports true, whether or not an ad has loaded.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean returnValue = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Reports REWARD_VIDEO as the source type, so code that branches on this value treats this
     * wrapper like the other wrappers that return it.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType returnValue = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Does nothing if finishLoad has not yet built the SDK object; otherwise asks the SDK to show
     * the full-screen ad over the given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // Walks a chain of non-public SDK fields via reflection to reach the ad's JSONObject.
    public JSONObject extractJsonResult() throws Throwable {
        // Each step reads one field and uses the result's runtime class, or its superclass, to
        // find the next; a null at any step, including interstitialAD before finishLoad has run,
        // makes the next getClass call throw NullPointerException, which the throws clause passes
        // on to the caller.
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAD;
        // The first lookup is made on the class two levels above the SDK object's runtime class,
        // so a change in the SDK's class hierarchy shifts which class is searched.
        Object adImpl = ReflectHelper.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object firstLevel = ReflectHelper.getFieldValue(adImpl, adImpl.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object secondLevel = ReflectHelper.getFieldValue(firstLevel, firstLevel.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object thirdLevel = ReflectHelper.getFieldValue(secondLevel, secondLevel.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The final field is read from the superclass of the third object's class, and a value
        // that is not a JSONObject fails the cast with ClassCastException.
        JSONObject result = (JSONObject) ReflectHelper.getFieldValue(thirdLevel, thirdLevel.getClass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the SDK object and starts a full-screen load; without an activity it skips the load
     * and hands control to the next source.
     */
    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        // The SDK constructor needs an activity, so the load cannot start without one.
        if (this.getActivity() == null) {
            String message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.info(this.logTag, message);
            // Moves to the next source before the error is recorded; it also runs first in onNoAD,
            // so failures on both paths go to the controller in the same order.
            loadNext();
            recordError(message);
            // In debug mode a short toast (the literal 0 is Toast.LENGTH_SHORT) shows the ad name
            // and the message, so the skipped load is visible on the device.
            if (AppSdk.getConfig().isDebugMode()) {
                Toast.makeText(this.context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdName() + " " + message, 0).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927840L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The listener is created before the SDK object, because the constructor below takes
            // it; every callback reaches the wrapper through InterstitialAdWrapper.this and the
            // static accessors.
            UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
                @Override
                public void onADClicked() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // The check and the call use two accessors that read the same listener field,
                    // so a callback reaches the outer listener only when one is set.
                    if (getAdListenerForClickCheck(InterstitialAdWrapper.this) != null) {
                        getAdListenerForClick(InterstitialAdWrapper.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // A close fires two outer callbacks in order, onAdClose and then onAdClosed,
                    // and both run only when a listener is set.
                    if (getAdListenerForCloseCheck(InterstitialAdWrapper.this) != null) {
                        getAdListenerForCloseAction(InterstitialAdWrapper.this).onAdClose();
                        getAdListenerForClose(InterstitialAdWrapper.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposure() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Exposure is forwarded only when a listener is set; otherwise the event is
                    // only logged.
                    if (getAdListenerForExposureCheck(InterstitialAdWrapper.this) != null) {
                        getAdListenerForExposure(InterstitialAdWrapper.this).onAdExposure();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Leaving the app is not logged and not forwarded.
                @Override
                public void onADLeftApplication() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Opening is logged only and does not reach the outer listener.
                @Override
                public void onADOpened() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADReceive() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Price and extra info are stored before the ad is marked loaded and before
                    // onAdLoaded fires, so anything the outer listener reads in that callback
                    // already sees them.
                    InterstitialAdWrapper.this.applyPrice(getInterstitialAD(InterstitialAdWrapper.this).getECPM(), getInterstitialAD(InterstitialAdWrapper.this).getECPMLevel());
                    InterstitialAdWrapper.this.applyCustomData(getInterstitialAD(InterstitialAdWrapper.this).getExtraInfo());
                    // Sets the base class's loaded flag, which isAvailable and isReady do not
                    // read, since both return true on their own.
                    setAdLoaded(InterstitialAdWrapper.this, true);
                    // Notifies the outer listener that loading succeeded, if one is set.
                    if (getAdListenerForLoadCheck(InterstitialAdWrapper.this) != null) {
                        getAdListenerForLoad(InterstitialAdWrapper.this).onAdLoaded();
                    }

                    // The media listener is attached only after an ad has been received and
                    // onAdLoaded has fired, so video events are tracked only for ads that loaded.
                    getInterstitialAD(InterstitialAdWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoComplete() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            // Video completion is the only media event forwarded to the outer
                            // listener; the rest are only logged.
                            if (getAdListenerForVideoCheck(InterstitialAdWrapper.this) != null) {
                                getAdListenerForVideo(InterstitialAdWrapper.this).onVideoCompleted();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            long start = System.currentTimeMillis();
                            // The error text and code are appended only when the SDK passes a
                            // non-null error; otherwise the log line has no details.
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + (error != null ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoInit() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoLoading() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageClose() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPageOpen() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPause() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoReady(long duration) {
                            long start = System.currentTimeMillis();
                            // Logs the video duration the SDK reports with the ready event.
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + duration);
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoStart() {
                            long start = System.currentTimeMillis();
                            Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716189927840L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    long start = System.currentTimeMillis();
                    // Sends a tracking event with an empty URL, price 0 and the code 3 before any
                    // other step.
                    InterstitialAdWrapper.this.sendTrackingUrl("", 0, 3);
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    // Hands control to the next source through loadNext, as finishLoad does when
                    // no activity is present.
                    handleNoAd(InterstitialAdWrapper.this);
                    // The recorded text starts with the numeric error code, followed by the SDK's
                    // message, so codes can be told apart in the error record.
                    reportError(InterstitialAdWrapper.this, error.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Render results are neither logged nor forwarded, so they do not affect the
                // loaded state or the outer listener.
                @Override
                public void onRenderFail() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRenderSuccess() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                // Cached video is only logged; the ad was already reported as loaded in
                // onADReceive.
                @Override
                public void onVideoCached() {
                    long start = System.currentTimeMillis();
                    Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927840L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Activity activity = this.getActivity();
            // An empty or null positionId selects the three-argument constructor; a set one uses
            // the five-argument form with null in the fourth place.
            if (TextUtils.isEmpty(this.positionId)) {
                this.interstitialAD = new UnifiedInterstitialAD(activity, this.adId, listener);
            } else {
                this.interstitialAD = new UnifiedInterstitialAD(activity, this.adId, listener, null, this.positionId);
            }

            // Must come after construction, because applyVideoOption does nothing while
            // interstitialAD is null, and before the load so the options are in place when it
            // starts.
            this.applyVideoOption();
            // Starts the asynchronous load; the result arrives later through onADReceive or onNoAD
            // on the listener above.
            this.interstitialAD.loadFullScreenAD();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927840L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Sets the video sound options from the slot config, but only when the config asks for a
     * specific setting.
     */
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        // A muted value of 0 leaves the SDK defaults unchanged, and a missing SDK object skips the
        // step.
        if (this.interstitialAD != null && configItem.getMuted() != 0) {
            // Only 1 means muted; any other non-zero value unmutes, so getMuted() returning 2
            // gives muted false for both autoplay and the detail page.
            boolean muted = configItem.getMuted() == 1;
            VideoOption option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            this.interstitialAD.setVideoOption(option);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true, independent of the loaded flag set in onADReceive.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean returnValue = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Despite the name, sends a bid-win notification to the SDK at upperBidPrice, and only when an
     * ad object exists.
     */
    @Override
    public void retryLoad() {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            this.interstitialAD.sendWinNotification(this.upperBidPrice);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base-class teardown first, then destroys the SDK object if one was created; the
     * field keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reflected JSON as a plain Object; any failure in extractJsonResult, including a
     * null along its chain, propagates to the caller.
     */
    @Override
    public Object fetchData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject returnValue = this.extractJsonResult();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Reports a lost bid to the SDK with the winning price and reason, after logging the ad key,
     * the ad id, the reason and the price in chunks.
     */
    @Override
    public void sendBidEvent(String reason, int winPrice) {
        long start = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            Logger.debugChunked(this.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.getAdSource().getAdKey() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.adId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + winPrice);
            // The second argument is fixed at 1 for every loss reported from here, while the
            // reason string is passed through.
            this.interstitialAD.sendLossNotification(winPrice, 1, reason);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the anonymous listener write access to the loaded field and returns the assigned
     * value, as the assignment expression does.
     */
    public static boolean setAdLoaded(InterstitialAdWrapper interstitialAdWrapper, boolean loaded) {
        long start = System.currentTimeMillis();
        boolean result = interstitialAdWrapper.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This accessor and its pair below read the same listener field; the listeners call one for
     * the null check and the other for the call.
     */
    public static AdListener5 getAdListenerForClickCheck(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener field as the check accessor, so both see the same value unless the
     * field changes between the two calls.
     */
    public static AdListener5 getAdListenerForClick(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All three close accessors return the same listener field; onADClosed uses one for the check
     * and the other two for its two callbacks.
     */
    public static AdListener5 getAdListenerForCloseCheck(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used for the first of the two close callbacks, onAdClose.
     */
    public static AdListener5 getAdListenerForCloseAction(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used for the second close callback, onAdClosed.
     */
    public static AdListener5 getAdListenerForClose(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onADExposure for its null check.
     */
    public static AdListener5 getAdListenerForExposureCheck(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onADExposure to deliver the exposure event.
     */
    public static AdListener5 getAdListenerForExposure(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onADReceive before it signals a successful load.
     */
    public static AdListener5 getAdListenerForLoadCheck(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onADReceive to deliver onAdLoaded.
     */
    public static AdListener5 getAdListenerForLoad(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the message to the base class's recordError, as the no-activity path in finishLoad
     * does directly.
     */
    public static void reportError(InterstitialAdWrapper interstitialAdWrapper, String message) {
        long start = System.currentTimeMillis();
        interstitialAdWrapper.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Advances to the next source through loadNext; onNoAD calls it before the error is recorded.
     */
    public static void handleNoAd(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        interstitialAdWrapper.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the media listener's onVideoComplete for its null check.
     */
    public static AdListener5 getAdListenerForVideoCheck(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onVideoComplete to deliver onVideoCompleted.
     */
    public static AdListener5 getAdListenerForVideo(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        AdListener5 result = interstitialAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the current SDK object, which onADReceive reads several times to get the price, the
     * price level and the extra info and to attach the media listener.
     */
    public static UnifiedInterstitialAD getInterstitialAD(InterstitialAdWrapper interstitialAdWrapper) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD result = interstitialAdWrapper.interstitialAD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927840L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
