/*
 * Loads and shows a rewarded video ad for one ad position through the TTAdSdk API, acting as a
 * bidding ad source. finishLoad requests the ad with the slot from buildAdSlot. On success it
 * stores the ad, passes the ad's media extra info to handleExtras, attaches a download tracker,
 * and builds an interaction listener that forwards show, click, close, completion, error, reward
 * and skip events to the shared listener and to the statistics holder. showAd only works after a
 * successful load: it re-attaches that listener, registers a layout rule under cacheKey with
 * extraTags, then plays the video. The static helpers each read, write or call one thing on a
 * given loader, and the callbacks inside finishLoad reach the loader's state through them.
 * rewardHandled is shared by both reward branches, so onRewardFinish fires at most once per loader
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器（穿山甲 SDK）
 */
public class RewardVideoLoader2 extends BiddingAdSource {

    /**
     * 激励视频条目。
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * 激励视频播放期间注册的交互监听。
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * 由广告位类型与 hashCode 拼成的键。
     */
    private String cacheKey;

    /**
     * 保证奖励完成回调只触发一次。
     */
    private final AtomicBoolean rewardHandled = new AtomicBoolean(false);

    /**
     * Holds exactly one decoded string, added in the constructor. showAd passes it unchanged to
     * ActivityAdLayoutManager.addRule together with cacheKey.
     */
    private ArrayList<String> extraTags;

