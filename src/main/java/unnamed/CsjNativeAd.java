/*
 * Adapts an SDK TTNativeAd, held in the inherited data field, to the AdLifecycleBase accessors and
 * lifecycle hooks. Each text getter returns one SDK field, named at that getter. Once the ad view
 * is attached, addClickableView registers views with the SDK and turns its click and show
 * callbacks into the base class's notifyAdClicked and notifyAdLoaded. The AdLoader given at
 * construction only feeds the download tracker that is set during that registration.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends AdLifecycleBase<TTNativeAd> {

    /**
     * Kept only to build the AppDownloadTracker that is attached when views are registered for
     * interaction.
     */
    private AdLoader adLoader;

    /**
     * The ad and listener go to the base class, and the loader is kept for the download tracker.
     */
    public CsjNativeAd(TTNativeAd ad, AdListener5 listener, AdLoader adLoader) {
        super(ad, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        // Returns the SDK ad's description text as this wrapper's title.
        String description = data.getDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdDescription() {
        long start = System.currentTimeMillis();
        // The text comes from StringDecoder alone, and the SDK ad is not consulted.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public void renderAd() {
        long start = System.currentTimeMillis();
        // Calls destroy on the SDK ad and ignores any exception it throws, so a failing destroy
        // never reaches the caller.
        try {
            data.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        // Returns a fixed drawable resource id, the same for every ad whatever its contents.
        int resId = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * 为广告View注册点击事件
     *
     * @param container      广告容器，为 null 时由 clickableViews 的第一个View推断
     * @param clickableViews 可点击的View
     */
    @Override
    public void addClickableView(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered when the ad is missing or no clickable views are given, so a null
        // or empty list leaves the SDK without an interaction listener.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            // If the first view is itself a ViewGroup, it becomes the container. Otherwise its
            // parent is cast to ViewGroup. A view with no parent leaves the container null for the
            // SDK call.
            if (container == null) {
                View fv = clickableViews.get(0);
                if (fv instanceof ViewGroup) {
                    container = (ViewGroup) fv;
                } else if (fv.getParent() != null) {
                    container = (ViewGroup) fv.getParent();
                } else {
                    container = null;
                }
            }
            // The same views are passed twice, as separate copies: once as ordinary clickable
            // views and once as creative views. A tap on any of them therefore reaches one of the
            // click callbacks below, and copying keeps later changes to the caller's list out of
            // the SDK registration.
            List<View> creativeViews = new ArrayList<>(clickableViews);
            // The download tracker is attached before registration, built from the loader given at
            // construction.
            data.setDownloadListener(new AppDownloadTracker(adLoader));
            ((TTNativeAd) data).registerViewForInteraction(container, new ArrayList<>(clickableViews), creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd tnAd) {
                    // Both click kinds call the same notifyAdClicked, so the base class cannot
                    // tell a plain click from a creative click.
                    long start = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927230L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd tnAd) {
                    long start = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927230L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd tnAd) {
                    long start = System.currentTimeMillis();
                    // The SDK's show callback is what triggers notifyAdLoaded, so the loaded
                    // notification arrives only after the ad is shown with registered views.
                    notifyAdLoaded();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927230L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // Image URLs are collected once and cached in trackUrls. An ad with no images caches an
        // empty list, and later calls return that same list without asking the SDK again. The
        // returned list is the cache itself, so a caller that modifies it changes what later calls
        // see.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            List<TTImage> imgList = ((TTNativeAd) data).getImageList();
            if (imgList != null) {
                for (TTImage ttImage : imgList) {
                    // Each URL is added exactly as the SDK returns it, so a null URL stays in the
                    // list.
                    trackUrls.add(ttImage.getImageUrl());
                }
            }
        }
        List<String> urls = trackUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        // Returns null when the SDK has no icon, otherwise the icon image's URL.
        TTImage icon = data.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927230L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getLandingUrl() {
        long start = System.currentTimeMillis();
        // Returns the SDK button text. If that text is null or empty, it falls back to decoded
        // default text, since TextUtils.isEmpty covers both cases.
        String buttonText = data.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // Returns the SDK source field.
        String source = data.getSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        String adId = "";
        // The id is read from a JSONObject stored in the media extra map under a decoded key. A
        // null map gives an empty result. A missing entry, a value that is not a JSONObject, or
        // any other failure is caught and also gives an empty string, and optString returns an
        // empty string when the inner key is absent.
        Map<String, Object> metaInfo = ((TTNativeAd) data).getMediaExtraInfo();
        if (metaInfo != null) {
            try {
                JSONObject extObj = (JSONObject) metaInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adId = extObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                adId = "";
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Returns the view supplied by the SDK ad without wrapping it.
        View adView = data.getAdView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void onAdViewAttached(@NonNull ViewGroup container, @NonNull View adView) {
        long start = System.currentTimeMillis();
        boolean hasAutoRegister = false;
        try {
            // Reflection checks whether AdLifecycleBase itself declares a method with the decoded
            // name and (ViewGroup, List) parameters. getDeclaredMethod ignores inherited methods,
            // and a miss prints the stack trace and falls through.
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasAutoRegister = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 反射查找失败时，直接把 adView 注册为可点击View
        if (!hasAutoRegister) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The attached ad view becomes the only clickable view, and the given container is
            // passed through unchanged.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adView);
            addClickableView(container, clickableViews);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long start = System.currentTimeMillis();
        // Returns the SDK title field.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        // Only SDK interaction type 4 counts as valid, and every other type makes this false.
        boolean result = data.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927230L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
