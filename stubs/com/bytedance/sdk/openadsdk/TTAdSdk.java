// Stand-in for TTAdSdk of the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        manager = new TTAdManager(context.getApplicationContext());
    }

    /** Starts the SDK given to init: success, or fail when init was not called or named no app id. */
    public static void start(Callback callback) {
        StandInScreen.post(() -> {
            if (config == null || TextUtils.isEmpty(config.appId)) {
                callback.fail(4000, "app id is empty");
            } else {
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig config) {
        if (TTAdSdk.config == null) {
            TTAdSdk.config = config;
        }
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
