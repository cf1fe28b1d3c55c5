/*
 * Runs a server-to-server bidding round for one ad slot through the KsAdSDK load manager and turns
 * the result into either a bid or a failure report. requestBid gets a bid token from a scene built
 * by createSceneBuilder and passes it to KuaiShouBiddingSource with a bidCallBack. On success, the
 * first bid's price is written into its win URL and into the rebuilt response, which is stored as
 * JSON in bidResponse and passed to setupBidding. Every failure goes through runLoadAsync to
 * sendRequest on the main thread, which advances to the next loader, records the error and sends
 * the onLowerLoaded report.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouBiddingAd extends AbstractBiddingLoader {
    /**
     * These are the two bidStatus values that onLowerLoaded writes into the reportTag URL.
     */
    private static final int STATUS_READY = 1;
    private static final int STATUS_PENDING = 2;
    /**
     * Holds the JSON of the rebuilt bid response. It stays unset until onSuccess accepts a bid,
     * and createSceneBuilder attaches it to later scenes.
     */
    public String bidResponse;

    public KuaishouBiddingAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState state, String viewId) {
        super(context, controller, item, listener, state, viewId);
    }

    public class bidCallBack implements BidCallback<KuaiShouS2SBiddingBean.Resp> {

        @Override
        public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
            KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();

            String resultKeyCode = String.valueOf(originResponse.getResult());

            String resultMsg = originResponse.getErrorMsg();
            List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
            // Only result code 1 with at least one bid counts as success, and only the bid at
            // index 0 is used.
            if (originResponse.getResult() == 1 && !adBidsList.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                String winNoticeUrl = adBids.getWinNoticeUrl();
                long bidPrice = adBids.getEcpm();

                if (!TextUtils.isEmpty(winNoticeUrl)) {
                    // Each occurrence of the decoded string in the win URL is replaced with the
                    // bid's ecpm, for example 1234.
                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPrice));
                }

                try {
                    // Protobuf messages cannot be changed in place, so the response is copied
                    // through builders and the bid at index 0 is replaced with one carrying the
                    // ecpm and the rewritten win URL.
                    KuaiShouS2SBiddingBean.KsOriginResponse newOriginResponse = originResponse.toBuilder()
                            .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                    .setBidEcpm(bidPrice)
                                    .setWinNoticeUrl(winNoticeUrl).build()).build();
                    bidResponse = JsonFormat.printToString(newOriginResponse);

                    // The ecpm is divided by 100 before it is reported, so 1234 becomes 12.34.
                    Double ecpm = adBids.getEcpm() / 100.0;
                    notifyBidSuccess(KuaishouBiddingAd.this, bidResponse, ecpm, winNoticeUrl, adBids.getLossNoticeUrl());

                    // Returning here keeps a successful bid from also reaching the failure path
                    // below.
                    return;
                } catch (Exception e) {
                    // Any exception while rebuilding or serializing the response becomes failure
                    // code 512.
                    resultKeyCode = String.valueOf(512);
                    resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // These checks make sure the code and message passed to runLoadAsync are never empty.
            if (TextUtils.isEmpty(resultKeyCode)) {
                resultKeyCode = String.valueOf(512);
            }
            if (TextUtils.isEmpty(resultMsg)) {
                resultMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            runLoadAsync(resultKeyCode, resultMsg);

        }

        @Override
        public void onError(String errorMsg) {
            // Errors from the bid request itself are reported with code 510 and the message passed
            // in.
            runLoadAsync(String.valueOf(510), errorMsg);
        }
    }

    private void runLoadAsync(String resultKeyCode, String resultMsg) {
        // Posting to the main thread means sendRequest and the loader state it changes always run
        // there, whatever thread delivered the callback.
        ThreadUtils3.postOnMainThread(() -> sendRequest(resultKeyCode, resultMsg));
    }

    private void sendRequest(String resultKeyCode, String resultMsg) {
        // A loader already marked failed returns here, so it does not advance the chain or report
        // a second time.
        if (isFailed()) {
            return;
        }
        loadNext();
        recordError(resultKeyCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultMsg);
        onLowerLoaded();
    }

    @Override
    public void onUpperLoaded() {
        // Nothing is sent when reportKey is null. Otherwise two decoded strings in it are replaced
        // with lowerBidPrice and upperBidPrice, and the resulting URL is requested with a
        // fire-and-forget ApiCall whose results are only logged.
        if (reportKey != null) {
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerBidPrice);
            String webViewLoadAPI = reportKey.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerBidPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(upperBidPrice));
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + webViewLoadAPI);
            ApiCall.newBuilder(AppSdk.getAppContext())
                    .setUrl(webViewLoadAPI)
                    .setSuccessListener((String response) -> debugLongMessage(response))
                    .setErrorListener((VolleyError error) -> reportError(error))
                    .build().send();
        }
    }

    private void debugLongMessage(String response) {
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportError(VolleyError error) {
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This static entry point lets other code reach the private runLoadAsync.
     */
    public static void dispatchLoad(KuaishouBiddingAd ad, String str, String str2) {
        ad.runLoadAsync(str, str2);
    }

    private void logError(VolleyError error) {
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to setupBidding the response JSON, the price already divided by 100, and the win
     * and loss URLs.
     */
    public static void notifyBidSuccess(KuaishouBiddingAd ad, String str, Double d, String str2, String str3) {
        ad.setupBidding(str, d, str2, str3);
    }

    @Override
    public void onLowerLoaded() {
        // Runs only when reportTag is set. The status is STATUS_READY only when the lower loader's
        // source type equals one decoded string; any other source gives STATUS_PENDING with a
        // reason picked by comparing the source type.
        if (reportTag != null) {
            String bidSource = lowerLoader != null ? lowerLoader.getSource().getSourceType() : "";
            int bidStatus = bidSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATUS_READY : STATUS_PENDING;
            String bidReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (bidStatus == STATUS_PENDING) {
                if (bidSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bidReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (bidSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bidReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (bidSource.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bidReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    bidReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // Three decoded strings in reportTag are replaced in turn with lowerBidPrice, the
            // status number and the reason.
            String webViewLoadPostData = reportTag.replace(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(lowerBidPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            String.valueOf(bidStatus))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), bidReason);
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag);
            Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + webViewLoadPostData);
            ApiCall.newBuilder(AppSdk.getAppContext())
                    .setUrl(webViewLoadPostData)
                    .setSuccessListener(this::logResponse)
                    .setErrorListener(this::logError)
                    .build().send();
        }
    }

    /**
     * If the SDK load manager is not available, the runnable is skipped, and the loader advances
     * and records an error.
     */
    public void runWhenReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
    }

    @Override
    public boolean isAdValid() {
        return isReady();
    }

    public KsScene.Builder createSceneBuilder() {
        // adId must parse as a long, or Long.parseLong throws NumberFormatException.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(adId));
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
        extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        sceneBuilder.rewardCallbackExtraData(extraData);
        // Before any bid succeeds, the scene carries no bid response. This is the state used when
        // requestBid builds the scene for the bid token.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Returns null when the SDK load manager is missing. requestBid treats null or empty the same
     * way, as code 504.
     */
    private String getBidRequestToken2() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
    }

    @Override
    public void requestBid() {
        // A loader that is not ready calls finishLoad and sends no bid request.
        if (isReady()) {
            String token = getBidRequestToken2();
            if (TextUtils.isEmpty(token)) {
                //自定义错误码504：代表快手没有获取到token，为空
                runLoadAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBiddingSource.getInstance().requestBid(token, adId, getExtraParam(), new bidCallBack());
        } else {
            finishLoad();
        }
    }

    @Override
    public void reportAdInfo() {
        AdInfo adInfo;
        try {
            // Any Throwable from fetchData or from the cast to AdInfo is logged, and the method
            // returns without setting report fields.
            adInfo = (AdInfo) fetchData();
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // When an app name is present, the app name, corporation and package are reported;
            // otherwise the product name is reported instead.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                ReportHelper.setName(adInfo.adBaseInfo.appName);
                ReportHelper.setCorporation(adInfo.adBaseInfo.corporationName);
                ReportHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                ReportHelper.setName(adInfo.adBaseInfo.productName);
            }
            ReportHelper.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    private void logResponse(String response) {
        Logger.debugChunked(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            // Only one decoded key is read from the map, and its value is stored through toString.
            Object extraValue = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraValue != null) {
                ReportHelper.setExtra(extraValue.toString());
            }
        }
    }
}
