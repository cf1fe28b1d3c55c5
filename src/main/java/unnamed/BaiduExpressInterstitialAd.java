/*
 * Wraps a Baidu express interstitial ad as one loader in the ad mediation flow built on
 * BaseAdLoader. loadAd creates the SDK ad object, attaches a listener and starts the request, and
 * the SDK then drives everything through that listener's callbacks. Those callbacks log under the
 * loader's logTag, forward close, click, show and loaded events to the single AdListener5 held in
 * the base class, and report failures through notifyError before moving on with loadNext. showAd,
 * fetchData and notifyBiddingFail all act on the SDK object stored by loadAd, so loadAd has to run
 * first. The static helpers at the bottom only read base-class fields or delegate to base-class
 * methods for the inner listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each public method measures its own elapsed time and prints only when that span passes a fixed
 * threshold, so the returned values and side effects never depend on that check.
 */
public class BaiduExpressInterstitialAd extends BaseAdLoader {

    /**
     * Stays null until loadAd runs, and each loadAd call replaces it with a new SDK object. showAd
     * and notifyBiddingFail check it for null, while fetchData reads it as it is.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Passes every argument unchanged to the base class. Fields used later, such as context, adId,
     * listener and logTag, are read from the base class rather than stored here.
     */
    public BaiduExpressInterstitialAd(Context context,
                                      AdBaseController controller,
                                      PositionConfigBean.PositionConfigItem item,
                                      AdListener5 listener,
                                      AdSlotState adReporter,
                                      String placeId) {
        super(context, controller, item, listener, adReporter, placeId);
    }

    /**
     * Availability is decided entirely by the base class; this override adds only the timing check
     * around it.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean superResult = super.isAvailable();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return superResult;
    }

    /**
     * Always reports INTERACTION, whatever the load or show state, so callers classify this loader
     * the same way before and after loading.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.INTERACTION;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        // The listener and the request parameters are both set before load() is called, so the SDK
        // has the callbacks and parameters in place when the request starts.
        long startTime = System.currentTimeMillis();
        // Builds a new SDK ad for the configured ad id on every call. Any earlier instance held in
        // expressAd is simply overwritten here.
        expressAd = new ExpressInterstitialAd(context, adId);
        // The app sid is taken from the global AppSdk config value returned by getServiceDuration.
        expressAd.setAppSid(AppSdk.getConfig().getServiceDuration());
        // An anonymous listener that reaches the outer loader through
        // BaiduExpressInterstitialAd.this. It goes through the static helpers below instead of
        // touching fields directly.
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            // Only logs. A successful cache does not tell the outer listener the ad is loaded;
            // that notification comes only from onVideoDownloadSuccess.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getCacheSuccessTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The failure is passed to notifyError first and loadNext runs second, so the error is
            // recorded for this loader before the mediation moves on to the next source.
            @Override
            public void onAdFailed(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger.info(getAdFailedTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                // Passes the SDK's code and message through unchanged to notifyError.
                reportAdFailed(BaiduExpressInterstitialAd.this, code, message);
                releaseAfterFail(BaiduExpressInterstitialAd.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A cache failure neither reports an error nor triggers loadNext, so the
            // mediation waits for another callback.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getCacheFailTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                //广告被关闭
                long startTime = System.currentTimeMillis();
                Logger.info(getCloseTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                // The guard and the call read the same base-class listener field through two
                // different helpers. The call is skipped when no listener is set.
                if (getCloseListener(BaiduExpressInterstitialAd.this) != null) {
                    getCloseListenerTarget(BaiduExpressInterstitialAd.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to onAdClicked, guarded the same way as the close callback.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger.info(getClickTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                // getClickListenerGuard and getClickListener both return ad.listener, so this null
                // check covers the object invoked on the next line.
                if (getClickListenerGuard(BaiduExpressInterstitialAd.this) != null) {
                    getClickListener(BaiduExpressInterstitialAd.this).onAdClicked();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps the SDK exposure event to onAdShow on the outer listener, provided a listener
            // is set.
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getExposureTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                if (getExposureListenerGuard(BaiduExpressInterstitialAd.this) != null) {
                    getExposureListener(BaiduExpressInterstitialAd.this).onAdShow();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed exposure is reported with the fixed code -100, the same code showAd uses
            // when the ad is not ready. Unlike onAdFailed and onNoAd, this path does not call
            // loadNext.
            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                BaiduExpressInterstitialAd.this.notifyError(-100,
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The only callback that forwards onAdLoaded. The price is stored before the listener
            // hears about the load, so any code reacting to onAdLoaded can already read it.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // isReady here is the loader's own method from the base class, not the SDK
                // object's. When it returns false, no eCPM is recorded, but onAdLoaded is still
                // forwarded below.
                if (BaiduExpressInterstitialAd.this.isReady()) {
                    BaiduExpressInterstitialAd ad = BaiduExpressInterstitialAd.this;
                    // The SDK reports a price level that parseEcpm in the base class turns into a
                    // double. It is read through getExpressAd, so it comes from the instance
                    // created by the latest loadAd.
                    double ecpm = ad.parseEcpm(getExpressAd(ad).getECPMLevel());
                    // The primitive double is autoboxed into the Double parameter of reportEcpm.
                    reportEcpm(BaiduExpressInterstitialAd.this, ecpm);
                }
                if (getLoadedListener(BaiduExpressInterstitialAd.this) != null) {
                    Logger.info(getVideoSuccessTag(BaiduExpressInterstitialAd.this),
                            Res.decode(new byte[]{}, new byte[]{}));
                    getLoadedListenerTarget(BaiduExpressInterstitialAd.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A failed video download is not reported as an error here.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getVideoFailTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. This callback neither records eCPM nor notifies the outer listener.
            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadedTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled exactly like onAdFailed: the SDK's code and message go to notifyError, then
            // loadNext runs.
            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger.info(getNoAdTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                reportNoAd(BaiduExpressInterstitialAd.this, code, message);
                releaseAfterNoAd(BaiduExpressInterstitialAd.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs when the landing page closes. No listener event is raised.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getLpClosedTag(BaiduExpressInterstitialAd.this),
                        Res.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716189928084L) {
                    System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The parameters come from the base-class builder and are attached before load, so they
        // apply to this request.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only an ad that was loaded and that the SDK reports ready. Otherwise it reports error
     * -100 through notifyError instead of throwing, for example when showAd is called before
     * loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, Res.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two levels of fields inside the SDK ad by reflection, with the field names produced by
     * Res.decode, and returns the inner object. Any reflection failure propagates to the caller as
     * a Throwable. It relies on loadAd having set expressAd.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // First hop: reads a field of the SDK ad object itself.
        Object o = ReflectUtils.reflect(expressAd).field(Res.decode(new byte[]{}, new byte[]{})).get();
        // Second hop: reads a field of the object returned by the first hop, and that value is
        // what the method returns.
        Object o1 = ReflectUtils.reflect(o).field(Res.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return o1;
    }

    /**
     * The base-class bookkeeping runs first in every case. The SDK is told about the lost bid only
     * when an ad object exists, so before loadAd only the base step happens.
     */
    @Override
    public void notifyBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(winner);
        if (expressAd != null) {
            // The reason passed to the SDK is the loader's current status text.
            String reason = getStatusText();
            // The details about the winning loader come from the base-class builder and go into
            // both the log line and the SDK call.
            HashMap info = buildLoaderInfo(winner);
            // Uses chunked debug logging, and the message concatenates the ad key, ad id, reason
            // and winner info.
            Logger.debugChunked(logTag, Res.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getAdKey() +
                    Res.decode(new byte[]{}, new byte[]{}) + adId +
                    Res.decode(new byte[]{}, new byte[]{}) + reason +
                    Res.decode(new byte[]{}, new byte[]{}) + info.toString());
            expressAd.biddingFail(reason, info);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the inner listener access to the current SDK object. It returns null if loadAd has not
     * run.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressInterstitialAd = ad.expressAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return expressInterstitialAd;
    }

