/*
 * Wraps a Tencent GDT SplashAD as a bidding ad source. finishLoad builds the SDK ad with an
 * anonymous listener and fetches it without displaying it. The listener's callbacks record eCPM
 * and extra info, set the loaded flag and forward events to the shared AdListener5. show later
 * places the ad into the slot container, but only while that container is attached and the
 * activity is still running. The static accessors at the end let the anonymous listener read and
 * write the controller's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdController extends RewardBidAd {

    /**
     * Created in finishLoad and null until then. sendBidEvent and retryLoad check for null, while
     * show and extractJsonResult use it unchecked, so they need finishLoad to have run first.
     */
    private SplashAD splashAd;

    /**
     * Set in onADLoaded, then read by onNoAD to decide whether a failure is reported as a show
     * error or as a load failure.
     */
    private boolean loaded;
    /**
     * onADTick is called repeatedly during the countdown, so this flag keeps the tick callback to
     * one call per controller.
     */
    private boolean ticked;

    public SplashAdController(
            Context appContext,
            AdBaseController adBaseController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener5 listener,
            AdSlotState slotState,
            String logTag) {
        super(appContext, adBaseController, positionConfigItem, listener, slotState, logTag);
    }

    @Override
    public Object fetchData() throws Throwable {
        return extractJsonResult();
    }

    /**
     * Walks six private fields by reflection, using field names from StringDecoder. The walk
     * starts two superclasses above the SplashAD's runtime class and ends in the superclass of the
     * fifth object. A missing field or a null link throws, and the exception propagates through
     * fetchData.
     */
    public JSONObject extractJsonResult() throws Throwable {
        Object f1 = ReflectHelper.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object f2 = ReflectHelper.getFieldValue(f1, f1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object f3 = ReflectHelper.getFieldValue(f2, f2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object f4 = ReflectHelper.getFieldValue(f3, f3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object f5 = ReflectHelper.getFieldValue(f4, f4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectHelper.getFieldValue(f5, f5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void sendBidEvent(String notice, int price) {
        if (splashAd != null) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMediaExtra() + StringDecoder.decode(new byte[]{}, new byte[]{}) + notice + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            splashAd.sendLossNotification(price, 1, notice);
        }
    }

    @Override
    public void retryLoad() {
        if (splashAd != null) {
            splashAd.sendWinNotification(upperBidPrice);
        }
    }

    @Override
    public void finishLoad() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADPresent() {
                Logger.info(getPresentTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentListener(SplashAdController.this) != null) {
                    getPresentCallback(SplashAdController.this).onAdPresent();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Fires once the remaining time is 900 ms or less. With ticks at 2900, 1900 and
                // 900, only the 900 tick calls onAdTick, and ticked blocks any later ticks.
                if (millisUntilFinished <= 900L && getTickListener(SplashAdController.this) != null && !isTicked(SplashAdController.this)) {
                    Logger.info(getTickTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickCallback(SplashAdController.this).onAdTick();
                    setTicked(SplashAdController.this, true);
                }
            }

            @Override
            public void onADClicked() {
                Logger.info(getClickTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListener(SplashAdController.this) != null) {
                    getClickListener(SplashAdController.this).onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                Logger.info(getDismissTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListener(SplashAdController.this) != null) {
                    getDismissCallback(SplashAdController.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                Logger.info(getExposureTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Price and extra info are applied before onAdLoaded runs, so the listener already
                // sees them when it is called.
                applyPrice(getSplashAd(SplashAdController.this).getECPM(), getSplashAd(SplashAdController.this).getECPMLevel());
                setLoaded(SplashAdController.this, true);
                applyCustomData(getSplashAd(SplashAdController.this).getExtraInfo());
                if (getLoadListener(SplashAdController.this) != null) {
                    getLoadCallback(SplashAdController.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // These defaults are used when the SDK passes a null error.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                Logger.error(getErrorTag(SplashAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Clears the base class's requested flag so the request no longer counts as
                // pending.
                setPending(SplashAdController.this, false);

                // After a successful load, a failure is reported as an error plus a recorded
                // message. Before a load, tracking is sent and loadNext moves on to the next
                // source.
                if (isLoaded(SplashAdController.this)) {
                    notifyError(code, msg);
                    notifyShowFailed(SplashAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    sendTrackingUrl("", 0, 3);
                    notifyLoadFailed(SplashAdController.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    finishSplash(SplashAdController.this);
                }
            }
        };

        // The position id is optional. 5000 is passed as the SDK constructor's fetch-delay
        // argument.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(application, adId, listener, 5000);
        } else {
            splashAd = new SplashAD(application, adId, listener, 5000, positionId);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean isAdValid() {
        // Returns true whatever the load state, and isSupported below does the same.
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        showIfReady(activity);
    }

    /**
     * Shows only when the slot container exists and is attached to a window and the activity is
     * not finishing. Otherwise it reports error -500 and records a message instead. When the slot
     * is ready, it needs finishLoad to have created splashAd.
     */
    private void showIfReady(Activity activity) {
        boolean readyToShow = slotState != null && slotState.getContainer() != null &&
                slotState.getContainer().isAttachedToWindow() &&
                activity != null && !activity.isFinishing();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + readyToShow);
        if (readyToShow) {
            splashAd.showAd(slotState.getContainer());
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every listener getter below returns the same listener field, and every tag getter returns
     * the same logTag.
     */
    public static AdListener5 getClickListener(SplashAdController point) {
        return point.listener;
    }

    public static String getClickTag(SplashAdController point) {
        return point.logTag;
    }

    public static AdListener5 getPresentListener(SplashAdController point) {
        return point.listener;
    }

    public static String getPresentTag(SplashAdController point) {
        return point.logTag;
    }

    public static AdListener5 getAdListener(SplashAdController point) {
        return point.listener;
    }

    public static AdListener5 getLoadListener(SplashAdController point) {
        return point.listener;
    }

    public static AdListener5 getDismissListener(SplashAdController point) {
        return point.listener;
    }

    public static AdListener5 getTickListener(SplashAdController point) {
        return point.listener;
    }

    public static String getTickTag(SplashAdController point) {
        return point.logTag;
    }

    public static AdListener5 getLoadCallback(SplashAdController point) {
        return point.listener;
    }

    public static AdListener5 getDismissCallback(SplashAdController point) {
        return point.listener;
    }

    public static String getDismissTag(SplashAdController point) {
        return point.logTag;
    }

    public static String getExposureTag(SplashAdController point) {
        return point.logTag;
    }

    /**
     * Like setLoaded, it returns the value it assigns.
     */
    public static boolean setTicked(SplashAdController point, boolean value) {
        return point.ticked = value;
    }

    /**
     * Writes the base class's requested field.
     */
    public static boolean setPending(SplashAdController point, boolean value) {
        return point.requested = value;
    }

    /**
     * Advances to the next source through loadNext.
     */
    public static void finishSplash(SplashAdController point) {
        point.loadNext();
    }

    /**
     * Both failure notifiers only record the message.
     */
    public static void notifyShowFailed(SplashAdController point, String message) {
        point.recordError(message);
    }

    public static void notifyLoadFailed(SplashAdController point, String message) {
        point.recordError(message);
    }

    public static AdListener5 getPresentCallback(SplashAdController point) {
        return point.listener;
    }

    public static boolean isLoaded(SplashAdController point) {
        return point.loaded;
    }

    /**
     * Lets the listener reach splashAd. Inside onADLoaded it is already set, because the SDK
     * object exists before any callback.
     */
    public static SplashAD getSplashAd(SplashAdController point) {
        return point.splashAd;
    }

    public static boolean setLoaded(SplashAdController point, boolean value) {
        return point.loaded = value;
    }

    /**
     * Read together with getTickListener in onADTick, so the tick fires only when a listener
     * exists and no tick has fired yet.
     */
    public static boolean isTicked(SplashAdController point) {
        return point.ticked;
    }

    public static String getErrorTag(SplashAdController point) {
        return point.logTag;
    }

    public static AdListener5 getTickCallback(SplashAdController point) {
        return point.listener;
    }
}
