/*
 * Decides whether a reward ad may be requested, waits for a delay value that can arrive before or
 * after loadAd, then either loads an ad or reports that none will be requested. loadAd reads the
 * delay stored in pendingDelay. If none has arrived yet, it sets waiting and starts a five-second
 * timer, and onDelayUpdate, on seeing waiting, cancels that timer and acts on the delay itself. A
 * loaded ad, or one built locally in debug builds, is posted by sendReport. Each outcome ends in
 * updateState or onDelayFinished, which post a sticky StateEvent and notify the ad state provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A single shared instance whose fields carry state between loadAd, delay updates, the timer
 * thread and the loader and network callbacks.
 */
public class RewardAdManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile RewardAdManager instance;

    public static final long NO_DELAY = -1L; // 不请求广告
    /**
     * Besides 0, NO_DELAY means skip the request, and any other value is used as the request delay
     * in seconds; loadAd reads this value but never resets it.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0L); // 0 表示延迟时间尚未下发
    /**
     * Null until canShow first runs; after that it is fixed for the life of the instance.
     */
    private Boolean cachedAllowed;
    private Disposable timerDisposable;
    /**
     * True only between loadAd finding no delay and either onDelayUpdate or the timer ending the
     * wait.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);
    /**
     * Replaced on each network request after the previous loader is destroyed, so at most one
     * loader is held at a time.
     */
    public AdLoader2 adLoader;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    private RewardAdManager() {

    }

    /**
     * 等待时间更新
     */
    public void onDelayUpdate(long delaySeconds) {
        // While loadAd is waiting, the delay is used at once, and the timer is cancelled so
        // onDelayFinished cannot also report a timeout.
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            if (delaySeconds == NO_DELAY) {
                // 不请求广告
                updateState(false, false);
            } else {
                requestAd(delaySeconds);
            }
        } else {
            // Nobody is waiting, so the value is only stored; the next loadAd picks it up instead
            // of starting the timer.
            pendingDelay.set(delaySeconds);
        }
    }

    /**
     * For example, with ads allowed and pendingDelay 3, requestAd(3) runs at once; with 0, it
     * waits up to five seconds for onDelayUpdate.
     */
    public void loadAd() {
        if (canShow()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String delayMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long l = pendingDelay.get();

            if (l == 0) {
                // 延迟时间未下发，最多等待5秒
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(true);
                startTimer();
            } else if (l == NO_DELAY) {
                // 不请求广告
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                updateState(false, false);
            } else {
                waiting.set(false);
                requestAd(l);
            }
        } else {
            // 不允许显示广告
            waiting.set(false);
            // Reports the same not-requested, not-reported state as the NO_DELAY case.
            updateState(false, false);
        }
    }

    /**
     * Runs on an io thread five seconds after startTimer unless cancelled; clearing waiting makes
     * a late onDelayUpdate be stored rather than acted on.
     */
    private void onTimerTick(Long timePassed) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        onDelayFinished();
    }

    /**
     * Posts displayed=false and signals the timeout only, without calling onStateChanged.
     */
    private void onDelayFinished() {
        // 等待超时
        postStateEvent(false);
        ComponentManager.Companion.getInstance().getAdStateProvider().onWaitTimeout();
    }

    private void startTimer() {
        // The disposable is kept so that onDelayUpdate can stop the timer through cancelTimer
        // before it fires.
        timerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onTimerTick);
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void requestAd(long delaySeconds) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // In debug builds a locally built ad has already been reported here, so the real loader is
        // skipped.
        if (tryLoadLocal()) {
            return;
        }
        // The old loader is destroyed first so its callbacks no longer have a live adLoader behind
        // them.
        releaseLoader();
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(AppHelper2.getApplication());
        // The delay travels as a decimal string, so 3 becomes "3".
        adRequest.setDelay(String.valueOf(delaySeconds));
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createLoader(adRequest);
        adLoader.setListener(new AdListener3() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The listener reads the field at callback time; if it was released in the
                // meantime, the outcome is requested but not reported.
                if (adLoader == null) {
                    RewardAdManager.this.updateState(true, false);
                    return;
                }
                AdInfo2 adInfo = adLoader.getAdInfo();
                if (adInfo == null) {
                    RewardAdManager.this.updateState(true, false);
                    return;
                }
                // The final state is decided only after the report's network call completes.
                RewardAdManager.this.sendReport(adInfo);
            }

            @Override
            public void onAdFailed(String error) {
                super.onAdFailed(error);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                RewardAdManager.this.updateState(true, false);
            }
        });
        adLoader.load();
    }

    /**
     * The checks run in a fixed order: a disabled preference beats forcing, and forcing beats a
     * disable reason or a block. For example, ads enabled, not forced, with a non-empty disable
     * reason gives false, which is then cached.
     */
    public boolean canShow() {
        // 结果只计算一次
        if (cachedAllowed == null) {
            if (!UserPrefs.getInstance().isAdEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return false;
            }

            if (UserPrefs.getInstance().isAdForced()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getConfigProvider().getDisableReason()) ||
                    UserPrefs.getInstance().isAdBlocked()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return false;
            }

            cachedAllowed = true;
        }

        return cachedAllowed;
    }

    /**
     * Only in debug builds, and only when the debug eCPM is non-empty, differs from a decoded
     * sentinel string and parses as a double; returning false sends requestAd on to the network
     * loader.
     */
    private boolean tryLoadLocal() {
        if (!DebugFlags.isDebug()) {
            return false;
        }

        String debugAdEcpm = InformationEdit.getDebugEcpm();
        if (TextUtils.isEmpty(debugAdEcpm) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugAdEcpm)) {
            return false;
        }

        AdInfo2 adInfo = new AdInfo2();
        adInfo.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setRequestId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
        adInfo.setResultId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // For example, "12.5" sets an eCPM of 12.5, while "abc" throws and falls back to the
            // network path.
            double ecpm = Double.parseDouble(debugAdEcpm);
            adInfo.setEcpm(ecpm);
        } catch (NumberFormatException e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        sendReport(adInfo);
        return true;
    }

    /**
     * Sends four fields of the ad as JSON. Success goes to onReportSuccess and a Volley error to
     * onRequestError, while an exception while building the request is treated like a failed
     * report.
     */
    private void sendReport(AdInfo2 adInfo) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPlatform());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getTraceId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String requestMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString();

            NetworkRequester.getInstance().sendAsync(object,
                    s -> onReportSuccess(adInfo, s),
                    e -> onRequestError(e));
        } catch (Exception e) {
            e.printStackTrace();
            updateState(true, false);
        }
    }

    private void onRequestError(VolleyError e) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        updateState(true, false);
    }

    /**
     * Marks the report as done and stores the ad id as a string before posting the reported state.
     */
    private void onReportSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        UserPrefs.getInstance().setReported(true);
        // 记录广告id
        UserPrefs.getInstance().setLastAdId(String.valueOf(adInfo.getAdId()));
        // 更新状态
        updateState(true, true);
    }

    /**
     * The reported flag doubles as the displayed value of the event; the pairs seen are
     * (false,false) no request, (true,false) requested but not reported, and (true,true) reported.
     */
    private void updateState(boolean requested, boolean reported) {
        postStateEvent(reported);
        ComponentManager.Companion.getInstance().getAdStateProvider().onStateChanged(requested, reported);
    }

    private void releaseLoader() {
        if (adLoader != null) {
            // 销毁上一个 loader
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            adLoader.destroy();
            adLoader = null;
        }
    }

    /**
     * The notice provider is refreshed first; the sticky post means a subscriber registering later
     * still receives the latest StateEvent.
     */
    private void postStateEvent(boolean displayed) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + displayed;
        ComponentManager.Companion.getInstance().getNoticeProvider().refresh();
        EventBus.getDefault().postSticky(new StateEvent(displayed));
    }
}
