/*
 * Loads one Baidu native feed ad, wraps the first returned response for display and reports
 * auction results back to the Baidu SDK. loadAd issues the request, and its callbacks either
 * record an error and call loadNext, or store the response, set the eCPM and notify the listener.
 * showAd points the wrapper at the showing Activity and hooks release so that a win is reported.
 * notifyBiddingFail reports a loss with this loader's status text and details of the competing
 * loader. showAd, fetchData and notifyBiddingFail only act on a response after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader {
    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Holds the first response from the latest successful load and stays null until then; the
     * release hook, fetchData and notifyBiddingFail all read it.
     */
    private NativeResponse nativeResponse;
    public BaiduFeedAd3(Context context, AdBaseController controller,
                        PositionConfigBean.PositionConfigItem config, AdListener5 listener,
                        AdSlotState slotState, String tag) {
        super(context, controller, config, listener, slotState, tag);
        // Reads the adId field inherited from BaseAdLoader, so that field must already hold its
        // value when super returns.
        baiduNativeManager = new BaiduNativeManager(context, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app SID is applied on each load, before the request goes out.
        baiduNativeManager.setAppSid(AppSdk.getConfig().getServiceDuration());
        baiduNativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                // An SDK failure ends this loader's attempt: the error is recorded and loadNext
                // moves the chain on.
                String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message;
                Logger.error(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                recordError(error);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                String adSlotId = BaiduFeedAd3.this.adSlotId;

                Logger.info(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list takes the same failure path, so the chain still advances.
                if (list == null || list.size() == 0) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }

                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = list.get(0);
                // The eCPM is parsed and set only when isReady() is true; otherwise the loader
                // keeps whatever value it already had.
                if (isReady()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }

                // The wrapper is assigned before onAdLoaded fires, so the listener can already use
                // nativeAdData.
                nativeAdData = new BaiduNativeAd2(context, nativeResponse, listener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                String error = code + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + msg;
                Logger.error(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                recordError(error);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger.error(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded data, the wrapping is skipped but showNativeAd is still called.
        if (nativeAdData != null) {
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(activity);
            }
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    // super runs first so the original listener gets the release before the win is
                    // reported.
                    super.onAdRelease();
                    if (BaiduFeedAd3.this.isReady() && nativeResponse != null) {
                        Logger.debugChunked(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                                +  BaiduFeedAd3.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nativeResponse.getECPMLevel());
                        // The win is reported with the response's own eCPM level as the price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        showNativeAd(activity);
    }

    @Override
    public boolean isBidEnabled() {
        return super.isBidEnabled();
    }

    @Override
    public Object fetchData() throws Throwable {
        // Reads a field of the stored response by reflection; any failure propagates to the caller
        // through the declared Throwable.
        Object value = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return value;
    }

    @Override
    public void notifyBiddingFail(AdLoader anotherLoader) {
        // The base class is notified first; the SDK is told only when a response exists.
        super.notifyBiddingFail(anotherLoader);
        if (nativeResponse != null) {
            // The status text is sent as the base price, with buildLoaderInfo describing the
            // competing loader.
            String basePrice = getStatusText();
            HashMap<String, Object> params = buildLoaderInfo(anotherLoader);
            Logger.debugChunked(adSlotId, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + basePrice + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + params.toString());
            nativeResponse.biddingFail(basePrice, params);
        }
    }
}
