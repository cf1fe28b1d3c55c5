/*
 * Starts the TTAdSdk ad SDK, feeds it a consent config and answers the base controller's queries
 * about which style codes it handles. load is the entry point: an AtomicBoolean lets one caller at
 * a time run the init, while callers arriving meanwhile are parked in a shared set. When
 * TTAdSdk.start reports success or failure, notifyAndClearCallbacks tells all of them the outcome.
 * onActivity asks for runtime permissions once per enabled flag, and reportState pushes consent
 * changes through updateAdConfig.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲(TTAdSdk)广告SDK的初始化与配置
 */
public class AdSdkManager extends AdBaseController {

    /**
     * Callbacks from load calls that arrived while an init was in flight. Access is guarded by the
     * set's own monitor, and the set is emptied each time an outcome is delivered. Being a
     * HashSet, the same callback object added twice is told only once.
     */
    private final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment load wins the compare-and-set until notifyAndClearCallbacks resets it,
     * on success and failure alike. So a load made after completion passes the guard and runs the
     * init again.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);


    /**
     * Request code passed to requestPermissions; the Activity gets it back in
     * onRequestPermissionsResult and can use it to tell this request apart.
     */
    private static final int GDT_REQUEST_PERMISSION_REQ_CODE = 1025;

    /**
     * Checks four permissions and collects only those not yet granted, then asks for all of them
     * in one requestPermissions call; nothing is requested when all are granted.
     * Activity.checkSelfPermission and requestPermissions exist only from API 23, and onActivity
     * guards this call with the same level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long t1 = System.currentTimeMillis();
        List<String> missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 权限请求
        if (missingPermissions.size() > 0) {
            // 请求权限
            String[] request = new String[missingPermissions.size()];
            // Copies the list into an array sized exactly to it, because requestPermissions takes
            // a String array.
            missingPermissions.toArray(request);
            activity.requestPermissions(request, GDT_REQUEST_PERMISSION_REQ_CODE);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers the SDK's privacy queries: both boolean switches report false, and the device
     * identifiers come from DeviceInfo and from AppSdk's device store.
     */
    public static final class CustomController extends TTCustomController {

        private Context appContext;

        /**
         * Keeps the application context rather than the given one, so the controller holds no
         * reference to an Activity that may be passed in.
         */
        private CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long t1 = System.currentTimeMillis();
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927238L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long t1 = System.currentTimeMillis();
            String imei = DeviceInfo.getImei(appContext);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927238L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;// 设备IMEI
        }

        @Override
        public String getDevOaid() {
            long t1 = System.currentTimeMillis();
            String oaid = AppSdk.getDeviceStore().getUser();
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927238L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;// oaid
        }

        @Override
        public boolean isCanUsePhoneState() {
            long t1 = System.currentTimeMillis();
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927238L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Delivers one outcome to everyone waiting: first the direct caller's callback if it is
     * non-null, then every parked callback, and the set is cleared so none is told twice.
     * initStarted is reset before any callback runs, so a callback that calls load again passes
     * the guard. Parked callbacks run while the set's monitor is held, so a load on another thread
     * that tries to park waits until they finish.
     */
    private void notifyAndClearCallbacks(boolean success, String msg, ResultCallback callback) {
        long t1 = System.currentTimeMillis();
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(success, msg);
                }
                pendingCallbacks.clear();
            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the anonymous TTAdSdk.Callback in load, which passes
     * AdSdkManager.this as the first argument.
     */
    public static void notifyCallbacks(AdSdkManager AdSdkManager, boolean success, String msg, ResultCallback callback) {
        long t1 = System.currentTimeMillis();
        AdSdkManager.notifyAndClearCallbacks(success, msg, callback);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON array holding one object with two string entries; the second entry's value is
     * picked by gdprAccepted. The object is added only after both puts succeed. If either put
     * throws, the exception is printed and the array is returned as "[]", so the caller always
     * gets a JSON array string.
     */
    private String buildConfigJson(boolean gdprAccepted) {
        long t1 = System.currentTimeMillis();
        JSONArray array = new JSONArray();
        try {
            JSONObject js = new JSONObject();
            js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            js.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    gdprAccepted ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            array.put(js);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = array.toString();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps the JSON from buildConfigJson in a fresh TTAdConfig that carries only that data, hands
     * it to the SDK, then logs the flag alongside the ad key.
     */
    @Override
    public void reportState(boolean gdprAccepted) {
        long t1 = System.currentTimeMillis();
        String configJson = buildConfigJson(gdprAccepted);
        TTAdConfig cfg = (new TTAdConfig.Builder()).data(configJson).build();
        TTAdSdk.updateAdConfig(cfg);
        Logger.warn(null, getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdprAccepted);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base handling first, then treats the enabled flag as one-shot. Permissions are
     * requested only if the flag is set and the device runs API 23 or later. The flag is cleared
     * either way, so below API 23 the chance is used up without a request.
     */
    @Override
    public void onActivity(Activity activity) {
        long t1 = System.currentTimeMillis();
        super.onActivity(activity);
        if (enabled && Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        enabled = false;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: style 5 passes here but canShow rejects it, while style 4 passes canShow but not
     * this check. The two methods test separate sets of codes.
     */
    @Override
    public boolean isSupported(int style) {
        long t1 = System.currentTimeMillis();
        boolean result = style == 2 || style == 5;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getAdKey() {
        long t1 = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts exactly the codes 2, 4, 6, 8 and 12; any other value, including 0 or a negative,
     * yields false.
     */
    @Override
    public boolean canShow(int style) {
        long t1 = System.currentTimeMillis();
        boolean result = style == 2 || style == 4 || style == 6 || style == 8 || style == 12;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts the SDK with no direct callback, so the outcome reaches only callbacks parked by
     * other load calls.
     */
    @Override
    public void doLoad(Context context, AdSourceConfig runningConfig) {
        long t1 = System.currentTimeMillis();
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        load(context, runningConfig, null);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets one caller at a time run the SDK init. A caller that loses the compare-and-set gets
     * success at once if isRunning already holds; otherwise it is parked until the running init
     * finishes. A null callback in that path is simply dropped. The winning caller resolves the
     * app id, builds the config, then calls TTAdSdk.init followed by TTAdSdk.start, whose result
     * arrives through the callback.
     */
    @Override
    public void load(Context context, AdSourceConfig runningConfig, ResultCallback callback) {
        long t1 = System.currentTimeMillis();
        // 防重复初始化保护
        if (!initStarted.compareAndSet(false, true)) {
            // Without a callback the duplicate caller has nothing to wait on, so the call just
            // returns.
            if (callback != null) {
                if (isRunning()) {
                    callback.onResult(true, null);
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927239L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;// 直接Return
        }
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String customKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from the source config first. When that is null or empty, the first
        // value stored under the customKey extra parameter is used instead. A null or empty list
        // leaves the id unset.
        String appId = runningConfig.getAppIdForSource();
        if (TextUtils.isEmpty(appId)) {
            List<String> customKeyValues = runningConfig.getExtraParams(customKey);
            if (customKeyValues != null && customKeyValues.size() > 0) {
                appId = customKeyValues.get(0);
            }
        }
        // With no app id the init cannot go on, so the failure goes through
        // notifyAndClearCallbacks. That also clears initStarted and lets a later load try again.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyAndClearCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716189927239L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final Context finalContext = context;
        final String finalAppId = appId;
        final ResultCallback finalCallback = callback;
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // appName is filled from the config's getAdClickUrl value, and the SDK's debug switch
        // follows the config's debug mode.
        builder.appId(finalAppId)
                .useTextureView(true)
                .appName(runningConfig.getAdClickUrl())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(runningConfig.isDebugMode())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // The custom controller has to be on the builder before build, since init receives the
        // finished config.
        builder.customController(new CustomController(context));
        // 初始化SDK
        TTAdSdk.init(finalContext, builder.build());
        // start reports through this callback. initStarted stays true until one of its methods
        // runs, so load calls made in the meantime are parked.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long t1 = System.currentTimeMillis();
                // start() runs before anyone is notified, so whatever state it sets is in place
                // when the callbacks react.
                start();
                Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(AdSdkManager.this, true, null, finalCallback);
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716189927238L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int code, String msg) {
                long t1 = System.currentTimeMillis();
                // The SDK's error code and message are merged into one text by a format string.
                // Locale.CHINA fixes how the number is formatted whatever the device locale is.
                // The same text is then logged and handed to every waiter as the failure message.
                msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                Logger.error(null, msg);
                notifyCallbacks(AdSdkManager.this, false, msg, finalCallback);
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716189927238L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1716189927239L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
