/*
 * Adapts the SDK's UnifiedInterstitialAD to the bidding ad base class. finishLoad builds the SDK
 * object with an anonymous listener and starts loading. The SDK callbacks then report price, extra
 * info, readiness, clicks, exposure, close and failure back through the inherited listener and
 * error paths. showAd displays the loaded ad, sendBidEvent and retryLoad forward loss and win
 * notifications, and fetchData reads a JSON object from the SDK object's private fields. The ad
 * field is the shared state and is created only in finishLoad, so loading must run before show,
 * bid notifications or fetchData do anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告
 */
public class GdtInterstitialAdapter extends RewardBidAd {

    /**
     * Stays null until finishLoad runs with a non-null activity. destroy, showAd, sendBidEvent,
     * retryLoad and applyVideoOption skip their work while it is null, but extractJson
     * dereferences it directly.
     */
    private UnifiedInterstitialAD ad;

    /**
     * Every argument goes straight to the superclass and no SDK object is made here, so a new
     * adapter has nothing to show until finishLoad has run.
     */
    public GdtInterstitialAdapter(Context context, AdBaseController adBaseStrategy, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, adBaseStrategy, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Static bridge that lets the anonymous SDK listener in finishLoad call recordError on the
     * outer adapter. onNoAD passes the SDK error code and message joined by a separator.
     */
    public static void callNotifyError(GdtInterstitialAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each AdListener5 accessor in this class returns the same inherited listener field, whatever
     * its name. The SDK callbacks test one accessor for null and then call through another, which
     * is consistent only because both read that one field.
     */
    public static AdListener5 getExposureListener(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCloseCheck(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadCheck(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like the other tag accessors, this returns the inherited logTag, which the SDK callbacks use
     * as their Logger tag.
     */
    public static String getClickTag(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getAdListener(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Hands the slot on through loadNext when the SDK reports no fill. onNoAD calls this before
     * the error is recorded.
     */
    public static void callHandleFail(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCloseListener(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickListener(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getReceiveTag(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getExposureTag(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getLoadListener(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the inherited loaded flag and returns the same value. onADReceive passes true only
     * after price and extra info have been applied.
     */
    public static boolean setReady(GdtInterstitialAdapter adapter, boolean ready) {
        long start = System.currentTimeMillis();
        adapter.loaded = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static AdListener5 getExposureCheck(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the mute setting from the position config. 0 leaves the SDK defaults untouched, 1
     * mutes both autoplay and the detail page, and any other value, for example 2, unmutes both.
     */
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (this.ad != null) {
            int muteMode = configItem.getMuted();
            if (muteMode != 0) {
                boolean muted = true;
                if (muteMode != 1) {
                    muted = false;
                }
                // The same flag drives both autoplay and the detail page, so the two can't be set
                // differently from the config.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                this.ad.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the listener read the ad when price and extra info arrive. finishLoad assigns the field
     * before calling loadAD, so it is set by the time those callbacks run.
     */
    public static UnifiedInterstitialAD getAd(GdtInterstitialAdapter adapter) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = adapter.ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * The base class gets its bid data from extractJson. It therefore throws if called before
     * finishLoad created the ad or if any step of the field walk fails.
     */
    @Override
    public Object fetchData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = extractJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Reports a lost bid to the SDK, with i as the first argument, the fixed code 1 as the second
     * and str as the third. Nothing is logged or sent if no ad was created.
     */
    @Override
    public void sendBidEvent(String str, int i) {
        long start = System.currentTimeMillis();
        if (this.ad != null) {
            // Logs the source's ad key, the ad id and both incoming values before the notification
            // goes out.
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.ad.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears down the base class first, then the SDK object if one exists. The ad field keeps its
     * reference afterwards.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification carrying upperBidPrice to the SDK object when one exists. It does
     * not start another load.
     */
    @Override
    public void retryLoad() {
        long start = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.ad;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.upperBidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loading needs a host activity. Without one it logs, hands over to the next source, records
     * the same message as the error and shows a toast in debug mode. It then returns before any
     * SDK object exists, so ad stays null.
     */
    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, decode);
            // The next source is requested before the failure is recorded, matching the order
            // onNoAD uses.
            loadNext();
            recordError(decode);
            if (AppSdk.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName() + " " + decode, 0).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Anonymous SDK callbacks. Those with work only log and forward to the inherited listener
        // when it is set. onADLeftApplication, onADOpened, onRenderFail, onRenderSuccess and
        // onVideoCached do nothing beyond the timing check.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                long start = System.currentTimeMillis();
                Logger.info(GdtInterstitialAdapter.getClickTag(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be null, so clicks are forwarded only when one was supplied.
                if (GdtInterstitialAdapter.getAdListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getClickListener(GdtInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                long start = System.currentTimeMillis();
                // Unlike the other callbacks, this one logs with a null tag instead of logTag.
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAdapter.getCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getCloseListener(GdtInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                long start = System.currentTimeMillis();
                Logger.info(GdtInterstitialAdapter.getExposureTag(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onAdExposed only when a listener exists, the same
                // pattern as clicks and close.
                if (GdtInterstitialAdapter.getExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getExposureListener(GdtInterstitialAdapter.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                long start = System.currentTimeMillis();
                Logger.info(GdtInterstitialAdapter.getReceiveTag(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Applies the price first, the SDK's ECPM and ECPM level, then passes getExtraInfo
                // to applyCustomData. Only then is the ad marked ready and onAdLoaded fired, so
                // code reacting to the load already sees the price and extra data.
                GdtInterstitialAdapter.this.applyPrice(GdtInterstitialAdapter.getAd(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter.this.applyCustomData(GdtInterstitialAdapter.getAd(GdtInterstitialAdapter.this).getExtraInfo());
                // Setting loaded here is the only place this adapter marks itself ready; nothing
                // in the class clears it again.
                GdtInterstitialAdapter.setReady(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.getLoadCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getLoadListener(GdtInterstitialAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                Logger.info(GdtInterstitialAdapter.getErrorTag(GdtInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // On no fill, a tracking call goes out with an empty string, 0 and 3. The slot
                // then moves to the next source, and the error is recorded as code plus message.
                GdtInterstitialAdapter.this.sendTrackingUrl("", 0, 3);
                GdtInterstitialAdapter.callHandleFail(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.callNotifyError(GdtInterstitialAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927846L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // positionId chooses the constructor. Null or empty uses the three-argument form;
        // otherwise the five-argument form is used, with null as the fourth argument and
        // positionId last.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.positionId)) {
            this.ad = new UnifiedInterstitialAD(activity, this.adId, listener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity, this.adId, listener, null, this.positionId);
        }
        // Video options are applied here before loadAD and again in showAd, so the configured mute
        // choice is set on the object both when loading and when showing.
        applyVideoOption();
        this.ad.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not the ad was created or loaded. Readiness is kept
     * separately in the loaded flag set by onADReceive.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows on the activity passed in, which may differ from the one used for loading. If
     * finishLoad never created the ad, the call returns without showing anything.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        if (unifiedInterstitialAD != null) {
            applyVideoOption();
            unifiedInterstitialAD.show(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks a chain of eight named private fields to reach a JSONObject. The first lookup is in
     * the grandparent class of the SDK object, and the last two are in the superclasses of the
     * values reached.
     */
    public JSONObject extractJson() throws Throwable {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.ad;
        // Requires ad to be non-null; otherwise getClass throws NullPointerException. Each
        // following step also calls getClass on the value just read, so a null anywhere in the
        // chain throws the same way.
        Object obj = ReflectHelper.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectHelper.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectHelper.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj4 = ReflectHelper.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj5 = ReflectHelper.getFieldValue(obj4, obj4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj6 = ReflectHelper.getFieldValue(obj5, obj5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj7 = ReflectHelper.getFieldValue(obj6, obj6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast directly, so anything other than a JSONObject there throws
        // ClassCastException, which fetchData passes on to its caller.
        JSONObject json = (JSONObject) ReflectHelper.getFieldValue(obj7, obj7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927846L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
