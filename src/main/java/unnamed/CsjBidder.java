/*
 * Builds and sends protobuf bid requests for one ad slot and hands the result to a BidCallback.
 * requestBid is the entry point: a flag from AdConfigManager chooses between two paths.
 * sendBidRequest sends a custom BidRequest and reshapes its BidResponse into a
 * CSJS2SBiddingBean.Resp; sendLegacyRequest sends a Req and passes its Resp through unchanged.
 * Both paths use mContext from BaseApiClient and the same RetryPolicy values, and both report
 * failures through onError. The single instance is reached through getInstance via the nested
 * Holder, and every method prints its own duration only above a fixed threshold.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * CSJ 服务端竞价请求
 */
public final class CsjBidder extends BaseApiClient {

    private void sendBidRequest(String token, String posId, String adProductCode, String ip, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // The chain sets the response prototype, the request message, URL, retry policy and both
        // listeners before build2, and send is called on the finished request. Only this path
        // calls enableRaw. The request id comes from the session key; it, the ip and the token
        // each pass through StringUtil2.orEmpty. The slot id joins decoded text with the
        // configured app id, posId and adProductCode, in that order.
        ProtobufRequest<CSJS2SBiddingCustomBean.BidResponse> request = ProtobufRequest
                .createBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .enableRaw()
                .setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        // 单次广告请求的id
                        .setRequestId(StringUtil2.orEmpty(EventReporter5.getSessionKey()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        // 用户ip地址
                        .setIp(StringUtil2.orEmpty(ip))
                        // 广告位参数
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getConfigAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adProductCode)
                                .build())
                        .setSdkToken(StringUtil2.orEmpty(token))
                        .build())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0F))
                .setListener(response -> {
                    long callbackStartTime = System.currentTimeMillis();

                    // Formats the whole response as JSON on every call; unlike the legacy path, it
                    // does not check Logger.isEnabled first.
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    // Status code, reason and desc are always copied; price, adm and notice URLs
                    // are added only when the conditions below hold.
                    CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(response.getStatusCode())
                            .setReason(response.getReason())
                            .setDesc(response.getDesc());
                    // Only the first ad is read and any later ads are ignored. Its price is
                    // divided by 100.0, so a price of 1250 becomes 12.5.
                    if (response.getAdsCount() > 0) {
                        // 报价
                        builder.setPrice(response.getAds(0).getPrice() / 100.0);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                        // Adm and notice URLs are copied only when the creative has at least one
                        // win or loss notice URL; a creative with neither contributes only the
                        // price.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            builder.setAdm(creative.getAdm());
                            for (String url : creative.getWinNoticeUrlList()) {
                                builder.addWinNoticeUrl(url);
                            }
                            for (String url : creative.getLossNoticeUrlList()) {
                                builder.addLossNoticeUrl(url);
                            }
                        }
                    }
                    // onSuccess is called even with zero ads; the price is then left unset and
                    // reads as the protobuf default.
                    callback.onSuccess(builder.build());

                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716189927266L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long callbackStartTime = System.currentTimeMillis();

                    // Only the exception's message is passed on, and Throwable.getMessage can be
                    // null.
                    callback.onError(e.getMessage());

                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716189927266L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to Holder. The first access initializes Holder, which builds the one instance; JVM
     * class initialization ensures it is built once even under concurrent first calls.
     */
    public static CsjBidder getInstance() {
        long startTime = System.currentTimeMillis();

        CsjBidder instance = Holder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Takes no ip. It sends a Req holding the token and one slot code, assembled the same way as
     * the slot id in sendBidRequest. The URL comes from DeviceInfoHelper.buildUniqueKey, called
     * with the app key and two decoded strings.
     */
    private void sendLegacyRequest(String token, String posId, String adProductCode, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        ProtobufRequest<CSJS2SBiddingBean.Resp> request = ProtobufRequest
                .createBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder()
                        // sdk bid返回的token
                        .setToken(StringUtil2.orEmpty(token))
                        // 广告位编码
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getConfigAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adProductCode)
                        .build())
                .setUrl(DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0F))
                .setListener(resp -> {
                    long callbackStartTime = System.currentTimeMillis();

                    // The check skips JSON formatting of the response when logging is off.
                    if (Logger.isEnabled()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // The server's Resp goes to the callback unchanged, with no reshaping.
                    callback.onSuccess(resp);

                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716189927266L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long callbackStartTime = System.currentTimeMillis();

                    callback.onError(e.getMessage());

                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1716189927266L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build2();
        request.send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 根据配置选择竞价请求方式并发起竞价
     */
    public void requestBid(String token, String posId, String adProductCode, String ip, BidCallback<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();

        // When isAutoEnabled is true, sendBidRequest runs and uses the ip; when false, the legacy
        // path runs and the ip is dropped. Either way this method returns once the request is
        // sent, and the result arrives later through the callback.
        if (AdConfigManager.getInstance().isAutoEnabled()) {
            sendBidRequest(token, posId, adProductCode, ip, callback);
        } else {
            sendLegacyRequest(token, posId, adProductCode, callback);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class Holder {
        /**
         * Created once, when Holder is first initialized.
         */
        private final static CsjBidder instance = new CsjBidder();

        private Holder() {
            //Default constructor
        }

        public static CsjBidder getInstance() {
            long startTime = System.currentTimeMillis();

            CsjBidder bidder = instance;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927266L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidder;
        }
    }


    /**
     * Private, so only Holder creates an instance. It passes the application context from AppSdk
     * to BaseApiClient, and both request paths later use it as mContext.
     */
    private CsjBidder() {
        super(AppSdk.getAppContext());
    }
}
