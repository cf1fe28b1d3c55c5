// Stand-in for BaiduNativeManager of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real manager, which requests ads from Baidu's servers, this stub answers each load
 * with one made-up ad named by the place id, fails only on an empty id, and ignores the app sid
 * and the parameters.
 */
public class BaiduNativeManager {
    private final Context context;
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this.context = context;
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onNoAd(0, "placeId is empty");
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(placeId));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onNoAd(0, "placeId is empty");
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, placeId));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
