/*
 * Connects the open ad SDK's full-screen video ad to the BiddingAdSource lifecycle: a single
 * AdSlot recipe, from buildAdSlot, feeds both the bidding token request and the actual load. When
 * finishLoad succeeds, the load callback stores the returned ad, passes its media extras to
 * handleExtras, attaches a download tracker and builds an interaction listener that forwards show,
 * click, skip, complete and close events to the shared AdListener5 and to ContextSingleton. On
 * load failure the callback calls loadNext and then records the error. showAd can only display
 * something after a successful load has filled the ad field, and the static accessors let the
 * anonymous callbacks read and write the adapter's inherited and private state.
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

public class FullScreenVideoAdAdapter extends BiddingAdSource {
    /**
     * The loaded ad, null until onFullScreenVideoAdLoad stores it; showAd and getMediaExtraJson
     * both read it, so calls made before a successful load find nothing to show or inspect.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load inside the load callback and attached to the ad there; showAd
     * attaches this stored listener again before each display, so the displayed ad reports its
     * events to the listener held here.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BiddingAdSource; adId, adMarkup, listener, logTag,
     * slotState and application used below are inherited from it.
     */
    public FullScreenVideoAdAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adEventListener, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adEventListener, adSlotState, str);
    }

    /**
     * Builds the request shared by getBidToken and finishLoad, so the token and the load describe
     * the same slot: the code id is adId, the accepted express size is 500 by 500, deep links are
     * allowed and orientation is vertical.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)//期望模板渲染的大小
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // 添加bid竞价。
        if (!TextUtils.isEmpty(adMarkup)) {
            // Only a non-empty adMarkup is attached; with null or empty markup the slot is built
            // as a plain request without bid data.
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings and the bid, so whatever the base class sets on the
        // builder here is applied last and can replace any of them.
        applyAdSlotParams(builder);
        // A new AdSlot is built on every call; nothing is cached between the token request and the
        // load, so a change to adMarkup between them changes the second slot.
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Static bridge used by the load-failure callback; it only calls the inherited loadNext, and
     * onError calls it before notifyLoadFailed, so loadNext runs before recordError sees the
     * error.
     */
    public static void resetAdState(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every AdListener5 getter in this class (show, close, closed, loaded, click, skip, complete
     * and their Check and Callback variants) returns the same inherited listener field; the
     * callbacks use one getter for the null check and another for the call, so both read that one
     * field.
     */
    public static AdListener5 getShowListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    /**
     * The slot-key and code-id getters for show, error and loaded all return adId, so each log
     * line that uses a pair of them prints the same code id twice.
     */
    public static String getShowSlotKey(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static AdListener5 getCloseListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    /**
     * Returns the listener built in the load callback, or null before any successful load; the
     * load callback reads it right after setInteractionListener to hand it to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoInteractionListener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return videoInteractionListener;
    }

    /**
     * Both Application getters return the inherited application, which
     * ContextSingleton.getInstance receives when the ad is shown and when its video completes.
     */
    public static Application getShowApplication(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = adapter.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    public static Application getCompleteApplication(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application appContext = adapter.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }

    /**
     * Every tag getter here (error, show, skip, cached, complete, loaded, bar click, close)
     * returns the inherited logTag, so all Logger calls from this adapter share one tag.
     */
    public static String getErrorTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getLoadedListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static String getErrorSlotKey(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static String getShowCodeId(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCodeId = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCodeId;
    }

    public static AdListener5 getCloseCheckListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static String getShowTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the listener on the adapter and returns the same object, so a caller could assign and
     * use it in one expression; the load callback ignores the return value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdAdapter adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Reports a load failure through the inherited recordError; onError passes the SDK error code
     * and message joined into one string.
     */
    public static void notifyLoadFailed(FullScreenVideoAdAdapter adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadedSlotKey(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotTag = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slotTag;
    }

    public static AdListener5 getClosedListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    /**
     * Stores the SDK ad and returns it; the load callback calls this first so that every getter
     * used afterwards in that callback sees the new ad.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdAdapter adapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static AdListener5 getShowCallbackListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static String getCachedTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLoadedCodeId(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCodeId = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCodeId;
    }

    public static String getCompleteTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getClickCheckListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static String getLoadedTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getBarClickTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getSkipCheckListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    /**
     * Both slot-state getters return the inherited slotState; onAdShow checks one for null before
     * reading the session id through the other.
     */
    public static AdSlotState getShowAdInfo(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adInfoHolder = adapter.slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfoHolder;
    }

    public static String getErrorCodeId(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCodeId = adapter.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adCodeId;
    }

    /**
     * Returns the stored ad, which is null until a load succeeds.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd videoAd = adapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }

    public static AdListener5 getClickListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static AdListener5 getSkipListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static AdListener5 getCompleteCheckListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static AdSlotState getShowCheckAdInfo(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adInfoHolder = adapter.slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adInfoHolder;
    }

    public static String getCloseTag(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getLoadedCheckListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    public static AdListener5 getCompleteListener(FullScreenVideoAdAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adEventCallback = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927258L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adEventCallback;
    }

    /**
     * Reports ready on every call, whether or not an ad has loaded; showAd itself does nothing
     * while the ad is still null.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Hands the caller the JSON read from the loaded ad by getMediaExtraJson, so it depends on a
     * loaded ad, and any reflection failure propagates as the declared Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtraJson = getMediaExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    /**
     * Asks the SDK's ad manager for a bidding token built from the same slot finishLoad would
     * load, so adMarkup and applyAdSlotParams shape the token request as well.
     */
    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    /**
     * Starts the asynchronous load; the method returns right after handing the request to the SDK,
     * and every outcome arrives later through the listener passed here.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // createAdNative2 comes from the base class; the anonymous listener reaches the adapter
        // through FullScreenVideoAdAdapter.this, so an unqualified toString() inside it describes
        // the listener object, not the adapter.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Failure path: logs the SDK code and message together with the slot id, calls
            // loadNext and then hands the code and message, joined into one string, to
            // recordError; the ad field keeps whatever value it had.
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(FullScreenVideoAdAdapter.getErrorTag(FullScreenVideoAdAdapter.this),
                        toString() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + FullScreenVideoAdAdapter.getErrorSlotKey(FullScreenVideoAdAdapter.this)
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + FullScreenVideoAdAdapter.getErrorCodeId(FullScreenVideoAdAdapter.this)
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdAdapter.resetAdState(FullScreenVideoAdAdapter.this);
                FullScreenVideoAdAdapter.notifyLoadFailed(FullScreenVideoAdAdapter.this,
                        code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927257L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // Success path, whose steps run in a fixed order: store the ad, pass its media extras
            // to handleExtras, attach a download tracker, build and attach the interaction
            // listener, and only then tell the shared listener that the ad loaded.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long loadStartMillis = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdAdapter.getLoadedTag(FullScreenVideoAdAdapter.this),
                        toString() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + FullScreenVideoAdAdapter.getLoadedSlotKey(FullScreenVideoAdAdapter.this)
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + FullScreenVideoAdAdapter.getLoadedCodeId(FullScreenVideoAdAdapter.this));
                // Must come first, since every later step in this callback reaches the ad through
                // getFullScreenVideoAd.
                FullScreenVideoAdAdapter.setFullScreenVideoAd(FullScreenVideoAdAdapter.this, tTFullScreenVideoAd);
                FullScreenVideoAdAdapter adapter = FullScreenVideoAdAdapter.this;
                // getMediaExtraInfo is the SDK's extras map for this ad; handleExtras belongs to
                // the base class and receives it unchanged.
                adapter.handleExtras(FullScreenVideoAdAdapter.getFullScreenVideoAd(adapter).getMediaExtraInfo());
                // This tracker is replaced by a fresh AppDownloadTracker whenever showAd runs.
                FullScreenVideoAdAdapter.getFullScreenVideoAd(FullScreenVideoAdAdapter.this)
                        .setDownloadListener(new AppDownloadTracker(FullScreenVideoAdAdapter.this));
                // The listener is kept on the adapter as well as attached below, because showAd
                // attaches the stored one again at display time.
                FullScreenVideoAdAdapter.setInteractionListener(FullScreenVideoAdAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Close forwards two events in order, onRewardFinish and then onAdClosed, and
                    // skips both when no shared listener is set.
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdAdapter.getCloseTag(FullScreenVideoAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdAdapter.getCloseCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getCloseListener(FullScreenVideoAdAdapter.this).onRewardFinish();
                            FullScreenVideoAdAdapter.getClosedListener(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927257L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Show notifies the shared listener and then calls ContextSingleton.onEvent
                    // with the session id of slotState, or an empty string when slotState is null;
                    // onVideoComplete later calls reset on the same singleton.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdAdapter.getShowTag(FullScreenVideoAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + FullScreenVideoAdAdapter.getShowSlotKey(FullScreenVideoAdAdapter.this)
                                        + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                        + FullScreenVideoAdAdapter.getShowCodeId(FullScreenVideoAdAdapter.this));
                        if (FullScreenVideoAdAdapter.getShowListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getShowCallbackListener(FullScreenVideoAdAdapter.this).onAdShowed();
                        }
                        // The null check on slotState keeps the session id lookup from
                        // dereferencing a missing state; onEvent is called in both cases, only its
                        // argument differs.
                        ContextSingleton.getInstance(FullScreenVideoAdAdapter.getShowApplication(FullScreenVideoAdAdapter.this))
                                .onEvent(FullScreenVideoAdAdapter.getShowCheckAdInfo(FullScreenVideoAdAdapter.this) != null
                                        ? FullScreenVideoAdAdapter.getShowAdInfo(FullScreenVideoAdAdapter.this).getSessionId() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927257L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Clicks on the video bar reach the shared listener as onAdClicked, and only
                    // when a listener is set.
                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdAdapter.getBarClickTag(FullScreenVideoAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdAdapter.getClickCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getClickListener(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927257L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is logged and forwarded as onSkippedVideo; unlike completion it does
                    // not reset ContextSingleton.
                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdAdapter.getSkipTag(FullScreenVideoAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdAdapter.getSkipCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getSkipListener(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927257L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Completion forwards onVideoComplete when a listener is set, then resets
                    // ContextSingleton whether or not a listener exists.
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(FullScreenVideoAdAdapter.getCompleteTag(FullScreenVideoAdAdapter.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdAdapter.getCompleteCheckListener(FullScreenVideoAdAdapter.this) != null) {
                            FullScreenVideoAdAdapter.getCompleteListener(FullScreenVideoAdAdapter.this).onVideoComplete();
                        }
                        ContextSingleton.getInstance(FullScreenVideoAdAdapter.getCompleteApplication(FullScreenVideoAdAdapter.this)).reset();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716189927257L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the listener just stored, read back through the accessor rather than
                // held in a local variable.
                FullScreenVideoAdAdapter.getFullScreenVideoAd(FullScreenVideoAdAdapter.this)
                        .setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.getInteractionListener(FullScreenVideoAdAdapter.this));
                // Runs after the listener is attached, so code reacting to onAdLoaded finds the ad
                // and its listener already in place.
                if (FullScreenVideoAdAdapter.getLoadedCheckListener(FullScreenVideoAdAdapter.this) != null) {
                    FullScreenVideoAdAdapter.getLoadedListener(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartMillis;
                if (loadElapsed > 1716189927257L) {
                    System.out.println(loadElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cache callback only logs; nothing is stored or forwarded.
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(FullScreenVideoAdAdapter.getCachedTag(FullScreenVideoAdAdapter.this),
                        toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927257L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad neither stores nor forwards it; the ad field is
            // set only by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189927257L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AdSourceType.REWARD_VIDEO for every instance, whatever ad was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Displays the loaded ad in the given activity; when the ad is still null or the activity is
     * null it returns without showing or reporting anything.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = this.fullScreenVideoAd;
        if (fullScreenVideoAd != null && activity != null) {
            // A new AppDownloadTracker and the stored interaction listener are attached on each
            // show, replacing whatever the load callback set.
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The scene is the SDK's GAME_GIFT_BONUS constant, and no custom scene name is passed.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object out of the loaded ad's internals by reflection.
    public JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Three reflective steps: read a field of the ad, read a field of that value, call a
        // no-argument method on the result, then cast it to JSONObject; a failing lookup throws,
        // and a result of another type fails the cast with ClassCastException.
        JSONObject map = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                        .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927257L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
