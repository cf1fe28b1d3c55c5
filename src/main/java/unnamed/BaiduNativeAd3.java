/*
 * Wraps a NativeResponse ad as an AdLifecycleBase, maps its fields onto the base getters, and
 * bridges the response's interaction callbacks to the base notifications. Text getters read
 * straight from the held response. Image URLs are built once and cached, and the button label
 * depends on isValid. addClickableView registers views with the response so that a click calls
 * notifyAdClicked and an exposure records an impression and then calls notifyAdLoaded.
 * onAdViewAttached sends a single view down that path when reflection finds no matching base
 * method.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends AdLifecycleBase<NativeResponse> {

    public BaiduNativeAd3(NativeResponse response, AdListener5 l) {
        super(response, l);
    }

    /**
     * Static accessor that returns the held response as Object; callers cast it back, as the
     * exposure callback does.
     */
    public static Object getNativeResponse(BaiduNativeAd3 ad) {
        return ad.data;
    }

    @Override
    public String getAdTitle() {
        // The response's description text is supplied as the title.
        return data.getDesc();
    }

    @Override
    public String getAdDescription() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void renderAd() {

    }

    @Override
    public int getIconResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void addClickableView(@NonNull ViewGroup container, @NonNull List<View> nativeViewList) {
        // Nothing is registered when there is no response or the view list is null or empty.
        if (data != null && nativeViewList != null && nativeViewList.size() > 0) {
            ViewGroup rootContainer = container;
            // Without a container, the first view serves as one if it is a ViewGroup, otherwise
            // its parent does; if that parent is null, the container stays null.
            if (container == null) {
                View nativeView = nativeViewList.get(0);
                if (nativeView instanceof ViewGroup) {
                    container = (ViewGroup) nativeView;
                    rootContainer = (ViewGroup) nativeView;
                } else {
                    if (nativeView.getParent() != null) {
                        container = (ViewGroup) nativeView.getParent();
                        rootContainer = (ViewGroup) nativeView.getParent();
                    }
                }
            }
            // Copied into a variable that is never reassigned so the anonymous listener can
            // capture it; the impression is recorded against this root view.
            View clickView = rootContainer;
            data.registerViewForInteraction(container, nativeViewList, nativeViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdClicked();
                }

                @Override
                public void onADExposed() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Reads the response through the static accessor, records the impression on
                    // the root view, then signals loaded, so loading is reported at exposure time.
                    NativeResponse o = (NativeResponse) getNativeResponse(BaiduNativeAd3.this);
                    o.recordImpression(clickView);
                    notifyAdLoaded();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdUnionClick() {
                }
            });
        }
    }

    @Override
    public String getAdType() {
        // The response's logo URL is returned as the ad type.
        return data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and cached. A single image URL wins, and multi-picture URLs are
        // used only when it is empty: an empty image with pictures [a, b] gives [a, b]. With
        // neither, an empty list is cached and returned on every later call.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                trackUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                trackUrls.addAll(data.getMultiPicUrls());
            }
        }
        return trackUrls;
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getLandingUrl() {
        // Action type 2 (see isValid) selects the download label; any other type selects the
        // detail label.
        return AppSdk.getAppContext().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getButtonText() {
        return data.getBrandName();
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void onAdViewAttached(@NonNull ViewGroup parent, @NonNull View adView) {
        // Registers the single view only when the base class declares no (ViewGroup, List) variant
        boolean hasMethod = true;
        try {
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // With no such method, adView is wrapped in a one-item list and registered with parent
            // as its container.
            hasMethod = false;
        }
        if (!hasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> possibleAdView = new ArrayList<>();
            possibleAdView.add(adView);
            addClickableView(parent, possibleAdView);
        }
    }

    @Override
    public String getImageUrl() {
        // The response's title is returned as the image URL.
        return data.getTitle();
    }

    @Override
    public boolean isValid() {
        // True only when the response's action type equals 2.
        return data.getAdActionType() == 2;
    }
}
