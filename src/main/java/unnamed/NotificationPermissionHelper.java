/*
 * Opens the system notification settings screen for the app, reports whether notifications are
 * enabled for the whole app or for one channel, and collapses the status bar. Which settings
 * intent is built depends on an exact match against Build.MODEL first and on Build.VERSION.SDK_INT
 * after that. isChannelEnabled calls areNotificationsEnabled2 first, so a channel is never
 * reported enabled while the app-wide switch is off. Reflection is used for the pre-N
 * AppOpsManager check and for the status bar call; failures there are printed and swallowed, not
 * thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Method;

public class NotificationPermissionHelper {
    /**
     * Resolved once when the class loads and used only by the reflective pre-N check in
     * areNotificationsEnabled2.
     */
    private static final String checkOpMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A model match takes precedence over every SDK branch below, so such a device gets an
        // action plus a package Uri even on O and later.
        if (isTargetDeviceModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // On O and later the package name and uid are passed as extras, not as a data Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // If the built intent cannot be started, the app details settings screen from IntentUtils
        // is opened instead; an exception thrown by that fallback is not caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    public static boolean isTargetDeviceModel() {
        // The decoded string is the receiver of equals, so a null Build.MODEL gives false, and the
        // match is exact and case-sensitive.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * 通知权限判断
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KitKat no check is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((NotificationManagerCompat.from(context)).areNotificationsEnabled());
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            int value;

            // Look up the op check through reflection: (int op, int uid, String packageName)
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpMethod = appOpsClass.getMethod(checkOpMethodName, Integer.TYPE, Integer.TYPE, String.class);
                int op = ((Integer) (appOpsClass.getDeclaredField(opPostNotificationField).get(Integer.class)));
                value = (Integer) checkOpMethod.invoke(mAppOps, op, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; MODE_IGNORED, MODE_ERRORED or MODE_DEFAULT
                // all give false.
                return value == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only when reflection fails, for example a missing method or field, and then
            // notifications are reported as disabled.
            return false;
        }
    }

    /**
     * 根据渠道ID获取渠道是否开启通知的状态
     *
     * @param channelId 渠道ID
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if (!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel mChannel = manager.getNotificationChannel(channelId);
            // A channel id with no channel yields null and counts as enabled; only importance 0,
            // NotificationManager.IMPORTANCE_NONE, counts as blocked, and below O there are no
            // channels, so the result is true.
            return mChannel == null || mChannel.getImportance() != 0;
        } else {
            return true;
        }
    }

    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the service there is nothing to call, so the method returns quietly.
        if (statusBarService == null) {
            return;
        }
        try {
            Class<?> statusBarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapse;

            // The no-argument method name looked up differs for JELLY_BEAN (API 16) and below
            // versus later releases.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapse = statusBarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            collapse.setAccessible(true);
            // Invoked on the service object itself; any failure, including a SecurityException, is
            // printed and ignored.
            collapse.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
