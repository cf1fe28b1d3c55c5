/*
 * Wraps a unified native ad from the com.qq.e SDK as a bid-capable RewardBidAd. finishLoad
 * requests one ad; the SDK listener then either keeps the first ad returned, feeds its eCPM and
 * extra info to the base class, builds a UnifiedNativeAd and notifies the listener, or moves to
 * the next source with loadNext. The stored nativeAd is shared by bid reporting, display, resume,
 * destroy and the reflective data read, so those methods only act after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TencentNativeAd extends RewardBidAd {
    /**
     * Null until onADLoaded stores the first ad of the response; the null checks below rely on
     * this.
     */
    private NativeUnifiedADData nativeAd;

    @Override
    public Object fetchData() throws Throwable {
        return readExtraInfo();
    }

    @Override
    public void sendBidEvent(String str, int i) {
        // When no ad has loaded, nothing is logged or reported.
        if (nativeAd != null) {
            Logger.info(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + str + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + i);
            nativeAd.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public boolean isBidEnabled() {
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void retryLoad() {
        // Rather than loading again, this reports the stored ad to the SDK as the winner at
        // upperBidPrice.
        if (nativeAd != null) {
            nativeAd.sendWinNotification(upperBidPrice);
        }
    }

    public TencentNativeAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
    }

    @Override
    public void finishLoad() {
        // Runs when the SDK answers the request made at the end of this method, and is the only
        // place nativeAd, nativeAdData and loaded are set.
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> adArr) {
                // A null or empty list counts as no fill: loading moves to the next source, and no
                // error is recorded.
                if (adArr == null || adArr.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, matching the single-ad request below.
                nativeAd = adArr.get(0);
                // The ad's eCPM, its level and its extra info reach the base class before any
                // listener hears of the load.
                applyPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyCustomData(nativeAd.getExtraInfo());
                // A muted setting of 0 leaves video options null, 1 mutes both autoplay and the
                // detail page, and any other value builds options with both unmuted.
                VideoOption videoOption = configItem.getMuted() == 0
                        ? null
                        : new VideoOption.Builder().setAutoPlayMuted(configItem.getMuted() == 1)
                        .setDetailPageMuted(configItem.getMuted() == 1)
                        .build();
                nativeAdData = new UnifiedNativeAd(nativeAd, videoOption,
                        adId, getAdSource().getSourceName(),
                        adId, listener);
                // loaded is set before onAdLoaded, so listeners find the ad ready.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // On failure a tracking call goes out with the fixed arguments shown, then the
                // error is logged, the next source is tried and the code and message are recorded.
                sendTrackingUrl("", 0, 3);
                Logger.error(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                recordError(adError.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // positionId goes to the SDK only when it is non-empty; otherwise the three-argument
        // constructor is used.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(positionId) ? new NativeUnifiedAD(context, adId, unifiedListener)
                : new NativeUnifiedAD(context, adId, unifiedListener, positionId);
        // Asks for exactly one ad; the result arrives in unifiedListener.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // Wraps the current listener in an AdListenerGroup before display; the onAdRelease
            // override only defers to the superclass.
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    super.onAdRelease();
                }
            });
        }
        // showNativeAd is called even when nativeAdData is null.
        showNativeAd(activity);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void resumeAd() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    // Reads a JSONObject out of the SDK's ad data through three levels of reflected fields
    public JSONObject readExtraInfo() throws Throwable {
        // Each step reads a named field from the runtime class of the previous value, the last
        // from its superclass, and casts the result, so a null ad or absent field throws and
        // fetchData passes the exception on.
        Object nativeUnifiedADData = nativeAd;
        Object innerObject = ReflectHelper.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object dataObject = ReflectHelper.getFieldValue(innerObject, innerObject.getClass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectHelper.getFieldValue(dataObject, dataObject.getClass().getSuperclass(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return jsonObject;
    }
}
