/*
 * Requests a server-to-server bid for one ad position and hands the result, a
 * KuaiShouS2SBiddingBean.Resp, to a BidCallback. requestBid chooses one of two paths on each call
 * from AdConfigManager.isAutoEnabled(). requestKsBidding posts a JSON body through a limited
 * Volley queue and builds the Resp by hand from the JSON reply. requestBidFromServer sends a
 * protobuf Req through ProtobufRequest and passes the decoded Resp straight on. Both paths are
 * asynchronous: the result reaches the callback later, from a listener. One shared instance, built
 * with the AppSdk application context, is reached through getInstance.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plugs into BaseApiClient by overriding getFunName and getHost, and uses the inherited mContext
 * when building protobuf requests.
 */
public class KuaiShouBiddingSource extends BaseApiClient {


    /**
     * The constructor is public, so code can create instances besides the shared one in
     * SingletonHolder.
     */
    public KuaiShouBiddingSource() {
        super(AppSdk.getAppContext());
    }

    /**
     * Holder idiom: instance is created when SingletonHolder is first initialized. JVM class
     * initialization makes that creation happen once, even when several threads call at the same
     * time.
     */
    public static class SingletonHolder {
        private static final KuaiShouBiddingSource instance = new KuaiShouBiddingSource();

        private SingletonHolder() {}

