/*
 * Loads one feed ad through the SDK's BaiduNativeManager, keeps the first returned NativeResponse,
 * and wraps it in a BaiduNativeAd2 stored as the inherited nativeAdData. loadAd starts the
 * request; the SDK then calls back into an anonymous FeedAdListener. On success that listener
 * stores the response, sets the eCPM and notifies the listener; on a failure or an empty result it
 * records a reason and calls loadNext. showAd relies on a successful load having set nativeAdData,
 * and reports bidding success to the response when the shown ad is released, while
 * notifyBiddingFail reports a lost bid. The static helpers read or write this instance's fields on
 * behalf of the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Shared state is nativeResponse, written only by setNativeResponse from the load callback, plus
 * the base fields nativeAdData, listener, adId and TAG that the static helpers expose.
 */
public class BaiduFeedAd2 extends BaseAdLoader {
    /**
     * Created once in the constructor and reused for every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. It is read by showAd's release
     * hook, fetchData and notifyBiddingFail, and the release hook and notifyBiddingFail check it
     * for null first.
     */
    private NativeResponse nativeResponse;

    /**
     * The super call must come first, because the manager below is built from the inherited adId,
     * which the base constructor has to set up.
     */
    public BaiduFeedAd2(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState adSlotState, String placementId) {
        super(context, baseController, item, listener, adSlotState, placementId);

        nativeManager = new BaiduNativeManager(context, this.adId);


    }

    /**
     * Adds nothing to the base check and returns its answer unchanged.
     */
    @Override
    public boolean isAdValid() {
        long startTimeMillis = System.currentTimeMillis();
        boolean valid = super.isAdValid()
                ;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;

    }