    /**
     * 构造器，创建加载器并生成缓存键。
     *
     * @param context     应用 context
     * @param baseHandler 上层广告控制器
     * @param configItem  广告位配置
     * @param callback    广告加载回调
     * @param resultInfo  结果信息
     * @param sid         标识
     */
    public RewardVideoLoader2(Context context,
                              AdBaseController baseHandler,
                              PositionConfigBean.PositionConfigItem configItem,
                              AdListener5 callback,
                              AdSlotState resultInfo,
                              String sid) {
        // The fields read later through the static helpers (listener, logTag, adId, positionId,
        // application, slotState, adStatistics) are inherited from BiddingAdSource, so they are
        // available once this call returns.
        super(context, baseHandler, configItem, callback, resultInfo, sid);
        // Cache key = prefix + ad type + instance hash.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + configItem.getAdPositionType() + hashCode();
        // hashCode makes the key differ between two loaders built for the same position type. For
        // example, position type 5 with hash 104729 gives the decoded prefix followed by
        // "5104729". The same key is used by addRule in showAd and by consumeMatch in onAdShow and
        // onVideoError, so it must not change after construction.
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Accessor pattern shared by every static helper below: take a start time, do one field read,
     * write or call, and compute the elapsed milliseconds. Print only when that value exceeds the
     * fixed constant, then return the value read. Every getCallbackFor* helper returns the same
     * listener field, whatever its name, so a null check through one helper and a call through
     * another always see the same object.
     */
    public static AdListener5 getCallbackForVideoComplete(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns null until onRewardVideoAdLoad has stored an ad.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        TTRewardVideoAd ad = loader.rewardVideoAd;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Calls the inherited loadNext. onError calls this before notifyLoadFailed, so the next step
     * is started before the failure is recorded.
     */
    public static void runPendingStep(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        loader.loadNext();
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getCallbackForReward(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * getLogTag, getSlotId, getVerifyTag, getRewardVerifyTag, getArrivedTag, getCompleteTag,
     * getErrorTag, getRewardValidTag, getCloseTag, getVideoTag and getClickTag all return logTag.
     * The different names only mark which callback uses them as a log tag.
     */
    public static String getLogTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getAppContext, getVideoAppContext and getShowAppContext all return the inherited
     * application. The callbacks pass it to ContextSingleton.getInstance.
     */
    public static Application getAppContext(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        Application application = loader.application;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the key fixed in the constructor. It is the only way the interaction callbacks reach
     * cacheKey.
     */
    public static String getAdKey(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String key = loader.cacheKey;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public static AdListener5 getCallbackForClose(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForCached(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForShow(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForSkip(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForClick(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getSlotId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCallbackForError(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * getLoadErrorId, getVideoErrorId, getLoadId and getShowTag all return positionId. They are
     * used only to build log messages.
     */
    public static String getLoadErrorId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String positionId = loader.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getVideoErrorId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String positionId = loader.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static Application getVideoAppContext(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        Application application = loader.application;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener5 getCallbackForVerify(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getVerifyTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getPlayTag, getLoadTag, getFailId and getCacheId all return the inherited adId. It appears
     * next to positionId in the load, show and error log lines.
     */
    public static String getPlayTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String codeId = loader.adId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getRewardVerifyTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getArrivedTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompleteTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCallbackForBar(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForLoaded(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * getResultInfo and getResultInfoHolder both return slotState. onAdShow null-checks through
     * the first and reads the session id through the second, which is consistent because both read
     * the same field.
     */
    public static AdSlotState getResultInfo(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdSlotState resultInfo = loader.slotState;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultInfo;
    }

    public static AdListener5 getCallbackForArrived(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * getStatHolder, getClickHolder, getShowHolder, getMarkHolder and getCloseHolder all return
     * adStatistics. onAdShow, the bar click and the close callbacks record matched, marked and
     * page values on it.
     */
    public static AdStatBean getStatHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdStatBean holder = loader.adStatistics;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static String getErrorTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * notifyLoadFailed and notifyShowFailed are identical apart from their names: both pass the
     * message to the inherited recordError.
     */
    public static void notifyLoadFailed(RewardVideoLoader2 loader, String message) {
        long time = System.currentTimeMillis();
        loader.recordError(message);
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyShowFailed(RewardVideoLoader2 loader, String message) {
        long time = System.currentTimeMillis();
        loader.recordError(message);
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRewardValidTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdStatBean getClickHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdStatBean holder = loader.adStatistics;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static AdListener5 getCallbackForCloseCheck(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdStatBean getShowHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdStatBean holder = loader.adStatistics;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static String getLoadId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String positionId = loader.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns null until a load succeeds, because rewardListener is only assigned inside
     * onRewardVideoAdLoad.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener listener = loader.rewardListener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCallbackForRewardFinish(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLoadTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String codeId = loader.adId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Writes the field and returns the same ad that was passed in, so the call can be used as an
     * expression.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoLoader2 loader, TTRewardVideoAd ad) {
        long time = System.currentTimeMillis();
        loader.rewardVideoAd = ad;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getCloseTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getCallbackForComplete(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener5 getCallbackForRewardCheck(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdSlotState getResultInfoHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdSlotState resultInfo = loader.slotState;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultInfo;
    }

    /**
     * Returns the shared AtomicBoolean itself rather than its current value, so a compareAndSet
     * made through the result changes the loader's own flag.
     */
    public static AtomicBoolean getRewardHandled(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AtomicBoolean handled = loader.rewardHandled;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    public static String getFailId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String codeId = loader.adId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdStatBean getCloseHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdStatBean holder = loader.adStatistics;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * Static bridge to the private dispatchRewardError. onVideoError calls it with code -500.
     */
    public static void invokeDispatchError(RewardVideoLoader2 loader, int code, String message) {
        long time = System.currentTimeMillis();
        loader.dispatchRewardError(code, message);
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the callback by listener type. An AdListener4 gets onShowError with a StatusInfo
     * carrying code and message. Any other non-null listener gets onAdShowFailed without details.
     * A null listener gets nothing. For example, onVideoError passes -500, which reaches the
     * listener only in the AdListener4 case.
     */
    private void dispatchRewardError(final int code, final String message) {
        long time = System.currentTimeMillis();
        AdListener5 cb = listener;
        if (cb instanceof AdListener4) {
            ((AdListener4) cb).onShowError(new StatusInfo(code, message));
        } else if (cb != null) {
            cb.onAdShowFailed();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1716189927248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Application getShowAppContext(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        Application application = loader.application;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener5 getCallbackForSkipped(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdStatBean getMarkHolder(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdStatBean holder = loader.adStatistics;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    public static String getCacheId(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String codeId = loader.adId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener5 getCallbackForLoad(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getShowTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String positionId = loader.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getClickTag(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        String tag = loader.logTag;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes rewardListener and returns the same listener. finishLoad assigns the field directly
     * instead of calling this.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoLoader2 loader,
            TTRewardVideoAd.RewardAdInteractionListener listener) {
        long time = System.currentTimeMillis();
        loader.rewardListener = listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getCallbackForVideo(RewardVideoLoader2 loader) {
        long time = System.currentTimeMillis();
        AdListener5 callback = loader.listener;
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Always reports true, whether or not an ad has been loaded. Callers must not use it to tell
     * whether showAd will play anything.
     */
    @Override
    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716189927248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON read by readMediaExtraJson. It needs rewardVideoAd to have been set by a
     * successful load, and passes any reflection failure on as a Throwable.
     */
    @Override
    public Object fetchData() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject object = readMediaExtraJson();
        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Asks the SDK ad manager for a bidding token built from the same slot that finishLoad uses.
     * The boolean and the value 7 are passed to getBiddingToken as they stand. The token is
     * produced synchronously, before any load.
     */
    @Override
    public String getBidToken() {
        long time = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        time = System.currentTimeMillis() - time;
        if (time > 1716189927248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous load. Only the request is issued here; success and failure arrive
     * later through the RewardVideoAdListener.
     */
    @Override
    public void finishLoad() {
        long time = System.currentTimeMillis();
        // 穿山甲激励视频广告加载接口
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Success path. It runs in a fixed order: log, store the ad, read extras, attach
                // the download tracker, build and attach the interaction listener, then notify
                // onAdLoaded.
                long time = System.currentTimeMillis();
                Logger.info(getVerifyTag(RewardVideoLoader2.this), RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadId(RewardVideoLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadTag(RewardVideoLoader2.this));
                // 保存广告对象以供后续展示使用。
                rewardVideoAd = ad;
                // The lines below dereference the field rather than the parameter, so the ad must
                // be stored before handleExtras receives the media extra info.
                handleExtras(rewardVideoAd.getMediaExtraInfo());
                // The tracker receives this loader, so download events can be tied to the same
                // instance whose state the callbacks read.
                rewardVideoAd.setDownloadListener(new AppDownloadTracker(RewardVideoLoader2.this));
                // 注册激励视频交互回调。
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Runs when the video is displayed. It consumes the rule that showAd
                        // registered under cacheKey and records on adStatistics whether a match
                        // was found.
                        long time = System.currentTimeMillis();

                        Logger.info(getVideoTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowTag(RewardVideoLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlayTag(RewardVideoLoader2.this));
                        // consumeMatch must come after addRule in showAd, because it looks up the
                        // same cacheKey. Its boolean result is stored as setMatched.
                        boolean consumed = ActivityAdLayoutManager.getInstance().consumeMatch(getAdKey(RewardVideoLoader2.this));
                        getStatHolder(RewardVideoLoader2.this).setMatched(consumed);
                        // markShown takes a decoded key plus the statistics holder's source key,
                        // and its result is stored as setMarked.
                        boolean isShown = ActivityAdLayoutManager.getInstance().markShown(StringDecoder.decode(new byte[]{}, new byte[]{}), getShowHolder(RewardVideoLoader2.this).getSourceKey());
                        getMarkHolder(RewardVideoLoader2.this).setMarked(isShown);
                        // The null check and the call go through different helpers, but both
                        // return the same listener field.
                        if (getCallbackForVideo(RewardVideoLoader2.this) != null) {
                            getCallbackForClick(RewardVideoLoader2.this).onAdShowed();
                        }
                        // The session id comes from slotState when it is present. Otherwise an
                        // empty string is passed to onEvent.
                        ContextSingleton.getInstance(getShowAppContext(RewardVideoLoader2.this))
                                .onEvent(getResultInfo(RewardVideoLoader2.this) != null ? getResultInfoHolder(RewardVideoLoader2.this).getSessionId() : "");

                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Bar click: the page from getTapped is stored on adStatistics before
                        // onAdClicked, so the listener already sees the page. Nothing is recorded
                        // when the listener is null.
                        long time = System.currentTimeMillis();

                        Logger.info(getClickTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForError(RewardVideoLoader2.this) != null) {
                            getClickHolder(RewardVideoLoader2.this).setPage(ActivityAdLayoutManager.getInstance().getTapped());
                            getCallbackForBar(RewardVideoLoader2.this).onAdClicked();
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Close: the listener first gets onRewardVideoClosed, then the tapped page
                        // is stored, then onAdClosed runs. Listeners that depend on the page being
                        // set must use onAdClosed.
                        long time = System.currentTimeMillis();

                        Logger.info(getCloseTag(RewardVideoLoader2.this), RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForArrived(RewardVideoLoader2.this) != null) {
                            getCallbackForCloseCheck(RewardVideoLoader2.this).onRewardVideoClosed();
                            getCloseHolder(RewardVideoLoader2.this).setPage(ActivityAdLayoutManager.getInstance().getTapped());
                            getCallbackForClose(RewardVideoLoader2.this).onAdClosed();
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion: notify onVideoFinish if a listener exists, then reset the
                        // ContextSingleton for the application. The reset runs even when the
                        // listener is null.
                        long time = System.currentTimeMillis();

                        Logger.info(getCompleteTag(RewardVideoLoader2.this), RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCallbackForVideoComplete(RewardVideoLoader2.this) != null) {
                            getCallbackForComplete(RewardVideoLoader2.this).onVideoFinish();
                        }
                        ContextSingleton.getInstance(getVideoAppContext(RewardVideoLoader2.this)).reset();

                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // Playback error path. It consumes the cacheKey match (the result is
                        // discarded), logs, resets the ContextSingleton as onVideoComplete does,
                        // records the error, then informs the listener.
                        long time = System.currentTimeMillis();
                        ActivityAdLayoutManager.getInstance().consumeMatch(getAdKey(RewardVideoLoader2.this));
                        Logger.info(getErrorTag(RewardVideoLoader2.this), RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoErrorId(RewardVideoLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCacheId(RewardVideoLoader2.this));
                        ContextSingleton.getInstance(getAppContext(RewardVideoLoader2.this)).reset();
                        // Marks the ad as expired when the current time in milliseconds is past
                        // the ad's expiration timestamp. For example, an expiration of 1000 and a
                        // current time of 1500 give true, which appends the second decoded text to
                        // the recorded message. A null ad leaves the flag false.
                        boolean expired = false;
                        if (rewardVideoAd != null) {
                            expired = System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        }
                        notifyShowFailed(RewardVideoLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // The fixed code -500 is what an AdListener4 receives in its StatusInfo
                        // for every playback error.
                        invokeDispatchError(RewardVideoLoader2.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
                        // BundleInfo wraps the SDK's extra bundle. Its url, count and ratio are
                        // logged on every arrival, whether or not the reward was verified.
                        long time = System.currentTimeMillis();
                        BundleInfo bundleInfo = new BundleInfo(extraInfo);
                        Logger.info(getArrivedTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getRatio());
                        // An unverified reward returns early, before rewardHandled is touched. A
                        // later verified arrival can therefore still fire onRewardFinish.
                        if (!rewardVerify) {
                            // 奖励校验失败：通过校验回调转发失败，而非内置展示回调。
                            Logger.warn(getLogTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getName());
                            // The null check uses getCallbackForVerify, and the cast is applied to
                            // the same listener field through getCallbackForReward.
                            if (getCallbackForVerify(RewardVideoLoader2.this) != null) {
                                ((AdListener4) getCallbackForReward(RewardVideoLoader2.this)).onRewardVerifyFailed(new StatusInfo(bundleInfo.getId(), bundleInfo.getName()));
                            }
                            return;
                        }
                        // Reward type 0 also logs url and count. Both branches then fire
                        // onRewardFinish under the same guard. The listener null check comes
                        // first, so with no listener the flag stays false.
                        if (rewardType == 0) {
                            Logger.debugChunked(getRewardValidTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleInfo.getCount());
                            // compareAndSet succeeds only for the first verified arrival. For
                            // example, a verified type 0 followed by a verified type 1 flips false
                            // to true once, so the second call fires nothing.
                            if (getCallbackForLoad(RewardVideoLoader2.this) != null && rewardHandled.compareAndSet(false, true)) {
                                getCallbackForCached(RewardVideoLoader2.this).onRewardFinish();
                            }
                        } else {
                            if (getCallbackForRewardCheck(RewardVideoLoader2.this) != null && rewardHandled.compareAndSet(false, true)) {
                                getCallbackForRewardFinish(RewardVideoLoader2.this).onRewardFinish();
                            }
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The deprecated verify callback only logs the verify flag. All reward
                        // handling happens in onRewardArrived.
                        long time = System.currentTimeMillis();
                        Logger.debugChunked(getRewardVerifyTag(RewardVideoLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skip is forwarded as onSkippedVideo when a listener exists. No
                        // statistics are recorded here.
                        long time = System.currentTimeMillis();
                        if (getCallbackForSkip(RewardVideoLoader2.this) != null) {
                            getCallbackForSkipped(RewardVideoLoader2.this).onSkippedVideo();
                        }
                        time = System.currentTimeMillis() - time;
                        if (time > 1716189927247L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                // The listener is attached at load time. showAd attaches the same object again
                // just before playing.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);

                // onAdLoaded is sent last, so a show triggered from inside it finds rewardVideoAd
                // and rewardListener already set.
                if(getCallbackForLoaded(RewardVideoLoader2.this)!=null){
                    getCallbackForShow(RewardVideoLoader2.this).onAdLoaded();
                }
                time = System.currentTimeMillis() - time;
                if (time > 1716189927248L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, final String message) {
                // Load failure: log the position, ad id, code and message, start the next step
                // through runPendingStep, then record the error. For example, code 20001 and
                // message "x" are recorded as "20001" followed by the decoded separator and "x".
                long time = System.currentTimeMillis();
                Logger.error(getSlotId(RewardVideoLoader2.this),
                        RewardVideoLoader2.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadErrorId(RewardVideoLoader2.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getFailId(RewardVideoLoader2.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                runPendingStep(RewardVideoLoader2.this);
                notifyLoadFailed(RewardVideoLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                time = System.currentTimeMillis() - time;
                if (time > 1716189927248L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                // No action beyond timing. Readiness is signalled in onRewardVideoAdLoad instead
                // of when the video is cached.
                long time = System.currentTimeMillis();

                time = System.currentTimeMillis() - time;
                if (time > 1716189927248L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Also does nothing with the cached ad. The ad stored at load time is the one that
                // gets shown.
                long time = System.currentTimeMillis();

                time = System.currentTimeMillis() - time;
                if (time > 1716189927248L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The elapsed time here covers only issuing the load request, not the asynchronous
        // callbacks.
        time = System.currentTimeMillis() - time;
        if (time > 1716189927248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从激励视频对象内部读出 JSON 数据。
     */
    public JSONObject readMediaExtraJson() throws Throwable {
        // Follows a three-step reflection chain. A named field on the ad gives an intermediate
        // object, a named field on that gives an inner ad, and a named no-argument method on the
        // inner ad returns the JSONObject. If any field or method is missing, the failure is
        // thrown and propagates through fetchData.
        long time = System.currentTimeMillis();
        Object bridge = ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object innerAd = ReflectUtils.reflect(bridge)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject object = ReflectUtils.reflect(innerAd)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        time = System.currentTimeMillis() - time;
        if (time > 1716189927249L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing, and sends no callback, when no ad has been loaded or the activity is null.
        long time = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // The rule must be registered before showRewardVideoAd, because onAdShow consumes it
            // under the same cacheKey as soon as the video appears.
            ActivityAdLayoutManager.getInstance().addRule(cacheKey, extraTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1716189927248L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
