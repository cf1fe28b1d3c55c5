/*
 * Static helpers for the running app and for other installed packages. They post a notification
 * that is removed after a short delay, check whether this app's task or process is in front, find
 * the current process name, start activities or packages, and read package label, icon, version
 * and archive validity. Each method takes the Context it needs, and the class keeps no state
 * between calls. Most lookups swallow exceptions and return null, false, zero or an empty string,
 * so callers must check for these results instead of catching errors.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppSystemUtils {
    /**
     * 显示系统状态栏通知
     */
    public static void showNotification(@DrawableRes int resId, Context context, String title, String content) {
        try {
            // Any failure while getting the service, building or posting is swallowed by the outer
            // catch, so the method never throws to the caller.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(resId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            // The app-name string and the fixed id together key the notification. The tracking
            // call and the delayed cancel reuse the same pair, so a second call made before the
            // cancel replaces the visible notification instead of adding another.
            notificationManager.notify(context.getString(R.string.app_name), 0x10086, notification);
            PushAutoTrackHelper.onNotify(notificationManager, context.getString(R.string.app_name), 0x10086, notification);

            // The wait runs on a new thread so showNotification returns at once. After 2000 ms the
            // thread cancels by the same tag and id. If the sleep is interrupted, the trace is
            // printed and the cancel still runs right away.
            new Thread(new Runnable() {
                @Override
                public void run() {
//        等待2s后自动取消通知
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 0x10086);
                }
            }).start();
        } catch (Exception e) {
        }


    }

    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only one task is requested, so the loop body runs at most once. The result is whether
        // that task's top activity is in this package, and false when the list is empty.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            return task.topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }


    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // The result is true only when a process has foreground importance and its name equals the
        // process name in this app's ApplicationInfo. A process with any other name does not
        // count.
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取应用程序的进程名称
     */
    public static String getProcessName(Context context) {
        // On API 28 and above, Application.getProcessName is tried first. An empty result falls
        // through to the file read and then the process-list search.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        // 方案1
        try {
            // The file path is decoded text around this process's pid. Only the first line is read
            // and trimmed. Any error, including a null line causing trim to throw, is printed and
            // skipped.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 方案2
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am
                .getRunningAppProcesses();
        // Looks for this pid in the running-process list. A null list hands off to
        // getCurrentProcessName, while a list without a matching pid returns null.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } else {
            return getCurrentProcessName();
        }
        return null;
    }

    public static boolean startActivityFromContext(Context context, Intent intent) {
        try {
            // 1. 如果传的是Activity类型的context 不用设置 flag
            // 2. 如果传的非Activity类型的context 需要设置Intent.FLAG_ACTIVITY_NEW_TASK
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The flag is added to the caller's intent in place, so a reused intent keeps it. Any
            // failure to start, such as no matching activity, returns false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getAppName(Context mContext, String packageName) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // An unknown package throws, the empty catch swallows it, and the method returns null.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadLabel(pm).toString();
        } catch (Exception e1) {
        }
        return null;
    }

    public static String getCurrentProcessName() {
        String currentProcName = null;
        try {
            // Loads a class named by decoded text through the framework class loader without
            // running its static initializer. It then calls one of its no-argument methods
            // reflectively with a null receiver, so the method must be static. A non-String result
            // or any Throwable leaves null.
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                currentProcName = (String) invoke;
            }
        } catch (Throwable e) {
        }
        return currentProcName;
    }

    public static void bringAppToFront(Context context) {

        //获取系统的ActivityManager来管理应用程序
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scans up to 50 tasks and brings forward the first one whose top activity is in this
        // package. Nothing happens when none matches.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : taskList) {
            //遍历所有的应用程序任务，如果能找到则直接将其界面放置最前
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }


    public static String getVersionName(Context mContext, String packageName) {
        // Starts as "" so that a missing package or a lookup failure returns an empty string
        // instead of throwing.
        String verName = "";
        try {
            verName = mContext.getPackageManager().getPackageInfo(
                    packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static boolean launchApp(Context mContext, String packageName) {
        boolean result = false;
        try {
            Intent intent = mContext.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            // Any exception from the lookup or the start leaves the result false. Unlike
            // startActivityFromContext, no NEW_TASK flag is added here.
            mContext.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty name returns false at once. Otherwise the package counts as
        // installed exactly when getPackageInfo returns without throwing and gives non-null info.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(packageName, 0);
        } catch (Exception pe) {
        }
        return (info != null);
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context mContext, String packageName) {
        // A missing package returns 0, so callers cannot tell that case from a real version code
        // of 0.
        int verCode = 0;
        try {
            verCode = mContext.getPackageManager().getPackageInfo(
                    packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static Boolean isArchiveValid(Context mContext, String archiveFilePath) {
        String packageName = "";
        try {
            // The archive at the path counts as valid only when parsing gives info whose package
            // name is not empty. A null result or any exception during parsing counts as invalid.
            PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(archiveFilePath,
                    PackageManager.GET_ACTIVITIES);
            packageName = (info != null) ? info.applicationInfo.packageName : "";
        } catch (Exception e) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // The same guard as isAppInstalled applies. After it, an unknown package also returns null
        // through the empty catch.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Drawable drr = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            drr = info.loadIcon(pm);
        } catch (Exception e) {
        }
        return drr;
    }


    public static String getTopActivityClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager
                .getRunningTasks(10);
        String resID = context.getPackageName();
        ActivityManager.RunningTaskInfo runningTaskInfo;
        // Searches up to 10 tasks for the first whose top or base activity is in this package.
        // With no match, index stays 0, so the first task's top activity class is returned even if
        // it belongs to another app. A null or empty list returns null.
        if (runningTasks != null && !runningTasks.isEmpty()) {
            int index = 0;
            for (int i = 0, ilen = runningTasks.size(); i < ilen; i++) {
                runningTaskInfo = runningTasks.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(
                        resID)
                        || runningTaskInfo.baseActivity.getPackageName()
                        .equals(resID)) {
                    index = i;
                    break;
                }
            }
            runningTaskInfo = runningTasks.get(index);
            return runningTaskInfo.topActivity.getClassName();
        }
        return null;
    }


}
