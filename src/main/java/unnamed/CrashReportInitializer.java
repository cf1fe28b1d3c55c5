/*
 * Reads an enabled flag from the default shared preferences. When the flag is true or absent, it
 * configures the CrashReporter singleton with an upload URI, interaction mode and extras,
 * registers it on the application context and starts its upload thread. The object stays
 * registered as a preference listener, so later changes to the flag rerun that setup or restore
 * the default handler. init must run first, because the listener reads the preferences field that
 * init assigns. The public getters can be overridden by a subclass to change the URI, mode or
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * Helper class to initialize {@link CrashReporter} using settings
 * 崩溃上报
 */
public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String URL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SERVER_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String INIT_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String INIT_DONE_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ERROR_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String WARN_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SUCCESS_MESSAGE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String LOAD_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREFERENCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Application context
     */
    private Context appContext = null;

    /**
     * Shared preferences
     */
    public SharedPreferences preferences = null;

    /**
     * Get end point path
     */
    public String getEndpointPath() {
        // Gives the fixed middle segment that getServerUri places between its decoded prefix and
        // suffix.
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Init crash report
     * 初始化崩溃上报
     */
    public void init(Context context) {
        // Save context
        this.appContext = context;

        // Get shared preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        // Listen shared preference change event
        preferences.registerOnSharedPreferenceChangeListener(this);

        // Enable reporting
        boolean enableReporting = false;
        try {
            // The default of true means reporting is on unless the key was stored as false. A
            // stored non-boolean value makes getBoolean throw ClassCastException, which is caught
            // and leaves reporting off.
            enableReporting = preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
        }

        if (enableReporting) {
            // Init reporting
            this.initReporting();
        } else {
            // When reporting is disabled, only a debug line with the package name is logged and
            // the reporter is not touched.
            LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call configures the same singleton with fresh getter values and registers it again. It
     * can run more than once: from init, and again each time the flag changes to enabled.
     */
    private void initReporting() {
        // Log message
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Register crash reporter
        // 注册异常捕获类
        CrashReporter crashReporter = CrashReporter.getInstance();

        // Set server URL
        // 设置服务器地址
        crashReporter.setUploadUri(this.getServerUri());

        // Set interaction mode
        // 设置用户交互类型
        crashReporter.setInteractionMode(this.getInteractionMode());

        // Set extras
        // 设置额外的异常信息
        crashReporter.setExtras(this.getExtras());

        // Register
        // 注册异常捕获
        crashReporter.register(this.appContext.getApplicationContext());

        // 开启上传线程
        crashReporter.startUploadThread();
    }

    /**
     * Get interaction mode
     */
    public ReportingInteractionMode getInteractionMode() {
        // Always NOTIFICATION unless a subclass overrides this.
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Get server URL
     */
    public Uri getServerUri() {
        // The address joins a decoded prefix, getEndpointPath and a decoded suffix. Overriding
        // getEndpointPath changes only the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEndpointPath() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Get extras bundle
     *
     * @return extras bundle
     */
    public Bundle getExtras() {
        // A new empty bundle is returned on every call, so no extra fields are sent unless a
        // subclass overrides this.
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Other keys are ignored. The value is read through the preferences field, not the pref
        // argument, so the same default-true and exception-to-false rules as init apply.
        if (PREF_KEY_ENABLED.equals(key)) {
            Boolean enableReporting = false;
            try {
                enableReporting = preferences.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception e) {
            }

            // Check new enable reporting value
            if (enableReporting) {
                // Enabling reruns the full setup. Disabling restores the default handler on the
                // singleton.
                this.initReporting();
            } else {
                // Dispose reporter
                CrashReporter.getInstance().restoreDefaultHandler();

            }
        }
    }
}
