// Stand-in for ExpressInterstitialAd of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * Loads succeed at once unless the place id is empty, and show hands only the place id to
 * StandInScreen.showOver rather than showing a creative fetched from Baidu.
 */
public class ExpressInterstitialAd extends BaiduAd {
    private final String placeId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onNoAd(0, "placeId is empty");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        StandInScreen.showOver(activity, placeId, listener::onADExposed, listener::onAdClose);
    }
}
