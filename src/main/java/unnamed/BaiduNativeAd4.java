/*
 * Adapts a Baidu NativeResponse, held in the inherited data field, to the AdLifecycleBase contract
 * so the rest of the program can read ad text, image and icon URLs, get a rendered view, and
 * register click areas. Most getters read the response directly on each call. getImageUrls and
 * getAdView build their results once and cache them, in the inherited trackUrls and in nativeView.
 * addClickableView registers views with the SDK and forwards its exposure and click callbacks to
 * notifyAdLoaded and notifyAdClicked. onAdViewAttached falls back to registering the whole ad root
 * as clickable when a reflective lookup on AdLifecycleBase fails, and getAdView needs a context
 * supplied through the constructor or setContext.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd4 extends AdLifecycleBase<NativeResponse> {

    /**
     * Read only by getAdView to build the XNativeView; while it is null, getAdView returns null
     * instead of a view.
     */
    private Context context;
    /**
     * Created on the first successful getAdView and reused afterwards, so repeated calls return
     * the same view, rendered once.
     */
    private XNativeView nativeView;


    public BaiduNativeAd4(Context context, NativeResponse nativeResponse, AdListener5 adListener) {
        super(nativeResponse, adListener);
        // The context goes through setContext, the same setter callers can use later; once
        // nativeView exists, a new context changes nothing, because the cached view keeps the
        // context it was built with.
        setContext(context);
    }

    // Gives the interaction listener access to the wrapped response
    public static Object accessResponse(BaiduNativeAd4 ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands back the inherited data field unchanged; the anonymous listener in
        // addClickableView reaches the response through this method and casts it back to
        // NativeResponse.
        Object response = ad.data;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getAdTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The value reported as the title is the SDK's description text, while getTitle feeds
        // getImageUrl instead.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void renderAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed drawable from the adapter's own resources, the same for every response.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    @Override
    public void addClickableView(@NonNull ViewGroup clickAreaContainer, @NonNull List<View> clickableViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration happens only when a response exists and at least one clickable view is
        // given; otherwise the method does nothing beyond its timing check.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            final View anchorView;
            // With no container passed, the first clickable view decides it: a ViewGroup is used
            // itself, otherwise its parent is used; a lone ImageView inside a FrameLayout makes
            // the FrameLayout both container and anchor, and a view with no parent leaves both
            // null for the SDK call.
            if (clickAreaContainer == null) {
                View container = clickableViews.get(0);
                if (container instanceof ViewGroup) {
                    clickAreaContainer = (ViewGroup) container;
                    anchorView = clickAreaContainer;
                } else if (container.getParent() != null) {
                    clickAreaContainer = (ViewGroup) container.getParent();
                    anchorView = clickAreaContainer;
                } else {
                    anchorView = null;
                    clickAreaContainer = null;
                }
            } else {
                anchorView = clickAreaContainer;
            }
            // The same list is passed for both view-list parameters, so every clickable view is
            // also handed to the SDK in the second list.
            data.registerViewForInteraction(clickAreaContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                // On exposure, the impression is recorded against the captured anchorView, which
                // may be null, and only then are owners told through notifyAdLoaded, so that
                // notification fires at exposure time.
                @Override
                public void onADExposed() {
                    long exposedStart = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd4.accessResponse(BaiduNativeAd4.this)).recordImpression(anchorView);
                    BaiduNativeAd4.this.notifyAdLoaded();
                    long elapsed = System.currentTimeMillis() - exposedStart;
                    if (elapsed > 1716189928082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failure, status change and union click get no handling here beyond the
                // timing check.
                @Override
                public void onADExposureFailed(int i) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189928082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189928082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Clicks are forwarded to notifyAdClicked; this and onADExposed are the only
                // callbacks that reach the base class.
                @Override
                public void onAdClick() {
                    long start = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd4.this.notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189928082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189928082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad type is reported as the Baidu logo URL taken from the response.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is built once and cached in trackUrls. A non-empty single image URL wins over
        // the multi-picture list, so a response with both yields one entry, and one with neither
        // yields an empty list. Later calls return the same cached list.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                trackUrls.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                trackUrls.addAll(data.getMultiPicUrls());
            }
        }
        List<String> urls = trackUrls;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getLandingUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // When isValid is true, the download label is chosen, otherwise the detail label; the
        // string is resolved through the app-wide context from AppSdk, not the stored context
        // field.
        int urlId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppSdk.getAppContext().getResources().getString(urlId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        // The button text is the advertiser brand name from the response.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a context no view can be built, so a warning is logged and null returned.
        // nativeView stays unset, so a later call after setContext can still succeed.
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189928083L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            // The progress bar settings are applied before the response is bound and rendered, and
            // this whole block runs only when the view is first created.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        XNativeView view = nativeView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void onAdViewAttached(@NonNull final ViewGroup clickAreaContainer, @NonNull View adRoot) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodExists = false;
        try {
            // Looks up, by a name produced by StringDecoder, a method declared directly on
            // AdLifecycleBase that takes a ViewGroup and a List; getDeclaredMethod does not search
            // superclasses.
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            methodExists = true;
        } catch (NoSuchMethodException nse) {
            nse.printStackTrace();
        }
        // If the lookup failed, its stack trace has already been printed, and adRoot becomes the
        // single clickable view, registered through addClickableView with the given container. If
        // the lookup succeeded, nothing is registered here.
        if (!methodExists) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adRoot);
            addClickableView(clickAreaContainer, clickViews);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image URL reported here is the response's title text.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // The response counts as valid only when getAdActionType returns 2, and getLandingUrl uses
        // the same check to choose the download label.
        boolean isDownload = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }
}