    /**
     * Forwards to notifyError without changing anything, just like reportAdFailed. The two exist
     * as separate entry points for onNoAd and onAdFailed.
     */
    public static void reportNoAd(BaiduExpressInterstitialAd ad, int code, String message) {
        long startTime = System.currentTimeMillis();
        ad.notifyError(code, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdFailed(BaiduExpressInterstitialAd ad, int code, String message) {
        long startTime = System.currentTimeMillis();
        ad.notifyError(code, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Advances the mediation by calling loadNext after a failure. It behaves the same as
     * releaseAfterNoAd.
     */
    public static void releaseAfterFail(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The no-ad counterpart of releaseAfterFail, with the same single loadNext call.
     */
    public static void releaseAfterNoAd(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the parsed eCPM on the loader through the base-class setter.
     */
    public static void reportEcpm(BaiduExpressInterstitialAd ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like each of the eight listener helpers below, it returns the same base-class listener
     * field, which may be null. The close, loaded, click and exposure paths each pair one helper
     * for the null check with another for the call.
     */
    public static AdListener5 getCloseListener(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check before onAdLoaded in onVideoDownloadSuccess.
     */
    public static AdListener5 getLoadedListener(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the object that onAdClick invokes after getClickListenerGuard has checked it.
     */
    public static AdListener5 getClickListener(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the object that onADExposed invokes for onAdShow.
     */
    public static AdListener5 getExposureListener(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the object that receives onAdLoaded after getLoadedListener has checked it.
     */
    public static AdListener5 getLoadedListenerTarget(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the object that receives onAdClosed after getCloseListener has checked it.
     */
    public static AdListener5 getCloseListenerTarget(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check in onADExposed.
     */
    public static AdListener5 getExposureListenerGuard(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check in onAdClick.
     */
    public static AdListener5 getClickListenerGuard(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like each tag helper below, it returns the loader's logTag unchanged, so every callback logs
     * under one tag and the entries differ only in the message text.
     */
    public static String getCacheSuccessTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the onADLoaded log line.
     */
    public static String getLoadedTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the onNoAd log line, written before the error is reported.
     */
    public static String getNoAdTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the landing-page-closed log line.
     */
    public static String getLpClosedTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the onAdFailed log line, written before notifyError and loadNext run.
     */
    public static String getAdFailedTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the log line written just before onAdLoaded is forwarded.
     */
    public static String getVideoSuccessTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the onVideoDownloadFailed log line.
     */
    public static String getVideoFailTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the onAdCacheFailed log line.
     */
    public static String getCacheFailTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the exposure log line, written before onAdShow is forwarded.
     */
    public static String getExposureTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the close log line, written before onAdClosed is forwarded.
     */
    public static String getCloseTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The tag for the click log line, written before onAdClicked is forwarded.
     */
    public static String getClickTag(BaiduExpressInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928085L) {
            System.out.println(duration + Res.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
