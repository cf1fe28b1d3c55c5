/*
 * Wraps the SDK's RewardVideoAd so the BaseAdLoader framework can load it, show it and take part
 * in bidding with it. loadAd creates the SDK object with an anonymous listener, configures it and
 * starts the load. From then on, the SDK drives the flow through that listener. onAdLoaded stores
 * the ad's ECPM as this loader's price and tells the listener. onAdShow reports a bidding win.
 * onAdFailed and onVideoDownloadFailed record the error and call loadNext. showAd, fetchData and
 * notifyBiddingFail all use the rewardVideoAd field that only loadAd assigns. Each static helper
 * at the end reads one field (logTag, listener, adId or rewardVideoAd) or forwards one call
 * (recordError, loadNext or setEcpm) on behalf of the inner listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告加载器
 *
 * <p>加载和展示百度激励视频广告，回传竞价结果（ECPM），
 * 并把点击、关闭、跳过、播放完成、奖励验证等回调转发给广告监听器。</p>
 */
public class RewardVideoAdAdapter extends BaseAdLoader {

    /**
     * 百度的RewardVideoAd，需存为成员变量供loadAd/showAd使用
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * 创建激励视频广告加载器
     */
    public RewardVideoAdAdapter(Context context, AdBaseController adController,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener5 listener, AdSlotState state, String methodTag) {
        super(context, adController, positionConfigItem, listener, state, methodTag);
    }

