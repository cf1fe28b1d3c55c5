/*
 * Tracks whether the user has accepted the privacy policy and decides at startup whether to show
 * the privacy dialog or let the caller go on. Consent and a server address are read once from a
 * PrefsStore in the constructor; later checks use the in-memory copies. checkAndStart is the entry
 * point: it consults AppLoginManager, the consent flag, AppSdk's config and AdPolicy's current
 * tag, and ends in either spec.finish() or showPrivacyDialog, whose accept path records consent
 * through markAgreed. fetchConfig pulls a policy-change notice and stores the returned address,
 * and showRevokeDialog clears consent and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Lazily created singleton; every caller shares one set of flags and one preference store.
 */
public class ConsentManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile ConsentManager instance;
    /**
     * Not persisted, so it is false in every new process until setEnabled(true, ...) runs;
     * setEnabled acts only on a change from true to false.
     */
    private boolean enabled = false;
    /**
     * Loaded from prefs in the constructor and set to true by markAgreed; logoutAndExit clears
     * only the stored copy, and the field keeps its value until the process exits.
     */
    private boolean privacyAgreed;
    /**
     * Target of fetchConfig's request; handleServerConfig replaces it with the address in each
     * response.
     */
    private String serverUrl;
    /**
     * Overwritten from prefs on every getDeviceId call, so it acts only as scratch storage.
     */
    private String deviceId;
    private PrefsStore prefs;
    /**
     * AdPolicy singleton whose current tag drives the branches in isPolicyRequired and
     * checkAndStart.
     */
    private AdPolicy policyStore = AdPolicy.getInstance();

    /**
     * Needs AppSdk.getAppContext() to return a usable Application before the first getInstance
     * call, because the store is opened and read here.
     */
    private ConsentManager() {
        Application application = AppSdk.getAppContext();
        prefs = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        privacyAgreed = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        serverUrl = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing it.
     */
    public static ConsentManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    instance = new ConsentManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public int getStatus() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public boolean isPrivacyAgreed() {
        long start = System.currentTimeMillis();
        boolean result = privacyAgreed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a change from true to false has side effects. For example, if enabled is true and
     * setEnabled(false, true) runs while AdPolicy is not policy-enabled, the event reporter is
     * initialized with false, pending stats are flushed, and a forced config fetch starts. Calling
     * setEnabled(false, ...) when enabled is already false only stores the value.
     */
    public void setEnabled(boolean value, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        boolean old = enabled;
        enabled = value;
        if (old && !value) {
            EventReporter.getInstance().initialize(false);
            StatsTracker.getInstance(AppSdk.getAppContext()).flushPending(false);
            if (forceRefresh && !AdPolicy.getInstance().isPolicyEnabled()) {
                // The callback ignores the returned config, so any effect comes from the fetch
                // itself; the final true argument is the forced variant.
                AdPolicy.getInstance().fetchConfig(new ConfigCallback2() {
                    @Override
                    public void onResult(AdConfig config) {
                        long inner = System.currentTimeMillis();
                        long innerElapsed = System.currentTimeMillis() - inner;
                        if (innerElapsed > 1716189927659L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asynchronous: the method returns before the response arrives. Success is routed to
     * handleServerConfig with the same activity, and errors are swallowed, leaving serverUrl and
     * prefs unchanged.
     */
    public void fetchConfig(final Activity activity) {
        long start = System.currentTimeMillis();
        StandardCheckManager.confirmItem(1);
        ApiRequester.getInstance().fetchData(serverUrl,
            response -> handleServerConfig(activity, response),
            err -> {
                long inner = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - inner;
                if (innerElapsed > 1716189927659L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The three values are read with opt* defaults, so a missing flag means no dialog and missing
     * strings come back as empty strings.
     */
    private void handleServerConfig(Activity activity, JSONObject json) {
        long start = System.currentTimeMillis();
        boolean showDialog = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String desc = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Assigned unconditionally, so a response without the address field sets serverUrl to an
        // empty string, and the next fetchConfig requests that.
        serverUrl = newUrl;
        if (showDialog) {
            // Runs before the address is persisted, and it needs the activity passed to
            // fetchConfig to still be usable when the response arrives.
            PrivacyPolicyVChangeDialog.show(activity, desc);
        }
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes both the field and prefs, so checks in this process and the constructor in the next
     * launch both see consent as given.
     */
    private void markAgreed() {
        long start = System.currentTimeMillis();
        privacyAgreed = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Clears the stored consent, finishes all activities and exits the process shortly after.
    private void logoutAndExit(Activity activity) {
        long start = System.currentTimeMillis();
        // The stored flag is cleared first, so the next launch starts without consent even though
        // the field here is left as it is.
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AppLoginManager.getInstance().setTipShown(false);
        AppLoginManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted 100 ms later on the main thread, after the logout steps and the
        // finish calls above have been issued.
        ThreadUtils3.postDelayedOnMain(() -> {
            long inner = System.currentTimeMillis();
            System.exit(0);
            long innerElapsed = System.currentTimeMillis() - inner;
            if (innerElapsed > 1716189927659L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first callback does nothing, so that choice leaves consent intact. The second resets ad
     * settings and then calls logoutAndExit, which ends the process.
     */
    public void showRevokeDialog(final Activity activity) {
        long start = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long inner = System.currentTimeMillis();
            long innerElapsed = System.currentTimeMillis() - inner;
            if (innerElapsed > 1716189927659L) {
                System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long inner = System.currentTimeMillis();
                AdSourceConfig config = AppSdk.getConfig();
                // Both the config and its ad settings can be null, and in that case the reset is
                // skipped but logout still proceeds.
                if (config != null && config.getAdSettings() != null) {
                    config.getAdSettings().reset();
                }
                ConsentManager.this.logoutAndExit(activity);
                long innerElapsed = System.currentTimeMillis() - inner;
                if (innerElapsed > 1716189927659L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored ID on every call. When it is null or empty, a new ID is generated and
     * saved, so later calls and later launches return the same value until the stored entry is
     * cleared.
     */
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        String result = deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decision order: existing consent gives false, a required policy defers to
     * config.isEnabled(), and otherwise the answer is true. For example, with no consent, a
     * blocked tag makes isPolicyRequired false, so the result is true whatever the config says.
     */
    public boolean shouldShowDialog(AdConfig config) {
        long start = System.currentTimeMillis();
        if (privacyAgreed) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isPolicyRequired()) {
            boolean result = config.isEnabled();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true when AppSdk has no config. If the current tag exactly matches an entry in the
     * blocked list, it returns false. Otherwise it returns true only when the ad load count is 0,
     * so a count of 3 gives false.
     */
    public boolean isPolicyRequired() {
        long start = System.currentTimeMillis();
        AdSourceConfig adSettings = AppSdk.getConfig();
        boolean result = true;
        if (adSettings != null) {
            // An empty or null tag skips the blocked-list scan, so the result then depends only on
            // the load count.
            if (adSettings.getAdBlockedList() != null && !TextUtils.isEmpty(policyStore.getCurrentTag())) {
                for (String item : adSettings.getAdBlockedList()) {
                    if (policyStore.getCurrentTag().equals(item)) {
                        long innerElapsed = System.currentTimeMillis() - start;
                        if (innerElapsed > 1716189927659L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            result = adSettings.getAdLoadCount() == 0;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * AppLoginManager.checkAndRun decides the route. When allowed, control passes to
     * AppLoginManager.init and this class does nothing more. Otherwise the privacy dialog is
     * shown, and its two buttons move the spec to step 1 or step 2. onCancel is a no-op, so a
     * cancelled check leaves the spec untouched.
     */
    private void showPrivacyDialog(final Activity activity, final DialogSpec spec) {
        long start = System.currentTimeMillis();
        AppLoginManager.getInstance().checkAndRun(new ActionEvent() {
            @Override
            public void onResult(boolean allowed) {
                long inner = System.currentTimeMillis();
                if (allowed) {
                    AppLoginManager.getInstance().init(activity, spec);
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if (innerElapsed > 1716189927658L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Step 0 is set before the dialog appears, so the spec shows the pending state
                    // while the user decides.
                    spec.setStep(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            long innerInner = System.currentTimeMillis();
                            // Consent is recorded and the enabled flag dropped before
                            // spec.finish(), so anything finish triggers already sees
                            // privacyAgreed as true.
                            ConsentManager.this.markAgreed();
                            ConsentManager.this.setEnabled(false, true);
                            spec.setStep(1);
                            spec.finish();
                            long innerElapsedInner = System.currentTimeMillis() - innerInner;
                            if (innerElapsedInner > 1716189927658L) {
                                System.out.println(innerElapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            long innerInner = System.currentTimeMillis();
                            // Declining sets only step 2 and never calls spec.finish(), so the
                            // caller's continuation does not run on this path.
                            spec.setStep(2);
                            long innerElapsedInner = System.currentTimeMillis() - innerInner;
                            if (innerElapsedInner > 1716189927658L) {
                                System.out.println(innerElapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if (innerElapsed > 1716189927658L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onCancel() {
                long inner = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - inner;
                if (innerElapsed > 1716189927658L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Either continues directly or shows the privacy dialog first, depending on stored consent and policy.
    public void checkAndStart(final Activity activity, final DialogSpec spec) {
        long start = System.currentTimeMillis();
        // Once the login tip has been shown, the flow is handed straight to AppLoginManager,
        // skipping the consent, config and policy checks below.
        if (AppLoginManager.getInstance().getTipShown()) {
            AppLoginManager.getInstance().init(activity, spec);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stored consent ends the check at once, and the caller continues without any dialog.
        if (privacyAgreed) {
            spec.finish();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no config, or with caching enabled, the dialog is shown without consulting the
        // policy. The timestamp is saved right after the dialog is launched, not after the user
        // answers.
        if (AppSdk.getConfig() == null || AppSdk.getConfig().isCacheEnabled()) {
            showPrivacyDialog(activity, spec);
            BlackBoxManager.saveTimestamp(2000L);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no tag yet, a non-forced policy fetch runs first and the decision is made in its
        // callback. A required policy with the config enabled shows the dialog, a required policy
        // with the config disabled records consent and finishes silently, and a policy that is not
        // required shows the dialog.
        if (TextUtils.isEmpty(policyStore.getCurrentTag())) {
            policyStore.fetchConfig(new ConfigCallback2() {
                @Override
                public void onResult(AdConfig config) {
                    long inner = System.currentTimeMillis();
                    if (ConsentManager.this.isPolicyRequired()) {
                        if (config.isEnabled()) {
                            ConsentManager.this.showPrivacyDialog(activity, spec);
                        } else {
                            ConsentManager.this.markAgreed();
                            spec.finish();
                        }
                    } else {
                        ConsentManager.this.showPrivacyDialog(activity, spec);
                    }
                    long innerElapsed = System.currentTimeMillis() - inner;
                    if (innerElapsed > 1716189927658L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        } else if (isPolicyRequired()) {
            // The tag is known and the policy is required; if the policy store reports disabled,
            // consent is recorded automatically and the caller continues with no dialog.
            boolean policyEnabled = policyStore.isEnabled();
            if (!policyEnabled) {
                markAgreed();
                spec.finish();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716189927659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            showPrivacyDialog(activity, spec);
        } else {
            // The policy is not required here, because the tag is blocked or ads have already
            // loaded, so the dialog is always shown.
            showPrivacyDialog(activity, spec);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
