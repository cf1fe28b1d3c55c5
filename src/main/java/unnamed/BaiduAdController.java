/*
 * Connects the Baidu mobile ads SDK as one ad source behind AdBaseController. doLoad is the entry
 * point. It stops early when the config has no app id. On Android P and later it gives WebView a
 * per-process data directory in secondary processes. It initialises the SDK and calls start() only
 * in processes whose name begins with the package name. It then starts the MSA identifier SDK.
 * onActivity later sets the SDK permission flags, guarded by the inherited enabled flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class BaiduAdController extends AdBaseController {
    /**
     * Preference key that requestPermissions uses to remember that the app-list flag has been set,
     * so that step runs only while the stored value is false.
     */
    private static final String appListFlagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Value returned by getAdKey to identify this ad source.
     */
    private static final String channelName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public boolean isSupported(int adType) {
        long startTime = System.currentTimeMillis();
        // Only ad types 5 and 6 are served by this source; every other type reports false.
        boolean supported = adType == 6 || adType == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String result = channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad(Context context, AdSourceConfig adSourceConfig) {
        long startTime = System.currentTimeMillis();
        // Without an app id for the position the SDK cannot be configured, so the load is logged
        // and abandoned before WebView or either SDK is touched.
        if (TextUtils.isEmpty(adSourceConfig.getAppIdForPosition())) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppSystemUtils.getProcessName(context);
        // Since Android P, WebView will not share one data directory across processes of the same
        // app. Any process whose name differs from the package name gets its process name as a
        // suffix, and the main process keeps the default directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                android.webkit.WebView.setDataDirectorySuffix(processName);
            }
        }
        // Sub-processes such as "pkg:remote" also pass this startsWith test, so the SDK is
        // initialised and started in them as well; a null name skips initialisation.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initAds(context, adSourceConfig);
            start();
        }
        try {
            // The identifier SDK is initialised whatever the process check decided; its listener
            // logs the OAID whenever a supplier is passed, and the returned code is logged as the
            // init result.
            int code = MdidSdkHelper.InitSdk(AppSdk.getAppContext(), true, (boolean b, IdSupplier idSupplier) -> {
                long start = System.currentTimeMillis();
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long lambdaElapsed = System.currentTimeMillis() - start;
                if (lambdaElapsed > 1716189928098L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        } catch (Throwable throwable) {
            // Throwable is caught, so errors as well as exceptions from the identifier library are
            // only printed and doLoad still completes.
            throwable.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports true for every ad type; this source applies no show-time condition of its own.
        return true;
    }

    /**
     * Configures the SDK with the app name taken from getAdClickUrl and the app sid from the
     * position app id, which doLoad has already checked is non-empty. It builds with the
     * application context rather than the given context, and then lets the SDK read the device ID.
     */
    private void initAds(Context context, AdSourceConfig adSourceConfig) {
        long startTime = System.currentTimeMillis();
        new BDAdConfig
                .Builder()
                .setAppName(adSourceConfig.getAdClickUrl())
                .setAppsid(adSourceConfig.getAppIdForPosition())
                .build(context.getApplicationContext())
                .init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The base class runs first. enabled is then read and cleared, so requestPermissions runs
        // only on a call made while enabled is true.
        super.onActivity(activity);
        if (enabled) {
            // checkSelfPermission exists only from API 23, matching the @TargetApi on
            // requestPermissions.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(activity);
            }
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds this process's name by matching the current pid against the running app processes;
     * returns null for a null context or when no entry has that pid.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928098L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String processName = processInfo.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928098L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * For each runtime permission not yet granted, the matching SDK flag is set to true, and
     * granted ones leave the flag untouched. The location flag is set when either of the two
     * location checks fails.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // 应用安装列表
        PrefsStore appListPrefs = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored flag is saved as true before the app-list flag is turned on. Later calls,
        // including calls in new processes, see true and do not set the SDK flag again.
        if (!appListPrefs.getBooleanOr(appListFlagKey, false)) {
            appListPrefs.saveBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
