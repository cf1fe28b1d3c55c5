// Stand-in for DPSdk of the Pangle content (news/draw video) SDK (com.bytedance.sdk.dp): only the members this app calls.
package com.bytedance.sdk.dp;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;

public class DPSdk {
    private static final DPSdk FACTORY = new DPSdk();
    private static String appId;

    public static void init(Context context, String appId, DPSdkConfig config) {
        DPSdk.appId = appId;
    }

    /** Starts the SDK given to init: fails where init named no app id. */
    public static void start(StartListener listener) {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onStartComplete(false, "app id is empty");
            } else {
                listener.onStartComplete(true, null);
            }
        });
    }

    public static DPSdk factory() {
        return FACTORY;
    }

    /**
     * Here news tabs and one tab give the same plain page, which calls onDPRefreshStart then
     * onDPRefreshFinish on resume, whereas the SDK builds a tabbed news feed.
     */
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return createNewsOneTab(params);
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(params.channelCategory == null ? "" : params.channelCategory, () -> {
            if (params.listener != null) {
                params.listener.onDPRefreshStart();
                params.listener.onDPRefreshFinish();
            }
        });
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new IDPWidget("", () -> {
            if (params.listener != null) {
                params.listener.onDPRefreshFinish();
            }
        });
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
