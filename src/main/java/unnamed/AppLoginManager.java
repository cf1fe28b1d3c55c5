/*
 * Keeps one shared gate that tells each caller-supplied ActionEvent whether the app flow should be
 * blocked (true) or may go on (false). Flags restored from two PrefsStore files at construction
 * are later replaced by onResponse from a ResponseData. Until a first response arrives,
 * checkAndRun can park callbacks in pendingCallbacks, and onResponse then answers them all at
 * once. When the unusable flag or force mode applies, a notice or logout-tip activity is started
 * and tipShown is set. With caching on, logout-path callbacks are kept in shownCallbacks so that
 * release can resume them or hand a saved Activity and DialogSpec to ConsentManager.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLoginManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lazily created by getInstance and shared by all callers.
     */
    private static AppLoginManager instance;


    //应用不可用开关
    private boolean loginEnabled = false;
    //是否已经显示了提示页面
    private boolean tipShown = false;
    //强制退出提示开关
    private boolean forceMode;
    //是否缓存回调以便稍后继续
    private boolean cacheEnabled;

    /**
     * Last response with code 200; it stays null until one arrives, and checkAndRun uses that null
     * to decide whether to queue. applyLoginFlag reads its title and content, so it must be
     * assigned before that call.
     */
    private ResponseData response;

    /**
     * tipInfo and activity are stored only by init and are cleared by release after it uses them.
     */
    private DialogSpec tipInfo;
    private Activity activity;
    /**
     * Callbacks waiting for the first response; the synchronizedList wrapper makes each single add
     * or clear call synchronized.
     */
    private List<ActionEvent> pendingCallbacks;
    /**
     * Callbacks that saw the logout tip while caching was on; release may later call onContinue on
     * them.
     */
    private List<ActionEvent> shownCallbacks;
    private LoginCallback loginCallback;

    /**
     * loginEnabled comes from one prefs store and forceMode and cacheEnabled from another, each
     * defaulting to false when absent. This lets flags saved by an earlier run apply before any
     * new response.
     */
    private AppLoginManager() {
        PrefsStore sPrefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        loginEnabled = sPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore oPrefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        forceMode = oPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheEnabled = oPrefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        shownCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * tipShown is set before the activity starts, so getTipShown already reports true while it is
     * opening.
     */
    private void openLogoutTip() {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;
        LogoutTipActivity.start(AppSdk.getAppContext());
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the unusable flag together with the response title and content in the same store
     * the constructor reads. It relies on response being non-null, which onResponse ensures by
     * assigning it first.
     */
    private void applyLoginFlag(boolean shouldLogin) {
        long startTime = System.currentTimeMillis();
        loginEnabled = shouldLogin;
        PrefsStore sPrefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sPrefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), shouldLogin);
        sPrefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.title);
        sPrefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.content);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked creation: the outer null test avoids the lock after the first call, and the
     * inner test stops two threads that both passed the outer test from building two instances.
     * The finally block runs the timing check even though the locked path returns early.
     */
    public static AppLoginManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AppLoginManager.class) {
                try {
                    if (instance == null) {
                        instance = new AppLoginManager();
                    }
                    return instance;
                } finally {
                    long i = System.currentTimeMillis() - startTime;
                    long slowThreshold = 1716189927663L;
                    if (i > slowThreshold) {
                        System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        {
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return instance;
    }

    private void openUnusableNotice() {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipShown = true;
        AppUnusableNoticeActivity.start(AppSdk.getAppContext());
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued callback with the same value and then empties the queue; an empty queue
     * is simply cleared.
     */
    private void notifyPending(boolean shouldLogin) {
        long startTime = System.currentTimeMillis();
        for (ActionEvent event : pendingCallbacks) {
            event.onResult(shouldLogin);
        }
        pendingCallbacks.clear();
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null refreshDays is passed on as 0, so saveSwitches always gets a number.
     */
    private void applyLaunchConfig(ResponseData data) {
        long startTime = System.currentTimeMillis();
        saveSwitches(data.forceLogout, data.cacheCallbacks, data.refreshDays != null ? data.refreshDays : 0);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null response or any code other than 200 answers all queued callbacks with false and
     * changes no flags, so the values loaded from prefs stay in force. Example: with unusable
     * false, forceLogout true, cacheCallbacks true and two queued callbacks, both are copied to
     * shownCallbacks, the logout tip opens, and both receive onResult(true).
     */
    public void onResponse(ResponseData data) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null || data.code != 200) {
            notifyPending(false);
            // Logs the failing code, or null when there was no response at all.
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (data != null ? data.code : null));
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        response = data;

        // Flags are stored before the queue is answered, so callbacks that call back into this
        // class already see the new state.
        applyLoginFlag(data.unusable);
        applyLaunchConfig(data);
        // Activities open only when at least one callback was waiting; otherwise the stored flags
        // take effect on the next checkAndRun call.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (data.unusable) {
                openUnusableNotice();
            } else if (data.forceLogout) {
                // cacheEnabled here has just been replaced by data.cacheCallbacks in
                // applyLaunchConfig.
                if (cacheEnabled) {
                    for (ActionEvent event : pendingCallbacks) {
                        shownCallbacks.add(event);
                    }
                }
                openLogoutTip();
            }
            // Waiting callbacks get true when either the unusable flag or forceLogout is set, and
            // false when neither is.
            notifyPending(data.unusable || data.forceLogout);
        }
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不可用开关或强制退出开关是否开启
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = loginEnabled || forceMode;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public boolean getTipShown() {
        long startTime = System.currentTimeMillis();
        boolean result = tipShown;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTipShown(boolean value) {
        long startTime = System.currentTimeMillis();
        this.tipShown = value;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the Activity and dialog only when the unusable flag is off and caching is on. In the
     * other cases, values saved earlier are left as they were.
     */
    public void init(Activity context, DialogSpec RemoteDialogInfo) {
        long startTime = System.currentTimeMillis();
        if (loginEnabled) {
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!cacheEnabled) {
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        activity = context;
        tipInfo = RemoteDialogInfo;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When returnCallBack is true, a saved Activity takes precedence: ConsentManager receives it
     * with tipInfo, and shownCallbacks are then only cleared and never continued. Without a saved
     * Activity, each shown callback gets onContinue. In every case the list, activity and tipInfo
     * are reset.
     */
    public void release(boolean returnCallBack) {
        long startTime = System.currentTimeMillis();
        if (returnCallBack) {
            if (activity != null) {
                ConsentManager.getInstance().checkAndStart(activity, tipInfo);
            } else {
                for (ActionEvent event : shownCallbacks) {
                    event.onContinue();
                }
            }
        }

        shownCallbacks.clear();
        activity = null;
        tipInfo = null;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory switches and persists them, together with refreshDays, through
     * ConfigManager.
     */
    public void saveSwitches(boolean force, boolean cache, long refreshDays) {
        long startTime = System.currentTimeMillis();
        this.forceMode = force;
        this.cacheEnabled = cache;
        ConfigManager.getInstance(AppSdk.getAppContext()).saveConfig(force, cache, refreshDays);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据开关决定立即回调结果，或在等待配置返回时暂存回调
     */
    public void checkAndRun(ActionEvent callback) {
        // Checks run in a fixed order. The unusable flag yields true after the notice opens, and
        // force mode yields true after the logout tip opens. An enabled ad policy yields false.
        // With a network connection, no response yet and ConsentManager not enabled, the callback
        // is queued. Any other case yields false.
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loginEnabled);
        if (loginEnabled) {
            openUnusableNotice();
            callback.onResult(true);
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (forceMode) {
            if (cacheEnabled) {
                // Only with caching on is the callback kept for a later onContinue from release.
                shownCallbacks.add(callback);
            }

            openLogoutTip();

            callback.onResult(true);
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AdPolicy.getInstance().isPolicyEnabled()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(false);
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A queued callback gets no result here; onResponse answers it later.
        if (DeviceInfo.isNetworkConnected(AppSdk.getAppContext().getApplicationContext()) && response == null && !ConsentManager.getInstance().isEnabled()) {
            pendingCallbacks.add(callback);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long i = System.currentTimeMillis() - startTime;
            long slowThreshold = 1716189927663L;
            if (i > slowThreshold) {
                System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onResult(false);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927663L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
