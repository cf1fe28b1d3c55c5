/*
 * Keeps one set of ad loaders per activity, keyed by an id read from JSON parameters, and relays
 * each loader event to a caller-supplied AdCallback as a JSON string carrying that id and a
 * numeric status. loadAd must come first: it creates and registers the loader, and only its
 * onLoaded event lets showIfLoaded display the ad. setCallback and showIfLoaded hand their work to
 * ThreadUtils2.post, and both posted steps do nothing once release has been called. The reward
 * state and last show time are static, so every controller instance reads and writes the same
 * values.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求控制类,一个页面一个
 */

public class AdRequestController {

    private final static String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private Activity activity;
    /**
     * Loaders by id. An entry is added the first time loadAd sees an id and is never removed here,
     * so later loadAd calls with the same id reuse the loader, the listener and the callback
     * created first.
     */
    private HashMap<String, AdLoader2> adsById = new HashMap<>();
    /**
     * Set to false on every loadAd call and to true only by onLoaded, so showIfLoaded shows an ad
     * only after its latest load has reported success.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Set by onRewarded and cleared by onClosed, which also stamps lastShowTime, or by a
     * non-fallback failure; being static, it is shared across all controllers.
     */
    private static boolean rewardPending;
    /**
     * Milliseconds from System.currentTimeMillis at the last close that followed a reward; stays 0
     * until that first happens.
     */
    private static long lastShowTime = 0;
    /**
     * Only ever set to true, so after release the posted registration and show steps return at
     * once.
     */
    private boolean released;
    /**
     * Failure runnables by id, filled by registerCallback; onFailed runs and removes one for the
     * fallback error code, while onRewarded removes it without running it.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    public AdRequestController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when the params carry a non-empty id that has a registered loader, after
     * closing that loader; null params, an empty id or an unknown id give false.
     */
    public boolean closeAd(JSONObject params) {
        if (params==null){
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)){
            AdLoader2 adLoader2 = adsById.get(adId);
            if (adLoader2!=null){
                adLoader2.close();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the loader at once but registers the runnable and binds the activity in a posted
     * task; nothing happens for null params or an id with no loader yet, so call this after
     * loadAd.
     */
    public void setCallback(JSONObject params,Runnable failedRunnable) {
        if (params==null){
            return;
        }
        if (this.adsById == null) {
            return;
        }
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader2 adLoad2 = adsById.get(adId);
        if (adLoad2==null){
            return;
        }
        ThreadUtils2.post(() -> registerCallback(adId, failedRunnable,adLoad2), false);
    }

    private void registerCallback(String adId, Runnable failedRunnable, AdLoader2 adLoader2) {
        // The task may run after release, so this check keeps a released controller from binding
        // its activity again.
        if (released) {
            return;
        }
        pendingRunnables.put(adId, failedRunnable);
        adLoader2.bindActivity(activity);
    }

    /**
     * Same lookup and return rules as closeAd, but stops the loader instead of closing it.
     */
    public boolean stopAd(JSONObject params) {
        if (params==null){
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)){
            AdLoader2 adLoader2 = adsById.get(adId);
            if (adLoader2!=null){
                adLoader2.stop();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null only for null params; otherwise returns the loader for the id, creating it on
     * first use, and the given callback is wired only into a newly created loader.
     */
    public AdLoader2 loadAd(JSONObject params, AdCallback callback) throws JSONException {
        if (params==null){
            return null;
        }
        if (this.adsById==null){
            return null;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // One response object is shared by all events of this loader, so fields put by one event,
        // such as the failure message, stay in the JSON sent for later events.
        JSONObject responseJson = new JSONObject();

        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        AdLoader2 adLoader2 = adsById.get(adId);
        // Reset before any load so a success from an earlier load cannot let showIfLoaded show the
        // ad.
        loadedFlags.put(adId, false);
        if (adLoader2==null){
            AdRequest adRequest = new AdRequest();
            adRequest.setActivity(activity);
            adRequest.setAdId(adId);

            AdListener3 listener = new AdListener3() {

                //广告异常
                @Override
                public void onFailed(CodeMessage ex) {
                    super.onFailed(ex);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // With the fallback error code the caller gets no callback; instead the
                    // runnable stored by setCallback runs once and is removed, and rewardPending
                    // is left untouched. Any other code sends status 5 with the message and clears
                    // rewardPending.
                    if (ex.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getFallbackCode()){
                        Runnable runnable = pendingRunnables.get(adId);
                        if (runnable!=null){
                            runnable.run();
                            pendingRunnables.remove(adId);
                        }
                    }else {
                        try {
                            responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ex.getMessage());
                            callback.call(responseJson.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        rewardPending = false;
                    }
                }

                //错误信息回调
                @Override
                public void onError(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    try {
                        // Sends status 2; only the id and status go out, not the message.
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //广告加载成功
                @Override
                public void onLoaded() {
                    // Set before the callback, so a showIfLoaded call made from inside the
                    // callback already finds the flag true.
                    loadedFlags.put(adId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //广告加载超时
                @Override
                public void onTimeout() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //广告点击
                @Override
                public void onClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //广告关闭
                @Override
                public void onClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows a reward records the show time, then clears the
                    // flag so a second close does not move the time again.
                    if (rewardPending) {
                        rewardPending = false;
                        lastShowTime = System.currentTimeMillis();
                    }

                }

                //广告展示
                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //第三方SDK展现
                @Override
                public void onImpression() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //广告被取消
                @Override
                public void onDismissed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                //奖励广告
                @Override
                public void onRewarded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The failure runnable is dropped once a reward arrives, so a later fallback
                    // failure for this id no longer runs it.
                    Runnable runnable = pendingRunnables.get(adId);
                    if (runnable != null) {
                        pendingRunnables.remove(adId);
                    }
                    try {
                        responseJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(responseJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the callback, so the callback still sees the earlier
                    // isRewardPending value.
                    rewardPending = true;

                    // The three tracking calls run only when AppConfig3.configString42 passes this
                    // prefix check, each given the loader registered for this id.
                    if (AppConfig3.configString42.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackRequestSuccess(adsById.get(adId));
                        SensorsMustangAD.Companion.getInstance().trackShow(adsById.get(adId));
                        SensorsMustangAD.Companion.getInstance().trackReward(adsById.get(adId), adId);
                    }
                }
            };

            String tag;
            // An ad size option of 1 with both ratio options present takes the banner path; a
            // missing option reads as -1 and falls through to the general loader.
            int adSize = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (adSize == 1) {//横幅广告
                double widthRatio = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1d);
                double heightRatio = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1d);

                // Ratios scale the screen size; for example a width ratio of 0.5 on a
                // 1080-pixel-wide screen puts the container's right edge at 540.
                if (widthRatio != -1 && heightRatio != -1) {
                    FrameLayout Container = new FrameLayout(activity);
                    Container.setLeft(0);
                    Container.setRight((int) (widthRatio * ScreenUtils.getScreenWidth()));
                    Container.setTop(0);
                    Container.setBottom((int) (heightRatio * ScreenUtils.getScreenHeight()));
                    adRequest.setContainer(Container);
                    adLoader2 = ComponentManager.Companion.getInstance().getAdService().createBannerAdLoader(activity, params, listener);
                    tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                    this.adsById.put(adId, adLoader2);
                    // This branch returns before the load() call below, so the banner loader is
                    // registered but not loaded here.
                    return adLoader2;
                }
            }
            adLoader2 = ComponentManager.Companion.getInstance().getAdService().createAdLoader(adRequest, listener);
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
            this.adsById.put(adId, adLoader2);
        }
        // Runs for both a new and an existing loader, so calling loadAd again with the same id
        // loads it again.
        adLoader2.load();
        return adLoader2;
    }


    /**
     * Shows nothing unless the id has a loader and onLoaded has fired since the last loadAd; the
     * anim option reads as 0 when absent.
     */
    public void showIfLoaded(JSONObject params) throws JSONException {
        if (adsById == null) return;
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int animId = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader2 adLoad2 = adsById.get(adId);
        if (adLoad2!=null&&Boolean.TRUE.equals(loadedFlags.get(adId))) {
            ThreadUtils2.post(() -> showAd(animId, params,adLoad2), false);
        }
    }

    /**
     * Static, so it reflects rewards from any controller's ads.
     */
    public static boolean isRewardPending(){
        return rewardPending;
    }

    public static long getLastShowTime(){
        return lastShowTime;
    }

    /**
     * Does not close or stop loaders or clear the maps; it only blocks posted work.
     */
    public void release() {
        released = true;
    }


    private void showAd(int animId, JSONObject params,AdLoader2 adLoader) {
        if (released) {
            return;
        }
        // Shows over the current top activity, falling back to this controller's activity when
        // none is found.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }
        // An anim value of 1 hands display to the ad service; any other value reads a boolean
        // option, false by default, passes it to the listener's setRewarded and shows the loader
        // directly.
        if (animId == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(topActivity, params, adLoader);
        } else {
            boolean forceLandscape = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adLoader.getListener().setRewarded(forceLandscape);
            adLoader.show(topActivity);
        }
    }
}
