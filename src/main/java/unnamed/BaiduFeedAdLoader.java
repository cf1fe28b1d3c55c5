/*
 * Loads one native feed ad for an ad position through the Baidu ads SDK's BaiduNativeManager and
 * hands it to the loader framework inherited from BaseAdLoader. loadAd sends a request sized to
 * the slot's container. The SDK then calls back into an anonymous FeedAdListener, which keeps the
 * first returned NativeResponse, sets the eCPM price, wraps the response in one of two presenter
 * types and notifies the listener. A no-ad result, an empty list or a failure each record a
 * message and continue with loadNext. Later, showAd attaches a release hook that reports a bidding
 * win, while notifyBiddingFail reports a loss on the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Holds one BaiduNativeManager for the loader's whole life and at most one NativeResponse at a
 * time. Each successful load replaces the previous response.
 */
public class BaiduFeedAdLoader extends BaseAdLoader {

    /**
     * Created once in the constructor for this position id and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Set only by onNativeLoad, to the first element of a non-empty result, and null until then.
     * It is read by fetchData, by both bidding reports and by the presenters built in
     * onNativeLoad.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String posId) {
        super(context, controller, configItem, listener, slotState, posId);
        // positionId is the inherited field, read after the super constructor has returned, so the
        // manager receives whatever value it holds at that point.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public boolean isAdValid() {
        // Each method here records its start time and, in a finally block, prints the elapsed
        // milliseconds with a suffix only when they exceed the fixed threshold. The return value
        // and any exception pass through unchanged.
        long startTime = System.currentTimeMillis();
        try {
            // Validity is decided entirely by BaseAdLoader; this override adds only the timing
            // wrapper.
            return super.isAdValid();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        try {
            // Always reports FEED, so the framework treats this loader as a feed source whatever
            // style the SDK later returns.
            return AdSourceType.FEED;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // Starts from the base class's common request parameters; only the width is adjusted
            // here.
            RequestParameters.Builder parametersBuilder = buildRequestParameters();
            AdSlotState adSlotState = slotState;
            ViewGroup container;
            int width;
            // A null slot state and a null container both yield width 0. Android also reports a
            // width of 0 for a view that has not been laid out yet, so an unmeasured container
            // gives 0 as well.
            if (adSlotState != null && (container = adSlotState.getContainer()) != null) {
                width = container.getWidth();
            } else {
                width = 0;
            }
            // Only a positive width is sent. For example, a container 1080 px wide sends 1080,
            // while an unmeasured one sends nothing and leaves any width from
            // buildRequestParameters as it is.
            if (width > 0) {
                parametersBuilder.setWidth(width);
            }
            // The app sid is read from the global AppSdk config on every load, so a config change
            // applies from the next request.
            nativeManager.setAppSid(AppSdk.getConfig().getServiceDuration());
            // The request is asynchronous: loadAd returns at once, and the outcome arrives later
            // through the callbacks of this listener.
            nativeManager.loadFeedAd(parametersBuilder.build(), new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeFail(int i, String msg) {
                    long startTime = System.currentTimeMillis();
                    try {
                        // The message is the SDK error code, a separator, then the SDK text; for
                        // example, code 5 with text t gives "5", then the separator, then "t".
                        String message = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                        Logger.error(getRequestTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                        // The message is recorded before loadNext runs, so the error is already
                        // stored when the loader moves on.
                        setFailMessage(BaiduFeedAdLoader.this, message);
                        handleLoadFailure(BaiduFeedAdLoader.this);
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        // The callback wrappers compare against a threshold one lower than the
                        // outer methods; otherwise the timing logic is the same.
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNativeLoad(List<NativeResponse> nativeResponses) {
                    long startTime = System.currentTimeMillis();
                    try {
                        Logger.info(getLoadTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        // A null or empty list is treated like a no-ad result: the reason is
                        // recorded, the loader moves on, and nativeResponse keeps its previous
                        // value.
                        if (nativeResponses == null || nativeResponses.size() == 0) {
                            setEmptyLoadMessage(BaiduFeedAdLoader.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            handleEmptyLoad(BaiduFeedAdLoader.this);
                            return;
                        }
                        // Only the first response is kept and any further entries are ignored. It
                        // must be stored before the eCPM and presenter steps, because both read it
                        // back through getNativeResponse.
                        setNativeResponse(BaiduFeedAdLoader.this, nativeResponses.get(0));
                        // The price is parsed from the SDK's eCPM level string only when isReady()
                        // holds; otherwise this load sets no eCPM.
                        if (isReady()) {
                            double ecpm = parseEcpm(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                            setEcpmPrice(BaiduFeedAdLoader.this, ecpm);
                        }
                        // Style 37 selects the BaiduNativeAd4 presenter with video material
                        // preloading; every other style uses BaiduNativeAd3.
                        int styleType = getNativeResponse(BaiduFeedAdLoader.this).getStyleType();
                        if (styleType == 37) {
                            Logger.info(getVideoPreloadTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            // BaiduNativeAd4 is given the loader's context here, and showAd later
                            // swaps in the showing Activity. The cast on the next line requires
                            // the response to be an XAdNativeResponse so that preloadVideoMaterial
                            // can be called.
                            setAdPresenter(BaiduFeedAdLoader.this, new BaiduNativeAd4(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getBiddingListener(BaiduFeedAdLoader.this)));
                            ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                        } else {
                            Logger.info(getLoadSuccessTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            // BaiduNativeAd3 takes no context, so showAd changes only its
                            // listener.
                            setPresenter(BaiduFeedAdLoader.this, new BaiduNativeAd3(getNativeResponse(BaiduFeedAdLoader.this), getDisplayListener(BaiduFeedAdLoader.this)));
                        }
                        // getAdListener and getLoadedListener both return the same listener field,
                        // so this null check guards exactly the object that receives onAdLoaded.
                        if (getAdListener(BaiduFeedAdLoader.this) != null) {
                            getLoadedListener(BaiduFeedAdLoader.this).onAdLoaded();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNoAd(int i, String msg) {
                    long startTime = System.currentTimeMillis();
                    try {
                        String message = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + msg;
                        // Handled the same way as onNativeFail: log the message, record the code
                        // and text, then continue with loadNext.
                        Logger.error(getNoAdTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + message);
                        setNoAdMessage(BaiduFeedAdLoader.this, message);
                        handleNoAd(BaiduFeedAdLoader.this);
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onLpClosed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Closing the landing page is only logged; no loader state changes.
                        Logger.info(getFailTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Video download results are only logged, so a failed download does not
                        // undo a load that was already reported.
                        Logger.info(getVideoDownloadTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        Logger.info(getVideoFailTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928095L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // When there is no presenter, no listener is attached, but showNativeAd still runs
            // below.
            if (nativeAdData != null) {
                // Only the BaiduNativeAd4 presenter takes the Activity; it replaces the context
                // supplied at load time.
                if (nativeAdData instanceof BaiduNativeAd4) {
                    ((BaiduNativeAd4) nativeAdData).setContext(activity);
                }
                // The group wraps the loader's listener, with null as its second member, and adds
                // bidding reporting when the ad is released.
                nativeAdData.setListener(new AdListenerGroup(listener, null) {
                    @Override
                    public void onAdRelease() {
                        long startTime = System.currentTimeMillis();
                        try {
                            // The wrapped listeners are notified first, and the bidding win is
                            // reported after them.
                            super.onAdRelease();
                            // A win is reported only when the loader is ready and a response
                            // exists. The win price is the response's own eCPM level, passed back
                            // unchanged; for example, a level of "300" is reported as "300".
                            if (BaiduFeedAdLoader.this.isReady() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                                Logger.debugChunked(getBiddingTag(BaiduFeedAdLoader.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSource().getSourceName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getPositionId(BaiduFeedAdLoader.this) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                                getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                            }
                        } finally {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716189928096L) {
                                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            }
            // Display is delegated to BaseAdLoader with the Activity. The listener is set before
            // this call, so it is already in place when showing begins.
            showNativeAd(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Reads one field of the stored NativeResponse by reflection through ReflectUtils. Any
            // reflection error propagates to the caller, which the throws Throwable clause allows.
            return ReflectUtils.reflect(nativeResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void notifyBiddingFail(AdLoader failUpLoader) {
        long startTime = System.currentTimeMillis();
        try {
            // The base class handles the loss first; the SDK report follows only if a response was
            // loaded.
            super.notifyBiddingFail(failUpLoader);
            if (nativeResponse != null) {
                // The status text and the loader info for failUpLoader both come from the base
                // class; they are logged and then passed unchanged to biddingFail.
                String statusText = getStatusText();
                HashMap loaderInfo = buildLoaderInfo(failUpLoader);
                Logger.debugChunked(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + statusText + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + loaderInfo.toString());
                nativeResponse.biddingFail(statusText, loaderInfo);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessors like this one let the anonymous callback classes reach the loader's
     * inherited members. All the tag getters return the same TAG, so their separate names do not
     * produce separate log tags.
     */
    public static String getRequestTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * setNoAdMessage, setFailMessage and setEmptyLoadMessage all store the text through
     * recordError; they differ only in which callback uses them.
     */
    public static void setNoAdMessage(BaiduFeedAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        try {
            loader.recordError(str);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        try {
            loader.nativeResponse = nativeResponse;
            return nativeResponse;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * getLoadedListener, getDisplayListener, getAdListener and getBiddingListener all return the
     * same listener field.
     */
    public static AdListener5 getLoadedListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the context given at construction, not the Activity passed to showAd.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.context;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * handleNoAd, handleEmptyLoad and handleLoadFailure all call loadNext, so all three
     * unsuccessful outcomes take the same path onward.
     */
    public static void handleNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            loader.loadNext();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the presenter in the inherited nativeAdData field that showAd reads; setPresenter
     * does the same thing.
     */
    public static AdLifecycleBase setAdPresenter(BaiduFeedAdLoader loader, AdLifecycleBase adLifecycleBase) {
        long startTime = System.currentTimeMillis();
        try {
            loader.nativeAdData = adLifecycleBase;
            return adLifecycleBase;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setFailMessage(BaiduFeedAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        try {
            loader.recordError(str);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void handleEmptyLoad(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            loader.loadNext();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getDisplayListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null until a non-empty load has stored a response, which is why the release hook in
     * showAd checks it before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.nativeResponse;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getVideoPreloadTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setEmptyLoadMessage(BaiduFeedAdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        try {
            loader.recordError(str);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLoadTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getAdListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void handleLoadFailure(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            loader.loadNext();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getNoAdTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdListener5 getBiddingListener(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getLoadSuccessTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdLifecycleBase setPresenter(BaiduFeedAdLoader loader, AdLifecycleBase adLifecycleBase) {
        long startTime = System.currentTimeMillis();
        try {
            loader.nativeAdData = adLifecycleBase;
            return adLifecycleBase;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getVideoDownloadTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes a boxed Double; onNativeLoad passes the primitive result of parseEcpm, which is
     * autoboxed at this call.
     */
    public static void setEcpmPrice(BaiduFeedAdLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        try {
            loader.setEcpm(ecpm);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getBiddingTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getVideoFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.TAG;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by the release hook in showAd to include the position id in the bidding log line.
     */
    public static String getPositionId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.positionId;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928096L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}
