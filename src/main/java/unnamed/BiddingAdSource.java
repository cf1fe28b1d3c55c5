/*
 * A bidding ad source that runs a server-to-server bid through CsjBidder before loading an ad.
 * requestBid gets a token from the subclass and sends it; the reply is handled on the main thread.
 * A good reply stores the markup and price through setupBidding. A failed reply posts
 * sendBidEvent, which records the error, calls loadNext and fires the reportTag URLs through
 * onLowerLoaded. adMarkup is shared state: the bid reply writes it, startLoad puts the price into
 * it, and buildAdSlot attaches it to the AdSlot. reportTag and reportKey hold JSON arrays of URL
 * strings that are sent with ApiCall, and the results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdSource extends AbstractBiddingLoader {

    /**
     * Ad markup returned by the last bid reply. handleResponse overwrites it on every reply, even
     * a failed one. startLoad edits it in place, and buildAdSlot attaches it only when it is
     * non-empty.
     */
    public String adMarkup;
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControl;

    public BiddingAdSource(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 publicResultListener,
                           AdSlotState adSlotState, String stringBuilderMark) {
        super(context, adController, positionConfigItem, publicResultListener, adSlotState, stringBuilderMark);
    }

    @Override
    public void startLoad() {
        long startTimeStamp = System.currentTimeMillis();
        // Divides upperBidPrice by 100000 in total, so a value of 150000 becomes 1.5. The result
        // is formatted with String.valueOf.
        double upPrice = upperBidPrice / 1000.0 / 100.0;
        if (!(AdConfigManager.getInstance().isRefreshForced())) {
            // Replaces every occurrence of a placeholder in adMarkup with the price text, so
            // adMarkup must be non-null in this branch. When a refresh is forced, the markup keeps
            // its placeholder and only a log line is written.
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(upPrice));
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + upPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass load runs after the price substitution, so the loader sees the finished
        // markup.
        super.startLoad();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLowerLoaded() {
        long startTimeStamp = System.currentTimeMillis();
        // Runs only when reportTag has URLs and the source is initialized; otherwise nothing is
        // sent.
        if (reportTag != null && isInitialized()) {
            String lowerSource;
            // Maps the ad key of lowerLoader to one of five fixed labels. Any other key, or no
            // lowerLoader at all, gives an empty label, so the placeholder is still replaced, but
            // with nothing.
            if (lowerLoader != null) {
                String lowerSourceId = lowerLoader.getAdSource().getAdKey();
                if (lowerSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    lowerSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lowerSource = "";
                }
            } else {
                lowerSource = "";
            }

            // If parseArray returns null, no request is made.
            List<String> urls = JSON.parseArray(reportTag, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Fills three placeholders in each URL: the first with fixed text, the second
                    // with lowerBidPrice and the third with the label chosen above. Each filled
                    // URL is its own ApiCall request.
                    String fillUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerBidPrice))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerSource);
                    Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(lowerBidPrice) +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerSource);
                    ApiCall.newBuilder(AppSdk.getAppContext())
                            .setUrl(fillUrl)
                            .setSuccessListener(url2 -> logUrlSuccess(url2))
                            .setErrorListener(error -> logRequestError(error))
                            .build().send();
                }
            }
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void logUrlSuccess(String url) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequestError(VolleyError error) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null here. reportParsedExtras therefore reports a class name only when a
     * subclass overrides this method.
     */
    public Object getExtraData() {
        long startTimeStamp = System.currentTimeMillis();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called by buildAdSlot before build(). The prime rit and load sequence are set only when
     * preload is enabled in AdConfigManager; otherwise the ad id is just logged.
     */
    public void applyAdSlotParams(AdSlot.Builder adSlotBuilder) {
        long startTimeStamp = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            Logger.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            adSlotBuilder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * requestBid calls this twice, once for the empty check and again for the request. A null or
     * empty token makes requestBid post failure code 504 and send no request.
     */
    public abstract String getBidToken();

    /**
     * Reached only through postBidEvent, so it runs on the main thread.
     */
    private void sendBidEvent(String rtnCode, String rtnMsg) {
        long startTimeStamp = System.currentTimeMillis();
        // Does nothing when the source is disabled: no next load, no error record and no URLs.
        if (!isEnabled()) {
            long callCostTime = System.currentTimeMillis() - startTimeStamp;
            if (callCostTime > 1716189927241L) {
                System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters here: first the next loader is started, then the error is recorded as the
        // code and message joined by a separator, and then onLowerLoaded fires the reportTag URLs.
        loadNext();
        recordError(rtnCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + rtnMsg);
        onLowerLoaded();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendStartUrls() {
        long startTimeStamp = System.currentTimeMillis();
        // The superclass sends its own start URLs first. Then every reportTag URL is sent with one
        // placeholder replaced, and this path does not check isInitialized.
        super.sendStartUrls();
        List<String> urls = JSON.parseArray(reportTag, String.class);
        if (urls != null) {
            for (String url : urls) {
                url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                ApiCall.newBuilder(AppSdk.getAppContext())
                        .setUrl(url)
                        .setSuccessListener(url2 -> logNoticeSuccess(url2))
                        .setErrorListener(error -> logNoticeError(error))
                        .build().send();
            }
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logNoticeSuccess(String url) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logNoticeError(VolleyError error) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUpperLoaded() {
        long startTimeStamp = System.currentTimeMillis();
        // Unlike onLowerLoaded, the reportKey URLs are sent exactly as stored, with no placeholder
        // filled.
        if (reportKey != null && isInitialized()) {
            List<String> urls = JSON.parseArray(reportKey, String.class);
            if (urls != null) {
                for (String url : urls) {
                    ApiCall.newBuilder(AppSdk.getAppContext())
                            .setUrl(url)
                            .setSuccessListener(url2 -> logClickSuccess(url2))
                            .setErrorListener(error -> logClickError(error))
                            .build().send();
                }
            }
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logClickSuccess(String url) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logClickError(VolleyError error) {
        long startTimeStamp = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the app screen size: pixels for the image size and dp for the express view. It
     * asks for one ad in orientation 1, with deep links enabled and the user id and media extra
     * filled in.
     */
    public AdSlot buildAdSlot() {
        long startTimeStamp = System.currentTimeMillis();
        int adWidth = ScreenUtils.getAppScreenWidth();
        int adHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(adWidth, adHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(adWidth), SizeUtils.px2dp(adHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);

        // Preload parameters, render control and bid markup are added before the splash size
        // override and before build().
        applyAdSlotParams(builder);
        if (renderControl) {
            builder.supportRenderControl();
        }
        // With no markup, the slot is built without withBid.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        //开屏制定宽高
        if (getAdSourceType() == AdSourceType.SPLASH && slotState != null) {
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A view reports 0 width or height before layout, so in that case the screen size
                // is used again. With no container at all, the initial screen size stays.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(adWidth, adHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(adWidth), SizeUtils.px2dp(adHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads two entries from the extras map and logs both. Each is reported only if it is a
     * String. A null map, a missing key or a non-String value is skipped.
     */
    public void handleExtras(Map<String, Object> extra) {
        long startTimeStamp = System.currentTimeMillis();
        if (extra != null) {
            Object primaryValue = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object secondaryValue = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryValue);
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryValue);
            if (primaryValue instanceof String) {
                ReportHelper.reportPrimary((String) primaryValue);
            }
            if (secondaryValue instanceof String) {
                ReportHelper.reportSecondary((String) secondaryValue);
            }
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBid() {
        long startTimeStamp = System.currentTimeMillis();
        // An uninitialized source ends the load at once through finishLoad and never asks for a
        // bid.
        if (!(isInitialized())) {
            finishLoad();
        } else {
            String token = getBidToken();
            if (TextUtils.isEmpty(token)) {
                postBidEvent(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callCostTime = System.currentTimeMillis() - startTimeStamp;
                if (callCostTime > 1716189927241L) {
                    System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            CsjBidder.getInstance().requestBid(getBidToken(), getPositionId(), adId, getExtraParam(), new BidCallback<CSJS2SBiddingBean.Resp>() {

                public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                    long startTimeStamp = System.currentTimeMillis();
                    // The bid callback may arrive on any thread, so the reply is handled on the
                    // main thread.
                    ThreadUtils3.postOnMainThread(() -> handleResponse(resp));
                    long callCostTime = System.currentTimeMillis() - startTimeStamp;
                    if (callCostTime > 1716189927240L) {
                        System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long startTimeStamp = System.currentTimeMillis();
                    // The status code becomes text and is compared with a fixed success code
                    // below.
                    String rtnCode = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(rtnCode)) {
                        rtnCode = String.valueOf(512);
                    }
                    // adMarkup is assigned before the success check, so a failed reply also
                    // replaces the stored markup.
                    adMarkup = resp.getAdm();
                    // Success needs the matching code and a non-empty markup. The price is taken
                    // from the text of getPrice, and the win and loss notice lists are passed on
                    // as JSON array strings.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rtnCode) &&
                            !TextUtils.isEmpty(adMarkup)) {
                        try {
                            Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            ProtocolStringList winUrlList = resp.getWinNoticeUrlList();
                            ProtocolStringList lossUrlList = resp.getLossNoticeUrlList();
                            reportBidWin(BiddingAdSource.this, adMarkup, price, JSON.toJSONString(winUrlList),
                                    JSON.toJSONString(lossUrlList));
                        } catch (Exception e) {
                            rtnCode = String.valueOf(512);
                            String rtnMsg = resp.getDesc();
                            reportBidFailure(BiddingAdSource.this, rtnCode, TextUtils.isEmpty(rtnMsg) ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) : rtnMsg);
                        }

                    } else {
                        // A non-success code or empty markup is reported with the reply's own
                        // code, and with its description or a default message.
                        String rtnMsg = resp.getDesc();
                        reportBidFailure(BiddingAdSource.this, rtnCode, TextUtils.isEmpty(rtnMsg) ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) : rtnMsg);
                    }
                    long callCostTime2 = System.currentTimeMillis() - startTimeStamp;
                    if (callCostTime2 > 1716189927240L) {
                        System.out.println(callCostTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long startTimeStamp = System.currentTimeMillis();
                    String rtnMsg = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                    // A transport-level failure is always reported as code 510, with a default
                    // message when msg is empty.
                    reportBidFailure(BiddingAdSource.this, String.valueOf(510), rtnMsg);
                    long callCostTime = System.currentTimeMillis() - startTimeStamp;
                    if (callCostTime > 1716189927240L) {
                        System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handling is always deferred to the main thread. Even a caller already on the main
     * thread, such as handleResponse, has sendBidEvent run on a later loop pass.
     */
    private void postBidEvent(String code, String msg) {
        long startTimeStamp = System.currentTimeMillis();
        ThreadUtils3.postOnMainThread(() -> sendBidEvent(code, msg));
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the bid callback; it hands the markup, price and notice URL strings to
     * setupBidding on the given source.
     */
    public static void reportBidWin(BiddingAdSource source, String adMarkup, Double price, String winUrl,
                                    String lossUrl) {
        long startTimeStamp = System.currentTimeMillis();
        source.setupBidding(adMarkup, price, winUrl, lossUrl);
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the bid callback; it posts sendBidEvent for the given source with the
     * code and message.
     */
    public static void reportBidFailure(BiddingAdSource source, String rtnCode, String rtnMsg) {
        long startTimeStamp = System.currentTimeMillis();
        source.postBidEvent(rtnCode, rtnMsg);
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportParsedExtras() {
        long startTimeStamp = System.currentTimeMillis();
        JSONObject jsonObjectErr = null;
        try {
            // If fetchData does not return a JSONObject, the cast throws. The Throwable catch
            // below handles that, so it never propagates.
            JSONObject jsonObject = (JSONObject) fetchData();
            // Only when the outer object has the key is a second object parsed from a nested
            // string field. Two fields are then copied into it from the outer object, with null
            // when they are absent.
            if (jsonObject != null && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObjectErr = new JSONObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObjectErr.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObjectErr.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getExtraData() != null) {
                ReportHelper.reportClassName(getExtraData().getClass().getName());
            }
        } finally {
            // The five fields are reported from the finally block. If jsonObjectErr was built but
            // a later put failed, the fields are still reported after the error is logged.
            if (jsonObjectErr != null) {
                ReportHelper.reportField1(jsonObjectErr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField2(jsonObjectErr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField3(jsonObjectErr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField4(jsonObjectErr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField5(jsonObjectErr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsExpress() {
        long startTimeStamp = System.currentTimeMillis();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isBidEnabled() {
        long startTimeStamp = System.currentTimeMillis();
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927241L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Each call asks the TTAdSdk ad manager for a TTAdNative built from this source's context.
     * Nothing is cached in this class.
     */
    public TTAdNative createAdNative2() {
        long startTimeStamp = System.currentTimeMillis();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long callCostTime = System.currentTimeMillis() - startTimeStamp;
        if (callCostTime > 1716189927240L) {
            System.out.println(callCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttAdNative;
    }
}
