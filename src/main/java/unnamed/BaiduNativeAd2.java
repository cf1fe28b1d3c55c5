/*
 * Adapts a Baidu NativeResponse to the AdLifecycleBase contract. Its getters read text, icon,
 * image and video fields from the response, and its listener forwards the SDK's exposure and click
 * callbacks to notifyAdLoaded and notifyAdClicked. The Context given to the constructor is kept
 * for building the video view, which getAdView creates lazily once and then reuses.
 * onAdViewAttached calls addClickableView itself only when a reflective lookup on AdLifecycleBase
 * finds no matching method. getImageUrls builds its list on the first call and caches it in the
 * inherited trackUrls field.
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

/**
 * Works on the inherited data response handed to the superclass constructor together with the
 * listener.
 */
public class BaiduNativeAd2 extends AdLifecycleBase<NativeResponse> {

    /**
     * Stays null until getAdView passes its video and context checks; from then on every call
     * returns this same instance.
     */
    public XNativeView nativeView;
    /**
     * Set only through setContext. getAdView returns null while it is null.
     */
    private Context context;
    public BaiduNativeAd2(Context context, NativeResponse data, AdListener5 adListener) {
        super(data, adListener);
        // Goes through setContext, so the constructor and later callers share one assignment path.
        setContext(context);
    }
    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        // The title getter returns the response's description text, not its getTitle value.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are measured around the body and printed only past this fixed
        // threshold; the method's return value never depends on this check.
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        // The value comes from StringDecoder; nothing from the response is read here.
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void renderAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // Returns the bundled Baidu logo mipmap whatever the response holds.
        int iconResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    @Override
    public void addClickableView(@NonNull ViewGroup anchor, @NonNull List<View> clickable) {
        long startTime = System.currentTimeMillis();
        // Does nothing when there is no response or the clickable list is null or empty; no
        // listener is registered in that case.
        if(data != null && clickable != null && clickable.size() > 0) {
            ViewGroup container = anchor;
            // If no anchor is given, the container falls back to the first clickable view when it
            // is a ViewGroup. Otherwise it uses that view's parent, and if there is no parent the
            // container is null.
            if(anchor == null) {
                View ca = clickable.get(0);
                if(ca instanceof ViewGroup) {
                    container = (ViewGroup)ca;
                }else if(ca.getParent() != null) {
                    container = (ViewGroup) ca.getParent();
                }else {
                    container = null;
                }
            }
            // The anonymous listener captures this final copy, so recordImpression reports against
            // the same container that was registered.
            final View exposedView = container;
            // The same list is passed as both the clickable views and the creative views.
            data.registerViewForInteraction(container, clickable, clickable, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded before the base class is notified. notifyAdLoaded
                    // therefore fires on exposure, not when the response arrives.
                    data.recordImpression(exposedView);
                    notifyAdLoaded();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this callback reaches notifyAdClicked; onAdUnionClick just logs.
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928081L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // The logo URL is logged and then fetched again to be returned, so getAdType yields the
        // Baidu logo URL.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only once, and later calls return the same list. A single image URL
        // takes priority over the multi-picture list. For example, imageUrl "a" with multi-pics
        // [b, c] gives [a]. If both are empty, an empty list is cached rather than null.
        if(this.trackUrls == null) {
            this.trackUrls = new ArrayList<>();
            if(!TextUtils.isEmpty(data.getImageUrl())) {
                this.trackUrls.add(data.getImageUrl());
            }else {
                if(data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    this.trackUrls.addAll(data.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrls = this.trackUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        // The label is chosen by isValid: the download string when the action type is 2, the
        // detail string otherwise. It resolves through the app-wide context from AppSdk, not
        // this.context.
        String landingUrl = AppSdk.getAppContext().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingUrl;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The button text is the response's brand name.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Used only for video creatives. A missing video URL or a non-positive duration returns
        // null. For example, a URL with duration 0 still returns null.
        if(TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if(context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The view is configured and rendered once, with a 1 dp gray progress bar on black.
        // setNativeItem runs before render so the view has the response to draw.
        if(nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        XNativeView adView = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void onAdViewAttached(@NonNull ViewGroup rootView, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean containsMethod = false;
        try {
            // getDeclaredMethod searches only methods declared on AdLifecycleBase itself, matched
            // by the decoded name and the (ViewGroup, List) parameter types. If the method is
            // found, this method registers nothing.
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            containsMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if(!containsMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the attached view as the only clickable view, with rootView as the anchor.
            List<View> list = new ArrayList<>();
            list.add(view);
            addClickableView(rootView, list);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // The image-URL getter returns the response's title text.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Action type 2 gives true and any other value gives false. This result also picks the
        // label in getLandingUrl.
        boolean isDownload = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

}
