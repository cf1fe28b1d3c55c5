/*
 * Singleton that requests a runtime permission group through PermissionUtils. When the user denied
 * recently, it instead goes straight to a dialog that opens the app's settings page. Request and
 * deny timestamps are kept in one MMKV store and mirrored in fields, and saveTime keeps the two in
 * step. The permission label sits in a PermissionRecorder while a system request is pending, and
 * both callbacks clear it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionHelper {

    public interface Keys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    private static volatile PermissionHelper sInstance;

    private static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 24 × 60 × 60 × 1000 ms, the window in which an earlier denial skips the system prompt.
     */
    private static final int ONE_DAY_MILLIS = 86400000;

    private final PermissionRecorder recorder;
    private long lastDenyTime;

    private long lastRequestTime;

    /**
     * Loads both timestamps once, with 0 meaning none stored; after this, the fields change only
     * through saveTime.
     */
    private PermissionHelper() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        lastDenyTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        recorder = new PermissionRecorder();
    }

    /**
     * Uses double-checked locking; because sInstance is volatile, other threads see only a fully
     * built instance.
     */
    public static PermissionHelper getInstance() {
        if (sInstance == null) {
            synchronized (PermissionHelper.class) {
                if (sInstance == null) {
                    sInstance = new PermissionHelper();
                }
            }
        }
        return sInstance;
    }

    public void recordPermission(String permission) {
        recorder.record(permission);
    }

    public void clearRecord() {
        recorder.clear();
    }

    /**
     * Stores the time under any key, but only two specific keys also refresh lastRequestTime or
     * lastDenyTime.
     */
    public void saveTime(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        MmkvManager.getInstance()
                .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, currentTimeMillis);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRequestTime = currentTimeMillis;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDenyTime = currentTimeMillis;
        }
    }

    /**
     * Reads straight from storage and returns 0 for a key never saved.
     */
    public long getTime(String key) {
        return MmkvManager.getInstance()
                .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(key, 0);
    }

    /**
     * The granted check tests a fixed permission pair, not the permission argument. That argument
     * is used only as the label shown to the user and the value recorded.
     */
    public void requestPermission(Activity activity, String permission, Runnable grantedAction, Runnable deniedAction) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            grantedAction.run();
            return;
        }

        String reqPermission = TextUtils.isEmpty(permission) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permission;
        // Asked within the last day: go straight to the settings prompt
        if (lastDenyTime != 0 && System.currentTimeMillis() - lastDenyTime < ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // For example, a denial stored three hours earlier gives 10,800,000 ms elapsed, under
            // 86,400,000, so deniedAction runs, the dialog appears, and no system request is made.
            deniedAction.run();
            showSettingsDialog(activity, reqPermission);
            return;
        }
        String requestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        saveTime(requestKey);
        recordPermission(reqPermission);
        long requestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((shouldRequest, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        clearRecord();
                        grantedAction.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> granted, @NonNull List<String> denied) {
                        clearRecord();
                        boolean grantedNotEmpty = !granted.isEmpty();
                        boolean deniedNotEmpty = !denied.isEmpty();
                        long current = System.currentTimeMillis();
                        // Denied within 500 ms of the request: offer the settings page
                        if (grantedNotEmpty && deniedNotEmpty && current - requestTime < 500) {
                            showSettings(PermissionHelper.this, activity, reqPermission);
                        }
                        deniedAction.run();
                    }
                }).theme(ScreenUtils::setFullScreen)
                .request();
    }

    private void showSettingsDialog(Activity activity, String permission) {
        // The confirm action shows a toast, then starts an intent for this app's package with
        // FLAG_ACTIVITY_NEW_TASK; cancel does nothing.
        new DialogBuilder(activity)
                .showDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), permission, () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }, () -> {});
    }

    public static void showSettings(PermissionHelper helper, Activity activity, String permission) {
        helper.showSettingsDialog(activity, permission);
    }
}