    /**
     * Reports support unconditionally. No device, configuration or SDK-state check is made here.
     */
    @Override
    public boolean isSupported() {
        long l1 = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928094L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Adds nothing to the base class check and returns its result unchanged. Validity therefore
     * does not look at whether rewardVideoAd has been created or loaded.
     */
    @Override
    public boolean isAdValid() {
        long l3 = System.currentTimeMillis();
        boolean flag = super.isAdValid();
        long l4 = System.currentTimeMillis() - l3;
        if (l4 > 1716189928094L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns the constant REWARD_VIDEO whatever the loader's state, so the type is known before
     * and after loading.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long l5 = System.currentTimeMillis();
        AdSourceType adsourceType = AdSourceType.REWARD_VIDEO;
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928094L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adsourceType;
    }

    @Override
    public void loadAd() {
        long l7 = System.currentTimeMillis();
        // A new SDK object is built on every loadAd call and replaces any earlier one held in
        // rewardVideoAd. Callbacks from an older instance still reach this same adapter through
        // RewardVideoAdAdapter.this, but they read the newer rewardVideoAd. The anonymous listener
        // below is the only way load, show, reward and failure events come back into this class.
        rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long l11 = System.currentTimeMillis();
                Logger.info(getShowTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // The null test and the call both read the same listener field through two
                // helpers. Nothing is forwarded when no listener was given.
                if (getShowListenerCheck(RewardVideoAdAdapter.this) != null) getShowListener(RewardVideoAdAdapter.this).onAdShow();
                // Guards against a missing SDK object before its ECPM is read for the log line and
                // for biddingSuccess.
                if (getRewardVideoAd(RewardVideoAdAdapter.this) != null) {
                    Logger.debugChunked(getShowDetailTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + getPlacementId(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getRewardVideoAd(RewardVideoAdAdapter.this).getECPMLevel());
                    // The ECPM level string from getECPMLevel is passed back as the winning price
                    // exactly as the SDK returned it. onAdLoaded, by contrast, parses the same
                    // string into a number.
                    getRewardVideoAd(RewardVideoAdAdapter.this).biddingSuccess(getRewardVideoAd(RewardVideoAdAdapter.this).getECPMLevel());
                }
                long l12 = System.currentTimeMillis() - l11;
                if (l12 > 1716189928094L) {
                    System.out.println(l12 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long l9 = System.currentTimeMillis();
                Logger.info(getClickTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // Clicks are forwarded as onAdClicked only when a listener exists. No adapter
                // state changes here.
                if (getClickListenerCheck(RewardVideoAdAdapter.this) != null) getClickListener(RewardVideoAdAdapter.this).onAdClicked();
                long l10 = System.currentTimeMillis() - l9;
                if (l10 > 1716189928094L) {
                    System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long l5 = System.currentTimeMillis();
                Logger.info(getCloseTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // The float the SDK passes on close is not used. Both close notifications go to
                // the same listener object, onRewardVideoClosed before onAdClosed, and both happen
                // only when the listener is non-null.
                if (getCloseListenerCheck(RewardVideoAdAdapter.this) != null) {
                    getCloseListenerRef(RewardVideoAdAdapter.this).onRewardVideoClosed();
                    getCloseListener(RewardVideoAdAdapter.this).onAdClosed();
                }
                long l6 = System.currentTimeMillis() - l5;
                if (l6 > 1716189928094L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long l5 = System.currentTimeMillis();
                // The SDK's failure text is appended to the log message and then passed to
                // recordError. After that, loadNext is called, so the error is stored before the
                // next attempt begins.
                Logger.error(getFailTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}) + s);
                reportAdFailure(RewardVideoAdAdapter.this, s);
                handleAdLoadFailed(RewardVideoAdAdapter.this);
                long l6 = System.currentTimeMillis() - l5;
                if (l6 > 1716189928094L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long l13 = System.currentTimeMillis();
                // A finished download is only logged. Readiness and price are handled in
                // onAdLoaded, not here.
                Logger.info(getDownloadSuccessTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long l14 = System.currentTimeMillis() - l13;
                if (l14 > 1716189928094L) {
                    System.out.println(l14 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long l5 = System.currentTimeMillis();
                // A download failure takes the same path as onAdFailed: record an error, then
                // loadNext. The message here is a fixed string rather than text from the SDK,
                // since this callback receives no arguments.
                Logger.error(getLogTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                reportLoadFailure(RewardVideoAdAdapter.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                handleVideoDownloadFailed(RewardVideoAdAdapter.this);
                long l6 = System.currentTimeMillis() - l5;
                if (l6 > 1716189928094L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long l7 = System.currentTimeMillis();
                // Playback completion is forwarded as onVideoComplete. It does not grant the
                // reward, which is decided separately in onRewardVerify.
                Logger.info(getCompletionTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (getCompletionListenerCheck(RewardVideoAdAdapter.this) != null) getCompletionListener(RewardVideoAdAdapter.this).onVideoComplete();
                long l8 = System.currentTimeMillis() - l7;
                if (l8 > 1716189928094L) {
                    System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long l1 = System.currentTimeMillis();
                Logger.info(getLoadedTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // The price is stored only when isReady() is true. parseEcpm turns the SDK's ECPM
                // level string into a double, and reportBiddingPrice boxes it and hands it to
                // setEcpm. If isReady() is false, no price is set, but the listener below is still
                // told the ad loaded.
                if (isReady()) {
                    double ecpm = parseEcpm(getRewardVideoAd(RewardVideoAdAdapter.this).getECPMLevel());
                    reportBiddingPrice(RewardVideoAdAdapter.this, ecpm);
                }
                // The load notification does not depend on the price branch above. It fires on
                // every onAdLoaded callback as long as a listener exists.
                if (getLoadListener(RewardVideoAdAdapter.this) != null) getLoadListenerRef(RewardVideoAdAdapter.this).onAdLoaded();
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1716189928094L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long l3 = System.currentTimeMillis();
                Logger.info(getVerifyTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}) + rewardVerify);
                if (getRewardListenerCheck(RewardVideoAdAdapter.this) != null) {
                    // A true flag calls onRewardFinish. A false flag reports a failure with status
                    // code -500 through onRewardVerifyFailed. The false branch casts the listener
                    // to AdListener4, so the listener must implement that type as well, or a
                    // ClassCastException is thrown inside the SDK callback.
                    if (rewardVerify) {
                        //激励奖励验证通过
                        Logger.info(getRewardTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        getRewardListener(RewardVideoAdAdapter.this).onRewardFinish();
                    } else {
                        //激励奖励未通过
                        ((AdListener4) getErrorListener(RewardVideoAdAdapter.this)).onRewardVerifyFailed(new StatusInfo(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                }
                long l4 = System.currentTimeMillis() - l3;
                if (l4 > 1716189928094L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long l5 = System.currentTimeMillis();
                Logger.info(getSkipTag(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (getSkipListenerCheck(RewardVideoAdAdapter.this) != null) getSkipListener(RewardVideoAdAdapter.this).onSkippedVideo();
                long l6 = System.currentTimeMillis() - l5;
                if (l6 > 1716189928094L) {
                    System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }, false);
        // Every setter here runs after construction and before load(), so the request carries
        // them. The app id value is taken from AppSdk.getConfig().getServiceDuration() at call
        // time, which means the global config must already exist when loadAd runs.
        rewardVideoAd.setAppSid(AppSdk.getConfig().getServiceDuration());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters come from base-class helpers. The parameters
        // are finished by calling build() on the builder that buildRequestParameters returns.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // 这一步才调用load()，把素材加载下来
        rewardVideoAd.load();
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928094L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l5 = System.currentTimeMillis();
        // The activity argument is not used, because show() takes none. loadAd must have run
        // first, since it is the only place rewardVideoAd is assigned. Before that, the field is
        // null and this call throws NullPointerException.
        rewardVideoAd.show();
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928094L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object fetchData() throws Throwable {
        long l3 = System.currentTimeMillis();
        // Reads a private field of the SDK object by name, then reads a field of that value by
        // name, and returns the second value as a plain Object. The field names are resolved only
        // at runtime, so the compiler cannot check them against the SDK's layout. A missing field
        // or a null first value fails during reflection and leaves through the declared throws
        // Throwable.
        Object adData = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get()).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long l4 = System.currentTimeMillis() - l3;
        if (l4 > 1716189928094L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adData;
    }

    @Override
    public void notifyBiddingFail(AdLoader lowerWinner) {
        long l5 = System.currentTimeMillis();
        // The base class is notified first in every case. The SDK is told about the lost bid only
        // when loadAd has created an ad. The reason comes from getStatusText, and the info map is
        // built from the winning lower loader. Both are logged and then passed unchanged to
        // biddingFail.
        super.notifyBiddingFail(lowerWinner);
        if (rewardVideoAd != null) {
            String reason = getStatusText();
            HashMap<String, Object> info = buildLoaderInfo(lowerWinner);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + adId + StringDecoder.decode(new byte[]{},new byte[]{}) + reason + StringDecoder.decode(new byte[]{},new byte[]{}) + info.toString());
            rewardVideoAd.biddingFail(reason, info);
        }
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928094L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Called from onVideoDownloadFailed. It does nothing but pass the message to recordError on
     * the given adapter.
     */
    public static void reportLoadFailure(RewardVideoAdAdapter adapter, String message) {
        long l7 = System.currentTimeMillis();
        adapter.recordError(message);
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928095L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Called from onAdFailed. It moves the adapter on by calling loadNext and keeps no state of
     * its own.
     */
    public static void handleAdLoadFailed(RewardVideoAdAdapter adapter) {
        long l5 = System.currentTimeMillis();
        adapter.loadNext();
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928095L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Every tag helper in this class returns the same logTag field. The separate names only mark
     * which callback is logging; the value never differs between them.
     */
    public static String getLoadedTag(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static String getDownloadSuccessTag(RewardVideoAdAdapter adapter) {
        long l13 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l14 = System.currentTimeMillis() - l13;
        if (l14 > 1716189928095L) {
            System.out.println(l14 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener field, which may be null. onAdLoaded calls it only after
     * getLoadListener has returned non-null.
     */
    public static AdListener5 getLoadListenerRef(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static String getCloseTag(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928094L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static String getVerifyTag(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Called from onAdFailed with the SDK's failure text. It behaves the same as
     * reportLoadFailure, forwarding the message to recordError.
     */
    public static void reportAdFailure(RewardVideoAdAdapter adapter, String message) {
        long l5 = System.currentTimeMillis();
        adapter.recordError(message);
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928095L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Called after a failed video download. It behaves the same as handleAdLoadFailed, calling
     * loadNext on the adapter.
     */
    public static void handleVideoDownloadFailed(RewardVideoAdAdapter adapter) {
        long l5 = System.currentTimeMillis();
        adapter.loadNext();
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928095L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getShowTag(RewardVideoAdAdapter adapter) {
        long l11 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l12 = System.currentTimeMillis() - l11;
        if (l12 > 1716189928094L) {
            System.out.println(l12 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adId, the placement id given to the SDK constructor in loadAd. onAdShow uses it only
     * in its log line.
     */
    public static String getPlacementId(RewardVideoAdAdapter adapter) {
        long l9 = System.currentTimeMillis();
        String str = adapter.adId;
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928094L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Each listener helper reads the same listener field. The "Check" helpers are used for the
     * null test and the others for the call that follows, so the field is read twice per callback.
     */
    public static AdListener5 getCloseListenerCheck(RewardVideoAdAdapter adapter) {
        long l5 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l6 = System.currentTimeMillis() - l5;
        if (l6 > 1716189928095L) {
            System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static AdListener5 getShowListenerCheck(RewardVideoAdAdapter adapter) {
        long l11 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l12 = System.currentTimeMillis() - l11;
        if (l12 > 1716189928094L) {
            System.out.println(l12 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static String getShowDetailTag(RewardVideoAdAdapter adapter) {
        long l9 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928094L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getShowListener(RewardVideoAdAdapter adapter) {
        long l7 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928094L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static String getClickTag(RewardVideoAdAdapter adapter) {
        long l7 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928094L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getClickListenerCheck(RewardVideoAdAdapter adapter) {
        long l9 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928094L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static AdListener5 getClickListener(RewardVideoAdAdapter adapter) {
        long l9 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928094L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Used by onAdClose for onRewardVideoClosed, after getCloseListenerCheck has confirmed a
     * listener exists.
     */
    public static AdListener5 getCloseListenerRef(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static AdListener5 getCloseListener(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Used by onAdLoaded. It takes a boxed Double, so the parsed double is auto-boxed before
     * setEcpm receives it. Passing a null price here would fail on unboxing only if setEcpm takes
     * a primitive.
     */
    public static void reportBiddingPrice(RewardVideoAdAdapter adapter, Double price) {
        long l9 = System.currentTimeMillis();
        adapter.setEcpm(price);
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928095L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Used by onRewardVerify for onRewardFinish, only after getRewardListenerCheck has returned
     * non-null.
     */
    public static AdListener5 getRewardListener(RewardVideoAdAdapter adapter) {
        long l17 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l18 = System.currentTimeMillis() - l17;
        if (l18 > 1716189928095L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Used by onVideoDownloadFailed for its error log line. It returns the same logTag as every
     * other tag helper.
     */
    public static String getLogTag(RewardVideoAdAdapter adapter) {
        long l15 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l16 = System.currentTimeMillis() - l15;
        if (l16 > 1716189928095L) {
            System.out.println(l16 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener with its declared AdListener5 type. onRewardVerify casts the result to
     * AdListener4 to report a failed verification.
     */
    public static AdListener5 getErrorListener(RewardVideoAdAdapter adapter) {
        long l17 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l18 = System.currentTimeMillis() - l17;
        if (l18 > 1716189928095L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static String getSkipTag(RewardVideoAdAdapter adapter) {
        long l7 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928095L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdFailed as the tag for the error-level log line that carries the SDK's failure
     * text.
     */
    public static String getFailTag(RewardVideoAdAdapter adapter) {
        long l1 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716189928095L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Used by playCompletion for its null test before onVideoComplete is forwarded.
     */
    public static AdListener5 getCompletionListenerCheck(RewardVideoAdAdapter adapter) {
        long l13 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l14 = System.currentTimeMillis() - l13;
        if (l14 > 1716189928095L) {
            System.out.println(l14 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static String getCompletionTag(RewardVideoAdAdapter adapter) {
        long l9 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l10 = System.currentTimeMillis() - l9;
        if (l10 > 1716189928095L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getCompletionListener(RewardVideoAdAdapter adapter) {
        long l13 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l14 = System.currentTimeMillis() - l13;
        if (l14 > 1716189928095L) {
            System.out.println(l14 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Used by onAdLoaded for its null test. The notification itself goes through
     * getLoadListenerRef, which reads the same field.
     */
    public static AdListener5 getLoadListener(RewardVideoAdAdapter adapter) {
        long l3 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l4 = System.currentTimeMillis() - l3;
        if (l4 > 1716189928095L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Returns the SDK object, which is null until loadAd has run and is replaced on each later
     * loadAd. onAdShow null-checks it before every use, and onAdLoaded reads its ECPM only when
     * isReady() is true.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdAdapter adapter) {
        long l19 = System.currentTimeMillis();
        RewardVideoAd rewardvideoad = adapter.rewardVideoAd;
        long l20 = System.currentTimeMillis() - l19;
        if (l20 > 1716189928094L) {
            System.out.println(l20 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rewardvideoad;
    }

    /**
     * Used by onAdSkip for its null test before onSkippedVideo is forwarded.
     */
    public static AdListener5 getSkipListenerCheck(RewardVideoAdAdapter adapter) {
        long l7 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928095L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    public static AdListener5 getSkipListener(RewardVideoAdAdapter adapter) {
        long l7 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l8 = System.currentTimeMillis() - l7;
        if (l8 > 1716189928095L) {
            System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }

    /**
     * Used only in the branch where reward verification passed, to log before onRewardFinish.
     */
    public static String getRewardTag(RewardVideoAdAdapter adapter) {
        long l17 = System.currentTimeMillis();
        String str = adapter.logTag;
        long l18 = System.currentTimeMillis() - l17;
        if (l18 > 1716189928095L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onRewardVerify to decide whether the verification result reaches a listener at all.
     */
    public static AdListener5 getRewardListenerCheck(RewardVideoAdAdapter adapter) {
        long l17 = System.currentTimeMillis();
        AdListener5 adlistener5 = adapter.listener;
        long l18 = System.currentTimeMillis() - l17;
        if (l18 > 1716189928095L) {
            System.out.println(l18 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adlistener5;
    }
}
