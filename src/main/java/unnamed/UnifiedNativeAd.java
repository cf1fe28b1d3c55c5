/*
 * Adapts one NativeUnifiedADData from the com.qq.e native ad SDK to the AdLifecycleBase contract.
 * Most text, icon and image queries are answered straight from that data, while the placement id,
 * description and target URL given at construction are kept for error reporting. Showing the ad
 * runs through getAdView and then addClickableView, directly or through onAdViewAttached.
 * getAdView creates the MediaView that addClickableView later binds video to, so it must run first
 * for video to be bound. addClickableView finds or creates a NativeAdContainer, binds the data to
 * it and routes exposure, click and error callbacks to the base class notifications and to
 * StatsTracker.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAd extends AdLifecycleBase<NativeUnifiedADData> {

    /**
     * Created lazily by getAdView, and only when the ad pattern type is 2. addClickableView binds
     * video only when this is non-null, so if getAdView has not run yet, no media binding happens.
     */
    private MediaView mediaView;
    /**
     * Side length in pixels of the proxy click view, computed once by SizeUtils2 from 15 when the
     * class loads.
     */
    private static final int spacerSizePx = SizeUtils2.toPixelsFloor(15.0F);
    /**
     * Null when the five-argument constructor is used. addClickableView replaces null with a
     * VideoOption built with no settings the first time it binds a MediaView.
     */
    private VideoOption videoOption;
    /**
     * Set once at construction and read only through the static accessors below, which the error
     * callback uses to report the failing placement.
     */
    private final String placementId, description, targetUrl;

    /**
     * Static accessor that lets the anonymous event listener in addClickableView read the
     * enclosing ad's private description. It returns the stored value unchanged, which may be
     * null.
     */
    public static String getDescriptionOf(UnifiedNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String description = ad.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Same pattern as getDescriptionOf, for the placement id passed as the second argument of the
     * stat report in onADError.
     */
    public static String getPlacementIdOf(UnifiedNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Same pattern for the target URL, passed after the description in that stat report.
     */
    public static String getTargetUrlOf(UnifiedNativeAd ad) {
        long startTime = System.currentTimeMillis();
        String targetUrl = ad.targetUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetUrl;
    }

    /**
     * Supplies the title from the SDK data's getDesc rather than getTitle.
     */
    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Does not read the SDK data at all; it returns whatever StringDecoder.decode yields for the
     * two empty arrays.
     */
    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls destroy on the SDK data when it is present and swallows any exception thrown, so a
     * failing destroy never reaches the caller.
     */
    @Override
    public void renderAd() {
        long startTime = System.currentTimeMillis();
        if (data != null) {
            try {
                ((NativeUnifiedADData) data).destroy();
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns 0, so no local icon resource is supplied by this class.
     */
    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Binds the ad data to a NativeAdContainer above or inside the given container and registers
     * click targets. When an ancestor container already exists, every element view is handed to
     * the SDK as a click view. Otherwise a new container is inserted and only a small proxy view
     * is registered, with the first element view forwarding its clicks to it. After that the event
     * listener is attached, and the video listener too when a MediaView exists.
     */
    @Override
    public void addClickableView(@NonNull ViewGroup container, @NonNull List<View> elementViews) {
        long startTime = System.currentTimeMillis();
        // Returns early without binding anything when the container is null but element views were
        // supplied.
        if (container == null && elementViews != null && elementViews.size() > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927828L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = container.getContext();
        List<View> clickViews = elementViews;
        // The search starts from the container's parent and moves upward, so a NativeAdContainer
        // already wrapping the layout is reused instead of nesting a second one.
        NativeAdContainer nativeAdContainer = findAdContainer2(container);
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            // The new container becomes a child of the given container at -1 by -1, the
            // MATCH_PARENT value for both width and height.
            container.addView(nativeAdContainer, -1, -1);

            // A small proxy view receives the clicks forwarded from the first element view
            View clickView = new View(context);
            // From here on the SDK sees only the proxy view as clickable, not the element views
            // themselves.
            clickViews = new ArrayList<>();
            clickViews.add(clickView);
            nativeAdContainer.addView(clickView, spacerSizePx, spacerSizePx);


            // Requires at least one element view, because get(0) fails on an empty list. Only the
            // first element forwards clicks; any further element views get no listener here.
            elementViews.get(0).setOnClickListener(view -> {
                long startTime2 = System.currentTimeMillis();
                // performClick makes the SDK register a click on the proxy view, and SensorsData
                // then records the click on the original view for analytics.
                clickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1716189927829L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

        }
        // Logs how many element views were passed in, not how many click views were registered; on
        // the proxy path the registered count is 1.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + elementViews.size());

        ((NativeUnifiedADData) data).bindAdToView(context, nativeAdContainer, null, clickViews);
        // Exposure is reported through notifyAdLoaded and clicks through notifyAdClicked. Errors
        // go to StatsTracker, and status changes are ignored.
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long startTime2 = System.currentTimeMillis();
                notifyAdLoaded();
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1716189927828L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime2 = System.currentTimeMillis();
                notifyAdClicked();
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1716189927828L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long startTime2 = System.currentTimeMillis();
                //上报错误信息
                String error = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports with type code 1, followed by the placement id, description and target
                // URL captured at construction. The last argument is the error code, the output of
                // StringDecoder.decode and the error message, concatenated in that order.
                StatsTracker.getInstance(AppSdk.getAppContext()).reportAdStat(1, UnifiedNativeAd.getPlacementIdOf(UnifiedNativeAd.this), UnifiedNativeAd.getDescriptionOf(UnifiedNativeAd.this), UnifiedNativeAd.getTargetUrlOf(UnifiedNativeAd.this), error);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1716189927828L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime2 = System.currentTimeMillis();
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1716189927828L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video is bound only when getAdView has already created the MediaView; otherwise the ad
        // is bound without video.
        if (mediaView != null) {
            // The lazily built default is kept in the field, so later bindings on this instance
            // reuse the same option.
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Each media callback below only measures its own elapsed time, so video events are
            // not passed on to the base class.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1716189927828L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the image list on the first call and returns the same cached list afterwards, so
     * later changes to the SDK data are not reflected.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (trackUrls == null) {
            trackUrls = new ArrayList<>();
            // Prefers the multi-image list. When that list is null or empty, the result falls back
            // to one entry holding whatever getImgUrl returns, which may itself be null or empty.
            List<String> imgList = ((NativeUnifiedADData) data).getImgList();
            if (imgList != null && !imgList.isEmpty()) {
                trackUrls.addAll(imgList);
            } else {
                trackUrls.add(data.getImgUrl());
            }
        }
        // The caller receives the cached list itself, so any change it makes shows up in every
        // later call.
        List<String> trackUrls2 = trackUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trackUrls2;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String cTAText = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cTAText;
    }

    /**
     * Returns a MediaView only when getAdPatternType reports 2. For every other pattern it returns
     * null, and addClickableView then skips video binding.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        if (data.getAdPatternType() == 2) {
            if (mediaView == null) {
                // Built with the application context from AppSdk and created only once, so
                // repeated calls return the same view instance.
                mediaView = new MediaView(AppSdk.getAppContext());
            }
            MediaView mediaView2 = mediaView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView2;
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716189927829L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses reflection to check whether AdLifecycleBase itself declares a method with the decoded
     * name taking (ViewGroup, List). getDeclaredMethod ignores inherited methods.
     */
    @Override
    public void onAdViewAttached(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        // Binds through illIIl only when the base class does not declare the looked-up (ViewGroup, List) method
        try {
            AdLifecycleBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // Reaching this branch is the case that triggers the fallback below; the stack trace
            // is printed and execution continues.
            e.printStackTrace();
        }
        if (!hasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // adView becomes the only element view. On the proxy path it is therefore the view
            // whose clicks are forwarded to the SDK.
            List<View> elements = new ArrayList<>();
            elements.add(adView);
            addClickableView(container, elements);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927828L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the app name from the data's app info when that info exists and the name is
     * non-empty, otherwise the ad title; no image URL is read here.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String imageUrl = data.getAppMiitInfo().getAppName();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927829L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        // Reached when getAppMiitInfo is null or its app name is null or empty, as
        // TextUtils.isEmpty treats both the same.
        String imageUrl2 = data.getTitle();
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716189927829L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl2;
    }

    /**
     * Reports the ad as valid only when the SDK marks it as an app ad, so any other ad reads as
     * invalid.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean isAppAd = data.isAppAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927829L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAppAd;
    }

    // Walks up to six ancestors looking for an existing NativeAdContainer
    private NativeAdContainer findAdContainer2(ViewGroup viewGroup) {
        long startTime = System.currentTimeMillis();
        // Starting from the parent means that a NativeAdContainer passed in as the container
        // itself is not found.
        ViewParent parent = viewGroup.getParent();
        // The loop inspects the parent plus five more levels, one per pass. It returns the first
        // match and ends early once getParent yields null at the top of the hierarchy.
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) parent;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189927829L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return container;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716189927829L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Convenience constructor that passes a null VideoOption, leaving addClickableView to build
     * the default.
     */
    public UnifiedNativeAd(NativeUnifiedADData data, String placementId, String description, String targetUrl, AdListener5 adErr) {
        this(data, null, placementId, description, targetUrl, adErr);
    }

    /**
     * The data and listener go to AdLifecycleBase. The three strings are kept only for error
     * reporting, and the video option only for media binding.
     */
    public UnifiedNativeAd(NativeUnifiedADData data, VideoOption videoOption, String placementId, String description, String targetUrl, AdListener5 adErr) {
        super(data, adErr);
        this.placementId = placementId;
        this.description = description;
        this.targetUrl = targetUrl;
        this.videoOption = videoOption;
    }

}
