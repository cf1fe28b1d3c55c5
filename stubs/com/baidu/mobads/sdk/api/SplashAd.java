// Stand-in for SplashAd of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class SplashAd extends BaiduAd {
    private final String placeId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(placeId)) {
                listener.onAdFailed("placeId is empty");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void setAppSid(String appSid) {
    }

    /** Puts a plain view over the activity: present, then dismissed. */
    public void show(Activity activity) {
        StandInScreen.showOver(activity, placeId, listener::onAdPresent, listener::onAdDismissed);
    }

    public void destroy() {
    }
}
