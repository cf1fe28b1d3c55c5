/*
 * Adapts the SDK's full-screen video ad to the bidding ad source base class, covering bid token,
 * loading, bid data readout and showing. finishLoad starts an asynchronous SDK load, and on
 * success the callback stores the ad, attaches a download tracker and an interaction listener,
 * then tells the listener from the base class that the ad is loaded. On a load error it moves on
 * through loadNext and then records the error. showAd works only after a successful load, because
 * it needs the stored ad and listener. The anonymous SDK callbacks reach the provider's fields
 * only through the static helpers, each of which reads or writes one field.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class FullScreenVideoAdProvider extends BiddingAdSource {


    /**
     * Set only by setAd from the load-success callback, so it stays null until a load succeeds;
     * showAd and getBiddingJson both depend on it.
     */
    private TTFullScreenVideoAd ad;

    /**
     * Passes every argument straight to BiddingAdSource; no field of this class is set here, so ad
     * and adListener start as null.
     */
    public FullScreenVideoAdProvider(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState adResult, String userId) {
        super(context, controller, item, listener, adResult, userId);
    }

    /**
     * Built in the load-success callback and kept here so that showAd can attach the same listener
     * again right before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener;

    // Static accessors used by the anonymous listeners below.

    public static void runTimedLoad(FullScreenVideoAdProvider provider) {
        // Like every method in this class except the constructor, this one is wrapped in an
        // elapsed-time measurement that only prints when the elapsed milliseconds exceed the fixed
        // threshold; it never changes the value returned or the field touched.
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        provider.loadNext();
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited listener field; onAdShow uses it only as the null check and then calls
     * getCallbackForClick, so both reads see the same field and the check covers the call.
     */
    public static AdListener5 getCallbackForLoad(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the id part of the show log line; it reads adId, the same field the code and media
     * id helpers read.
     */
    public static String getAdIdForShow(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the inherited listener for onAdClose, which calls onAdClose and then onAdClosed on
     * it after getCallbackForNull has checked it for null.
     */
    public static AdListener5 getCallbackForClose(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns whatever setInteractionListener stored, or null if the load callback has not yet
     * run; the success callback reads it right after storing it, to attach it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener = provider.adListener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927261L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited application used to get the ContextSingleton instance when the ad is
     * shown.
     */
    public static Application getApplicationForShow(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        Application application = provider.application;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the same inherited application field as getApplicationForShow; the completion
     * callback uses it to get the ContextSingleton instance it resets.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        Application application = provider.application;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Gives the log tag for the load-error line; the value is adId, so tag, id and media id in
     * that line are all the same string.
     */
    public static String getAdCodeForError(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * The listener that onAdLoaded is called on once the success callback has attached everything;
     * the null check just before it goes through getCallbackForLoaded2.
     */
    public static AdListener5 getCallbackForLoaded(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927261L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the id part of the load-error log line; it reads adId.
     */
    public static String getAdIdForError(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Called a media id at the show log line, yet it reads adId, so the show line prints adId
     * twice.
     */
    public static String getMediaIdForShow(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String mediaId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    /**
     * Used only as the null check in onAdClose; it reads the same listener field that the two
     * close notifications are then sent to.
     */
    public static AdListener5 getCallbackForNull(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the show line and reads adId.
     */
    public static String getAdCodeForShow(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Writes adListener and returns the same listener; the success callback ignores the return
     * value and reads the field again through getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdProvider provider,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adListener) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        provider.adListener = adListener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the combined code and message text to the inherited recordError; the error callback
     * calls it after runTimedLoad.
     */
    public static void reportError(FullScreenVideoAdProvider provider, String message) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        provider.recordError(message);
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the log tag for the skipped-video line; it reads adId.
     */
    public static String getAdCodeForSkip(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Supplies the id part of the load-success log line, before setAd stores the new ad.
     */
    public static String getAdIdForLoad(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns the listener for the second close notification, onAdClosed, which follows onAdClose
     * in the same callback.
     */
    public static AdListener5 getCallbackForClosed(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the loaded ad and returns it; this has to run first in the success callback, since
     * every later step there reads the ad back through getAd.
     */
    public static TTFullScreenVideoAd setAd(FullScreenVideoAdProvider provider, TTFullScreenVideoAd ad) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        provider.ad = ad;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Despite the name, onAdShow calls onAdShow on the listener returned here, not a click method.
     */
    public static AdListener5 getCallbackForClick(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the no-argument cached callback; it reads adId.
     */
    public static String getAdCodeForCached(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927261L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Supplies the media id part of the load-success log line; it reads adId, the same as
     * getAdIdForLoad.
     */
    public static String getMediaIdForLoad(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String mediaId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    /**
     * Gives the log tag for the video-complete line; it reads adId.
     */
    public static String getAdCodeForComplete(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Used only as the null check in onAdVideoBarClick before getCallbackForClick3 reports the
     * click.
     */
    public static AdListener5 getCallbackForClick2(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the log tag for the load-success line; it reads adId.
     */
    public static String getAdCodeForLoad(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Gives the log tag for the video bar click line; it reads adId.
     */
    public static String getAdCodeForClick(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Used only as the null check in onSkippedVideo before getCallbackForSkip2 reports the skip.
     */
    public static AdListener5 getCallbackForSkip(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read in onAdShow only after getAdResult has found slotState to be non-null, so getSessionId
     * is called on a non-null value.
     */
    public static AdSlotState getAdResultForShow(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdSlotState adResult = provider.slotState;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Supplies the media id part of the load-error log line; it reads adId.
     */
    public static String getMediaIdForError(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String mediaId = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaId;
    }

    /**
     * Read after setAd in the success callback to pass extras, attach the download tracker and
     * attach the interaction listener; it returns null before a load succeeds.
     */
    public static TTFullScreenVideoAd getAd(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        TTFullScreenVideoAd ad = provider.ad;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns the listener that onAdClicked is called on when the video bar is clicked.
     */
    public static AdListener5 getCallbackForClick3(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onSkippedVideo is forwarded to.
     */
    public static AdListener5 getCallbackForSkip2(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check in onVideoComplete before notifyComplete is sent through
     * getCallbackForComplete2.
     */
    public static AdListener5 getCallbackForComplete(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onAdShow uses this as a null test on slotState; if it is null, the show event gets an empty
     * string in place of a session id.
     */
    public static AdSlotState getAdResult(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdSlotState adResult = provider.slotState;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    /**
     * Gives the log tag for the close line; it reads adId.
     */
    public static String getAdCodeForClose(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String adCode = provider.adId;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Null check that guards the onAdLoaded notification at the end of the success callback.
     */
    public static AdListener5 getCallbackForLoaded2(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927261L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that notifyComplete is called on when the video finishes.
     */
    public static AdListener5 getCallbackForComplete2(FullScreenVideoAdProvider provider) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        AdListener5 listener = provider.listener;
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads the bidding info from the loaded ad through two reflected fields and a reflected method.
    public JSONObject getBiddingJson() throws Throwable {
        // Walks from the loaded ad through two nested fields and then calls a method on the
        // innermost object, casting the result to JSONObject. It relies on this.ad having been set
        // by the success callback, and any failure in the reflection or the cast propagates as a
        // Throwable to the caller.
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        JSONObject recordCurrentTime = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.ad)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long recordCurrentTime2 = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime2 > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordCurrentTime;
    }

    @Override
    public boolean isBidEnabled() {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        JSONObject recordCurrentTime = getBiddingJson();
        long recordCurrentTime2 = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime2 > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordCurrentTime;
    }

    @Override
    public String getBidToken() {
        // Asks the SDK ad manager for a bidding token for the slot that buildAdSlot builds, the
        // same slot builder finishLoad uses, with the flag and the numeric argument passed as they
        // stand.
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        String recordCurrentTime = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long recordCurrentTime2 = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime2 > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordCurrentTime;
    }

    @Override
    public void finishLoad() {
        // Starts an asynchronous load and returns at once; the outcome comes back only through the
        // callbacks below, on onError or onFullScreenVideoAdLoad.
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = java.lang.System.currentTimeMillis();
                // Logs under the error tag the provider's toString, its id values, and the SDK's
                // numeric code and message.
                Logger.error(FullScreenVideoAdProvider.getAdCodeForError(FullScreenVideoAdProvider.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getAdIdForError(FullScreenVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getMediaIdForError(FullScreenVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Moves on through loadNext before the error is recorded; the order of these two
                // calls is kept as it is.
                FullScreenVideoAdProvider.runTimedLoad(FullScreenVideoAdProvider.this);
                // Records the failure as the code and the message joined by a decoded separator.
                FullScreenVideoAdProvider.reportError(FullScreenVideoAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                if (recordCurrentTime > 1716189927260L) {
                    java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis = java.lang.System.currentTimeMillis();
                // Logs the load under the adId tag before anything is stored, so it runs even if a
                // later step throws.
                Logger.info(FullScreenVideoAdProvider.getAdCodeForLoad(FullScreenVideoAdProvider.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getAdIdForLoad(FullScreenVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getMediaIdForLoad(FullScreenVideoAdProvider.this));
                // Stores the ad first; the next lines read it back through getAd and would fail on
                // null without this.
                FullScreenVideoAdProvider.setAd(FullScreenVideoAdProvider.this, ad);
                // Passes the ad's media extra info map to the inherited handleExtras right after
                // storing the ad.
                FullScreenVideoAdProvider.this.handleExtras(FullScreenVideoAdProvider.getAd(FullScreenVideoAdProvider.this).getMediaExtraInfo());
                // Attaches a download tracker bound to this provider, so download events of the ad
                // go to AppDownloadTracker.
                FullScreenVideoAdProvider.getAd(FullScreenVideoAdProvider.this).setDownloadListener(new AppDownloadTracker(FullScreenVideoAdProvider.this));
                // Builds the interaction listener and stores it in adListener, so that showAd can
                // attach it again later.
                FullScreenVideoAdProvider.setInteractionListener(FullScreenVideoAdProvider.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        // Logs the show event with adId as both id and media id.
                        Logger.info(FullScreenVideoAdProvider.getAdCodeForShow(FullScreenVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getAdIdForShow(FullScreenVideoAdProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdProvider.getMediaIdForShow(FullScreenVideoAdProvider.this));
                        // The null check and the call read the same listener field through two
                        // helpers, so onAdShow is called only when a listener exists.
                        if (FullScreenVideoAdProvider.getCallbackForLoad(FullScreenVideoAdProvider.this) != null) {
                            FullScreenVideoAdProvider.getCallbackForClick(FullScreenVideoAdProvider.this).onAdShow();
                        }
                        // Sends the show event to the ContextSingleton instance for the
                        // application, with the slot state's session id, or an empty string when
                        // slotState is null.
                        ContextSingleton.getInstance(FullScreenVideoAdProvider.getApplicationForShow(FullScreenVideoAdProvider.this)).onEvent(FullScreenVideoAdProvider.getAdResult(FullScreenVideoAdProvider.this) != null ? FullScreenVideoAdProvider.getAdResultForShow(FullScreenVideoAdProvider.this).getSessionId() : "");
                        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                        if (recordCurrentTime > 1716189927259L) {
                            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        // Logs the bar click under the adId tag.
                        Logger.info(FullScreenVideoAdProvider.getAdCodeForClick(FullScreenVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards the click as onAdClicked only when a listener is set.
                        if (FullScreenVideoAdProvider.getCallbackForClick2(FullScreenVideoAdProvider.this) != null) {
                            FullScreenVideoAdProvider.getCallbackForClick3(FullScreenVideoAdProvider.this).onAdClicked();
                        }
                        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                        if (recordCurrentTime > 1716189927259L) {
                            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        // Logs the close under the adId tag.
                        Logger.info(FullScreenVideoAdProvider.getAdCodeForClose(FullScreenVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When a listener exists it gets both onAdClose and onAdClosed, in that
                        // order, from one SDK close event.
                        if (FullScreenVideoAdProvider.getCallbackForNull(FullScreenVideoAdProvider.this) != null) {
                            FullScreenVideoAdProvider.getCallbackForClose(FullScreenVideoAdProvider.this).onAdClose();
                            FullScreenVideoAdProvider.getCallbackForClosed(FullScreenVideoAdProvider.this).onAdClosed();
                        }
                        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                        if (recordCurrentTime > 1716189927259L) {
                            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        // Logs the skip under the adId tag.
                        Logger.info(FullScreenVideoAdProvider.getAdCodeForSkip(FullScreenVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards the skip only when a listener is set; no ContextSingleton call
                        // is made on a skip.
                        if (FullScreenVideoAdProvider.getCallbackForSkip(FullScreenVideoAdProvider.this) != null) {
                            FullScreenVideoAdProvider.getCallbackForSkip2(FullScreenVideoAdProvider.this).onSkippedVideo();
                        }
                        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                        if (recordCurrentTime > 1716189927259L) {
                            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = java.lang.System.currentTimeMillis();
                        // Logs completion under the adId tag.
                        Logger.info(FullScreenVideoAdProvider.getAdCodeForComplete(FullScreenVideoAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Notifies the listener of completion, if one is set, before the
                        // ContextSingleton reset.
                        if (FullScreenVideoAdProvider.getCallbackForComplete(FullScreenVideoAdProvider.this) != null) {
                            FullScreenVideoAdProvider.getCallbackForComplete2(FullScreenVideoAdProvider.this).notifyComplete();
                        }
                        // Calls reset on the ContextSingleton instance obtained for the
                        // application; this runs even when no listener is set.
                        ContextSingleton.getInstance(FullScreenVideoAdProvider.getApplicationForComplete(FullScreenVideoAdProvider.this)).reset();
                        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                        if (recordCurrentTime > 1716189927259L) {
                            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just stored, by reading it back from the field; showAd
                // attaches the same listener again before showing.
                FullScreenVideoAdProvider.getAd(FullScreenVideoAdProvider.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdProvider.getInteractionListener(FullScreenVideoAdProvider.this));
                // onAdLoaded goes out only after the ad, extras, download tracker and interaction
                // listener are all in place, so a listener that shows at once finds a complete
                // setup.
                if (FullScreenVideoAdProvider.getCallbackForLoaded2(FullScreenVideoAdProvider.this) != null) {
                    FullScreenVideoAdProvider.getCallbackForLoaded(FullScreenVideoAdProvider.this).onAdLoaded();
                }
                long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                if (recordCurrentTime > 1716189927260L) {
                    java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The variant that carries the ad does nothing here apart from the elapsed-time
                // check; it neither stores nor logs the ad.
                long currentTimeMillis = java.lang.System.currentTimeMillis();
                long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                if (recordCurrentTime > 1716189927260L) {
                    java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = java.lang.System.currentTimeMillis();
                // The no-argument cached variant only logs, with toString and a decoded suffix.
                Logger.info(FullScreenVideoAdProvider.getAdCodeForCached(FullScreenVideoAdProvider.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
                if (recordCurrentTime > 1716189927260L) {
                    java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing and reports nothing when no ad has loaded or no activity is given, so
        // callers get no sign that nothing was shown.
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        if (this.ad == null || activity == null) {
            long recordCurrentTime = System.currentTimeMillis() - currentTimeMillis;
            if (recordCurrentTime > 1716189927260L) {
                java.lang.System.out.println(recordCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Attaches the stored listener again right before showing; if the success callback never
        // ran, this attaches null.
        this.ad.setFullScreenVideoAdInteractionListener(this.adListener);
        // Hands the activity to the SDK to show; later events arrive through the interaction
        // listener set just above.
        this.ad.showFullScreenVideoAd(activity);
        long recordCurrentTime2 = System.currentTimeMillis() - currentTimeMillis;
        if (recordCurrentTime2 > 1716189927260L) {
            java.lang.System.out.println(recordCurrentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
