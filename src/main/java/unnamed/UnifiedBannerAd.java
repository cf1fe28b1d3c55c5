/*
 * Adapts a third-party SDK banner view to the app's bidding ad pipeline built on RewardBidAd.
 * finishLoad creates the banner with a callback object and starts loading. The callbacks write
 * price and extra data back into this ad and forward load, exposure, click and close events to the
 * shared listener, while a failed load reports once and moves on through loadNext. showAd then
 * places the loaded view into the slot's container, and destroy releases it. fetchData reads raw
 * ad JSON out of the loaded view, and the two bid methods send win or loss notices to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAd extends RewardBidAd {

    /**
     * Created in finishLoad and null before then. Until a load has started, the bid notices,
     * showAd and destroy skip their SDK calls, while fetchData needs this field to be set.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set to true on the first onNoAD so that later failure callbacks only log; the shown code
     * never sets it back to false.
     */
    private boolean adFailed;

    /**
     * Passes every argument to RewardBidAd; no banner view exists until finishLoad runs.
     */
    public UnifiedBannerAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState slotState, String tagId) {
        super(context, adBaseController, positionConfigItem, adListener, slotState, tagId);
    }

    /**
     * Returns the ad's raw JSON as read by extractJsonFromView. A reflection failure or a missing
     * banner view is not caught here and reaches the caller as a Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractJsonFromView = extractJsonFromView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time of the call is compared against a fixed threshold and printed only when
        // it exceeds that threshold; the same pattern closes every method in this class.
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractJsonFromView;
    }

    /**
     * Reports a lost bid to the SDK, passing i as the first argument, str as the last and 1 in
     * between. Nothing is sent if no banner has been created.
     */
    @Override
    public void sendBidEvent(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            // Logged in chunks through Logger.debugChunked, listing source type, adId, str and i
            // in that order ahead of the notice.
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            unifiedBannerView.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notice carrying upperBidPrice to the SDK; it does nothing if no banner has been
     * created.
     */
    @Override
    public void retryLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.sendWinNotification(upperBidPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the parent cleanup first, then destroys the SDK view. bannerView is not cleared here,
     * and showAd registers this method as the callback tied to the banner's container.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UnifiedBannerView unifiedBannerView = this.bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK load. Without an activity the banner cannot be built, so the ad records the
     * failure, hands off to the next source through loadNext and returns. Otherwise it builds the
     * callback object, creates the view for adId and starts loading, and the result arrives later
     * through the callbacks.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, message);
            loadNext();
            recordError(message);
            // Only in debug configuration does a toast show the source name and message; a
            // duration of 0 is Toast.LENGTH_SHORT.
            if (AppSdk.getConfig().isDebug()) {
                Toast.makeText(application, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + message, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189927836L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // SDK callbacks for this load. Each one checks the shared listener for null before
        // forwarding, so a missing listener is skipped without error.
        UnifiedBannerADListener unifiedBannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Both accessors return the same listener field, so the null check and the call
                // see the same object.
                if (UnifiedBannerAd.getClickListener(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getClickTarget(UnifiedBannerAd.this).onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (UnifiedBannerAd.getCloseCheckListener(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getCloseListener(UnifiedBannerAd.this).onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The SDK's exposure event reaches the listener as onAdShowed.
                if (UnifiedBannerAd.getExposureCheckListener(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getExposureListener(UnifiedBannerAd.this).onAdShowed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                // Price and extra data are copied from the view before onAdLoaded fires, so
                // whatever handles the load finds them already applied. getECPM and getECPMLevel
                // supply the two values given to applyPrice.
                long currentTimeMillis3 = System.currentTimeMillis();
                UnifiedBannerAd unifiedBannerAd = UnifiedBannerAd.this;
                unifiedBannerAd.applyPrice(UnifiedBannerAd.getBannerView(unifiedBannerAd).getECPM(), UnifiedBannerAd.getBannerView(UnifiedBannerAd.this).getECPMLevel());
                UnifiedBannerAd unifiedBannerAd2 = UnifiedBannerAd.this;
                unifiedBannerAd2.applyCustomData(UnifiedBannerAd.getBannerView(unifiedBannerAd2).getExtraInfo());
                if (UnifiedBannerAd.getLoadListener(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getLoadTarget(UnifiedBannerAd.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Logs the SDK error code under logTag, which getPosId returns.
                Logger.info(UnifiedBannerAd.getPosId(UnifiedBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first failure acts: it sends a tracking call with an empty URL, 0 and
                // 3, moves to the next source, records the error, then sets adFailed. If onNoAD
                // fires twice, the second call only logs, so loadNext runs once.
                if (!UnifiedBannerAd.isAdFailed(UnifiedBannerAd.this)) {
                    UnifiedBannerAd.this.sendTrackingUrl("", 0, 3);
                    UnifiedBannerAd.runFallback(UnifiedBannerAd.this);
                    UnifiedBannerAd.reportError(UnifiedBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    UnifiedBannerAd.setAdFailed(UnifiedBannerAd.this, true);
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1716189927836L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // With no positionId, the three-argument constructor is used; otherwise positionId goes in
        // as the fifth argument, with null as the fourth.
        if (TextUtils.isEmpty(positionId)) {
            bannerView = new UnifiedBannerView(activity, adId, unifiedBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, adId, unifiedBannerADListener, null, positionId);
        }
        bannerView.setRefresh(0);
        // Loading is asynchronous: loadAD returns at once and the outcome comes later through
        // onADReceive or onNoAD.
        bannerView.loadAD();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716189927836L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the banner to the slot's container only when the view, the slot state and the container
     * all exist and the view has no parent yet. Android's addView rejects a child that already has
     * a parent, so repeated calls are skipped instead of throwing. The activity argument is not
     * used.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(this.bannerView == null || this.slotState == null || this.slotState.getContainer() == null || this.bannerView.getParent() != null)) {
            this.slotState.getContainer().addView(this.bannerView);
            // Passes destroy to ViewRemoveUtil together with the container and the banner view
            // just added, so the view's cleanup is bound to that container.
            ViewRemoveUtil.addRemoveListener(this.slotState.getContainer(), this.bannerView, this::destroy);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether the banner loaded, failed or was never requested, so callers
     * cannot use it to detect a failed load.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks the SDK's internal objects by reflection down to the ad's raw JSON data.
    public JSONObject extractJsonFromView() throws Throwable {
        // Each step reads one field from the previous object. The class passed alongside is the
        // object's own class, its superclass or its superclass's superclass, naming where in the
        // hierarchy the field is looked up. Ten reads end in a cast to JSONObject. A null at any
        // level fails at getClass with NullPointerException, a value of another type fails the
        // cast with ClassCastException, and bannerView must already be set by finishLoad.
        long currentTimeMillis = System.currentTimeMillis();
        Object level1 = ReflectHelper.getFieldValue(this.bannerView, this.bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level2 = ReflectHelper.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectHelper.getFieldValue(level2, level2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectHelper.getFieldValue(level3, level3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level5 = ReflectHelper.getFieldValue(level4, level4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectHelper.getFieldValue(level5, level5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectHelper.getFieldValue(level6, level6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectHelper.getFieldValue(level7, level7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level9 = ReflectHelper.getFieldValue(level8, level8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectHelper.getFieldValue(level9, level9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Static accessor the callback object uses to reach bannerView; it returns null before
     * finishLoad.
     */
    public static UnifiedBannerView getBannerView(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = unifiedBannerAd.bannerView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedBannerView;
    }

    /**
     * Returns listener. The eight listener accessors in this class all return this same field; the
     * callbacks use one accessor for the null test and another for the call.
     */
    public static AdListener5 getCloseListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Moves on to the next source through loadNext; onNoAD calls it only on the first failure.
     */
    public static void runFallback(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getExposureListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes adFailed and returns the value written, so setAdFailed(ad, true) yields true.
     */
    public static boolean setAdFailed(UnifiedBannerAd unifiedBannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.adFailed = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener5 getClickListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onNoAD reads this to decide whether the current failure is the first one.
     */
    public static boolean isAdFailed(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = unifiedBannerAd.adFailed;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Forwards the message to recordError. From onNoAD it arrives as the error code, then a
     * decoded text, then the SDK's message, so code 5004 gives a string starting with 5004.
     */
    public static void reportError(UnifiedBannerAd unifiedBannerAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getClickTarget(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which onNoAD passes to Logger.info as the tag.
     */
    public static String getPosId(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = unifiedBannerAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getCloseCheckListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getExposureCheckListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadTarget(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = unifiedBannerAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927836L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
