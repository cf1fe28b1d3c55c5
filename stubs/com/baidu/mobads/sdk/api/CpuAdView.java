// Stand-in for CpuAdView of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import java.util.Map;

/** A content page in a view: a plain page naming its channel. */
public class CpuAdView extends FrameLayout {
    private final String appSid;
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.listener = listener;
    }

    /**
     * Instead of loading Baidu's content page, this shows a plain view naming the channel id and
     * reports one content impression; only an empty app sid fails.
     */
    public void requestData() {
        StandInScreen.post(() -> {
            if (TextUtils.isEmpty(appSid)) {
                listener.loadDataError("appsid is empty");
                return;
            }
            removeAllViews();
            addView(StandInScreen.plainView(getContext(), String.valueOf(channelId)));
            listener.onContentImpression(String.valueOf(channelId));
        });
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }
}
