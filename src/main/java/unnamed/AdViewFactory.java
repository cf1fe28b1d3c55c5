/*
 * Picks and builds an ad view object from an integer style code, in two separate families.
 * createStyleView returns BannerActions views and createNativeStyleView returns AdView2 views;
 * each maps its own set of codes to a concrete class and falls back to a default class for any
 * code it does not list. Before the style switch, both can pass the ad data to isAdEmpty and, when
 * it has neither images nor its own view, return a fixed no-image layout whatever the style.
 * createView and createNativeStyle are thin entry points that call these with that check turned
 * on. The class keeps no state, so its methods can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Static-only factory. The ad data argument is read only to choose which class to build and is
 * never handed to the new view, which gets just the Context, the parent ViewGroup and, for a few
 * styles, an int.
 */
public class AdViewFactory {

    // True when the ad has neither images nor its own view
    private static boolean isAdEmpty(@NonNull AdLifecycleBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Both halves must hold: a null or empty image list, and a null ad view. For example, zero
        // image URLs with a non-null getAdView() gives false, and one image URL with a null ad
        // view also gives false; only zero images and no view gives true.
        boolean empty = (adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.getAdView() == null;
        long completeTime = System.currentTimeMillis() - startTime;
        if (completeTime > 1716189927721L) {
            System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Maps a style code to a BannerActions view. When checkNoImg is true and adData is non-null,
     * empty ad data returns InteractionAdView3 before the style is looked at; with checkNoImg
     * false or adData null, the style alone decides. The listed codes are 6, 7, 8, 9, 16, 17, 18,
     * 19, 20, 25, 26, 33 and 50, and any other code, including those handled by
     * createNativeStyleView, yields DefaultAdView. adData is not read anywhere else here, so null
     * is accepted.
     */
    public static BannerActions createStyleView(int style, Context context, ViewGroup parent, AdLifecycleBase<?> adData, boolean checkNoImg) {
        // startTime is taken on entry, and every return path computes elapsed milliseconds from it
        // just before returning the view.
        long startTime = System.currentTimeMillis();
        // The null test must come first because isAdEmpty calls getters on its argument without
        // checking it; dropping the test would let a null adData reach those calls.
        if (checkNoImg && adData != null) {
            if (isAdEmpty(adData)) {
                // The empty-data fallback is the same class that style 16 builds. For example,
                // style 6 with no images and no ad view gets the style-16 layout instead of
                // InteractionStyle2AdView.
                InteractionAdView3 interactionAdView = new InteractionAdView3(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            }
        }
        // Each case builds its view with the caller's context and parent and returns at once, so
        // no case falls through to the next one.
        switch (style) {
            case 6:
                // Unlike most cases, the view is declared outside the inner block. The block only
                // scopes completeTime, and the case still returns before case 7.
                InteractionStyle2AdView interactionStyle2AdView = new InteractionStyle2AdView(context, parent);
                {
                    long completeTime = System.currentTimeMillis() - startTime;
                    if (completeTime > 1716189927721L) {
                        System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return interactionStyle2AdView;
                }
            case 7:
            {
                NativeInteractionViewHolder adView = new NativeInteractionViewHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 8:
            {
                InteractionAdViewHolder adView = new InteractionAdViewHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 9:
            {
                InteractionAdHolder adView = new InteractionAdHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 16:
            {
                // Style 16 builds the same class as the empty-data fallback, so for this code the
                // checkNoImg flag makes no difference to the returned type.
                InteractionAdView3 adView = new InteractionAdView3(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 17:
            {
                NativeInteractionAdView adView = new NativeInteractionAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 18:
            {
                NativeAdViewHolder adView = new NativeAdViewHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 19:
                // Declared outside the block, as in case 6; the behaviour matches the other cases.
                InteractionAdView2 adView2 = new InteractionAdView2(context, parent);
                {
                    long completeTime = System.currentTimeMillis() - startTime;
                    if (completeTime > 1716189927721L) {
                        System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adView2;
                }
            case 20:
            {
                AnimatedNativeAdView adView = new AnimatedNativeAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 25:
            {
                // Style 25 builds InteractionAdView, which is distinct from InteractionAdView2
                // (style 19) and InteractionAdView3 (style 16 and the empty fallback).
                InteractionAdView adView = new InteractionAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 26:
            {
                CountdownNativeAdView adView = new CountdownNativeAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 33:
            {
                NativeAdViewStyle13 adView = new NativeAdViewStyle13(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 50:
            {
                NewsBannerAdView adView = new NewsBannerAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            default:
            {
                // Reached for every code not listed above, including zero and negative values, so
                // an unknown style still gets a newly built view.
                DefaultAdView adView = new DefaultAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
        }
    }

    /**
     * Same shape as createStyleView, but for AdView2 views; empty ad data with checkNoImg true
     * goes to NoBannerNativeStyle. The listed codes are 1, 3, 4, 10, 11, 13, 14, 15, 21 to 24, 34
     * to 49, 55, 56 and 57. None of them overlaps the createStyleView codes, so a code from that
     * family, such as 6, lands on FallbackAdView here. Style 4 is the only case that reads adData
     * after the empty check.
     */
    public static AdView2 createNativeStyleView(int style, Context context, ViewGroup parent, AdLifecycleBase<?> adData, boolean checkNoImg) {
        long startTime = System.currentTimeMillis();
        // The null test protects isAdEmpty, which reads adData without a check of its own.
        if (checkNoImg && adData != null) {
            if (isAdEmpty(adData)) {
                // Same class as style 15, so with checkNoImg true any style whose ad data has no
                // images and no view renders like style 15.
                NoBannerNativeStyle noBannerNativeStyle = new NoBannerNativeStyle(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeStyle;
            }
        }
        // Several codes share a class: 3 and the single-image branch of 4 both give
        // NewsNativeAdView2, and 15 matches the empty-data fallback.
        switch (style) {
            case 1:
            {
                AdView2 adView2 = new NativeAdHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 3:
            {
                // Style 3 builds the same NewsNativeAdView2 that style 4 falls back to, so the two
                // codes differ only when there is more than one image URL.
                AdView2 adView2 = new NewsNativeAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 4:
            {
                // More than one image switches to the multi-image layout
                if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
                    NewsNativeAdHolder adView3 = new NewsNativeAdHolder(context, parent);
                    long completeTime = System.currentTimeMillis() - startTime;
                    if (completeTime > 1716189927721L) {
                        System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adView3;
                }
                // Reached by style 4 with exactly one image URL, or with none but a non-null ad
                // view. It is also reached with zero images and no view when checkNoImg is false.
                // A null adData skips the empty check, stops the && chain above at its first test,
                // and also ends here. Three URLs, by contrast, give NewsNativeAdHolder.
                NewsNativeAdView2 adView2 = new NewsNativeAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 10:
            {
                AdView2 adView2 = new NativeAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 11:
            {
                AdView2 adView3 = new NativeAdView3(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView3;
            }
            case 13:
            {
                NativeBannerAdView adView = new NativeBannerAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 14:
            {
                NativeAdView4 adView = new NativeAdView4(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 15:
            {
                // An explicit request for the no-image layout, chosen even when the ad data has
                // images.
                NoBannerNativeStyle noBannerNativeStyle = new NoBannerNativeStyle(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return noBannerNativeStyle;
            }
            case 21:
            {
                // Styles 21 and 22 build the same AdBannerView class and differ only in the third
                // constructor argument: 3 for style 21 and 2 for style 22.
                AdView2 adView2 = new AdBannerView(context, parent, 3);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 22:
            {
                AdView2 adView2 = new AdBannerView(context, parent, 2);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 23:
            {
                // Styles 23 and 24 share MarqueeNativeAdView with the opposite pairing from 21 and
                // 22: style 23 passes 2 and style 24 passes 3, so keep the two pairs apart when
                // editing.
                AdView2 adView2 = new MarqueeNativeAdView(context, parent, 2);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 24:
            {
                AdView2 adView2 = new MarqueeNativeAdView(context, parent, 3);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 34:
            {
                NewsStyle12Holder adView = new NewsStyle12Holder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 35:
            {
                NewsSingleImgAdView adView = new NewsSingleImgAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 36:
            {
                AdView2 adView2 = new NewsBannerAd(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 37:
            {
                AdView2 adView2 = new NewsSingleImageRenderer(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView2;
            }
            case 38:
            {
                AdView2 adView3 = new NewsNativeAdView3(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView3;
            }
            case 39:
            {
                VideoListAdView adView = new VideoListAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 40:
            {
                NativeBannerAdView2 adView = new NativeBannerAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 41:
            {
                NativeAdView5 adView = new NativeAdView5(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 42:
            {
                LoopAdView adView = new LoopAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 43:
            {
                NewsImageAdView adView = new NewsImageAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 44:
            {
                NativeAdView adView = new NativeAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 45:
            {
                NewsNativeAdView adView = new NewsNativeAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 46:
            {
                NativeAdViewStyle24 adView = new NativeAdViewStyle24(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 47:
            {
                NewsImageAdView2 adView = new NewsImageAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 48:
            {
                NewsBannerAdView2 adView = new NewsBannerAdView2(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 49:
            {
                NewsAdViewHolder adView = new NewsAdViewHolder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 55:
            {
                LockerStyle2Holder adView = new LockerStyle2Holder(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            case 56:
                // As in createStyleView's cases 6 and 19, the view is declared ahead of the block
                // that returns it.
                CardAdView cardAdView = new CardAdView(context, parent);
                {
                    long completeTime = System.currentTimeMillis() - startTime;
                    if (completeTime > 1716189927721L) {
                        System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cardAdView;
                }
            case 57:
            {
                // The only class built here that comes from an explicitly imported package rather
                // than this one.
                NativeAdStyle29 adView = new NativeAdStyle29(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adView;
            }
            default:
            {
                // Any code not listed above, including the codes meant for createStyleView, ends
                // here with a new FallbackAdView.
                FallbackAdView nativeAdStyleOne = new FallbackAdView(context, parent);
                long completeTime = System.currentTimeMillis() - startTime;
                if (completeTime > 1716189927721L) {
                    System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleOne;
            }
        }
    }

    /**
     * Entry point for AdView2 views that always turns the empty-data check on, so a caller cannot
     * opt out through this method. To honour the style whatever the data holds, call
     * createNativeStyleView with checkNoImg false. A null adData is allowed and simply skips the
     * check.
     */
    public static AdView2 createNativeStyle(int style, Context context, ViewGroup parent, AdLifecycleBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // The result passes straight through; the elapsed-time lines around it do not change what
        // is returned.
        AdView2 nativeAdStyleView = createNativeStyleView(style, context, parent, adData, true);
        long completeTime = System.currentTimeMillis() - startTime;
        if (completeTime > 1716189927721L) {
            System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdStyleView;
    }

    /**
     * BannerActions counterpart of createNativeStyle: it forwards with checkNoImg set to true, so
     * empty ad data yields InteractionAdView3 whatever style is given.
     */
    public static BannerActions createView(int style, Context context, ViewGroup parent, AdLifecycleBase<?> adData) {
        long startTime = System.currentTimeMillis();
        BannerActions styleView = createStyleView(style, context, parent, adData, true);
        long completeTime = System.currentTimeMillis() - startTime;
        if (completeTime > 1716189927721L) {
            System.out.println(completeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return styleView;
    }
}
