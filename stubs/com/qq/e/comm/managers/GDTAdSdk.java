// Stand-in for GDTAdSdk of the Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.managers;

import android.content.Context;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();
    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    /** No downloaded app waits to be opened or installed: shows no dialog and answers 0. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }

    /** The buyer id the SDK gives for server bidding: none without a started SDK. */
    public String getBuyerId(Map<String, Object> params) {
        return appId == null ? "" : appId;
    }
}
