/*
 * Adapts a UnifiedInterstitialAD full-screen interstitial to the RewardBidAd base used by the
 * app's ad controller. finishLoad builds a listener, creates the SDK object and starts an
 * asynchronous load. The listener's callbacks set the price, custom data and the loaded flag, and
 * pass load, exposure, click, video-complete and close events to the shared listener field. The
 * interstitialAD field is the state every method shares: showAd, retryLoad and sendBidEvent do
 * nothing while it is null, and getAdInfoJson needs finishLoad to have created it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardBidAd {

    /**
     * Stays null until finishLoad finds an Activity, and each such call replaces it with a new SDK
     * object.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAd(
            Context context,
            AdBaseController baseController,
            PositionConfigBean.PositionConfigItem item,
            AdListener5 callback,
            AdSlotState adSlotState,
            String placementId
    ) {
        super(context, baseController, item, callback, adSlotState, placementId);
    }

    @Override
    public void destroy() {
        // Base teardown runs first, and the SDK object is released only if finishLoad created one.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void retryLoad() {
        if (interstitialAD != null) {
            // This retryLoad does not load again; it reports upperBidPrice to the SDK as a win
            // notification, and only once an SDK object exists.
            interstitialAD.sendWinNotification(upperBidPrice);
        }
    }

    @Override
    public void finishLoad() {
        // The SDK object is built from an Activity, so without one the slot is given up. The
        // message is logged, loadNext moves on to the next source, and the error is recorded.
        // Debug mode also shows a toast with the ad name.
        if (getActivity() == null) {
            String errorMsg = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            Logger.info(logTag, errorMsg);
            loadNext();
            recordError(errorMsg);

            if (AppSdk.getConfig().isDebugMode()) {
                Toast.makeText(context, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The SDK calls these methods after loadFullScreenAD. Only receive, exposure, click, close
        // and no-ad reach the app's listener, and the rest just log.
        UnifiedInterstitialADListener gdtInterstitialListener = new UnifiedInterstitialADListener() {

            /**
             * 广告素材加载成功回调
             */
            public void onADReceive() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                // The price comes from the SDK's eCPM and eCPM level before loaded is set and
                // onAdLoaded fires, so listeners are told of an ad that already carries its price
                // and extra data.
                applyPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());

                applyCustomData(interstitialAD.getExtraInfo());
                loaded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }

                // The media listener is attached only once material has arrived. Of its callbacks,
                // only onVideoComplete reaches the app's listener.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

                    /**
                     * 视频素材开始播放
                     */
                    public void onVideoStart() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频素材暂停播放
                     */
                    public void onVideoPause() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频素材播放完毕
                     */
                    public void onVideoComplete() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                    }

                    /**
                     * 视频素材播放出错
                     *
                     * @param error 错误
                     */
                    public void onVideoError(AdError error) {
                        // The error text is added only when error is non-null; otherwise an empty
                        // string is appended.
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                                + (error != null
                                ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorCode()
                                : ""));
                    }

                    /**
                     * 视频素材加载成功
                     *
                     * @param videoDuration 视频长度
                     */
                    public void onVideoReady(long videoDuration) {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + videoDuration);
                    }

                    /**
                     * 视频素材进入整趟广告播放完成前的落地页
                     */
                    public void onVideoPageOpen() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频素材退出落地页，回到视频播放
                     */
                    public void onVideoPageClose() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频素材初始化完成
                     */
                    public void onVideoInit() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * 视频素材加载中
                     */
                    public void onVideoLoading() {
                        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                });
            }

            // Render results are not passed on; loading is reported from onADReceive alone.
            public void onRenderSuccess() {

            }

            public void onRenderFail() {

            }

            /**
             * 广告素材展示成功回调
             */
            public void onADExposure() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            /**
             * 点击广告回调
             */
            public void onADClicked() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 点击后离开应用回调
             */
            public void onADLeftApplication() {
            }

            /**
             * 广告展开回调，如视频落地页的展示；展开后媒体方的界面会被盖住
             */
            public void onADOpened() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告关闭回调
             */
            public void onADClosed() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    // Both close callbacks fire, onAdClose before onAdClosed.
                    listener.onAdClose();
                    listener.onAdClosed();
                }
            }

            public void onNoAD(AdError error) {
                // A tracking call goes out first. Then loadNext moves on to the next source, and
                // the recorded error joins the error code and message.
                sendTrackingUrl("", 0, 3);
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                loadNext();
                recordError(error.getErrorCode() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            /**
             * 视频素材缓存成功
             */
            public void onVideoCached() {
                Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        };

        Activity activity = getActivity();
        // positionId picks the constructor. When it is null or "", the three-argument form is
        // used; otherwise the five-argument form gets null and positionId.
        if (TextUtils.isEmpty(positionId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, adId, gdtInterstitialListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, adId, gdtInterstitialListener, null, positionId);
        }

        // Returns at once. The outcome arrives later through onADReceive or onNoAD on the listener
        // above.
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public boolean isAvailable() {
        // Always true, even before onADReceive has set loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAD != null) {
            // Nothing is shown if finishLoad has not created the SDK object.
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        return getAdInfoJson();
    }

    /**
     * Reads the ad's raw JSON data out of the SDK's internal fields by reflection.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        // The chain starts from a field declared on the grandparent class of the SDK object. It
        // then follows three fields, each looked up on the runtime class of the object before it.
        // The last field is read from the fourth object's superclass and cast to JSONObject. A
        // missing field or a null link makes this throw, and the Throwable reaches the caller
        // through fetchData.
        Object object1 = ReflectHelper.getFieldValue(interstitialAD,
                interstitialAD.getClass().getSuperclass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object object2 = ReflectHelper.getFieldValue(object1, object1.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object object3 = ReflectHelper.getFieldValue(object2, object2.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Object object4 = ReflectHelper.getFieldValue(object3, object3.getClass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectHelper.getFieldValue(object4,
                object4.getClass().getSuperclass(),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAdValid() {
        // Always true, whatever the load state.
        return true;
    }

    @Override
    public void sendBidEvent(String tag, int price) {
        if (interstitialAD != null) {
            // Logs the ad source key, adId, tag and price in chunks before the loss is reported.
            Logger.debugChunked(this.logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getAdSource().getAdKey()
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + tag
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + price);
            // Reports a loss at the given price, with the fixed value 1 and the caller's tag. This
            // happens only after an SDK object exists.
            interstitialAD.sendLossNotification(price, 1, tag);
        }
    }
}
