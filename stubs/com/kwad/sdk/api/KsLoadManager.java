// Stand-in for KsLoadManager of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import com.kwad.sdk.api.tube.KSTubeParam;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongFunction;

public class KsLoadManager {
    private static final int NO_POS_ID = 40003;

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /**
     * Makes adNum ads locally from the scene, so every load with a positive posId succeeds after a
     * post, while the SDK requests ads from its server and may get fewer or none.
     */
    private static <T> List<T> ads(KsScene scene, LongFunction<T> make) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            list.add(make.apply(scene.posId));
        }
        return list;
    }

    /**
     * Returns the posId as text, where the SDK returns a token for server bidding.
     */
    public String getBidRequestToken(KsScene scene) {
        return scene == null || scene.posId <= 0 ? "" : String.valueOf(scene.posId);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            List<KsRewardVideoAd> list = ads(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(list);
            listener.onRewardVideoAdLoad(list);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            List<KsFullScreenVideoAd> list = ads(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(list);
            listener.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            List<KsInterstitialAd> list = ads(scene, KsInterstitialAd::new);
            listener.onRequestResult(list.size());
            listener.onInterstitialAdLoad(list);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            listener.onNativeAdLoad(ads(scene, KsNativeAd::new));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandInScreen.post(() -> {
            if (scene == null || scene.posId <= 0) {
                listener.onError(NO_POS_ID, "posId is empty");
                return;
            }
            listener.onDrawAdLoad(ads(scene, KsDrawAd::new));
        });
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return scene == null || param == null ? null : new KsTubePage(context, scene, param);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int count);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }
}
