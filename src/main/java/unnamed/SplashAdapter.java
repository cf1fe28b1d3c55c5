/*
 * Wraps a KsAdSDK splash-screen ad as a bidding ad. finishLoad schedules loadSplashAd through
 * runWhenReady, and the SDK callback then either stores the loaded ad in splashAd and tells the
 * listener, or calls loadNext and records an error. fetchData later reads the first AdInfo out of
 * the stored ad by reflection. showAd builds the ad's view, adds it to the slot's container and
 * relays click, show and close events to the listener. splashAd is the state these steps share, so
 * fetchData and showAd only make sense after a successful load; each method also times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告适配器
 */
public class SplashAdapter extends KuaishouBiddingAd {

    /**
     * Assigned only in onSplashScreenAdLoad with a non-null ad and null until then; showAd checks
     * for null, while fetchData dereferences it directly.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument to the superclass unchanged; no request is made until finishLoad runs.
     */
    public SplashAdapter(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState adSlotState, String cacheKey) {
        super(context, baseController, item, listener, adSlotState, cacheKey);
    }

    /**
     * Returns the first AdInfo of the ad's template, or null when the template is null or its list
     * is empty. The field is looked up on the runtime class of splashAd by name, so
     * getDeclaredField throws NoSuchFieldException if that class does not declare it, and the
     * error propagates through the throws clause.
     */
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告模板，取第一条广告信息
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets field.get read the value even when the field is not public, which would otherwise
        // raise IllegalAccessException.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);

        // The size check comes before get(0), so an empty list yields null instead of an
        // IndexOutOfBoundsException.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time plus a suffix is printed only when it exceeds this constant; the same
        // timing block closes every method and callback below.
        if (elapsed > 1716189928123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does not request anything itself; the load starts only when runWhenReady invokes
     * loadSplashAd.
     */
    @Override
    public void finishLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // 开始加载
        runWhenReady(this::loadSplashAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from createSceneBuilder and hands it to the SDK load manager. The result
     * arrives later in the listener, so this method returns before splashAd is set.
     */
    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the code and message, then calls loadNext so the next source is tried, and
                // only afterwards records the error as the code, a separator and the message
                // joined into one string.
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
                recordError(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int resultSize) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is treated like a load error: loadNext runs and a fixed message is
                // recorded, while splashAd keeps its previous value.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad is stored before applyExtras and onAdLoaded, so splashAd is already
                    // set when the listener hears of the load.
                    splashAd = ksSplashScreenAd;
                    // Forwards the SDK's media extra info to the superclass through applyExtras.
                    applyExtras(splashAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, whether or not splashAd has been loaded.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When splashAd, slotState or its container is null, nothing is shown and no listener method
     * is called.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // 展示广告，将开屏广告添加到容器中
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            showSplashAd(activity, slotState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showSplashAd(Activity activity, ViewGroup viewContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The interaction listener maps SDK events onto the listener: a click becomes onAdClicked,
        // show start becomes onAdShow, and both show end and skip become onAdClosed. Show errors
        // are only logged, and the download-tips dialog events only run the timing block.
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int errorCode, String extraMsg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraMsg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip reports the same onAdClosed as a natural end, so the listener cannot tell the
            // two apart.
            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928122L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // getView may return null, and in that case nothing is added. The container is not cleared
        // first, so any views already in it stay beneath the splash view.
        if (splashView != null) {
            viewContainer.addView(splashView);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
