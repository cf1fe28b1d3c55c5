// Stand-in for DJXSdk of the Pangle short-drama SDK (com.bytedance.sdk.djx): only the members this app calls.
package com.bytedance.sdk.djx;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public class DJXSdk {
    private static final DJXSdk FACTORY = new DJXSdk();
    private static final IDJXService SERVICE = new IDJXService();
    private static String appId;
    private static boolean started;

    public static void init(Context context, String appId, DJXSdkConfig config) {
        DJXSdk.appId = appId;
    }

    /** Starts the SDK given to init: fails where init named no app id. */
    public static void start(StartListener listener) {
        StandInScreen.post(() -> {
            started = !TextUtils.isEmpty(appId);
            listener.onStartComplete(started, started ? null : "app id is empty");
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static DJXSdk factory() {
        return FACTORY;
    }

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new IDJXWidget(params);
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
