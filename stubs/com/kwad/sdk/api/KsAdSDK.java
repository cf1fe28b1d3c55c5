// Stand-in for KsAdSDK of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class KsAdSDK {
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    /** Init succeeds where the config names an app id; until then there is no load manager. */
    public static void init(Context context, SdkConfig config) {
        if (config != null && !TextUtils.isEmpty(config.appId)) {
            loadManager = new KsLoadManager(context.getApplicationContext());
        }
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static void resumeCurrentPlayer() {
    }

    public static void pauseCurrentPlayer() {
    }
}
