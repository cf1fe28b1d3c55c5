// Stand-in for TTAdNative of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TTAdNative {
    private static final int NO_CODE_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean empty(AdSlot slot) {
        return slot == null || TextUtils.isEmpty(slot.getCodeId());
    }

    /**
     * Exactly getAdCount ads are made, each named by the slot's code id, while the SDK may return
     * fewer than the count asked for.
     */
    private static <T> List<T> ads(AdSlot slot, Function<String, T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            list.add(make.apply(slot.getCodeId()));
        }
        return list;
    }

    /**
     * The timeout is ignored here, whereas the SDK uses it as the time limit of the splash load;
     * this stub also never calls onSplashRenderFail.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onSplashLoadFail(new CSJAdError(NO_CODE_ID, "code id is empty"));
                return;
            }
            // Each load here succeeds as soon as the posted task runs, with no network request,
            // unlike the SDK, which fetches ads from its servers and can report an error when none
            // is served.
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context, slot.getCodeId()));
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener) {
        loadSplashAd(slot, listener, 3500);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onNativeAdLoad(ads(slot, TTNativeAd::new));
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onFeedAdLoad(ads(slot, TTFeedAd::new));
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onDrawFeedAdLoad(ads(slot, TTDrawFeedAd::new));
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        StandInScreen.post(() -> {
            if (empty(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onNativeExpressAdLoad(ads(slot, id -> new TTNativeExpressAd(context, id)));
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