    /**
     * Always returns AdSourceType.INTERACTION, whatever the loaded response contains; callers that
     * branch on the source type treat this loader that way.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.
                INTERACTION;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;

    }

    /**
     * Builds the request from the base parameter builder, sets the app sid and starts an
     * asynchronous feed request. The outcome arrives only through the callbacks below, so nothing
     * in the loader's state has changed when this method returns.
     */
    @Override
    public void loadAd() {
        long startTimeMillis = System.currentTimeMillis();
        RequestParameters build = buildRequestParameters().
                build();

        // The app sid is set before every request, using the value returned by
        // AppSdk.getConfig().getServiceDuration() at that moment, so a config change takes effect
        // on the next load.
        nativeManager.
                setAppSid(AppSdk.getConfig().getServiceDuration());
        nativeManager.
                loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {

            // Only reads the clock; closing the landing page changes no loader state.
            @Override
            public void onLpClosed() {
                // siAd广告点击打开详情页关闭
                long startTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The request reached the server but the ad content failed. The reason is logged and
            // recorded, then loadNext moves on, so a later showAd finds no new nativeAdData from
            // this attempt.
            @Override
            public void onNativeFail(int reason, String message) {
                // siAd广告请求成功，请求广告内容失败，失败原因
                long startTimeMillis = System.currentTimeMillis();
                // Joins the numeric reason code and the SDK message around a decoded separator, so
                // one string carries both to the log and to recordError.
                String reasonMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                // 记录日志
                Logger.
                        error(BaiduFeedAd2.
                                        getNativeFailLogTag(
                                        BaiduFeedAd2.this
                                ),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMsg
                        )
                ;

                // 保存结果数据
                BaiduFeedAd2.saveFailReason(
                        BaiduFeedAd2.this
                        , reasonMsg
                );

                // 广告加载失败
                BaiduFeedAd2.
                        notifyLoadFailed(
                        BaiduFeedAd2.this
                )
                ;
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The success path. Only the first element of the list is used and any further ads are
            // ignored; a null or empty list is handled after the if block as an empty load.
            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                long startTimeMillis = System.currentTimeMillis();
                Logger.
                        info(BaiduFeedAd2.
                                        getLoadLogTag(
                                        BaiduFeedAd2.this
                                ),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                ;
                // The size check must pass before ads.get(0), because an empty list would throw
                // there.
                if (ads != null && ads.size() != 0) {
                    // The response must be stored before the eCPM and container steps below, since
                    // both read it back through getNativeResponse.
                    BaiduFeedAd2.setNativeResponse(
                            BaiduFeedAd2.this
                            , ads.get(0)
                    );
                    // The price is set only when isReady() is true; otherwise the eCPM keeps
                    // whatever value it had before this callback.
                    if (BaiduFeedAd2.this.isReady()) {
                        // getECPMLevel returns the SDK's price level, and parseEcpm turns it into
                        // the double handed to setEcpm.
                        double priceDouble = BaiduFeedAd2.this.parseEcpm(
                                BaiduFeedAd2.getNativeResponse(
                                        BaiduFeedAd2.this
                                ).getECPMLevel());

                        BaiduFeedAd2.
                                setEcpmPrice(
                                BaiduFeedAd2.this
                                , priceDouble
                        )
                        ;
                    }

                    // Wraps the stored response, the context from the constructor and the current
                    // listener into the object that showAd later prepares and displays.
                    BaiduFeedAd2.setFeedAdContainer(
                            BaiduFeedAd2.this
                            , new BaiduNativeAd2(BaiduFeedAd2.
                                    getContext(
                                    BaiduFeedAd2.this
                            ), BaiduFeedAd2.
                                    getNativeResponse(
                                            BaiduFeedAd2.this
                                    ), BaiduFeedAd2.
                                            getLoadListener(
                                            BaiduFeedAd2.this
                                    ))
                    );
                    // getLoadedListener and getAdListener both return the same listener field, so
                    // this null check guards the onAdLoaded call below.
                    if (BaiduFeedAd2.
                            getLoadedListener(
                            BaiduFeedAd2.this
                    ) != null) {
                        BaiduFeedAd2.
                                getAdListener(
                                BaiduFeedAd2.this
                        ).
                                onAdLoaded()
                        ;
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long result = endTimeMillis - startTimeMillis;
                    if (result > 1716189928089L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The early return keeps the empty-load handling below from also running after
                    // a successful load.
                    return;
                }
                // Reached only for a null or empty list; it records a reason and falls through to
                // the next source in the same way as a failure.
                BaiduFeedAd2.saveEmptyReason(
                        BaiduFeedAd2.this
                        , StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                BaiduFeedAd2.
                        notifyEmptyLoad(
                        BaiduFeedAd2.this
                )
                ;
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No ad was filled. It is handled like onNativeFail: the code and message are joined,
            // logged, recorded with recordError, and loadNext is called.
            @Override
            public void onNoAd(int reason, String message) {
                // 请求广告没有返回（无广告填充） 失败原因
                long startTimeMillis = System.currentTimeMillis();
                String reasonMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                // 记录日志
                Logger.
                        error(BaiduFeedAd2.
                                        getNoAdLogTag(
                                        BaiduFeedAd2.this
                                ),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonMsg);

                // 保存结果数据
                BaiduFeedAd2.saveNoAdReason(
                        BaiduFeedAd2.this
                        , reasonMsg
                );

                // 广告加载失败
                BaiduFeedAd2.
                        notifyNoAd(
                        BaiduFeedAd2.this
                )
                ;
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; a failed video download does not mark the load as failed or call
            // loadNext.
            @Override
            public void onVideoDownloadFailed() {
                // 视频下载失败
                long startTimeMillis = System.currentTimeMillis();
                Logger.
                        error(BaiduFeedAd2.
                                        getVideoFailLogTag(
                                        BaiduFeedAd2.this
                                ),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; a loaded ad is reported through onNativeLoad, not here.
            @Override
            public void onVideoDownloadSuccess() {
                // 视频下载成功
                long startTimeMillis = System.currentTimeMillis();
                Logger.
                        info(BaiduFeedAd2.
                                        getVideoSuccessLogTag(
                                        BaiduFeedAd2.this
                                ),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long endTimeMillis = System.currentTimeMillis();
                long result = endTimeMillis - startTimeMillis;
                if (result > 1716189928089L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Prepares the stored ad for display, then always calls showNativeAd, even when nativeAdData
     * is null because no load has succeeded.
     */
    @Override
    public void showAd(Activity view) {
        long startTimeMillis = System.currentTimeMillis();
        // nativeAdData is set only by onNativeLoad, so the preparation below happens only after a
        // successful load.
        if (nativeAdData != null) {
            // The ad is switched to the Activity being shown in, replacing the Context it was
            // built with. Other container types keep their own context.
            if (nativeAdData instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) nativeAdData).setContext(view);
            }

            // Replaces the ad's listener with a group wrapping this loader's listener, so base
            // callbacks still reach it through the super calls while onAdRelease gains the bidding
            // report.
            nativeAdData.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onAdRelease() {
                    long startTimeMillis = System.currentTimeMillis();
                    // The base release handling runs first, and the bidding report follows only if
                    // the loader is still ready.
                    super.onAdRelease();
                    boolean state = BaiduFeedAd2.this.isReady();
                    if (state && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null
                    ) {
                        Logger.
                                debugChunked(BaiduFeedAd2.
                                                getLogTag(
                                                BaiduFeedAd2.this
                                        ),
                                               StringDecoder.decode(new byte[]{}, new byte[]{})
                                                       + BaiduFeedAd2.this.getAdSource().
                                                       getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                       + BaiduFeedAd2.getPlacementId(BaiduFeedAd2.this)
                                                       + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                       + BaiduFeedAd2.
                                                       getNativeResponse(
                                                               BaiduFeedAd2.this
                                                       ).
                                                       getECPMLevel());

                        // Reports a won bid using the response's own eCPM level as the price. For
                        // example, a response whose level is "500" reports success at "500".
                        BaiduFeedAd2.getNativeResponse(
                                BaiduFeedAd2.this
                        ).biddingSuccess(BaiduFeedAd2.
                                getNativeResponse(
                                        BaiduFeedAd2.this
                                ).
                                getECPMLevel())
                        ;
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long result = endTimeMillis - startTimeMillis;
                    if (result > 1716189928090L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(view);
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reads a field of the stored NativeResponse by reflection, with the field name given by a
     * decoded string. Any reflection failure propagates, as the throws clause allows.
     */
    @Override
    public Object fetchData() throws Throwable {
        long startTimeMillis = System.currentTimeMillis();
        Object data = ReflectUtils.reflect(this.nativeResponse).
                field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;

    }

    /**
     * The base handling always runs first. The SDK is told about the loss only when a response was
     * actually loaded; otherwise only the base handling runs.
     */
    @Override
    public void notifyBiddingFail(AdLoader reason) {
        long startTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFail(reason);
        if (this.nativeResponse != null) {
            // The status text and the loader info map built from the winning loader are computed
            // once, so the log line and biddingFail receive the same values.
            String reasonStr = getStatusText();
            HashMap<String, Object> map = buildLoaderInfo(reason);
            Logger.
                    debugChunked(TAG,
                                   StringDecoder.decode(new byte[]{}, new byte[]{})
                                           + getAdSource().
                                           getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                           + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                           + reasonStr + StringDecoder.decode(new byte[]{}, new byte[]{})
                                           + map.toString());


            this.nativeResponse.
                    biddingFail(reasonStr, map)
            ;
        }
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static accessor for the instance TAG, used as the log tag from the anonymous callbacks.
     */
    public static String getLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        // Elapsed-time guard; the threshold is never reached in practice
        if (result > 1716189928090L) {
            System.
                    out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;
    }

    /**
     * Records a no-fill reason on the given instance through recordError, the same call used by
     * saveEmptyReason and saveFailReason.
     */
    public static void saveNoAdReason(BaiduFeedAd2 sdfa, String reasonMsg) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.recordError(reasonMsg);
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the instance TAG, used by the video download failure log.
     */
    public static String getVideoFailLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;

    }

    /**
     * Records the decoded empty-result reason through recordError.
     */
    public static void saveEmptyReason(BaiduFeedAd2 sdfa, String reasonMsg) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.recordError(reasonMsg);
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the listener field that is passed into BaiduNativeAd2 at load time, so the container
     * reports to the same listener as the loader.
     */
    public static AdListener5 getLoadListener(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        AdListener5 listener = sdfa.listener;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;

    }

    /**
     * Returns the instance TAG, used when onNativeLoad logs its arrival.
     */
    public static String getLoadLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;

    }

    /**
     * Returns the stored response, which is null until onNativeLoad has seen a non-empty list;
     * callers that may run earlier must check it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = sdfa.nativeResponse;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;

    }

    /**
     * Reacts to a content failure by calling loadNext on the instance, just as notifyNoAd and
     * notifyEmptyLoad do.
     */
    public static void notifyLoadFailed(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.loadNext();
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the inherited adId, the same id the manager was built with, for the bidding-success
     * log.
     */
    public static String getPlacementId(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String placementId = sdfa.adId;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;

    }

    /**
     * Returns the same listener field as getLoadedListener; onNativeLoad calls onAdLoaded on it.
     */
    public static AdListener5 getAdListener(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        AdListener5 listener = sdfa.listener;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;

    }

    /**
     * Returns the instance TAG, used by the no-fill error log.
     */
    public static String getNoAdLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;

    }

    /**
     * Reacts to a no-fill by calling loadNext on the instance.
     */
    public static void notifyNoAd(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.loadNext();
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the instance TAG, used by the content-failure error log.
     */
    public static String getNativeFailLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;

    }

    /**
     * Returns the context passed to the constructor; showAd later replaces it inside
     * BaiduNativeAd2 with the Activity.
     */
    public static Context getContext(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        Context context = sdfa.context;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;

    }

    /**
     * Records the content-failure reason through recordError.
     */
    public static void saveFailReason(BaiduFeedAd2 sdfa, String reasonMsg) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.recordError(reasonMsg);
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the instance TAG, used by the video download success log.
     */
    public static String getVideoSuccessLogTag(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        String TAG = sdfa.TAG;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TAG;

    }

    /**
     * Returns the listener so onNativeLoad can skip onAdLoaded when no listener was given.
     */
    public static AdListener5 getLoadedListener(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        AdListener5 listener = sdfa.listener;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;

    }

    /**
     * The only writer of nativeResponse. It returns the same response for chaining, and a later
     * successful load overwrites the earlier one.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 sdfa, NativeResponse response) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.nativeResponse = response;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;

    }

    /**
     * Reacts to an empty result list by calling loadNext on the instance.
     */
    public static void notifyEmptyLoad(BaiduFeedAd2 sdfa) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.loadNext();
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the container as nativeAdData, which gates the preparation in showAd, and returns it.
     */
    public static AdLifecycleBase setFeedAdContainer(BaiduFeedAd2 sdfa, AdLifecycleBase container) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.nativeAdData = container;
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;

    }

    /**
     * The double from parseEcpm is boxed into this Double parameter and passed unchanged to
     * setEcpm.
     */
    public static void setEcpmPrice(BaiduFeedAd2 sdfa, Double ecpm) {

        long startTimeMillis = System.currentTimeMillis();
        sdfa.setEcpm(ecpm);
        long endTimeMillis = System.currentTimeMillis();
        long result = endTimeMillis - startTimeMillis;
        if (result > 1716189928090L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
