/*
 * An abstract reward-video ad loader that adds server-to-server bidding on the GDT SDK to a shared
 * bidding base class. requestBid gets a buyer id from the SDK and sends a bid request through
 * GdtS2sBidder. Both callback outcomes are handled on the main thread: the first bid's token, its
 * price in yuan and its win and loss URLs go to setupBidding, or else an error code is recorded,
 * the next source is loaded and a status-4 tracking URL is sent. The tracking URLs in reportTag
 * and reportKey are filled by placeholder replacement and sent with ApiCall. That happens only
 * when adType is TYPE_BIDDING and bidEnabled equals STATE_ENABLED. Subclasses supply retryLoad and
 * sendBidEvent, which run when isBidding() holds but bidEnabled is not STATE_ENABLED.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardBidAd extends AbstractBiddingLoader {

    /**
     * Placeholders that are replaced inside the tracking URLs. INDEX_TOKEN takes a price in
     * sendTrackingUrl and onUpperLoaded, URL_TOKEN takes the value passed as url, and STATUS_TOKEN
     * takes the status code.
     */
    private static final String INDEX_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String URL_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Activity弱引用
    public WeakReference<Activity> activityRef;
    /**
     * Read once from AdConfigManager when the object is built and compared with
     * AdState.STATE_ENABLED throughout, so a later change in that config does not reach an
     * existing instance.
     */
    public final int bidEnabled;

    /**
     * Ends by calling getActivity so that activityRef is filled at construction and isSupported
     * can reflect whether an Activity was found.
     */
    public RewardBidAd(Context context, AdBaseController infoBridge, PositionConfigBean.PositionConfigItem positionResult, AdListener5 adListener, AdSlotState adSourceBean, String adKey) {
        super(context, infoBridge, positionResult, adListener, adSourceBean, adKey);
        bidEnabled = AdConfigManager.getInstance().getBidType();
        // 初始化Activity弱引用
        getActivity();
    }

    /**
     * Called from notifyUpperLoaded after the base handling when isBidding() is true but
     * bidEnabled is not STATE_ENABLED; the subclass decides how to load again.
     */
    public abstract void retryLoad();

    /**
     * Called from notifyBiddingFail under the same condition as retryLoad. The event type is
     * chosen by the losing loader's ad key, and the price passed is lowerBidPrice.
     */
    public abstract void sendBidEvent(String eventType, int priceCents);

    /**
     * 跟踪链接请求失败
     * @param error 错误信息
     */
    private void logAdError(VolleyError error) {
        long start = System.currentTimeMillis();
        long end;
        // Error listener for the request sent by sendTrackingUrl. It only writes a debug line
        // under logTag, and the VolleyError itself is not read.
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置竞价结果
     *
     * @param ad       广告
     * @param token    token
     * @param price    出价
     * @param winUrl   胜利通知url
     * @param lossUrl  失败通知url
     */
    public static void notifyWin(RewardBidAd ad, String token, Double price, String winUrl, String lossUrl) {
        long start = System.currentTimeMillis();
        long end;
        // Forwards the bid to setupBidding. processBidResponse calls this after converting the
        // price from cents, so a bid price of 1250 arrives here as 12.5.
        ad.setupBidding(token, price, winUrl, lossUrl);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param ad      广告
     * @param message 提示信息
     */
    public static void applyBidMarkup(RewardBidAd ad, String message) {
        long start = System.currentTimeMillis();
        long end;
        // Stores the message through recordError. finishWithResult passes the result code and the
        // message joined by a separator, so the recorded error carries the bid failure code.
        ad.recordError(message);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 跟踪链接请求成功
     */
    private void logTokenSuccess(String response) {
        long start = System.currentTimeMillis();
        long end;
        // Success listener for sendTrackingUrl's request; the response body is not used, only a
        // debug line is written.
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void finishBidding(RewardBidAd ad) {
        long start = System.currentTimeMillis();
        long end;
        // Moves loading on to the next source through loadNext. finishWithResult calls this first,
        // before it records the error and sends the failure tracking URL.
        ad.loadNext();
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告服务器请求失败
     *
     * @param volleyError 错误信息
     */
    private void logRequestError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        long end;
        // Error listener for the request sent by onUpperLoaded; it writes a debug line only.
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 广告服务器请求成功
     */
    private void logAdRequest(String response) {
        long start = System.currentTimeMillis();
        long end;
        // Success listener for the request sent by onUpperLoaded; the response text is not read.
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLowerLoaded() {
        long start = System.currentTimeMillis();
        long end;
        // Reports the lower bid, using the MD5 of the media extra as the URL value, lowerBidPrice
        // as the price and status 1. Nothing goes out unless sendTrackingUrl's bidding conditions
        // hold.
        sendTrackingUrl(HashUtils.md5(getMediaExtra()), lowerBidPrice, 1);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广点通适配器的应用id
     *
     * @return 应用id
     */
    public String getBidToken() {
        long start = System.currentTimeMillis();
        long end;
        // Returns the app id of the ad source, which requestBid passes as the first argument to
        // the bidder. The source must be a GdtAdAdapter, or the cast throws ClassCastException.
        String out = ((GdtAdAdapter) getAdSource()).getAppId();
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    /**
     * 读取自定义值
     *
     * @param information 参数
     */
    public void applyCustomData(Map<String, Object> information) {
        long start = System.currentTimeMillis();
        long end;
        if (information != null) {
            // Only a String value under this one key is forwarded to ReportHelper.setCustExt. A
            // null map, a missing key or a value of any other type leaves the custom value
            // unchanged.
            Object value = information.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value instanceof String)
                ReportHelper.setCustExt((String) value);
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public BannerActions wrapResponse(BannerActions requestContext) {
        long start = System.currentTimeMillis();
        long end;
        // Each call returns a new ForwardingView around the given BannerActions; nothing is cached
        // here.
        ForwardingView wrapped = new ForwardingView(requestContext);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wrapped;
    }

    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long end;
        // True only when getActivity can produce an Activity, either the cached one or one found
        // by a fresh lookup.
        boolean out = getActivity() != null;
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    /**
     * @param loaderRef 广告加载器
     */
    @Override
    public void notifyUpperLoaded(AdLoader loaderRef) {
        long start = System.currentTimeMillis();
        long end;
        // The base class runs first. Only then, in bidding mode without bidEnabled at
        // STATE_ENABLED, is the subclass's retryLoad triggered.
        super.notifyUpperLoaded(loaderRef);
        if (isBidding() && !isBidEnabled()) {
            retryLoad();
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        long end;
        // The source type is not stored here; it is looked up by AdSourceMapper from this instance
        // on every call.
        AdSourceType out = AdSourceMapper.getAdSourceType(this);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    /**
     * 获取Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        long start = System.currentTimeMillis();
        long end;
        // Rebuilds the weak reference when it was never set or its Activity has been collected.
        // The Activity behind the context is tried first, and the top Activity is the fallback. If
        // both are null, the reference holds null and null is returned, so the next call tries the
        // lookup again.
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
            end = System.currentTimeMillis();
            if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return activityRef.get();
        } else {
            end = System.currentTimeMillis();
            if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return activityRef.get();
        }
    }

    /**
     * 发送跟踪监测链接
     *
     * @param url    替换到链接中的值
     * @param price  出价
     * @param status 状态码
     */
    public void sendTrackingUrl(String url, int price, int status) {
        long start = System.currentTimeMillis();
        long end;
        // Sends nothing unless reportTag is set, adType is TYPE_BIDDING and bidEnabled is
        // STATE_ENABLED. The url argument must not be null, because it goes straight into
        // String.replace.
        if (reportTag != null && adType == AdState.TYPE_BIDDING && bidEnabled == AdState.STATE_ENABLED) {
            // A price of 0 becomes an empty string and any other price becomes its digits, e.g.
            // 350 gives "350". The filled string is stored back into reportTag, so a later call
            // only replaces placeholders that are still present.
            reportTag = reportTag.replace(INDEX_TOKEN, price == 0 ? "" : String.valueOf(price))
                    .replace(URL_TOKEN, url)
                    .replace(STATUS_TOKEN, String.valueOf(status));
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag);
            // The request is built on the application context rather than the Activity, with this
            // instance's log methods as its listeners.
            ApiCall call = (ApiCall) ApiCall.newBuilder(AppSdk.getAppContext())
                    .setUrl(reportTag)
                    .setSuccessListener(this::logTokenSuccess)
                    .setErrorListener(this::logAdError)
                    .build();
            call.send();
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean supportsExpress() {
        long start = System.currentTimeMillis();
        long end;
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 设置价格
     *
     * @param priceCents       价格（分）
     * @param priceString      价格字符串
     */
    public void applyPrice(int priceCents, String priceString) {
        long start = System.currentTimeMillis();
        long end;
        // Bidding with bidEnabled at STATE_ENABLED uses bidPrice when it is non-null. Bidding
        // without it converts cents to yuan, e.g. 880 gives 8.8, and skips NO_VALUE (-1). Any
        // other type parses priceString; a null or non-numeric string throws inside the try, the
        // exception is swallowed and the eCPM stays as it was.
        if (adType == AdState.TYPE_BIDDING) {
            if (bidEnabled == AdState.STATE_ENABLED) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else if (priceCents != AdState.NO_VALUE) {
                setEcpm(priceCents / 100.0);
            }
        } else {
            try {
                setEcpm(Double.valueOf(priceString));
            } catch (Exception e) {
                // ignore
            }
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdView2 createView(AdView2 payload) {
        long start = System.currentTimeMillis();
        long end;
        // Each call wraps the payload in a new NativeAdContainerHolder.
        NativeAdContainerHolder out = new NativeAdContainerHolder(payload);
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean isBidEnabled() {
        long start = System.currentTimeMillis();
        long end;
        // True only for the exact value STATE_ENABLED (1); any other config value counts as off.
        boolean out = bidEnabled == AdState.STATE_ENABLED;
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public void requestBid() {
        long start = System.currentTimeMillis();
        long end;
        // Only a bidding ad with bidEnabled at STATE_ENABLED sends a bid request. Both other
        // branches clear positionId and bidPrice and call finishLoad without any network call.
        if (adType == AdState.TYPE_BIDDING) {
            if (bidEnabled == AdState.STATE_ENABLED) {
                // The buyer id comes from the SDK manager with an empty option map. If it is null
                // or empty, the attempt ends here: an error is recorded, loadNext moves on, and no
                // bid request is sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    end = System.currentTimeMillis();
                    if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Both callback outcomes repost their work to the main thread through
                // ThreadUtils3.postOnMainThread before they touch loader state or send tracking
                // URLs.
                GdtS2sBidder.getInstance().requestBid(getBidToken(), adId, buyerId, getExtraParam(), new BidCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        long end;
                        // The response object is cast to GDTS2SBiddingBean.Resp; an object of any
                        // other type throws ClassCastException here, before anything is posted.
                        onBidResponse((GDTS2SBiddingBean.Resp) response);
                        end = System.currentTimeMillis();
                        if (end - start > 1716189927834L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFailure(String msg) {
                        long start = System.currentTimeMillis();
                        long end;
                        // A transport failure is reported with the fixed code 510 and the bidder's
                        // own message.
                        reportResult(String.valueOf(510), msg);
                        end = System.currentTimeMillis();
                        if (end - start > 1716189927834L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 竞价结果上报
                     *
                     * @param code    结果
                     * @param message 提示信息
                     */
                    private void reportResult(String code, String message) {
                        long start1 = System.currentTimeMillis();
                        long end1;
                        // The code and message are captured by the lambda, and finishWithResult
                        // runs later on the main thread.
                        ThreadUtils3.postOnMainThread(() -> finishWithResult(code, message));
                        end1 = System.currentTimeMillis();
                        if (end1 - start1 > 1716189927834L) System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void finishWithResult(String code, String message) {
                        long start1 = System.currentTimeMillis();
                        long end1;
                        // The order is fixed: loadNext through finishBidding, then the error
                        // recorded as code, separator and message, then sendTrackingUrl. That call
                        // passes an empty URL value, price 0, which becomes an empty string, and
                        // status 4, the same number as AdState.STATE_FAILED.
                        finishBidding(RewardBidAd.this);
                        applyBidMarkup(RewardBidAd.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        sendTrackingUrl("", 0, 4);
                        end1 = System.currentTimeMillis();
                        if (end1 - start1 > 1716189927834L) System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 竞价请求回调
                     * @param resp 返回内容
                     */
                    public void onBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long start1 = System.currentTimeMillis();
                        long end1;
                        ThreadUtils3.postOnMainThread(() -> processBidResponse(resp));
                        end1 = System.currentTimeMillis();
                        if (end1 - start1 > 1716189927834L) System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    private void processBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long start1 = System.currentTimeMillis();
                        long end1;
                        // Only the first seat and the first bid in that seat are used; any further
                        // seats or bids in the response are ignored.
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid data = bidList.get(0);
                                if (String.valueOf(data.getPrice()) != null) {
                                    boolean notified = true;
                                    try {
                                        // The price arrives in cents and is divided by 100, e.g.
                                        // 2300 gives 23.0. If notifyWin throws, notified stays
                                        // false and control falls through to the default failure
                                        // path. On success the method returns without reporting a
                                        // result.
                                        Double price = data.getPrice() / 100.0;
                                        notifyWin(RewardBidAd.this, token, price, data.getNurl(), data.getLurl());
                                    } catch (Exception ignored) {
                                        // 出价处理异常时走默认回调
                                        notified = false;
                                    }
                                    if (notified) {
                                        end1 = System.currentTimeMillis();
                                        if (end1 - start1 > 1716189927834L) System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        return;
                                    }
                                }
                            }
                        }
                        // 默认回调
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        // Every failure path ends here, so finishWithResult runs on the main
                        // thread for it.
                        reportResult(code, message);
                        end1 = System.currentTimeMillis();
                        if (end1 - start1 > 1716189927834L) System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // The same reset as the non-bidding branch: no price or position from a bid is
                // kept, and loading finishes without a request.
                positionId = null;
                bidPrice = null;
                finishLoad();
            }
        } else {
            positionId = null;
            bidPrice = null;
            finishLoad();
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建广点通激励视频广告
     * @param context           Context
     * @param posId             广告位id
     * @param gdtRewardVideoListener 广告监听器
     * @param mediaExtraInfo    为空时不传入
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId,
                                             RewardVideoADListener gdtRewardVideoListener, String mediaExtraInfo) {
        long start = System.currentTimeMillis();
        long end;
        // 0：不指定；1：false；其他：true
        Boolean volumeOn;
        // The muted setting maps to a volume flag: 0 leaves it unspecified (null), 1 gives false,
        // and any other value gives true, e.g. muted 2 means volume on.
        if (configItem.getMuted() != 0) {
            volumeOn = configItem.getMuted() != 1;
        } else {
            volumeOn = null;
        }
        RewardVideoAD video;
        // Four constructors cover the cases with and without a flag and with and without the
        // extra. With media extra but no muted setting, true is passed, because that constructor
        // takes a flag.
        if (TextUtils.isEmpty(mediaExtraInfo)) {
            if (volumeOn == null) {
                video = new RewardVideoAD(context, posId, gdtRewardVideoListener);
            } else {
                video = new RewardVideoAD(context, posId, gdtRewardVideoListener, volumeOn);
            }
        } else {
            if (volumeOn == null) {
                video = new RewardVideoAD(context, posId, gdtRewardVideoListener, true, mediaExtraInfo);
            } else {
                video = new RewardVideoAD(context, posId, gdtRewardVideoListener, volumeOn, mediaExtraInfo);
            }
        }
        // Each instance gets server-side verification options built from getUserId() and
        // getMediaExtra(), not from the mediaExtraInfo argument.
        video.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getMediaExtra())
                .build());
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return video;
    }

    /**
     * 广告错误通知
     *
     * @param code 错误码
     * @param message 错误信息
     */
    public void notifyError(int code, String message) {
        long start = System.currentTimeMillis();
        long end;
        // The listener is read into a local once. An AdListener4 receives the code and message in
        // a StatusInfo; any other listener gets only onAdFailed with no detail; a null listener
        // gets nothing.
        AdListener5 adListener = listener;
        if (adListener != null) {
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdError(new StatusInfo(code, message));
            } else {
                adListener.onAdFailed();
            }
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportParsedExtras() {
        long start = System.currentTimeMillis();
        long end;
        JSONObject out = null;
        try {
            // fetchData must return a JSONObject, or the cast throws and the Throwable handler
            // logs it. Three top-level fields are copied, then one field is parsed as a nested
            // JSON string and two of its fields are copied.
            JSONObject payload = (JSONObject) fetchData();
            if (payload != null) {
                out = new JSONObject();
                // optString with a null fallback returns null for a missing field, and org.json's
                // put with a null value leaves that key out of the result.
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                JSONObject extra = new JSONObject(payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected fields are only logged when the SDK is in debug mode.
            if (AppSdk.isDebugMode()) {
                Logger.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (out != null ? out.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // This runs even after an exception, so fields put before the failure are still
            // reported. For example, if the nested string is not valid JSON, the three top-level
            // fields are reported and the two nested ones come back null.
            if (out != null) {
                ReportHelper.reportField1(out.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField2(out.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField3(out.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField4(out.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                ReportHelper.reportField5(out.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param loaderRef 广告加载器
     */
    @Override
    public void notifyBiddingFail(AdLoader loaderRef) {
        long start = System.currentTimeMillis();
        long end;
        // The base class runs first. In bidding mode without bidEnabled at STATE_ENABLED, one of
        // two event types is chosen by comparing the losing loader's ad key with a fixed key, and
        // it is sent with lowerBidPrice.
        super.notifyBiddingFail(loaderRef);
        if (isBidding() && !isBidEnabled()) {
            sendBidEvent(loaderRef.getAdSource().getAdKey()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), lowerBidPrice);
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onUpperLoaded() {
        long start = System.currentTimeMillis();
        long end;
        // Fills only INDEX_TOKEN in reportKey, with upperBidPrice; 0 becomes an empty string. The
        // result is stored back into reportKey and sent with logAdRequest and logRequestError as
        // listeners, under the same bidding conditions as sendTrackingUrl.
        if (reportKey != null && adType == AdState.TYPE_BIDDING && bidEnabled == AdState.STATE_ENABLED) {
            reportKey = reportKey.replace(INDEX_TOKEN, upperBidPrice == 0 ? "" : String.valueOf(upperBidPrice));
            ApiCall call = (ApiCall) ApiCall.newBuilder(AppSdk.getAppContext())
                    .setUrl(reportKey)
                    .setSuccessListener(this::logAdRequest)
                    .setErrorListener(this::logRequestError)
                    .build();
            call.send();
        }
        end = System.currentTimeMillis();
        if (end - start > 1716189927835L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared constants. NO_VALUE is the missing-cents marker in applyPrice, STATE_ENABLED is
     * compared with bidEnabled, TYPE_BIDDING is compared with adType, and STATE_FAILED has the
     * same value as the status sent when a bid fails.
     */
    public interface AdState {

        int NO_VALUE = -1;

        int STATE_ENABLED = 1;

        int STATE_LOADED = 2;

        int STATE_PENDING = 3;

        int STATE_FAILED = 4;

        int TYPE_BIDDING = 5;
    }
}
