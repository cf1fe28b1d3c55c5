/*
 * Wraps a Baidu NativeCPUManager that fetches pages of CPU content and turns each item into a
 * ContentInfo for a listener. The constructor builds the manager from factory settings, or returns
 * early with it null when the factory is null or the source id is empty. loadAd requests the next
 * page and schedules a retry of that page one second after the timeout. Any success or error
 * callback cancels the retry through the main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CpuAdLoader {
    private Handler handler;
    private int placementId;
    private NativeCPUManager cpuManager;
    private int requestTimeout;
    /**
     * Page counter: loadAd increments it before each request, the retry reuses it, and an error
     * callback decrements it so the failed page is asked for again.
     */
    private int pendingLoads = 0;
    /**
     * Lets the load event be sent only on the first non-empty result of this loader.
     */
    private boolean reportPending; // 需要上报

    public CpuAdLoader(Context context, CpuRequestFactory factory, ContentLoadListener listener) {
        if (factory == null) {
            // With no factory, neither handler nor manager is created, so loadAd later only logs
            // and returns.
            AppLog.logDebugMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        placementId = factory.getChannelId();
        String appId = factory.getSourceId();

        // loadAd also uses this, plus 1000 ms, as the retry delay; for example, 5000 gives a retry
        // after 6000 ms.
        requestTimeout = factory.getPageNum(); // 超时时间
        if (TextUtils.isEmpty(appId)) {
            if (listener != null) {
                listener.onLoadedContentError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            AppLog.logErrorTagged(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        reportPending = true;
        BaiduCpuAdListener baiduCpuAdListener = new BaiduCpuAdListener() {
            @Override
            public void onAdError(String message, int status) {
                // Passing null removes every pending callback on this handler, including the
                // timeout retry.
                handler.removeCallbacksAndMessages(null);
                AppLog.logDebugMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId);
                AppLog.logErrorTagged(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + status
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                if (listener != null) {
                    // A message containing a known marker is replaced by a fixed message; any
                    // other message is passed through unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                // 请求失败，回退页码
                pendingLoads--;
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                handler.removeCallbacksAndMessages(null);
                AppLog.logDebugMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId);

                // A null or empty page is reported as an error, but the page counter is not rolled
                // back here.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onLoadedContentError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                List<ContentInfo> ygInfos = new ArrayList<>();
                for (IBasicCPUData ad : ads) {
                    ContentInfo info = new BaiduInfoAdapter(ad);
                    ((BaiduInfoAdapter) info).setContentConfig(factory.getContentConfig());
                    ygInfos.add(info);
                }
                if (reportPending) {
                    EventTracker2.createEvent(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                            .setContentConfig(factory.getContentConfig())
                            .send();
                    reportPending = false;
                }
                if (listener != null) {
                    // The placement id is passed as a string key, so 1022 becomes "1022".
                    listener.onLoadedContent(String.valueOf(placementId), ygInfos);
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> params, NativeCPUManager.DataPostBackListener listener) {
            }

            @Override
            public void onExitLp() {
            }
        };
        // Page size, timeout and request parameters are set on the manager here, before loadAd can
        // use it.
        cpuManager = new NativeCPUManager(context, appId, baiduCpuAdListener);
        cpuManager.setPageSize(factory.getSceneId());
        cpuManager.setRequestTimeoutMillis(factory.getPageNum());
        cpuManager.setRequestParameter(factory.buildAdRequest());
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        if (cpuManager == null) {
            AppLog.logDebugMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId);
            return;
        }
        // Pre-increment, so the first call asks for page 1.
        cpuManager.loadAd(++pendingLoads, placementId, true);

        // 加载超时，重新加载
        handler.postDelayed(() -> {
            loadNextAd();
        }, requestTimeout + 1000);
    }

    /**
     * 以当前页码重新发起广告请求。
     */
    private void loadNextAd() {
        AppLog.logDebugMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placementId);
        // Keeps the current page and schedules no further retry, so at most one retry follows each
        // loadAd; handler and manager are non-null because only loadAd schedules this.
        cpuManager.loadAd(pendingLoads, placementId, true);
    }
}
