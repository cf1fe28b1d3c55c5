/*
 * Loads one feed-style express ad through the Baidu native ad SDK, renders it in the background,
 * and later attaches its view to the slot container when shown. loadAd registers an SDK listener,
 * and a successful load stores the first ExpressResponse in the expressResponse field. It then
 * records that response's ECPM when isReady() holds, attaches an interaction listener and calls
 * render(). Each failure path (SDK failure, no ad, empty list, render failure) records a reason
 * and then calls loadNext() on the base loader. showAd, fetchData and notifyBiddingFail all read
 * the stored response, so they only act on an ad after a load has delivered one; the public static
 * helpers let the anonymous listeners reach the instance's fields and base methods through an
 * explicit instance argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Baidu express (feed) ad loader.
 * Every method measures its own run time and prints it only past a threshold that is never reached in practice.
 */
public class BaiduExpressAd extends BaseAdLoader {
    /**
     * Style type that showAd compares with getStyleType(); a response of this type gets a view
     * three quarters of the screen wide instead of full width.
     */
    private static final int expressStyleType = 41;
    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and each later successful load replaces
     * it; showAd, fetchData, notifyBiddingFail and onAdExposed all check or read it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState state, String positionId) {
        super(context, adBaseController, positionConfigItem, adListener, state, positionId);
        // Built from the inherited positionId field rather than the constructor parameter, so it
        // must run after super(...).
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Returns the base class answer unchanged; only the timing wrapper is added around it.
     */
    @Override
    public boolean isReady4() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isReady4();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always reports FEED; no instance state affects the result.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Starts one asynchronous request and returns once the request is handed to the manager; every
     * outcome arrives later through the listener passed below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters build = buildRequestParameters().build();
        // The value given to setAppSid is read from AppSdk's config on every call, so it is in
        // place before loadExpressAd starts the request.
        nativeManager.setAppSid(AppSdk.getConfig().getServiceDuration());
        nativeManager.loadExpressAd(build, new BaiduNativeManager.ExpressAdListener() {
            // The video download callbacks only log; they change no state and never reach the
            // outer listener.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagForVideoFail(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagForVideoSuccess(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // The reason joins the error code, a fixed separator and the SDK message; for example,
            // code 3 with message "timeout" gives "3", the separator, then "timeout". It is
            // recorded before loadNext() runs, so the error is already stored when the next step
            // starts.
            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String reason = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                Logger.error(getTagForLoadFail(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason);
                reportNativeFailure(BaiduExpressAd.this, reason);
                finishNativeFailCallback(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a successful SDK load, but nothing reaches the outer listener here;
            // onAdLoaded only fires later, from onAdRenderSuccess.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagForLoadSuccess(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure; the early return keeps
                // list.get(0) from throwing on an empty list or dereferencing null.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(BaiduExpressAd.this, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    finishLoadCallback(BaiduExpressAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716189928092L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; with three responses, indexes 1 and 2 are
                // dropped and are never rendered or reported.
                setExpressResponse(BaiduExpressAd.this, list.get(0));
                // The ECPM level string is parsed and stored only when isReady() is true;
                // otherwise this load records no price.
                if (isReady()) {
                    double ecpm = parseEcpm(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    notifyBiddingSuccess(BaiduExpressAd.this, ecpm);
                }
                // The listener is attached before render() below, so the render callbacks have a
                // handler in place when rendering begins.
                getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getTagForClick(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        // The null check and the call go through two different helpers, but both
                        // read the same listener field, so the check does guard the onAdClicked
                        // call.
                        if (getListenerForNotify(BaiduExpressAd.this) != null) {
                            getListenerForClick(BaiduExpressAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928092L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On exposure, fires onAdShowed on the outer listener and then reports a
                    // bidding win to the SDK, using the response's own ECPM level as the price.
                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getTagForNoAd(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        // The guard and the call again use two helpers that both return the same
                        // listener field.
                        if (getListenerForVideo(BaiduExpressAd.this) != null) {
                            getListenerForRenderSuccess(BaiduExpressAd.this).onAdShowed();
                        }
                        // The response is read through the static getter at callback time, so this
                        // sees whatever the latest load stored.
                        if (getExpressResponse(BaiduExpressAd.this) != null) {
                            Logger.debugChunked(getTagForBidSuccess(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getPositionId(BaiduExpressAd.this) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928092L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Follows the same record-then-loadNext sequence as a load failure, with the
                    // reason built the same way; the parameters here arrive as view, message, then
                    // code.
                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        String reason = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                        Logger.error(getTagForRenderFail(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason);
                        reportRenderFailure(BaiduExpressAd.this, reason);
                        finishRenderFailCallback(BaiduExpressAd.this);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928092L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    // onAdLoaded fires here, after rendering, so a response that loads but fails
                    // to render never reports as loaded; width and height are only logged.
                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getTagForRenderSuccess(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + width + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + height);
                        if (getListenerForExpose(BaiduExpressAd.this) != null) {
                            getAdListener(BaiduExpressAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928092L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs; no state changes and nothing is forwarded.
                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        Logger.error(getTagForUnionClick(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928092L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Starts rendering; the outcome comes back through onAdRenderSuccess or
                // onAdRenderFail above.
                getExpressResponse(BaiduExpressAd.this).render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // A closed landing page is only logged.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.info(getTagForLoad(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            // No-fill path, with the same reason format and the same record-then-loadNext order as
            // onNativeFail.
            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String reason = i + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + s;
                Logger.error(getTagForNoAdCallback(BaiduExpressAd.this), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + reason);
                reportNoAdFailure(BaiduExpressAd.this, reason);
                finishNoAdCallback(BaiduExpressAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928092L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the rendered view to the slot container and so needs an earlier successful load. If
     * the response, its availability, the container or the view is missing, it calls
     * notifyError(-100, ...) and adds nothing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // isAdAvailable is checked as well as non-null, so a stored response that is no longer
        // available also ends in the -100 error.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (slotState.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT. For style 41
                // the width uses integer math with the multiply first: a 1080-pixel screen gives
                // 1080*3 = 3240, then /4 = 810, and 1081 pixels gives 3243/4, also 810.
                if(expressResponse.getStyleType() == expressStyleType){
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3/4, -2);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(-1, -2);
                }
                // The activity is bound to the response before its view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                slotState.getContainer().addView(expressAdView, layoutParams);
            } else {
                // Uses the same code, -100, as the outer branch, so a caller cannot tell a missing
                // container from a missing ad by the code alone.
                notifyError(-100, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        } else {
            notifyError(-100, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of the stored response by reflection through ReflectUtils, with the field
     * name produced at run time; reflection errors pass to the caller through the throws clause.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object data = ReflectUtils.reflect(expressResponse).field(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Runs the base handling first and then, only when a response exists, tells the SDK it lost.
     * It passes the base status text and an info map built from the given loader, and logs that
     * same map just before sending it.
     */
    @Override
    public void notifyBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(adLoader);
        if (expressResponse != null) {
            String statusText = getStatusText();
            HashMap<String, Object> hashMap = buildLoaderInfo(adLoader);
            Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getAdKey() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + statusText + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + hashMap.toString());
            expressResponse.biddingFail(statusText, hashMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static helpers from here down take the loader as an argument so the anonymous listener
     * classes can reach its fields and base methods. Each accessor returns its field as it is, and
     * several of them return the same field.
     */
    public static AdListener5 getAdListener(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Records a render failure reason through recordError; the other three report helpers have
     * this same body.
     */
    public static void reportRenderFailure(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field for the onAdClicked call, while getListenerForNotify supplies the
     * null check.
     */
    public static AdListener5 getListenerForClick(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same listener field; onAdRenderSuccess uses it only for the null check and calls
     * onAdLoaded through getAdListener.
     */
    public static AdListener5 getListenerForExpose(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used when onNativeLoad receives a null or empty list.
     */
    public static void reportLoadFailure(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; every getTagFor... helper returns this same field, so all of these log lines
     * share one tag.
     */
    public static String getTagForLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Called from onNoAd and only calls loadNext(), as finishLoadCallback,
     * finishRenderFailCallback and finishNativeFailCallback also do.
     */
    public static void finishNoAdCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the click log in onAdClick.
     */
    public static String getTagForClick(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the log written at the start of onNativeLoad, before the list is checked.
     */
    public static String getTagForLoadSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the error log in onNativeFail.
     */
    public static String getTagForLoadFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the positionId field, which is used only in the exposure log line.
     */
    public static String getPositionId(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String positionId = baiduExpressAd.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Reads the field at call time, so a callback gets the latest stored response, or null before
     * any load.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressResponse = baiduExpressAd.expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Writes the field and returns the value it was given; onNativeLoad ignores that return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse expressResponse) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse = expressResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return expressResponse;
    }

    /**
     * Tag for the union-click log.
     */
    public static String getTagForUnionClick(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the video download failure log.
     */
    public static String getTagForVideoFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The null-check side of the click guard; it returns the same listener field as
     * getListenerForClick.
     */
    public static AdListener5 getListenerForNotify(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag for the render failure log.
     */
    public static String getTagForRenderFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Only calls setEcpm with the parsed price; the SDK is told of a win separately, in
     * onAdExposed.
     */
    public static void notifyBiddingSuccess(BaiduExpressAd baiduExpressAd, Double valueOf) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.setEcpm(valueOf);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The exit after a render failure, calling loadNext() and nothing else.
     */
    public static void finishRenderFailCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener used for the onAdShowed call in onAdExposed.
     */
    public static AdListener5 getListenerForRenderSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Records the no-fill reason built in onNoAd.
     */
    public static void reportNoAdFailure(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the exposure log in onAdExposed.
     */
    public static String getTagForNoAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the bid log written just before biddingSuccess in onAdExposed.
     */
    public static String getTagForBidSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the render success log, which includes width and height.
     */
    public static String getTagForRenderSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag for the video download success log.
     */
    public static String getTagForVideoSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the reason built in onNativeFail.
     */
    public static void reportNativeFailure(BaiduExpressAd baiduExpressAd, String reason) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.recordError(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The exit for an empty or null list in onNativeLoad, calling loadNext() and nothing else.
     */
    public static void finishLoadCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the no-fill error log in onNoAd.
     */
    public static String getTagForNoAdCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String tag = baiduExpressAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The exit after onNativeFail, calling loadNext() and nothing else.
     */
    public static void finishNativeFailCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null-check side of the onAdShowed guard in onAdExposed; it returns the same listener
     * field as getListenerForRenderSuccess.
     */
    public static AdListener5 getListenerForVideo(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928092L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
