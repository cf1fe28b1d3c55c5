/*
 * Static Android helpers around the Application taken from ConfigProvider3: installing an APK,
 * sharing text, opening this app's settings page, reading device id and MAC, keeping a persistent
 * generated id, listing labels of user-installed apps, and showing exit and rationale dialogs. The
 * has-permission methods all route through checkPermission, which in debug builds may return an
 * override read from MediaStoreProperties and otherwise returns AppSystemUtils.isAppInstalled for
 * the given string. Each dialog button handler does its own work first and then reports the click
 * to SensorsDataAutoTrackHelper. Methods that take no Context rely on ConfigProvider3 already
 * holding a config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper2 {

    private AppHelper2() {
    }

    /**
     * 获取应用程序Application
     *
     * @return Application
     */
    public static Application getApplication() {
        // The Application comes from ConfigProvider3's current config, so every helper below
        // without a Context argument depends on that config being set.
        return ConfigProvider3.getInstance().getConfig().getApplicationContext();
    }

    /**
     * 安装apk
     *
     * @param path 安装包路径
     */
    public static void installApk(String path, Context context) {
        // The NEW_TASK flag lets the install screen start from a non-Activity context such as the
        // Application.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        // FileUriUtils attaches the file and a decoded type to the intent; the path is not checked
        // for existence first.
        FileUriUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppSystemUtils.startActivityFromContext(context, intent);
    }

    /**
     * 判断悬浮窗权限
     */
    public static boolean hasFloatWindowPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context argument is ignored; like the other checks this runs against the Application.
     */
    public static boolean isPermissionGranted(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取设备id与mac地址
     *
     * @return [设备id, mac]，获取失败时为null
     */
    public static String[] getDeviceIdAndMac(Context context) {
        // Two slots, id then MAC; both stay null for a null context, and because the exception is
        // swallowed, a failure on the MAC lookup leaves an already read id in place.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceId(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    /**
     * 获取唯一id
     *
     * @return 唯一id
     */
    public static String getUniqueId() {
        // 从缓存中获取id
        PreferenceStore preferenceStore = PreferenceStore.openCacheStore(getApplication());
        // An empty default means no id stored yet; once stored, the same id is returned on every
        // later call.
        String id = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        id = generateRandomId();
        // 将id保存到缓存
        preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        preferenceStore.commitEdits();
        return id;
    }

    /**
     * Builds the id as the current milliseconds followed by five random digits 0-9, e.g. millis
     * 123456 with draws 4,0,7,1,9 gives "12345640719"; two calls in the same millisecond match
     * with probability 1 in 100000.
     */
    private static String generateRandomId() {
        StringBuilder idBuilder = new StringBuilder();
        idBuilder.append(String.valueOf(System.currentTimeMillis()));
        // 生成随机数
        Random random = new Random();
        int randomCount = 5;
        for (int i = 0; i < randomCount; i++) {
            int randomNumber = random.nextInt(10);
            idBuilder.append(randomNumber);
        }
        return idBuilder.toString();
    }


    /**
     * 分享文本
     *
     * @param content 内容
     * @param title   标题
     */
    public static void shareText(String content, String title) {
        Intent textIntent = new Intent();
        textIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        textIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        textIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        textIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chooser gets a null title; the title is carried only as an extra on the inner
        // intent.
        Intent chooser = Intent.createChooser(textIntent, null);
        // Required because the chooser is started from the Application context, not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooser);
    }

    public static void openAppSettings() {
        Context context = getApplication();
        String packageName;
        packageName = context.getPackageName();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed by this app's own package name, so the
        // settings page opened is for this app.
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 自启动权限
     */
    public static boolean hasAutoStartPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates with isCloseActivity false, so the calling activity stays open.
     */
    public static void showExitDialog(Context context, String hint) {
        showExitDialog(context, hint, false);
    }

    /**
     * Not cancelable, so the user must press a button; both buttons dismiss and, when
     * isCloseActivity is true, finish the activity found for the context, and only the positive
     * one also opens app settings.
     */
    public static void showExitDialog(Context context, String hint, boolean isCloseActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(hint);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isCloseActivity) {
                    // Resolves to null when the context is not backed by an activity, in which
                    // case nothing is finished.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isCloseActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppSettings uses the Application context, so it still works after the
                // activity above was finished.
                AppHelper2.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Forwards the choice to PermissionUtils: positive calls again(true), negative again(false);
     * the dialog keeps AlertDialog's default cancelable setting, so backing out calls neither.
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * 获取用户安装的应用名称
     *
     * @param context 上下文
     * @return 自定义名称应用包名列表map
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        // A null context yields an empty map rather than null.
        Map<String, String> appLabels = new HashMap<>();
        if (context == null) {
            return appLabels;
        }
        PackageManager pm = context.getPackageManager();
        // 获得所有已安装的应用程序包信息列表
        final List<PackageInfo> appsList = pm.getInstalledPackages(0);
        for (int i = 0; i < appsList.size(); i++) {
            PackageInfo packageInfo = appsList.get(i);
            // 仅包括用户安装的app
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                String packageName = packageInfo.packageName;
                CharSequence charSequence = pm.getApplicationLabel(appsList.get(i).applicationInfo);
                // 无自定义名称的应用直接跳过
                if (charSequence.equals(packageName)) {
                    continue;
                }
                appLabels.put(packageName, String.valueOf(charSequence));
            }
        }
        return appLabels;
    }

    public static boolean checkPermission(Context context, final String permissionType) {
        // Debug builds can force the result through a value kept in MediaStoreProperties.
        if (DebugFlags.isDebug()) {
            // 调试模式下可通过本地存储的值覆盖权限检查结果
            int typeIndex = -1;
            // Matches the hash first and then confirms with equals, mapping four known permission
            // strings to indexes 0-3; any other string keeps -1 and ends with an empty override
            // value.
            switch (permissionType.hashCode()) {
                case -973170826:
                    if (permissionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        typeIndex = 0;
                    }
                    break;
                case -69877540:
                    if (permissionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        typeIndex = 3;
                    }
                    break;
                case 1855462465:
                    if (permissionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        typeIndex = 2;
                    }
                    break;
                case 2049668591:
                    if (permissionType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        typeIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            String debugValue;
            switch (typeIndex) {
                case 0:
                    debugValue = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    debugValue = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    debugValue = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    debugValue = MediaStoreProperties.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    debugValue = "";
                    break;
            }
            // Two decoded marker values force true or false; any other value, including empty,
            // falls through to the normal check.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugValue)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugValue)) {
                return false;
            }
        }
        // Release builds, and debug builds without a matching override, answer with
        // AppSystemUtils.isAppInstalled on the permission string itself.
        return AppSystemUtils.isAppInstalled(context, permissionType);
    }

    /**
     * 后台弹出界面
     *
     * @return true:已开启 false:未开启
     */
    public static boolean hasBackgroundPopPermission() {
        // Same path as the other has-permission checks, just with a different decoded permission
        // string.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
