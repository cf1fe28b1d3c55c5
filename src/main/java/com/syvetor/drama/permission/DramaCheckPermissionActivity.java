/*
 * Gates the storage and phone-state permission request behind a statement screen and a one-day
 * cooldown. Static helpers report which permissions are granted and whether asking is allowed now.
 * requestPermission stores a static callback and starts this activity. onCreate rejects at once if
 * a denial was saved less than 24 hours ago; otherwise it shows the statement layout and starts
 * one of two StoragePermissions2 requests, chosen by SDK level and a UserPrefs flag. Results come
 * back through onRequestPermissionsResult to the annotated handlers, which finish the activity and
 * then call the stored callback's onAllow or onReject.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter;
import unnamed.AppHelper2;
import unnamed.OrientationFixer;
import permissions.dispatcher.PermissionRequest;
import unnamed.PreferenceStore;
import unnamed.StoragePermissions2;
import unnamed.StringDecoder;
import unnamed.UserPrefs;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Static so requestPermission can hand the callback to the instance it starts. Each request
     * overwrites it, and nothing here resets it after use.
     */
    public static PermissionCallback mDramaPermissionCallback;

    private static boolean hasDenied() {
        PreferenceStore settings = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        String keyDenied = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A missing key reads as 0, making the difference huge, so with no saved denial the method
        // returns false. Example: a denial saved at T and checked at T + 3,600,000 ms gives
        // 3,600,000 < 86,400,000, so true; the window is 24 h.
        long deniedTime = settings.getLong(keyDenied, 0L);
        // 一天内不再询问
        return System.currentTimeMillis() - deniedTime < 86400_000L ;
    }

    private static boolean isNotNeedImeiPermission() {
        // True unless the SDK is below 29 and UserPrefs reports a non-default value. For example,
        // SDK 28 with the default value gives true, SDK 28 with a non-default value gives false,
        // and any SDK from 29 up gives true.
        boolean notNeedImeiPermission = !(Build.VERSION.SDK_INT < 29 && UserPrefs.getInstance().isNotDefaultValue());
        if (notNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Android 10以上拿不到IMEI了，只要存储权限
        return notNeedImeiPermission;
    }

    public static boolean hasPermission(Context context) {
        // context is not read. The branch picks a two-permission check when phone state is not
        // needed and a three-permission check otherwise.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean hasPermission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasPermission;
        return hasPermission;
    }

    public static boolean needRequestPermission(Context context) {
        // Ask only when a required permission is missing and no denial was saved within the last
        // 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    private static void saveDenied() {
        PreferenceStore settings = PreferenceStore.openCacheStore(AppHelper2.getApplication());
        String keyDenied = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This timestamp is what hasDenied compares against, and commitEdits writes it to the
        // store.
        settings.putLong(keyDenied, System.currentTimeMillis());
        settings.commitEdits();
    }
    public static void requestPermission(PermissionCallback callback) {
        // The callback is stored before the activity starts, so it is in place when an outcome
        // handler runs.
        mDramaPermissionCallback = callback;
        Intent intent = new Intent(AppHelper2.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // Re-checking the cooldown here makes a direct start also call onReject immediately,
        // without showing the layout.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);
            TextView tvTitle=(TextView) findViewById(R.id.tv_title);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //加黑
            TextView textView = findViewById(R.id.permission_storage);
            String sText = StringDecoder.decode(new byte[]{}, new byte[]{});
            SpannableString ss = new SpannableString(sText);
            //加粗
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(ss);
            TextView textViewPhone = findViewById(R.id.permission_phonestate);
            String pText = StringDecoder.decode(new byte[]{}, new byte[]{});
            SpannableString ssa = new SpannableString(pText);
            // Same bolding for the first 8 characters, so this decoded text must be at least 8
            // characters long.
            ssa.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textViewPhone.setText(ssa);

            // When the IMEI path is not needed, the phone-state line is hidden before the request
            // starts.
            if (isNotNeedImeiPermission()) {
                textViewPhone.setVisibility(View.GONE);
                // Android 10以上拿不到IMEI了，只要存储权限
                StoragePermissions2.requestPhoneStatePermission(this);
                AnalyticsReporter.reportDeviceInfo();
            } else {
                // On the other path, app info is reported in addition to device info.
                StoragePermissions2.requestStoragePermission(this);
                AnalyticsReporter.reportDeviceInfo();
                AnalyticsReporter.reportAppInfo();

            }

        }
    }

    @Override
    public void finish() {
        // Visibility is reported on every finish, including both the allow and reject paths.
        AnalyticsReporter.reportVisibility(true);
        super.finish();
        // 去掉动画
        overridePendingTransition(0, 0);
    }

    public void allowAndFinish() {
        // finish runs before the callback, so onAllow sees this activity already finishing.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllow();
        }

    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        // Granted path of the three-permission request, so both the switch and the status are
        // reported as true.
        AnalyticsReporter.reportSwitch(true);
        AnalyticsReporter.reportStatus(true);

        allowAndFinish();

    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        // Granted path of the two-permission request, which reports only the switch.
        AnalyticsReporter.reportSwitch(true);

        allowAndFinish();
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onReject();
        }
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final PermissionRequest request) {
        // No rationale is shown; the pending request goes ahead immediately.
        request.proceed();

    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Saves the denial time so hasDenied blocks asking again for 24 h. It then reports each
        // group's actual state, since part of the request may have been granted.
        saveDenied();
        boolean hasStoragePermission = hasStoragePermission();
        AnalyticsReporter.reportSwitch(hasStoragePermission);
        boolean hasPhoneStatePermission = hasPhoneStatePermission();
        AnalyticsReporter.reportStatus(hasPhoneStatePermission);

        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        // Unlike a plain denial, never-ask-again saves no timestamp, so no 24 h cooldown starts
        // here.
        boolean hasStoragePermission = hasStoragePermission();
        AnalyticsReporter.reportSwitch(hasStoragePermission);
        boolean hasPhoneStatePermission = hasPhoneStatePermission();
        AnalyticsReporter.reportStatus(hasPhoneStatePermission);

        rejectAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();

    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        // The storage-only denial saves the cooldown timestamp and reports false without querying
        // the grant state again.
        saveDenied();
        AnalyticsReporter.reportSwitch(false);

        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        // No timestamp is saved here either, matching the three-permission never-ask-again
        // handler.
        AnalyticsReporter.reportSwitch(false);

        rejectAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forward, none of the annotated outcome handlers would run and the stored
        // callback would never be called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        StoragePermissions2.handleRequestPermissionsResult(DramaCheckPermissionActivity.this, requestCode, grantResults);
    }


    /**
     * onAllow follows a grant. onReject follows a denial within the cooldown window, a denial, or
     * never-ask-again.
     */
    public interface PermissionCallback {
        void onAllow();

        void onReject();
    }


}
