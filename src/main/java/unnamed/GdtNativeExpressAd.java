/*
 * Wraps one native express ad from the Tencent ad SDK as a bidding ad slot. finishLoad sizes the
 * ad to the slot container, requests a single ad and installs a listener; onADLoaded keeps the
 * first returned view in adView, applies its price and extra info, marks it loaded and tells the
 * listener. showAd then renders that view inside a centered wrapper in the slot container and
 * destroys it when the wrapper is removed. sendBidEvent, retryLoad and fetchData all act on the
 * same stored adView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇原生模板广告
 */
public class GdtNativeExpressAd extends RewardBidAd {
    /**
     * Null until onADLoaded stores the first returned view.
     */
    private NativeExpressADView adView;

    public GdtNativeExpressAd(Context context, AdBaseController controller,
                              PositionConfigBean.PositionConfigItem adItem, AdListener5 listener, AdSlotState state, String targetAdKey) {
        super(context, controller, adItem, listener, state, targetAdKey);
    }

    /**
     * If adView is still null, view.getClass() in extractJsonFromView throws a
     * NullPointerException.
     */
    @Override
    public Object fetchData() throws Throwable {
        return extractJsonFromView();
    }

    @Override
    public void sendBidEvent(String winUrl, int winPrice) {
        // Reports a lost auction to the SDK, passing the winning price, reason code 1 and the
        // winner's URL; nothing is sent before an ad has loaded.
        if (adView != null) {
            Logger.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getAdSource().getAdKey()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winUrl
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winPrice);
            adView.sendLossNotification(winPrice, 1, winUrl);
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded, so callers cannot use it to check
        // readiness.
        return true;
    }

    @Override
    public void showAd(final Activity activity) {
        // A view that already has a parent is skipped, because adding it again would make addView
        // throw IllegalStateException.
        if (adView != null && adView.getParent() == null) {
            AdSlotState slotState = this.slotState;
            if (slotState == null) {
                return;
            }
            ViewGroup container = slotState.getContainer();
            if (container == null) {
                return;
            }

            // render() is called before the view is attached.
            adView.render();
            // The outer wrapper spans the container's width and wraps its height; the ad inside it
            // wraps both, so it sits centered.
            ViewGroup.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout group = new FrameLayout(activity);
            ((FrameLayout.LayoutParams) layoutParams1).gravity = Gravity.CENTER;
            container.addView(group, layoutParams1);

            final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;
            group.addView(adView, layoutParams2);

            // Once the wrapper leaves the layout, the SDK view is destroyed; adView keeps its
            // reference afterwards.
            ViewRemoveUtil.addRemoveListener(group, adView, this::destroyAdView);
        }
    }

    @Override
    public void retryLoad() {
        // Reports a won auction at upperBidPrice; this does nothing if no ad has loaded.
        IBidding ac = adView;
        if (ac != null) {
            ac.sendWinNotification(upperBidPrice);
        }
    }

    @Override
    public void finishLoad() {
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Records the no-fill with an empty URL and a zero price before falling through to
                // the next source.
                sendTrackingUrl("", 0, 3);
                loadNext();
                recordError(adError.getErrorCode() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // An empty result goes straight to loadNext, with no tracking call and no recorded
                // error.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                } else {
                    // Only the first view is kept, which matches the single ad requested by
                    // loadAD(1).
                    adView = ads.get(0);
                    AdData info = adView.getBoundData();
                    if (info != null) {
                        // The price is applied only when the SDK supplies bound data.
                        applyPrice(info.getECPM(), info.getECPMLevel());
                    }

                    applyCustomData(adView.getExtraInfo());
                    // The loaded flag is set before onAdLoaded, so the listener already sees this
                    // ad as loaded.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        };

        ContextWrapper hostContext = getActivity();
        // Falls back to the application context when no host activity is available.
        ContextWrapper adContext = hostContext != null ? hostContext : application;

        // A width of 320 dp is kept when there is no container or its inner width is not positive,
        // for example before layout.
        int adViewWidth = 320;
        int adViewHeight = FrameLayout.LayoutParams.WRAP_CONTENT;

        AdSlotState slotState = this.slotState;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();

            // Inner width in pixels, converted to dp. For example, a 1080 px container with 30 px
            // padding on each side gives 1020 px, which is 340 dp at density 3.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adViewWidth = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD adManager;
        // The constructor with positionId is used only when one is configured.
        if (TextUtils.isEmpty(positionId)) {
            adManager = new NativeExpressAD(adContext, new ADSize(adViewWidth, adViewHeight), adId, adListener);
        } else {
            adManager = new NativeExpressAD(adContext, new ADSize(adViewWidth, adViewHeight), adId, adListener, positionId);
        }

        // Uses auto-play policy 0 with sound muted.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        adManager.setVideoOption(option);
        adManager.loadAD(1);
    }

    private void destroyAdView() {
        if (adView != null) {
            // The field is not cleared, so later calls still see a non-null, destroyed view.
            adView.destroy();
        }
    }

    // Reads the ad's raw JSON through the SDK's internal fields
    public JSONObject extractJsonFromView() throws Throwable {
        // Follows a chain of four private fields. The last two are read from the superclass of
        // each object's runtime class, and the final value is cast to JSONObject, which throws
        // ClassCastException if it is anything else.
        NativeExpressADView view = adView;
        Object obj1 = ReflectHelper.getFieldValue(view, view.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectHelper.getFieldValue(obj1, obj1.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectHelper.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectHelper.getFieldValue(obj3, obj3.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }
}
