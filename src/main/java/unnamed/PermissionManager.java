/*
 * A lazily created singleton controls one runtime permission request and remembers when it last
 * asked. requestPermission runs the granted action at once if the permission is held. If a denial
 * was recorded less than a day ago, it skips the system prompt and shows its own dialog instead.
 * Otherwise it saves the ask time, shows a tip through PermissionTipHelper and requests through
 * PermissionUtils, dismissing the tip on either outcome. The constructor loads both times from a
 * PrefsStore, and saveTime keeps the stored values and the fields in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static PermissionManager instance;


    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int; this is the cooldown after a
     * recorded denial.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    // 上次请求的时间
    private long lastAskTime;
    // 上次被拒绝的时间
    private long lastDeniedTime;
    private PermissionTipHelper tipHelper;


    /**
     * Both timestamps are read from the store only here, so later changes reach the fields only
     * through saveTime.
     */
    private PermissionManager() {
        PrefsStore store = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        tipHelper = new PermissionTipHelper();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first button shows a toast and starts an activity whose data URI is built from this
     * app's package name; the second button does nothing.
     */
    private void showRationaleDialog(Activity activity, String message) {
        DialogBuilder dialog = new DialogBuilder(activity);

        dialog.showDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), message, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.startActivity(intent);
            }
        }, new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    /**
     * Lets the anonymous callback in requestPermission reach the private dialog method, passing
     * the outer instance explicitly.
     */
    public static void showRationale(PermissionManager manager, Activity activity, String message) {
        manager.showRationaleDialog(activity, message);
    }


    /**
     * Below Android M (API 23) there are no runtime permissions, so it logs and schedules 1; on
     * newer versions it schedules 2.
     */
    public void updatePermissionState(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdPolicy.getInstance().scheduleRequest(1);
        } else {
            AdPolicy.getInstance().scheduleRequest(2);
        }
    }


    public void requestPermission(Activity activity, String message,
                                  Runnable permissionGrantedAction,
                                  final Runnable showSettingDialogAction) {
        // 先判断权限是否打开
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) ==
                PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, no timestamp is saved and no tip is shown.
            permissionGrantedAction.run();
            return;
        }

        // TextUtils.isEmpty also covers null, so the tip and the dialog always get some text.
        if (TextUtils.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 已经被拒绝一次，没过一天不能弹出窗口
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {

            // A zero lastDeniedTime means no denial is recorded. For example, with a denial at T
            // and a call at T+3h, 10,800,000 < 86,400,000, so this branch runs; at T+25h it
            // doesn't.
            Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            showSettingDialogAction.run();
            showRationaleDialog(activity, message);
            return;
        }

        // The time is saved before the request starts, both to preferences and, when the key
        // matches, to the field.
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));

        recordRequest(message);

        // Marks when the request began, so onDenied can tell how quickly the denial came back.
        final long starTime = System.currentTimeMillis();

        final String finalMessage = message;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity transActivity, ShouldRequest shouldRequest) {
                // Always continues the request after the library's rationale step, without showing
                // any UI of its own.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                clearRecord();
                permissionGrantedAction.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                clearRecord();
                // The rationale dialog needs both lists to be non-empty and a reply within 500 ms:
                // a denial after 200 ms shows it, one after 2 s doesn't.
                boolean denied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                boolean denied2 = permissionsDenied != null && permissionsDenied.size() > 0;
                if (denied && denied2) {
                    // 显示rationale提示
                    if ((System.currentTimeMillis() - starTime) < 500) {
                        // 如果请求时间很短
                        showRationale(PermissionManager.this, activity, finalMessage);
                    }
                }
                // Runs on every denial, whether or not the dialog was shown.
                showSettingDialogAction.run();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                ScreenUtils.setFullScreen(activity);
            }
        }).request();

    }

    public void clearRecord() {
        tipHelper.dismiss();
    }


    public void recordRequest(String message) {
        tipHelper.show(message);
    }

    /**
     * Reads the stored value again on each call instead of using the cached fields.
     */
    public long getLastTime(String type) {
        PrefsStore store = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return store.getLong(type);
    }


    public void saveTime(String type) {
        long time = System.currentTimeMillis();

        PrefsStore store = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        store.saveLong(type, time);

        // Only two keys also update a field; any other key is only written to preferences.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastAskTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            lastDeniedTime = time;
        }
    }


}
