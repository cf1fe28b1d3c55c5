/*
 * Loads one Baidu feed ad for a configured position and wraps it for display. loadAd sends a
 * request through the manager built in the constructor; on success the first response is kept in
 * nativeResponse, its ECPM is stored when the loader is ready, and it is wrapped as video or
 * non-video data in nativeAdData before the listener hears onAdLoaded. Empty results, no-ad and
 * failure callbacks record an error and call loadNext. showAd follows a load and attaches a
 * listener group that reports a bidding win on release, while notifyBiddingFail reports a loss
 * using the competing loader's info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度原生广告加载器
 */
public class BaiduNativeAd extends BaseAdLoader {
    
    /**
     * Created once in the constructor, so every loadAd call on this loader reuses the same
     * manager.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Assigned only when a load returns a non-empty list; while it is null the bidding reports
     * below are skipped.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAd(Context context, AdBaseController baseController,
                         PositionConfigBean.PositionConfigItem adPositionItem, AdListener5 adListener,
                         AdSlotState adSlotState, String posId) {
        super(context, baseController, adPositionItem, adListener, adSlotState, posId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The configured value is set as the app SID before each request is sent.
        String serviceDuration = AppSdk.getConfig().getServiceDuration();
        nativeManager.setAppSid(serviceDuration);
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // 广告返回成功
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a no-ad result: it falls through to
                // recordError and loadNext.
                if (list != null && list.size() != 0) {
                    // 获取单条广告内容
                    nativeResponse = list.get(0);
                    // The ECPM is parsed and stored only when isReady() holds, so otherwise the
                    // loader keeps its earlier ECPM.
                    if (BaiduNativeAd.this.isReady()) {
                        double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }

                    // Style type 37 selects the video wrapper, and video material preloading
                    // starts right after it is built.
                    if (nativeResponse.getStyleType() == 37) {
                        // 视频信息流广告
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video wrapper gets the context here and is later given the showing
                        // Activity in showAd.
                        nativeAdData = new BaiduNativeAd4(context, nativeResponse, listener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        // 非视频信息流广告
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nativeAdData = new BaiduNativeAd3(nativeResponse, listener);
                    }

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    // Returning here keeps a successful load from reaching the error path below.
                    return;
                }
                recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

            @Override
            public void onNoAd(int reason, String msg) {
                // The numeric reason and the SDK message are joined into one text that is both
                // logged and recorded.
                String message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordError(message);
                loadNext();
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                String message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                recordError(message);
                // Both failure callbacks end the same way as an empty result: the error is
                // recorded, then loadNext runs.
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object fetchData() throws Throwable {
        // 用反射读取广告数据
        ReflectUtils reflectUtils = ReflectUtils.reflect(nativeResponse);
        // Any reflection failure, such as a missing field, propagates to the caller as a
        // Throwable.
        return reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void notifyBiddingFail(AdLoader tpLoader) {
        // Base handling runs first; the Baidu loss report follows only if a response was loaded.
        super.notifyBiddingFail(tpLoader);
        if (nativeResponse != null) {
            String reason = getStatusText();
            HashMap reasonMap = buildLoaderInfo(tpLoader);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMap.toString());
            // 百度竞败上报
            nativeResponse.biddingFail(reason, reasonMap);
        }
    }

    @Override
    public void showAd(Activity mActivityRef) {
        if (nativeAdData != null) {
            // Only the video wrapper is given the Activity; the non-video wrapper needs no
            // context.
            if (nativeAdData instanceof BaiduNativeAd4) {
                ((BaiduNativeAd4) nativeAdData).setContext(mActivityRef);
            }
            // The group still forwards to the existing listener, and super.onAdRelease runs before
            // the win is reported.
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    super.onAdRelease();
                    // The win is reported on release with the same ECPM level that was parsed at
                    // load time.
                    if (BaiduNativeAd.this.isReady() && nativeResponse != null) {
                        Logger.debugChunked(BaiduNativeAd.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // 百度竞胜上报
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Status 2 is set and markShown is called even when nothing was loaded and nativeAdData is
        // null.
        super.status = 2;
        markShown();
    }

}
