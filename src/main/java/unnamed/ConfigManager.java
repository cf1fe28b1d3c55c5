/*
 * Decides whether a logout tip screen should be shown, and keeps that decision in a preferences
 * store. One shared instance wraps a remote config client. fetchConfig first reads the stored
 * enabled flag. Only when that flag is false does it ask the remote client, whose JSON result
 * applyConfig saves through saveConfig before reporting it. checkLogoutTip runs a login check,
 * then fetchConfig, and starts LogoutTipActivity only when the user is reported as not logged in
 * and the result is enabled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class ConfigManager {
    private static final String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    private static volatile ConfigManager instance;
    /**
     * Built once from the application context, so the long-lived singleton does not hold on to an
     * Activity.
     */
    private final CommerceFunction remoteConfig;

    private ConfigManager(Context context) {
        remoteConfig = new CommerceFunction(context.getApplicationContext());
    }

    /**
     * Both flags default to false when a key is absent or not boolean. The delay is read only when
     * enabled, and otherwise 0 is stored, so a disabled config never keeps an older delay. Saving
     * comes before the callback, so isEnabled() already returns the new value while the callback
     * runs.
     */
    private void applyConfig(ResultCallback callback, JSONObject data) {
        long startTime = System.currentTimeMillis();
        boolean isEnabled = data.optBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false);
        boolean internalSwitch = data.optBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false);
        long logoutTipDelayMs = isEnabled ? data.optLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0L) : 0L;
        saveConfig(isEnabled, internalSwitch, logoutTipDelayMs);

        callback.onResult(isEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        // Each method times itself this way and prints the elapsed time only when it exceeds this
        // fixed constant.
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking, where the volatile field makes the fully built instance visible to
     * other threads. Only the first caller's context is used, and later contexts are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ConfigManager.class) {
                    if (instance == null) {
                        instance = new ConfigManager(context);
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927338L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void fetchConfig(ResultCallback cb) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(AppSdk.getAppContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        boolean isEnabled = prefs.getBooleanOr(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false); // default false
        // A stored true answers at once on the calling thread with no network call. A stored false
        // or missing value triggers a remote fetch on every call, and the answer then comes
        // through applyConfig.
        if (isEnabled) {
            cb.onResult(true);
        } else {
            remoteConfig.getCommerce(data -> applyConfig(cb, data), null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored flag without any network call, so it returns false until a remote result
     * with the flag set has been saved.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(AppSdk.getAppContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        boolean enabled = prefs.getBooleanOr(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), false); // default false
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Opens a new store wrapper on each call and overwrites all three values together.
     */
    public void saveConfig(boolean isEnabled, boolean internalSwitch, long logoutTipDelayMs) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(AppSdk.getAppContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        prefs.saveBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), isEnabled);
        prefs.saveBoolean(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), internalSwitch);
        prefs.saveLong(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), logoutTipDelayMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure path of the login check only times itself, so no tip is shown then. A logged-in
     * result returns early. Only a not-logged-in result goes on to fetchConfig.
     */
    public void checkLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLoginManager.getInstance().checkAndRun(new ActionEvent() {
            @Override
            public void onFailure() {
                long failureStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - failureStart;
                if (elapsed > 1716189927337L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCheckResult(boolean isLoggedIn) {
                long resultStart = System.currentTimeMillis();
                if (isLoggedIn) {
                    long elapsed = System.currentTimeMillis() - resultStart;
                    if (elapsed > 1716189927337L) {
                        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // fetchConfig may answer later, so the timing below this call does not cover the
                // tip callback.
                ConfigManager.this.fetchConfig(isEnabled -> {
                    long callbackStart = System.currentTimeMillis();
                    if (isEnabled) {
                        // The tip screen is started from the Activity passed to checkLogoutTip,
                        // which the callback captures.
                        LogoutTipActivity.start(activity);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716189927337L) {
                        System.out.println(callbackElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - resultStart;
                if (elapsed > 1716189927337L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the listeners straight to postCommerce, and unlike fetchConfig it neither reads nor
     * writes the stored flags.
     */
    public void loadConfig(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        remoteConfig.postCommerce(listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927338L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the enabled decision from fetchConfig, taken either from storage or from a remote
     * fetch.
     */
    public interface ResultCallback {
        void onResult(boolean isEnabled);
    }
}