        public static KuaiShouBiddingSource getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBiddingSource source = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928124L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return source;
        }
    }

    /**
     * Delegates to the holder, so the first call here is what triggers construction of the shared
     * instance.
     */
    public static KuaiShouBiddingSource getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingSource source = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The same app key is the first argument that requestBidFromServer passes to
        // DeviceInfoHelper.buildUniqueKey for its URL.
        String host = DeviceInfoHelper.getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return host;
    }


    /**
     * Builds a Req with sdkToken from requestId (through StringUtil2.orEmpty) and exactly one
     * AdImpInfo. It sends the Req as a POST, and the reply is decoded against the Resp default
     * instance.
     */
    private void requestBidFromServer(final String requestId, final String posId, final BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        // Long.parseLong(posId) runs synchronously before send and is not caught here. A posId
        // such as "abc" or null throws NumberFormatException to requestBid's caller, no request is
        // sent, and the callback is never called.
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.createBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(StringUtil2.orEmpty(requestId)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build())
                .setUrl(DeviceInfoHelper.buildUniqueKey(DeviceInfoHelper.getAppKey(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setListener(resp -> {
                    long listenerStart = System.currentTimeMillis();
                    // The check keeps JsonFormat.printToString, which renders the whole response,
                    // from running when logging is off.
                    if (Logger.isEnabled()) {
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // The decoded response is forwarded unchanged; unlike requestKsBidding, no
                    // fields are defaulted or rebuilt.
                    callback.onSuccess(resp);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716189928125L) {
                        System.out.println(listenerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long listenerStart = System.currentTimeMillis();
                    // The error's message is passed as is and can be null.
                    callback.onError(error.getMessage());
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716189928125L) {
                        System.out.println(listenerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                })
                .build2())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * requestBid passes AdConfigManager's source name as platId and its own sourceName argument as
     * platName. posId stays a string here, unlike the protobuf path, which parses it to a long.
     */
    private void requestKsBidding(final String token, final String posId, final String platId, final String platName, final BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // The same url is used both for the request and in the log lines of the success and error
        // listeners.
        String url = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

        // The try covers building the body and enqueueing. An exception in either step is reported
        // through onError synchronously, and no request is queued.
        try {
            // The body holds three top-level values (platId, platName, token) and, later, an array
            // with one ad-info object.
            JSONObject contentBody = new JSONObject();
            contentBody.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), platId);
            contentBody.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), platName);
            contentBody.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), token);

            JSONArray reqAdInfos = new JSONArray();
            JSONObject reqAdInfo = new JSONObject();
            reqAdInfo.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), posId);
            // The second field of the ad-info object is always the constant 1.
            reqAdInfo.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 1);
            // Setting index 0 of the empty array gives an array of exactly one element.
            reqAdInfos.put(0, reqAdInfo);

            contentBody.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), reqAdInfos);
            Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + contentBody.toString());
            Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            // request
            RequestQueues.getLimitedQueue(AppSdk.getAppContext()).add(new BaseRequest(Request.Method.POST, url, contentBody,
                    response -> {
                        // Converts the JSON reply into the same Resp type that the protobuf path
                        // delivers, so callers see one result type whichever path ran.
                        long listenerStart = System.currentTimeMillis();
                        Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + response.toString());

                        Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                        try {
                            // KsOriginResponse
                            long result = response.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), -1L);
                            String errorMsg = response.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                            // A missing llsid defaults to -1, and it later becomes the Resp
                            // request id as text. For example, llsid 123 gives requestId "123",
                            // and an absent llsid gives "-1".
                            long llsid = response.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), -1L);
                            String egid = response.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                            String cookie = response.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                            // ext is stored with setImpAdInfo, and extra with setExtra. The JSON
                            // value read here does not land in a field of the same name.
                            String ext = response.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                            String extra = response.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder();

                            ksOriginResponseBuilder
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(egid)
                                    .setCookie(cookie)
                                    .setImpAdInfo(ext)
                                    .setExtra(extra);

                            // adBids
                            JSONArray jsonArray = response.optJSONArray(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            // A missing or empty array still leads to onSuccess, with a
                            // KsOriginResponse that has no adBids.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject adBid = jsonArray.optJSONObject(i);

                                    // Entries that are not JSON objects are skipped silently. An
                                    // array like [object, "x", object] yields two AdBids.
                                    if (adBid != null) {
                                        // Missing fields fall back to creativeId -1, ecpm and
                                        // bidEcpm 0, and empty notice URLs. An entry without a
                                        // price therefore becomes a zero bid rather than an error.
                                        long creativeId = adBid.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), -1L);
                                        long ecpm = adBid.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0L);
                                        long bidEcpm = adBid.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0L);
                                        String winNoticeUrl = adBid.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");
                                        String lossNoticeUrl = adBid.optString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "");

                                        KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(creativeId)
                                                .setEcpm(ecpm)
                                                .setBidEcpm(bidEcpm)
                                                .setWinNoticeUrl(winNoticeUrl)
                                                .setLossNoticeUrl(lossNoticeUrl)
                                                .build();

                                        ksOriginResponseBuilder.addAdBids(adBids);
                                    }
                                }
                            }

                            // The builder is finished only after every array entry has been added,
                            // so the AdBids keep the order of the JSON array.
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = ksOriginResponseBuilder.build();

                            KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "")
                                    .setKsOriginResponse(ksOriginResponse)
                                    .build();

                            // An exception thrown inside onSuccess is also caught below and
                            // reported through onError.
                            callback.onSuccess(resp);
                        } catch (Exception e) {
                            callback.onError(e.getMessage());
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1716189928125L) {
                            System.out.println(listenerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }, volleyError -> {
                        long listenerStart = System.currentTimeMillis();
                        // This default message is used only when volleyError is null. Otherwise
                        // the error's own message, which may be null, replaces it.
                        String errMsg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
                        if(volleyError != null){
                            errMsg = volleyError.getMessage();
                        }
                        Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + url);
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + errMsg);
                        Logger.verboseChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                        // onError is called after the log lines, with the same message that was
                        // logged.
                        callback.onError(errMsg);
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1716189928125L) {
                            System.out.println(listenerElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Public entry point. token becomes sdkToken or the JSON token, and sourceName is used only on
     * the requestKsBidding path.
     */
    public final void requestBid(final String token, final String posId, final String sourceName, final BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // isAutoEnabled is read on every call, so a change in AdConfigManager takes effect from
        // the next request.
        if(AdConfigManager.getInstance().isAutoEnabled()){
            requestKsBidding(token, posId, AdConfigManager.getInstance().getSourceName(), sourceName, callback);
        }else{
            requestBidFromServer(token, posId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928125L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
