/*
 * Loads one Kuaishou native ad for a bidding slot and wraps it for the rest of the ad pipeline.
 * finishLoad hands requestNativeAd to runWhenReady, which asks the SDK load manager for ads using
 * a scene from createSceneBuilder. The SDK answers on one of two callbacks. On a failed or empty
 * response the loader calls loadNext and records an error. On a good response it stores the first
 * ad in nativeAd, applies that ad's media extras, installs a KuaishouNativeAdSource as
 * nativeAdData and notifies the listener. The static accessors let the anonymous callback read and
 * write the loader's fields, and getAdInfo needs nativeAd set by a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader extends KuaishouBiddingAd {
    
    /**
     * Null until onNativeAdLoad accepts a response; each later successful load replaces it.
     */
    private KsNativeAd nativeAd;
    
    public NativeAdLoader(Context context,
                          AdBaseController adController,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener5 adListener,
                          AdSlotState adState,
                          String positionKey2) {
        super(context, adController, configItem, adListener, adState, positionKey2);
    }
    
    /**
     * The outcome is handled only inside the listener callbacks, so no code after loadNativeAd
     * here can rely on an ad being present.
     */
    private void requestNativeAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        // The recorded error text joins the numeric code, a decoded string and the
                        // SDK message, in that order. loadNext runs before the error is recorded.
                        Logger.info(getPositionKey(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finishLoadingState(NativeAdLoader.this);
                        reportErrorMessage(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716189928119L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
                        long startTime = System.currentTimeMillis();
                        // A null list, an empty list and a null first entry are all treated as no
                        // fill. Any ads after the first are ignored.
                        if (ksNativeAds == null || ksNativeAds.isEmpty() || ksNativeAds.get(0) == null) {
                            finishLoadAttempt(NativeAdLoader.this);
                            reportFailureMessage(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1716189928119L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The ad must be stored first, because the next two statements read it
                        // back through getNativeAd for the extras and the wrapper.
                        setNativeAd(NativeAdLoader.this, ksNativeAds.get(0));
                        NativeAdLoader loader = NativeAdLoader.this;
                        loader.applyExtras(getNativeAd(loader).getMediaExtraInfo());
                        setAdController(NativeAdLoader.this, new KuaishouNativeAdSource(getNativeAd(NativeAdLoader.this), getSourceListener(NativeAdLoader.this)));
                        // getAdListener and getLoadListener both read the same listener field, so
                        // this null check also guards the onAdLoaded call.
                        if (getAdListener(NativeAdLoader.this) != null) {
                            getLoadListener(NativeAdLoader.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716189928119L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * This accessor and the others below take the loader as a parameter, which lets the anonymous
     * callback in requestNativeAd reach its fields.
     */
    public static KsNativeAd getNativeAd(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = nativeAdLoader.nativeAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }
    
    public static void reportErrorMessage(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.recordError(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static AdListener5 getAdListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }
    
    /**
     * Returns the same ad it stored.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader nativeAdLoader, KsNativeAd ksNativeAd) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAd = ksNativeAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }
    
    /**
     * Writes the inherited nativeAdData field and returns the value passed in.
     */
    public static AdLifecycleBase setAdController(NativeAdLoader nativeAdLoader, AdLifecycleBase adLifecycleBase) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAdData = adLifecycleBase;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLifecycleBase;
    }
    
    /**
     * Has the same effect as reportErrorMessage. It is used for the empty response, while
     * reportErrorMessage serves SDK errors.
     */
    public static void reportFailureMessage(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.recordError(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static AdListener5 getLoadListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }
    
    public static AdListener5 getSourceListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener5 = nativeAdLoader.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }
    
    /**
     * finishLoadingState and finishLoadAttempt both only call loadNext. This one serves the error
     * callback, and the other serves the empty response.
     */
    public static void finishLoadingState(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void finishLoadAttempt(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loadNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The value is passed as the first argument to Logger.info in onError.
     */
    public static String getPositionKey(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = nativeAdLoader.getPositionId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    
    // Reads the SDK's private ad info field through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // Before a successful load nativeAd is null and this throws NullPointerException.
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass comes out as NoSuchFieldException through the throws clause.
        long startTime = System.currentTimeMillis();
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(nativeAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
    
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // The request is deferred to runWhenReady, so when it starts depends on that inherited
        // method.
        runWhenReady(() -> requestNativeAd());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display goes to the inherited showNativeAd, and this method does not check first that an
        // ad was loaded.
        showNativeAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189928119L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
