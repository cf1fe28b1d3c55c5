/*
 * Wraps the Baidu mobads RewardVideoAd in the project's BaseAdLoader contract. loadAd builds the
 * SDK ad with an anonymous listener, configures it and starts a load; showAd plays it, and
 * notifyBiddingFail reports a lost auction back to the SDK. The SDK's callbacks are turned into
 * calls on the AdListener5 held by the base class, while failures are recorded through recordError
 * and followed by loadNext. The rewardVideoAd field is the state every path shares, and showAd and
 * fetchData rely on loadAd having set it. Each static helper reads one base field or makes one
 * base call on the loader passed in, for use inside the callback code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad object to the inherited state; context, adId, listener, recordError,
 * loadNext and setEcpm all come from BaseAdLoader.
 */
public class RewardVideoLoader extends BaseAdLoader {

    /**
     * Null until the first loadAd call, then replaced by a fresh instance on every later call; the
     * show and bidding-fail paths test it for null before use.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Does no work of its own beyond the base constructor, so no SDK object exists until loadAd
     * runs.
     */
    public RewardVideoLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem position, AdListener5 listener, AdSlotState slotState, String adn) {
        super(context, controller, position, listener, slotState, adn);
    }

    /**
     * Returns the base listener field; onVideoDownloadSuccess uses it to fire onAdLoaded, so the
     * caller hears of a load only after the video file has downloaded, not at the SDK's own
     * onAdLoaded.
     */
    public static AdListener5 getLoadedListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the base loadNext; onAdFailed invokes it only after handleLoadFailure, so the error is
     * already recorded when loadNext runs.
     */
    public static void runPendingLoad(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same listener field as every other listener getter here; onAdClick pairs it with
     * getClickCallback, one for the null test and one for the call.
     */
    public static AdListener5 getClickListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-test half of the load notification in onVideoDownloadSuccess; it returns the same
     * object as getLoadedListener.
     */
    public static AdListener5 getLoadCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onAdShow to test for a listener before getShowCallback is called on the same object.
     */
    public static AdListener5 getShowListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getSkipListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adId, the placement id also passed to the SDK constructor; used as the log tag for
     * the SDK's onAdLoaded callback.
     */
    public static String getPosId(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId as the log tag for the click callback.
     */
    public static String getPosIdForClick(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId as the log tag for the show callback.
     */
    public static String getPosIdForShow(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Passes the fixed download-failure reason to the base recordError; runPendingRetry is called
     * right after it, so the error is in place before loadNext.
     */
    public static void handleDownloadFailure(RewardVideoLoader loader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId as the log tag for the onAdFailed error log.
     */
    public static String getPosIdForFail(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the current SDK ad, or null before loadAd; onAdShow tests it before reporting a bid
     * win, and onVideoDownloadSuccess reads its ECPM level through it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd ad = loader.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adId as the log tag for the bidding-success line written in onAdShow.
     */
    public static String getPosIdForEcpm(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId as the log tag for the video download failure log.
     */
    public static String getPosIdForDownloadFail(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Null-test half of the skip notification; returns the same listener as getSkipListener.
     */
    public static AdListener5 getSkipCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Hands the SDK's failure reason string to recordError unchanged.
     */
    public static void handleLoadFailure(RewardVideoLoader loader, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adId, concatenated into the bidding log line between the ad source key and the ECPM
     * level.
     */
    public static String getCodeId(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId as the log tag for the video download success log.
     */
    public static String getPosIdForDownload(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Null-test half of the close notification; returns the same listener as getCloseListener.
     */
    public static AdListener5 getCloseCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCompletionListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosIdForClose(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener5 getCloseListener(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the price through the base setEcpm; the double from parseEcpm is autoboxed into this
     * Double parameter.
     */
    public static void applyEcpmBid(RewardVideoLoader loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPosIdForSkip(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Same single loadNext call as runPendingLoad, used after a video download failure instead of
     * a load failure.
     */
    public static void runPendingRetry(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getShowCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCompletionCallback(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPosIdForCompletion(RewardVideoLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Adds nothing to the base check, so validity is decided entirely by BaseAdLoader.
     */
    @Override
    public boolean isAdValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isAdValid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Reports the constant FULL_VIDEO source type, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call builds a new SDK ad bound to the current adId, configures it and calls load;
     * results arrive only through the anonymous listener, never as a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The trailing false is passed to the SDK constructor with context and adId; inside the
        // listener, every callback reaches this loader through RewardVideoLoader.this and the
        // static helpers.
        rewardVideoAd = new RewardVideoAd(context, adId, new RewardVideoAd.RewardVideoAdListener() {/* 设置激励视频监听事件 */
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForShow(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // The show notice goes to the caller only when a listener is set, so a loader
                // built with a null listener still runs its callbacks without failing.
                if (getShowListener(RewardVideoLoader.this) != null){
                    getShowCallback(RewardVideoLoader.this).onShow();
                }
                // On display the ad's own ECPM level is logged and then handed back to
                // biddingSuccess, so the SDK is told it won at the price it reported; with no SDK
                // ad set, nothing is reported.
                if (getRewardVideoAd(RewardVideoLoader.this) != null){
                    Logger.debugChunked(getPosIdForEcpm(RewardVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getAdKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + getCodeId(RewardVideoLoader.this) +
                            StringCipher.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForClick(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as onAdClicked only when a listener exists; the SDK object
                // is not touched here.
                if (getClickCallback(RewardVideoLoader.this) != null) {
                    getClickListener(RewardVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void playCompletion() { /* 播放完成回调 */
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForCompletion(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCallback(RewardVideoLoader.this) != null) {
                    getCompletionListener(RewardVideoLoader.this).onCompletion();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForClose(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(RewardVideoLoader.this) != null) {
                    getCloseListener(RewardVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getPosIdForFail(RewardVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + reason);
                handleLoadFailure(RewardVideoLoader.this, reason);
                runPendingLoad(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            /* 视频下载成功时被调用 */
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForDownload(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // A price is taken only when the base isReady check passes; parseEcpm turns the
                // SDK's ECPM level into a double, which is stored before onAdLoaded fires so a
                // listener reacting to the load can already read it.
                if (isReady()){
                    double priceFromServer = parseEcpm(getRewardVideoAd(RewardVideoLoader.this).getECPMLevel());
                    applyEcpmBid(RewardVideoLoader.this, priceFromServer);
                }
                // The caller's onAdLoaded fires here even when isReady was false, in which case no
                // new price was stored for this load.
                if (getLoadCallback(RewardVideoLoader.this) != null) {
                    getLoadedListener(RewardVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            /* 广告加载成功时 */
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosId(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            /* 视频下载失败时被调用 */
            @Override
            public void onVideoDownloadFailed() {
                // Handled like a load failure: a fixed reason is recorded, loadNext runs, and no
                // listener method is called.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getPosIdForDownloadFail(RewardVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                handleDownloadFailure(RewardVideoLoader.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                runPendingRetry(RewardVideoLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForSkip(RewardVideoLoader.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallback(RewardVideoLoader.this) != null) {
                    getSkipListener(RewardVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716189928085L) {
                    System.out.println(elapsed
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The app SID is read from the global AppSdk config on every load, so a change to that
        // config takes effect at the next loadAd.
        rewardVideoAd.setAppSid(AppSdk.getConfig().getServiceDuration());

        /* 设置下载类广告下载时对话框 */
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id and extra info come from the base class and are set before load so they go out
        // with this request.
        rewardVideoAd.setUserId(getUserId());

        /* 设置扩展信息 */
        rewardVideoAd.setExtraInfo(getMediaExtra());

        // Request parameters are rebuilt from the base builder on each load rather than kept
        // between calls.
        RequestParameters requestParameters = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(requestParameters);

        /* 加载广告 */
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reaches a field of the SDK ad by reflection, then a field of the object found there, and
     * returns that inner value; nothing is cached, so each call walks both fields again, and any
     * failed lookup surfaces as the declared Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object data = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringCipher.decode(new byte[]{},
                new byte[]{})).get())
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * The activity argument is not passed on: show is called with no arguments on the ad built in
     * loadAd, so loadAd must have run first.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        /* 展示广告 */
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base bookkeeping first, then, if an SDK ad exists, logs and reports the loss with
     * biddingFail, passing getStatusText as the code name and the map buildLoaderInfo builds from
     * lowerLoader; before any loadAd call only the base step happens.
     */
    @Override
    public void notifyBiddingFail(AdLoader lowerLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBiddingFail(lowerLoader);
        if (rewardVideoAd != null) {
            String adnCodeName = getStatusText();
            HashMap<String, Object> loaderInfo = buildLoaderInfo(lowerLoader);

            Logger.debugChunked(adId, StringCipher.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getAdKey() + StringCipher.decode(new byte[]{}, new byte[]{}) + adId +
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adnCodeName + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());

            rewardVideoAd.biddingFail(adnCodeName, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928086L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
