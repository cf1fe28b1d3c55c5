// Stand-in for NativeCPUManager of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instead of fetching Baidu content, each load makes pageSize items titled channel-page-index, so
 * channel 1022 and page 2 at size 10 give 1022-2-1 to 1022-2-10; timeout, request and showAd are
 * ignored.
 */
public class NativeCPUManager {
    private final String appId;
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /** Answers the page asked for: pageSize items named by channel, page and place. */
    public void loadAd(int page, int channelId, boolean showAd) {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onAdError("appsid is empty", 0);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 1; i <= pageSize; i++) {
                items.add(new IBasicCPUData(channelId + "-" + page + "-" + i));
            }
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> params, DataPostBackListener listener);

        void onExitLp();
    }

    public interface DataPostBackListener {
    }
}
