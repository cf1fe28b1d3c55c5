/*
 * Wraps one full-screen video ad from the KsAdSDK load manager in the load, show and event
 * lifecycle of KuaishouBiddingAd. finishLoad hands requestAd to runWhenReady. The load callback
 * keeps the first ad returned in fullScreenVideoAd, applies its media extras and any positive
 * eCPM, and then reports onAdLoaded. Errors and empty results instead call loadNext and then
 * recordError. showAd needs a loaded, enabled ad: it attaches an interaction listener that
 * forwards SDK events to the shared listener, then plays the ad. The static access methods give
 * the anonymous callbacks a path to this instance's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The inherited fields listener, logTag and configItem are all read here. Any of them may be
 * swapped by the superclass, so the callbacks re-read listener through an accessor at each use
 * instead of caching it.
 */
public class KsFullScreenAd extends KuaishouBiddingAd {
    /**
     * Stays null until onFullScreenVideoAdLoad stores the first element of a non-empty result.
     * showAd checks it for null. fetchData does not check it, so fetchData must only be called
     * after a successful load, or getClass() throws NullPointerException.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes all six arguments unchanged to the superclass and sets nothing of its own, so a new
     * instance has no loaded ad until requestAd succeeds.
     */
    public KsFullScreenAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener5, adSlotState, str);
    }

    // Accessors used by the anonymous listeners below.
    public static void accessNotifyLoadError(KsFullScreenAd ksFullScreenAd, String str) {
        // Every method in this class brackets its work between two currentTimeMillis readings. The
        // difference j is printed with a decoded suffix only when it exceeds 1716189928117 ms, so
        // a call prints only if it takes longer than that many milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the message straight to the inherited recordError. From onError it has the form
        // code, separator, SDK message. For example, code 5 with message "x" becomes "5", the
        // separator, then "x".
        ksFullScreenAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onVideoPlayStart to call onAdShowed. The matching null check reads the field
     * separately through accessListenerToCheckPlayStart, so each accessor returns the value
     * current at its own call.
     */
    public static AdListener5 accessListenerOnPlayStart(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Used by onVideoPlayEnd to deliver onVideoFinish once accessListenerToCheckPlayEnd has found
     * a non-null listener.
     */
    public static AdListener5 accessListenerOnPlayEnd(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Supplies the log tag for the error line that onError in requestAd writes before it resets
     * state.
     */
    public static String accessLogTagOnError(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null guard for onPageDismiss. One check here covers both calls that follow it,
     * onRewardFinish and onAdClosed.
     */
    public static AdListener5 accessListenerToCheckDismiss(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Stores the loaded ad and returns the same reference. This is the only place in the class
     * that assigns fullScreenVideoAd.
     */
    public static KsFullScreenVideoAd accessSetFullScreenVideoAd(KsFullScreenAd ksFullScreenAd, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenAd.fullScreenVideoAd = ksFullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Null guard read by onVideoPlayEnd before it forwards the finish event.
     */
    public static AdListener5 accessListenerToCheckPlayEnd(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Supplies the log tag for the skip callback.
     */
    public static String accessLogTagOnSkip(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null guard read by onSkippedVideo before it forwards onSkippedVideo to the listener.
     */
    public static AdListener5 accessListenerToCheckSkip(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Null guard read by onVideoPlayStart before it reports the ad as shown.
     */
    public static AdListener5 accessListenerToCheckPlayStart(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Calls the inherited loadNext. onError runs this before accessNotifyLoadError, so the next
     * step starts before the error is recorded.
     */
    public static void accessResetAdState(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for the page-dismiss callback.
     */
    public static String accessLogTagOnDismiss(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onSkippedVideo to forward the skip to the shared listener.
     */
    public static AdListener5 accessListenerOnSkip(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Used by onPageDismiss to send onRewardFinish, which goes out before onAdClosed.
     */
    public static AdListener5 accessListenerOnDismiss(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Null guard read by onAdClicked before it forwards the click.
     */
    public static AdListener5 accessListenerToCheckClick(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Used by onAdClicked to forward the click after the guard passes.
     */
    public static AdListener5 accessListenerOnClick(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Used by onPageDismiss for the second forwarded call, onAdClosed, which always follows
     * onRewardFinish.
     */
    public static AdListener5 accessListenerOnClose(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Null guard read at the end of a successful load, so onAdLoaded is only attempted when a
     * listener is set.
     */
    public static AdListener5 accessListenerToCheckLoad(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Supplies the log tag for the play-start callback.
     */
    public static String accessLogTagOnPlayStart(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the value to the inherited setEcpm. The load callback only calls it with a strictly
     * positive value already divided by 100.
     */
    public static void accessUpdateEcpm(KsFullScreenAd ksFullScreenAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenAd.setEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored ad. The load callback calls it up to three times in a row, for media
     * extras, the eCPM check and the eCPM value, and each call re-reads the field.
     */
    public static KsFullScreenVideoAd accessFullScreenVideoAd(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = ksFullScreenAd.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Used on the success path to call onAdLoaded after the stored ad and its eCPM are set.
     */
    public static AdListener5 accessListenerOnLoad(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener5 = ksFullScreenAd.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Supplies the log tag for the click callback.
     */
    public static String accessLogTagOnClick(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same loadNext call as accessResetAdState, but reached when a load returns a null or empty
     * list, or a null first element.
     */
    public static void accessResetAdStateForEmptyList(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenAd.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for the play-error log line. That line is the only thing
     * onVideoPlayError does.
     */
    public static String accessLogTagOnPlayError(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the log tag for the line onFullScreenVideoAdLoad writes on entry, before it
     * inspects the list.
     */
    public static String accessLogTagOnLoad(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Records a fixed decoded message for the empty-result case. Unlike onError, it carries no SDK
     * code.
     */
    public static void accessNotifyLoadErrorForEmptyList(KsFullScreenAd ksFullScreenAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksFullScreenAd.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for the play-end callback.
     */
    public static String accessLogTagOnPlayEnd(KsFullScreenAd ksFullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksFullScreenAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad info through reflection
        Field declaredField = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets Field.get read the field even if it is not public. Without this step, get would
        // throw IllegalAccessException for a private field.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds a different type. Because the
        // method declares Throwable, this and the reflection exceptions reach the caller
        // unchanged.
        AdInfo adInfo = (AdInfo) declaredField.get(this.fullScreenVideoAd);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Does not start the request directly. It passes a lambda to the inherited runWhenReady,
        // and the load begins when that method runs the lambda.
        runWhenReady(() -> requestAd());
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whether or not an ad has loaded. Whether the ad is enabled is checked only
        // later, in showAd, through isAdEnable.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports AdSourceType.REWARD_VIDEO as the source type for this full-screen ad.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold: an ad is stored, the SDK reports it enabled, and an
        // activity was given. If any one fails, control goes to the else branch, and nothing is
        // shown.
        if (this.fullScreenVideoAd != null && this.fullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before showFullScreenVideoAd so that callbacks raised
            // during display reach it. Each showAd call attaches a fresh anonymous listener in
            // place of the previous one.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Logs first, then forwards the click only if a listener is present, so a
                    // missing listener still leaves a log entry.
                    Logger.info(KsFullScreenAd.accessLogTagOnClick(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenAd.accessListenerToCheckClick(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnClick(KsFullScreenAd.this).onAdClicked();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Dismissal is mapped to two listener events in a fixed order: onRewardFinish,
                    // then onAdClosed. Both run under the single null check that follows.
                    Logger.info(KsFullScreenAd.accessLogTagOnDismiss(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenAd.accessListenerToCheckDismiss(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnDismiss(KsFullScreenAd.this).onRewardFinish();
                        KsFullScreenAd.accessListenerOnClose(KsFullScreenAd.this).onAdClosed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A skip is forwarded only as onSkippedVideo. Neither onVideoFinish nor
                    // onAdClosed is sent from here; closing is reported by onPageDismiss.
                    Logger.info(KsFullScreenAd.accessLogTagOnSkip(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenAd.accessListenerToCheckSkip(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnSkip(KsFullScreenAd.this).onSkippedVideo();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The end of playback is forwarded as onVideoFinish and is kept separate from
                    // dismissal.
                    Logger.info(KsFullScreenAd.accessLogTagOnPlayEnd(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenAd.accessListenerToCheckPlayEnd(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnPlayEnd(KsFullScreenAd.this).onVideoFinish();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayError(int i, int i2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Logs both SDK error codes between decoded separators. The shared listener is
                    // not told about playback errors.
                    Logger.info(KsFullScreenAd.accessLogTagOnPlayError(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // com.kwad.sdk.api.KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The ad is reported as shown through onAdShowed when video playback starts,
                    // not when showFullScreenVideoAd is called.
                    Logger.info(KsFullScreenAd.accessLogTagOnPlayStart(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (KsFullScreenAd.accessListenerToCheckPlayStart(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnPlayStart(KsFullScreenAd.this).onAdShowed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long j = currentTimeMillis2 - currentTimeMillis;
                    if (j > 1716189928117L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Builds the play config with landscape turned off.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The muted setting from configItem decides whether sound is on. A value of 0 leaves
            // the SDK default untouched. A value of 1 disables sound. Any other nonzero value
            // enables it: for example, 2 gives i != 1, so setVideoSoundEnable(true).
            int i = this.configItem.getMuted();
            if (i != 0) {
                build.setVideoSoundEnable(i != 1);
            }
            // Display starts only after the listener and config are in place, because both must
            // exist before the SDK can use them.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, build);
        } else if (this.listener != null) {
            // Reached when there is no stored ad, the ad is not enabled, or the activity is null.
            // The failure is reported only if a listener exists.
            this.listener.onAdShowFailed();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one asynchronous load. The results come back through the anonymous
     * FullScreenVideoAdListener, not through a return value.
     */
    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene comes from the inherited createSceneBuilder. Each call registers a new
        // callback object, so every request is handled on its own.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {

            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message joined by decoded separators before any
                // state changes.
                Logger.error(KsFullScreenAd.accessLogTagOnError(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // loadNext runs before recordError. Moving it after the record would change the
                // order of the superclass steps that follow a failure.
                KsFullScreenAd.accessResetAdState(KsFullScreenAd.this);
                // The same code and message are combined into one string with a separator and
                // passed on as the recorded error.
                KsFullScreenAd.accessNotifyLoadError(KsFullScreenAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716189928117L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Writes an entry log line as soon as a load result arrives, whatever the list
                // contains.
                Logger.error(KsFullScreenAd.accessLogTagOnLoad(KsFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all take the failure path.
                // Only index 0 is ever used, so any further ads in the list are ignored.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // The empty-result path mirrors onError: first loadNext, then the error is
                    // recorded.
                    KsFullScreenAd.accessResetAdStateForEmptyList(KsFullScreenAd.this);
                    KsFullScreenAd.accessNotifyLoadErrorForEmptyList(KsFullScreenAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored first, because every later step reads it back through
                    // accessFullScreenVideoAd.
                    KsFullScreenAd.accessSetFullScreenVideoAd(KsFullScreenAd.this, list.get(0));
                    // Passes the ad's media extra info to the inherited applyExtras before the
                    // eCPM and loaded events, so the superclass has it when onAdLoaded fires.
                    KsFullScreenAd.this.applyExtras(KsFullScreenAd.accessFullScreenVideoAd(KsFullScreenAd.this).getMediaExtraInfo());
                    // Only a strictly positive eCPM is applied. A zero or negative value leaves
                    // the previously set eCPM unchanged.
                    if (KsFullScreenAd.accessFullScreenVideoAd(KsFullScreenAd.this).getECPM() > 0) {
                        // The SDK value is divided by 100 as a double. For example, 1250 becomes
                        // 12.5, and 7 becomes 0.07.
                        KsFullScreenAd.accessUpdateEcpm(KsFullScreenAd.this, Double.valueOf(((double) KsFullScreenAd.accessFullScreenVideoAd(KsFullScreenAd.this).getECPM()) / 100.0d));
                    }
                    // The listener hears onAdLoaded only on this success path. The failure paths
                    // above call no listener method directly.
                    if (KsFullScreenAd.accessListenerToCheckLoad(KsFullScreenAd.this) != null) {
                        KsFullScreenAd.accessListenerOnLoad(KsFullScreenAd.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716189928117L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // Does nothing beyond the timing check. Loaded ads are handled only in
                // onFullScreenVideoAdLoad.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716189928117L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716189928117L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
