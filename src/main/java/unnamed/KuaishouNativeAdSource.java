/*
 * Adapts a Kuaishou KsNativeAd, held in the base class field data, to the AdLifecycleBase
 * native-ad interface. The getters read the SDK ad directly, and several return a different SDK
 * field than their name suggests. addClickableView registers views with the SDK and turns its
 * click and show callbacks into notifyAdClicked and notifyAdLoaded on the base class.
 * onAdViewAttached uses reflection to decide whether it must register the ad view itself as the
 * clickable view.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdSource extends AdLifecycleBase<KsNativeAd> {
    public KuaishouNativeAdSource(KsNativeAd ksNativeAd, AdListener5 iNativeAdLoadResult) {
        super(ksNativeAd, iNativeAdLoadResult);
    }

    //广告标题
    @Override
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        // The title is taken from the SDK's ad description, not from a separate title field.
        String title = data.getAdDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    //广告描述
    @Override
    public String getAdDescription() {
        long start = System.currentTimeMillis();
        // Returns a fixed decoded string, so every ad from this source has the same description.
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    //渲染
    @Override
    public void renderAd() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //广告角标
    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        // Always the same bundled drawable, whatever ad is wrapped.
        int iconResId = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    /**
     * Exposes the wrapped SDK object so callers can use SDK calls this adapter does not cover.
     */
    public KsNativeAd getNativeAd() {
        long start = System.currentTimeMillis();
        KsNativeAd nativeAd = this.data;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void addClickableView(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered when no ad is held or the click list is null or empty, and then no
        // click or show callbacks will ever arrive.
        if (data != null) {
            if (clickViews != null && clickViews.size() > 0) {
                // Fall back to the first click view (or its parent) as the container
                if (root == null) {
                    View clickView = clickViews.get(0);
                    if (clickView instanceof ViewGroup) {
                        root = (ViewGroup) clickView;
                    } else {
                        if (clickView.getParent() != null) {
                            root = (ViewGroup) clickView.getParent();
                        } else {
                            root = null;
                        }
                    }
                }
                // One listener is registered per call, so calling this again registers the same ad
                // a second time.
                data.registerViewForInteraction(root, clickViews, new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        long start = System.currentTimeMillis();
                        // SDK click callbacks are passed to the base class as ad clicks.
                        notifyAdClicked();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189928112L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        long start = System.currentTimeMillis();
                        // The SDK's show callback is reported as notifyAdLoaded, so the base class
                        // hears of the ad only once it is shown.
                        notifyAdLoaded();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189928112L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189928112L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189928112L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Returning false leaves the download dialog to the SDK's own handling.
                        return false;
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716189928112L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built once on first call and cached in trackUrls, so later calls return the
        // same list even if the SDK ad changes. A null image list gives an empty, not null,
        // result.
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    trackUrls.add(ksImage.getImageUrl());
                }
            }
        }

        List<String> urls = trackUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getLandingUrl() {
        long start = System.currentTimeMillis();
        // The action description is used as the landing URL. When it is null or empty, a fixed
        // decoded string is returned instead.
        String url = data.getActionDescription();
        if (TextUtils.isEmpty(url)) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // The button text is the SDK's ad source field.
        String adSource = data.getAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    @Override
    public String getImageUrl() {
        long start = System.currentTimeMillis();
        // Despite the method name, this returns the app name, not an image URL.
        String appName = data.getAppName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        // Only interaction type 1 counts as valid. Any other value makes this return false.
        boolean valid = data.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Each call builds a new config with sound off and asks the SDK for a new video view using
        // the application context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View videoView = data.getVideoView(AppSdk.getAppContext(), videoPlayConfig);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    //把广告视图添加到自定义视图上
    @Override
    public void onAdViewAttached(@NonNull ViewGroup view, @NonNull View adView) {
        long start = System.currentTimeMillis();
        boolean isCanInvokeListener = false;
        try {
            // getDeclaredMethod only finds a method declared directly on AdLifecycleBase with
            // (ViewGroup, List) parameters, not an inherited one.
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class,
                    List.class);
            isCanInvokeListener = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When that method is missing, the ad view alone is registered as the clickable view, with
        // the given container as root. When it is found, nothing is registered here.
        if (!isCanInvokeListener) {
            Logger.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> adViews = new ArrayList<>();
            adViews.add(adView);
            addClickableView(view, adViews);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
