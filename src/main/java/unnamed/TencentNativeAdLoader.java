/*
 * Loads one native ad through the SDK's NativeUnifiedAD and wraps the first result for display.
 * finishLoad starts the request. Its listener either stores the ad, applies its price and extra
 * data, builds nativeAdData, sets loaded and notifies the listener, or falls back through
 * loadNext. The stored nativeAd is then used elsewhere: bid results go to it as loss or win
 * notices, fetchData reads raw JSON from it by reflection, createView copies its app details into
 * one view style, and destroy and resume pass through to it. Until a load succeeds nativeAd is
 * null, so the bid, view and lifecycle methods do nothing SDK-related.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯原生广告加载器
 */
public class TencentNativeAdLoader extends RewardBidAd {

    /** 广告信息对象 */
    private NativeUnifiedADData nativeAd;

    /**
     * All arguments go straight to RewardBidAd; nativeAd stays null until onADLoaded receives a
     * non-empty list.
     */
    public TencentNativeAdLoader(Context context, AdBaseController adSlot, PositionConfigBean.PositionConfigItem itemAd, AdListener5 callback, AdSlotState adReporter, String prefix) {
        super(context, adSlot, itemAd, callback, adReporter, prefix);
    }

    /**
     * Returns the SDK's raw JSON for the loaded ad by way of extractRawJson, so it must only be
     * called after a successful load, because that method dereferences nativeAd.
     */
    @Override
    public Object fetchData() throws Throwable {
        long adTactics = System.currentTimeMillis();
        JSONObject jsonObject = extractRawJson();
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Reports a lost bid to the SDK by passing resetBidPrice, the fixed value 1 and adPlanName to
     * sendLossNotification. The debug log and the notice are both skipped when no ad has loaded.
     */
    @Override
    public void sendBidEvent(String adPlanName, int resetBidPrice) {
        long adTactics = System.currentTimeMillis();
        if (nativeAd != null) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlanName + StringDecoder.decode(new byte[]{}, new byte[]{}) + resetBidPrice);
            nativeAd.sendLossNotification(resetBidPrice, 1, adPlanName);
        }
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notice carrying upperBidPrice to the loaded ad; before a successful load nothing
     * is sent.
     */
    @Override
    public void retryLoad() {
        long adTactics = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(upperBidPrice);
        }
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not an ad has loaded.
     */
    @Override
    public boolean isAvailable() {
        long adTactics = System.currentTimeMillis();
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true; no SDK or configuration check is made here.
     */
    @Override
    public boolean isSupported() {
        long adTactics = System.currentTimeMillis();
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the result listener first, then creates the SDK loader with it and requests a single
     * ad with loadData(1), so the results arrive later through the callbacks below.
     */
    @Override
    public void finishLoad() {
        long adTactics = System.currentTimeMillis();
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long adTactics = System.currentTimeMillis();
                // A null or empty list counts as a failure: loadNext moves on, but unlike onNoAD
                // no tracking call or error record is made.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long section = System.currentTimeMillis();
                    if (section - adTactics >  1716189927843L) {
                        System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Only the first ad is kept. Price and extra data are applied before the
                    // wrapper is built, and loaded is set before onAdLoaded fires, so the listener
                    // is notified only after that state is in place.
                    nativeAd = list.get(0);
                    applyPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyCustomData(nativeAd.getExtraInfo());
                    nativeAdData = new UnifiedNativeAd(nativeAd, adId, getAdSource().getAdKey(), adId, listener);
                    loaded = true;
                    if (listener != null) listener.onAdLoaded();
                    long section = System.currentTimeMillis();
                    if (section - adTactics >  1716189927844L) {
                        System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long adTactics = System.currentTimeMillis();
                // On failure it makes the tracking call, logs the SDK error code and message,
                // falls back with loadNext, then records the same code and message.
                sendTrackingUrl("", 0, 3);
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long section = System.currentTimeMillis();
                if (section - adTactics >  1716189927843L) {
                    System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        NativeUnifiedAD nativeUnifiedAD = null;
        // TextUtils.isEmpty treats null and "" alike, and either one selects the three-argument
        // constructor; otherwise positionId is passed as the fourth argument.
        if (TextUtils.isEmpty(positionId)) {
            nativeUnifiedAD = new NativeUnifiedAD(application, adId, adUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(application, adId, adUnifiedListener, positionId);
        }

        // 加载广告
        nativeUnifiedAD.loadData(1);

        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long adTactics = System.currentTimeMillis();
        // Before showing, the wrapper's listener is replaced by an AdListenerGroup around the
        // current listener. showNativeAd runs even when no wrapper exists.
        if (nativeAdData != null) {
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    long adTactics = System.currentTimeMillis();
                    super.onAdRelease();
                    long section = System.currentTimeMillis();
                    if (section - adTactics >  1716189927844L) {
                        System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(activity);
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdView2 createView(AdView2 adView2) {
        long adTactics = System.currentTimeMillis();
        // Only NativeAdStyle29 views receive the app details, and they are filled in before the
        // base class builds the view.
        if (adView2 instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) adView2);
        }
        AdView2 addAsix = super.createView(adView2);
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return addAsix;
    }

    public void fillAppInfo(NativeAdStyle29 adStyle13) {
        long adTactics = System.currentTimeMillis();
        // The four app fields are copied only when the loaded ad carries app info; otherwise the
        // view is left unchanged.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            adStyle13.setVersionName(nativeAd.getAppMiitInfo().getVersionName());

            adStyle13.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());

            adStyle13.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());

            adStyle13.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());

        }
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取SDK广告数据内部的原始JSON
     * @return 原始JSON数据
     * @throws Throwable 反射失败时抛出
     */
    public JSONObject extractRawJson() throws Throwable {
        long adTactics = System.currentTimeMillis();
        // Walks three levels of private SDK fields: one on nativeAd's class, one on that object's
        // class, then one declared on the superclass of the next object's class, and casts the
        // result to JSONObject. A null at any step throws from getClass, and ReflectHelper
        // failures reach the caller as a Throwable.
        Object delegator = ReflectHelper.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object data = ReflectHelper.getFieldValue(delegator, delegator.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject rawData = (JSONObject) ReflectHelper.getFieldValue(data, data.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void destroy() {
        long adTactics = System.currentTimeMillis();
        // The base class is torn down first; the SDK ad is released after that, and only if one
        // was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not an override; it forwards resume to the SDK ad only after a successful load.
     */
    public void resume() {
        long adTactics = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long section = System.currentTimeMillis();
        if (section - adTactics >  1716189927844L) {
            System.out.println(section - adTactics + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
